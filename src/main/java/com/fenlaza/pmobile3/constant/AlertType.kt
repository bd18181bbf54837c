/*
 * Pairs each price alert kind with its code, wrapped in AlertTypeModel so callers read the code as
 * type.alertType.
 */
package com.fenlaza.pmobile3.constant

/**
 * Price alert kinds; type.alertType is the code of the API.
 */
data class AlertTypeModel(val alertType: String)

/**
 * Most kinds come in up and down pairs; TRADE_VOL_UP, CHANGE_PERCENT and VOLUME_K have no opposite
 * here.
 */
enum class AlertType(val type: AlertTypeModel) {
    LAST_DONE_UP(AlertTypeModel("LDU")),
    LAST_DONE_DOWN(AlertTypeModel("LDD")),
    BID_PRICE_UP(AlertTypeModel("BPU")),
    BID_PRICE_DOWN(AlertTypeModel("BPD")),
    ASK_PRICE_UP(AlertTypeModel("APU")),
    ASK_PRICE_DOWN(AlertTypeModel("APD")),
    PCT_CHANGE_UP(AlertTypeModel("PCU")),
    PCT_CHANGE_DOWN(AlertTypeModel("PCD")),
    TRADE_VOL_UP(AlertTypeModel("TVU")),
    CHANGE_PERCENT(AlertTypeModel("PC")),
    VOLUME_K(AlertTypeModel("VK"))
}
