package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.ConTraFee

/** The answer of the contra/custody fee request: the outstanding fees. */
data class ContraFeeData(
    val data: ConTraFee? = null
) : BaseResponseModel()
