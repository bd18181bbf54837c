/*
 * Reads the W-8BEN form address and converts it into W8BenFormModel, where a missing url becomes
 * empty text.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName

data class W8BenFormResponse(
    @SerializedName("url")
    val url: String? = null
) : USSOBaseResponse() {
    /**
     * Missing values become empty text, false or 0.
     */
    fun convertToDomainModel() = W8BenFormModel(
        url = url ?: ""
    )
}
