/*
 * Shows the user's coin balance and a list of past coin entries, both fetched through
 * GamificationViewModel. onViewCreated requests the balance, prepares the views and list, wires
 * the click handlers, then observes two LiveData streams: history results fill the list adapter
 * and balance results fill the coin text. History is requested separately, from the loadData
 * override. The info icon opens a terms dialog built from the loaded balance, and the rewards
 * button either goes back or navigates forward depending on a launch argument. The binding and
 * dialog are released in onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.gamification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CoinHistoryAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentCoinHistoryScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.CoinHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCoinTermsConditions
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel

/**
 * Coin history
 */
class CoinHistoryScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through safe
     * calls and does nothing once the view is gone.
     */
    private var mBinding: FragmentCoinHistoryScreenBinding? = null
    private val mViewModel: GamificationViewModel by viewModels()
    private var mDialog: DialogCoinTermsConditions? = null
    private var mIsLightTheme: Boolean = false
    /**
     * The lazy adapter outlives the view, so onDestroyView detaches it from the RecyclerView.
     */
    private val mCoinHistoryAdapter: CoinHistoryAdapter by lazy { CoinHistoryAdapter() }
    /**
     * Stays null when the fragment has no arguments.
     */
    private var mFromRewardScreen: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments this is null, which onGotoRewardScreen treats the same as false.
        mFromRewardScreen = arguments?.getBoolean("KEY_FROM_REWARD", false)
    }

    override fun onResume() {
        super.onResume()
        AppsflyerManager.sendEvent(context, "Coin_History", HashMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCoinHistoryScreenBinding.inflate(layoutInflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance is re-fetched each time the view is created, while the history is fetched in
        // loadData instead.
        mViewModel.getCoinUser()
        initView()
        setUpRecyclerView()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        mViewModel.mCoinHistoryLiveData.observe(viewLifecycleOwner) {
            it.handleResult { model: CoinHistoryResponseModel? ->
                mCoinHistoryAdapter.submitList(model?.data)
            }
        }
        mViewModel.mCoinUserLiveData.observe(viewLifecycleOwner) {
            // If the model or its point value is null, the default empty label is shown instead.
            it.handleResult { model: UserCoinResponseModel? ->
                mBinding?.tvValueCoin?.text = model?.point?.pointValue
                    ?: context?.getString(R.string.defaultEmptyLabelR2)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getCoinHistory()
    }

    override fun onBackPressed() {
        clearProgress()
        super.onBackPressed()
    }

    private fun initListener() {
        mBinding?.run {
            ivInfoCoin.setOnClickListener {
                // The description is read from the current LiveData value at click time, so before
                // the balance loads the dialog gets an empty string.
                mDialog = DialogCoinTermsConditions.newInstance(mViewModel.mCoinUserLiveData.value?.data()?.point?.descriptionValue.orEmpty())
                mDialog?.show(childFragmentManager, "TAG_DIALOG_COIN")
                // Closing the dialog sends the same Coin_History event that onResume sends.
                mDialog?.onDestroyDialog = {
                    AppsflyerManager.sendEvent(context, "Coin_History", HashMap())
                }
            }
            tvBackCoinHistory.setOnClickListener {
                onBackPressed()
            }
            tvViewRewards.setOnClickListener {
                onGotoRewardScreen()
            }
        }
    }

    private fun onGotoRewardScreen() {
        // When the fragment was opened from the reward screen, going back returns there.
        if (mFromRewardScreen == true) {
            onBackPressed()
        } else {
            mBinding?.let {
                findNavController().navigateWithAnim(R.id.toRewardsScreen, null)
            }
        }
    }

    private fun setUpRecyclerView() {
        mBinding?.rvCoinHistory?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = mCoinHistoryAdapter
        }
    }

    private fun initView() {
        mBinding?.run {
            ivIconCoin.setImageResource(R.drawable.icon_coins)
            // The light background is used only when a context and settings exist and their theme
            // equals Light. Otherwise the default background is used.
            mIsLightTheme = context?.let { getSettingGeneralApp(it)?.theme } == ThemeApp.Light
            ivBackgroundCoinHistory.setImageResource(
                if (mIsLightTheme) R.drawable.bg_coin_history_light_theme
                else R.drawable.bg_coin_history
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed and dropped before the binding is released.
        mDialog?.dismiss()
        mDialog = null
        mBinding?.rvCoinHistory?.adapter = null
        mBinding = null
    }
}
