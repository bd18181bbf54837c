package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The trade settings (st/trade/settings): the markets that can be traded. */
data class TradeSettingModel(val markets: List<Market>? = null) : BaseResponseModel()
