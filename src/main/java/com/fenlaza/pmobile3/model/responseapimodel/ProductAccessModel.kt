/*
 * Holds one product's access settings and display details from a response, and lets them pass
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * putting a presence marker of 0 or 1 before each nullable number or flag. The Parcel constructor
 * reads them back in that same order, so both must change together. CREATOR lets the platform
 * rebuild instances by calling that constructor.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The product access model.
 */
data class ProductAccessModel(
    @get:JvmName("getAccessFlag")
    var access: Boolean? = null, // The access flag.
    val binaryFlag: Int? = null, // The binary flag.
    val product: String? = null, // The product.
    val icon: String? = null, // The icon.
    val name: String? = null, // The display name.
    val searchEnabled: Boolean? = null,
    val color: Int? = null // The color.
): Parcelable {

    // The access flag read as a Java-style getter, as the screens do.
    fun getAccess(): Boolean? = access

    /**
     * Arguments are evaluated left to right, so each nullable field reads its marker first and
     * reads its value only when the marker is nonzero. For example, markers and values 1,1 give
     * access = true, while a single 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (access == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (access as Boolean) 1 else 0)
        }
        if (binaryFlag == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(binaryFlag)
        }
        parcel.writeString(product)
        parcel.writeString(icon)
        parcel.writeString(name)
        if (searchEnabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (searchEnabled as Boolean) 1 else 0)
        }
        if (color == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(color as Int)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAccessModel> {
        override fun createFromParcel(parcel: Parcel): ProductAccessModel {
            return ProductAccessModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductAccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
