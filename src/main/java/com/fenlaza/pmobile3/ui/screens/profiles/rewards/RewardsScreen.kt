/*
 * Shows the user's coin total, a list of owned rewards and a two-column reward shop, and routes to
 * the detail, history, coin-history and my-rewards screens. `onViewCreated` wires click listeners,
 * LiveData observers, a fragment-result reload listener, the list adapter and pull-to-refresh,
 * then handles a notification passed in the arguments. `loadData` fires three independent
 * view-model requests, and each result arrives through its own observer, which fills the binding
 * and switches between list and empty views. The coin observer stores `mCoinUserPoint`, which the
 * coin-history navigation later reads, and all view access goes through the nullable `mBinding`.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.RewardsItemAdapter
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.databinding.FragmentRewardsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.profileModel.PointValue
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.RewardsR2ViewModel

class RewardsScreen : BaseFragment(),
    View.OnClickListener {

    /**
     * Scoped to this fragment through `viewModels()`, so the instance is kept by the fragment's
     * ViewModelStore.
     */
    private val mRewardsViewModel: RewardsR2ViewModel by viewModels()
    /**
     * Built by a plain constructor call, so each fragment object gets its own instance outside the
     * ViewModelStore.
     */
    private val mGamificationViewModel: GamificationViewModel by lazy { GamificationViewModel() }

    /**
     * Created once per fragment object and reattached to `rvMyRewards` whenever the view is
     * rebuilt.
     */
    private val mMyRewardsInventoryAdapter: RewardsItemAdapter by lazy { RewardsItemAdapter() }

    internal var mBinding: FragmentRewardsScreenBinding? = null
    /**
     * Stays null until the coin response succeeds; it is then forwarded as-is to the coin history
     * screen.
     */
    internal var mCoinUserPoint: PointValue? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, and the binding is held so the observers and listeners can
        // reach the views.
        mBinding = FragmentRewardsScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun loadData() {
        super.loadData()
        clearProgress()

        // The three requests run independently, and each result is rendered by its own observer in
        // `initObserver`, so the order in which responses arrive does not matter.
        mGamificationViewModel.getCoinUser()
        mRewardsViewModel.getMyRewardsInventory()

        mRewardsViewModel.getRewardsShop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setReloadData(true)

        initListener()
        initObserver()
        initFragmentListener()
        initView()
        initPullToRefresh()
        // Runs last, after the observers and listeners are in place, so any navigation it triggers
        // leaves this screen already wired.
        onHandleRewardArguments()
    }

    private fun onHandleRewardArguments() {
        val rewards = arguments?.let {
            // On API 33+ the typed lookup is used, while older versions cast the untyped result;
            // both yield null when the key is missing or holds another type.
            return@let if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_REWARD_FROM_NOTIFICATION, BaseNotificationModel::class.java)
            } else @Suppress("DEPRECATION") {
                it.getParcelable(KEY_REWARD_FROM_NOTIFICATION) as? BaseNotificationModel
            }
        } as? BaseNotificationModel

        // The history flag is checked first, so a notification with both flags set opens only the
        // history screen.
        rewards?.let {
            if (it.isNeedGoToRewardHistory) {
                onGoToRewardHistoryScreen(it)
            } else if (it.isNeedGotoRewardInventoryDetail) {
                onGoToRewardDetailScreen(it.rewardInventory, true)
            }
        }
        // Removing the key makes the notification routing happen once, so rebuilding this view
        // later does not redirect again.
        arguments?.remove(KEY_REWARD_FROM_NOTIFICATION)
    }

    //    init adapter list my rewards
    private fun setupListMyRewardsInventory() {
        mBinding?.let {
            it.rvMyRewards.adapter = mMyRewardsInventoryAdapter
            // `isItem` true opens that reward's detail as an inventory item, and false opens the
            // full my-rewards screen.
            mMyRewardsInventoryAdapter.setOnClicked {
                    reward, isItem ->
                if (isItem) {
                    onGoToRewardDetailScreen(reward, true)
                } else {
                    goToMyRewardsScreen()
                }
            }
        }
    }

    private fun initPullToRefresh() {
        mBinding?.let {
            it.refreshLayout.setOnRefreshListener {
                // The spinner is cleared at once rather than tracking the reload.
                it.refreshLayout.isRefreshing = false
                loadData()
            }
        }
    }

    private fun initView() {
        mBinding?.tvRewards?.text = getString(R.string.rewardLabel)
        setupListMyRewardsInventory()
    }

//    listener which reloads all data when a reload result is posted
    private fun initFragmentListener() {
        // Listens on the activity's fragment manager, so any fragment posting `KEY_RE_LOAD_DATA`
        // there reloads all three sources; the listener is removed when this view's lifecycle
        // ends.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_RE_LOAD_DATA,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    private fun initObserver() {
        // A null resource, or a success with null data or response, leaves the views untouched; an
        // error shows the inventory empty view.
        mRewardsViewModel.mMyRewardsInventoryLiveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                resource.handleResult(
                    onSuccess = { data ->
                        data?.response?.let { rewardList ->
                            initEmptyView(rewardList.isEmpty(), false)
                            mMyRewardsInventoryAdapter.setList(rewardList)
                        }
                    },
                    onHandleError = {
                        initEmptyView(true, false)
                        false
                    }
                )
            }
        }
        mRewardsViewModel.mRewardsShopLiveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                resource.handleResult(
                    onSuccess = { data ->
                        data?.response?.let { rewardList ->
                            onBindData(rewardList)
                            // An empty shop list still goes through `onBindData`, so both columns
                            // are cleared before the empty view replaces them.
                            initEmptyView(rewardList.isEmpty(), true)
                        }
                    },
                    onHandleError = {
                        initEmptyView(true, true)
                        false
                    }
                )
            }
        }
        mGamificationViewModel.mCoinUserLiveData.observe(viewLifecycleOwner) {
//            callback to update point coins
            it.handleSuccessResult { data ->
                mCoinUserPoint = data?.point
                // Falls back to the default empty label when either the point or its value is
                // null.
                mBinding?.tvTotalCoins?.text = mCoinUserPoint?.pointValue ?: context?.getString(R.string.defaultEmptyLabelR2)
            }
        }
    }

    /**
     * Splits by index parity into two columns, e.g. [A, B, C, D, E] gives A, C, E in the first and
     * B, D in the second; a null list clears both.
     */
    internal fun onBindData(rewardList: List<RewardModel>?) {
        val listFirst = rewardList?.filterIndexed { index, _ ->
            index % 2 == 0
        }
        val listLast = rewardList?.filterIndexed { index, _ ->
            index % 2 != 0
        }

        mBinding?.let {
            it.viewFirstColumn.run {
                onBindData(listFirst ?: listOf(), TypeReward.NOT_YET_REDEEMED, true)
                // Shop items open the detail screen flagged as not coming from the inventory.
                setCallBackClick { rewardItem -> onGoToRewardDetailScreen(rewardItem, false) }
            }
            it.viewSecondColumn.run {
                onBindData(listLast ?: listOf(), TypeReward.NOT_YET_REDEEMED, true)
                setCallBackClick { rewardItem -> onGoToRewardDetailScreen(rewardItem, false) }
            }
        }
    }

    private fun onGoToRewardDetailScreen(reward: RewardModel, isRewardInventory: Boolean = true) {
        // Tells the detail screen whether the reward came from the owned list or the shop.
        val fromScreen = if (isRewardInventory) KEY_INVENTORY_SCREEN else KEY_SHOP_SCREEN
        // Navigates with the parent fragment's controller, so nothing happens when there is no
        // parent fragment; the coin and my-rewards routes use this fragment's own controller.
        parentFragment?.findNavController()?.navigateWithAnim(
            idDestination = R.id.toRewardsR2DetailScreen,
            bundle = bundleOf(
                KEY_ID_REWARDS_TO_DETAIL to reward,
                KEY_FROM_REWARD_SCREEN to fromScreen
            )
        )
    }

    /**
     * When opened from the header icon, the argument is null and the bundle carries null under the
     * notification key.
     */
    private fun onGoToRewardHistoryScreen(reward: BaseNotificationModel? = null) {
        parentFragment?.findNavController()?.navigateWithAnim(
            idDestination = R.id.toRewardsHistoryListScreen,
            bundle = bundleOf(KEY_REWARD_FROM_NOTIFICATION to reward)
        )
    }

//    Shows the empty view instead of the list when there is no data
    internal fun initEmptyView(isEmptyData: Boolean, isShop: Boolean) {
        // `isShop` picks which list/empty pair to switch, and within that pair exactly one view is
        // visible.
        mBinding?.let { binding ->
            if (isShop) {
                binding.layoutRewards.visibility = if (!isEmptyData) View.VISIBLE else View.GONE
                binding.llNoDataShop.visibility = if (!isEmptyData) View.GONE else View.VISIBLE
            } else {
                binding.rvMyRewards.visibility = if (!isEmptyData) View.VISIBLE else View.GONE
                binding.llNoDataMyReward.visibility = if (!isEmptyData) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            tvRewards.setOnClickListener(this@RewardsScreen)
            ivHistoryRewards.setOnClickListener(this@RewardsScreen)
            llMyReward.setOnClickListener(this@RewardsScreen)
            tvTotalCoins.setOnClickListener(this@RewardsScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            // Matches the clicked view against the bound views by equality; other views fall
            // through with no action.
            when (v) {
                tvRewards -> {
                    // The rewards title acts as a back button.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                ivHistoryRewards -> {
                    onGoToRewardHistoryScreen()
                }

                llMyReward -> {
                    goToMyRewardsScreen()
                }

                tvTotalCoins -> {
                    onGoToCoinHistoryScreen()
                }
            }
        }
    }

//    clear progress when click on back button
    override fun onBackPressed() {
        clearProgress()
        super.onBackPressed()
    }

    private fun onGoToCoinHistoryScreen() {
        // The coin point may still be null if the coin response has not arrived yet.
        val bundle = bundleOf(
            "ARG_COIN_POINT_VALUE" to mCoinUserPoint,
            KEY_FROM_REWARD to true
        )
        findNavController().navigateWithAnim(
            idDestination = R.id.toCoinHistoryScreen,
            bundle = bundle
        )
    }

    private fun goToMyRewardsScreen() {
        findNavController().navigateWithAnim(
            idDestination = R.id.toMyRewardScreen
        )
    }

    /**
     * Bundle and fragment-result keys used by this screen's navigation and reload wiring.
     */
    companion object {
        const val KEY_INVENTORY_SCREEN =
            "KEY_INVENTORY_SCREEN"

        const val KEY_ID_REWARDS_TO_DETAIL =
            "KEY_ID_REWARDS_TO_DETAIL"

        const val KEY_FROM_REWARD_SCREEN =
            "KEY_FROM_REWARD_SCREEN"

        const val KEY_SHOP_SCREEN =
            "KEY_SHOP_SCREEN"

        //    Key of the fragment result that triggers a data reload
        const val KEY_RE_LOAD_DATA =
            "KEY_RE_LOAD_DATA"

        const val KEY_FROM_REWARD =
            "KEY_FROM_REWARD"

        const val KEY_REWARD_FROM_NOTIFICATION =
            "KEY_REWARD_FROM_NOTIFICATION"
    }
}
