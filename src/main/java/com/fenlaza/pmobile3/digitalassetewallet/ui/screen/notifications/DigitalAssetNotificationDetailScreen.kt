/*
 * Shows one digital-asset notification. It takes the notification id from the fragment arguments,
 * asks the wallet view model for the details, and renders the title, formatted date and HTML body
 * when the live data delivers them. The body goes into a WebView with a shared stylesheet and
 * JavaScript turned on. Links in the body that match fixed asset URLs become navigation into the
 * digital wallet graph, carrying metadata parsed from the same HTML. When the details arrive, it
 * also posts two fragment results on the activity's fragment manager so the opening list can mark
 * the item read. The fetch starts in onCreate, before the view exists, while the observer is
 * attached in onViewCreated, so rendering waits for the view and binding.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.notifications

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNotificationDetailScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsSendNFTType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications.DigitalAssetNotificationItem
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyBundle.KEY_DIGITAL_ASSET_FROM_NOTIFICATION
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_DIGITAL_ASSET_NOTIFICATION_READ
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.resetCss
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import timber.log.Timber

class DigitalAssetNotificationDetailScreen : BaseFragment() {

    /**
     * Argument keys that callers use to pass the item and its list position, plus the asset-page
     * URLs that link clicks in the body are compared against by exact string equality.
     */
    companion object {
        const val DIGITAL_ASSET_NOTIFICATION_MODEL = "digital_asset_notification_model"
        const val DIGITAL_ASSET_NOTIFICATION_POSITION = "digital_asset_notification_position"
        const val DIGITAL_ASSET_NOTIFICATION_CREATE = "file:///android_asset/me_digitalasset"
        const val DIGITAL_ASSET_NOTIFICATION_DROP = "file:///android_asset/me_digitalasset_nft_drop"
        const val DIGITAL_ASSET_NOTIFICATION_TRANSACTION_SEND = "file:///android_asset/me_digitalasset_transaction"
        const val DIGITAL_ASSET_NOTIFICATION_TRANSACTION_RECEIVED = "file:///android_asset/me_digitalasset_nft_detail"

        /**
         * Passed to the WebView as its default font size once the page load has been started.
         */
        private const val HTML_TEXT_SIZE = 14
    }

    /**
     * Nullable view binding, set in onCreateView and cleared in onDestroyView so the fragment does
     * not keep the view after it is gone; every access uses ?. so callbacks arriving without a
     * view are skipped.
     */
    private var binding: FragmentDigitalAssetsNotificationDetailScreenBinding? = null

    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()

    /**
     * Last HTML string handed to the WebView: the stylesheet link followed by the notification
     * content.
     */
    private var mHtmlBody: String? = null

    /**
     * Item passed from the notification list; API 33+ uses the typed getParcelable, while older
     * versions use the deprecated untyped call with a safe cast, so a value of another type yields
     * null instead of throwing.
     */
    private val notificationItemModel: DigitalAssetNotificationItem? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    DIGITAL_ASSET_NOTIFICATION_MODEL,
                    DigitalAssetNotificationItem::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(
                    DIGITAL_ASSET_NOTIFICATION_MODEL
                ) as? DigitalAssetNotificationItem
            }
        }
    }
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
     * arguments at all; the value is sent back in the read-position result.
     */
    internal val notificationPosition: Int? by lazy {
        arguments?.getInt(DIGITAL_ASSET_NOTIFICATION_POSITION)
    }

    /**
     * Second possible source of the notification id, passed under the from-notification key and
     * read the same way as the item model.
     */
    private val notifyModel: BaseNotificationModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    KEY_DIGITAL_ASSET_FROM_NOTIFICATION,
                    BaseNotificationModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(
                    KEY_DIGITAL_ASSET_FROM_NOTIFICATION
                ) as? BaseNotificationModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sources are checked independently; if both carry an id, the details request and the
        // tracking event each run once per source.
        if (notificationItemModel != null) {
            notificationItemModel?.notiId?.let {
                digitalAssetWalletViewModel.getDigitalAssetNotificationDetails(it)
                // Sends a "notification" tracking event with the id under "notification_id".
                AppsflyerManager.onSendEventTracking(context, "notification", "notification_id", it)
            }
        }
        if (notifyModel != null) {
            notifyModel?.notiId?.let {
                digitalAssetWalletViewModel.getDigitalAssetNotificationDetails(it)
                AppsflyerManager.onSendEventTracking(context, "notification", "notification_id", it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetsNotificationDetailScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached here rather than in onCreate because it needs
        // viewLifecycleOwner and writes into the binding.
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the subscription ends with the view; when the view is
        // rebuilt, LiveData hands the latest value to the new observer and the screen renders
        // again.
        digitalAssetWalletViewModel.getDigitalAssetNotificationDetailLiveData().observe(viewLifecycleOwner) {
            // Title and date are read null-safely, so a missing field leaves that text view empty
            // rather than failing.
            it.handleResult { response ->
                binding?.let { viewBinding ->
                    viewBinding.tvNotificationTitle.text = response?.data?.tittle
                    // formatDateString is brought into scope with with(DateTimeExtension) because
                    // it is declared as a member extension of that object.
                    viewBinding.tvNotificationReleaseTime.text =
                        response?.data?.createdDate?.let { date -> with(DateTimeExtension) { date.formatDateString() } }
                }
                // The WebView is set up only when the response has content; otherwise it stays
                // blank.
                response?.data?.content?.let { content -> initWebView(content) }
                // Posted on the activity's fragment manager, so only listeners registered there
                // receive it; the empty bundle just signals that a notification was read.
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_DIGITAL_ASSET_NOTIFICATION_READ, bundleOf()
                )
                // Carries the list position under DIGITAL_ASSET_NOTIFICATION_POSITION so the
                // listener can update that row; the value may be null or 0, as noted on
                // notificationPosition.
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION, bundleOf(
                        DIGITAL_ASSET_NOTIFICATION_POSITION to notificationPosition
                    )
                )
            }
        }
    }

    private fun initListener() {
        // Back in the app bar goes through the activity's back dispatcher, so registered back
        // callbacks and normal pop behaviour both apply.
        binding?.digitalAssetAppBar?.onBackButtonClicked = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * JavaScript is enabled for the page itself and for the colour script injected after each
     * load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(content: String) {
        binding?.wvDigitalAssetNotificationDetail?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // After each load finishes, the colours from the two colour resources are
                    // applied through the applyBgColorJS extension.
                    this@apply.applyBgColorJS(
                        R.color.colorMainBackground,
                        R.color.colorRegular
                    )
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // Any non-null request returns true, so the WebView never loads a clicked link
                    // itself; only the four asset URLs lead anywhere, and other links do nothing.
                    request?.run {
                        val requestUrl = url.toString()
                        Timber.d("DigitalAssetNotificationDetailScreen: $requestUrl")
                        // Known asset links open the matching digital wallet screen on top of the wallet home
                        when (requestUrl) {
                            DIGITAL_ASSET_NOTIFICATION_CREATE -> {
                                // launchWhenResumed defers the navigation until the fragment's
                                // lifecycle is resumed, so a click is not acted on while the
                                // fragment is paused.
                                lifecycleScope.launchWhenResumed {
                                    findNavController().apply {
                                        // The calls run in order on one controller: enter the
                                        // wallet graph, open the wallet home with
                                        // createNewWalletDigitalScreen as popupToId, then, in the
                                        // other branches, push the target screen.
                                        navigate(R.id.toGraphDigitalEWallet)
                                        navigateWithAnim(
                                            R.id.digitalEWalletScreen,
                                            popupToId = R.id.createNewWalletDigitalScreen
                                        )
                                    }
                                }
                            }
                            DIGITAL_ASSET_NOTIFICATION_DROP -> {
                                // Metadata is parsed from the full notification HTML captured by
                                // this closure, not from the clicked URL.
                                val notificationMetaData = DigitalAssetCommonUtils.getNotificationMetaData(content)
                                lifecycleScope.launchWhenResumed {
                                    findNavController().apply {
                                        navigate(R.id.toGraphDigitalEWallet)
                                        navigateWithAnim(
                                            R.id.digitalEWalletScreen,
                                            popupToId = R.id.createNewWalletDigitalScreen
                                        )
                                        navigateWithAnim(
                                            R.id.toDigitalAssetsNFTDropScreen,
                                            bundleOf("digital_asset_notification_metadata" to notificationMetaData)
                                        )
                                    }
                                }
                            }
                            DIGITAL_ASSET_NOTIFICATION_TRANSACTION_SEND -> {
                                val notificationMetaData = DigitalAssetCommonUtils.getNotificationMetaData(content)
                                lifecycleScope.launchWhenResumed {
                                    findNavController().apply {
                                        navigate(R.id.toGraphDigitalEWallet)
                                        navigateWithAnim(
                                            R.id.digitalEWalletScreen,
                                            popupToId = R.id.createNewWalletDigitalScreen
                                        )
                                        // The send type is fixed to UNKNOWN for a transaction
                                        // screen opened from a notification.
                                        navigateWithAnim(
                                            R.id.toDigitalAssetsNFTTransactionScreen,
                                            bundleOf(
                                                "type_send_nft" to DigitalAssetsSendNFTType.UNKNOWN,
                                                "digital_asset_notification_metadata" to notificationMetaData
                                            )
                                        )
                                    }
                                }
                            }
                            DIGITAL_ASSET_NOTIFICATION_TRANSACTION_RECEIVED -> {
                                val notificationMetaData = DigitalAssetCommonUtils.getNotificationMetaData(content)
                                lifecycleScope.launchWhenResumed {
                                    findNavController().apply {
                                        navigate(R.id.toGraphDigitalEWallet)
                                        navigateWithAnim(
                                            R.id.digitalEWalletScreen,
                                            popupToId = R.id.createNewWalletDigitalScreen
                                        )
                                        navigateWithAnim(
                                            R.id.toDigitalAssetsNFTDetailScreen,
                                            bundleOf("digital_asset_notification_metadata" to notificationMetaData)
                                        )
                                    }
                                }
                            }
                        }
                        return true
                    }

                    // Reached only when the request is null.
                    return super.shouldOverrideUrlLoading(view, request)
                }

            }
            this.resetCss(content)

            settings.javaScriptEnabled = true
            mHtmlBody =
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/digitalassetstyle.css\" />$content"
            this.loadDataWithBaseURL("file:///android_asset/", mHtmlBody ?: "", "text/html", "utf-8", null)
            settings.defaultFontSize = HTML_TEXT_SIZE

        }
    }

    /**
     * Empty hook, called first from onViewCreated before the observer and listener are set up.
     */
    private fun initView() {}
}
