package com.fenlaza.pmobile3.viewmodels.login

/**
 * Checks a password against the password policy's regular expression.
 */
class PasswordUtils {
    fun isPasswordValid(password: String, regex: String): Boolean = Regex(regex).matches(password)
}
