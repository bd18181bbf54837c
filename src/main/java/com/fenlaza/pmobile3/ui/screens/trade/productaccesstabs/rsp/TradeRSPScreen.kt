/*
 * Hosts a two-page trade pager, with a share builders plan page first and a unit trust RSP page
 * second, and picks the fragment for each page from status strings held in two TradeRspViewModel
 * LiveData values. loadData starts the fetch and shows a shimmer while it runs. Each emission of
 * either value calls initDataObserve, which rebuilds the pager once both values are non-null. A
 * toggle group and setTabSelected keep mCurrentTabSelected, the pager page, the button colours and
 * mCurrentPage in step, and they send a page-view event except on the first call after a rebuild.
 * Fragment result listeners on the activity's fragment manager only set flags, which onResume and
 * setTabSelected read later.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.constant.StateRSP
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeRspTabBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.local.KEY_FIRST_AMEND_SBP
import com.fenlaza.pmobile3.local.KEY_GET_FILE_URL_RSP_SBP
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.REQUEST_KEY_ASK_PASSWORD_TRADE
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.TradeSbpPendingOrRejectTab
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active.TradeSbpActiveTab
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive.TradeSbpInactiveTab
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.RspPendingOrRejectTab
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.active.RspActiveTab
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.inactive.RspInactiveTab
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

/**
 * Implements the toggle group's listener itself, so initListener registers this instance.
 */
class TradeRSPScreen : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {

    companion object {
        const val ARG_KEY_URL_FILE = "ARG_KEY_URL_FILE"
        const val SHARE_BUILDERS_PLAN = "Share Builders Plan"
        const val RSP = "RSP"
        const val UNIT_TRUST_RSP = "Unit Trust RSP"

        /**
         * Page indexes match the order of the list built in initViewPager, with SBP at 0 and unit
         * trust at 1.
         */
        const val MY_SHARE_BUILDERS_PLAN_TAB = 0
        private const val MY_FUNDS_TAB = 1

        /**
         * Result keys are sent with an empty bundle to the activity's fragment manager each time
         * the buying-power flag emits.
         */
        const val KEY_FRG_RSP_SBP = "KEY_FRG_RSP_SBP"
        const val KEY_FRG_RSP_UNIT_TRUST = "KEY_FRG_RSP_UNIT_TRUST"

        @JvmStatic
        fun newInstance() = TradeRSPScreen()
    }

    /**
     * Scoped to the dashBoardScreen navigation destination, so the fetched data outlives this
     * fragment's view while that destination stays on the back stack.
     */
    private val mTradeRspModelViewModel: TradeRspViewModel by navGraphViewModels(R.id.dashBoardScreen)

    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )

    private val mMarketoViewModel: MarketoViewModel by activityViewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    private val mSettingsViewModel: SettingsViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Null until onCreateView, so every UI method goes through safe calls and does nothing without
     * a binding.
     */
    var mFragmentTradeRspTabBinding: FragmentTradeRspTabBinding? = null
    /**
     * Remembered page index, applied again after every pager rebuild.
     */
    private var mCurrentTabSelected = MY_SHARE_BUILDERS_PLAN_TAB
    var checkRSPScreenSelected = false
    /**
     * This field and the next hold a deep-link request from setTabSelectedByAF until a pager
     * rebuild can act on it.
     */
    private var mChildTabIndex: Int? = null
    private var mScreenNameAf: String? = null
    /**
     * Set by the first-amend result and cleared in onResume once the SBP page has been swapped.
     */
    private var mIsFirstAmendSBP = false
    private var mFragmentUnitTrust: BaseFragment? = null
    private var mSBPFragment: BaseFragment? = null
    /**
     * Read from the go-to-trade result bundle. While it is true, setTabSelected marks the unit
     * trust button selected.
     */
    private var mIsUT = false

    /**
     * While true, the next setTabSelected call sends no page-view event and flips this flag to
     * false.
     */
    private var mIsFirstTime = true
    /**
     * Secondary tab name that onResume sends in its page-view event.
     */
    private var mCurrentPage = "Share Builders Plan"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mFragmentTradeRspTabBinding = FragmentTradeRspTabBinding.inflate(inflater)
        return mFragmentTradeRspTabBinding?.root
    }

    override fun loadData() {
        super.loadData()
        // The fetch needs a context. Results arrive through the LiveData observed in initObserve,
        // not through this call.
        context?.let {
            mTradeRspModelViewModel.getRspApi(it, onLoading = {
                showShimmerLoading(it)
            })
        }
    }

    @VisibleForTesting
    fun showShimmerLoading(isShow: Boolean) {
        // Shows the shimmer in place of the pager, or the pager in place of the shimmer.
        mFragmentTradeRspTabBinding?.apply {
            layoutShimmer.isVisible = isShow
            vpTradeRsp.isGone = isShow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before setTabSelected below, so the initial selection sends no page-view event.
        mIsFirstTime = true
        initKeyListener()
        initListener()
        initObserve()
        // The pager may have no adapter yet. This call sets the buttons and mCurrentPage, and
        // initViewPager applies the page again once it builds the adapter.
        setTabSelected(mCurrentTabSelected)
        initPullToRefresh()
    }

    private fun initKeyListener() {
        // Both listeners are tied to viewLifecycleOwner, so they are removed with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_FIRST_AMEND_SBP,
            viewLifecycleOwner
        ) { _, _ ->
            mIsFirstAmendSBP = true
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TRADE_SCREEN,
            viewLifecycleOwner
        ) { _, bundle ->
            mIsUT = bundle.getBoolean("ARG_TO_DASH_BOARD")
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // After a first-amend result, and only if a unit trust page already exists, the pager is
        // rebuilt with a first-subscribe pending tab as the SBP page. The unit trust page is kept.
        if (mIsFirstAmendSBP) {
            mFragmentUnitTrust?.let {
                val fragmentSBP = TradeSbpPendingOrRejectTab.newInstance(firstTradeSbpSubscribe = true)
                mIsFirstAmendSBP = false
                mSBPFragment = fragmentSBP
                initViewPager(
                    fragmentSBP, it
                )
            }
        }
        // Sent on every resume, using whichever page name setTabSelected stored last.
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = RSP,
                mainTab = "Trade",
                secondaryTab = mCurrentPage
            )
        )
    }

    private fun initObserve() {
        // Both sources trigger the same rebuild, which returns early until both values are
        // non-null. The pager is therefore built when the second value arrives and rebuilt on
        // every later emission of either.
        mTradeRspModelViewModel.mSbpAmendSubmitLiveData.observe(viewLifecycleOwner) {
            initDataObserve()
        }
        mTradeRspModelViewModel.mInstructionRspLiveData.observe(viewLifecycleOwner) {
            initDataObserve()
        }

        // Two observers are registered on the same LiveData. On each emission both store the flag,
        // and then the unit trust key and the SBP key are sent in that order.
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            checkRSPScreenSelected = it
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_FRG_RSP_UNIT_TRUST,
                bundleOf()
            )
        }
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            checkRSPScreenSelected = it
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_FRG_RSP_SBP,
                bundleOf()
            )
        }
        mSettingsViewModel.mChangeLanguageLiveData.observe(viewLifecycleOwner) {
            // Only a true value triggers a new fetch, which goes through the same shimmer and
            // observer path as loadData.
            if (it) {
                context?.let { ct ->
                    mTradeRspModelViewModel.getRspApi(ct,
                        onLoading = { show ->
                            showShimmerLoading(show)
                        })
                }
            }
        }
    }

    private fun initDataObserve() {
        // Returns without changes until both the SBP data and the instruction data have arrived.
        mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value ?: return
        val sbpData = mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value
        val instructionData = mTradeRspModelViewModel.mInstructionRspLiveData.value ?: return
        // Statuses are compared case-insensitively. Open or pending gives the pending-or-reject
        // tab, active or suspended gives the active tab, and any other value, including a null
        // status, gives the inactive tab.
        val fragmentSBP: BaseFragment = when {
            sbpData?.sbpStatus?.lowerCase() == StateRSP.STATE_OPEN.type.lowerCase() || sbpData?.sbpStatus?.lowerCase() == StateRSP.STATE_PENDING.type.lowerCase() -> {
                TradeSbpPendingOrRejectTab.newInstance()
            }

            sbpData?.sbpStatus?.lowerCase() == StateRSP.STATE_ACTIVE.type.lowerCase() || sbpData?.sbpStatus?.lowerCase() == StateRSP.STATE_SUSPENDED.type.lowerCase() -> {
                TradeSbpActiveTab.newInstance()
            }

            else -> {
                TradeSbpInactiveTab.newInstance()
            }
        }

        // Receives the lowercased status, so the suspended check there compares lowercase with
        // lowercase.
        initListerSuspend(sbpData?.sbpStatus?.lowerCase())

        // Passes the giro file URL onward under ARG_KEY_URL_FILE on every rebuild.
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GET_FILE_URL_RSP_SBP,
            bundleOf(ARG_KEY_URL_FILE to instructionData.giroFileUrl)
        )
        // Each case checks two string resources, a to-compare label and a display label, and
        // lowercases both sides. For example, a status of "APPROVED" matches when either resource
        // lowercases to "approved". A status that matches none of the pairs is passed as-is to the
        // inactive tab.
        val fragmentUnitTrust: BaseFragment =
            if (instructionData.giroStatus?.lowerCase() == context?.getString(R.string.approvedToCompareLabel)
                    ?.lowerCase()
                || instructionData.giroStatus?.lowerCase() == context?.getString(R.string.approvedLabel)
                    ?.lowerCase()
            ) {
                RspActiveTab()
            } else if (instructionData.giroStatus?.lowerCase() == context?.getString(R.string.penddingToCompareLabel)
                    ?.lowerCase()
                || instructionData.giroStatus?.lowerCase() == context?.getString(R.string.penddingLabel)
                    ?.lowerCase()
            ) {
                RspPendingOrRejectTab.newInstance("Pending")
            } else if (instructionData.giroStatus?.lowerCase() == context?.getString(R.string.rejectedToCompareLabel)
                    ?.lowerCase()
                || instructionData.giroStatus?.lowerCase() == context?.getString(R.string.rejectedLabel)
                    ?.lowerCase()
            ) {
                RspPendingOrRejectTab.newInstance("Rejected")
            } else {
                RspInactiveTab.newInstance(instructionData.giroStatus)
            }

        // Stored so that onResume, setTabSelectedByAF and pull-to-refresh can reach the current
        // pages.
        mFragmentUnitTrust = fragmentUnitTrust
        mSBPFragment = fragmentSBP
        initViewPager(fragmentSBP, fragmentUnitTrust)

        // A pending deep link is applied after the new fragments exist and is then cleared, so it
        // runs on one rebuild only.
        if (mScreenNameAf.isNotNullOrEmpty()) {
            setTabSelected(mCurrentTabSelected)
            // Three screen names pick a child tab on an active SBP page. Two others open amend on
            // an active page or begin on an inactive one. Each safe cast does nothing when the
            // page is a different type.
            if (mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_INVESTMENT_INSTRUCTIONS.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_TRANSACTION_HISTORY.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_HOLDINGS.value) {
                (mSBPFragment as? TradeSbpActiveTab)?.onSelectChildTab(mChildTabIndex)
            } else if (mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_MYINVESTMENT.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_AMENDPLAN.value) {
                (mSBPFragment as? TradeSbpActiveTab)?.onClickAmend(mScreenNameAf!!)
                (mSBPFragment as? TradeSbpInactiveTab)?.onBeginClick()
            }
            mScreenNameAf = null
        }
    }

    // A suspended plan reloads once the trade password has been entered again.
    private fun initListerSuspend(status: String?) {
        // Only a suspended plan registers the password-result listener. Registering it again under
        // the same key replaces the earlier one.
        if (status == StateRSP.STATE_SUSPENDED.type.lowerCase()) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                REQUEST_KEY_ASK_PASSWORD_TRADE,
                viewLifecycleOwner
            ) { _, _ ->
                loadData()
            }
        }
    }

    private fun initViewPager(fragmentSBP: BaseFragment, fragmentUnitTrust: BaseFragment) {
        // List order fixes the page indexes used by MY_SHARE_BUILDERS_PLAN_TAB and MY_FUNDS_TAB.
        val listFragment = arrayListOf(fragmentSBP, fragmentUnitTrust)
        mFragmentTradeRspTabBinding?.apply {
            // A new adapter is built on every call, so the earlier page fragments are replaced
            // rather than updated.
            val viewPagerAdapter = ViewPagerAdapter(this@TradeRSPScreen)
            viewPagerAdapter.setListFragment(listFragment)
            vpTradeRsp.setFixedAdapter(viewPagerAdapter)
            // Swiping is disabled, so the page changes only through setTabSelected.
            vpTradeRsp.isUserInputEnabled = false
            // A new adapter starts at page 0, so the remembered tab is applied again. This is not a
            // tab change, so it is treated as a first call and sends no page-view event.
            mIsFirstTime = true
            setTabSelected(mCurrentTabSelected)
            // Every page selection updates the giro action name in the shared marketing view
            // model.
            vpTradeRsp.onPageSelected {
                onCheckSendAction(it)
            }
        }
    }

    private fun onCheckSendAction(id: Int) {
        // Any index other than the two tabs leaves the action name unchanged.
        if (id == MY_SHARE_BUILDERS_PLAN_TAB) {
            mMarketoViewModel.mMarketoActionNameGiro.value =
                MarketoActionName.TRADE_SBP_GIRO
        } else if (id == MY_FUNDS_TAB) {
            mMarketoViewModel.mMarketoActionNameGiro.value =
                MarketoActionName.TRADE_UT_GIRO
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, @IdRes checkedId: Int) {
        // Posted to the root view, so the tab switch runs after the toggle group has finished
        // handling the click.
        mFragmentTradeRspTabBinding?.root?.post {
            mFragmentTradeRspTabBinding?.apply {
                // Button ids are compared with the binding's views. Any other id changes nothing.
                when (checkedId) {
                    tvUnitTrustRsp.id -> {
                        setTabSelected(MY_FUNDS_TAB)
                    }
                    tvSbpRsp.id -> {
                        setTabSelected(MY_SHARE_BUILDERS_PLAN_TAB)
                    }
                }
            }
        }
    }

    private fun initListener() {
        mFragmentTradeRspTabBinding?.apply {
            layoutTab.setOnCheckedChangeListener(this@TradeRSPScreen)
        }
    }

    /**
     * Moves the pager without animation, then sets the checked state and text colour of both
     * buttons so the chosen one is white.
     */
    private fun setTabSelected(tab: Int) {
        mFragmentTradeRspTabBinding?.apply {
            mCurrentTabSelected = tab

            vpTradeRsp.setCurrentItem(tab, false)

            // Example: right after a rebuild, tab 0 finds mIsFirstTime true, so no event is sent
            // and the flag becomes false. A later toggle to tab 1 then sends an event with "Unit
            // Trust RSP".
            if (tab == MY_SHARE_BUILDERS_PLAN_TAB) {
                tvUnitTrustRsp.apply {
                    isChecked = false
                    setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
                }

                mCurrentPage = SHARE_BUILDERS_PLAN
                if (!mIsFirstTime) {
                    // The event submission waits until the fragment is resumed.
                    lifecycleScope.launchWhenResumed {
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.VIEW_MAIN_PAGE.verb,
                                secondaryTab = SHARE_BUILDERS_PLAN,
                                primaryTab = RSP,
                                mainTab = "Trade"
                            )
                        )
                    }
                } else {
                    mIsFirstTime = !mIsFirstTime
                }

                tvSbpRsp.apply {
                    isChecked = true
                    setTextColor(Color.WHITE)
                }
            } else if (tab == MY_FUNDS_TAB) {
                tvUnitTrustRsp.apply {
                    isChecked = true
                    setTextColor(Color.WHITE)
                }
                mCurrentPage = UNIT_TRUST_RSP
                // Same first-call rule as the SBP branch: the flag suppresses one event and is
                // then flipped off.
                if (!mIsFirstTime) {
                    lifecycleScope.launchWhenResumed {
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.VIEW_MAIN_PAGE.verb,
                                secondaryTab = UNIT_TRUST_RSP,
                                primaryTab = RSP,
                                mainTab = "Trade",
                            )
                        )

                    }
                }else {
                    mIsFirstTime = !mIsFirstTime
                }
                tvSbpRsp.apply {
                    isChecked = false
                    setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
                }
            }
            // This only ever sets the unit trust button's selected state and never clears it.
            if (mIsUT) {
                tvUnitTrustRsp.isSelected = true
            }
        }
    }

    /**
     * Stores the requested tab, child tab and screen name. If the SBP page already exists they are
     * applied now; otherwise initDataObserve applies them after the next rebuild.
     */
    fun setTabSelectedByAF(tabInd: Int = 0, childTabIndex: Int?, screenNameAf: String?) {
        mCurrentTabSelected = tabInd
        mChildTabIndex = childTabIndex
        mScreenNameAf = screenNameAf
        if (mScreenNameAf.isNotNullOrEmpty() && mSBPFragment != null) {
            setTabSelected(mCurrentTabSelected)
            if (mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_INVESTMENT_INSTRUCTIONS.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_TRANSACTION_HISTORY.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_HOLDINGS.value) {
                (mSBPFragment as? TradeSbpActiveTab)?.onSelectChildTab(mChildTabIndex)
            } else if (mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_MYINVESTMENT.value || mScreenNameAf == AppsFlyerValue.TRADE_RSP_SBP_AMENDPLAN.value) {
                (mSBPFragment as? TradeSbpActiveTab)?.onClickAmend(mScreenNameAf!!)
                (mSBPFragment as? TradeSbpInactiveTab)?.onBeginClick()
            }
        }
    }

    private fun initPullToRefresh() {
        mFragmentTradeRspTabBinding?.apply {
            // The refresh indicator is hidden straight away, without waiting for the reload to
            // finish.
            pullToRefresh?.setOnRefreshListener {
                reloadCurrentFragment()
                pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun reloadCurrentFragment() {
        // The page fragment is chosen by tab number. The reload is skipped when that fragment is
        // not attached yet.
        if (mFragmentTradeRspTabBinding != null && mFragmentTradeRspTabBinding?.vpTradeRsp != null) {
            // Any tab other than SBP reloads the unit trust page.
            val current = if (mCurrentTabSelected == MY_SHARE_BUILDERS_PLAN_TAB) mSBPFragment else mFragmentUnitTrust
            current?.takeIf { it.isAdded }?.loadData()
        }
    }
}
