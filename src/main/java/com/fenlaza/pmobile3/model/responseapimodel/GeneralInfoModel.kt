package com.fenlaza.pmobile3.model.responseapimodel

data class GeneralInfoModel(
    val price4Week: String? = null,
    val investmentObjective: String? = null,
    val fundInfo: Boolean? = null,
    val investmentAmmount: String? = null,
    val morningstarRatings: List<MorningstarRatings>? = null,
    val actualListDocument: String? = null,
    val list: ListModel? = null,
    val monthlyRSP: String? = null,
    val quarterlyRSP: String? = null,
    val relevantCharges: RelevantCharges? = null
) : BaseResponseModel()
