package com.fenlaza.pmobile3.model.responseapimodel

data class RegularSavingPlanModel(
    val actualListDocument: String? = null,
    val list: String? = null,
    val monthlyRSP: String? = null,
    val quarterlyRSP: String? = null,
    val investmentAmmount: String? = null,
    val fundInfo: String? = null
) : BaseResponseModel()
