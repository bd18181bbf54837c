package com.fenlaza.pmobile3.ui.screens.profiles

import android.app.Dialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ProfileItemAdapter
import com.fenlaza.pmobile3.constant.ProfileItemType
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.BottomSwitchAccountModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.common.DialogQuestMilestonesDetail
import com.fenlaza.pmobile3.ui.common.DialogSwitchAccount
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import kotlin.jvm.JvmStatic

/**
 * Profile tab of the dashboard. It drives either the Round 2 (layoutProfileR2) or the Round 1
 * (layoutProfileR1) layout, depending on isOnRound2Gamification.
 */
class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {
    companion object {
        @JvmStatic
        fun newInstance() = ProfileScreen()
    }

    /**
     * This is the latest holder bound for the FRACTIONAL_OPT_IN item, and the count goes up on
     * every bind of it, rebinds included.
     */
    private var fractionalShareHolder: ProfileItemAdapter.ProfileItemViewHolder? = null
    private var fractionalShareHolderBoundCount = 0

    private var mProfileScreenBinding: FragmentProfileScreenBinding? = null
    private var mDialog: DialogQuestMilestonesDetail? = null
    private var dialogGlobal: Dialog? = null
    private var mUserAvatar: String? = null

    override fun onClick(v: View?) {
        super.onClick(v)
        this.mProfileScreenBinding?.run {
            val curContext = this@ProfileScreen
            // The flag is read on each click, so it is matched against the views of the layout
            // currently in use.
            if (curContext.getSettingGeneralApp().isOnRound2Gamification) {
                when (v) {
                    this.layoutProfileR2.iclNotificationCentre.root -> {
                        setNavigate(R.id.toNotificationCentreScreen, hide = true)
                    }

                    layoutProfileR2.iclRewards.root -> {
                        findNavController().navigateWithAnim(R.id.toRewardsScreen, null)
                    }

                    layoutProfileR2.iclPromotions.root -> {
                        findNavController().navigateWithAnim(R.id.toActivityPromotionScreen)
                    }

                    layoutProfileR2.iclTaskCentre.root -> {
                        findNavController().navigateWithAnim(
                            R.id.toTaskCentreScreen, bundleOf(
                                "NAME_USER" to layoutProfileR2.tvUserName.text,
                                "IMAGE_AVATAR" to mUserAvatar,
                                "TOTAL_COINS" to layoutProfileR2.tvValueCoin.text
                            )
                        )
                    }

                    layoutProfileR2.accountList.tvSwitchAccount -> {
                        // The button stays disabled while the dialog is up, so repeated taps
                        // cannot open a second one. onDismissDialog enables it again.
                        v?.isEnabled = false
                        showDialogSwitchAccount()
                    }

                    layoutProfileR2.cvSupport -> {
                        findNavController().navigateWithAnim(R.id.toHelpScreen)
                    }

                    layoutProfileR2.circleImageView -> {
                        findNavController().navigateWithAnim(R.id.toAccountInfoScreen)
                    }

                    layoutProfileR2.accountList.tvOpenAccount -> {
                        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
                    }

                    // The coin value text and the coin icon both open the coin history.
                    layoutProfileR2.tvValueCoin -> {
                        toCoinHistoryScreen()
                    }

                    layoutProfileR2.ivIconCoin -> {
                        toCoinHistoryScreen()
                    }

                    layoutProfileR2.iclSmartParkCard.btnCard -> {
                        clickSmartPark()
                    }
                }
            } else {
                when (v) {
                    this.layoutProfileR1.iclNotificationCentre.root -> {
                        setNavigate(R.id.toNotificationCentreScreen, hide = true)
                    }

                    layoutProfileR1.iclRewards.root -> {
                        findNavController().navigateWithAnim(R.id.toMyRewardScreen, null)
                    }

                    layoutProfileR1.iclPromotions.root -> {
                        findNavController().navigateWithAnim(R.id.toActivityPromotionScreen)
                    }

                    layoutProfileR1.tvSwitchAccount -> {
                        // This is the same guard against a double open as in the Round 2 layout.
                        v?.isEnabled = false
                        showDialogSwitchAccount()
                    }

                    layoutProfileR1.cvSupport -> {
                        findNavController().navigateWithAnim(R.id.toHelpScreen)
                    }

                    layoutProfileR1.circleImageView -> {
                        findNavController().navigateWithAnim(R.id.toAccountInfoScreen)
                    }

                    layoutProfileR1.tvOpenAccount -> {
                        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
                    }

                    layoutProfileR1.iclSmartParkCard.btnCard -> {
                        clickSmartPark()
                    }
                }
            }
            // The settings button is handled in both modes.
            when (v) {
                btnSetting -> {
                    findNavController().navigateWithAnim(R.id.toMeSettingCommonScreen)
                }
            }
        }
    }

    /**
     * The result goes through the activity's fragment manager with an empty bundle, so any
     * listener on that key hears it before the tab switch.
     */
    private fun clickViewEarnings() {
        activity?.supportFragmentManager?.setFragmentResult(
            "KEY_VIEW_EARNING_PROFILE",
            bundleOf()
        )
        (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
    }

    private fun clickSmartPark() {
        // If no opt-in data has loaded yet, the user counts as not opted in.
        val isOptIn =
            mSmartParkViewModel.mOptInSmartParkLiveData.value?.data()?.optedInSmartPark
                ?: false
        // An account holder is checked before a registered account. If neither matches, the tap
        // does nothing.
        when {
            isAccountHolder() && !isOptIn -> {
                findNavController().navigateWithAnim(R.id.toSmartParkIntroduceScreen)
            }

            isAccountHolder() && isOptIn -> {
                findNavController().navigateWithAnim(
                    R.id.nav_smart_park, bundleOf(
                        "SMART_PARK_TYPE" to true
                    )
                )
            }

            isAccountRegister() -> {
                findNavController().navigateWithAnim(
                    R.id.toSmartParkIntroduceScreen, bundleOf(
                        "ACCOUNT_REGISTERED" to true
                    )
                )
            }
        }
    }

    private fun toCoinHistoryScreen() {
        findNavController().navigateWithAnim(
            R.id.toCoinHistoryScreen, bundleOf(
                "ARG_COIN_POINT_VALUE" to mGamificationViewModel.getCoin(this.mProfileScreenBinding?.layoutProfileR2?.tvValueCoin?.text.toString()),
            )
        )
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun showDialogSwitchAccount() {
        // The dialog only opens once the account list has loaded.
        val response = mViewModel.mMeAccountListLiveData.value ?: return
        response.data()?.let { list ->
            val data: List<BottomSwitchAccountModel> =
                list.map { BottomSwitchAccountModel(getAccountInfo(it.value, it.text), it.value ?: "") }
            // Mark the account that is currently logged in
            data.find {
                // Only the entry that matches the stored account number is flagged as logged in.
                it.value == PrefUser.getAccountNo()
            }?.apply { isLogged = true }
            DialogSwitchAccount<MeAccountListModel>()
                .addOptions(data)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    if (item.isLogged.not()) {
                        item.value?.let {
                            mViewModel.switchAccount(it)
                        }
                    }
                    dialog.dismiss()
                }.onDismissDialog {
                    // The flag is read again here so that the button of the active layout is the
                    // one enabled.
                    val isR2 = getSettingGeneralApp().isOnRound2Gamification
                    if (isR2) {
                        mProfileScreenBinding?.layoutProfileR2?.accountList?.tvSwitchAccount?.isEnabled =
                            true
                    } else {
                        mProfileScreenBinding?.layoutProfileR1?.tvSwitchAccount?.isEnabled =
                            true
                    }
                }
        }
    }

    private fun setupRecyclerView() {
        this.mProfileScreenBinding?.run {
            // A font scale of 1.0 is the default size.
            val lastFontSize = 1.0f
            val isR2 = this@ProfileScreen.getSettingGeneralApp().isOnRound2Gamification
            // Fewer columns when the system font is scaled up
            val spanCount =
                if (isR2) {
                    when {
                        // For example, a fontScale of 1.15 gives 3 columns, while 1.0 or below
                        // gives 4.
                        this@ProfileScreen.resources.configuration.fontScale <= lastFontSize -> 4
                        else -> 3
                    }
                } else {
                    // The Round 1 grid works out its own span count below, so this value does not
                    // reach it.
                    4
                }
            if (isR2) {
                layoutProfileR2.apply {
                    accountList.rvContainerProfile.apply {
                        adapter = mAccountAdapter
                        layoutManager =
                            GridLayoutManager(this@ProfileScreen.activity, spanCount)
                    }
                    this@ProfileScreen.bindListFeature(
                        cashList, this@ProfileScreen.context?.getString(R.string.cashLabel)
                            .toString(), mCashAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        toolsList, this@ProfileScreen.context?.getString(R.string.toolsLabel)
                            .toString(), mToolsAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        formsList, this@ProfileScreen.context?.getString(R.string.formsLabel)
                            .toString(), mFormsAdapter, spanCount
                    )
                    this@ProfileScreen.bindListFeature(
                        activationsList,
                        this@ProfileScreen.context?.getString(R.string.activationsLabel)
                            .toString(),
                        mActivationsAdapter, spanCount
                    )

                    rvMilestone.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = mAdapterMilestone
                    }
                }
                // The dialog is kept in mDialog and shown through the child fragment manager.
                mAdapterMilestone.setOnClicked { title, description ->
                    mDialog = DialogQuestMilestonesDetail.newInstance(
                        "KEY_MILESTONES",
                        title.toString(),
                        description
                    ).also { dialog -> dialog?.show(childFragmentManager, "TAG_DIALOG_COIN") }
                }
            } else {
                layoutProfileR1.rvContainerProfile.run {
                    this.adapter = mProfileAdapter
                    this.layoutManager = GridLayoutManager(
                        this@ProfileScreen.activity, when {
                            this.resources.configuration.fontScale <= lastFontSize -> 4
                            else -> 3
                        }
                    )
                }
            }

            // This listener is registered in both modes. Each bind of the fractional opt-in item
            // saves its holder before calling interceptAutoClickFractionShare.
            mActivationsAdapter.setOnViewHolderBound { item, holder, _ ->
                if (item.type == ProfileItemType.FRACTIONAL_OPT_IN) {
                    fractionalShareHolder = holder
                    fractionalShareHolderBoundCount += 1
                    interceptAutoClickFractionShare()
                }
            }
        }
    }

}
