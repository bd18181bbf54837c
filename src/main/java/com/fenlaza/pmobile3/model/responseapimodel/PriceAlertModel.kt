/*
 * A price alert change response: its status, trigger, target value and alert id.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PriceAlertModel(
    val changeStatus: Boolean? = null,
    val changeTrigger: String? = null,
    val changeTo: String? = null,
    val alertID: String? = null
) : BaseResponseModel()
