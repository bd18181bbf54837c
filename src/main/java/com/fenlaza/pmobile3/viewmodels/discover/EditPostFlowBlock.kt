/*
 * Runs a single-post edit, with an optional file, and sends the outcome into this producer's
 * channel as a Result. The request runs in a job in the view model's scope, and the producer
 * suspends until its channel closes, at which point that job is cancelled.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.utils.RequestBodyUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<PostDetailResponse>>.editPostFlowBlock(
    position: Int?,
    postModel: PostModel,
    viewModel: FollowViewModel,
    request: EditPostRequest,
    uri: Uri?,
    context: Context
) {
    val postTrackerInfo = Pair(position, postModel)
    // The job runs in viewModelScope, not the producer's own scope, so only the awaitClose below
    // ties it to the collector.
    val job = viewModel.viewModelScope.launch {
        try {
            @Suppress("RemoveExplicitTypeArguments")
            val fileSize = withContext<String>(Dispatchers.IO) {
                // With no uri, the size is an empty string and no file part is sent.
                uri?.let { viewModel.editPostResourceSize(it) } ?: ""
            }
            val data = BuildClientPhase1
                .getFollowService()
                .editPost(
                BaseMapRequest().toMap(), viewModel.preparePartMap(request, fileSize),
                if (uri == null) null else RequestBodyUtils().changeUriToMultiPartUseByteArray(
                    context,
                    uri,
                    "uploadResource"
                )
            )

            // A null success response sends nothing, and an error reaches the collector as
            // Result.failure without closing the channel.
            data.collectToResource(
                moreData = postTrackerInfo,
                doOnThrowableError = { throwable -> trySend(Result.failure(throwable)) },
                doOnSuccess = { response -> response?.let { trySend(Result.success(it)) } }
            )
        } catch (e: Exception) {
            // Any exception raised while building or collecting the request closes the channel
            // with it, ending the flow.
            close(e)
        }
    }
    // Suspends until the channel closes or the collector cancels, then cancels the launched
    // request job.
    awaitClose { job.cancel() }
}
