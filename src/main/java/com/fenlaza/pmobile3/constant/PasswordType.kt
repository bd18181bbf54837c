package com.fenlaza.pmobile3.constant

enum class PasswordType(val type: String) {
    ENCRYPTED_PIN("ENCRYPTED_PIN"),
    OTP("OTP")
}
