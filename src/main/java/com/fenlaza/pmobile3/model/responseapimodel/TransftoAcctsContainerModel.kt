package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The accounts to transfer deposits to, with the notes and the terms link. */
data class TransftoAcctsContainerModel(
    @SerializedName("termsCondUrl")
    val termsCondUrl: String? = null,
    @SerializedName("notes")
    val notes: String = "",
    @SerializedName("transferToAccts")
    val transferToAccts: List<TransftoAcctsModel>? = null
) : BaseResponseModel()
