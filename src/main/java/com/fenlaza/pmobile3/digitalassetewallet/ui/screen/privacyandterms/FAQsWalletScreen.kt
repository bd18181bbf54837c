/*
 * Shows the wallet FAQ content that DigitalAssetWalletViewModel fetches, inside a WebView. The
 * fetch starts once per fragment instance in onCreate. The observer is registered after the view
 * exists and passes the result's data text to initWebView, which loads it and recolors the page
 * when loading finishes. The binding exists only between onCreateView and onDestroyView, so every
 * use goes through binding?. and does nothing when there is no view.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.privacyandterms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentFaqsWalletDigitalScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.applyDigitalAssetBgColorJS
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.resetCssDigitalAsset
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class FAQsWalletScreen : BaseFragment() {
    /**
     * Scoped to the fragment, not its view, so the fetched FAQ survives view recreation and
     * LiveData hands the last value to the new observer.
     */
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    private var binding: FragmentFaqsWalletDigitalScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        digitalAssetWalletViewModel.getFAQsDigitalAssetWallet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaqsWalletDigitalScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismiss any loading dialog that is still shown
        clearProgress()
        binding = null
    }

    /**
     * The content load and the client hook both do nothing if the view is gone; the colors are
     * applied by script after each page finishes, so a reload is recolored too.
     */
    fun initWebView(linkHtml: String) {
        binding?.wvFAQs?.let { web ->
            web.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    web.applyDigitalAssetBgColorJS(
                        R.color.colorMainBackground,
                        R.color.colorRegular,
                        R.color.colorSubText
                    )
                    super.onPageFinished(view, url)
                }
            }
            web.resetCssDigitalAsset(linkHtml)
            web.settings.javaScriptEnabled = true
        }
    }

    private fun initObserver() {
        // Sent on every view creation, so coming back from the back stack logs the event again.
        AppsflyerManager.onSendEventTracking(context, "wallet_da_FAQ", null, null)
        // Tied to viewLifecycleOwner so the observer stops at onDestroyView, before binding is
        // cleared.
        digitalAssetWalletViewModel.getFAQsDigitalAssetLiveData().observe(viewLifecycleOwner) {
            it.handleResult { response ->
                response?.data?.let { linkText ->
                    initWebView(linkText)
                }
            }
        }
    }

    private fun initListener() {
        binding?.digitalAssetAppBar?.onBackButtonClicked = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
