package com.fenlaza.pmobile3.constant

/**
 * How the password field of an authentication request is filled: the encrypted PIN (password)
 * or a one-time password.
 */
enum class PasswordType(val type: Int) {
    ENCRYPTED_PIN(1),
    OTP(2)
}
