package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

/**
 * The response get info of Digital assets
 */
@Parcelize
data class DigitalAssetsResponse(
    @SerializedName("walletDetails")
    val walletDetails: DigitalAssetsWalletDetails? = null
) : BaseResponseModel(), Parcelable
