/*
 * One goal listed by SmartPortfolioGoalResponse: its id and its name.
 */
package com.fenlaza.pmobile3.model

data class SmartPortfolioGoalModel(
    val id: String? = null,
    val name: String? = null
)
