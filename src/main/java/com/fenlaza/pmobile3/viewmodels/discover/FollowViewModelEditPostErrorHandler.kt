/*
 * Turns a nullable error into a channel send. A real error is sent as Result.failure, and a null
 * error sends null.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import kotlinx.coroutines.channels.ProducerScope

class FollowViewModelEditPostErrorHandler(private val scope: ProducerScope<Result<PostDetailResponse>?>) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // trySend does not suspend, and its result is ignored, so a closed or full channel drops
        // the value.
        scope.trySend(
                if (error != null) {
                    Result.failure(error)
                } else null //if no error, send null
        )
    }

}
