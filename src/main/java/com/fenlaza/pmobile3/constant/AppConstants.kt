/*
 * Shared string constants: a client IP key and a success text.
 */
package com.fenlaza.pmobile3.constant

object AppConstants {
    const val CLIENT_IP = "clientIP"
    const val SUCCESS_FUll = "SUCCESS"
}
