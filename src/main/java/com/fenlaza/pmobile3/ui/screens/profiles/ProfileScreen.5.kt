package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    /**
     * All observers are bound to viewLifecycleOwner, so this must run after the view exists.
     */
    private fun initObserver() {

        getMEStatementViewModel().eStatementNavigationEvent.observe(viewLifecycleOwner) {
            // Navigation happens only when the event carries a code. The email from the pair's
            // first value is passed under EMAIL_ARG.
            it?.second?.let { code ->
                setNavigate(
                    code,
                    bundleOf("EMAIL_ARG" to it.first.email),
                    isAccountHolder())
            }
        }

        // Everything inside this block is registered only when the fragment has a context. With no
        // context, none of these observers are added, but the observers below the block still are.
        context?.let { ct ->

            // Switch account
            initObserverSwitchAccount(ct)

            // Alert count
            initObserverAlertCount()

            // Display equity balance
            getMProfileViewModel().mEquityBalanceLiveData.observe(viewLifecycleOwner) { result ->
                getMProfileViewModel().plusNumberCallNameProfile()
                // The equity balance value itself is unused. Every emission counts the call and
                // rebuilds the views.
                initViews()
            }

            // User wall data
            getMAccountInfoVM().mDataUserWallLiveData.observe(viewLifecycleOwner) { resource ->
                getMProfileViewModel().plusNumberCallNameProfile()
                // Both the equity balance and user wall results bump the same counter via
                // plusNumberCallNameProfile.
                handleSuccessResult(resource, userWallSuccessHandler(this@ProfileScreen))
            }

            // Account list
            initObserverAccountList()

            // Features
            initObserverFeature()

            // Smart Park
            getMSmartParkViewModel().mOptInSmartParkLiveData.observe(viewLifecycleOwner) { resource ->
                handleResult(resource, showSuccess = false, showLoading = true, handle = smartParkOptInHandler(this@ProfileScreen))
            }
            getMSmartParkViewModel().mReturnAnnualisedValueLiveData.observe(viewLifecycleOwner) { resource ->
                handleResult(resource, showSuccess = false, showLoading = true, handle = annualisedValueHandler(this@ProfileScreen))
            }

            // Language
            getMSettingViewModel().mLanguageLiveData.observe(viewLifecycleOwner) {
                getMProfileViewModel().getProfileItem(
                    context = ct,
                    accountHolder = isAccountHolder(),
                    isRound2Gamification = getSettingGeneralApp().isOnRound2Gamification()
                )
            }

            // Digital Asset
            getMProfileViewModel().digitalAssetsEnable.observe(viewLifecycleOwner) {
                // A false emission leaves the current profile items unchanged.
                if (it) {
                    getMProfileViewModel().initProfileItem(
                        context = ct,
                        accountHolder = isAccountHolder(),
                        isRound2Gamification = getSettingGeneralApp().isOnRound2Gamification()
                    )
                }
            }
        }

        // User Coin Amount
        getMGamificationViewModel().mCoinUserLiveData.observe(viewLifecycleOwner) { resource ->
            handleSuccessResult(resource, userCoinHandler(this@ProfileScreen))
        }

        // Task Center
        getMGamificationViewModel().mCenterHintLiveData.observe(viewLifecycleOwner) { resource ->
            handleSuccessResult(resource, taskCentreHintHandler(this@ProfileScreen))
        }

        // Milestone
        getMGamificationViewModel().mMilestoneLiveData.observe(viewLifecycleOwner) { resource ->
            handleSuccessResult(resource, milestoneHandler(this@ProfileScreen))
        }

        // Check-in
        getMStreakCheckInViewModel().mStreakCheckInLiveData.observe(viewLifecycleOwner) { resource ->
            handleSuccessResult(resource, streakCheckInHandler())
        }
        getMStreakCheckInViewModel().mStreakNotificationLiveData.observe(viewLifecycleOwner) { resource ->
            handleSuccessResult(resource, streakNotificationHandler(this@ProfileScreen))
        }

        // Digital Asset
        initObserverDigitalAsset()
    }
}
