package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A task of a quest: its state, what to do, how far it is (progress from 0 to 1, percent as shown) and the coins it gives.
 */
data class TaskQuestModel(
    val status: String? = null,
    val description: String? = null,
    val progress: Double = 0.0,
    val percent: String? = null,
    val point: TaskCentrePointStreak? = null,
    val taskId: String? = null,
    val isQuiz: Boolean = false,
    val deepLink: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double,
        parcel.readString(),
        parcel.readValue(TaskCentrePointStreak::class.java.classLoader) as TaskCentrePointStreak?,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeValue(progress)
        parcel.writeString(percent)
        parcel.writeValue(point)
        parcel.writeString(taskId)
        parcel.writeInt(if (isQuiz) 1 else 0)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int = 0

    /** The coins the task gives, as "+10". */
    val coinNumber: String
        get() = "+" + (point?.points ?: 0)

    /** The coins the task gives, as "10". */
    val coinNumberWithOutPlus: String
        get() = "${point?.points ?: 0}"

    companion object CREATOR : Parcelable.Creator<TaskQuestModel> {
        override fun createFromParcel(parcel: Parcel): TaskQuestModel = TaskQuestModel(parcel)

        override fun newArray(size: Int): Array<TaskQuestModel?> = arrayOfNulls(size)
    }
}
