/*
 * Parses a company list and total, reading keys company or Company, and totalPage or Total.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class DataCompanyModel(
    @SerializedName(value = "company", alternate = ["Company"])
    val company: List<Company?>? = null,

    @SerializedName(value = "totalPage", alternate = ["Total"])
    val total: String? = null
)
