/*
 * Maps search filters to flag codes, for example FUNDS to UT and BONDS to BO.
 */
package com.fenlaza.pmobile3.constant

enum class ProductSearchFlag(val flagName: String) {
    ALL("All"),
    STOCK("EQ"),
    FUNDS("UT"),
    CFD("CFD"),
    CFD_DMA("DMA"),
    FUTURE_FX("FUT"),
    RED_FX("FX"),
    MINI_FX("FXMN"),
    ETF("ETF"),
    BONDS("BO"),
    OPTIONS("OPT"),
    ROBO("ROBO")
}
