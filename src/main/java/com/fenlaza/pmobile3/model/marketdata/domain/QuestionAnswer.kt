package com.fenlaza.pmobile3.model.marketdata.domain

// save answer data as a String
enum class QuestionAnswer(val value: String) {
    YES("Yes"),
    NO("No"),
    UN_KNOW("");

    companion object {
        /**
         * Null or unmatched text maps to UN_KNOW; matching is case-sensitive, so "yes" gives
         * UN_KNOW.
         */
        fun getValue(value: String?) = values().firstOrNull { it.value == value } ?: UN_KNOW
    }
}
