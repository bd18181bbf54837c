/*
 * Mobile-path reset screen that inherits all of its behavior from ResetPasswordScreen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

class ResetPasswordMobileScreen : ResetPasswordScreen()
