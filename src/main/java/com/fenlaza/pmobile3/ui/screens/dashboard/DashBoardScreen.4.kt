package com.fenlaza.pmobile3.ui.screens.dashboard

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.formatUnderlinedInCounterID
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Dashboard host whose tabs live in pagerDashBoard. mListFragment holds one fragment per tab at
 * the index given by DashBoardMenuPortal.position.
 */
class DashBoardScreen : BaseFragment() {

    companion object {
        const val WATCHLIST = "Watchlist"
        const val TRADE = "Trade"
        const val ME = "Me"
    }

    /**
     * Null while the fragment has no view, and only this class can assign it. Delayed code must
     * read it again when it runs, not capture it earlier.
     */
    var binding: FragmentDashBoardScreenBinding? = null
        private set

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The
     * deep-link branches that index it need it filled before they run.
     */
    private lateinit var mListFragment: ArrayList<BaseFragment>

    /**
     * Each robo deep-link branch sets this to true just before the pager moves to the trade tab.
     */
    private var navigateToTradeTab = false

    // Routes an AppsFlyer deep link screen name to the matching tab, screen or navigation action.
    private fun onNavigatorWithAppsflyer(
        screenName: String,
        rawData: String?
    ) {
        // Any progress indicator is cleared before routing, for every screen name, including the
        // early-return path.
        clearProgress()
        Timber.tag("APPSFLYER").d("onNavigatorWithAppsflyer: $screenName && $rawData")
        // The view model receives every deep link before any branch runs, whether a branch matches
        // it or not.
        mAppsflyerViewModel.onReceiveData(screenName, rawData)

        // Deep links that belong outside the dashboard only switch to the watchlist tab and then
        // return at once. This path therefore skips handleDeepLinkOver, and the two deep-link
        // argument keys removed at the end stay in arguments.
        if (isDeepLinkOutSideDashBoard(screenName)) {
            toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
            return
        } else {
            if (screenName == AppsFlyerValue.MARKET_ST_JP.value
                || screenName == AppsFlyerValue.MARKET_UT.value
                || screenName == AppsFlyerValue.MARKET_ST_US_ASIAN_HOURS.value
                || screenName == AppsFlyerValue.MARKET_CALENDAR.value
                || screenName == AppsFlyerValue.MARKET_STOCK_SG.value
                || screenName == AppsFlyerValue.MARKET_STOCK_US.value
                || screenName == AppsFlyerValue.MARKET_STOCK_MY.value
                || screenName == AppsFlyerValue.MARKET_STOCK_HK.value
                || screenName == AppsFlyerValue.MARKET_STOCK_CN.value
                || screenName == AppsFlyerValue.MARKET_STOCK_ID.value
                || screenName == AppsFlyerValue.MARKET_STOCK_TH.value
                || screenName == AppsFlyerValue.MARKET_STOCK_AU.value
                || screenName == AppsFlyerValue.MARKET_BONDS_POPULAR_QUOTES.value
                || screenName == AppsFlyerValue.MARKET_BONDS_POPULAR_ARTICLES.value
                || screenName == AppsFlyerValue.MARKET_NEW.value
                || screenName == AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value
            ) {
                // launchWhenResumed holds the block until the fragment is resumed and suspends it
                // while the lifecycle is below resumed. The block is cancelled on destroy, so a
                // link that arrives while paused is applied on return. The market tab is switched
                // before the result is sent.
                lifecycleScope.launchWhenResumed {
                    toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
                    // The result goes to the activity's supportFragmentManager, so the listener
                    // for this key must be registered on that manager. If no listener is
                    // registered yet, FragmentManager keeps the latest bundle for the key and
                    // delivers it once one registers. When the fragment has no activity, the safe
                    // calls send nothing.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "KEY_HANDLE_DEEP_LINK",
                        bundleOf(
                            "KEY_HANDLE_DEEP_LINK_SCREEN_NAME" to screenName,
                            "KEY_HANDLE_DEEP_LINK_RAW_DATA" to rawData,
                            "FRACTIONAL_SHARE_OPT_IN" to PrefUser.getAccountNo().isNotNullOrEmpty()
                        )
                    )
                    // The fractional opt-in link is also delivered through the result above. This
                    // extra call runs after the result, inside the same resumed block.
                    if (screenName == AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value) {
                        deeplinkToFractionalShare(screenName)
                    }


                }

            } else
                if (screenName == AppsFlyerValue.TRADE.value
                    || screenName == AppsFlyerValue.TRADE_GAOP.value
                    || screenName == AppsFlyerValue.TRADE_STOCK.value
                    || screenName == AppsFlyerValue.TRADE_BONDS.value
                    || screenName == AppsFlyerValue.FUTURE_FX_DASHBOARD.value
                    || screenName == AppsFlyerValue.TRADE_UT.value
                    || screenName == AppsFlyerValue.TRADE_SBP.value
                    || screenName == AppsFlyerValue.TRADE_UT_SBP.value
                ) {


                    handleToTradeTab(screenName)
                } else


                    if (screenName == AppsFlyerValue.COMMUNITY_FOLLOW.value
                        || screenName == AppsFlyerValue.COMMUNITY_IDEA.value
                        || screenName == AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value
                        || screenName == AppsFlyerValue.COMMUNITY_POST_DETAIL.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_SEMINAR.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_ARTICLES.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_GUIDES.value
                        || screenName == AppsFlyerValue.COMMUNITY_GROUP_TAB.value
                        || screenName == AppsFlyerValue.COMMUNITY_IDEAS_DAILYMORNINGNOTE.value
                    ) {
                        // Community links pass rawData ahead of screenName, the reverse of the
                        // argument order used for counter details.
                        handleToCommunityTab(rawData, screenName)
                    } else

                        if (screenName == AppsFlyerValue.ME_DEPOSIT_FUND.value
                            || screenName == AppsFlyerValue.ME_NOTIFICATION_CENTER.value
                            || screenName == AppsFlyerValue.ME_TRANSACTION_HISTORY.value
                            || screenName == AppsFlyerValue.ME_ENET_HISTORY.value
                            || screenName == AppsFlyerValue.ME_CONVERT_CURRENCY.value
                            || screenName == AppsFlyerValue.ME_PROMOTION.value
                            || screenName == AppsFlyerValue.ME_WITH_DRAWAL.value
                            || screenName == AppsFlyerValue.ME_OUT_STANDING_POSITION.value
                            || screenName == AppsFlyerValue.ME_REALISE_PL.value
                            || screenName == AppsFlyerValue.ME_CFD_ACTIVATION.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_OA.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SPA.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SRS.value
                            || screenName == AppsFlyerValue.FUTURE_FX_TRANSACTION_HISTORY.value
                            || screenName == AppsFlyerValue.FUTURE_FX_WITHDRAW.value
                            || screenName == AppsFlyerValue.OPTION_W8BEN.value
                            || screenName == AppsFlyerValue.ME_REWARDS.value
                            || screenName == AppsFlyerValue.ME_REWARDS_EXPIRED.value
                            || screenName == AppsFlyerValue.ME_REWARDS_REDEEMED.value
                            || screenName == AppsFlyerValue.ME_QUIZ.value
                            || screenName == AppsFlyerValue.ME.value
                            || screenName == AppsFlyerValue.ME_ESTATEMENTS.value
                            || screenName == AppsFlyerValue.ME_NOTIFICATION_ANNOUNCEMENTS.value
                            || screenName == AppsFlyerValue.ME_FRACTIONAL_OPT_IN.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_UPCOMING.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_CASHDIVIDENDS.value

                        ) {
                            handleToMeTab(rawData, screenName)
                        } else
                            if (
                                screenName == AppsFlyerValue.FUTURE_FX_TRADE.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_QUOTES.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_NEWS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_STOCK_ANALYTICS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_OVERVIEW.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DETAILS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_PERFORMANCE.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DIVIDEND.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DOCUMENTS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_CHARGES.value
                            ) {
                                // rawData may be null here; it is handed on unchecked.
                                goToCounterDetail(rawData, screenName)

                            } else if (screenName == AppsFlyerValue.TRADE_ROBO_HOLDINGS.value) {
                                // With inclusive = false, every destination stacked above
                                // dashBoardScreen is popped but the dashboard itself stays. This
                                // puts the pager back on screen before the tab switch below.
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                // The body runs only after a 500 ms wait, and the view may be gone
                                // by then. Binding is read again inside the coroutine, so a null
                                // binding drops this deep link with nothing posted. The coroutine
                                // belongs to lifecycleScope, so it is cancelled if the fragment is
                                // destroyed during the wait.
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        // postValue hands the model to the main thread
                                        // asynchronously. Order inside the block: the deep link is
                                        // queued first, then navigateToTradeTab is set, then the
                                        // page change waits for the next pre-draw.
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_ROBO_HOLDINGS.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        // doOnPreDraw runs its action once, just before the pager
                                        // is next drawn and after it has been laid out. This keeps
                                        // the currentItem change from landing on a pager that is
                                        // not yet measured.
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else if (screenName == AppsFlyerValue.TRADE_ROBO_DEPOSITS.value) {
                                // This branch and the four robo branches below repeat the holdings
                                // sequence exactly: pop to the dashboard, wait, post a ROBO
                                // DeepLinkModel, set the flag, switch to the trade page. Only the
                                // constant passed to DeepLinkModel differs, and it always equals
                                // screenName in its own branch.
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_ROBO_DEPOSITS.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else if (screenName == AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO.value) {
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else

                                if (screenName == AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO_SIGUP.value) {
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO_SIGUP.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                } else if (screenName == AppsFlyerValue.ROBO_AOP_DEPOSIT.value) {
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.ROBO_AOP_DEPOSIT.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                } else if (screenName == AppsFlyerValue.ROBO_SRS_DOWNLOAD.value) {
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.ROBO_SRS_DOWNLOAD.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                }
                                else if (screenName == AppsFlyerValue.WATCHLIST.value) {
                                    clearProgress()
                                    toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)

                                } else
                                    if (screenName == AppsFlyerValue.TRADE_RSP_SBP_MYINVESTMENT.value) {
                                        // mListFragment is indexed by DashBoardMenuPortal
                                        // position, the same index the pager uses. The as? cast
                                        // turns the tab selection into a no-op if that slot holds
                                        // another fragment type, while toNavigationMenu still
                                        // switches the tab.
                                        clearProgress()
                                        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                            ProductAccessType.RSP_SBP_UNIT_TRUST, subTabPosition = 0, screenName = screenName
                                        )
                                    } else
                                        if (screenName == AppsFlyerValue.TRADE_RSP_SBP_INVESTMENT_INSTRUCTIONS.value) {
                                            // This branch and the next two pass 0 as the second
                                            // argument and 0, 1 and 2 as the third. The amend-plan
                                            // branch below passes neither index and takes the
                                            // defaults.
                                            clearProgress()
                                            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 0, screenName = screenName
                                            )
                                        } else
                                            if (screenName == AppsFlyerValue.TRADE_RSP_SBP_TRANSACTION_HISTORY.value) {
                                                clearProgress()
                                                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                    ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 1, screenName = screenName
                                                )
                                            } else
                                                if (screenName == AppsFlyerValue.TRADE_RSP_SBP_HOLDINGS.value) {
                                                    clearProgress()
                                                    toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                    (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                        ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 2, screenName = screenName
                                                    )
                                                } else
                                                    if (screenName == AppsFlyerValue.TRADE_RSP_SBP_AMENDPLAN.value) {
                                                        clearProgress()
                                                        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                            ProductAccessType.RSP_SBP_UNIT_TRUST, screenName = screenName
                                                        )
                                                    } else

                                                        if (screenName == AppsFlyerValue.SMARTPARK_APPENDIX_EXCESSFUNDS.value
                                                            || screenName == AppsFlyerValue.SMARTPARK_OPTIN_AOP.value
                                                            || screenName == AppsFlyerValue.SMARTPARK_AOP.value
                                                        ) {
                                                            handleDeeplinkToSmartParkIntro(screenName)

                                                        } else

                                                            if (screenName == AppsFlyerValue.DIGITAL_ASSET_MAIN.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_NFT_DROP.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_MAIN_NFT.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_FAQ.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_ADDRESS_QR_CODE.value
                                                            ) {
                                                                handleDeeplinkToDigitalAsset()
                                                            } else

                                                                if (screenName == AppsFlyerValue.ME_TASK_CENTER.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_QUEST_LIST.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_QUEST_DETAIL.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_COIN_HISTORY.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_TC.value
                                                                ) {
                                                                    // Here the ME tab is selected before the task centre
                                                                    // is pushed, the reverse of the option branches
                                                                    // below. rawData is put in the bundle as it is,
                                                                    // including when it is null.
                                                                    toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                    findNavController().navigateWithAnim(
                                                                        R.id.toTaskCentreScreen, bundleOf(
                                                                            "KEY_SCREEN_NAME" to screenName,
                                                                            "KEY_RAWDATA" to rawData
                                                                        )
                                                                    )

                                                                } else
                                                                    if (screenName == AppsFlyerValue.OPTION_DASHBOARD.value) {
                                                                        // Unlike the other trade-tab branches, the options
                                                                        // product is selected before toNavigationMenu is
                                                                        // called. Both steps wait until the fragment is
                                                                        // resumed.
                                                                        lifecycleScope.launchWhenResumed {
                                                                            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                ProductAccessType.OPTIONS
                                                                            )
                                                                            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                                        }

                                                                    }
                                                                    else


                                                                        if (screenName == AppsFlyerValue.OPTION_ACTIVATION.value) {
                                                                            // The activation screen is pushed first, and then
                                                                            // the ME tab is selected on the dashboard beneath
                                                                            // it.
                                                                            findNavController().navigateWithAnim(R.id.optionActivationScreen)
                                                                            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                        } else
                                                                            if (screenName == AppsFlyerValue.OPTION_FORMS.value) {
                                                                                findNavController().navigateWithAnim(R.id.formsScreen)
                                                                                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                            } else if (screenName == AppsFlyerValue.OPTION_RWS.value) {
                                                                                // This uses the same forms destination as
                                                                                // OPTION_FORMS, with DEEP_LINK_TARGET in the bundle
                                                                                // marking the RWS variant.
                                                                                findNavController().navigateWithAnim(
                                                                                    R.id.formsScreen, bundleOf(
                                                                                        "DEEP_LINK_TARGET" to "DEEP_LINK_TO_RWS",
                                                                                    )
                                                                                )
                                                                                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                            } else

                                                                                if (screenName == AppsFlyerValue.OPTION_ORDER_TAB.value
                                                                                    || screenName == AppsFlyerValue.OPTION_POSITION.value
                                                                                    || screenName == AppsFlyerValue.OPTION_ORDER_DETAIL.value
                                                                                ) {
                                                                                    // Both rawData and screenName are forwarded, so the
                                                                                    // options tab receives the payload as well as the
                                                                                    // requested sub-screen.
                                                                                    clearProgress()
                                                                                    toNavigationMenu(
                                                                                        DashBoardMenuPortal.TRADE_SCREEN
                                                                                    )
                                                                                    (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                        ProductAccessType.OPTIONS, rawData = rawData, screenName = screenName
                                                                                    )
                                                                                } else
                                                                                    if (screenName == AppsFlyerValue.OPTION_COUNTER_OVERVIEW.value) {
                                                                                        if (rawData != null) {
                                                                                            // JSONObject throws JSONException when rawData is
                                                                                            // not a JSON object, and nothing in this method
                                                                                            // catches it. A null rawData skips the branch
                                                                                            // entirely without navigating anywhere.
                                                                                            val rawDataJson =
                                                                                                JSONObject(rawData)
                                                                                            val counterId =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.COUNTER_ID.value
                                                                                                )
                                                                                                    .formatUnderlinedInCounterID()

                                                                                            // A missing contract code, contract type or counter
                                                                                            // ID returns from the whole method, not just this
                                                                                            // branch. The view-model calls, handleDeepLinkOver
                                                                                            // and the argument cleanup are all skipped in that
                                                                                            // case.
                                                                                            val contractCode =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.CONTRACT_CODE.value
                                                                                                ) ?: return
                                                                                            val contractType =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.CONTRACT_TYPE.value
                                                                                                ) ?: return

                                                                                            mDashBoardViewModel.setDataAFCounterOptionItemModel(
                                                                                                contractCode,
                                                                                                counterId
                                                                                                    ?: return,
                                                                                                contractType
                                                                                            )

                                                                                            // The RDS status request is started before the
                                                                                            // counter info load. If the load invokes its
                                                                                            // trailing callback, the screen goes back through
                                                                                            // onBackPressed.
                                                                                            ussoViewModel.getRDSStatus()
                                                                                            counterDetailFundsVM.getCounterInfoCounterDetail(
                                                                                                requireContext(),
                                                                                                counterId, 2, isOption = true
                                                                                            ) {
                                                                                                onBackPressed()
                                                                                            }

                                                                                        }
                                                                                    } else if (screenName == AppsFlyerValue.OPTION_COUNTER_LIST.value) {
                                                                                        // This follows the same route as the counter-detail
                                                                                        // links. It passes the OPTION_COUNTER_LIST constant,
                                                                                        // which equals screenName in this branch.
                                                                                        goToCounterDetail(
                                                                                            rawData,
                                                                                            AppsFlyerValue.OPTION_COUNTER_LIST.value
                                                                                        )
                                                                                    } else if (screenName == AppsFlyerValue.OPTION_POSITION.value) {
                                                                                        clearProgress()
                                                                                        toNavigationMenu(
                                                                                            DashBoardMenuPortal.TRADE_SCREEN
                                                                                        )

                                                                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                            ProductAccessType.OPTIONS, screenName = screenName
                                                                                        )
                                                                                    } else
                                                                                        if (screenName == AppsFlyerValue.ME_SCREENER_POEMS_SCREENER.value
                                                                                            || screenName == AppsFlyerValue.ME_SCREENER_MY_SCREENER.value
                                                                                            || screenName == AppsFlyerValue.ME_SCREENER_CREATE.value
                                                                                        ) {
                                                                                            handleDeepLinkToScreener(
                                                                                                screenName
                                                                                            )
                                                                                        } else
                                                                                            if (screenName == AppsFlyerValue.ADS_LANDING_PAGE.value) {
                                                                                                onHandePromoLandingPage(
                                                                                                    rawData
                                                                                                )
                                                                                            }

        }

        // This runs synchronously right after the chosen branch returns. It therefore executes
        // before any work deferred by launchWhenResumed or by the 500 ms coroutines in the robo
        // branches. A screen name that matches no branch also reaches this line and the argument
        // cleanup below.
        handleDeepLinkOver(screenName)

        // Once both keys are removed, later reads of arguments no longer find this deep link. The
        // early returns above bypass this cleanup.
        arguments?.remove("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY")
        arguments?.remove("RAW_DATA_TO_DEEP_LINK_RESULT_KEY")
    }

}
