/*
 * An alert list row for one counter: its name, icon, product, market and alerts, with isSelect the
 * only mutable field.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.Alert

data class TriggerModel(
    var isSelect: Boolean = false,
    val counterName: String? = null,
    val productIcon: String? = null,
    val product: String? = null,
    val triggered: String? = null,
    val unTriggered: String? = null,
    val market: String? = null,
    val alerts: List<Alert>? = null
)
