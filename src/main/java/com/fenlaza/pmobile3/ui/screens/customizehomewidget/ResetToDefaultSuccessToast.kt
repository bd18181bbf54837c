/*
 * Shows a success toast after a reset to default, using the fragment's activity and doing nothing
 * when the fragment has no activity.
 */
package com.fenlaza.pmobile3.ui.screens.customizehomewidget

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class ResetToDefaultSuccessToast(private val fragment: CustomizeHomeWidgetFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.activity?.showCustomToast(
            fragment.getString(R.string.msg_reset_to_default_success),
            false
        )
    }
}
