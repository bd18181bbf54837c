/*
 * Adds a nullable partnerIdSignature string to the fields BaseResponseModel carries.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class ValidateLinkModel(
    val partnerIdSignature: String? = null
) : BaseResponseModel()
