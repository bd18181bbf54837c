/*
 * Response holding the created digital-assets address, read by Gson from the JSON "address" field,
 * and Parcelable through @Parcelize.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateDigitalAssetsResponse(
    @SerializedName("address")
    val address: String? = null
) : BaseResponseModel(), Parcelable
