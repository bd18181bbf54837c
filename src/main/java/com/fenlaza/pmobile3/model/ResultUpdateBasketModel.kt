package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The unit trust basket after an update: the result of each entry. */
data class ResultUpdateBasketModel(val utBasketResult: List<UtBasketResult>? = null) : BaseResponseModel()
