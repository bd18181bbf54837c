/*
 * Shows the user's expired rewards in two columns, switching between the round-one and round-two
 * rewards view models by a general app setting that is read at each use. loadData asks the active
 * view model for the history, and the observer set up in initObserve binds each result and toggles
 * the empty view. onResume rebinds the last cached value when mIsFirstScreen is set. A
 * notification passed through newInstance can open one reward detail, and its argument is then
 * removed. Taps in either column and the notification path both navigate through the parent
 * fragment's nav controller.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.databinding.FragmentMyRewardsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR1ViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR2ViewModel

class ExpiredScreen : BaseFragment() {
    private val mRewardsR1ViewModel: RewardsR1ViewModel by viewModels()
    private val mRewardsR2ViewModel: RewardsR2ViewModel by viewModels()

    /**
     * Read only in onResume; when true, the cached history is rebound on every resume without a
     * new request.
     */
    var mIsFirstScreen = false
    private var mBinding: FragmentMyRewardsScreenBinding? = null

    companion object {
        /**
         * get [ExpiredScreen] from notification
         */
        @JvmStatic
        fun newInstance(notification: BaseNotificationModel?): BaseFragment {
            // The notification is stored under the key that onHandleRewardArguments reads, and a
            // null notification leads to no redirect there.
            return ExpiredScreen().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_REWARD_FROM_NOTIFICATION", notification)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        clearProgress()
        // The progress state is cleared first; the setting decides which view model fetches, and
        // the matching observer from initObserve receives the result.
        if (getSettingGeneralApp().isOnRound2Gamification) {
            mRewardsR2ViewModel.getRewardsHistory(false)
        } else {
            mRewardsR1ViewModel.getRewardsHistory(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // If this is the first screen, bind the cached expired history
        if (mIsFirstScreen) {
            // Rebinds from the last value already held by the active round's view model without a
            // new request; a null value shows the empty view.
            val historyData =
                if (getSettingGeneralApp().isOnRound2Gamification) {
                    mRewardsR2ViewModel.mExpiredHistoryLiveData.value?.data()?.expiredList
                } else {
                    mRewardsR1ViewModel.mExpiredHistoryLiveData.value?.data()?.expiredList
                }
            onBindData(expiredList = historyData)
            initEmptyView(historyData.isNullOrEmpty())
        }

        // Send Analytics of current screen
        AppsflyerManager.sendEvent(
            context,
            "Reward_History_Expired",
            hashMapOf()
        )
    }

    private fun onHandleRewardArguments() {
        // Handle logic if reward navigate from notification
        val notification: BaseNotificationModel? =
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "KEY_REWARD_FROM_NOTIFICATION",
                        BaseNotificationModel::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("KEY_REWARD_FROM_NOTIFICATION") as? BaseNotificationModel
                }
            }
        // Redirects only when the flag is true and the tab index is 1; a notification for any
        // other tab is ignored here.
        if (notification?.isNeedGotoRewardDetail == true && notification.currentTabSelect == 1) {
            onGoToRewardDetailScreen(notification.reward)
        }
        // Remove bundle reward from notification
        arguments?.remove("KEY_REWARD_FROM_NOTIFICATION")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Initial ViewBinding
        mBinding = FragmentMyRewardsScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    private fun initObserve() {
        // Observe data - if R2
        if (getSettingGeneralApp().isOnRound2Gamification) {
            // Bound to the view lifecycle, so updates stop when the view is destroyed; a null or
            // empty expired list shows the empty view instead of the columns.
            mRewardsR2ViewModel.mExpiredHistoryLiveData.observe(viewLifecycleOwner) { resource ->
                resource.handleResult { data ->
                    onBindData(expiredList = data?.expiredList)
                    initEmptyView(data?.expiredList.isNullOrEmpty())
                }
            }
        }
        // else, R1
        else {
            mRewardsR1ViewModel.mExpiredHistoryLiveData.observe(viewLifecycleOwner) { resource ->
                resource.handleResult { data ->
                    onBindData(expiredList = data?.expiredList)
                    initEmptyView(data?.expiredList.isNullOrEmpty())
                }
            }
        }

    }

    fun onBindData(expiredList: List<RewardModel>?) {
        // Get list item first & second column
        val firstArr = expiredList?.filterIndexed { index, _ -> index % 2 == 0 }
        val secondArr = expiredList?.filterIndexed { index, _ -> index % 2 != 0 }
        mBinding?.apply {
            // Initial view first column
            viewFirstColumn.apply {
                // A null list binds as empty rather than skipping the column, so stale items from
                // an earlier result are replaced.
                onBindData(firstArr ?: emptyList(), TypeReward.EXPIRED)
                setCallBackClick {
                    onGoToRewardDetailScreen(it)
                }
            }

            // Initial view second column
            viewSecondColumn.apply {
                // Both columns send taps to the same detail navigation.
                setCallBackClick {
                    onGoToRewardDetailScreen(it)
                }
                onBindData(secondArr ?: emptyList(), TypeReward.EXPIRED)
            }
        }

    }

    /**
     * Go to reward detail
     */
    private fun onGoToRewardDetailScreen(reward: RewardModel) {
        if (getSettingGeneralApp().isOnRound2Gamification) {
            // The round-two route also carries this class's name under KEY_FROM_REWARD_SCREEN,
            // while the round-one route carries only the reward; with no parent fragment, nothing
            // navigates.
            parentFragment?.findNavController()?.navigateWithAnim(
                R.id.toRewardsR2DetailScreen,
                bundleOf(
                    "KEY_ID_REWARDS_TO_DETAIL" to reward,
                    "KEY_FROM_REWARD_SCREEN" to ExpiredScreen::class.java.name
                )
            )
        } else {
            parentFragment?.findNavController()?.navigateWithAnim(
                R.id.toRewardsR1DetailScreen,
                bundleOf("KEY_ID_REWARDS_TO_DETAIL" to reward)
            )
        }
    }

    private fun initPullToRefresh() {
        mBinding?.refreshLayout?.apply {
            setOnRefreshListener {
                // The spinner is cleared at once rather than when data arrives; the new result
                // reaches the list through the observer.
                this.isRefreshing = false
                loadData()
            }
        }
    }

    fun initEmptyView(isEmptyData: Boolean) {
        mBinding?.apply {
            // The expired-specific message is set on every call, whatever the value of
            // isEmptyData.
            tvNoDataRewards.text = getString(R.string.dontHaveAnyRewardsExpired)
            hsvReward.isGone = isEmptyData
            llNoData.isVisible = isEmptyData
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the notification arguments are handled, so the list is
        // wired up before any redirect to a detail screen.
        initView()
        initObserve()
        initPullToRefresh()
        onHandleRewardArguments()
    }

    /**
     * Hide title above
     */
    private fun initView() {
        mBinding?.clTittleMyRewards?.isGone = true
    }
}
