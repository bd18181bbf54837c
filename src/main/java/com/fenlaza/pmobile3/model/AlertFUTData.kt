package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsLedgerDeficit

/**
 * The futures/FX account alerts: the fund deficit and the margin call (a margin call stands when
 * it has a lastUpdated), with where to find more.
 */
data class AlertFUTData(
    val fundDeficit: FundDeficit? = null,
    val marginCall: MarginCall? = null,
    val forMoreInfo: String? = null
) {
    data class FundDeficit(
        val deficitAmount: List<AccountAlertsLedgerDeficit>? = null,
        val lastUpdated: String? = null,
        val note: String? = null
    )

    data class MarginCall(
        val amount: String? = null,
        val lastUpdated: String? = null
    )
}
