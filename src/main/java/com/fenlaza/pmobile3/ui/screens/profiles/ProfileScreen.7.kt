package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProfileItemType
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.extensions.appendUserId
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.MilestoneModel
import com.fenlaza.pmobile3.model.profileModel.PointValue
import com.fenlaza.pmobile3.model.responseapimodel.phase1.DataUserWall
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.common.showRewardCompletedMission
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {
    fun setViewMilestone(listMilestone: List<MilestoneModel>?) {
        val layoutProfileR2 = mProfileScreenBinding?.layoutProfileR2
        // Milestone visibility applies only to the round 2 layout; round 1 has no milestone views
        // to toggle.
        if (layoutProfileR2 != null && getSettingGeneralApp().isOnRound2Gamification) {
            layoutProfileR2.tvMilestone.visibility =
                if (!listMilestone.isNullOrEmpty()) View.VISIBLE else View.GONE
            layoutProfileR2.cvMilestone.visibility =
                if (!listMilestone.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The adapter is updated whatever the gamification flag is, but a null list leaves its
        // current items in place.
        listMilestone?.let {
            mAdapterMilestone.setList(it)
        }
    }

    fun initViewCoinUser(pointModel: PointValue?) {
        val layoutProfileR2 = mProfileScreenBinding?.layoutProfileR2
        if (layoutProfileR2 != null && getSettingGeneralApp().isOnRound2Gamification) {
            layoutProfileR2.ivIconCoin.loadCircleImage(R.drawable.icon_coin_gif)
            // An empty or missing point value leaves both the stored coins and coinsUserInfo
            // unchanged.
            if (!pointModel?.pointValue.isNullOrEmpty()) {
                PrefUtil.getInstance().putValue(
                    "key_coins_value".appendUserId(),
                    pointModel?.pointValue ?: ""
                )
                mProfileViewModel.coinsUserInfo.value = pointModel?.pointValue
            }
        }
    }

    var mProfileScreenBinding: FragmentProfileScreenBinding? = null
    private var mUserName: String? = null


    /**
     * True only when the user holds an approved account and the flag is set.
     */
    fun digitalAssetsEnable(enable : Boolean) :Boolean{
        return isAccountHolder() && enable
    }


    fun isAccountHolder() : Boolean {
        // The status comparison ignores case. A null status never matches, and an empty account
        // number also makes this false.
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    fun isPendingAccount() : Boolean {
        return mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_PENDING.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    fun initViews() {
        val userWall = mAccountInfoVM.mDataUserWallLiveData.value?.data()
        val dataUserWall: DataUserWall? = userWall?.data
        val equityBalanceModel = mProfileViewModel.mEquityBalanceLiveData.value
        // The name is only resolved once both name sources have been requested
        if (mProfileViewModel.numberCallNameProfile < 2) {
            return
        } else {
            mUserName = getUserName(
                clientNameBalance = equityBalanceModel?.clientName,
                displayName = dataUserWall?.displayName
            )

            // The key carries the user id, so each user keeps a separate stored name; a null name
            // is stored as an empty string.
            PrefUtil.getInstance().putValue("key_user_name".appendUserId(), mUserName ?: "")
            mProfileViewModel.userNameInfo.value = mUserName
            val layoutProfileR1 = mProfileScreenBinding?.layoutProfileR1
            // The open-account prompt lives only in the round 1 layout; round 2 shows it through
            // accountList instead.
            if (layoutProfileR1 != null && !getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR1.tvOpenAccount.isVisible = !isAccountHolder()
            }
        }
    }

    private fun getUserName(clientNameBalance: String?, displayName: String?): String? {
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        // Balance client name wins over everything. Without it, a dummy account shows the guest
        // label even if a display name exists, and an empty display name also falls back to the
        // guest label.
        val userName = if (clientNameBalance.isNullOrEmpty()) {
            when {
                isDummyAccount -> {
                    getString(R.string.guestLabel)
                }

                !displayName.isNullOrEmpty() -> {
                    displayName
                }

                else -> {
                    getString(R.string.guestLabel)
                }
            }
        } else {
            clientNameBalance
        }
        return userName
    }


    private fun navigateToFractionalShareScreen() {
        // The event is sent with empty parameters before navigating, so it fires even if
        // navigation then fails.
        AppsflyerManager.sendEvent(context, "me_fractional_opt_in", hashMapOf())
        findNavController().navigateWithAnim(R.id.toFractionalShareOptInScreen)
    }

    private fun initListener() {
        mProfileScreenBinding?.run {
            btnSetting.setOnClickListener(this@ProfileScreen)
            // Only the layout matching the gamification round gets listeners; the other layout's
            // views stay unwired.
            if (getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR2.run {
                    iclNotificationCentre.root.setOnClickListener(this@ProfileScreen)
                    iclRewards.root.setOnClickListener(this@ProfileScreen)
                    iclPromotions.root.setOnClickListener(this@ProfileScreen)
                    iclTaskCentre.root.setOnClickListener(this@ProfileScreen)
                    accountList.tvOpenAccount.setOnClickListener(this@ProfileScreen)
                    cvSupport.setOnClickListener(this@ProfileScreen)
                    accountList.tvSwitchAccount.setOnClickListener(this@ProfileScreen)
                    circleImageView.setOnClickListener(this@ProfileScreen)
                    tvValueCoin.setOnClickListener(this@ProfileScreen)
                    ivIconCoin.setOnClickListener(this@ProfileScreen)
                    // Quest navigation bypasses setNavigate, so it sends no Marketo action and has
                    // no account-holder check.
                    accountList.tvTitle.setOnClickListener {
                        findNavController().navigateWithAnim(R.id.toQuestsScreen)
                    }
                    tvMilestone.setOnClickListener {
                        context?.showRewardCompletedMission()
                    }
                    iclSmartParkCard.btnCard.setOnClickListener(this@ProfileScreen)
                }
            } else {
                layoutProfileR1.run {
                    iclNotificationCentre.root.setOnClickListener(this@ProfileScreen)
                    iclRewards.root.setOnClickListener(this@ProfileScreen)
                    iclPromotions.root.setOnClickListener(this@ProfileScreen)
                    tvOpenAccount.setOnClickListener(this@ProfileScreen)
                    cvSupport.setOnClickListener(this@ProfileScreen)
                    tvSwitchAccount.setOnClickListener(this@ProfileScreen)
                    circleImageView.setOnClickListener(this@ProfileScreen)
                    tvAccount.setOnClickListener {
                        findNavController().navigateWithAnim(R.id.toQuestsScreen)
                    }

                    iclSmartParkCard.btnCard.setOnClickListener(this@ProfileScreen)
                }
            }
        }
        // All item adapters share one dispatcher, so a ProfileItemType behaves the same from any
        // list.
        mProfileAdapter.callback = { onClickItem(it) }
        mAccountAdapter.callback = { onClickItem(it) }
        mCashAdapter.callback = { onClickItem(it) }
        mToolsAdapter.callback = { onClickItem(it) }
        mFormsAdapter.callback = { onClickItem(it) }
        mActivationsAdapter.callback = { onClickItem(it) }



    }


    private fun onClickItem(it: ProfileItemType) {
        when (it) {
            ProfileItemType.PROFILE_PF -> {
                setNavigate(R.id.toMarketDataScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_PL_AND_HOLDING -> {
                // The tab switch and the portfolio result are both needed: the parent moves to the
                // profile tab, then the activity-level listener is told to open its portfolio
                // section.
                val dashBoardScreen = parentFragment as? DashBoardScreen
                dashBoardScreen?.setCurrentItemWithTabProfile()
                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_GO_TO_TAB_PORTFOLIO", bundleOf()
                )
            }


            ProfileItemType.PROFILE_ACCOUNTS_TRADE_HISTORY -> {
                setNavigate(R.id.transactionHistoryTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_ACCOUNTS_OUTSTANDING -> {
                setNavigate(R.id.outstandingPositionTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_ACCOUNTS_REALIZE_PL -> {
                setNavigate(R.id.realizedPLTabProfile, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_MD5 -> {
                // Passing true skips the account-holder redirect for this destination.
                setNavigate(R.id.md5CfdScreen, isAccountHolder = true)
            }
            ProfileItemType.PROFILE_CASHIER_DESPOSIT -> {
                // CURRENT_SCREEN picks the starting tab of the same deposit screen: 0 deposit, 1
                // withdraw, 2 transfer, 3 payment transaction.
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 0), isAccountHolder())
            }

            ProfileItemType.PROFILE_CASHIER_WITHDRAW -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1), isAccountHolder())
            }

            ProfileItemType.PROFILE_CASHIER_TRANSFER -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 2), isAccountHolder())
            }

            ProfileItemType.PROFILE_COMPLIANCE_ESTATEMENT -> {
                navigateToEstatementScreen()
            }

            ProfileItemType.PROFILE_ACCOUNT_FOREX -> {
                setNavigate(R.id.toFxInvestScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_ACCOUNTS_CFD -> {
                setNavigate(R.id.toCFDActivation, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_CASHIER_BANK_ACCOUNT_INFO -> {
                // Reachable without an approved account, since holder status is forced to true.
                setNavigate(R.id.bankAcInformationScreen, isAccountHolder = true)
            }

            ProfileItemType.PROFILE_CASHIER_PAYMENT_TRANSACTION -> {
                setNavigate(R.id.toDepositTabScreen, bundleOf("CURRENT_SCREEN" to 3), isAccountHolder())
            }

            ProfileItemType.PROFILE_ACCOUNT_OPTION -> {
                setNavigate(R.id.optionActivationScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_COMPLIANCE_FORMS -> {
                setNavigate(R.id.formsScreen, isAccountHolder = isAccountHolder())
            }

            ProfileItemType.PROFILE_MARKETS_PRODUCT_ACCESS -> {
                val bundle = Bundle()
                // mProductAccess must be Parcelable at runtime; the cast throws otherwise.
                bundle.putParcelable(
                    "PRODUCT_ACCESS_KEY",
                    mProfileViewModel.mProductAccess as Parcelable
                )
                setNavigate(R.id.nav_graph_screener, bundle, true)
            }

            ProfileItemType.PROFILE_POEMS -> {
                // No navigation happens here; only the wallet detail is requested.
                digitalAssetWalletViewModel.getDigitalAssetWalletDetailNone(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NONE.value)
            }

            ProfileItemType.PROFILE_POEMS_DIGITAL_TOKEN -> {
                findNavController().navigateWithAnim(R.id.toMeSettingPoemsDigitalToken)
            }

            ProfileItemType.PROFILE_FRACTIONAL_SHARE -> {
                navigateToFractionalShareScreen()
            }

            ProfileItemType.PROFILE_CORPORATE_ACTION ->{
                findNavController().navigateWithAnim(R.id.corporateActionFragment)
            }
            ProfileItemType.PROFILE_FORM_W8BEN ->{
                // W-8BEN and W-9 share one destination, told apart only by IS_W8BEN.
                findNavController().navigateWithAnim(R.id.formSubmit, bundleOf("IS_W8BEN" to true))
            }

            ProfileItemType.PROFILE_FORM_W9 ->{
                findNavController().navigateWithAnim(R.id.formSubmit, bundleOf("IS_W8BEN" to false))
            }

            else -> {

            }
        }
    }

    // Users who are not account holders are sent to the profile tab instead of the destination
    fun setNavigate(
        id: Int,
        bundle: Bundle? = null,
        isAccountHolder: Boolean? = false,
        popupToId: Int? = null
    ) {
        // The Marketo action is sent before the holder check, so it is recorded even when the user
        // is redirected to the profile tab.
        mMarketoViewModel.onHandleSendActionMarketo(id, bundle)
        // Only an explicit false redirects; passing null navigates like true.
        if (isAccountHolder == false) {
            val dashBoardScreen = parentFragment as? DashBoardScreen
            dashBoardScreen?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(id, bundle, popupToId)
        }
    }


}
