/*
 * Drives the comment UI for a post: it loads pages of comments and deeper replies, and it adds,
 * updates, likes, deletes and hides comments. Each method starts a coroutine in viewModelScope,
 * gets a flow from a follow service, and sometimes maps the response down to the payload the
 * screen needs. It then hands the flow to collectToResource, which feeds a ResourceLiveData kept
 * for that one action. Several calls attach their request or ids as moreData, so an observer can
 * match a result to the action that caused it.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import okhttp3.MultipartBody
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.CommentPostRequest
import com.fenlaza.pmobile3.network.request.DeleteCommentRequest
import com.fenlaza.pmobile3.network.request.GetPostCommentsRequest
import com.fenlaza.pmobile3.network.request.GetSubChildCommentsRequest
import com.fenlaza.pmobile3.network.request.HideCommentRequest
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.UpdateCommentRequest
import com.fenlaza.pmobile3.utils.RequestBodyUtils
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommentViewModel : BaseViewModel() {
    /**
     * Built once with isUseSessionId = true and shared by every method except hideComment.
     */
    val followService = BuildClientPhase1.getFollowService(
        isUseSessionId = true
    )

    //comment , sub comment ,2nd sub comment
    var mCommentListLiveData = ResourceLiveData<List<CommentModel>>()
    /**
     * Holds a single comment, which is the `comment` field unwrapped from the add response. The
     * value can be null.
     */
    var mAddCommentLiveData = ResourceLiveData<CommentModel?>()
    var mUpdateCommentLiveData = ResourceLiveData<CommentModel?>()

    val likeCommentLiveData = ResourceLiveData<BaseResponseModel>()
    val hideCommentLiveData = ResourceLiveData<BaseResponseModel>()

    val mDeleteCommentSuccessLiveData = ResourceLiveData<BaseResponseModel>()

    var mTotalCommentLiveData = MutableLiveData<Long>()
    var mSecSubCommentListLiveData = ResourceLiveData<List<CommentModel>>()

    /**
     * Loads one page of comments for a post within a group into mCommentListLiveData. page goes
     * both into the request and into collectToResource.
     */
    fun getPostComments(
        page: Int,
        postId: String,
        groupId: String,
        onLoading: ((isLoading: Boolean) -> Unit) = {}
    ) {
        viewModelScope.launch {
            // The trace is started under this name before the request, and the same name is passed
            // on as keyLogPerformance so the trace can be matched to this call.
            val loadInApi = "[api_loading][community_follow]/community/postcomments"
            FirebasePerformanceManager.createAndStartTracePerformance(loadInApi)
            val request = GetPostCommentsRequest(postId, groupId, page)
            val postComments = followService.getPostComments(request.toMap())
            // Replaces a missing data block or a null responses list with an empty list, so
            // observers never receive a null list for a page.
            val dataMapped = postComments.map {
                it.data?.responses ?: emptyList()
            }

            dataMapped.collectToResource(
                liveData = mCommentListLiveData,
                page = page,
                keyLogPerformance = loadInApi,
                onLoading = onLoading
            )
        }
    }

    /**
     * Loads second-level replies into their own LiveData, which keeps them apart from the
     * top-level list. The whole request is passed as moreData, and its page also goes to
     * collectToResource.
     */
    fun getSecSubComment(request: GetSubChildCommentsRequest) {
        viewModelScope.launch {
            val comment = followService.getSubChildComments(request.toMap())
            val dataMapped = comment.map {
                it.data?.responses ?: emptyList()
            }
            dataMapped.collectToResource(
                liveData = mSecSubCommentListLiveData,
                page = request.page,
                moreData = request
            )
        }
    }

    /**
     * Only one call to likeComment is shown, so the same LikeRequest is passed as moreData to tell
     * results apart.
     */
    fun likeComment(request: LikeRequest) {
        viewModelScope.launch {
            val likeComment = followService.likeComment(request.toMap())
            likeComment.collectToResource(
                liveData = likeCommentLiveData,
                moreData = request
            )
        }
    }

    fun addComment(request: CommentPostRequest, linkImage: String? = null) {
        viewModelScope.launch {
            // An image link is converted into a byte-array multipart part named "file". With no
            // link, subPart stays null.
            val subPart = if (linkImage != null) {
                RequestBodyUtils().changeUriToMultiPartUseByteArray(
                    AppApplication.getInstance(),
                    linkImage.toUri(),
                    "file"
                )
            } else null

            // When there is no image, an empty form part named "resource" is sent instead, so
            // postComment always receives a file part.
            val addComment = followService.postComment(
                partMap = request.toMap(),
                file = subPart ?: MultipartBody.Part.createFormData("resource", "")
            ).map {
                // Only the returned comment reaches mAddCommentLiveData, and the rest of the
                // response is dropped here.
                it.comment
            }
            addComment.collectToResource(
                liveData = mAddCommentLiveData,
                moreData = request
            ) { }
        }
    }

    /**
     * Follows the same path as addComment. Here the image part is named "resource", the same name
     * as the empty fallback part.
     */
    fun updateComment(request: UpdateCommentRequest, linkImage: String? = null) {
        viewModelScope.launch {
            val subPart = if (linkImage != null) {
                RequestBodyUtils().changeUriToMultiPartUseByteArray(
                    AppApplication.getInstance(),
                    linkImage.toUri(),
                    "resource"
                )
            } else null
            val updateComment =
                followService.updateComment(partMap = request.toMap(), file = subPart ?: MultipartBody.Part.createFormData("resource", ""))
                    .map {
                        it.comment
                    }
            // No moreData is attached, so observers get only the updated comment and no request.
            updateComment.collectToResource(liveData = mUpdateCommentLiveData)
        }
    }

    /**
     * subCommentId and secondSubCommentId pick which nesting level is removed. Leaving both null
     * targets the top-level comment given by the request.
     */
    fun deleteComment(
        request: DeleteCommentRequest,
        subCommentId: String? = null,
        secondSubCommentId: String? = null,
    ) {
        viewModelScope.launch {
            // Null sub ids are sent as empty strings, so the service always receives both values.
            val deleteComment = followService.deleteComment(
                request = request.toMap(),
                subCommentId = subCommentId ?: "",
                secondSubCommentId = secondSubCommentId ?: ""
            )

            // The three ids go along with the result as moreData, so an observer can tell which
            // layer was deleted: only the first set means a top-level comment, the second set
            // means a sub comment, and all three set means a second-level reply.
            val layerResponse = Triple(request.commentId, subCommentId, secondSubCommentId)
            deleteComment.collectToResource(
                mDeleteCommentSuccessLiveData,
                moreData = layerResponse
            )
        }
    }

    /**
     * The result goes to hideCommentLiveData. The request is passed as moreData so the UI can tell
     * which comment was hidden.
     */
    fun hideComment(hideCmtRequest: HideCommentRequest){
        viewModelScope.launch {
            // This builds its own service instead of reusing followService, and leaves its header flags
            // at their defaults.
            val hideComment = BuildClientPhase1.getFollowService()
                .hideComment(hideCmtRequest.toMap())
            hideComment.collectToResource(liveData = hideCommentLiveData, moreData = hideCmtRequest)

        }

    }


}
