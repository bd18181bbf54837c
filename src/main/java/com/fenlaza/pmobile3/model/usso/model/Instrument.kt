package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The instrument of an options order: product, market and stock code, sent as JSON.
 */
@Parcelize
data class Instrument(
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("marketCode")
    var marketCode: String? = null,
    @SerializedName("stockCode")
    var stockCode: String? = null
) : Parcelable
