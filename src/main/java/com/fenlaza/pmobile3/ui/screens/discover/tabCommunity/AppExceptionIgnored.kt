/*
 * Predicate over AppException that returns false for every exception it receives.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.network.exception.AppException

object AppExceptionIgnored : (AppException) -> Boolean {
    override fun invoke(e: AppException): Boolean = false
}
