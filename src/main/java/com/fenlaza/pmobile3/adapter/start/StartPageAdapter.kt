/*
 * Feeds the four start-page screens, first through fourth, to ViewPagerAdapter through
 * setListFragment.
 */
package com.fenlaza.pmobile3.adapter.start

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageFirstScreen
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageFourthScreen
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageSecondScreen
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageThirdScreen

class StartPageAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {
    private val mFragmentList = arrayListOf<BaseFragment>(
        StartPageFirstScreen(),
        StartPageSecondScreen(),
        StartPageThirdScreen(),
        StartPageFourthScreen()
    )

    /**
     * This runs after mFragmentList's initializer, so the list is already filled with new screen
     * instances when it is passed on.
     */
    init {
        setListFragment(mFragmentList)
    }
}
