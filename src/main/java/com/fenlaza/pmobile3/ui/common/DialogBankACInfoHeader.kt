package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogDisclaimerFundBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS

class DialogBankACInfoHeader : BottomSheetDialogFragment() {
    private var dialog: BottomSheetDialog? = null
    private var mDialogBinding: DialogDisclaimerFundBinding ?= null
    private var onClickLinkCallBack: ((String) -> Unit)? = null

    companion object {
        private const val PRE_ADDRESS_URL = "https://"
        /**
         * Prepended to the content. Because the base URL below is the asset folder, the relative
         * stylesheet href resolves to a file in the app's assets.
         */
        private const val STYLE_HTML = "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleDialogCPFSANote.css\"/>"
        private const val BUNDLE_TITLE_NOTE = "BUNDLE_TITLE_NOTE"
        private const val BUNDLE_CONTENT_NOTE = "BUNDLE_CONTENT_NOTE"
        private const val BUNDLE_IS_SHOW_WEB_VIEW = "BUNDLE_IS_SHOW_WEB_VIEW"

        @JvmStatic
        fun newInstance(title: String, content: String, isShowWebView: Boolean = false, onClickLink: ((String) -> Unit)? = null) =
            DialogBankACInfoHeader().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE_NOTE, title)
                    putString(BUNDLE_CONTENT_NOTE, content)
                    putBoolean(BUNDLE_IS_SHOW_WEB_VIEW, isShowWebView)

                }
                onClickLinkCallBack = onClickLink
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogBinding = DialogDisclaimerFundBinding.inflate(this.layoutInflater)
        mDialogBinding?.root?.let { dialog?.setContentView(it) }
        initViews()
        return dialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because onCreate runs before onCreateDialog builds the dialog
        // that uses it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)

    }

    private fun initViews() {
        mDialogBinding?.apply {
            tvTitleContent.text = arguments?.getString(BUNDLE_TITLE_NOTE)
            // With no arguments this falls back to false, so the plain text view is shown.
            val isShowWebView = arguments?.getBoolean(BUNDLE_IS_SHOW_WEB_VIEW) ?: false

            webViewNote.apply {
                visibility = if (isShowWebView) View.VISIBLE else View.GONE
            }
            tvContentDisClaimer.apply {
                visibility = if (isShowWebView) View.GONE else View.VISIBLE
            }
            tvContentDisClaimer.text = arguments?.getString(BUNDLE_CONTENT_NOTE)
            webViewNote.apply {
                // A null content becomes an empty string, leaving only the stylesheet link. There
                // is no history URL.
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    STYLE_HTML + (arguments?.getString(BUNDLE_CONTENT_NOTE) ?: ""),
                    "text/html", "utf-8", null
                )

                webViewClient = object : WebViewClient() {
                    // Runs applyBgColorJS with the two color resources each time a page finishes
                    // loading.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@apply.applyBgColorJS(
                            R.color.colorDragOverBackground,
                            R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A null request gives the string "null", which fails the prefix check, so
                        // false is returned and the WebView handles it.
                        val url = request?.url.toString()
                        if (url.startsWith(PRE_ADDRESS_URL)) {
                            onClickLinkCallBack?.invoke(url)
                            dismiss()
                            // the link is handled here, the WebView does not load it
                            return true
                        }
                        return false
                    }
                }

                settings?.apply {
                    // JavaScript is switched on after the load call above, and the page-finished
                    // hook runs its script through this WebView.
                    javaScriptEnabled = true
                }
            }
        }
    }
}
