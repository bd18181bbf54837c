/*
 * Helpers that wire a ViewPager2 to fragments, tabs and page callbacks. setupViewPager builds the
 * fragment adapter, installs it through the exception-logging setFixedAdapter, then binds tab
 * titles with TabLayoutMediator.
 */
package com.fenlaza.pmobile3.extensions

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import timber.log.Timber
import kotlin.math.min

fun ViewPager2.setFixedAdapter(adapter: FragmentStateAdapter) {
    try {
        // Any exception thrown while assigning the adapter is logged with Timber and not rethrown.
        this.adapter = adapter
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun <E : RecyclerView.ViewHolder> ViewPager2.setFixedAdapter(adapter: RecyclerView.Adapter<E>) {
    try {
        this.adapter = adapter
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun ViewPager2.setOffScreenPageLimit(itemCount: Int, maxLimit: Int = -1) {
    // A maxLimit of -1 means no cap. For example, 5 items with a maxLimit of 3 give a limit of 3.
    offscreenPageLimit = if(maxLimit != -1) min(itemCount, maxLimit) else itemCount
}

fun ViewPager2.setupViewPager(
    currentFragment: Fragment,
    tabLayout: TabLayout,
    fragmentList: ArrayList<BaseFragment>,
    titleTabList: ArrayList<String>
) {
    ViewPagerAdapter(currentFragment).apply {
        setListFragment(fragmentList)
    }.also {
        setFixedAdapter(it)

        isUserInputEnabled = false //Disable scroll
        // The adapter must already be set, because attach needs the pager to have one.
        // titleTabList is indexed by page position, so it needs an entry for each fragment. The
        // tooltip is cleared so that long-pressing a tab shows none.
        TabLayoutMediator(tabLayout, this) { tab, position ->
            tab.text = titleTabList[position]
            TooltipCompat.setTooltipText(tab.view, null)
        }.attach()

    }
}

fun ViewPager2.onPageSelected(callback: (position: Int) -> Unit) {
    // Each call registers another callback, and none is unregistered here.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            callback(position)
        }
    })
}

fun ViewPager2.setTabSelected(position: Int) {
    // Smooth-scrolls to the page after a one-second delay on the main thread.
    Handler(Looper.getMainLooper()).postDelayed({
        setCurrentItem(position, true)
    }, 1000)
}
