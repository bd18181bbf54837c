/*
 * Order types with the three-letter codes they carry. OCO_STOP_ON_BID and OCO_STOP_ON_OFFER use
 * OSB and OSO.
 */
package com.fenlaza.pmobile3.constant

enum class OrderTypeTradeOrder(val type: String) {
    MARKET_ORDER("MKT"),
    LIMIT_ORDER("LMT"),
    STOP("STP"),
    STOP_LIMIT("STL"),
    TRAILING_STOP("TRS"),
    OCO_LIMIT("OCL"),
    OCO_STOP("OCS"),
    OCO_STOP_ON_BID("OSB"),
    OCO_STOP_ON_OFFER("OSO"),
    IF_DONE("IFD"),
    CONTINGENCY("CTG")
}
