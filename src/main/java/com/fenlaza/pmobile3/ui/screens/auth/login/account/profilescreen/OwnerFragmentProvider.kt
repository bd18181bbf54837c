/*
 * Returns the same fragment on every call, for use as a ViewModelStoreOwner producer.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
