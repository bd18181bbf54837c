/*
 * One company of a thematic portfolio; marketCap and peRatioTTM are BigDecimal, so decimal values
 * are held without binary floating-point rounding.
 */
package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import java.math.BigDecimal

data class ThematicPortfoliosModel(
    val companyName: String? = null,
    val companyCode: String? = null,
    val marketCap: BigDecimal? = null,
    val peRatioTTM: BigDecimal? = null,
    val name: String? = null,
    val categoryID: Int? = null
)
