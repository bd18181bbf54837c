/*
 * Holds the sign-up result: userID, the isP2User flag and an account list, all nullable.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SignupModel(
    val userID: String? = null,
    val isP2User: Boolean? = null,
    val accountList: List<String>? = null
) : BaseResponseModel()
