/*
 * Builds a new post by measuring the selected images off the main thread. It then uploads the post
 * fields and the multipart files in one service call, and feeds the result into
 * createPostLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.net.Uri
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

suspend fun FollowViewModel.createNewPost(
        isUnitTest: Boolean = false,
        createPostModel: CreatePostModel?,
        postCommentModel: PostCommentModel?,
        arrMultiPart: Ref.ObjectRef<List<MultipartBody.Part>>,
        uris: List<Uri>
) {
    // getImageInfo runs on the IO dispatcher, and its result becomes the size value that goes into
    // the part map.
    val textSize = withContext(Dispatchers.IO) {  this@createNewPost.getImageInfo( uris) }
    // The 100 ms pause is skipped when isUnitTest is true, so tests do not wait.
    if (!isUnitTest) delay(100)
    // A null createPostModel returns during argument evaluation, so the image info is already
    // computed but no upload is made. The files come from whatever arrMultiPart.element holds at
    // this moment.
    val response = BuildClientPhase1.getFollowService().
    createPostMultipleFile(BaseMapRequest().toMap(),
            preparePartMap(createPostModel ?: return, textSize, postCommentModel), arrMultiPart.element.toTypedArray())
    response.collectToResource(liveData = createPostLiveData)
}
