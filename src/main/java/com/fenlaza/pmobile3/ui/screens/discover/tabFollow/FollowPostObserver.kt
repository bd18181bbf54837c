/*
 * After a not-interested result, passes the pair from the request back to the previous screen
 * through the fragment result API, then leaves the detail screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED_TAB_GROUP
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

class FollowPostObserver(private val screen: PostDetailScreen) : ((BaseResponseModel?, Any?) -> Unit) {

    override fun invoke(p1: BaseResponseModel?, data: Any?) {
        // Unchecked cast: a non-Pair payload throws, and the element types are not checked because
        // of erasure.
        val pair = data as Pair<Int, PostModel>

        // When nameScreen is "FROM_TAB_GROUP", the tab-group key is used; any other value uses the
        // default key.
        screen.activity?.supportFragmentManager?.setFragmentResult(
            if (screen.nameScreen == "FROM_TAB_GROUP") KEY_HANDLE_NOT_INTERESTED_TAB_GROUP else KEY_HANDLE_NOT_INTERESTED,
            bundleOf("BUNDLE_NOT_INTEREST" to pair)
        )

        // The result is posted before leaving.
        screen.onBackPress()
    }
}
