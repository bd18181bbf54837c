/*
 * Gson-mapped point entry whose description, image and points are all strings that default to
 * empty, including points.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName

data class PointModel(
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("points")
    val points: String? = ""
)
