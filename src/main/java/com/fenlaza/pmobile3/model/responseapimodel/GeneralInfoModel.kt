package com.fenlaza.pmobile3.model.responseapimodel

data class GeneralInfoModel(
    val price4Week: String? = null,
    val investmentObjective: String? = null,
    val fundInfo: FundInfo? = null,
    val investmentAmmount: String? = null,
    val morningstarRatings: List<MorningstarRatings>? = null,
    val actualListDocument: String? = null,
    val list: String? = null,
    val monthlyRSP: String? = null,
    val quarterlyRSP: String? = null,
    val relevantCharges: String? = null
) : BaseResponseModel()
