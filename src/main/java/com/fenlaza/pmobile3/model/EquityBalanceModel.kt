/*
 * A reply that adds only the client's name to the base fields.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class EquityBalanceModel(
    val clientName: String? = null
) : BaseResponseModel()
