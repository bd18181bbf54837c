package com.fenlaza.pmobile3.ui.screens.market.calendartab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentMarketCalendarTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

/**
 * The Calendar page of the market screen: one MarketCalenderScreen per period (0 today, 1
 * recent, 2 this week), picked with the toggles above them; the gear opens the calendar settings.
 */
class MarketCalendarTab : BaseFragment() {
    private var mBinding: FragmentMarketCalendarTabBinding? = null
    private var mPendingTab: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMarketCalendarTabBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        val toggles = listOf(binding.tvTodayMarketCalendar, binding.tvRecentMarketCalendar, binding.tvThisWeekMarketCalendar)
        val titles = intArrayOf(R.string.todayLabel, R.string.recentLabel, R.string.thisWeekLabel)
        toggles.forEachIndexed { index, toggle ->
            toggle.text = getString(titles[index])
            toggle.setOnClickListener { binding.viewPagerMarketCalendar.setCurrentItem(index, false) }
        }
        binding.viewPagerMarketCalendar.adapter = ViewPagerAdapter(this).apply {
            setListFragment(toggles.indices.map { MarketCalenderScreen.newInstance(it) })
        }
        binding.viewPagerMarketCalendar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                toggles.forEachIndexed { index, toggle -> toggle.isChecked = index == position }
            }
        })
        binding.ivSettingMarketCalendar.setOnClickListener {
            // The pages load again on return, with the filters that the settings screen saves.
            childFragmentManager.fragments.forEach { (it as? BaseFragment)?.setReloadData(true) }
            findNavController().navigateWithAnim(R.id.toCalendarSetting)
        }
        // Pull to refresh reloads the page being shown.
        binding.pullToRefresh.setOnRefreshListener {
            binding.pullToRefresh.isRefreshing = false
            childFragmentManager.findFragmentByTag("f" + binding.viewPagerMarketCalendar.currentItem)
                ?.let { (it as? BaseFragment)?.loadData() }
        }
        if (mPendingTab >= 0) binding.viewPagerMarketCalendar.setCurrentItem(mPendingTab, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /** Shows the child page at [position]; before the view exists it is shown once it does. */
    fun moveChildTab(position: Int) {
        if (position !in 0 until PAGE_COUNT) return
        mPendingTab = position
        mBinding?.viewPagerMarketCalendar?.setCurrentItem(position, false)
    }

    companion object {
        private const val PAGE_COUNT = 3
    }
}
