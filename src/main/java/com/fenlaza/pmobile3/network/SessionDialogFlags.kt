package com.fenlaza.pmobile3.network

/*
 * Function forms of the process-wide dialog guards isExpied and isValid (HttpLogUtil.kt), for the
 * callers that read and set them as functions.
 */

fun isExpied(): Boolean = isExpied

fun setExpied(value: Boolean) {
    isExpied = value
}

fun isValid(): Boolean = isValid

fun setValid(value: Boolean) {
    isValid = value
}
