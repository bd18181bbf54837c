/*
 * Holds optional account credentials and contact data; every field defaults to null.
 */
package com.fenlaza.pmobile3.model

data class AccountInfoModel(
    val email: String? = null,
    val password: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val authToken: String? = null,
    val otp: String? = null
)
