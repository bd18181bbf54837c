package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import com.fenlaza.pmobile3.adapter.ProfileItemAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.EStatementStatus
import com.fenlaza.pmobile3.databinding.FragmentProfileScreenBinding
import com.fenlaza.pmobile3.databinding.ItemMeProfileBinding
import com.fenlaza.pmobile3.databinding.ItemProfileBinding
import com.fenlaza.pmobile3.extensions.isAccountSmartPark
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.ProfileItemModel
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen

class ProfileScreen : BaseViewStubFragment(), DeeplinkCallBack {

    private var mProfileScreenBinding: FragmentProfileScreenBinding? = null
    private var isAutoClickFractionalShare = false
    private var fractionalShareHolderBoundCount = 0
    private var fractionalShareHolder: ProfileItemAdapter.ProfileItemViewHolder? = null
    /**
     * Auto-clicks the fractional share item once, only when three things hold: the auto-click flag
     * is set, the holder has been bound exactly twice, and the milestone load reported no
     * milestones.
     */
    fun interceptAutoClickFractionShare() {
        if (isAutoClickFractionalShare &&
            fractionalShareHolderBoundCount == 2 &&
            isCompleteMineStone
        ) {
            // All three gates are reset before the click, so a later call does nothing until they
            // are set again.
            isCompleteMineStone = false
            isAutoClickFractionalShare = false
            fractionalShareHolderBoundCount = 0 // reset bound count to zero
            fractionalShareHolder?.itemBinding?.root?.apply {
                // the trick code for ensuring view layout is calculated before perform click
                post {
                    val locations = IntArray(2)
                    getLocationOnScreen(locations)
                    mProfileScreenBinding?.scrollView?.scrollTo(0, locations[1]) // move to the item's position on screen
                    performClick()
                }
            }
        }
    }

    /**
     * Set to true from onResume's no-milestones callback, which then retries the auto-click.
     */
    var isCompleteMineStone = false

    private fun initViewActivity() {
        val listActivityProfile: ArrayList<ProfileItemModel>? = context?.let {
            mProfileViewModel.getListActivityProfile(
                it
            )
        }

        mProfileScreenBinding?.apply {
            // The round 2 layout has four slots, including task centre; round 1 has three. So
            // index 1 fills task centre in round 2 but rewards in round 1.
            if (getSettingGeneralApp().isOnRound2Gamification) {
                // getOrNull leaves a slot unchanged when the list is shorter. A null list, when
                // there is no context, leaves every slot unchanged.
                listActivityProfile?.getOrNull(0)?.let { layoutProfileR2.iclNotificationCentre.setView(it) }
                listActivityProfile?.getOrNull(1)?.let { layoutProfileR2.iclTaskCentre.setView(it) }
                listActivityProfile?.getOrNull(2)?.let { layoutProfileR2.iclRewards.setView(it) }
                listActivityProfile?.getOrNull(3)?.let { layoutProfileR2.iclPromotions.setView(it) }
            } else {

                listActivityProfile?.getOrNull(0)?.let { layoutProfileR1.iclNotificationCentre.setView(it) }
                listActivityProfile?.getOrNull(1)?.let { layoutProfileR1.iclRewards.setView(it) }
                listActivityProfile?.getOrNull(2)?.let { layoutProfileR1.iclPromotions.setView(it) }
            }

        }
    }

    fun ItemMeProfileBinding.setView(profileItem: ProfileItemModel) {
        ivIconProfile.setImageResource(profileItem.src)
        tvItemProfile.text = profileItem.name
    }

    fun ItemProfileBinding.setView(profileItem: ProfileItemModel) {
        ivIconProfile.setImageResource(profileItem.src)
        tvItemProfile.text = profileItem.name
    }


    private fun navigateToEstatementScreen() {
        // With no account number, the dashboard is switched to its profile tab instead of fetching
        // the opt status.
        if (PrefUser.getAccountNo().isNullOrEmpty()) {
            // go to dashboard
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        } else {
            activity?.let {
                mEStatementViewModel.getEStatementOptStatus(it, { status ->
                    mEStatementViewModel.setEstatementNavigation(status)
                }, force = false)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun checkAndShowEstatementNotice() {
        context?.let { ct ->
            mEStatementViewModel.getEStatementOptStatus(ct, {
                // The binding may already be null when the async status arrives, so the update is
                // skipped.
                mProfileScreenBinding?.let { binding ->
                    val isShow = (it.optInStatus == EStatementStatus.EMAIL.status || it.optInStatus == EStatementStatus.DOWNLOAD.status) && (it.nextTimeNotice ?: true)
                    binding.layoutProfileR1.estatementNotice.visibility = if (isShow) View.VISIBLE else View.GONE
                    binding.layoutProfileR2.estatementNotice.visibility = if (isShow) View.VISIBLE else View.GONE

                    binding.layoutProfileR1.estatementNotice.setContent(it.noticeMsg)
                    binding.layoutProfileR2.estatementNotice.setContent(it.noticeMsg)

                    binding.layoutProfileR1.estatementNotice.setOnSafeclickListener {
                        // check opt status
                        navigateToEstatementScreen()
                    }

                    binding.layoutProfileR2.estatementNotice.setOnSafeclickListener {
                        // check opt status
                        navigateToEstatementScreen()
                    }

                    // Closing either layout's notice hides both, keeping round 1 and round 2 in
                    // sync, and posts the user's choice for the next notice time.
                    binding.layoutProfileR1.estatementNotice.setOnClose {
                        binding.layoutProfileR1.estatementNotice.visibility = View.GONE
                        binding.layoutProfileR2.estatementNotice.visibility = View.GONE
                        // hit close notice -> hit with next_time_notice = false
                        mEStatementViewModel.postUserOptForNextNoticeTime(ct) {}
                    }
                    binding.layoutProfileR2.estatementNotice.setOnClose {
                        binding.layoutProfileR1.estatementNotice.visibility = View.GONE
                        binding.layoutProfileR2.estatementNotice.visibility = View.GONE
                        // hit close notice -> hit with next_time_notice = false
                        mEStatementViewModel.postUserOptForNextNoticeTime(ct) {}
                    }
                }

            }, force = false, isDashboard = false)
        }
    }


    /**
     * Returns the account number with " - title" only when the ID is a known AccountID value and a
     * non-empty title resolves, e.g. "123" and a known ID titled "Savings" give "123 - Savings".
     * Otherwise it returns the number as is, with null turned into "".
     */
    fun getAccountInfo(accountNo: String?, accountID: String?): String? {
        var accTitle = ""
        var result = accountNo
        // Without a context the title stays empty, so no suffix is added.
        context?.let {
            accTitle = AccountType.getTitle(accountID, it) ?: ""
        }
        if (!AccountID.values().map { it.value }.contains(accountID) || accTitle.length <= 0) {
            if (null == result) result = ""
        } else {
            result += " - $accTitle"
        }
        return result
    }

    private fun initViewsProfile() {
        val isPendingAccount = isPendingAccount()

        mProfileScreenBinding?.apply {
            if (getSettingGeneralApp().isOnRound2Gamification) {
                layoutProfileR2.accountList.tvAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                layoutProfileR2.accountList.tvAccountNo.text = getAccountInfo(
                    PrefUser.getAccountNo(),
                    PrefUtil.getInstance().getValue("KEY_ACCOUNT_ID", "")
                )

                layoutProfileR2.accountList.cvSwitchAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                // Overrides the line above: the switch card is hidden when neither its title nor
                // its switch text is visible.
                if (layoutProfileR2.accountList.tvTitle.visibility != View.VISIBLE && layoutProfileR2.accountList.tvSwitchAccount.visibility != View.VISIBLE)
                    layoutProfileR2.accountList.cvSwitchAccountNo.visibility = View.GONE

            } else {
                layoutProfileR1.tvAccountNo.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE
                layoutProfileR1.tvSwitchAccount.visibility =
                    if (isAccountHolder() || isPendingAccount) View.VISIBLE else View.GONE

                layoutProfileR1.tvAccountNo.text = getAccountInfo(
                    PrefUser.getAccountNo(),
                    PrefUtil.getInstance().getValue("KEY_ACCOUNT_ID", "")
                )
            }

        }
        checkAndShowEstatementNotice()
    }


    private fun updateCountNotify() {
        context?.let {
            mInboxViewModel.getAlertAndInboxCount(it)
        }

    }

    override fun onResume() {
        super.onResume()
        getUserProfile()
        initTitle()
        if (getSettingGeneralApp().isOnRound2Gamification) {
            context?.let {
                mStreakCheckInViewModel.getUsersStreakCheckIn()
            }
            mGamificationViewModel.getMilestones(
                { },
                doAlsoIfNoMilestones = {
                    isCompleteMineStone = true
                    interceptAutoClickFractionShare()
                }
            )

        }
        // Smart park data loads only when the status is non-null and enabled. The opt-in indicator
        // also requires an account holder with a smart park account.
        mSmartParkViewModel.getSmartParkEnableStatus {
            if (it != null && it.enable) {
                if (isAccountHolder() && isAccountSmartPark()) mSmartParkViewModel.getSPOptInIndicator()

                mSmartParkViewModel.getReturnAnnualisedValue()
                // hide show sp
                hideShowSmartPark()
            }
        }
        AppsflyerManager.sendEvent(context, "MeTab", HashMap())
    }

}
