/*
 * One period's performance return with its chart settings: axis, highlight, colours and value, all
 * as text.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PerformanceReturn(
    val period: String = "",
    var axisDependency: String? = null,
    var isHighlightEnabled: Boolean? = null,
    var valueTextColor: String? = null,
    var color: String? = null,
    var value: String? = null
)
