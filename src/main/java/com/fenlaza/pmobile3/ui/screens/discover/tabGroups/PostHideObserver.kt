/*
 * Reacts to a hide or unhide result by toggling the hidden state of one post in the follow
 * adapter.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

internal class PostHideObserver(private val tabGroup: TabGroup) :
    Function2<BaseResponseModel?, Any?, Unit> {
    override fun invoke(p1: BaseResponseModel?, item: Any?) {
        // item must be a Pair of adapter position and post.
        item as Pair<Int, PostModel>
        // Passes true when hidePost is null or false, and false when it is true.
        tabGroup.followAdapter?.hidePost(item.first, item.second.hidePost != true)
    }
}
