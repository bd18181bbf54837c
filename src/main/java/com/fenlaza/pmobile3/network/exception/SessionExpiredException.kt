package com.fenlaza.pmobile3.network.exception

/**
 * Code -42: the session timed out; the session-timeout flow asks for the password again.
 */
class SessionExpiredException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
