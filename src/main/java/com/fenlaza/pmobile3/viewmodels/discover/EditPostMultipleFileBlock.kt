/*
 * Edits a post with several attached files. Every uri is uploaded as a multipart part named
 * uploadResource, and the outcome, tagged with the list position, is published to the view model's
 * editPostLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import android.net.Uri

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.utils.RequestBodyUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun editPostMultipleFileBlock(
    followViewModel: FollowViewModel,
    shouldUnitTest: Boolean,
    request: EditPostRequest,
    context: Context,
    uriList: List<Uri>,
    position: Int?
) {
    //For Multiple post
    if (!shouldUnitTest) {
        //nếu không phải là unit test
        delay(100L)
    }
    // Image info for the whole uri list is read on the IO dispatcher and passed to preparePartMap
    // as the size value.
    @Suppress("RemoveExplicitTypeArguments")
    val fileSize = withContext<String>(Dispatchers.IO) {
        followViewModel.getImageInfo(uriList)
    }
    // If converting the uris returns null, an empty array is sent, so the request goes out with no
    // file parts.
    val data = BuildClientPhase1
        .getFollowService()
        .editPostMultipleFile(
        BaseMapRequest().toMap(), followViewModel.preparePartMap(request, fileSize),
        RequestBodyUtils().changeUrisToListMultiPartUseByteArray(
            context,
            uriList,
            "uploadResource"
        ).orEmpty().toTypedArray()
    )

    data.collectToResource(followViewModel.editPostLiveData, moreData = position)
}
