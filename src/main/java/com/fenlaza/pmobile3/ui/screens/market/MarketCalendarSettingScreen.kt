/*
 * Runs a ViewPager2 of three pages, each a bare RecyclerView. Each page's adapter is one of the
 * three adapters in mPageAdapters, chosen by position. Whenever mSettingDefault changes, its
 * category, country and volatility lists are pushed into those adapters with a tab key. The
 * toggles and the pager keep each other in step. Both back controls go through saveAndClose, which
 * reads the current mSettingDefault value, converts each list through the view model's key
 * helpers, sends the update and then pops the screen.
 */
package com.fenlaza.pmobile3.ui.screens.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.adapter.MarketNewsSettingItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentMarketCalendarSettingScreenBinding
import com.fenlaza.pmobile3.model.responseapimodel.CalendarSettingDetailModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.market.MarketCalendarViewModel

/**
 * The economic calendar filters: categories, countries and volatility, one checklist per page
 * (picked with the toggles). Leaving the screen saves the ticked entries.
 */
class MarketCalendarSettingScreen : BaseFragment() {
    private var mBinding: FragmentMarketCalendarSettingScreenBinding? = null
    private val mMarketCalendarViewModel: MarketCalendarViewModel by viewModels()
    /**
     * Created with the fragment, not the view, so the lists survive view recreation. The index in
     * this list is the page position.
     */
    private val mPageAdapters = List(PAGE_COUNT) { MarketNewsSettingItemAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMarketCalendarSettingScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No binding means nothing is wired up.
        val binding = mBinding ?: return
        // The list order is the page order: 0 categories, 1 country, 2 volatility.
        val toggles = listOf(binding.tvCalendarCategories, binding.tvCalendarCountry, binding.tvCalendarVolatility)
        binding.viewPageCalendarSetting.adapter = PagesAdapter()
        // Each toggle jumps to its page without a scroll animation.
        toggles.forEachIndexed { index, toggle ->
            toggle.setOnClickListener { binding.viewPageCalendarSetting.setCurrentItem(index, false) }
        }
        // Also runs on swipes. For example, position 1 checks the country toggle and unchecks the
        // other two.
        binding.viewPageCalendarSetting.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                toggles.forEachIndexed { index, toggle -> toggle.isChecked = index == position }
            }
        })
        binding.btnBack.setOnClickListener { saveAndClose() }
        binding.tvCalendarSettingBack.setOnClickListener { saveAndClose() }
        // A null setting empties all three pages.
        mMarketCalendarViewModel.mSettingDefault.observe(viewLifecycleOwner) { setting ->
            mPageAdapters[CATEGORY_PAGE].setList(setting?.category.orEmpty(), CATEGORY_TAB)
            mPageAdapters[COUNTRY_PAGE].setList(setting?.country.orEmpty(), COUNTRY_TAB)
            mPageAdapters[VOLATILITY_PAGE].setList(setting?.volatility.orEmpty(), VOLATILITY_TAB)
        }
    }

    /**
     * The shimmer replaces the progress dialog, because isShowProgress is false.
     */
    override fun loadData() {
        super.loadData()
        val context = context ?: return
        mMarketCalendarViewModel.getSettingCalendar(context, isShowProgress = false) { isLoading ->
            mBinding?.marketCalendarSettingShimmer?.root?.isVisible = isLoading
        }
    }

    private fun saveAndClose() {
        val context = context
        val setting = mMarketCalendarViewModel.mSettingDefault.value
        // If the setting has not loaded yet, or the fragment has no context, nothing is saved, but
        // the screen still closes.
        if (context != null && setting != null) {
            // Country goes through getListSettingKey and category through getListSettingCategory.
            // Volatility is first copied into an ArrayList, and a null list stays null.
            mMarketCalendarViewModel.updateSettingCalendar(
                context,
                mMarketCalendarViewModel.getListSettingKey(setting.country),
                mMarketCalendarViewModel.getListSettingCategory(setting.category),
                mMarketCalendarViewModel.getListSettingVolatilityKey(setting.volatility?.let { ArrayList(it) }),
                "",
                false
            )
        }
        // Runs whether or not an update was sent.
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /** One checklist page per filter. */
    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Pages are built in code; ViewPager2 requires its pages to fill the pager, hence
         * MATCH_PARENT on both sides.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(parent.context)
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the list.
            return object : RecyclerView.ViewHolder(list) {}
        }

        /**
         * Binding only swaps in the adapter for that position; the lists live in mPageAdapters,
         * not in the holder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = mPageAdapters[position]
        }

        /**
         * Must match the size of mPageAdapters and the number of toggles.
         */
        override fun getItemCount(): Int = PAGE_COUNT
    }

    companion object {
        private const val PAGE_COUNT = 3
        /**
         * Page indices; they index mPageAdapters and follow the toggle order.
         */
        private const val CATEGORY_PAGE = 0
        private const val COUNTRY_PAGE = 1
        private const val VOLATILITY_PAGE = 2
        /**
         * Passed to setList alongside each list.
         */
        private const val CATEGORY_TAB = "CATEGORY"
        private const val COUNTRY_TAB = "COUNTRY"
        private const val VOLATILITY_TAB = "VOLATILITY"
    }
}
