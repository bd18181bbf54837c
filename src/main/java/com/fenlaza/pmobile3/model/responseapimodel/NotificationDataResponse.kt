/*
 * Holds one notification record parsed from JSON by Gson, where each SerializedName key maps to a
 * property, and lets that record pass between Android components as a Parcelable. writeToParcel
 * writes every property in a fixed order. CREATOR.createFromParcel reads them back in that same
 * order as the constructor's positional arguments, so the two lists must always change together.
 * Nullable strings go straight through writeString and readString, while the two booleans are
 * flattened to ints.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isAlreadySentAppeal is the only constructor parameter without a default, so any direct
 * construction must pass it. title is marked transient, so Gson by default leaves it out of JSON,
 * yet it is still written to and read from the parcel.
 */
data class NotificationDataResponse(
    @SerializedName("noti_id") val notifyId: String? = null,
    @SerializedName("post_id") val postId: String? = null,
    @SerializedName("post_owner_id") val postOwnerId: String? = null,
    @SerializedName("post_owner_name") val postOwnerName: String? = null,
    @SerializedName("post_location") val postLocation: String? = null,
    @SerializedName("group_id") val groupId: String? = null,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("old_group_name") val oldGroupName: String? = null,
    @SerializedName("new_group_name") val newGroupName: String? = null,
    @SerializedName("group_cover_photo") val groupCoverPhoto: String? = null,
    @SerializedName("comment_id") val commentId: String? = null,
    @SerializedName("sub_comment_id") val subCommentId: String? = null,
    @SerializedName("commentator_id") val commentatorId: String? = null,
    @SerializedName("commentator_name") val commentatorName: String? = null,
    @SerializedName("actor_id") val actorId: String? = null,
    @SerializedName("actor_name") val actorName: String? = null,
    @SerializedName("actor_avatar") val actorAvatar: String? = null,
    @SerializedName("noti_type") val notifyType: String? = null,
    @SerializedName("is_read") var isRead: Boolean? = null,
    @SerializedName("noti_index") val notifyIndex: String? = null,
    @SerializedName("noti_time") val notifyTime: String? = null,
    @SerializedName("noti_chat_info") val notiChatInfo: String? = null,
    @SerializedName("short_content") val shortContent: String? = null,
    @SerializedName("reason_name") val reasonDescription: String? = null,
    @SerializedName("is_already_sent_appeal") val isAlreadySentAppeal:Boolean,
    @Transient var title: String? = null
) : Parcelable {
    // Each write here pairs with the argument at the same position in createFromParcel. Inserting,
    // removing or reordering one line without the other shifts every later read onto the wrong
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notifyId)
        parcel.writeString(postId)
        parcel.writeString(postOwnerId)
        parcel.writeString(postOwnerName)
        parcel.writeString(postLocation)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(oldGroupName)
        parcel.writeString(newGroupName)
        parcel.writeString(groupCoverPhoto)
        parcel.writeString(commentId)
        parcel.writeString(subCommentId)
        parcel.writeString(commentatorId)
        parcel.writeString(commentatorName)
        parcel.writeString(actorId)
        parcel.writeString(actorName)
        parcel.writeString(actorAvatar)
        parcel.writeString(notifyType)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        val read = isRead
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0, so
        // the reader takes one or two ints depending on the first.
        if (read == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (read) 1 else 0)
        }
        parcel.writeString(notifyIndex)
        parcel.writeString(notifyTime)
        parcel.writeString(notiChatInfo)
        parcel.writeString(shortContent)
        parcel.writeString(reasonDescription)
        // This value cannot be null, so a single int is enough: 1 for true, 0 for false.
        parcel.writeInt(if (isAlreadySentAppeal) 1 else 0)
        // title goes last, matching the final readString in createFromParcel.
        parcel.writeString(title)
    }

    // Only strings and ints are written, with no file descriptors, so no content flags are
    // reported.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationDataResponse> {
        /**
         * The isRead argument reads the presence flag first and only reads the value when that
         * flag is nonzero. This depends on Kotlin evaluating arguments left to right, so the ints
         * are taken in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): NotificationDataResponse {
            return NotificationDataResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Android calls this to allocate arrays when unparceling, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<NotificationDataResponse?> {
            return arrayOfNulls(size)
        }
    }

}
