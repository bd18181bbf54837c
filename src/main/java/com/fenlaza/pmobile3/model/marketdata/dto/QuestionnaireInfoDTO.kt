/*
 * Maps one questionnaire question from JSON through Gson; answer starts as an empty string and
 * every other property starts as null.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName

class QuestionnaireInfoDTO(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("questionCode")
    var questionCode: String? = null,

    @SerializedName("questionType")
    var questionType: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("answer")
    var answer: String? = "",
    var questionId: String? = null,
    var questionOptionCodes: String? = null,
    var userAnswer: String? = null
)
