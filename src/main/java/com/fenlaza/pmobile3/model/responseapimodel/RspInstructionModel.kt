/*
 * Turns a regular savings plan instruction into display text, and turns each of its fund details
 * into a UnitTrustCounterInfoModel. message joins the description and address. The detail
 * conversion builds ids from the manager and fund codes, maps frequency text to a Frequency value,
 * and maps fund source text to a numeric code through toFundSourceValue.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.extensions.formatTextDownTheLine
import com.fenlaza.pmobile3.extensions.lowerCase
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A regular savings plan instruction with its funds and its GIRO (bank debit) state.
 */
@Parcelize
data class RspInstructionModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("giroStatus")
    val giroStatus: String? = null,
    @SerializedName("giroStatusDescription")
    val giroStatusDescription: String? = null,
    @SerializedName("giroFileUrl")
    val giroFileUrl: String? = null,
    @SerializedName("giroBankAcctNo")
    val giroBankAcctNo: String? = null,
    @SerializedName("rspDetails")
    val rspDetails: List<RspDetailModel>? = null
) : BaseResponseModel(), Parcelable

fun RspInstructionModel.message(): String {
    // The description is added only when it is not blank, followed by a blank line, and a null
    // address adds nothing; description "A" and address "B" give "A\n\nB" before formatting.
    return "${if (description.isNullOrBlank()) "" else "$description\n\n"}${address.orEmpty()}".formatTextDownTheLine()
}

fun RspDetailModel.convertToCounterInfoModel(): UnitTrustCounterInfoModel {
    // Both sides go through lowerCase, so the match ignores case; a null frequency, or any text
    // other than monthly, yields QUARTERLY.
    val frequencyType =
        (if (frequency?.lowerCase() == "MONTHLY".lowerCase()) Frequency.MONTHLY else Frequency.QUARTERLY).data
    // asapAmount fills both the existing and new amounts, so they start equal; a null fund source
    // gives the text "null" as the value.
    return UnitTrustCounterInfoModel(
        counterID = buildCounterId(),
        name = fundname,
        fundCode = buildFundCode(),
        existingAmout = asapAmount,
        newAmount = asapAmount,
        existingFrequency = frequencyType,
        existingFundSource = TextValueModel(fundsource, fundsource?.toFundSourceValue().toString()),
        rspFundInfo = RspFundInfoModel(fundCurrency = currencyCode),
        existingFundCurrency = currencyCode,
        fundSourceSelected = TextValueModel(fundsource)
    )
}

/**
 * JvmName keeps this plain function from clashing with the extension's identical JVM signature.
 */
@JvmName("convertToCounterInfoModelOf")
fun convertToCounterInfoModel(model: RspDetailModel): UnitTrustCounterInfoModel = model.convertToCounterInfoModel()

fun RspDetailModel.buildFundCode() = "$mgrCd$fundCode"

/**
 * With mgrCd "AB" and fundCode "123", the fund code is "AB123" and the counter id is
 * "UT/UT/UT/AB123"; a null part appears as "null".
 */
fun RspDetailModel.buildCounterId() = "UT/UT/UT/$mgrCd$fundCode"

/**
 * Matching is exact and case-sensitive, and unmatched text returns null.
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
