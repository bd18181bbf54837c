/*
 * A quiz question: its text, its choices, its QuizAnswerModel answers and whether it has been
 * answered.
 */
package com.fenlaza.pmobile3.model

data class QuizQuestionModel(
    val choiceList: List<String>? = null,
    val content: String? = null,
    val answers: ArrayList<QuizAnswerModel>? = null,
    val answered: Boolean = false,
    val answerType: String? = null,
    val questionId: String? = null
)
