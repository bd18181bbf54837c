/*
 * Defines two question types, each keyed by a string code.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class ChildQuestionType(val value: String) {
    T("T"),
    R("R");

    companion object {
        /**
         * Anything other than exactly "T", including null or unknown codes, maps to R.
         */
        fun fromValue(type: String?): ChildQuestionType {
            return if (type == T.value) T else R
        }
    }
}
