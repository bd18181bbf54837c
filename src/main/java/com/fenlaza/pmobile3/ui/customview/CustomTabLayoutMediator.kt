package com.fenlaza.pmobile3.ui.customview

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a TabLayout to a ViewPager2 like TabLayoutMediator, but a tap on a tab shows its page
 * at once instead of scrolling through the pages between.
 */
class CustomTabLayoutMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    tabConfigurationStrategy: (tab: TabLayout.Tab, position: Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
        tabConfigurationStrategy(tab, position)
    }

    fun attach() {
        mediator.attach()
    }

    fun detach() {
        mediator.detach()
    }
}
