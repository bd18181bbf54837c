/*
 * A tag suggestion passed between Android components through a hand-written Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, with
 * the same presence-flag encoding for tagType and isBlock. A mismatch shifts and corrupts every
 * later field. @Transient keeps start, end and currentTag out of Gson, but they still travel in
 * the parcel.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class SuggestionTagModel(
    val tagType: Char? = null,
    val id: String? = null,
    var tagName: String? = null,
    val image: String? = null,
    val categoryCd: String? = null,
    val isBlock: Boolean? = null,
    @Transient var start: Int = -1,
    @Transient var end: Int = -1,
    @Transient val currentTag: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (tagType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Char is stored as its UTF-16 code, so 'A' becomes 65, and toChar restores it.
            parcel.writeInt(tagType.code)
        }
        parcel.writeString(id)
        parcel.writeString(tagName)
        parcel.writeString(image)
        parcel.writeString(categoryCd)
        if (isBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A true value is written as 1, so the stream is flag 1 followed by 1.
            parcel.writeInt(if (isBlock) 1 else 0)
        }
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeString(currentTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuggestionTagModel> {
        /**
         * A 0 flag gives null without reading a value int, which matches a writer that omits it.
         */
        override fun createFromParcel(parcel: Parcel): SuggestionTagModel {
            return SuggestionTagModel(
                if (parcel.readInt() == 0) null else parcel.readInt().toChar(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuggestionTagModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionTagModel> = Creator()
    }
}
