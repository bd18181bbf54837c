/*
 * Shows a counter's chart full screen in a WebView, locked to landscape. The newInstance factory
 * stores the chart model, token, product code and delay indicator as arguments. Once the view
 * exists, an observer on the settings LiveData rebuilds the WebView from those arguments and the
 * settings JSON on every emission, then loads the chart URL. Pages in the WebView call back
 * through a JavaScript bridge, either to open the write-post screen or to share a chart image.
 * onDestroyView releases the binding and the orientation listener, and removeFragment expects the
 * parent fragment to be a CounterDetailScreen.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.fullchart

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.ChartPMPWebView
import com.fenlaza.pmobile3.databinding.FragmentChartPhillipScreenBinding
import com.fenlaza.pmobile3.extensions.getUrlChartWebView
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.model.ChartPhillipModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.TradingViewWebClient
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel

class ChartPhillipScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so initWebView returns early if it runs
     * after the view is gone.
     */
    private var mChartPhillipScreenBinding: FragmentChartPhillipScreenBinding? = null
    private var myOrientationEventListener: OrientationEventListener? = null

    /**
     * Built directly from the application on first access, which happens in initObserver. It is
     * null when there is no activity or the application is not an AppApplication, and then no
     * chart is ever loaded.
     */
    private val mPMPSettingViewModel: PMPSettingViewModel? by lazy {
        (activity?.application as? AppApplication)?.let { PMPSettingViewModel(it) }
    }

    /**
     * Scoped to the nav_graph_dash_board graph, so that graph must be on the back stack when this
     * is first accessed.
     */
    internal val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val mCommunityViewModel: CommunityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mChartPhillipScreenBinding = FragmentChartPhillipScreenBinding.inflate(inflater)
        return mChartPhillipScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after state is saved. The cast
     * fails unless the parent fragment is a CounterDetailScreen.
     */
    fun removeFragment() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        (parentFragment as CounterDetailScreen).showFullChart(false)
    }

    private fun initListener() {
        // Keeps the full chart in landscape, flipping to reverse landscape at 90 degrees
        this.myOrientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(arg0: Int) {
                // Only exact multiples of 90 act on the orientation. ORIENTATION_UNKNOWN (-1)
                // gives -1 % 90 = -1 and is skipped. A reading of 90 picks reverse landscape,
                // while 0, 180 and 270 pick landscape, so holding the phone upright still keeps
                // landscape.
                if (arg0 % 90 == 0) {
                    val screenOrientation = if (arg0 == 90) {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    activity?.requestedOrientation = screenOrientation
                }
            }
        }

        // On devices without a usable sensor the listener stays disabled, and only the one-time
        // rotation below applies.
        myOrientationEventListener?.run {
            if (canDetectOrientation()) {
                enable()
            }
        }

        // Makes a single rotation at startup when the activity is still in portrait.
        if (activity.isPortTraitScreen) {
            activity.rotateScreen()
        }
    }

    private fun initObserver() {
        // Tied to the view lifecycle, so each new settings value reconfigures the WebView and
        // reloads the URL.
        mPMPSettingViewModel?.mPMPSettingModelLiveData?.observe(viewLifecycleOwner) {
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView: WebView = mChartPhillipScreenBinding?.webViewCharPhillip ?: return
        // The product code falls back to an empty string, while the token and delay indicator may
        // stay null.
        val productCode: String = arguments?.getString(PRODUCT_CODE) ?: ""
        val chartToken = arguments?.getString(CHART_TOKEN_ARG)
        val delayIndicator = arguments?.getString(DELAY_INDICATOR, "")
        val listParams = arguments?.getParcelable<ChartPhillipModel?>(CHART_VIEW_PHILLIP_ARG)

        // Without the parcelable model, nothing is shown or changed at all.
        if (listParams != null) {
            val contractInfo = listParams.contractInfo

            mChartPhillipScreenBinding?.tvNoDataAvailable?.text = listParams.msg
            // A missing contractInfo shows the model's message in place of the chart.
            val isCounterValid = contractInfo != null

            mChartPhillipScreenBinding?.tvNoDataAvailable?.visibility = if (isCounterValid) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mChartPhillipScreenBinding?.webViewCharPhillip?.visibility = if (isCounterValid) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Returning here skips attaching the bridge and loading any URL.
            if (!isCounterValid) return

            webView.run {
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = TradingViewWebClient()
                settings.javaScriptEnabled = true
                // The page reaches WebAppInterface under the name from R.string.androidLabel.
                // JavaScript interface calls arrive on a WebView background thread, which is why
                // every callback switches to the UI thread.
                addJavascriptInterface(
                    CounterDetailQuotesTab.WebAppInterface(
                        // Opens the write-post screen with the chart image URL
                        onReturnScreenShoot = {
                            if (mCommunityViewModel.checkAccountDummy())
                                activity?.runOnUiThread { showDialogWarningRegister() }
                            else {
                                // Navigates through the parent's nav controller and passes the
                                // image URL that came from the page. rotateScreen is then called
                                // only when the activity is not in portrait.
                                activity?.runOnUiThread {
                                    if (parentFragment != null) {
                                        parentFragment?.findNavController()?.navigateBottomWithAnim(R.id.toScreenWritePost, bundleOf(
                                            "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                                            "ARG_URL_IMAGE_TV" to it
                                        ))
                                    }
                                    if (activity != null && !activity.isPortTraitScreen) activity?.rotateScreen()
                                }
                            }
                        },
                        // Loads the chart thumbnail and shares it as an image
                        onReturnExportScreenShoot = {
                            activity?.runOnUiThread {
                                // Resolves the URL through the view model; its callback gives an
                                // object whose thunbnail is loaded as a bitmap.
                                mFollowViewModel.getImageFromUrl(it) {
                                    activity?.runOnUiThread {
                                        Glide.with(context).asBitmap().load(it.thunbnail).listener(object: RequestListener<Bitmap> {
                                            override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: Target<Bitmap>, p3: Boolean): Boolean {
                                                // Returning false lets Glide finish normally.
                                                // Because submit() has no view target, a failed load
                                                // simply means nothing is shared.
                                                return false
                                            }

                                            // Wraps the bitmap in a share Uri from getImageToShare
                                            // and opens a chooser for an ACTION_SEND of type
                                            // TYPE_RESOURCE. Returning false keeps Glide's default
                                            // handling.
                                            override fun onResourceReady(resource: Bitmap, p1: Any, p2: Target<Bitmap>?, p3: DataSource, p4: Boolean): Boolean {
                                                resource?.let {
                                                    val intent = Intent().apply {
                                                        action = Intent.ACTION_SEND
                                                        putExtra(Intent.EXTRA_STREAM, mFollowViewModel.getImageToShare(context, it))
                                                        type = TYPE_RESOURCE
                                                    }
                                                    startActivity(Intent.createChooser(intent, getString(R.string.shareViaLabel)))
                                                }
                                                return false
                                            }
                                        }).submit()
                                    }
                                }
                            }
                        },
                        onExpandChartTV = {},
                        onTokenExpiredTV = {}
                    ),
                    getString(R.string.androidLabel)
                )
            }

            // Reads the LiveData's current value directly instead of the value passed to the
            // observer.
            val pmpSettingModel = mPMPSettingViewModel?.mPMPSettingModelLiveData?.value?.pmpSettingModel

            // With no settings JSON, the WebView stays configured but blank.
            if (pmpSettingModel.isNullOrEmpty()) return

            // The parsed result may be null, so the chart base URL falls back to an empty string.
            with(Gson().fromJson(pmpSettingModel, PMPSettingModel::class.java)) {
                val chartV4 = this?.liveChart?.phillipchartV4URL ?: ""
                // Builds the full-screen chart URL from the base URL, contract code, exchange code
                // (empty if missing), token, FULL_SCREEN mode, product code, market code and delay
                // indicator, in the order getUrlChartWebView takes them.
                val url = chartV4.getUrlChartWebView(
                    listParams.contractInfo?.contractCode,
                    listParams.contractInfo?.exchangeCode ?: "",
                    chartToken,
                    ChartPMPWebView.FULL_SCREEN.value,
                    productCode,
                    listParams.contractInfo?.marketCode,
                    delayIndicator
                )
                // DOM storage is turned on before loadUrl so the page has it from its first load.
                webView.settings.domStorageEnabled = true
                webView.loadUrl(url)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mChartPhillipScreenBinding = null
        // Disabling the listener stops it from changing requestedOrientation after the view is
        // gone.
        myOrientationEventListener?.disable()
        myOrientationEventListener = null
    }

    companion object {
        const val CHART_VIEW_PHILLIP_ARG = "CHART_VIEW_PHILLIP_ARG"
        /**
         * MIME type set on the share intent for the exported chart image.
         */
        const val TYPE_RESOURCE = "image/png"
        private const val CHART_TOKEN_ARG = "CHART_TOKEN_ARG"
        private const val PRODUCT_CODE = "PRODUCT_CODE"
        private const val DELAY_INDICATOR = "delay_indicator"

        @JvmStatic
        fun newInstance(chartPhillipModel: ChartPhillipModel, chartToken: String, productCode: String, delayIndicator: String): ChartPhillipScreen {
            return ChartPhillipScreen().apply {
                arguments = Bundle().apply {
                    putParcelable(CHART_VIEW_PHILLIP_ARG, chartPhillipModel)
                    putString(CHART_TOKEN_ARG, chartToken)
                    putString(PRODUCT_CODE, productCode)
                    putString(DELAY_INDICATOR, delayIndicator)
                }
            }
        }
    }
}
