/*
 * A fund's general info response: the four-week price range, objective, FundInfo, ratings, charges
 * and investment rows. investmentAmmount is a mutable ArrayList, while monthlyRSP and quarterlyRSP
 * are read-only lists of the same InvestmentAmmount rows. Price4Week is declared below it.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class GeneralInfoModel(
    val price4Week: Price4Week? = null,
    val investmentObjective: String? = null,
    val fundInfo: FundInfo? = null,
    val investmentAmmount: ArrayList<InvestmentAmmount>? = null,
    val morningstarRatings: List<MorningstarRatings>? = null,
    val actualListDocument: String? = null,
    val list: String? = null,
    val monthlyRSP: List<InvestmentAmmount>? = null,
    val quarterlyRSP: List<InvestmentAmmount>? = null,
    val relevantCharges: List<RelevantCharges>? = null
) : BaseResponseModel()

/** The fund's four-week high and low prices, with their dates. */
data class Price4Week(
    val high: String? = null,
    val highDate: String? = null,
    val low: String? = null,
    val lowDate: String? = null
)
