/*
 * Shows the user's rewards as two side-by-side columns, using the R2 view model's inventory when
 * getSettingGeneralApp().isOnRound2Gamification is set and the R1 reward list otherwise. loadData
 * starts the fetch, and the LiveData observer chosen in initObserver toggles the empty state and
 * splits the list into columns. A reward notification passed in the arguments can send the user on
 * to the history or detail screen. Pull-to-refresh and the "KEY_RE_LOAD_DATA" fragment result
 * posted by RedeemedRewardSuccessfullyScreen both trigger a fresh loadData.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.databinding.FragmentMyRewardsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR1ViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR2ViewModel

class MyRewardsScreen : BaseFragment() {

    private var mBinding: FragmentMyRewardsScreenBinding? = null
    private val mRewardsR1ViewModel: RewardsR1ViewModel by viewModels()
    private val mRewardsR2ViewModel: RewardsR2ViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMyRewardsScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReloadData(true)
        initListener()
        initObserver()
        initFragmentListener()
        initView()
        initPullToRefresh()
        onHandleRewardArguments()
    }

    /**
     * Reads the round setting on every call, so each reload fetches from whichever view model
     * matches the current setting.
     */
    override fun loadData() {
        super.loadData()
        clearProgress()
        if (getSettingGeneralApp().isOnRound2Gamification) mRewardsR2ViewModel.getMyRewardsInventory()
        else mRewardsR1ViewModel.getListRewards()
    }

    /**
     * Finds a notification model under "KEY_REWARD_FROM_NOTIFICATION", using the typed
     * getParcelable on API 33+ and a cast on older versions. If both flags are set, the history
     * screen wins over the detail screen.
     */
    private fun onHandleRewardArguments() {
        val rewardModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "KEY_REWARD_FROM_NOTIFICATION",
                    BaseNotificationModel::class.java
                )
            } else arguments?.getParcelable<Parcelable>("KEY_REWARD_FROM_NOTIFICATION") as? BaseNotificationModel

        if (rewardModel != null) {
            if (rewardModel.isNeedGoToRewardHistory) {
                onGoToRewardHistoryScreen(rewardModel)
            } else if (rewardModel.isNeedGotoRewardDetail) {
                onGoToRewardDetailScreen(rewardModel.reward)
            }
        }

        // The key is removed so that a later view recreation from the same arguments does not
        // navigate again.
        arguments?.remove("KEY_REWARD_FROM_NOTIFICATION")
    }

    private fun initPullToRefresh() {
        mBinding?.refreshLayout?.apply {
            setOnRefreshListener {
                // The refresh spinner is hidden at once instead of waiting for the response.
                isRefreshing = false
                loadData()
            }
        }
    }

    private fun initView() {
        if (getSettingGeneralApp().isOnRound2Gamification) mBinding?.tvMyRewards?.text = getString(R.string.myRewardsInventoryLabel)
        else mBinding?.tvMyRewards?.text = getString(R.string.myRewardsLabel)
    }

    private fun initFragmentListener() {
        // The listener is registered on the activity's fragment manager under "KEY_RE_LOAD_DATA",
        // where RedeemedRewardSuccessfullyScreen posts its result. Because it is tied to
        // viewLifecycleOwner, it is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_RE_LOAD_DATA",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    private fun initObserver() {
        // Only one LiveData is observed, picked from the setting at the time the view is created.
        if (getSettingGeneralApp().isOnRound2Gamification) {
            mRewardsR2ViewModel.mMyRewardsInventoryLiveData.observe(
                viewLifecycleOwner
            ) {
                // On error, the R2 branch shows the empty state and returns false from
                // onHandleError.
                it?.let { resource ->
                    resource.handleResult(
                        onHandleError = {
                            initEmptyView(true)
                            false
                        },
                        onSuccess = { response ->
                            initEmptyView(response?.rewards.isNullOrEmpty())
                            onBindData(response?.rewards)
                        }
                    )
                }
            }
        } else {
            mRewardsR1ViewModel.mListRewardsLiveData.observe(
                viewLifecycleOwner
            ) {
                // The R1 branch passes only onSuccess, so what happens on failure is left to
                // handleResult.
                it?.let { resource ->
                    resource.handleResult(
                        onSuccess = { response ->
                            initEmptyView(response?.rewards.isNullOrEmpty())
                            onBindData(response?.rewards)
                        }
                    )
                }
            }
        }
    }

    /*Share with R1 and R2*/
    /*Split the rewards into two columns by index parity*/
    private fun onBindData(rewardList: List<RewardModel>?) {
        // Even indexes go to the left column and odd ones to the right. For five rewards, indexes
        // 0, 2 and 4 go left and 1 and 3 go right. A null list gives two empty columns.
        val leftColumnList = rewardList?.filterIndexed { index, _ -> index % 2 == 0 }
        val rightColumnList = rewardList?.filterIndexed { index, _ -> index % 2 != 0 }

        mBinding?.apply {
            viewFirstColumn.apply {
                // Both columns are always bound with NOT_YET_REDEEMED, whatever the reward's
                // state.
                onBindData(leftColumnList ?: emptyList(), TypeReward.NOT_YET_REDEEMED)
                setCallBackClick { rewardModel ->
                    onGoToRewardDetailScreen(rewardModel)
                }
            }
            viewSecondColumn.apply {
                setCallBackClick { rewardModel ->
                    onGoToRewardDetailScreen(rewardModel)
                }
                onBindData(rightColumnList ?: emptyList(), TypeReward.NOT_YET_REDEEMED)
            }
        }
    }

    /**
     * Navigation uses the parent fragment's NavController, so nothing happens when there is no
     * parent. The R2 route also tells the detail screen that it was opened from the inventory.
     */
    private fun onGoToRewardDetailScreen(rewardModel: RewardModel) {
        if (getSettingGeneralApp().isOnRound2Gamification) {
            parentFragment?.findNavController()
                ?.navigateWithAnim(
                    R.id.toRewardsR2DetailScreen, bundleOf(
                        "KEY_ID_REWARDS_TO_DETAIL" to rewardModel,
                        "KEY_FROM_REWARD_SCREEN" to "KEY_INVENTORY_SCREEN"
                    )
                )
        } else {
            parentFragment?.findNavController()
                ?.navigateWithAnim(
                    R.id.toRewardsR1DetailScreen, bundleOf(
                        "KEY_ID_REWARDS_TO_DETAIL" to rewardModel
                    )
                )
        }
    }

    /**
     * The history icon calls this with no argument, so a null notification model is put in the
     * bundle.
     */
    private fun onGoToRewardHistoryScreen(rewardModel: BaseNotificationModel? = null) {
        parentFragment?.findNavController()
            ?.navigateWithAnim(
                R.id.toRewardsHistoryListScreen,
                bundleOf(
                    "KEY_REWARD_FROM_NOTIFICATION" to rewardModel
                )
            )
    }

    /*Share with R1 and R2*/
    private fun initEmptyView(isEmptyData: Boolean) {
        // Exactly one of the scroll view and the no-data layout is visible at a time.
        mBinding?.apply {
            tvNoDataRewards.text = getString(R.string.dontHaveAnyRewardsLabel)
            hsvReward.visibility = if (isEmptyData) View.GONE else View.VISIBLE
            llNoData.visibility = if (isEmptyData) View.VISIBLE else View.GONE
        }
    }

    private fun initListener() {
        mBinding?.apply {
            tvMyRewards.setOnClickListener(this@MyRewardsScreen)
            ivHistoryRewards.setOnClickListener(this@MyRewardsScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                // Tapping the title acts as a back press.
                tvMyRewards -> activity?.onBackPressedDispatcher?.onBackPressed()
                ivHistoryRewards -> {
                    onGoToRewardHistoryScreen()
                }
            }
        }
    }

    override fun onBackPressed() {
        clearProgress()
        super.onBackPressed()
    }
}
