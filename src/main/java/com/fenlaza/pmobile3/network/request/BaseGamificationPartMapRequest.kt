/*
 * Base class for multipart form requests. toMap reads the concrete subclass's fields by
 * reflection, sends each one as a form-encoded text part, and then adds osVersion and language.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.lang.reflect.Modifier
import java.util.HashMap

open class BaseGamificationPartMapRequest(
    osVersion: String = OS_VERSION_PHASE1,
    language: Int = LocaleUtils.LANGUAGE
) {
    @SerializedName("osVersion")
    val osVersion: String = osVersion

    @SerializedName("language")
    val language: Int = language

    // Turns every non-transient field of the concrete request into a form part keyed by its serialized name
    fun toMap(): HashMap<String, RequestBody> {
        val hashMap = hashMapOf<String, RequestBody>()
        // declaredFields lists only the runtime class's own fields, so the inherited osVersion and
        // language are added explicitly below. Null values are skipped, and unannotated fields
        // share an empty key, where the later one overwrites the earlier.
        for (field in this::class.java.declaredFields) {
            if (!Modifier.isTransient(field.modifiers)) {
                val serializableName = field.getAnnotation(SerializedName::class.java)
                val keyName = serializableName?.value ?: ""
                field.isAccessible = true
                val fieldValue = field.get(this)
                fieldValue?.let {
                    // Non-string values go through toString, so an Int 3 is sent as "3".
                    hashMap[keyName] = (if (it is String) it else it.toString()).toRequestBody(MultipartBody.FORM)
                }
            }
        }
        hashMap["osVersion"] = osVersion.toRequestBody(MultipartBody.FORM)
        hashMap["language"] = language.toString().toRequestBody(MultipartBody.FORM)
        Timber.d("${this::class.java.simpleName} PartMap = $hashMap")
        return hashMap
    }
}
