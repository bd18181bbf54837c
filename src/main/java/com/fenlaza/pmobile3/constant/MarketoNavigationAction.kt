package com.fenlaza.pmobile3.constant

/**
 * Screens whose opening is reported to Marketo, by class name.
 */
enum class MarketoNavigationAction(val nameScreen: String, val actionName: String, val actionDetail: String) {
    DASHBOARD("DashBoardScreen", "Navigation", "Dashboard"),
    LOGIN("LoginScreen", "Navigation", "Login"),
    SIGN_UP("SignUpScreen", "Navigation", "Sign Up")
}
