/*
 * Holds nullable contact strings on top of BaseResponseModel; only officePhNumber can be
 * reassigned.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PoemsTokenParticular(
    var officePhNumber: String? = null,
    val email: String? = null,
    val handPhNumber: String? = null,
    val countrycode: String? = null,
    val fax: String? = null
) : BaseResponseModel()
