package com.fenlaza.pmobile3.network.baserequestapi

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils

/**
 * Form fields of a request (@FieldMap). Built with Builder; a null value is left out; the
 * others are sent as their string form.
 */
class BaseFieldApi private constructor(fields: Map<String, Any>) : HashMap<String, Any>(fields) {

    class Builder {
        private val fields = LinkedHashMap<String, Any>()

        fun addField(key: String, value: Any?) = apply { value?.let { fields[key] = it } }

        fun addOsVersion() = addField("osVersion", OS_VERSION_PHASE1)

        fun addLanguage() = addField("language", LocaleUtils.LANGUAGE)

        fun build() = BaseFieldApi(fields)
    }
}
