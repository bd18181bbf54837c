package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.extensions.formatTextDownTheLine
import com.fenlaza.pmobile3.extensions.lowerCase

fun RspInstructionModel.message(): String {
    // A null or blank description is dropped together with its blank-line separator, so the
    // message then starts directly with the address.
    return "${if (description.isNullOrBlank()) "" else "$description\n\n"}$address".formatTextDownTheLine()
}

fun RspDetailModel.convertToCounterInfoModel(): UnitTrustCounterInfoModel {
    // The match ignores case, so any spelling of "monthly" maps to MONTHLY; a null or any other
    // frequency falls back to QUARTERLY.
    val frequencyType =
        (if (frequency?.lowerCase() == "MONTHLY".lowerCase()) Frequency.MONTHLY else Frequency.QUARTERLY).data
    return UnitTrustCounterInfoModel(
        investmentPlan = frequencyType,
        counterName = fundname,
        counterId = buildCounterId(),
        fundCode = buildFundCode(),
        amount = asapAmount,
        fundCurrency = currencyCode,
        OSS_Frequency = TextValueModel(fundsource),
        fundInfo = RspFundInfoModel(),
        recurringFrequency = frequencyType,
        investmentAmount = asapAmount,
        isFromSearch = true,
        isMoveFundFrom = false,
        asapTransacionSource = TextValueModel(fundsource, fundsource?.toFundSourceValue().toString())
        )
}

fun RspDetailModel.buildFundCode() = "$mgrCd$fundCode"

/**
 * Same manager-plus-fund code as buildFundCode, prefixed with "UT/UT/UT/".
 */
fun RspDetailModel.buildCounterId() = "UT/UT/UT/$mgrCd$fundCode"

/**
 * Maps a fund-source string to its numeric value and gives null for unknown strings. The first
 * matching branch wins if two entries share a string.
 */
fun String.toFundSourceValue(): Int? {
    return when (this) {
        FundSourceUT.CASH.fundSource -> FundSourceUT.CASH.value
        FundSourceUT.SRS_IA.fundSource -> FundSourceUT.SRS_IA.value
        FundSourceUT.CPFSA_IA.fundSource -> FundSourceUT.CPFSA_IA.value
        FundSourceUT.CPFOA_IA.fundSource -> FundSourceUT.CPFOA_IA.value
        FundSourceUT.CPFOA.fundSource -> FundSourceUT.CPFOA.value
        FundSourceUT.CPFSA.fundSource -> FundSourceUT.CPFSA.value
        FundSourceUT.SRS.fundSource -> FundSourceUT.SRS.value
        FundSourceUT.CPFOAIA.fundSource -> FundSourceUT.CPFOAIA.value
        FundSourceUT.CPFSAIA.fundSource -> FundSourceUT.CPFSAIA.value
        FundSourceUT.SRSIA.fundSource -> FundSourceUT.SRSIA.value
        else -> null
    }
}
