/*
 * Investor name, invested quantity and unit, each with an empty default.
 */
package com.fenlaza.pmobile3.model.usso.model

data class InvestorModel(
        val investQty: Double = 0.0,
        val investorName: String = "",
        val unit: String = ""
)
