/*
 * One broker listed by RemisierModel: type, name, code, e-mail and phone numbers; mobileNumber
 * defaults to empty.
 */
package com.fenlaza.pmobile3.model

data class RemisierHeadline(
    val type: String? = null,
    val name: String? = null,
    val code: String? = null,
    val email: String? = null,
    val officeNumber1: String? = null,
    val officeNumber2: String? = null,
    val mobileNumber: String = ""
)
