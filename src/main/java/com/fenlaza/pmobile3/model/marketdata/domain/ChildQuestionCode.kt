package com.fenlaza.pmobile3.model.marketdata.domain

/**
 * Codes of the questionnaire's child questions that the app acts on.
 */
enum class ChildQuestionCode(val value: String) {
    QD("QD");

    companion object {
        /**
         * The code for a value sent by the server; null for any code the app does not know.
         */
        fun fromValue(value: String?): ChildQuestionCode? = values().firstOrNull { it.value == value }
    }
}
