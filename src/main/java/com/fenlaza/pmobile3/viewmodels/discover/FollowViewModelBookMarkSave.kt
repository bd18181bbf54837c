/*
 * Sends a bookmark request through the follow service and feeds the outcome into
 * saveBookMarkLiveData. A performance trace is started first under the same key that
 * collectToResource later receives.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BookMarkRequest

suspend fun FollowViewModel.bookMarkSave(request: BookMarkRequest, onLoading: (Boolean) -> Unit, callback: () -> Unit) {
    // This trace name must stay identical to the keyLogPerformance passed to collectToResource below for
    // the same request.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_follow][POST]/community/bookmark")

    // The request goes out as a map. The request object itself travels as moreData. The callback
    // is passed only as doOnSuccess.
    val response = BuildClientPhase1.getFollowService()
            .saveBookMark(request.toMap())
    response.collectToResource(liveData = saveBookMarkLiveData,
            moreData = request,
            keyLogPerformance = "[api_loading][community_follow][POST]/community/bookmark",
            onLoading = onLoading,
            doOnSuccess = { callback() })
}
