/*
 * Shows the robo account tab: it lists the user's robo accounts and swaps a child screen into
 * containerRoboAccountDetail. An approved account gets the holding screen and any other account
 * gets the status screen. With no accounts, it shows the intro or the open-account screen. Each
 * onResume asks TradeRoboDepositFunViewModel for client ref numbers and accounts, and the results
 * come back through three observed LiveData. The US equity flag result sets mIsEnable, posts
 * checkAccountMLD and requests the accounts again. The account list result fills the adapter or
 * shows the intro. Deep links from SettingsViewModel.deepLinkTabRobo are matched against the
 * loaded accounts by statusAccount. They either post navigation flags on the nav-graph-shared view
 * model or wait in cacheDeepLinkModel until settingListAccount replays them.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MenuAccountAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.RoboAccountStatus
import com.fenlaza.pmobile3.constant.StatusAccountRobo
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabRoboGeneralBinding
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_SELECTED_ACCOUNT_ROBO
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.AccountRoboModel
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.model.ListAccountRoboModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.robo.USEquityFlagModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.roboholding.AccountRoboHoldingScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TabRoboGeneralScreen : BaseFragment() {

     companion object {

         @JvmStatic
         fun newInstance() = TabRoboGeneralScreen()

         /**
          * Sent as primaryTab in every Mambo view event from this screen.
          */
         const val ROBO = "Robo"
     }

    /**
     * Kept so the same intro instance is reused across replacements; it is set to null whenever
     * another child screen takes the container.
     */
    var introFragment: IntroduceRoboScreen? = null
    private var mTabRoboGeneralScreenBinding: FragmentTabRoboGeneralBinding? = null
    val mTradeRoboDepositFunViewModel by viewModels<TradeRoboDepositFunViewModel>()
    /**
     * Scoped to nav_graph_dash_board, so mIsEnable set here is visible to the other screens in
     * that graph.
     */
    val mTradeRoboShareViewModel by navGraphViewModels<TradeRoboShareViewModel>(R.id.nav_graph_dash_board)
    private val adapterAccountDepositFund = MenuAccountAdapter()
    /**
     * Receives true once the US equity flag has loaded; navigateOnDeepLinkChange waits on it
     * before dispatching a link.
     */
    var checkAccountMLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Account number from a deep link that still has to be selected in the list; an empty string
     * means nothing is pending.
     */
    private var accountNoAF = ""
    /**
     * Shared across the dashboard graph; the flags posted on it are observed by other screens as
     * well as by this one.
     */
    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)
    /**
     * Owned three fragment levels up, so this fragment must sit at least that deep or the first
     * access throws.
     */
    internal val mSettingViewModel by viewModels<SettingsViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() }
    )
    private var mListAccountRobo: MutableList<AccountRoboModel> = ArrayList()
    private var checkNavigateDeepLink = false
    private val mMamboViewModel by activityViewModels<MamboViewModel>()
    /**
     * Keeps onResume from sending a view event until the first account click has sent one.
     */
    private var mIsFirstTime = true
    /**
     * Account number of the last clicked list position, reported as secondaryTab.
     */
    private var mCurrentPage = ""
    private var selectedAccount: Boolean? = null
    /**
     * Passed to the child screens as BUNDLE_PREVENT_LOG_EVENT.
     */
    private var preventLogEvent = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This trace gets its has_account attribute and is stopped in settingListAccount.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo")
    }

    /**
     * Runs on the main dispatcher because the view model callbacks may arrive off it. The binding
     * is null-checked because the block can run after onDestroyView. With type true, the list
     * hides while loading and view1 shows; with type false, the list stays visible and view1
     * hides.
     */
    private fun showShimmer(isShow: Boolean, type: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mTabRoboGeneralScreenBinding?.apply {
                shimmerLayoutRobo.setShowShimmer(isShow)
                if (type) {
                    rvMenuAccount.isVisible = !isShow
                    view1.isVisible = true

                } else {
                    rvMenuAccount.isVisible = true
                    view1.isVisible = false
                }
                containerRoboAccountDetail.isVisible = !isShow
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and its click callback are set before the observers, because
        // settingListAccount fills that adapter.
        setUpRecyclerView()
        initObserve()
        initListener()
    }

    fun getTypeWithAccount(): AccountRoboModel? {
        // Returns null when the adapter has no selection.
        return adapterAccountDepositFund.getItemSelected()
    }

    private fun setUpRecyclerView() {
        mTabRoboGeneralScreenBinding?.apply {
            rvMenuAccount.setHasFixedSize(true)
            rvMenuAccount.itemAnimator = null
            rvMenuAccount.adapter = adapterAccountDepositFund
            // isValid true clears the deep-link result extra on the activity intent and turns
            // event logging back on before the child screen is built.
            adapterAccountDepositFund.setDoAfterItemClicked { accountRoboModel, itemPosition, isValid ->
                if (isValid) {
                    preventLogEvent = false
                    activity?.intent?.putExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
                }
                // The selection is published before the detail and holding request, so that
                // request works on this account.
                mTradeRoboDepositFunViewModel.mCurrentAccountBasic.value = accountRoboModel
                if (accountRoboModel.approveStatus == RoboAccountStatus.APPROVED.status) {
                    navigationToHolding(accountRoboModel.serviceName, accountRoboModel.accNo)

                    // For approved accounts, the detail and holding data are fetched with an empty
                    // completion callback.
                    mTradeRoboDepositFunViewModel.getAccountDetailAndHoldingData {
                    }
                } else {
                    navigationToRoboStatus(accountRoboModel.accNo)
                }
                // Falls back to an empty string when itemPosition is outside mListAccountRobo.
                mCurrentPage = mListAccountRobo.getOrNull(itemPosition)?.accNo ?: ""
                mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        verb = VerbType.VIEW_MAIN_PAGE.verb,
                        primaryTab = ROBO,
                        mainTab = "Trade",
                        secondaryTab = mCurrentPage
                    )
                )
                mIsFirstTime = false
            }
        }
    }

    private fun initObserve() {
        mTabRoboGeneralScreenBinding?.apply {

            // Errors are hidden and success is ignored here.
            mTradeRoboDepositFunViewModel.mListClientRefNo.observe(viewLifecycleOwner) { resource ->
                resource.handleResult(isShowError = false) {
                }
            }

            mTradeRoboDepositFunViewModel.mListAccountRoboBasic.observe(viewLifecycleOwner) {
                it.handleResult(isShowError = false) { response ->
                    settingListAccount(response)
                }
            }

            mTradeRoboDepositFunViewModel.mUSEquityFlagModelLiveData.observe(viewLifecycleOwner) {
                it.handleResult(isShowError = false) { flag ->
                    settingUSEquityFlag(flag)
                }
            }

            // A null value means the last link was already handled, so nothing happens.
            mSettingViewModel.deepLinkTabRobo.observe(viewLifecycleOwner) { deepLinkModelCallback ->
                deepLinkModelCallback?.let {
                    navigateOnDeepLinkChange(deepLinkModelCallback)
                }
            }

            mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.observe(
                viewLifecycleOwner
            ) {
                // Acts only while no accounts are loaded. The flag is reset to false first so a
                // re-emission does not replace the container again. With accounts present, the
                // flag stays true.
                if (it == true) {
                    if (mListAccountRobo.isEmpty()) {
                        mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.value =
                            false
                        lifecycleScope.launch {
                            if (introFragment == null) {
                                introFragment = IntroduceRoboScreen()
                            }
                            // Tells the intro to show a back title and go on to sign-up, with
                            // logging suppressed.
                            introFragment?.arguments = bundleOf(
                                "BUNDLE_SHOW_TITLE_BACK" to true,
                                "BUNDLE_NAVIGATE_TO_SIGN_UP" to true,
                                "BUNDLE_PREVENT_LOG_EVENT" to true
                            )

                            introFragment?.let {
                                childFragmentManager.beginTransaction().apply {
                                    replace(R.id.containerRoboAccountDetail, it)
                                }.commit()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null flag or a null enable returns without touching state.
     */
    private fun settingUSEquityFlag(flag: USEquityFlagModel?) {
        val enable = flag?.enable ?: return
        mTradeRoboShareViewModel.mIsEnable = enable
        // postValue means checkAccountMLD observers run later on the main thread.
        checkAccountMLD.postValue(true)
        // The first callback clears mIsLoading; the second forwards a Boolean to showShimmer.
        mTradeRoboDepositFunViewModel.getRoboAccount(
            {
                mTradeRoboDepositFunViewModel.mIsLoading.value = false
            }, {
                showShimmer(isShow = it, true)
            }
        )
    }

    private fun settingListAccount(response: ListAccountRoboModel?) {
        // Records "true" or "false" depending on whether any account came back.
        FirebasePerformanceManager.putAttributePerformance(
            nameTrace = "[screen_loading][trade]/robo",
            key = "has_account",
            value = (!response?.data.isNullOrEmpty()).toString()
        )
        // With no accounts, showIntroRoboScreen chooses intro or open-account from mIsEnable.
        if (response?.data.isNullOrEmpty()) {
            mTradeAndAccountShareViewModel.listAccountEmpty = true
            // App nhận về account trống
            showIntroRoboScreen()
        } else {
            // App nhận về account khác trống
            // setup data vào list tab
            mListAccountRobo = response?.data ?: ArrayList()
            // The adapter reports a position, and the list scrolls to it.
            adapterAccountDepositFund.setList(mListAccountRobo) {
                mTabRoboGeneralScreenBinding?.rvMenuAccount?.scrollToPosition(it)
            }
            // Now that the accounts are loaded, any account number waiting from a deep link can be
            // selected.
            switchAccountNoAF()
            preventLogEvent = false
        }
        // The cache is cleared before the replay because navigateScreen may cache the link again.
        // For example, if the list is still empty, statusAccount returns NONACC, and the
        // ROBO_SRS_DOWNLOAD branch stores the link back for the next load.
        if(mTradeAndAccountShareViewModel.cacheDeepLinkModel != null){
            val cachedDeepLink = mTradeAndAccountShareViewModel.cacheDeepLinkModel!!
            mTradeAndAccountShareViewModel.cacheDeepLinkModel = null
            navigateScreen(cachedDeepLink)
        }
        FirebasePerformanceManager.stopTracePerformance("[screen_loading][trade]/robo")
    }

    /**
     * Each call adds another observer on checkAccountMLD, holding this link. Only an observer that
     * still finds deepLinkTabRobo non-null dispatches, and it clears the value, so the later
     * emissions do nothing.
     */
    private fun navigateOnDeepLinkChange(deepLinkModel: DeepLinkModel) {
        checkAccountMLD.observe(viewLifecycleOwner) {
            if (mSettingViewModel.deepLinkTabRobo.value != null) {
                navigateScreen(deepLinkModel)
                mSettingViewModel.deepLinkTabRobo.value = null
            }
        }
    }

    /**
     * Saves the link in deepLinkSrs for navigationToHolding and navigationToRoboStatus, and queues
     * its account for selection. It then branches on screenName, using statusAccount: NONACC for
     * an empty list, INVALID when the ID is not in the list, VALID otherwise.
     */
    private fun navigateScreen(deepLinkModel: DeepLinkModel) {
        mSettingViewModel.deepLinkSrs = deepLinkModel
        setAccountRBSelectedByAF(deepLinkModel.rawData, deepLinkModel.screenName)
        when (deepLinkModel.screenName) {
            // checkNavigateDeepLink makes showIntroRoboScreen open the robo screen if the account
            // list turns out empty.
            AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO.value -> {
                mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.postValue(true)
                checkNavigateDeepLink = true
            }
            AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO_SIGUP.value -> {
                // Until the accounts have loaded the link is cached (settingListAccount replays it),
                // so an account's sign-up reaches its status screen, not the intro of no account.
                if (mTradeRoboDepositFunViewModel.mListAccountRoboBasic.value?.isSuccess() != true) mTradeAndAccountShareViewModel.cacheDeepLinkModel = deepLinkModel
                else mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.postValue(true)
            }
            // INVALID goes to the live-account flow. VALID does nothing here; the pending
            // deepLinkSrs is consumed when that account's holding or status screen opens. NONACC
            // is cached for replay.
            AppsFlyerValue.ROBO_SRS_DOWNLOAD.value -> {
                if (statusAccount(deepLinkModel.rawData) == StatusAccountRobo.INVALID.status) mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.postValue(
                    true
                )
                else if (statusAccount(deepLinkModel.rawData) == StatusAccountRobo.VALID.status) {
                    // no action for a valid account
                } else mTradeAndAccountShareViewModel.cacheDeepLinkModel = deepLinkModel

            }
            // VALID opens the deposit screen directly; NONACC is cached until the accounts load.
            AppsFlyerValue.TRADE_ROBO_DEPOSITS.value -> {
                if (statusAccount(deepLinkModel.rawData) == StatusAccountRobo.INVALID.status){
                    mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.postValue(true)
                }
                else if(statusAccount(deepLinkModel.rawData) == StatusAccountRobo.VALID.status){
                    mTradeAndAccountShareViewModel.mIsNavigateToDepositScreen.postValue(true)
                }else{
                    mTradeAndAccountShareViewModel.cacheDeepLinkModel = deepLinkModel
                }
            }
            // A VALID holdings link only relies on the account selection queued above.
            AppsFlyerValue.TRADE_ROBO_HOLDINGS.value -> {
                if (statusAccount(deepLinkModel.rawData) == StatusAccountRobo.INVALID.status) mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.postValue(
                    true
                )
                else if (statusAccount(deepLinkModel.rawData) == StatusAccountRobo.NONACC.status)
                    mTradeAndAccountShareViewModel.cacheDeepLinkModel = deepLinkModel
            }
            // VALID has no branch here, so only the queued account selection applies.
            AppsFlyerValue.ROBO_AOP_DEPOSIT.value -> {
                when {
                    statusAccount(deepLinkModel.rawData) == StatusAccountRobo.NONACC.status -> mTradeAndAccountShareViewModel.cacheDeepLinkModel = deepLinkModel
                    statusAccount(deepLinkModel.rawData) == StatusAccountRobo.INVALID.status -> mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.postValue(true)
                }
            }
        }
        // Cleared so the observer of deepLinkTabRobo does not dispatch the same link again.
        mSettingViewModel.deepLinkTabRobo.value = null
    }

    fun initListener() {
        // Listens on the activity's fragment manager, tied to this view's lifecycle. The result
        // bundle is ignored; any result reloads the accounts with the shimmer.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_SELECTED_ACCOUNT_ROBO,
            viewLifecycleOwner
        ) { _, _ ->
            selectedAccount = true
            mTradeRoboDepositFunViewModel.getClientRefNoAndRoboAccount {
                showShimmer(it, true)
            }
        }
    }

    /**
     * With mIsEnable true, the reused intro is shown. Otherwise the intro reference is dropped and
     * OpenAccountRoboScreen.newInstance(false) is shown.
     */
    private fun showIntroRoboScreen() {
        mTabRoboGeneralScreenBinding?.rvMenuAccount?.isVisible = false
        childFragmentManager.beginTransaction().apply {
            if (mTradeRoboShareViewModel.mIsEnable) {
                if (introFragment == null) {
                    introFragment = IntroduceRoboScreen()
                }
                replace(R.id.containerRoboAccountDetail, introFragment!!)
            } else {
                introFragment = null
                replace(
                    R.id.containerRoboAccountDetail,
                    OpenAccountRoboScreen.newInstance(false)
                )
            }
        }.commit()
        //khi nhan deep link neu khong co tai khoan robo -> navigate
        if (checkNavigateDeepLink && mTradeRoboShareViewModel.mIsEnable) {
            // Runs only when a live-account deep link arrived, the list is empty and the feature
            // is enabled. Both the flag and the intro are cleared so the navigation happens once.
            findNavController().navigateWithAnim(
                R.id.toRoboScreen,
                bundleOf(
                    "BUNDLE_SHOW_TITLE_BACK" to mTradeRoboShareViewModel.mIsEnable
                )
            )
            checkNavigateDeepLink = false
            introFragment = null
        }
    }

    /**
     * Builds a fresh holding screen for each selection, passing the logging flag and the stored
     * transaction-history index.
     */
    private fun navigationToHolding(serviceName: String?, accNo: String? = null) {
        mTabRoboGeneralScreenBinding?.rvMenuAccount?.isVisible = true
        mTradeRoboDepositFunViewModel.serviceName.value = serviceName
        val screen = AccountRoboHoldingScreen()
        screen.arguments = bundleOf(
            "BUNDLE_PREVENT_LOG_EVENT" to preventLogEvent,
            "ARG_INDEX_TRANSACTION_HISTORY" to PrefData.indexTransactionHistory
        )
        childFragmentManager.beginTransaction().apply {
            replace(R.id.containerRoboAccountDetail, screen)
        }.commit()
        introFragment = null
        // A pending SRS-download link is consumed only when its ID field equals accNo. For
        // example, ID A1 with accNo A1 posts mNavigateSrsHolding and clears the link; ID A1 with
        // accNo A2 leaves it pending.
        if (mSettingViewModel.deepLinkSrs?.screenName == AppsFlyerValue.ROBO_SRS_DOWNLOAD.value) {
            val deepLinkAccountNo =
                mSettingViewModel.deepLinkSrs?.rawData?.let { JSONObject(it).getStringValue(AppsFlyerValue.ID.value) }
            if (deepLinkAccountNo.toString() == accNo) {
                mTradeAndAccountShareViewModel.mNavigateSrsHolding.postValue(true)
                mSettingViewModel.deepLinkSrs = null
            }
        }
    }

    /**
     * Shown for accounts that are not approved, and a fresh instance is built each time.
     */
    fun navigationToRoboStatus(accNo: String? = null) {
        val screen = RoboAccountStatusScreen()
        screen.arguments = bundleOf("BUNDLE_PREVENT_LOG_EVENT" to preventLogEvent)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.containerRoboAccountDetail, screen)
        }.commit()
        introFragment = null
        // Same ID match as in navigationToHolding, but it posts mNavigateSrsStatusAcc instead.
        if (mSettingViewModel.deepLinkSrs?.screenName == AppsFlyerValue.ROBO_SRS_DOWNLOAD.value) {
            val deepLinkAccountNo =
                mSettingViewModel.deepLinkSrs?.rawData?.let { JSONObject(it).getStringValue(AppsFlyerValue.ID.value) }
            if (deepLinkAccountNo.toString() == accNo) {
                mTradeAndAccountShareViewModel.mNavigateSrsStatusAcc.postValue(true)
                mSettingViewModel.deepLinkSrs = null
            }
        }
    }

    fun setAccountRBSelectedByAF(rawData: String? = null, screenName: String? = null) {
        // With a null rawData, the stored text is the string "null", not an empty string.
        accountNoAF = rawData?.let { JSONObject(it).getStringValue(AppsFlyerValue.ID.value) }.toString()
        // When not yet added, the account number stays stored, and settingListAccount applies it
        // after the accounts load.
        if (isAdded) {
            preventLogEvent(screenName, rawData)
            switchAccountNoAF()
        }
    }

    private fun preventLogEvent(screenName: String? = null, rawData: String? = null) {
        // Logging stays on only for holdings, deposits and AOP-deposit links whose account is in
        // the list; every other case suppresses it.
        preventLogEvent = when (screenName) {
            AppsFlyerValue.TRADE_ROBO_HOLDINGS.value, AppsFlyerValue.TRADE_ROBO_DEPOSITS.value, AppsFlyerValue.ROBO_AOP_DEPOSIT.value -> if (statusAccount(
                    rawData
                ) == StatusAccountRobo.VALID.status
            ) false else true
            else -> true
        }
    }

    private fun statusAccount(rawData: String? = null): String {
        // An empty list gives NONACC whatever the link contains.
        if (mListAccountRobo.isEmpty()) return StatusAccountRobo.NONACC.status
        val deepLinkAccountNo = rawData?.let { JSONObject(it).getStringValue(AppsFlyerValue.ID.value) }.toString()
        // For example, with accounts A1 and A2, ID A2 gives index 1 and VALID, while ID A3 gives
        // -1 and INVALID.
        val index = mListAccountRobo.indexOfFirst { it.accNo == deepLinkAccountNo }
        return if (index == -1)
            StatusAccountRobo.INVALID.status
        else StatusAccountRobo.VALID.status
    }

    private fun switchAccountNoAF() {
        if (accountNoAF.isNotEmpty()) {
            // The selection waits until the fragment is resumed. The field is cleared after use so
            // the selection happens once.
            lifecycleScope.launchWhenResumed {
                adapterAccountDepositFund.setAccountSelection(accountNoAF)
                accountNoAF = ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only from here until onDestroyView; every other use goes through a
        // null-safe call.
        mTabRoboGeneralScreenBinding = FragmentTabRoboGeneralBinding.inflate(inflater, container, false)
        return mTabRoboGeneralScreenBinding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the destroyed view hierarchy.
        mTabRoboGeneralScreenBinding = null
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Reloads the client ref numbers and accounts on every resume; this is what drives the
        // observers set in initObserve.
        mTradeRoboDepositFunViewModel.getClientRefNoAndRoboAccount {
            showShimmer(isShow = it, true)
        }
        // The first view event comes from the account click, so resumes before that send nothing.
        if (!mIsFirstTime) {
            mMamboViewModel.onMamboSubmit(
                MamboModel(
                    verb = VerbType.VIEW_MAIN_PAGE.verb,
                    primaryTab = ROBO,
                    mainTab = "Trade",
                    secondaryTab = mCurrentPage
                )
            )
        }
    }

    override fun loadData() {
        ///No code here
    }
}
