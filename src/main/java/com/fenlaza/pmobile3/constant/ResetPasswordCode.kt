package com.fenlaza.pmobile3.constant

/**
 * Result codes of the reset password request.
 */
enum class ResetPasswordCode(val value: String) {
    SUCCESS("0"),
    ERROR("1"),
    BLOCKED("2"),
    NOT_REGISTERED_EMAIL("3"),
    NOT_ELIGIBLE("4"),
    CORPORATE("5")
}
