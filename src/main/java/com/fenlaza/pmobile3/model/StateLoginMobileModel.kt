/*
 * Three nullable fields: a password-login flag, a phone number state and a password state.
 */
package com.fenlaza.pmobile3.model

data class StateLoginMobileModel(
    val isLoginPassword: Boolean? = null,
    val stateNumberPhone: String? = null,
    val statePassword: String? = null
)
