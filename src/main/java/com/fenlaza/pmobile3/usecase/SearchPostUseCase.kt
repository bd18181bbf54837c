/*
 * Fetches one page of posts for a given piece of content from the follow service and returns the
 * response as a Flow.
 */
package com.fenlaza.pmobile3.usecase

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import kotlinx.coroutines.flow.Flow

class SearchPostUseCase(private val params: Param) {
    fun execute(): Flow<PostResponse> {
        val request = SearchPostRequest(
            page = params.page,
            contentId = params.contentId,
            contentType = params.contentType
        )
        // The request is sent as a map of its fields, with session id use turned on.
        return BuildClientPhase1.getFollowService(
            isUseSessionId = true
        ).searchPosts(request.toMap())
    }

    class Param(val page: Int, val contentId: String, val contentType: String)
}
