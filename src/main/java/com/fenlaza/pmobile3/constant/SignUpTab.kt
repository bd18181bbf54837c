/*
 * Sign-up tab positions: email at 0 and mobile at 1.
 */
package com.fenlaza.pmobile3.constant

enum class SignUpTab(val value: Int) {
    EMAIL_TAB(0),
    MOBILE_TAB(1)
}
