/*
 * Response envelope carrying a nullable list of unit trust detail rows.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailUnitTrustModel(
    val details: List<AccountDetailUnitTrustDataModel>? = null
) : BaseResponseModel()
