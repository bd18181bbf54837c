/*
 * Holds the camel-case keys under which financial statement values are read. Renaming a constant
 * leaves lookups unchanged, but editing its string changes which key is read.
 */
package com.fenlaza.pmobile3.constant

/**
 * Keys of the financial statement data.
 */
enum class FinancialStatement(val type: String) {
    FISCAL_YEAR("fiscalYear"),
    TOTAL_REVENUE("totalRevenue"),
    TOTAL_INT_INC("totalIntInc"),
    NET_INCOME("netIncome"),
    EPS("eps"),
    DPS("dps"),
    TOTAL_ASSETS("totalAssets"),
    TOTAL_LIABILITIES("totalLiabilities"),
    OPERATING("operating"),
    INVESTING("investing"),
    FINANCING("financing"),
    ROA("roa"),
    ROE("roe")
}
