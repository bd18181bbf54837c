/*
 * Click handler that opens the e-statement screen, ignoring which view was clicked.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import kotlin.jvm.internal.Lambda

class EstatementNavigateClick2(private val screen: ProfileScreen) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) = screen.navigateToEstatementScreen()
}
