/*
 * Flips the checked state of the given view, which must be a CheckBox or the cast throws.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import android.view.View
import android.widget.CheckBox

internal class ToggleCheckBoxAction(
    private val checkBox: View,
) : Function0<Unit> {
     override fun invoke() {
        val checkBox = checkBox as CheckBox
        checkBox.isChecked = !checkBox.isChecked
    }
}
