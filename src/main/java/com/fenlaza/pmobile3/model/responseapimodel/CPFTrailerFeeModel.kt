/*
 * Holds the trailer fee and median for one asset class, as nullable strings.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class CPFTrailerFeeModel(
    val assetClass: String? = null,
    val trailerFee: String? = null,
    val median: String? = null
)
