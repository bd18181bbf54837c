package com.fenlaza.pmobile3.network.exception

/**
 * The device has no network connection, so the request was not sent.
 */
class NoNetworkException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
