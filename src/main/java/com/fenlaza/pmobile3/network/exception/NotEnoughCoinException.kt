package com.fenlaza.pmobile3.network.exception

/**
 * Code -1 with a toast message on a gamification request: not enough coins.
 */
class NotEnoughCoinException(
    message: String = "", cause: Throwable = Throwable("")
) : AppException(message, cause)
