/*
 * Holds one upcoming detail entry made of a type code, a mutable list of detail sections and a
 * NewData block, and makes it Parcelable. The three values carry presence flags and are written
 * and read in the same order: type, list, newData. Each nested DetailSection or NewData writes its
 * own fields inline.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

data class UpComingDetailModel(
    val type: Int? = null,
    var list: ArrayList<DetailSection>? = null,
    val newData: NewData? = null
): Parcelable{
    // Nullable values are prefixed with a 0/1 presence flag; lists are written as size followed by items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<DetailSection>(size).also { sections ->
                repeat(size) { sections.add(DetailSection.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else NewData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // list is a var, so it is copied to a local to let the null check smart-cast it before the
        // size and the loop.
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (section in list) {
                section.writeToParcel(parcel, flags)
            }
        }
        // newData has no count, only the flag followed by its own fields, which NewData.CREATOR
        // reads back.
        if (newData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            newData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero says the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpComingDetailModel> {
            override fun createFromParcel(parcel: Parcel): UpComingDetailModel {
                return UpComingDetailModel(parcel)
            }

            override fun newArray(size: Int): Array<UpComingDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
