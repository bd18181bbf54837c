/*
 * Used when fetching client settings fails: goes straight to the dashboard and applies no
 * language.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

internal class AuthOtpCallAuthenticateMoveToDashboard(
    private val fragment: AuthOtpScreen
) : Function0<Unit> {
    override fun invoke() {
        fragment.moveToDashBoard()
    }
}
