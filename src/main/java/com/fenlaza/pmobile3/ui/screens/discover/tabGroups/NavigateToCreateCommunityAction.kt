/*
 * Opens the create-community profile screen through the screen's nav controller, using the bottom
 * animation and no arguments.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim

class NavigateToCreateCommunityAction(private val screen: DisplayGroupScreen) : Function0<Unit> {
    override fun invoke() {
        screen.findNavController().navigateBottomWithAnim(R.id.toCreateCommunityProfileScreen, null)
    }
}
