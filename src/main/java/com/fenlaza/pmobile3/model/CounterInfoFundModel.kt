/*
 * A fund's last done price and its date, with change and change percent, all as strings.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class CounterInfoFundModel(
    val lastDone: String? = null,
    val change: String? = null,
    val changePercent: String? = null,
    val lastDoneDate: String? = null
) : BaseResponseModel()
