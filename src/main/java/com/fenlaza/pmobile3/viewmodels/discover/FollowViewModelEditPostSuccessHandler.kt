/*
 * Wraps a successful post response in Result.success and sends it with trySend. The send never
 * suspends, and a failed send is ignored.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import kotlinx.coroutines.channels.ProducerScope

class FollowViewModelEditPostSuccessHandler(private val scope: ProducerScope<Result<PostDetailResponse>>) : (PostDetailResponse) -> Unit {

    override fun invoke(response: PostDetailResponse) {
        scope.trySend(
                Result.success(response) //onSuccess
        )
    }

}
