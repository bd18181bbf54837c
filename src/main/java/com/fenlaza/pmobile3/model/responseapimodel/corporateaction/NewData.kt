/*
 * Wraps one UUID, random unless one is supplied, and parcels it through Java serialization.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class NewData(
        val uuid: UUID = UUID.randomUUID()
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as UUID
    )

    /**
     * A copy read back from the parcel keeps the same UUID, so it equals the original instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewData> {
        override fun createFromParcel(parcel: Parcel): NewData {
            return NewData(parcel)
        }

        override fun newArray(size: Int): Array<NewData?> {
            return arrayOfNulls(size)
        }
    }
}
