/*
 * A quiz response: its questions, the correct answers required and achieved, whether it is
 * correct, and its total.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuizzesModel(
    val requiredCorrectQuestions: Int? = null,
    val quizQuestions: List<QuizQuestionModel>? = null,
    val correctQuestions: Int? = null,
    val isCorrect: Boolean = false,
    var totalQuestions: Int? = null
) : BaseResponseModel()
