/*
 * Turns a flow of post responses into a flow of post lists, emitting an empty list when a response
 * has no data or no response list.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private class FollowedPostsCollector<T : PostResponse>(
    private val flowCollector: FlowCollector<List<PostModel>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        flowCollector.emit(value.data?.response ?: emptyList())
    }
}

// Maps each response to its post list, falling back to an empty list
internal fun Flow<PostResponse>.mapFollowedPosts(): Flow<List<PostModel>> = flow {
    // Each upstream value is passed to the downstream collector as soon as it arrives.
    this@mapFollowedPosts.collect(FollowedPostsCollector(this))
}
