/*
 * Describes one quest task as Gson reads it, with a nested PointModel for its points. When
 * constructed without arguments, the text fields default to empty strings, and completed, required
 * and point default to null.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName

data class QuestTaskDTOModel(
    @SerializedName("completed")
    val completed: Int? = null,
    @SerializedName("deepLink")
    val deepLink: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("img")
    val img: String? = "",
    @SerializedName("point")
    val point: PointModel? = null,
    @SerializedName("questTaskId")
    val questTaskId: String? = "",
    @SerializedName("questType")
    val questType: String? = "",
    @SerializedName("required")
    val required: Int? = null,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("tooltip")
    val tooltip: String? = ""
)
