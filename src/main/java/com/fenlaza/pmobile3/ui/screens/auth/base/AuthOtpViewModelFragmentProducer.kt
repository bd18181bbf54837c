/*
 * A producer that returns the fragment it was built with each time it is called.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import androidx.fragment.app.Fragment

internal class AuthOtpViewModelFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
