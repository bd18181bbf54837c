/*
 * Holds a nullable list of strings beside BaseResponseModel's fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TempOneTimeOTP(
    val list: List<String>? = null
) : BaseResponseModel()
