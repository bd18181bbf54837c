/*
 * Shows one inbox item's title, date and HTML body, running in either a pre-login mode or a
 * logged-in mode. A parcelable Announcement in the arguments selects pre-login mode. Without it,
 * the ANNOUNCEMENT_ID and TAB_NAME arguments choose between an announcement-detail request and an
 * inbox-detail request on InboxViewModel. Observers set up in onViewCreated pass each result to
 * bindAnnouncementTitle and the WebView, while the loading callback toggles the shimmer. The
 * WebViewClient routes taps: mailto links go to an email app, intent links go to their browser
 * fallback, matching app links go to an outside VIEW intent, and other valid URLs load in the same
 * WebView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDetailAnnouncementScreenBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.convertFullDateTimeToTimeAgo
import com.fenlaza.pmobile3.extensions.getCorrectHTMLString
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.resetCssForAnnoucement
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.formatAnnouncementDate
import com.fenlaza.pmobile3.utils.parseAnnouncementDate
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class DetailAnnouncementScreen : BaseFragment() {

    /**
     * Built on first use by this fragment alone, so loadData and initObserver share the same
     * instance and therefore the same LiveData.
     */
    private val mInboxViewModel: InboxViewModel by lazy { InboxViewModel() }

    companion object {

        const val ANNOUNCEMENT_ID = "ANNOUNCEMENT_ID"
        /**
         * Applied as the WebView's default font size in initWebView.
         */
        const val TEXT_SIZE_WEBVIEW = 36
        const val HTML_OLD = "target=\"_blank\""
        const val HTML_NEW = "target=\"\""
        const val PREFIX_MAILTO = "mailto:"
        const val PREFIX_INTENT = "intent://"
        const val ARG_PRODUCT_TYPE = "ARG_PRODUCT_TYPE"

        /**
         * Stores the id and the tab under the same keys that loadApiAfterLogin and
         * bindAnnouncementTitle read. It sets no ANNOUNCEMENT parcelable, so such an instance
         * always runs in logged-in mode.
         */
        @JvmStatic
        fun newInstance(detail: String, tab: String) =
            DetailAnnouncementScreen().apply {
                arguments = Bundle().apply {
                    putString(ANNOUNCEMENT_ID, detail)
                    putString("TAB_NAME", tab)
                }
            }

        /**
         * The bundle becomes the destination's arguments; including an ANNOUNCEMENT parcelable
         * there switches the screen to pre-login mode.
         */
        fun openScreen(frg: BaseFragment, bundle: Bundle? = null) {
            frg.findNavController().navigateWithAnim(
                R.id.detailAnnouncementScreen, bundle)
        }

        const val ANNOUNCEMENT = "ANNOUNCEMENT"
    }

    private val mTabViewName: String by lazy { arguments?.getString("TAB_NAME") ?: "" }
    private var mAnnouncement: Announcement? = null
    private var mBinding: FragmentDetailAnnouncementScreenBinding? = null

    override fun loadData() {
        super.loadData()
        // Returns early with no request when the fragment is not attached to a context.
        val ctx = context ?: return

        // Pre-login loads by the parcelable's ID (a push's announcement brings it as its key).
        // After login the ANNOUNCEMENT_ID string and the tab name are used instead.
        if (isPreLogin()) {
            // The id falls back from announcementID to notificationKey to an empty string. The
            // trailing lambda receives the shimmer on/off flag.
            mInboxViewModel.getDetailAnnouncementPrelogin(ctx, mAnnouncement?.announcementID ?: mAnnouncement?.notificationKey ?: "", false) {
                showShimmer(it)
            }
        } else {
            loadApiAfterLogin()
        }
    }

    /**
     * Hides the title, date, WebView container and progress bar while the shimmer runs, then shows
     * them all once it stops.
     */
    private fun showShimmer(isShow: Boolean) {
        mBinding?.apply {
            shimmerLayoutInbox.setShowShimmer(isShow)
            tvTitleDetail.visibility = if (isShow) View.GONE else View.VISIBLE
            tvDateDetail.visibility = if (isShow) View.GONE else View.VISIBLE
            ctWebView.visibility = if (isShow) View.GONE else View.VISIBLE
            prgWebView.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    private fun loadApiAfterLogin() {
        // Compares against the localized announcement label; any other tab value goes to
        // getInboxDetail. Only the announcement request also sends ARG_PRODUCT_TYPE.
        if (mTabViewName == getString(R.string.announcement)) {
            mInboxViewModel.getDetailAnnouncement(
                context ?: AppApplication.instance, arguments?.getString(ANNOUNCEMENT_ID, "") ?: "",
                arguments?.getString(ARG_PRODUCT_TYPE, "") ?: "", false
            ) { isShow -> showShimmer(isShow) }
        } else {
            mInboxViewModel.getInboxDetail(context ?: AppApplication.instance,
                arguments?.getString(ANNOUNCEMENT_ID) ?: "", false
            ) { isShow -> showShimmer(isShow) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so that isPreLogin already has its answer when initObserver runs in
        // onViewCreated.
        mAnnouncement = arguments?.getParcelable(ANNOUNCEMENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container; the binding is kept for every later view
        // update.
        mBinding = FragmentDetailAnnouncementScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initObserver()
        initListener()
    }

    private fun initListener() {
        mBinding?.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            btnCloseWebSite.setOnClickListener {
                // Steps back through the entire history to the first entry. Each step is a
                // navigation, so the client callbacks run again and re-evaluate the close button.
                while (webViewDetail.canGoBack()) {
                    webViewDetail.goBack()
                }
            }
        }
    }

    /**
     * Only the LiveData for the current mode is observed. Both logged-in sources are watched
     * whatever the tab, so whichever one receives a value updates the screen. The observers stop
     * with the view lifecycle.
     */
    private fun initObserver() {
        if (!isPreLogin()) {
            mInboxViewModel.mDetailAnnouncementLiveData.observe(viewLifecycleOwner) {
                bindAnnouncementTitle(it.title ?: "", it.time ?: "")
                it.content?.let { content ->
                    loadDataToWebView(content)
                }
            }

            mInboxViewModel.mDetailInboxLiveData.observe(viewLifecycleOwner) {
                bindAnnouncementTitle(it.title ?: "", it.time ?: "")
                it.content?.let { content ->
                    loadDataToWebView(content)
                }
            }
        } else {
            mInboxViewModel.mDetailAnnouncementPreloginLiveData.observe(viewLifecycleOwner) {
                bindAnnouncementTitle(it.title ?: "", it.time ?: "")
                it.content?.let { content ->
                    loadDataToWebView(content)
                }
            }
        }
    }

    private fun initWebView() {
        mBinding?.apply {
            webViewDetail.apply {
                // Wide viewport with overview mode scales the page to fit the screen width.
                settings.defaultFontSize = TEXT_SIZE_WEBVIEW
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))

                webChromeClient = WebChromeClient()

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // The WebView stays hidden from the start of a load until injectCSS shows
                        // it after onPageFinished, so the page is never seen before its colors are
                        // applied.
                        prgWebView.visibility = View.VISIBLE
                        webViewDetail.visibility = View.GONE
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Shown only when there is history, that is, after the user has followed a
                        // link away from the first page.
                        btnCloseWebSite.visibility =
                            if (view?.canGoBack() == true) View.VISIBLE else View.GONE
                        prgWebView.visibility = View.GONE
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        injectCSS()
                        super.onPageFinished(view, url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        val urlNewString = request?.url.toString()

                        // Every branch except an intent link without a fallback returns true, so
                        // the WebView never loads on its own. Valid URLs are reloaded explicitly
                        // in this view, and anything unmatched is dropped.
                        when {
                            urlNewString.startsWith(PREFIX_MAILTO) -> {
                                handleMailToUrl(request)
                            }
                            urlNewString.startsWith(PREFIX_INTENT) -> {
                                if (loadWebViewUriForm(urlNewString)) {
                                    return true
                                }
                                // Hands the request to the default behavior when the intent link
                                // has no fallback or fails to parse.
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                            // Matches by substring anywhere in the URL, not only by host.
                            urlNewString.contains(AppsflyerManager.getOneLinkUrl()) || urlNewString.contains(
                                "app.sample.example") -> {
                                handleAppsFlyerUrl(urlNewString)
                            }
                            URLUtil.isValidUrl(urlNewString) -> {
                                view?.loadUrl(urlNewString)
                            }
                        }
                        return true
                    }
                }
                settings.setLoadWithOverviewMode(true)
                settings.useWideViewPort = true
                settings.builtInZoomControls = false
                isVerticalScrollBarEnabled = false
                settings.javaScriptEnabled = true
            }
        }
    }

    private fun handleMailToUrl(request: WebResourceRequest?) {
        try {
            // Uses ACTION_SENDTO with the mailto URI. If no app can handle it, the thrown
            // exception is caught and only printed.
            val emailIntent = Intent(Intent.ACTION_SENDTO, request?.url)
            startActivity(emailIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleAppsFlyerUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Started through mainActivity; when that is null, the tap does nothing.
            mainActivity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Loads the browser fallback URL of an intent:// link, if it has one
    private fun loadWebViewUriForm(uri: String): Boolean {
        val intent = try {
            // Parses the intent: URI form; a malformed link makes this return false.
            Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return false
        }
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        if (fallbackUrl != null) {
            mBinding?.webViewDetail?.loadUrl(fallbackUrl)
            return true
        }
        return false
    }

    private fun loadDataToWebView(content: String) {
        // The content is first passed through getCorrectHTMLString, then handed to the WebView's
        // resetCssForAnnoucement.
        mBinding?.webViewDetail?.resetCssForAnnoucement(getCorrectHTMLString(content))

    }

    /**
     * In pre-login mode the time is parsed and reformatted, and a failed parse leaves the date
     * empty. After login it is shown as relative time.
     */
    fun bindAnnouncementTitle(title: String, time: String) {
        val ctx = context ?: return
        mBinding?.apply {
            tvDateDetail.text = if (isPreLogin()) {
                time.parseAnnouncementDate()?.formatAnnouncementDate()
            } else {
                time.convertFullDateTimeToTimeAgo(ctx)
            }
            tvTitleDetail.text = title
            tvBack.text =
                if (arguments?.getString("TAB_NAME") == getString(R.string.announcement) || isPreLogin()) {
                    getString(R.string.announcementDetailLabel)
                } else {
                    getString(R.string.yourMessagesDetailLabel)
                }
        }
    }

    private fun injectCSS() {
        mBinding?.apply {
            // Applies colorPrimary and colorRegular through the extension, then reveals the
            // WebView that onPageStarted hid.
            webViewDetail.applyBgColorJS(R.color.colorPrimary, R.color.colorRegular, null)
            webViewDetail.visibility = View.VISIBLE
        }
    }

    /**
     * The mode depends only on whether the ANNOUNCEMENT parcelable was present in onCreate.
     */
    private fun isPreLogin() = mAnnouncement != null
}
