package com.fenlaza.pmobile3.network.exception

/**
 * The request did not reach the server or got no usable answer; innerExceptionError is the
 * transport error.
 */
class ServerException(
    message: String = "", val innerExceptionError: Throwable? = null
) : AppException(message, innerExceptionError)
