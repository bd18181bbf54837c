/*
 * A response carrying the coin history entries in data and a point value as text.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class CoinHistoryResponseModel(
    val data: List<CoinHistoryModel>? = null,
    val point: String? = null
) : BaseResponseModel()
