package com.fenlaza.pmobile3.ui.screens.dashboard

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TypeTabEditBankACInfo
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.settingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashBoardScreen : BaseFragment() {

    // Takes a deep-link screen name and opens the matching "Me" tab destination.
    private fun handleToMeTab(rawData: String, screenName: String) {
        // Only the rewards branches use rawData. A screenName that matches no branch changes
        // nothing.
        if (screenName == AppsFlyerValue.ME_CORPORATEACTION.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_UPCOMING.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_CASHDIVIDENDS.value
        ) {
            deepLinkToCorporateAction(screenName)
        } else if (screenName == AppsFlyerValue.ME_FRACTIONAL_OPT_IN.value) {
            // Waits until this fragment is resumed, then switches to the Me tab before opening the
            // fractional share flow.
            lifecycleScope.launchWhenResumed {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                deeplinkToFractionalShare(screenName)
            }
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM.value) {
            // The Me tab is selected first. The bank account screen then opens only with access;
            // without it, the user stays on the Me tab.
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(R.id.bankAcInformationScreen)
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_OA.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                // "tab_bundle" picks the starting tab. The plain BANK_ACCOUNT_FORM branch passes
                // none.
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.CPF_OA_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SPA.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.CPF_SA_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SRS.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.SRS_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.ME_DEPOSIT_FUND.value) {
            // For meDepositTabScreen, CURRENT_SCREEN is set per link: deposit 0, withdrawal 1,
            // convert currency 2, ENET history 3.
            findNavController().navigateWithAnim(
                resId = R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 0)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_NOTIFICATION_CENTER.value || 
            screenName == AppsFlyerValue.ME_NOTIFICATION_ANNOUNCEMENTS.value
        ) {
            findNavController().navigateWithAnim(R.id.notificationCentreScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_TRANSACTION_HISTORY.value) {
            findNavController().navigateWithAnim(R.id.transactionHistoryTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_ENET_HISTORY.value) {
            findNavController().navigateWithAnim(
                resId = R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 3)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_CONVERT_CURRENCY.value) {
            findNavController().navigateWithAnim(
                resId = R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 2)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_PROMOTION.value) {
            findNavController().navigateWithAnim(R.id.meActivityPromotionScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_WITH_DRAWAL.value) {
            findNavController().navigateWithAnim(
                resId = R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_OUT_STANDING_POSITION.value) {
            findNavController().navigateWithAnim(R.id.outstandingPositionTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_REALISE_PL.value) {
            findNavController().navigateWithAnim(R.id.realizedPLTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_CFD_ACTIVATION.value) {
            findNavController().navigateWithAnim(R.id.CFDActivationScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.FUTURE_FX_TRANSACTION_HISTORY.value) {
            // The future/FX deep links also run only once the fragment is resumed. The market tab
            // is passed as a navigation argument.
            lifecycleScope.launchWhenResumed {
                findNavController().navigateWithAnim(
                    R.id.transactionHistoryTabProfile, bundleOf(
                        "MARKET_TAB_SCREEN" to ProductAccessType.FUTURE_FX
                    )
                )
                // The result is set on the activity's FragmentManager. If no listener for this key
                // is registered yet, the manager keeps the result until one is.
                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_HANDLE_DEEP_LINK_TO_TRANS_HISTORY_FUT_FX", bundleOf()
                )
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.FUTURE_FX_WITHDRAW.value) {
            lifecycleScope.launchWhenResumed {
                findNavController().navigateWithAnim(
                    resId = R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1)
                )
                // FUTURE_FX_WITHDRAW opens the same screen as ME_WITH_DRAWAL (index 1). This
                // separate result key is what tells the two apart.
                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_HANDLE_DEEP_LINK_TO_WITHDRAW_FUT_FX", bundleOf()
                )
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.OPTION_W8BEN.value) {
            // formsScreen reads DEEP_LINK_TARGET to open the W8BEN form directly.
            findNavController().navigateWithAnim(
                R.id.formsScreen, bundleOf(
                    "DEEP_LINK_TARGET" to "DEEP_LINK_TO_W8BEN"
                )
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_REWARDS.value || 
            screenName == AppsFlyerValue.ME_REWARDS_EXPIRED.value || 
            screenName == AppsFlyerValue.ME_REWARDS_REDEEMED.value
        ) {
            // Rewards links choose their destination from the gamification round setting. Both
            // destinations get the same notification model, built from screenName and rawData.
            lifecycleScope.launch {
                clearProgress()
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                if (settingGeneralApp.isOnRound2Gamification()) {
                    findNavController().navigateWithAnim(
                        R.id.toRewardsScreen, bundleOf(
                            "KEY_REWARD_FROM_NOTIFICATION" to mDashBoardViewModel.getNotificationModel(
                                screenName, rawData
                            )
                        )
                    )
                } else {
                    findNavController().navigateWithAnim(
                        R.id.toMyRewardScreen, bundleOf(
                            "KEY_REWARD_FROM_NOTIFICATION" to mDashBoardViewModel.getNotificationModel(
                                screenName, rawData
                            )
                        )
                    )
                }
            }
        } else if (screenName == AppsFlyerValue.ME_QUIZ.value) {
            // The quiz is opened through the parent fragment's NavController, after a 500 ms
            // delay. If there is no parent fragment, nothing is navigated and the quest data is
            // not cleared.
            lifecycleScope.launch {
                delay(500)
                clearProgress()
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                parentFragment?.findNavController()?.apply {
                    // Opening the task centre first puts the quiz above it on the back stack.
                    navigate(R.id.taskCentreScreen)
                    navigateWithAnim(
                        R.id.toQuizScreen, bundleOf(
                            "KEY_QUEST_TASK_ID" to mAppsflyerViewModel.questTaskId,
                            "KEY_QUEST_TASK_TITLE" to mAppsflyerViewModel.questTaskTitle,
                        )
                    )
                    // The quest id and title are already copied into the bundle above, so clearing
                    // them here does not affect the quiz arguments.
                    mAppsflyerViewModel.onClearData()
                }
            }
        } else if (screenName == AppsFlyerValue.ME.value) {
            // A bare Me link only switches the tab.
            clearProgress()
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_ESTATEMENTS.value) {
            clearProgress()
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            // E-statements open after the Me tab is selected.
            gotoEStatements()
        }
    }

    companion object {
        /**
         * Label for the Me tab.
         */
        const val ME = "Me"
    }
}
