package com.fenlaza.pmobile3.viewmodels.login

/**
 * An activity that can go back from the signed-in screens, as logout asks of it.
 */
interface AppActivity {
    fun onBackButtonPress(isLogout: Boolean)
}
