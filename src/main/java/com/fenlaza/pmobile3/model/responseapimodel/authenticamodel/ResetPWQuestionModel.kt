/*
 * Holds the reset-password questions as a nullable list, beside BaseResponseModel's fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import com.fenlaza.pmobile3.model.resetpw.QuestionModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ResetPWQuestionModel(
    val questionList: List<QuestionModel>? = null
) : BaseResponseModel()
