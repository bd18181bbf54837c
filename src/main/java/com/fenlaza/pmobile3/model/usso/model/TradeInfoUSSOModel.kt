package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The choices of the options order ticket: order types (one tab each), payment types, settlement
 * currencies, validities and actions (code "B"/"S"/"SS"), and whether the trading password is asked.
 */
@Parcelize
data class TradeInfoUSSOModel(
    @SerializedName("orderType")
    val orderType: List<ItemTypeUSSOModel?>? = null,
    @SerializedName("payment")
    val payment: List<ItemTypeUSSOModel>? = null,
    @SerializedName("settlementCurrency")
    val settlementCurrency: List<ItemTypeUSSOModel>? = null,
    @SerializedName("validity")
    val validity: List<ItemTypeUSSOModel>? = null,
    @SerializedName("action")
    val action: List<ItemTypeUSSOModel>? = null,
    @SerializedName("passwordRequire")
    val passwordRequire: Boolean? = null
) : Parcelable
