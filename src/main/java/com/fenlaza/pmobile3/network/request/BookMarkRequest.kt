package com.fenlaza.pmobile3.network.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Saves or removes a post bookmark; position is the list row, not sent. Build it with save/unSave.
 */
@Parcelize
data class BookMarkRequest(
    @SerializedName("postId") val postId: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("action") val action: String,
    @Transient val position: Int = -1
) : BaseMapRequest(), Parcelable {
    companion object {
        fun save(postId: String?, groupId: String?, position: Int = -1) =
            BookMarkRequest(postId.orEmpty(), groupId.orEmpty(), LikePostAction.Do.value, position)

        fun unSave(postId: String?, groupId: String?, position: Int = -1) =
            BookMarkRequest(postId.orEmpty(), groupId.orEmpty(), LikePostAction.Undo.value, position)
    }
}
