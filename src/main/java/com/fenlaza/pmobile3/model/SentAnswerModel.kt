package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** The answers chosen for one quiz question, as sent when the quiz is finished. */
data class SentAnswerModel(
    @SerializedName("questionId")
    val questionId: String = "",
    @SerializedName("answerIds")
    val answerIds: List<String> = emptyList()
)
