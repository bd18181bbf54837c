/*
 * Pairs answer text with a questionNo; both are nullable and default to null.
 */
package com.fenlaza.pmobile3.model.resetpw

data class AnswerModel(
    val answer: String? = null,
    val questionNo: Int? = null
)
