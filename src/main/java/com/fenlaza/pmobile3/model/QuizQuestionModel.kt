package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.resetpw.AnswerModel

data class QuizQuestionModel(
    val choiceList: List<String>? = null,
    val content: String? = null,
    val answers: List<AnswerModel>? = null,
    val answered: Boolean? = null,
    val answerType: String? = null,
    val questionId: String? = null
)
