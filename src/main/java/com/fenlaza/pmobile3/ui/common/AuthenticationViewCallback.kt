/*
 * Callbacks through which a password prompt reports a confirmed password, a logout or a cancel.
 */
package com.fenlaza.pmobile3.ui.common

interface AuthenticationViewCallback {
    fun onConfirmPassword(password: String)

    fun onLogout()

    fun onCancel()
}
