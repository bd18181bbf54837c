package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class For(
    @SerializedName("Date")
    val date: String,
    @SerializedName("DateStr")
    val dateStr: String,
    @SerializedName("Day")
    val day: String,
    @SerializedName("Hour")
    val hour: String,
    @SerializedName("Milliseconds")
    val milliseconds: String,
    @SerializedName("Minute")
    val minute: String,
    @SerializedName("Month")
    val month: String,
    @SerializedName("Second")
    val second: String,
    @SerializedName("Year")
    val year: String
) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side silently
     * swaps values. Each !! throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateStr)
        parcel.writeString(day)
        parcel.writeString(hour)
        parcel.writeString(milliseconds)
        parcel.writeString(minute)
        parcel.writeString(month)
        parcel.writeString(second)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the creator field.
     */
    companion object CREATOR : Parcelable.Creator<For> {
        override fun createFromParcel(parcel: Parcel): For {
            return For(parcel)
        }

        override fun newArray(size: Int): Array<For?> {
            return arrayOfNulls(size)
        }
    }
}
