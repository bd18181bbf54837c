/*
 * Shows the details of a NewSubscription, taken from the fragment arguments, in a web view. A
 * boolean argument picks one of two modes. In the read-only mode the screen loads writeUpPg and
 * offers an FAQ button. In the checkout mode it loads linkSteps and shows Continue and download
 * controls. In checkout mode a custom WebViewClient catches links the web view treats as PDFs,
 * opens them with loadPDFUrl and records them in lastPdfUrl and isLastPdfShowing; those fields
 * then drive the download action, back handling and which page initView reloads.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.mysubcibes

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSubscriptionDetailBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.MyBaseWebView

class SubscriptionDetailScreen : BaseFragment() {
    private lateinit var binding: FragmentSubscriptionDetailBinding
    /**
     * Null when the arguments are missing or hold no parcel under this key; both URL choices then
     * fall back to an empty string and Continue does nothing.
     */
    private val subscriptionMarket by lazy { arguments?.getParcelable<NewSubscription>(Companion.SUBSCRIPTION_MARKET_KEY_BUNDLE) }
    /**
     * Nullable, so only an explicit true selects the read-only mode; false or a missing value
     * gives checkout mode.
     */
    private val visibleStateType by lazy { arguments?.getBoolean(Companion.BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE) }
    private val totalPoint: Int by lazy { arguments?.getInt(SubscriptionDetailScreen.TOTAL_POINT_KEY_BUNDLE, 0) ?: 0 }
    /**
     * These fields live on the fragment rather than the view, so when the view is rebuilt,
     * initView reopens the last PDF instead of the steps page.
     */
    private var isLastPdfShowing = false
    private var lastPdfUrl = ""
    /**
     * The page that back navigation returns to from a PDF, set by initView to writeUpPg or
     * linkSteps.
     */
    private var baseDetailUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        if (visibleStateType == true) {
            binding.run {
                tvSubscriptionDetailContinue.hide()
                subscriptionDetailBtnWrapper.hide()
                btnSubscriptionDetailFAQ.show()
            }
            baseDetailUrl = subscriptionMarket?.writeUpPg ?: ""
            with(binding.mbwvSubscriptionDetail) {
                loadUrl(baseDetailUrl)
            }
        } else {
            binding.run {
                tvSubscriptionDetailContinue.show()
                subscriptionDetailBtnWrapper.show()
                btnSubscriptionDetailFAQ.hide()
            }
            if (isLastPdfShowing && lastPdfUrl.isNotEmpty()) {
                with(binding.mbwvSubscriptionDetail) {
                    loadPDFUrl(lastPdfUrl)
                }
            } else {
                baseDetailUrl = subscriptionMarket?.linkSteps ?: ""
                with(binding.mbwvSubscriptionDetail) {
                    loadUrl(baseDetailUrl)
                }
            }
            // The client is attached only in checkout mode, so PDF interception and the download
            // icon work only there.
            binding.mbwvSubscriptionDetail.webViewClient = webClient
            binding.ivSubscriptionDetailDownload.setOnSafeClick {
                handleDownloadClick()
            }
        }
        binding.ivSubscriptionDetailBack.setOnClickListener {
            onBackPressed()
        }
        binding.run {
            btnSubscriptionDetailFAQ.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toFAQInfoMarketLivePriceScreen)
            }
            tvSubscriptionDetailContinue.setOnSafeClick {
                subscriptionMarket?.let { it1 ->
                    navigateToCheckout(it1)
                }
            }
        }
    }

    /**
     * Opens the document in an outside viewer through ACTION_VIEW. It prefers the last intercepted
     * PDF, then linkSteps when isPDFUrlExist accepts it, and otherwise does nothing.
     */
    private fun handleDownloadClick() {
        val intent = Intent(Intent.ACTION_VIEW)
        when {
            lastPdfUrl.isNotEmpty() -> {
                intent.data = Uri.parse(lastPdfUrl)
                startActivity(intent)
            }
            else -> {
                if (subscriptionMarket?.linkSteps?.isPDFUrlExist() == true) {
                    intent.data = Uri.parse(subscriptionMarket?.linkSteps)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Uses the same bundle keys this screen reads, so the checkout destination gets the
     * subscription and totalPoint unchanged.
     */
    private fun navigateToCheckout(subscription: NewSubscription) {
        val bundle = Bundle()
        bundle.putParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE, subscription)
        bundle.putInt(TOTAL_POINT_KEY_BUNDLE, totalPoint)
        findNavController().navigateWithAnim(R.id.toCheckoutSubscription, bundle)
    }

    /**
     * Set by onPageStarted and cleared by onPageFinished. A finish that arrives with no start
     * before it makes the client load that URL again.
     */
    private var isPageStarted = false
    private val webClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            isPageStarted = true
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val urlLoad = request?.url.toString()
            // Returning true stops the web view's own navigation, because loadPDFUrl has already
            // taken over this URL.
            if (binding.mbwvSubscriptionDetail.isPDFUrl(urlLoad)) {
                lastPdfUrl = urlLoad
                binding.mbwvSubscriptionDetail.loadPDFUrl(urlLoad)
                isLastPdfShowing = true
                return true
            } else {
                // Any link that is not a PDF clears the flag, so a back press then leaves the
                // screen the normal way.
                isLastPdfShowing = false
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            url?.let {
                if (!isPageStarted) {
                    binding.mbwvSubscriptionDetail.loadUrl(it)
                } else {
                    isPageStarted = false
                    // A normal start-then-finish resets the flag and updates the download icon for
                    // the finished URL.
                    view?.let { webView ->
                        loadUrlPdf(it, webView)
                    }
                }
            }
            super.onPageFinished(view, url)
        }
    }

    // The download icon is shown only once a PDF preview page has fully loaded.
    private fun loadUrlPdf(url: String, view: WebView) {
        if (url.startsWith(MyBaseWebView.previewPrefix) && view.progress == 100) {
            binding.ivSubscriptionDetailDownload.show()
        } else {
            // Every other page, including the steps page, hides the icon.
            binding.ivSubscriptionDetailDownload.hide()
        }
    }

    /**
     * Back first steps through web history while a PDF shows. If there is no history, as when
     * initView reopened the PDF directly, it reloads baseDetailUrl. Only then does it leave the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.mbwvSubscriptionDetail.canGoBack() && isLastPdfShowing) {
            isLastPdfShowing = false
            binding.mbwvSubscriptionDetail.goBack()
        } else {
            if (isLastPdfShowing && lastPdfUrl.isNotEmpty()) {
                isLastPdfShowing = false
                binding.mbwvSubscriptionDetail.loadUrl(baseDetailUrl)
            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * Keys that callers must use when building this screen's arguments.
     */
    companion object {
        const val SUBSCRIPTION_MARKET_KEY_BUNDLE = "SUBSCRIPTION_MARKET_KEY_BUNDLE"
        const val TOTAL_POINT_KEY_BUNDLE = "TOTAL_POINT_KEY_BUNDLE"
        const val BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE =
            "BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE"
    }
}
