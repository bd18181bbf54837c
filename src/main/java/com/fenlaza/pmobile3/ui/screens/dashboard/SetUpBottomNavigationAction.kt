/*
 * Applies a user status result to the dashboard by setting the community tab badge, and it
 * requests the user profile only when a station ID is present.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.network.request.UserProfileRequest

internal class SetUpBottomNavigationAction(
    private val binding: FragmentDashBoardScreenBinding,
    private val screen: DashBoardScreen,
) : (UserStatusModel) -> Unit {
    override fun invoke(data: UserStatusModel) {
        // A null registration flag counts as unregistered, so the badge shows unless the flag is
        // true.
        binding.bottomNavDashBoard.binding.itemCommunity.showBadgeItem(
            !(data.isRegistered ?: false)
        )
        if (data.cqStationID.isNotNullOrEmpty()) {
            screen.mAccountInfoVM.getDataUserProfile(
                UserProfileRequest(data.cqStationID)
            )
        }
    }
}
