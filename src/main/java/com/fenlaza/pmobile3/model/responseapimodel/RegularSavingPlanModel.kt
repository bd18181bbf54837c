/*
 * A savings plan response. Unlike in GeneralInfoModel, its investmentAmmount and fundInfo fields
 * are plain strings rather than structured objects.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class RegularSavingPlanModel(
    val actualListDocument: String? = null,
    val list: String? = null,
    val monthlyRSP: List<InvestmentAmmount>? = null,
    val quarterlyRSP: List<InvestmentAmmount>? = null,
    val investmentAmmount: String? = null,
    val fundInfo: String? = null
) : BaseResponseModel()
