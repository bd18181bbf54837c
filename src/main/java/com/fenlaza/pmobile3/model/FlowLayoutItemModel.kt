/*
 * Holds a named, selectable item that can be passed through an Android Parcel, where writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class FlowLayoutItemModel(
    var name: String,
    var nameShort: String = name,
    var isSelected: Boolean = false
) : BaseCountryRegionAdapterModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(nameShort)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FlowLayoutItemModel> {
        override fun createFromParcel(parcel: Parcel): FlowLayoutItemModel {
            // Reads the fields in write order: name, then nameShort, then any nonzero int as
            // selected.
            return FlowLayoutItemModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FlowLayoutItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
