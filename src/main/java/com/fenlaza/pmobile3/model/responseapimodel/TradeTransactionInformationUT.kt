/*
 * Parcelable response with a list of status entries; each TransactionInformationUT must be
 * Parcelable.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeTransactionInformationUT(
    val statusInfo: ArrayList<TransactionInformationUT>? = null
) : BaseResponseModel(), Parcelable
