package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * One page of the files or images (type) shared in a group.
 */
data class FileImageGroupRequest(
    @SerializedName("type") val type: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("page") val page: Int
) : BaseMapRequest()
