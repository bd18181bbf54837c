/*
 * Handles a digital asset error, null included, by clearing the appsflyer view model's data and
 * returning false to the caller.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.network.exception.AppException
import kotlin.jvm.internal.Lambda

class DigitalAssetErrorHandler(private val screen: ProfileScreen) : Lambda<Boolean>(1), (AppException?) -> Boolean {
    override fun invoke(it: AppException?): Boolean {
        screen.appsflyerViewModel.onClearData()
        return false
    }
}
