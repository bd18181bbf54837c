package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A fund's regular savings plan: minimum monthly and quarterly investments and sales charges per
 * source of money (cash, CPF OA / SA investment accounts, SRS). iniInvNeed is "1" when an initial
 * investment is required.
 */
@Parcelize
data class FundSavingPlanModel(
    val iniInvNeed: String? = null,
    val minCashInvMth: Double? = null,
    val minCashInvQtr: Double? = null,
    val cashSalesChgMth: Double? = null,
    val cashSalesChgQtr: Double? = null,
    val minCPFOAIAInvMth: Double? = null,
    val minCPFOAIAInvQtr: Double? = null,
    val cpfoaiaSalesChgMth: Double? = null,
    val cpfoaiaSalesChgQtr: Double? = null,
    val minCPFSAIAInvMth: Double? = null,
    val minCPFSAIAInvQtr: Double? = null,
    val cpfsaiaSalesChgMth: Double? = null,
    val cpfsaiaSalesChgQtr: Double? = null,
    val minSRSIAInvMth: Double? = null,
    val minSRSIAInvQtr: Double? = null,
    val srsiaSalesChgMth: Double? = null,
    val srsiaSalesChgQtr: Double? = null
) : Parcelable
