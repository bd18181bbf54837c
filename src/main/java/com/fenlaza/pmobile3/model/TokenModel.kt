/*
 * Holds a token with an accompanying message, and both default to null.
 */
package com.fenlaza.pmobile3.model

data class TokenModel(
    val token: String? = null,
    val message: String? = null
)
