/*
 * Declares an AppException subtype that forwards its optional message and cause unchanged.
 */
package com.fenlaza.pmobile3.network.exception

class MamboException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
