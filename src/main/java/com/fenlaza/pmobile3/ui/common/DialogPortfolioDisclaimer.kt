/*
 * Shows a full-screen bottom sheet whose body is an HTML string passed through newInstance and
 * rendered in a WebView. initView sets the title and Base64-encodes the string before handing it
 * to loadData. It then installs a client that, on each finished page load, calls applyBgColorJS
 * with the main background and regular color resources, and it turns on JavaScript for the view.
 * If the argument is missing, the WebView is left empty and no client is installed.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogPortfolioDisclaimerFragmentBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS

class DialogPortfolioDisclaimer : BaseBottomSheetDialog() {

    private var mBinding: DialogPortfolioDisclaimerFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set in onCreate because it must be in place before the dialog
        // is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogPortfolioDisclaimerFragmentBinding.inflate(layoutInflater).also {
            mBinding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            tvTitle.text = getString(R.string.portfolioDisclaimerLabel)
            arguments?.let { bundle ->
                val link: String? = bundle.getString(TAG_PORTFOLIO_DISCLAIMER)
                link?.let { html ->
                    wvPortfolioDisclaimer.loadData(
                        Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                        "text/html; charset=UTF-8",
                        "base64"
                    )

                    // The colors are applied after each page load finishes, so they are set on the
                    // loaded document.
                    wvPortfolioDisclaimer.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            wvPortfolioDisclaimer.applyBgColorJS(
                                R.color.colorMainBackground,
                                R.color.colorRegular
                            )
                            super.onPageFinished(view, url)
                        }
                    }

                    wvPortfolioDisclaimer.settings.javaScriptEnabled = true
                }
            }
        }
    }

    companion object {
        private const val TAG_PORTFOLIO_DISCLAIMER = "TAG_PORTFOLIO_DISCLAIMER"

        @JvmStatic
        fun newInstance(linkPortfolioDisclaimer: String): DialogPortfolioDisclaimer {
            return DialogPortfolioDisclaimer().also { dialog ->
                dialog.arguments = bundleOf(
                    TAG_PORTFOLIO_DISCLAIMER to linkPortfolioDisclaimer
                )
            }
        }
    }
}
