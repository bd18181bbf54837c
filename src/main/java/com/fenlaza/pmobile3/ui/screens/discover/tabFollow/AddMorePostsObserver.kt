/*
 * Appends a loaded page of posts to TabFollow's list adapter. A null page counts as empty, and
 * when mIsPostOnYourWall is set the page first goes through checkDuplicatePost with
 * mPostFromBundle. The empty state is then refreshed and the community follow loading trace
 * stopped.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import timber.log.Timber

class AddMorePostsObserver(private val follow: TabFollow) : (List<PostModel>?) -> Unit {
    override fun invoke(items: List<PostModel>?) {
        Timber.d("LoadMoreScrollListener: api items = ${items?.size ?: 0}")
        follow.mPostListAdapter?.let { adapter ->
            val postList = if (follow.mIsPostOnYourWall) {
                follow.checkDuplicatePost(follow.mPostFromBundle, items ?: listOf())
            } else {
                items ?: listOf()
            }
            adapter.addMoreItems(postList)
        }
        follow.showEmptyState()
        FirebasePerformanceManager.stopTracePerformance("[screen_loading]community_follow_screen")
    }
}
