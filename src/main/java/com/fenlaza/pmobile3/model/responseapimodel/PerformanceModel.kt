/*
 * Holds annualized and plain PerformanceReturn lists with name, title and disclaimer strings; all
 * fields default to null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PerformanceModel(
    val annualizedReturn: List<PerformanceReturn>? = null,
    val code: String? = null,
    val fundName: String? = null,
    val msg: String? = null,
    val performanceReturn: List<PerformanceReturn>? = null,
    val disclaimer: String? = null,
    val title: String? = null
)
