package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One eNETS payment of an account (GET global/enets/history). */
@Parcelize
data class EnetHistoryModel(
    val submittedTime: String? = null,
    val accountNo: String? = null,
    val ledger: String? = null,
    val amount: String? = null,
    val status: String? = null
) : Parcelable
