package com.fenlaza.pmobile3.viewmodels.discover.conversation

import android.content.Context
import android.net.Uri
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.conversation.UpdateRoomModelRequest
import com.fenlaza.pmobile3.utils.RequestBodyUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The form fields of a chat room update: room id, name and description.
 */
internal fun UpdateRoomModelRequest.toPartMap(): HashMap<String, RequestBody> {
    val map = HashMap<String, RequestBody>()
    map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)
    roomId?.let { map["roomId"] = it.toRequestBody(MultipartBody.FORM) }
    roomName?.let { map["roomName"] = it.toRequestBody(MultipartBody.FORM) }
    description?.let { map["description"] = it.toRequestBody(MultipartBody.FORM) }
    return map
}

/**
 * The room avatar picked by the user, or an empty file field when none was picked.
 */
internal fun UpdateRoomModelRequest.toAvatarPart(context: Context): MultipartBody.Part =
    avatarPath?.let { RequestBodyUtils().changeUriToMultiPart(context, it, "file") }
        ?: MultipartBody.Part.createFormData("file", "")
