package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The robo self-assessment questionnaire. */
data class QuestionAndAnswerResponse(
    @SerializedName("data")
    val data: QuestionAndAnswerData? = null
) : BaseResponseModel()

/**
 * The questions with their answer choices. The screen only counts them (one page each), so each
 * entry is kept as the raw JSON object.
 */
data class QuestionAndAnswerData(
    @SerializedName("questionAndAnswerList")
    val questionAndAnswerList: List<JsonElement>? = null
)
