/*
 * Error callback that clears the screen's appsflyer view-model data and returns false, whatever
 * exception or null is passed.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.network.exception.AppException
import kotlin.jvm.internal.Lambda

internal class NavigationAppsflyerClearHandler(private val screen: ProfileScreen) :
    Lambda<Boolean>(1), Function1<AppException?, Boolean> {
    override fun invoke(e: AppException?): Boolean {
        screen.appsflyerViewModel.onClearData()
        return false
    }
}
