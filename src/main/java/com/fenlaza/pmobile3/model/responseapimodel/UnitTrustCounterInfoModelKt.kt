/*
 * Merges refreshed API data into an entry, resolves its currency, and uses newFrequency to pick
 * monthly or quarterly plan limits and charges.
 */
@file:JvmName("UnitTrustCounterInfoModelKt")

package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.upperCase

/**
 * Keeps msg, code, name and every transient field of this entry and takes the other API fields
 * from newModel.
 */
fun UnitTrustCounterInfoModel.copyNewInfo(newModel: UnitTrustCounterInfoModel) : UnitTrustCounterInfoModel {
    // Anything but monthly, null included, becomes quarterly: "weekly" maps to
    // Frequency.QUARTERLY.data.
    var frequency = if (newModel.existingFrequency?.lowerCase() == "MONTHLY".lowerCase()) Frequency.MONTHLY.data else Frequency.QUARTERLY.data
    return this.copy(bidPrice = newModel.bidPrice, dealingDate = newModel.dealingDate, counterID = newModel.counterID,
        fundCode = newModel.fundCode, existingAmout = newModel.existingAmout, existingFrequency = frequency,
        existingFundSource = newModel.existingFundSource, rspFundInfo = newModel.rspFundInfo)
}

fun UnitTrustCounterInfoModel.fundCurrency() : String? {
    val fundCurrency = this.rspFundInfo?.fundCurrency
    // A blank or null fund currency falls back to existingFundCurrency, which may also be null.
    return if (!fundCurrency.isNullOrBlank()) fundCurrency else this.existingFundCurrency
}

/**
 * Reads only newFrequency, and a null value gives false, so the helpers below then use quarterly
 * values.
 */
fun UnitTrustCounterInfoModel.isFrequencyMonthly(): Boolean
{
    return (
        (this.newFrequency == Frequency.MONTHLY.data) ||
        (this.newFrequency?.upperCase() == "MONTHLY")
    )
}

/**
 * Returns null when rspFundInfo or its fundSavingPlan is missing.
 */
fun UnitTrustCounterInfoModel.minRspAmount(): Double? {
    return if (this.isFrequencyMonthly()) {
        this.rspFundInfo?.fundSavingPlan?.minCashInvMth
    } else {
        this.rspFundInfo?.fundSavingPlan?.minCashInvQtr
    }
}

fun UnitTrustCounterInfoModel.rspSalesCharge(): Double? {
    return if (this.isFrequencyMonthly()) {
        this.rspFundInfo?.fundSavingPlan?.cashSalesChgMth
    } else {
        this.rspFundInfo?.fundSavingPlan?.cashSalesChgQtr
    }
}
