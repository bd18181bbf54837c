/*
 * Carries a post author's id, name, avatar and category code, and copies itself through a Parcel
 * by hand. writeToParcel writes the four strings in declaration order, and CREATOR rebuilds them
 * through the private constructor in the same order.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcel
import android.os.Parcelable

/**
 * The community user who wrote a post or comment.
 */
data class AuthorModel(
    val userId: String? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val categoryCd: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString keeps nulls, so an author with no avatar reads back with avatar null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(displayName)
        parcel.writeString(avatar)
        parcel.writeString(categoryCd)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorModel> {
        override fun createFromParcel(parcel: Parcel): AuthorModel = AuthorModel(parcel)

        override fun newArray(size: Int): Array<AuthorModel?> = arrayOfNulls(size)
    }
}
