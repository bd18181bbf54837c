/*
 * Models one file entry whose fields are all nullable strings filled by Gson from the snake_case
 * keys in the annotations. For Parcelable, writeToParcel writes the seven strings in declaration
 * order and CREATOR reads them back in that same order.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataFileGroup(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("author_name")
    val authorName: String? = null,
    @SerializedName("create_date")
    val createDate: String? = null,
    @SerializedName("post_id")
    val postId: String? = null
) : Parcelable {

    /**
     * The write order must match the positional arguments in createFromParcel, because reordering
     * only one side puts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(authorName)
        parcel.writeString(createDate)
        parcel.writeString(postId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataFileGroup> {
        override fun createFromParcel(parcel: Parcel): DataFileGroup {
            return DataFileGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<DataFileGroup?> {
            return arrayOfNulls(size)
        }
    }
}
