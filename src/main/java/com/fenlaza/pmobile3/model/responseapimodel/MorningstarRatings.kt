/*
 * A fund's Morningstar ratings, overall and over three, five and ten years, as text.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class MorningstarRatings(
    val overall: String? = null,
    val threeYears: String? = null,
    val fiveYears: String? = null,
    val tenYears: String? = null
)
