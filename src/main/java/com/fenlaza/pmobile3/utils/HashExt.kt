package com.fenlaza.pmobile3.utils

import java.math.BigInteger
import java.security.MessageDigest

/**
 * SHA-1 of the text as 40 lower-case hex digits (ids sent to analytics are hashed this way).
 */
fun String.convertToSha1(): String =
    BigInteger(1, MessageDigest.getInstance("SHA-1").digest(toByteArray()))
        .toString(16).padStart(40, '0')
