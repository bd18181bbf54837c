/*
 * Hosts three settings tabs (display, columns and groups) in a ViewPager2 under a header with a
 * back button. A TabLayoutMediator names each tab from string resources by position. Swiping is
 * turned off, so only tab taps change the page.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentSettingScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.ui.common.BaseFragment

class SettingScreen : BaseFragment() {

    private var mSettingScreenBinding: FragmentSettingScreenBinding? = null

    companion object {
        /**
         * Index of GroupsSettingScreen in the zero-based page list built in displaySettingTab.
         */
        const val GROUPS_TAB: Int = 2
        const val CURRENT_TAB = "CURRENT_TAB"

        @JvmStatic
        fun newInstance() = SettingScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSettingScreenBinding = FragmentSettingScreenBinding.inflate(inflater)
        return mSettingScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displaySettingTab()
        mSettingScreenBinding?.iclHeaderTitle?.apply {
            tvTitleCommon.text = getString(R.string.watchListLabel)
            imgLeftCommon.isVisible = false
            imgRightCommon.isVisible = false
            btnBack.setOnClickListener(this@SettingScreen)
        }
    }

    override fun onClick(view: View?) {
        // Goes through the dispatcher so any registered back callbacks handle the press.
        if (view == mSettingScreenBinding?.iclHeaderTitle?.btnBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun displaySettingTab() {
        // Must stay in the same order and size as the fragments list: the mediator reads
        // title[position], so a page without a title would throw IndexOutOfBoundsException.
        val title = listOf(
            getString(R.string.displayLabel),
            getString(R.string.columnsLabel),
            getString(R.string.groupsLabel)
        )
        // New page instances are built each time the view is created.
        val fragments = arrayListOf<BaseFragment>(
            DisplaySettingScreen(),
            ColumnSettingScreen(),
            GroupsSettingScreen()
        )
        mSettingScreenBinding?.apply {
            tlSetting.setFontForTab()
            val viewPagerAdapter =
                ViewPagerAdapter(this@SettingScreen).apply { setListFragment(fragments) }
            vp2Setting.setFixedAdapter(viewPagerAdapter)
            TabLayoutMediator(tlSetting, vp2Setting) { tab, position ->
                tab.text = title[position]
                // Clears the tooltip so a long press on a tab shows no popup.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            vp2Setting.isUserInputEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is destroyed.
        mSettingScreenBinding = null
    }

}
