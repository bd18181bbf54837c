/*
 * Holds a PerformanceReturn metric list with its title, note and disclaimer strings; every field
 * defaults to null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import java.util.ArrayList

data class PerformanceFundMetricsModel(
    val code: String? = null,
    val msg: String? = null,
    val disclaimer: String? = null,
    val metric: ArrayList<PerformanceReturn>? = null,
    val title: String? = null,
    val fundReturnMetricNote: String? = null
)
