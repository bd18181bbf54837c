/*
 * Holdings response with account totals and disclaimers; reMapListHolding reorders the holdings by
 * delegating to ForeignHoldingModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionHoldingModel(
    val needDisclaimers: Boolean? = null,
    val lastUpdated: String = "",
    val total_mktValue: String? = null,
    val currency: String? = null,
    val total: String = "",
    val unrealizedPLtotalPercent: String? = null,
    var holdings: ArrayList<TradePositionHoldingDataModel>? = null,
    val disclaimers: List<DisclaimerModel>? = null
) : BaseResponseModel() {
    /** Splits and orders the holdings the way ForeignHoldingModel.reMapListHolding does. */
    fun reMapListHolding() {
        // Wraps the current holdings in a ForeignHoldingModel, runs its reMapListHolding, then
        // takes its holdings back; holdings is a var so it can be replaced.
        holdings = ForeignHoldingModel(holdings).apply { reMapListHolding() }.holdings
    }
}
