/*
 * An alert rule (alertField, operator, alertValue) with latestValue, updatedTime and its ids;
 * isSelect is the only mutable field.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class Alert(
    var isSelect: Boolean? = null,
    val alertField: String? = null,
    val alertValue: String = "",
    val updatedTime: String? = null,
    val latestValue: String? = null,
    val operator: String? = null,
    val alertType: String? = null,
    val alertID: String? = null,
    val alertKey: Int? = null
)
