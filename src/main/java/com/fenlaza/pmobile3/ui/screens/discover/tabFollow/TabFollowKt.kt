/*
 * Shows the register-warning dialog from a fragment and does nothing without a context. The inner
 * call resolves to the imported overload that takes a Context and FragmentManager, and its confirm
 * action navigates to the create-community-profile screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.dialog.showDialogWarningRegister
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim

fun Fragment.showDialogWarningRegister(isCancelable: Boolean? = null, onCancel: (() -> Unit)? = null) {
    context?.let {
        showDialogWarningRegister(
            it, childFragmentManager,
            isCancelable,
            onCancel
        ) {
            findNavController().navigateBottomWithAnim(R.id.toCreateCommunityProfileScreen, null)
        }
    }
}
