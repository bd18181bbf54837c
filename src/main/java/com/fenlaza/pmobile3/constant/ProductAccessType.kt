package com.fenlaza.pmobile3.constant

/**
 * Products of the trade tab: nameID is the product access id of the API, nameBinarySearch the
 * product name used in links and tab lookups.
 */
enum class ProductAccessType(val nameID: Int, val nameBinarySearch: String) {
    ALL(0, "ALL"),
    STOCK(1, "STOCK"),
    FUNDS(2, "FUNDS"),
    CFD(3, "CFD"),
    CFD_DMA(4, "CFD_DMA"),
    FUTURE_FX(5, "FUTURE_FX"),
    MINI_FX(6, "MINI_FX"),
    REG_FX(7, "REG_FX"),
    ETF(8, "ETF"),
    BONDS(9, "BONDS"),
    OPTIONS(10, "OPTIONS"),
    ROBO(11, "ROBO"),
    RSP_SBP_UNIT_TRUST(12, "RSP_SBP_UNIT_TRUST")
}
