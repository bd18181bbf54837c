package com.fenlaza.pmobile3.network.baserequestapi

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1

/**
 * Extra headers of a request (@HeaderMap), sent beside those of the client's interceptor. Built
 * with Builder; a null value is left out.
 */
class BaseHeaderApi private constructor(headers: Map<String, String>) : HashMap<String, String>(headers) {

    class Builder {
        private val headers = LinkedHashMap<String, String>()

        fun addHeader(key: String, value: String?) = apply { value?.let { headers[key] = it } }

        fun setClientId(clientId: String?) = addHeader("clientId", clientId)

        fun setUserId(userId: String?) = addHeader("userID", userId)

        fun addOsVersion() = addHeader("osVersion", OS_VERSION_PHASE1)

        fun build() = BaseHeaderApi(headers)
    }
}
