package com.fenlaza.pmobile3.constant

/**
 * Result codes of the reset password request (the code of its response; 1 is success, as for
 * every response).
 */
enum class ResetPasswordCode(val value: Int) {
    SUCCESS(1),
    ERROR(0),
    BLOCKED(2),
    NOT_REGISTERED_EMAIL(3),
    NOT_ELIGIBLE(4),
    CORPORATE(5)
}
