package com.fenlaza.pmobile3.model.usso.response

/**
 * The payload of the options API's envelope for this call, read straight into the model.
 */
typealias PriceCounterInfoResponse = PriceCounterInfoModel
