package com.fenlaza.pmobile3.ui.screens.dashboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.ProfileScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen

class DashBoardScreen : BaseFragment() {

    lateinit var mListFragment: ArrayList<BaseFragment>

    private var bundleKeyDeeplinkSmartPark: String? = null

    private fun onHandePromoLandingPage(rawData: String) {
        val cTADeeplink = mAppsflyerViewModel.cTADeepLink
        // A CTA deep link takes priority over the promo landing page, which is shown only when
        // there is no CTA link and no error link is flagged.
        if (cTADeeplink.isNotNullOrEmpty()) {
            mainActivity?.navigateLink(cTADeeplink)
        } else if (!mAppsflyerViewModel.errorLink) {
            mainActivity?.onShowPromoLandingPage(rawData)
        }
        // Data is cleared on every path, including when an error link means nothing is shown.
        mAppsflyerViewModel.onClearData()
    }

    fun onClickMarketTopItem(counterID: String, articleIndex: Int? = null, articleId: String? = null) {
        // A missing preference counts as true, so the first interaction goes to the
        // acknowledgement screen, where the article index and id are not passed.
        when (PrefUtil.getInstance(requireContext()).getValue("KEY_BOND_FIRST_INTERACTIVE", true)) {
            true -> navigateToAcknowledgement(counterID)
            else -> navigateToCounterDetailBond(counterID, articleIndex, articleId)
        }
    }

    private fun navigateToAcknowledgement(counterId: String?) {
        findNavController().navigateWithAnim(
            R.id.toAcknowledgement,
            bundleOf("COUNTER_ID" to counterId)
        )
    }

    private fun navigateToCounterDetailBond(
        counterId: String,
        category: Int? = null,
        articleID: String? = null
    ) {
        findNavController().navigateWithAnim(
            R.id.moveToCounterDetailScreenBonds,
            bundleOf(
                "COUNTER_DETAIL_ID_ARG" to counterId,
                "APPSFLYER_DEEP_LINK_TAB_SELECTED" to category,
                "APPSFLYER_DEEP_LINK_ARTICLE_ID" to articleID
            )
        )
    }

    private fun handleDeepLinkOver(screenName: String) {
        if (screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_HK.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_US.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_US_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_MY.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_MY_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_TH.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_TH_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_MYSUBSCRIPTIONS.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_SG.value
        ) {
            // Market data subscription deep links all open the market data flow
            handleDeepLinkToMarketData(screenName)
        }
    }

    private fun handleDeepLinkToMarketData(screenName: String) {
        // This waits until the fragment is resumed, then skips silently if it is no longer
        // attached to a context.
        lifecycleScope.launchWhenResumed {
            context?.let {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)

                // Account holders get the link forwarded to the profile tab now. Others only have
                // the screen name stored in marketDataScreenName.
                if (isAccountHolder()) {
                    (mListFragment[DashBoardMenuPortal.ME_SCREEN.position] as? ProfileScreen)?.onHandleMarketDataDeeplink(
                        screenName
                    )
                } else {
                    marketDataScreenName = screenName
                }
            }
        }
    }

    private fun handleDeepLinkToScreener(screenName: String) {
        lifecycleScope.launchWhenResumed {
            context?.let {
                profileViewModel.getEnableStatusScreener(it) {
                    // The menu switch happens only inside the screener status callback.
                    toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                }
            }
        }
    }

    //region handle option screener
    private fun navigateOptionDetail(data: CounterOptionsItemModel) {
        val bundle = bundleOf(
            "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE" to data,
            "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE" to data.counterName
        )
        findNavController().navigateWithAnim(R.id.positionOptionDetail, bundle)
    }
    //endregion

    private fun gotoEStatements() {
        context?.let {
            mEStatementViewModel.getEStatementOptStatus(
                it,
                callbackUnit = { status ->
                    mEStatementViewModel.setEstatementNavigation(status)
                },
                categoryGetToken = false
            )
        }
    }

    /**
     * The status match ignores case, and an empty stored account number still means not a holder.
     */
    fun isAccountHolder(): Boolean =
        mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()

    private fun setNavigate(id: Int, bundle: Bundle? = null, isAccountHolder: Boolean? = false) {
        // Only an explicit false switches to the profile tab, so a null argument navigates as if
        // the user were an account holder.
        if (isAccountHolder == false) {
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(id, bundle)
        }
    }

    private fun handleDeeplinkToSmartParkIntro(screenName: String? = null) {
        // An unrecognised screen name keeps the previously selected key
        when (screenName) {
            AppsFlyerValue.SMARTPARK_APPENDIX_EXCESSFUNDS.value -> bundleKeyDeeplinkSmartPark = "deeplink_appendix_excessfunds"
            AppsFlyerValue.SMARTPARK_OPTIN_AOP.value -> bundleKeyDeeplinkSmartPark = "deeplink_opt_in_aop"
            AppsFlyerValue.SMARTPARK_AOP.value -> bundleKeyDeeplinkSmartPark = "deeplink_aop"
        }

        // The trade tab is selected before the key is forwarded. If the fragment at that position
        // is not a CheckAccountTradeScreen, the cast yields null and the key is dropped.
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.handleDeeplinkToSmartParkIntro(
            bundleKeyDeeplinkSmartPark
        )
    }

    private fun handleDeeplinkToDigitalAsset() {
        mTradeViewModel.accountOpeningMutableLiveData.observe(viewLifecycleOwner) { trading ->
            val accountStatus = trading?.accounts?.firstOrNull()?.accountStatus.orEmpty()
            if (accountStatus.equals(PageTradeStatus.STATUS_APPROVAL.status, true)) {
                lifecycleScope.launchWhenResumed { toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN) }
            } else {
                lifecycleScope.launchWhenResumed { setCurrentItemWithTabProfile() }
            }
        }
    }

    private fun hasFragmentManager(): Boolean {
        var hasManager = false
        try {
            // Reading parentFragmentManager throws IllegalStateException when the fragment has no
            // manager. The catch turns that into false.
            parentFragmentManager
            hasManager = true
        } catch (e: IllegalStateException) {
        }
        return hasManager
    }
}
