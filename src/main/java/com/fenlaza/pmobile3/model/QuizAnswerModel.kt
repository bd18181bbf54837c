/*
 * One answer choice of a quiz question; selected is mutable and starts unset.
 */
package com.fenlaza.pmobile3.model

data class QuizAnswerModel(
    var selected: Boolean = false,
    val answerId: String = "",
    val content: String? = null,
    val isCorrect: Boolean? = null
)
