/*
 * Names the failure categories a request or parse can end in.
 */
package com.fenlaza.pmobile3.utils

enum class ExceptionLog {
    SERVER_ERROR, REQUEST_TIMEOUT, NETWORK_ERROR, PARSE_OBJECT_ERROR, FAILED_RESPONSE, CLIENT_ERROR
}
