/*
 * Forwards debug messages unchanged to Timber at debug level, one shorthand.
 */
package com.fenlaza.pmobile3.viewmodels.login

import timber.log.Timber

object LoggerUtil {
    fun d(message: String) = Timber.d(message)
}
