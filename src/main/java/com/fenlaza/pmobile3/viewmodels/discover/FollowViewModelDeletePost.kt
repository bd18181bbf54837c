package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.PostDetailRequest

suspend fun FollowViewModel.deletePost(createPostModel: PostDetailRequest, position: Int, onLoading: (Boolean) -> Unit) {
    // Must match keyLogPerformance below for this request.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_follow]/community/deletepost")
    val response = BuildClientPhase1.getFollowService().deletePost(createPostModel.toMap())
    // moreData is the list position, not the request; the callback gets both for
    // deletePostSuccess.
    response.collectToResource(liveData = deletePostLiveData, moreData = position,
            keyLogPerformance = "[api_loading][community_follow]/community/deletepost",
            onLoading = onLoading, doOnSuccess = FollowViewModelDeletePostCallback(this, createPostModel, position))
}
