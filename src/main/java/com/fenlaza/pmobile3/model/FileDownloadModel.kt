/*
 * Carries a file's path, name, resource and post ids, plus a mutable filePath and cancel flag. It
 * is written to a Parcel as five strings and then one int, and CREATOR reads them back in that
 * order.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class FileDownloadModel(
    val path: String?,
    val fileName: String?,
    val resourceId: String?,
    val postId: String?,
    var filePath: String? = null,
    var isCancel: Boolean = false
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(fileName)
        parcel.writeString(resourceId)
        parcel.writeString(postId)
        parcel.writeString(filePath)
        // isCancel is stored as 1 for true and 0 for false.
        parcel.writeInt(if (isCancel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileDownloadModel> {
        /**
         * Reads the fields in write order, and any nonzero int, such as 1, becomes isCancel true.
         */
        override fun createFromParcel(parcel: Parcel): FileDownloadModel {
            return FileDownloadModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FileDownloadModel?> {
            return arrayOfNulls(size)
        }
    }
}
