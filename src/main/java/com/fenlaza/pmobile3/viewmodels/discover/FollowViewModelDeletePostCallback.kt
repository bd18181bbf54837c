/*
 * Serves as the success callback for deleting a post. It ignores the response body and publishes
 * the deleted request with its list position through deletePostSuccess.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import kotlin.Pair

class FollowViewModelDeletePostCallback(private val model: FollowViewModel,
                                        private val createPostModel: PostDetailRequest,
                                        private val position: Int) : (BaseResponseModel?) -> Unit {

    override fun invoke(model: BaseResponseModel?) {
        // The value is set before call(), so observers get this request and position pair.
        this.model.deletePostSuccess.value = Pair(createPostModel, position)
        this.model.deletePostSuccess.call()
    }

}
