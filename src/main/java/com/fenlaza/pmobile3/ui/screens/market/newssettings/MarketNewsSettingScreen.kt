/*
 * Fetches the news setting through NewsViewModel in loadData. Its observer copies each result into
 * NewsShareViewModel, where the four page fragments are meant to read it. Saving reads that same
 * shared value back, calls updateNewsSetting and sets isReloadData, then pops the screen. The
 * shared view model is scoped to the dashboard navigation graph, so the value and the reload flag
 * outlive this screen.
 */
package com.fenlaza.pmobile3.ui.screens.market.newssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentMarketNewsSettingScreenBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.market.newssettings.generaltab.GeneralNewsSettingTab
import com.fenlaza.pmobile3.ui.screens.market.newssettings.newsoptions.NewsOptionsTab
import com.fenlaza.pmobile3.viewmodels.news.NewsShareViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

/**
 * The news preferences (General, Subject, Industry, Country pages, picked with the toggles). The
 * settings are loaded here and handed to the pages through NewsShareViewModel; leaving the
 * screen saves them and asks the news lists to reload.
 */
class MarketNewsSettingScreen : BaseFragment() {
    private var mBinding: FragmentMarketNewsSettingScreenBinding? = null
    private val mNewsViewModel: NewsViewModel by viewModels()
    /**
     * Scoped to nav_graph_dash_board: every destination in that graph gets the same instance for
     * as long as the graph's back stack entry lives.
     */
    private val mNewsShareViewModel: NewsShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMarketNewsSettingScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        val toggles = listOf(
            binding.tvGeneralNewsSetting,
            binding.tvSubjectNewsSetting,
            binding.tvIndustryNewsSetting,
            binding.tvCountryNewsSetting
        )
        // Swiping is off; only the toggles change pages.
        binding.viewPagerMarketNewsSetting.isUserInputEnabled = false
        binding.viewPagerMarketNewsSetting.adapter = ViewPagerAdapter(this).apply {
            // The fragment order must follow the toggle order. The three NewsOptionsTab pages
            // differ only by the tag they receive.
            setListFragment(
                listOf(
                    GeneralNewsSettingTab.newInstance(),
                    NewsOptionsTab.newInstance(SUBJECT_SETTING_TAG),
                    NewsOptionsTab.newInstance(INDUSTRY_SETTING_TAG),
                    NewsOptionsTab.newInstance(COUNTRY_SETTING_TAG)
                )
            )
        }
        toggles.forEachIndexed { index, toggle ->
            toggle.setOnClickListener { binding.viewPagerMarketNewsSetting.setCurrentItem(index, false) }
        }
        binding.viewPagerMarketNewsSetting.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                toggles.forEachIndexed { index, toggle -> toggle.isChecked = index == position }
            }
        })
        binding.imageBack.setOnClickListener { saveAndClose() }
        binding.tvMarketNewsSettingBack.setOnClickListener { saveAndClose() }
        // Each emission replaces whatever the shared value held before.
        mNewsViewModel.mListNewsSettingLiveData.observe(viewLifecycleOwner) { setting ->
            mNewsShareViewModel.mListNewsSettingDataShare.value = setting
        }
    }

    override fun loadData() {
        super.loadData()
        val context = context ?: return
        // Without a context nothing is requested, and the pages get no setting.
        mNewsViewModel.getNewsSetting(context)
    }

    private fun saveAndClose() {
        val context = context
        // Whatever the shared value holds at this moment is what gets saved.
        val setting = mNewsShareViewModel.mListNewsSettingDataShare.value
        // With nothing loaded, no update is sent and the reload flag is left alone, but the screen
        // still closes.
        if (context != null && setting != null) {
            mNewsViewModel.updateNewsSetting(context, setting)
            // Set right after updateNewsSetting is called, without waiting on any callback from
            // it.
            mNewsShareViewModel.isReloadData.value = true
        }
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        /**
         * Public tags handed to NewsOptionsTab to say which list a page shows.
         */
        const val SUBJECT_SETTING_TAG = "SUBJECT_SETTING_TAG"
        const val INDUSTRY_SETTING_TAG = "INDUSTRY_SETTING_TAG"
        const val COUNTRY_SETTING_TAG = "COUNTRY_SETTING_TAG"
    }
}
