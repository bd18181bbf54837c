/*
 * Toggles a post's hidden state in the adapter, using a Pair that holds the adapter position and
 * the post.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

class HidePostObserver(val follow: TabFollow) : (BaseResponseModel?, Any?) -> Unit {
    override fun invoke(p1: BaseResponseModel?, result: Any?) {
        result.run {
            // The result carries the adapter position and the affected post
            val pair = result as Pair<Int, PostModel>
            // A null hidePost counts as not hidden, so null or false passes true and true passes
            // false.
            follow.mPostListAdapter?.hidePost(pair.first, !(pair.second.hidePost == true))
        }
    }

}
