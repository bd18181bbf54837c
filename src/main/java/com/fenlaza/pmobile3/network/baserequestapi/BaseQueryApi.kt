package com.fenlaza.pmobile3.network.baserequestapi

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils

/**
 * Query parameters of a request (@QueryMap). Built with Builder; a null value is left out and any
 * other value is sent as its string form.
 */
class BaseQueryApi private constructor(queries: Map<String, String>) : HashMap<String, String>(queries) {

    class Builder {
        private val queries = LinkedHashMap<String, String>()

        fun addQuery(key: String, value: Any?) = apply { value?.let { queries[key] = it.toString() } }

        fun addOsVersion() = addQuery("osVersion", OS_VERSION_PHASE1)

        fun addLanguage() = addQuery("language", LocaleUtils.LANGUAGE)

        fun build() = BaseQueryApi(queries)
    }
}
