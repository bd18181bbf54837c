package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The community group a post belongs to.
 */
@Parcelize
data class Group(
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("groupName")
    val groupName: String? = null
) : Parcelable
