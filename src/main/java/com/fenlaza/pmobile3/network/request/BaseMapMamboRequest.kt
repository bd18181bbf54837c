/*
 * Builds the fixed form for Mambo requests without reflection: five text parts holding the hashed
 * stored user id, the current language, the OS version, the verb and the metadata.
 */
package com.fenlaza.pmobile3.network.request

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.utils.LocaleUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.util.HashMap

open class BaseMapMamboRequest {
    fun toMap(metaData: String = "", verb: String = ""): HashMap<String, RequestBody> {
        val hashMap = HashMap<String, RequestBody>()
        hashMap["uuid"] = PrefUser.getUserId().hashSha256().toRequestBody(MultipartBody.FORM)
        hashMap["language"] = LocaleUtils.LANGUAGE.toString().toRequestBody(MultipartBody.FORM)
        hashMap["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)
        // The empty defaults still produce parts, so a call without arguments sends verb and
        // metadata as empty values rather than leaving them out.
        hashMap["verb"] = verb.toRequestBody(MultipartBody.FORM)
        hashMap["metadata"] = metaData.toRequestBody(MultipartBody.FORM)
        Timber.d("${this::class.java.simpleName} PartMap = $hashMap")
        return hashMap
    }
}
