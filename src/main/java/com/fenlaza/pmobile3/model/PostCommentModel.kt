/*
 * Passes four strings, two required and two optional, between Android components through a Parcel.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class PostCommentModel(
    val contentId: String,
    val contentType: String,
    val title: String? = null,
    val contentImg: String? = null
) : Parcelable {
    /**
     * The !! calls throw if those slots hold null, and writeToParcel always writes non-null values
     * there, so a round trip succeeds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must stay identical to the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(contentType)
        parcel.writeString(title)
        parcel.writeString(contentImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostCommentModel> {
        override fun createFromParcel(parcel: Parcel): PostCommentModel {
            return PostCommentModel(parcel)
        }

        override fun newArray(size: Int): Array<PostCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
