/*
 * The screen fetches the user's trade accounts and, from the account's status, hosts either the
 * trade container or the account-opening screen in its child frame. loadData asks the trade view
 * model for accounts; the observer in initObserver picks the status of the account number kept in
 * PrefUser, shares it with the dashboard and trade view models, and swaps the child fragment. Tab
 * selections from deep links are stored in fields, handed to an attached ContainerTradeScreen once
 * it attaches or the fragment resumes, and then cleared. A second fetch into its own live data
 * decides whether a smart park deep link opens the intro screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountopening

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.MarketoActionKey
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.FragmentCheckAccountTradeScreenBinding
import com.fenlaza.pmobile3.extensions.fragment.viewBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_LOAD_TAB_TRADE
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.ContainerTradeScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class CheckAccountTradeScreen : BaseFragment(R.layout.fragment_check_account_trade_screen) {
    private val mBinding by viewBinding(FragmentCheckAccountTradeScreenBinding::bind)
    /**
     * Scoped to the dashboard nav graph, so the account status it holds is shared with other
     * screens in that graph; onResume reads it.
     */
    internal val mTradeViewModel: TradeViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    internal val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Owned by the parent fragment, so deep links that the parent puts into this view model reach
     * this screen's observer.
     */
    private val mSettingViewModel: SettingsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val smartParkViewModel: SmartParkViewModel by viewModels()
    /**
     * A null value means no tab selection is pending; the fields below only matter while it is
     * non-null.
     */
    private var productAccessType: ProductAccessType? = null
    private var currentSubTabInd: Int = 0
    private var currentChildTabIndex: Int = 0
    private var rawDataAf: String? = null
    private var screenNameAf: String? = null
    private var firstLoadData = true
    /**
     * Chooses the rule in checkToNavigateToSmartParkIntroFromDeeplink; an empty value matches no
     * branch, so nothing navigates.
     */
    internal var bundleKeyDeeplinkSmartPark: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListenFragment()
    }

    override fun loadData() {
        super.loadData()
        mTradeViewModel.getAccountOpening(screenMode = StatusSensitive.MODE_API_SENSITIVE.value, onLoading = ::showShimmer)
    }

    override fun onResume() {
        if (!isReloadData)
            // Asks for a reload whenever the last known status is not approval, including null
            // before the first result. A pending user who comes back later is fetched again, so a
            // newly approved account gets the container.
            setReloadData(mTradeViewModel.mAccountStatusLiveData.value != PageTradeStatus.STATUS_APPROVAL.status)
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before initFragment adds any child, so a selection stored while
        // the container was missing is delivered as soon as it attaches.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is ContainerTradeScreen -> {
                    checkTabSelectionByAppsflyer()
                }
            }
        }
    }

    internal fun showShimmer(isShow: Boolean) {
        // Shimmer is only shown on the first load; hiding is always allowed
        if (!firstLoadData && isShow) {
            return
        }
        firstLoadData = false
        // The view change waits until the fragment is resumed. Example: the first call with true
        // shows the shimmer and hides the frame; a later true is dropped; false always gets
        // through.
        lifecycleScope.launchWhenResumed {
            mBinding.apply {
                shimmerLayout.setShowShimmer(isShow)
                frgAccountTrade.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initListenFragment() {
        // Listens on the activity's fragment manager, so a KEY_LOAD_TAB_TRADE result from any
        // fragment refetches the accounts; the listener ends with this view's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_LOAD_TAB_TRADE,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    fun initObserver() {
        mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult { response ->
                val accountNo = response?.accounts?.firstOrNull()?.accountNo
                // Only the first account is saved, and only when none is stored, so a number
                // chosen earlier is kept on later fetches.
                if (PrefUser.getAccountNo().isNullOrEmpty()) {
                    PrefUser.saveAccountNo(accountNo)
                }
                val currentAccountStatus =
                    response?.accounts?.firstOrNull { it.accountNo.equals(PrefUser.getAccountNo() ?: "", true) }?.accountStatus
                mDashBoardViewModel.mOpenAccount.value = currentAccountStatus
                mDashBoardViewModel.mListOpenAccounts.value = response?.accounts
                // Each result replaces the child with a new instance, even when its type has not
                // changed.
                initFragment(currentAccountStatus == PageTradeStatus.STATUS_APPROVAL.status)
                mTradeViewModel.mAccountStatusLiveData.value = currentAccountStatus
            }
        }
        mSettingViewModel.deepLink.observe(viewLifecycleOwner) { dataDeeplink ->
            if (dataDeeplink != null) {
                setSelectionTradeTabForRobo(
                    type = dataDeeplink.type,
                    rawData = dataDeeplink.rawData,
                    screenName = dataDeeplink.screenName
                )
                // Clearing the value stops the same deep link from being applied again when the
                // observer attaches to a new view.
                mSettingViewModel.deepLink.value = null
            }
        }

        mTradeViewModel.mDeeplinkSmartParkAccountLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult { response ->
                val accountStatus = response?.accounts?.firstOrNull()?.accountStatus ?: ""
                checkToNavigateToSmartParkIntroFromDeeplink(accountStatus = accountStatus)
            }
        }
    }

    internal fun initFragment(isApproveStatus: Boolean) {
        if (isApproveStatus) {
            MarketoManager.sendAction(
                MarketoAction.TRADE_ACCOUNT_OPENING.actionType,
                MarketoAction.TRADE_ACCOUNT_OPENING.actionName,
                MarketoAction.TRADE_ACCOUNT_OPENING.description
            )
        } else {
            MarketoManager.sendAction(
                MarketoActionKey.NAVIGATION.action,
                MarketoActionKey.TRADE.action,
                MarketoActionKey.NEW_USER.action
            )
        }

        mBinding.apply {
            // replace drops the previous child and its state; the attach listener then forwards
            // any pending tab selection to a new container.
            childFragmentManager.beginTransaction().replace(
                R.id.frgAccountTrade,
                if (isApproveStatus) {
                    ContainerTradeScreen()
                } else {
                    AccountOpeningScreen()
                }
            ).commit()
        }
    }

    fun setSelectionTradeTab(
        type: ProductAccessType,
        subTabInd: Int = 0,
        childTabInd: Int = 0,
        rawData: String? = null, screenName: String? = null
    ) {
        // The values stay stored until a ContainerTradeScreen is the first child; if none is
        // attached yet, the attach listener delivers them later.
        this.productAccessType = type
        this.currentSubTabInd = subTabInd
        this.currentChildTabIndex = childTabInd
        this.screenNameAf = screenName
        this.rawDataAf = rawData
        lifecycleScope.launchWhenResumed {
            checkTabSelectionByAppsflyer()
        }
    }

    private fun setSelectionTradeTabForRobo(
        type: ProductAccessType?,
        subTabInd: Int = 0,
        rawData: String? = null, screenName: String? = null
    ) {
        // Unlike setSelectionTradeTab, screenName is passed on directly instead of being stored,
        // and the child tab index is left as it was.
        this.productAccessType = type
        this.currentSubTabInd = subTabInd
        this.rawDataAf = rawData
        checkTabSelectionByAppsflyerForRobo(screenName = screenName)
    }

    private fun checkTabSelectionByAppsflyerForRobo(screenName: String?) {
        if (productAccessType != null) {
            mBinding.apply {
                // The pending type is cleared before posting, and the posted model is ROBO for any
                // non-null type.
                this@CheckAccountTradeScreen.productAccessType = null
                currentSubTabInd = 0
                mSettingViewModel.checkAccountDeepLink.postValue(
                    DeepLinkModel(
                        type = ProductAccessType.ROBO,
                        rawData = rawDataAf, screenName = screenName
                    )
                )
            }
        }
    }

    // Forwards a pending tab selection to the attached trade container and clears it
    private fun checkTabSelectionByAppsflyer() {
        // A local copy lets the mutable field be smart-cast to non-null.
        val productAccessType = productAccessType
        if (productAccessType != null) {
            mBinding.apply {
                // Only the first child is checked, and the selection is sent only when that child
                // is the trade container; otherwise it stays pending.
                if (childFragmentManager.fragments.isNotEmpty()) {
                    val fragment = childFragmentManager.fragments[0]
                    if (fragment is ContainerTradeScreen) {
                        fragment.setTradeTabSelection(
                            productAccessType = productAccessType,
                            subTab = currentSubTabInd,
                            childTab = currentChildTabIndex
                            , rawData = rawDataAf, screenName = screenNameAf
                        )
                        this@CheckAccountTradeScreen.productAccessType = null
                        currentSubTabInd = 0
                        currentChildTabIndex = 0
                        // screenNameAf is reset to an empty string, not null; rawDataAf keeps its
                        // value until the next selection overwrites it.
                        screenNameAf = ""
                    }
                }
            }
        }
    }

    /**
     * The result goes to a separate live data, so this check never swaps the child fragment the
     * way the main account observer does.
     */
    fun handleDeeplinkToSmartParkIntro(bundleKeyDeeplinkSmartPark: String) {
        this.bundleKeyDeeplinkSmartPark = bundleKeyDeeplinkSmartPark
        lifecycleScope.launchWhenResumed {
            // The callback ignores its flag and always asks to show; showShimmer drops that
            // request once the first load has run.
            val onPreExecute: (Boolean) -> Unit = { showShimmer(isShow = true) }
            mTradeViewModel.getAccountOpening(
                screenMode = StatusSensitive.MODE_API_SENSITIVE.value,
                onLoading = onPreExecute,
                liveData = mTradeViewModel.mDeeplinkSmartParkAccountLiveData
            )
        }
    }

    internal fun checkToNavigateToSmartParkIntroFromDeeplink(accountStatus: String) {
        when (bundleKeyDeeplinkSmartPark) {
            "deeplink_aop", "deeplink_opt_in_aop" -> {
                // For the AOP keys, navigation is attempted only when the status is neither
                // holder, rejected nor pending.
                if (CommonUtils.isAccountHolder(accountStatus = accountStatus)
                    || CommonUtils.isRejectedAccount(accountStatus = accountStatus)
                    || CommonUtils.isPendingAccount(accountStatus = accountStatus)
                ) {
                    return
                } else {
                    navigateToSmartParkIntroIfEnable()
                }
            }
            "deeplink_appendix_excessfunds" -> {
                // For excess funds, the user must be an account holder with smart park; the intro
                // opens only when the opt-in flag is explicitly false, not when the response is
                // null.
                if (!CommonUtils.isAccountHolder(accountStatus = accountStatus)
                    || !CommonUtils.isAccountHaveSmartPark(accountStatus = accountStatus)
                ) {
                    return
                }
                smartParkViewModel.getSPOptInIndicator { response ->
                    if (response?.optedInSmartPark == false) {
                        navigateToSmartParkIntroIfEnable()
                    }
                }
            }
        }
    }

    private fun navigateToSmartParkIntroIfEnable() {
        // Navigation needs enable to be true; a null response or null flag does nothing.
        smartParkViewModel.getSmartParkEnableStatus(null) { response ->
            if (response?.enable == true) {
                lifecycleScope.launchWhenResumed {
                    findNavController().navigateWithAnim(
                        R.id.toSmartParkIntroduceScreen,
                        bundleOf(bundleKeyDeeplinkSmartPark to true)
                    )
                }
            }
        }
    }
}
