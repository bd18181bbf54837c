/*
 * When invoked, passes the view's checked state to addOrRemoveAllWL; the view must be a CheckBox
 * or the cast throws.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import android.view.View
import android.widget.CheckBox

internal class AddOrRemoveAllWlAction(
    private val screen: DetailFilterScreenerScreen,
    private val checkBox: View,
) : Function0<Unit> {
     override fun invoke() {
        val checkBox = checkBox as CheckBox
        screen.addOrRemoveAllWL(checkBox.isChecked)
    }
}
