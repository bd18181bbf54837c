/*
 * Response holder with a message, a code and a TokenModel payload, all optional.
 */
package com.fenlaza.pmobile3.model

data class GenerateTokenModel(
    val msg: String? = null,
    val code: String? = null,
    val data : TokenModel? = null
)
