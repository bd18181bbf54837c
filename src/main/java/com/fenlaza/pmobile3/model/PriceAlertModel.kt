/*
 * The price alerts split into triggered and untriggered lists, both empty by default, with a time
 * stamp.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PriceAlertModel(
    val triggered: List<TriggerModel> = emptyList(),
    val unTriggered: List<TriggerModel> = emptyList(),
    val timeStamp: String? = null,
    var isSelect: Boolean? = null
) : BaseResponseModel()
