/*
 * Gson-mapped account flags for sell, buy and subscribe, plus a restriction title, message and
 * form URL; every field is nullable and defaults to null.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class AiAccount(
    @SerializedName("aiSell")
    val aiSell: Boolean? = null,

    @SerializedName("aiBuy")
    val aiBuy: Boolean? = null,

    @SerializedName("aiSubscribe")
    val aiSubscribe: Boolean? = null,

    @SerializedName("restrictionTitle")
    val restrictionTitle: String? = null,

    @SerializedName("restrictionMsg")
    val restrictionMsg: String? = null,

    @SerializedName("formUrl")
    val formUrl: String? = null,
)
