/*
 * Response holding the digital-assets enable flag, read by Gson from the JSON "enable" field, and
 * Parcelable through @Parcelize.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalAssetsEnableStatusResponse(
    @SerializedName("enable")
    val enable: Boolean? = null
) : BaseResponseModel(), Parcelable
