/*
 * Returns the fragment it was constructed with, unchanged, every time it is invoked.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentGetter2(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment =
        fragment
}
