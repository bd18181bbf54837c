package com.fenlaza.pmobile3.model

data class QuizAnswerModel(
    var selected: Boolean? = null,
    val answerId: String = ""
)
