package com.fenlaza.pmobile3.network.exception

/**
 * Code -348: the server is down for maintenance.
 */
class ServerDownException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
