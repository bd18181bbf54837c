/*
 * A week's recommendation, in which currentWeek defaults to an empty string.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class Recommendation(
    val currentWeek: String = "",
    val description: String? = null
)
