package com.fenlaza.pmobile3.constant

/**
 * Markers in CFD counter ids.
 */
enum class CFDMarket(val type: String) {
    INDEX_MARKET("IDX"),
    FX_MARKET("FX"),
    INDEX_EXCHANGE("CFDIDX"),
    CFD_FX("CFDFX"),
    CFDDMA("DMA")
}
