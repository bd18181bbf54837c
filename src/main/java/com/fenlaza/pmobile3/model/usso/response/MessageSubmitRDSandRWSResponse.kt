/*
 * Reads rdscontent from the response and hands it to MessageSubmitRDSandRWSModel, where a missing
 * value becomes empty text.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.MessageSubmitRDSandRWSModel
import com.google.gson.annotations.SerializedName

data class MessageSubmitRDSandRWSResponse(
    @SerializedName("rdscontent")
    val rdscontent: String? = null
) : USSOBaseResponse() {
    /**
     * Missing values become empty text, false or 0.
     */
    fun convertToDomainModel() = MessageSubmitRDSandRWSModel(
        rdscontent = rdscontent ?: ""
    )
}
