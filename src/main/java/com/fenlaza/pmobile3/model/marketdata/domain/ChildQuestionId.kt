/*
 * Maps each sub-question kind to the string id that ChildQuestion compares against.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class ChildQuestionId(val id: String) {
    SUB_NAME("1"),
    SUB_FULL_ADDRESS("2"),
    SUB_EMPLOYER("3"),
    SUB_OCCUPATION("4"),
    SUB_EMPLOYMENT_FUNCTION("7");
}
