/*
 * Loads one page of followed posts and delivers the result, keyed by page number, to
 * postListLiveData. A Firebase performance trace starts before the request, and collectToResource
 * receives the same trace name.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.FollowPostRequest

internal suspend fun getFollowedPostsBlock(
    viewModel: FollowViewModel,
    page: Int, pageSize: Int?, shouldShowLoading: (Boolean) -> Unit
) {
    val traceName = "[api_loading][community_follow]/community/followedwall"
    FirebasePerformanceManager.createAndStartTracePerformance(traceName)
    BuildClientPhase1
        .getFollowService()
        .getFollowedPosts(FollowPostRequest(page, pageSize ?: 10).toMap())
        .mapFollowedPosts()
        .collectToResource(
            viewModel.postListLiveData,
            page,
            keyLogPerformance = traceName,
            onLoading = shouldShowLoading
        )
}
