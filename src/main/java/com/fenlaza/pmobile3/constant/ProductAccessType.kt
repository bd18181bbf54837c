package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Products of the trade tab: nameID is the tab title (a string resource), nameBinarySearch the
 * product name used in links and tab lookups.
 */
enum class ProductAccessType(val nameID: Int, val nameBinarySearch: String) {
    ALL(R.string.allLabel, "ALL"),
    STOCK(R.string.stocksLabel, "STOCK"),
    FUNDS(R.string.unitTrustsLabel, "FUNDS"),
    CFD(R.string.cfdLabel, "CFD"),
    CFD_DMA(R.string.cfdDmaLabel, "CFD_DMA"),
    FUTURE_FX(R.string.futuresFxLabel, "FUTURE_FX"),
    MINI_FX(R.string.miniFxLabel, "MINI_FX"),
    REG_FX(R.string.regFxLabel, "REG_FX"),
    ETF(R.string.etfLabel, "ETF"),
    BONDS(R.string.bondsLabel, "BONDS"),
    OPTIONS(R.string.optionsLabel, "OPTIONS"),
    ROBO(R.string.roboLabel, "ROBO"),
    RSP_SBP_UNIT_TRUST(R.string.rspLabel, "RSP_SBP_UNIT_TRUST")
}
