package com.fenlaza.pmobile3.network.service

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Keyed-hash signatures of request data.
 */
object HMAC {
    /**
     * The MAC of [data] under [key] with [algorithm] (e.g. "HmacSHA256"), as lower-case hex.
     */
    fun hashAndGetHexStringValue(key: String, data: String, algorithm: String): String {
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
