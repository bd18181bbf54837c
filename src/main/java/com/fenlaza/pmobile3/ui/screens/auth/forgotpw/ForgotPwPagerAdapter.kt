/*
 * Supplies three forgot-password pages to the base pager adapter, in the order of the ACCOUNT,
 * MOBILE and EMAIl constants. The account reaches only the page whose constant equals type. For
 * example, type 1 prefills the mobile page and passes null to the other two, and a type outside
 * 0..2 gives every page null.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account.ForgotPwAccountScreen

class ForgotPwPagerAdapter(fragment : Fragment, type: Int, account: String?) : ViewPagerAdapter(fragment) {

    companion object {
        const val ACCOUNT = 0
        const val MOBILE = 1
        const val EMAIl = 2
    }

    init {
        setListFragment(arrayListOf(
            ForgotPwAccountScreen.newInstance(if(type == ACCOUNT) account else null),
            ForgotPwMobileScreen.newInstance(if(type == MOBILE) account else null),
            ForgotPwEmailScreen.newInstance(if(type == EMAIl) account else null)
        ))
    }
}
