/*
 * Shows redeemed rewards in two columns, taking the history from the round-one or round-two
 * rewards view model according to the isOnRound2Gamification setting. loadData requests the
 * history, and the observer set up in initObserve passes each result to onBindData and
 * initEmptyView, which split the list across the columns and toggle the empty message. A tapped
 * reward, or a notification passed in through newInstance, opens the matching detail screen
 * through the parent fragment's navigation controller. The same setting chooses the view model,
 * the observed live data and the detail route.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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

class RedeemedScreen : BaseFragment() {
    private var mBinding: FragmentMyRewardsScreenBinding? = null

    private val mRewardsR1ViewModel: RewardsR1ViewModel by viewModels()
    private val mRewardsR2ViewModel: RewardsR2ViewModel by viewModels()

    /**
     * When true, onResume rebinds the redeemed list already cached in the round-one view model,
     * with no new request.
     */
    var mIsFirstScreen = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMyRewardsScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun loadData() {
        super.loadData()
        clearProgress()

        if(getSettingGeneralApp().isOnRound2Gamification) {
            mRewardsR2ViewModel.getRewardsHistory()
        } else {
            mRewardsR1ViewModel.getRewardsHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstScreen) {
            val rewards = mRewardsR1ViewModel.mRedeemedHistoryLiveData.value?.data()?.redeemedList
            onBindData(rewards)
            initEmptyView(rewards.isNullOrEmpty())
        }

        AppsflyerManager.sendEvent(context,
                                   "Reward_History_Redeemed",
                                   hashMapOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initPullToRefresh()
        onHandleRewardArguments()
    }

    private fun onHandleRewardArguments() {
        val arguments = arguments
        if (arguments != null) {
            // From API 33 the typed getParcelable overload is used; older versions cast the
            // result, giving null if it is not a BaseNotificationModel.
            val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("KEY_REWARD_FROM_NOTIFICATION", BaseNotificationModel::class.java)
            } else {
               arguments.getParcelable("KEY_REWARD_FROM_NOTIFICATION") as? BaseNotificationModel
            }

            if (notification?.isNeedGotoRewardDetail == true) {
                onGoToRewardDetailScreen(notification.reward)
            }
            // Removing the key after handling it stops a later onViewCreated, such as after coming
            // back from the detail screen, from opening the detail screen a second time.
            arguments.remove("KEY_REWARD_FROM_NOTIFICATION")
        }
    }

    private fun initObserve(){
        if(getSettingGeneralApp().isOnRound2Gamification) {
            mRewardsR2ViewModel.mRedeemedHistoryLiveData.observe(viewLifecycleOwner) {
                it.handleResult { data ->
                    val rewards = data?.redeemedList
                    onBindData(rewards)
                    initEmptyView(rewards.isNullOrEmpty())
                }
            }

        } else {
            mRewardsR1ViewModel.mRedeemedHistoryLiveData.observe(viewLifecycleOwner) {
                it.handleResult { data ->
                    val rewards = data?.redeemedList
                    onBindData(rewards)
                    initEmptyView(rewards.isNullOrEmpty())
                }
            }


        }
    }

    /**
     * Even indices go to the first column and odd ones to the second, so five rewards at indices 0
     * to 4 put 0, 2 and 4 on the left and 1 and 3 on the right; a null list leaves both columns
     * empty.
     */
    fun onBindData(data: List<RewardModel>?) {
        // Alternate rewards between the two columns
        val listFirst = data?.filterIndexed { index, _ -> index % 2 == 0 }
        val listSecond = data?.filterIndexed { index, _ -> index % 2 != 0 }
        mBinding?.viewFirstColumn?.onBindData(listFirst.orEmpty(), TypeReward.REDEEMED)
        mBinding?.viewFirstColumn?.setCallBackClick { onGoToRewardDetailScreen(it) }
        mBinding?.viewSecondColumn?.setCallBackClick { onGoToRewardDetailScreen(it) }
        mBinding?.viewSecondColumn?.onBindData(listSecond.orEmpty(), TypeReward.REDEEMED)
    }

    /**
     * The parent fragment's navigation controller is used because this screen runs as a page
     * inside a hosting fragment, as in RewardsHistoryListScreen's pager; the round-two route also
     * passes this class name under KEY_FROM_REWARD_SCREEN.
     */
    private fun onGoToRewardDetailScreen(reward: RewardModel){
        if(getSettingGeneralApp().isOnRound2Gamification) {
            parentFragment?.findNavController()?.navigateWithAnim(R.id.toRewardsR2DetailScreen, bundleOf(
                        "KEY_ID_REWARDS_TO_DETAIL" to reward, "KEY_FROM_REWARD_SCREEN" to RedeemedScreen::class.java.name))
        } else {
            parentFragment?.findNavController()?.navigateWithAnim(R.id.toRewardsR1DetailScreen, bundleOf(
                        "KEY_ID_REWARDS_TO_DETAIL" to reward))
        }
    }

    private fun initPullToRefresh() {
        mBinding?.refreshLayout?.let {
            it.setOnRefreshListener {
                // The spinner is stopped at once rather than when the reload finishes; loadData
                // then requests the history again and the existing observer rebinds the list.
                it.isRefreshing = false
                loadData()
            }
        }
    }

    fun initEmptyView(isEmpty: Boolean) {
        mBinding?.run {
            tvNoDataRewards.text = getString(R.string.dontHaveAnyRewardsRedeem)
            hsvReward.isVisible = !isEmpty
            llNoData.isVisible = isEmpty
        }
    }

    private fun initView() {
        mBinding?.clTittleMyRewards?.isVisible = false
    }

    companion object {
        @JvmStatic
        fun newInstance(dataFromNotification: BaseNotificationModel?): BaseFragment {
            // The notification may be null; it is stored in the arguments and read back by
            // onHandleRewardArguments once the view exists.
            return RedeemedScreen().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_REWARD_FROM_NOTIFICATION", dataFromNotification)
                }
            }
        }
    }
}
