/*
 * Gives the login pager three screens in a fixed order: account, mobile, then email. The companion
 * constants are their page indices.
 */
package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.account.LoginAccountScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.email.LoginEmailScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.mobile.LoginMobileScreen

class LoginPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {
    private val mFragmentList: ArrayList<BaseLoginScreen> = arrayListOf(
        LoginAccountScreen(),
        LoginMobileScreen(),
        LoginEmailScreen()
    )

    companion object {
        const val ACCOUNT = 0
        const val MOBILE = 1
        const val EMAIL = 2
    }

    init {
        // Registered once at construction; the list order must match ACCOUNT, MOBILE and EMAIL.
        setListFragment(mFragmentList)
    }
}
