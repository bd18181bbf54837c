package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A meta entry of an article (its view count, thumbnail ...), read by key.
 */
data class PostMetaArticles(
    var key: String? = null,
    var value: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostMetaArticles> {
        override fun createFromParcel(parcel: Parcel): PostMetaArticles = PostMetaArticles(parcel)

        override fun newArray(size: Int): Array<PostMetaArticles?> = arrayOfNulls(size)
    }
}
