package com.fenlaza.pmobile3.constant

/**
 * Account opening status of the trade page, as the API sends it (compared ignoring case).
 */
enum class PageTradeStatus(val status: String) {
    STATUS_NEW("NEW"),
    STATUS_PENDING("PENDING"),
    STATUS_APPROVAL("APPROVED"),
    STATUS_REJECTED("REJECTED")
}
