/*
 * Holds answerList, empty by default rather than null, and an optional authToken, beside
 * BaseResponseModel's fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import com.fenlaza.pmobile3.model.resetpw.AnswerModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ResetPWAnswerModel(
    val answerList: List<AnswerModel> = emptyList(),
    val authToken: String? = null
) : BaseResponseModel()
