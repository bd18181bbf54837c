package com.fenlaza.pmobile3.network.exception

/**
 * Code -43: the session is no longer valid; the app must sign in again.
 */
class SessionInvalidException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
