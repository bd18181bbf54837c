package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.ContraFeeData

/** The contra/custody fee answer, as the fee dialog names it. */
typealias ContraFeeResponse = ContraFeeData
