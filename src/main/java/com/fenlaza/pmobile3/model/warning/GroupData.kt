/*
 * Gson model of a group's id, name and cover photo; keys missing from the JSON stay null.
 */
package com.fenlaza.pmobile3.model.warning

import com.google.gson.annotations.SerializedName

data class GroupData(
    @SerializedName("group_id")
    val groupId: String?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("cover_photo")
    val coverPhoto: String?
) {

}
