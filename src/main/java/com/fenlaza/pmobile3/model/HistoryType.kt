/*
 * History category entry, where Gson maps the uri property to the key URI.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class HistoryType(
    @SerializedName("URI")
    val uri: String? = null,
    val display: String? = null,
    val id: String? = null
)
