/*
 * Backs a community profile screen, sending profile edits, avatar uploads and resource creation to
 * the discover service. Profile and avatar calls run in viewModelScope and publish their outcome
 * through mUserLiveData and mAvatarLiveData, while resource creation reports through a callback
 * instead. updateUserProfile remembers its request and callback in lastUpdateProfile, which
 * checkStatusUserName later replays with a new nickname. setFileMultipartByUri turns a picked Uri
 * into the multipart part that the upload calls send.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.CreateResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateAvatarModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.EnqueueParams
import com.fenlaza.pmobile3.network.enqueueCommunity
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.UpdateUserProfileRequest
import com.fenlaza.pmobile3.utils.RequestBodyUtils
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommunityProfileViewModel : BaseViewModel() {
    /**
     * Holds the part from the most recent setFileMultipartByUri call, or null after a null Uri.
     */
    var mFileMultiPart: MultipartBody.Part? = null
    var mAvatarLiveData: ResourceLiveData<UpdateAvatarModel> = ResourceLiveData()
    /**
     * Builds a new map on each call, holding only the osVersion form field that both upload
     * requests send.
     */
    fun preparePartMap(): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)
        return map
    }

    fun updateUserProfile(
        request: UpdateUserProfileRequest,
        callDisEnableButtonSave: () -> Unit
    ) {
        // Saved before the call is launched, so a retry still has the request even if this call
        // fails.
        lastUpdateProfile = request to callDisEnableButtonSave
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService()
                .updateProfile(request = request.toMap())
                .collectToResource(
                    mUserLiveData,
                    doOnSuccess = { callDisEnableButtonSave() }
                )

        }

    }

    var mUserLiveData: ResourceLiveData<BaseResponseModel> = ResourceLiveData()

    // The last profile update, so a retry can send it again.
    private var lastUpdateProfile: Pair<UpdateUserProfileRequest, () -> Unit>? = null

    /**
     * Retry of a failed profile update: sends the last update again with the name now in the
     * field. The type says why the screen asks (Constant.LANG_CHANGE); the request is the same.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkStatusUserName(type: String, userName: String) {
        // With no earlier update, a default request and a callback that does nothing are sent.
        val (request, callback) = lastUpdateProfile ?: (UpdateUserProfileRequest() to {})
        updateUserProfile(request.copy(nickname = userName), callback)
    }

    fun setFileMultipartByUri(context: Context, uri: Uri?): MultipartBody.Part? {
        // A null Uri also clears mFileMultiPart, not just the return value.
        val part = if (uri != null) {
            RequestBodyUtils().changeUriToMultiPart(context, uri, "file")
        } else null
        mFileMultiPart = part
        return part
    }


    /**
     * With the default null file, the request carries only the osVersion field.
     */
    fun updateAvatarUser(file: MultipartBody.Part? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService()
                .updateAvatar(partMap = preparePartMap(), file = file)
                .collectToResource(mAvatarLiveData)
        }
    }

    fun getCommunityCreateAvatar(
        context: Context,
        file: MultipartBody.Part?,
        callBackSuccess: ((CreateResourceModel) -> Unit)? = null
    ) {
        val call = BuildClientPhase1.getDiscoverService()
            .createResource(file = file, partMap = preparePartMap())
        val enqueueParams = EnqueueParams(
            context = context
        )
        call.enqueueCommunity(
            onSuccess = { result -> result.body()?.let { callBackSuccess?.invoke(it) } },
            onFailure = { },
            enqueueParams = enqueueParams
        )
    }

}
