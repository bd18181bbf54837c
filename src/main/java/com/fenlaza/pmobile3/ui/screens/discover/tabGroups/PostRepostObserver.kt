/*
 * After a repost succeeds, it updates the repost value at the given position, calls the tab's
 * repostWrite, and publishes the new post data as a fragment result.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.core.os.bundleOf

import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST_IN_GROUP
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

internal class PostRepostObserver(private val tabGroup: TabGroup) :
    Function2<PostDetailResponse?, Any?, Unit> {
    override fun invoke(p1: PostDetailResponse?, item: Any?) {
        tabGroup.followAdapter?.updateValueRepost(item as Int)
        tabGroup.repostWrite()
        // The repost data goes under the key with the bundle name BUNDLE_ARG_REPOST, so a listener
        // for that key can refresh its follow list. A null activity skips this step.
        tabGroup.activity?.supportFragmentManager?.setFragmentResult(
            KEY_UPDATE_FOLLOW_AFTER_REPOST_IN_GROUP,
            bundleOf("BUNDLE_ARG_REPOST" to p1?.data)
        )
    }
}
