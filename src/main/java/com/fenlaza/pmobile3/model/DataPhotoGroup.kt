/*
 * One page of file entries parsed by Gson, together with the total page count.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class DataPhotoGroup(
    @SerializedName("total_page")
    val totalPage: Int = 0,
    @SerializedName("responses")
    val responses: List<DataFileGroup> = emptyList()
)
