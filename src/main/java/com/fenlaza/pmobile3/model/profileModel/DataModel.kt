/*
 * Gson-mapped pair of an optional author name and quotes text.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName

data class DataModel(
    @SerializedName("author")
    var author: String? = null,
    @SerializedName("quotes")
    var quotes: String? = null
)
