/*
 * Hosts the reward history as two tabs, redeemed and expired, each its own fragment inside a
 * ViewPager2 linked to a TabLayout. onViewCreated first takes any notification from the arguments,
 * then builds both pages with it and chooses the starting tab. Swiping is off, so pages change
 * only through the tabs, and the title text works as a back button.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentRewardsHistoryListScreenBinding
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class RewardsHistoryListScreen : BaseFragment() {

    private var mBinding: FragmentRewardsHistoryListScreenBinding? = null
    private var mNotification: BaseNotificationModel? = null

    /**
     * Last selected tab position; as a field it outlives the view, so a view recreated from the
     * back stack reopens on the same tab.
     */
    private var mCurrentTab = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRewardsHistoryListScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onHandleRewardArguments()
        setViewTabLayout()
        initListener()
    }

    private fun initListener() {
        mBinding?.tvMyRewards?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (mBinding != null && v == mBinding?.tvMyRewards) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun onHandleRewardArguments() {
        val arguments = arguments
        mNotification = arguments?.getParcelable("KEY_REWARD_FROM_NOTIFICATION")
        // The key is removed so a recreated view does not hand the same notification to new child
        // pages again.
        arguments?.remove("KEY_REWARD_FROM_NOTIFICATION")
    }

    private fun setViewTabLayout() {
        val listTabItem = listOf(
            getString(R.string.redeemedLabel),
            getString(R.string.expiredLabel)
        )

        // The order must match listTabItem, since the mediator labels tab position n with
        // listTabItem[n].
        val fragmentList = arrayListOf<BaseFragment>(
            RedeemedScreen.newInstance(mNotification),
            ExpiredScreen.newInstance(mNotification)
        )

        mBinding?.apply {
            tabLayoutWatchList.setFontForTab()
            tabLayoutWatchList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mCurrentTab = tab?.position ?: 0
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            vpListRewards.adapter = ViewPagerAdapter(this@RewardsHistoryListScreen).apply {
                setListFragment(fragmentList)
            }
            vpListRewards.isUserInputEnabled = false
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
            vpListRewards.offscreenPageLimit = 2
            // Read before attach, because attaching the mediator can select the first tab and fire
            // the listener above, resetting mCurrentTab to 0.
            val rememberedTab = mCurrentTab
            TabLayoutMediator(tabLayoutWatchList, vpListRewards) { tab, position ->
                tab.text = listTabItem[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            // A tab from the notification takes priority; otherwise the remembered tab is
            // restored, without a scroll animation.
            vpListRewards.setCurrentItem(mNotification?.currentTabSelect ?: rememberedTab, false)
        }
    }
}
