/*
 * Pages three auth screens in the order handed to setListFragment: account, mobile, email.
 */
package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.touchid.TouchIdAccountScreen
import com.fenlaza.pmobile3.ui.screens.auth.touchid.TouchIdEmailScreen
import com.fenlaza.pmobile3.ui.screens.auth.touchid.TouchIdMobileScreen

class TouchIdPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {
    init {
        setListFragment(arrayListOf<BaseFragment>(TouchIdAccountScreen(), TouchIdMobileScreen(), TouchIdEmailScreen()))
    }

    /**
     * Page indexes follow that list order; PAGE_COUNT and these indexes must change together with
     * the list.
     */
    companion object {
        const val PAGE_COUNT = 3
        const val ACCOUNT = 0
        const val MOBILE = 1
        const val EMAIL = 2
    }
}
