package com.fenlaza.pmobile3.ui.screens.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

class DashBoardScreen : BaseFragment() {

    // Wires each view model's events to the matching navigation, result and profile handlers.
    private fun initObserver() {
        mDashBoardViewModel.mCounterOptionsItemModelLiveData.observe(viewLifecycleOwner) {
            navigateOptionDetail(it)
        }
        counterDetailFundsVM.mCounterInformationModelSingleEvent.observe(viewLifecycleOwner) {
            mDashBoardViewModel.mCounterInformationModelLivaData.value = it
        }
        ussoViewModel.statusAccountSingleEvent.observe(viewLifecycleOwner) {
            handleResult(it, false, StatusAccountResultHandler(this))
        }

        ussoViewModel.rdsStatusSingleEvent.observe(viewLifecycleOwner) {
            handleResult(it, false, RdsStatusResultHandler(this))
        }
        mEStatementViewModel.eStatementNavigationEvent.observe(viewLifecycleOwner) { eStatementNavigationPair ->
            eStatementNavigationPair?.second?.let {
                setNavigate(
                    it, bundleOf("EMAIL_ARG" to eStatementNavigationPair.first.email),
                    isAccountHolder()
                )
            }
        }

        mDashBoardViewModel.switchToCommunityLiveData.observe(viewLifecycleOwner) {
            moveToCommunity(it)
        }

        mTradeViewModel.accountOpeningMutableLiveData.observe(viewLifecycleOwner) {
            // The emitted value is unused; any account-opening emission just triggers a fresh
            // market-data enable-status request.
            settingViewModel.getEnableStatusOfMarketData(MarketDataEnableHandler(this))
        }
        mainViewModel.moveToOrderTab.observe(viewLifecycleOwner) { orderTab ->
            if (!orderTab.isNullOrEmpty()) {
                moveOrderByType(orderTab)
                // Resetting to an empty string keeps LiveData from replaying the same tab when the
                // view is recreated and observes again; the guard above skips that empty value.
                mainViewModel.setMoveToOrderTab("")
            }

        }
        mGamificationViewModel.mMamboSignupLiveData.observe(viewLifecycleOwner) { result ->
            handleSuccessResult(result, MamboSignupHandler(this))
        }

        mStreakCheckInViewModel.mStreakCheckInLiveData.observe(viewLifecycleOwner) { result ->
            handleSuccessResult(result, StreakCheckInHandler)
        }
        mStreakCheckInViewModel.mStreakNotificationLiveData.observe(viewLifecycleOwner) { result ->
            handleSuccessResult(result, StreakNotificationHandler(this))
        }

        settingViewModel.homeDisableLiveData.observe(viewLifecycleOwner) {
            handleHomeDisable(it)
        }

        mDashBoardViewModel.naviToScreenLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Only the watch-list setting screen is handled here; any other screen name, or a
                // null event, does nothing.
                if (it.screenName == "WATCH_LIST_SETTING_SCREEN")
                    findNavController().navigateWithAnim(
                        R.id.toSettingDashBoardGraph,
                        it.bundle
                    )
            }
        }
        mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner){
              handleAccountOpening(it)
        }
        settingViewModel.mClientSettingLivaData.observe(viewLifecycleOwner){
            handleClientSetting(it)
        }
        settingViewModel.mCreateMarketoLiveData.observe(viewLifecycleOwner){ model ->
            createAndUpdateProfileMarketo(model)
        }
        settingViewModel.isCallHomeDone().observe(viewLifecycleOwner){
            handleCallHomeDone(it)
        }
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            // Bonds are shown only when `bo.access` is exactly true; a missing `bo` or a null
            // access hides them.
            mainActivity?.setShowBonds(it.bo?.access == true)
        }
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner){
            handleMessageUpdateGroup(it)
        }
        mCommunityViewModel.mNavigationToCommunityLiveData.observe(viewLifecycleOwner){
            handleNavigatorToGroup(it)
        }
        digitalAssetWalletViewModel.digitalAssetsEnableStatusLiveData.observe(viewLifecycleOwner){
            handleResult(it, showLoading = false, handler = DigitalAssetsEnableStatusResultHandler(this))
        }
    }

}
