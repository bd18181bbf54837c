/*
 * Base class for requests sent as a map of plain values. toMap collects the concrete subclass's
 * fields by reflection, keeps their original types, keys them by serialized name and always adds
 * language and osVersion.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils
import timber.log.Timber
import java.lang.reflect.Modifier
import java.util.HashMap

open class BaseMapRequest(
    osVersion: String = OS_VERSION_PHASE1,
    language: Int = LocaleUtils.LANGUAGE
) {
    @SerializedName("osVersion")
    val osVersion: String = osVersion

    @SerializedName("language")
    val language: Int = language

    fun toMap(): HashMap<String, Any> {
        return toMapTest()
    }

    // Collects every non-transient instance field of the concrete request keyed by its serialized name
    fun toMapTest(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            for (field in this@BaseMapRequest::class.java.declaredFields) {
                // Static fields are skipped too, so constants that a subclass compiles to static
                // fields stay out of the map; only the runtime class's own fields are listed.
                if (!Modifier.isTransient(field.modifiers) && !Modifier.isStatic(field.modifiers)) {
                    val serializableName = field.getAnnotation(SerializedName::class.java)
                    val keyName = serializableName?.value ?: ""
                    field.isAccessible = true
                    val fieldValue = field.get(this@BaseMapRequest)
                    fieldValue?.let {
                        set(keyName, it)
                    }
                }
            }
            set("language", language)
            set("osVersion", osVersion)
            Timber.d("${this@BaseMapRequest::class.java.simpleName} PartMap = $this")
        }
    }
}
