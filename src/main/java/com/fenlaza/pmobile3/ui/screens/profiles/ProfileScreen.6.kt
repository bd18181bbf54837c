package com.fenlaza.pmobile3.ui.screens.profiles

import android.content.Context
import android.view.View
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.extensions.isAccountSmartPark
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.utils.EncryptUtil

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    private var mProfileScreenBinding: FragmentProfileScreenBinding? = null

    private fun initObserverFeature() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        getMProfileViewModel().mProfileLiveData.observe(viewLifecycleOwner) {
            getMProfileAdapter().setList(it)
        }

        getMProfileViewModel().mAccountListLiveData.observe(viewLifecycleOwner) {
            getMAccountAdapter().setList(it)
        }
        getMProfileViewModel().mCashListLiveData.observe(viewLifecycleOwner) {
            getMCashAdapter().setList(it)
        }
        getMProfileViewModel().mToolsListLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                getMToolsAdapter().setList(it)
            } else {
                // An empty list hides the tools section and does not pass the list to the adapter,
                // which keeps its earlier items.
                mProfileScreenBinding?.layoutProfileR2?.toolsList?.root?.visibility = View.GONE
            }
        }
        getMProfileViewModel().mFormsListLiveData.observe(viewLifecycleOwner) {
            getMFormsAdapter().setList(it)
        }
        getMProfileViewModel().mActivationsListLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                getMActivationsAdapter().setList(it)
            } else {
                // An empty list hides the activations section in the same way as the tools list.
                mProfileScreenBinding?.layoutProfileR2?.activationsList?.root?.visibility =
                    View.GONE
            }
        }

    }

    private fun initObserverSwitchAccount(ct: Context?) {
        getMViewModel().mMeSwitchAccountLiveData.observe(viewLifecycleOwner) {
            handleResultMoreData(
                it,
                success = this.switchAccountHandler(this, ct)
            )
        }
    }

    fun manageSmartParkStatus() {
        getMSmartParkViewModel().getSmartParkEnableStatus {
            // A null status or a disabled flag leaves the Smart Park section as it is.
            if (it?.enable == true) {
                // The opt-in indicator is fetched only for a Smart Park account holder. The
                // annualised value is fetched for everyone once the feature is enabled.
                if (isAccountHolder() && isAccountSmartPark()) {
                    getMSmartParkViewModel().getSPOptInIndicator()
                }
                getMSmartParkViewModel().getReturnAnnualisedValue()
                hideShowSmartPark()
            }
        }
    }

    private fun initObserverAlertCount() {
        getMInboxViewModel().mAlertCountLiveData.observe(viewLifecycleOwner) {
            // This runs on every alert-count emission, so the first count delivered ends the
            // me_tab_screen loading trace.
            FirebasePerformanceManager.stopTracePerformance("[screen_loading]me_tab_screen")
            mProfileScreenBinding?.run {

                if (getSettingGeneralApp().isOnRound2Gamification) {
                    mProfileScreenBinding?.layoutProfileR2?.iclNotificationCentre?.tvTotalNotificationUnread?.visibility =
                        if (it?.isNeedShowBadgeTotal == true) View.VISIBLE else View.GONE
                    context?.let { ct ->
                        mProfileScreenBinding?.layoutProfileR2?.iclNotificationCentre?.tvTotalNotificationUnread
                            ?.text =
                            it.getValueTotalNotifications(ct)
                    }
                    // Round 2 updates only the R2 badge. Returning here keeps the R1 layout
                    // untouched for the same emission.
                    return@run
                }
                mProfileScreenBinding?.layoutProfileR1?.iclNotificationCentre?.cvTotalNotification?.visibility =
                    if (it?.isNeedShowBadgeTotal == true) View.VISIBLE else View.GONE
                context?.let { ct ->
                    mProfileScreenBinding?.layoutProfileR1?.iclNotificationCentre?.tvTotalNotificationUnread
                        ?.text =
                        it.getValueTotalNotifications(ct)
                }
            }
        }
    }

    private fun initObserverAccountList() {

        getMViewModel().mMeAccountListLiveData.observe(viewLifecycleOwner) {
            handleResult(
                it,
                success = this.accountListHandler(this)
            )
        }
    }

    private fun initObserverDigitalAsset() {
        getDigitalAssetWalletViewModel().digitalAssetsEnableStatusLiveData.observe(
            viewLifecycleOwner
        ) {
            this.handleResult(
                it,
                false,
                errorHandler = this.digitalAssetEnableStatusAltHandler(this),
                success = this.digitalAssetEnableStatusHandler(this)
            )
        }

        navigationDigitalAssetModules()
    }

    private fun navigationDigitalAssetModules() {
        getDigitalAssetWalletViewModel().digitalAssetsNoneLiveData.observe(viewLifecycleOwner) {
            handleResult(
                it,
                errorHandler = this.digitalAssetsNoneAltHandler(this),
                success = this.digitalAssetsNoneHandler(this)
            )
        }
    }

    /**
     * Description: saves the switched account's info to the settings and preferences
     * @param authModel recent result auth model
     */
    fun updateSwitchedAccountInfo(authModel: AuthenticateModel?, accountNo: String) {
        // Nothing is saved while the fragment has no context, so a switch made while detached
        // leaves every stored value unchanged.
        context?.apply {
            getMDashBoardViewModel().mOpenAccount.value =
                getMDashBoardViewModel().mListOpenAccounts.value?.firstOrNull {
                    // The account number is matched ignoring case. If the open-account list is not
                    // loaded or has no match, the status becomes an empty string.
                    it.accountNo.equals(accountNo, true)
                }?.accountStatus ?:  ""
            // A null auth model stores false here, and empty strings for the string values below.
            getSettingGeneralApp().p2UserActiveLogin = authModel?.isP2User ?: false
            EncryptUtil.encryptData(this, "ACCOUNT_TYPE_SESSION", authModel?.accountType)
            PrefUtil.getInstance(this).putValue("KEY_ACCOUNT_ID", authModel?.accountID ?: "")
            PrefUser.saveAccountNo(accountNo)
            PrefUtil.getInstance()
                .putValue("KEY_ACCOUNT_NOT_ACCOUNT_NO", authModel?.accountlist.isNullOrEmpty())
            PrefUtil.getInstance().putValue("KEY_LAST_ACCOUNT_NO_LOGIN", accountNo)
            PrefUtil.getInstance().putValue("KEY_HAVE_DEFAULT_ACCOUNT_NO", authModel?.defaultAccountNo ?: "")
            PrefUtil.getInstance().putValue("KEY_ACCOUNT_ACTIVATED", authModel?.accountActivatedFlag ?: "")
            PrefUser.saveUserId(authModel?.userID ?: "")
            PrefUtil.getInstance().putValue("KEY_ACCOUNT_LIST_EMPTY", authModel?.accountlist.isNullOrEmpty())
        }
    }

}
