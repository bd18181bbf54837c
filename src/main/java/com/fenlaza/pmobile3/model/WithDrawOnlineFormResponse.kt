/*
 * Holds a code, a message and a url that can be reassigned after construction.
 */
package com.fenlaza.pmobile3.model

data class WithDrawOnlineFormResponse (
    val code: Int?,
    val msg: String?,
    var url: String?
)
