package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The coins a quest or a streak gives: points, with the text shown for them.
 */
data class TaskCentrePointStreak(
    val points: Int? = null,
    val pointType: String? = null,
    val pointValue: String? = null,
    val descriptionValue: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(points)
        parcel.writeString(pointType)
        parcel.writeString(pointValue)
        parcel.writeString(descriptionValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskCentrePointStreak> {
        override fun createFromParcel(parcel: Parcel): TaskCentrePointStreak = TaskCentrePointStreak(parcel)

        override fun newArray(size: Int): Array<TaskCentrePointStreak?> = arrayOfNulls(size)
    }
}
