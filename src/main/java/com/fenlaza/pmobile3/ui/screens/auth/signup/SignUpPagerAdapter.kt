/*
 * Gives ViewPagerAdapter its two page fragments once, at construction. The list order sets each
 * page's index, so reordering it changes which tab shows which page.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.signup.email.SignUpEmailScreen
import com.fenlaza.pmobile3.ui.screens.auth.signup.mobile.SignUpMobileScreen

/**
 * The sign-up pages, in SignUpTab order: e-mail (EMAIL_TAB = 0), then mobile (MOBILE_TAB = 1).
 */
class SignUpPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {
    init {
        setListFragment(arrayListOf<BaseFragment>(SignUpEmailScreen(), SignUpMobileScreen()))
    }
}
