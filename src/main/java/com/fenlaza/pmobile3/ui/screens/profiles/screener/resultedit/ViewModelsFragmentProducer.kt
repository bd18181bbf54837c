/*
 * Acts as a () -> Fragment producer that returns the same fragment on every call.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
