/*
 * Shows a bond risk disclosure statement in a WebView and only enables the OK button once the user
 * can see the end of the content. loadData asks the bonds view model for the statement, and the
 * observer loads each result into the WebView as HTML. Link taps inside the page open in a
 * separate web view screen. On OK, clickOkEvent saves a preference and shows a toast. It then
 * reads the arguments supplied by navigateToAcknowledgement or other callers and either navigates
 * up, opens a new issue detail screen, or returns the arguments as a fragment result.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentBondsAcknowledgementBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.rotatePortraitScreen
import com.fenlaza.pmobile3.viewmodels.home.HomeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel

class BondsAcknowledgement : BaseFragment() {

    /**
     * Set in onCreateView; every use goes through a safe call, so code that runs while it is null
     * does nothing.
     */
    private var mBinding: FragmentBondsAcknowledgementBinding? = null

    /**
     * Scoped to the dashboard navigation graph, so it is shared with other destinations in that
     * graph; it is used only to hand counter data back when this screen was reached from home.
     */
    private val homeViewModel: HomeViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mCounterDetailBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentBondsAcknowledgementBinding.inflate(inflater)
        activity?.let {
            it.rotatePortraitScreen()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    override fun loadData() {
        super.loadData()
        // Skipped when the fragment has no context.
        context?.let { mCounterDetailBondsViewModel.getRiskDisclosureStatement(it) }
    }

    private fun initObserver() {
        // Each emission reloads the whole page and replaces the WebView client.
        mCounterDetailBondsViewModel.riskDisclosureStatementLiveData.observe(viewLifecycleOwner) {
            mBinding?.wvContent?.apply {
                // The asset base URL lets relative references in the HTML resolve to app assets;
                // STYLE_HTML is placed before the returned content.
                loadDataWithBaseURL(
                    "file:///android_asset/", STYLE_HTML + it.data, "text/html", "utf-8", null
                )
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Recolours the page through JavaScript once it has loaded, which depends
                        // on javaScriptEnabled being set below.
                        this@apply.applyBgColorJS(
                            R.color.colorMainBackground, R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?, request: WebResourceRequest?
                    ): Boolean {
                        // If request is null, the string becomes "null" rather than a URL.
                        val mURl = request?.url.toString()
                        findNavController().navigate(
                            R.id.meSettingBankInfoWebViewScreen,
                            bundleOf(
                                "URL_STRING" to mURl,
                                "TITLE_STRING" to getString(R.string.riskDisclosureStatementLabel)
                            )
                        )
                        // Returning true stops the WebView from loading the link itself, so the
                        // link opens only in the navigated screen.
                        return true
                    }
                }
                settings.javaScriptEnabled = true
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            tvAcknowledgement.setOnClickListener(this@BondsAcknowledgement)
            btnOk.setOnClickListener(this@BondsAcknowledgement)
            // Fires when the first child's bottom fits inside the visible window; for example, a
            // child bottom of 2000 with height 800 and scrollY 1200 gives 2000 <= 2000, so OK is
            // enabled. This listener only ever enables the button.
            val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                if (nsvContent.getChildAt(0).bottom <=
                    nsvContent.height + nsvContent.scrollY
                ) {
                    btnOk.setOpacityEnable(true)
                }
            }
            nsvContent.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            // Unregisters on detach so scroll callbacks stop once the view leaves the window.
            nsvContent.doOnDetach {
                it.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            }
            // Handles content too short to scroll, where the scroll listener would never fire. For
            // example, a WebView of 600 inside a 900-high scroll view enables OK straight away,
            // while one of 1500 leaves it disabled until the user scrolls.
            wvContent.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        wvContent.post {
                            val webViewHeight = wvContent.measuredHeight
                            val nestedScrollViewHeight = nsvContent.measuredHeight
                            // While the WebView still measures 0 the listener stays registered, so
                            // the check repeats on later pre-draw passes until a real height
                            // appears.
                            if (webViewHeight != 0) {
                                btnOk.setOpacityEnable(webViewHeight <= nestedScrollViewHeight)
                                wvContent.viewTreeObserver.removeOnPreDrawListener(this)
                            }
                        }
                        // Returning false cancels the current drawing pass; the measurement itself
                        // runs later through post.
                        return false
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                // The acknowledgement text behaves as a back action and records nothing.
                tvAcknowledgement -> activity?.onBackPressedDispatcher?.onBackPressed()
                btnOk -> clickOkEvent()
            }
        }
    }

    private fun clickOkEvent() {
        // Written before any branching, so the flag is cleared on every OK tap.
        PrefUtil.getInstance(requireContext()).putValue("KEY_BOND_FIRST_INTERACTIVE", false)
        val mCounterDetail = arguments?.getParcelable<CounterDetail>(COUNTER_DETAIL_OBJECT)
        val counterId = arguments?.getString(COUNTER_ID, "")
        val isAddCounter = arguments?.getBoolean(IS_ADD_COUNTER, false)
        val counterIndex = arguments?.getInt(COUNTER_INDEX, 0)
        val isNewBondsMarket = arguments?.getBoolean(IS_NEW_BONDS_MARKET, false)
        val isNavigateFromHome = arguments?.getBoolean("NAVIGATE_FROM_HOME", false)
        val mWatchlistItem = arguments?.getParcelable<WatchlistData?>("FROM_WATCHLIST_TAB")
        // Each value is null when there are no arguments; the checks below use == true, so null
        // counts as false.
        val isAddNewBonds = arguments?.getBoolean(IS_ADD_NEW_BONDS, false)

        // if counter bonds in new bonds market and add new bonds to watch list
        // then we show the new bonds message instead of the completed acknowledgement toast
        if (isNewBondsMarket == true && isAddNewBonds == true) {
            activity.showCustomToast(
                getString(R.string.messageErrorNewBonds), true
            )
        } else {
            activity?.showCustomToast(getString(R.string.completedAcknowledgementLabel))
        }

        if (isNavigateFromHome == true) {
            // pass the data the counter detail at home screen needs.
            if (mCounterDetail != null && mWatchlistItem != null) {
                homeViewModel.setDataBondToNavigateFromBondToCounterDetailFirstInteractive(
                    mCounterDetail, mWatchlistItem
                )
            }
            findNavController().navigateUp()
        } else {
            if (isNewBondsMarket == true) {
                if (isAddNewBonds == true) {
                    findNavController().navigateUp()
                } else {
                    // A new-bonds-market counter that is not being added continues to the new
                    // issue detail screen, with the counter id passed as NEW_ISSUE_CODE.
                    findNavController().navigateWithAnim(
                        R.id.moveToNewIssueDetailScreen,
                        bundleOf("NEW_ISSUE_CODE" to counterId),
                        R.id.BondsAcknowledgementScreen
                    )
                }
            } else {
                findNavController().navigateUp()
                // Sends the original arguments back under KEY_ACCEPT_ACKNOWLEDGEMENT through the
                // activity's fragment manager. IS_ADD_NEW_BONDS and the watchlist item are not
                // included.
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_ACCEPT_ACKNOWLEDGEMENT, bundleOf(
                        COUNTER_DETAIL_OBJECT to mCounterDetail,
                        COUNTER_ID to counterId,
                        IS_ADD_COUNTER to isAddCounter,
                        COUNTER_INDEX to counterIndex,
                        IS_NEW_BONDS_MARKET to isNewBondsMarket
                    )
                )
            }
        }

    }

    companion object {
        /**
         * Prepended to the disclosure HTML before it is loaded.
         */
        private const val STYLE_HTML =
            "<link rel=\"stylesheet\" type=\"text/css\"/>"

        const val COUNTER_DETAIL_OBJECT = "COUNTER_DETAIL_OBJECT"
        const val COUNTER_ID = "COUNTER_ID"
        const val IS_ADD_COUNTER = "IS_ADD_COUNTER"
        const val COUNTER_INDEX = "COUNTER_INDEX"
        const val IS_NEW_BONDS_MARKET = "IS_NEW_BONDS_MARKET"
        const val IS_ADD_NEW_BONDS = "IS_ADD_NEW_BONDS"

        /**
         * Builds only the id and the three flags; COUNTER_DETAIL_OBJECT, COUNTER_INDEX,
         * NAVIGATE_FROM_HOME and FROM_WATCHLIST_TAB are not passed. When arriving this way,
         * clickOkEvent therefore sees null for those values, or 0 for the index, and never takes
         * the home branch.
         */
        fun navigateToAcknowledgement(
            fragment: Fragment,
            counterID: String?,
            isAddCounter: Boolean,
            isNewBonds: Boolean = false,
            isAddNewBonds: Boolean? = false
        ) {
            fragment.findNavController().navigateWithAnim(
                idDestination = R.id.toAcknowledgement,
                bundle = bundleOf(
                    COUNTER_ID to counterID,
                    IS_ADD_COUNTER to isAddCounter,
                    IS_NEW_BONDS_MARKET to isNewBonds,
                    IS_ADD_NEW_BONDS to isAddNewBonds
                )
            )
        }
    }

}
