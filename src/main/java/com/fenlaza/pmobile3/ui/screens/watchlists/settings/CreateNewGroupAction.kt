/*
 * Finishes creating a watchlist group by returning to the dashboard, handing it the new group's
 * name and position as a fragment result, and then reporting the creation to the mambo view model.
 * GroupsSettingScreen passes an instance of it as the onSuccess callback of createGroupWatchList.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_SETTING
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

internal class CreateNewGroupAction(
    private val screen: GroupsSettingScreen,
    private val name: String,
    private val listGroupWatchList: List<WatchlistData>?
): () -> Unit {
    override fun invoke() {
        // Passing false keeps dashBoardScreen on the stack and pops only the screens above it.
        screen.findNavController().popBackStack(R.id.dashBoardScreen, false)
        screen.activity?.supportFragmentManager?.setFragmentResult(
            KEY_ADD_WATCH_LIST_GROUP_SETTING,
            bundleOf(
                "VALUE_BUNDLE_NAME" to name,
                "VALUE_BUNDLE_INDEX" to listGroupWatchList?.size,
                "IS_CREATE_GROUP_SUCCESS_ARG" to true
            )
        )
        screen.mMamboViewModel.onMamboSubmit(MamboModel(VerbType.CREATE_WATCHLIST.verb))
    }
}
