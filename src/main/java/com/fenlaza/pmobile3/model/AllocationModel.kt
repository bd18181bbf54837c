/*
 * One allocation entry: container, percent, investment, colour code and assets. editIncome
 * defaults to false.
 */
package com.fenlaza.pmobile3.model

data class AllocationModel(
    val editIncome: Boolean = false,
    val container: String = "",
    val allocationPercent: String? = null,
    val investment: String? = null,
    val colorCode: String? = null,
    val assets: List<String>? = null
)
