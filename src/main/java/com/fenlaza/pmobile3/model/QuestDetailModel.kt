/*
 * Describes a quest and its tasks as read from JSON, and lets it pass between Android components
 * as a Parcelable. Display helpers derive coin labels, a completion fraction and a progress ratio
 * from point, completed, required and questTasks. Writing and reading the parcel follow one fixed
 * field order, with a presence flag before each nullable number or nested object, so both sides
 * must change together.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuestDetailModel(

    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("required")
    var required: Int? = null,
    @SerializedName("questId")
    var questId: String? = "",
    @SerializedName("questType")
    var questType: String = "",
    @SerializedName("completed")
    var completed: Int? = null,
    @SerializedName("questTasks")
    var questTasks: ArrayList<TaskQuestModel>? = null,
    @SerializedName("point")
    var point: TaskCentrePointStreak? = null,
    @SerializedName("tooltip")
    var tooltip: String = ""
) : BaseResponseModel(), Parcelable {

    /**
     * Returns Any because the result is either the image URL string or an Int drawable resource
     * id, so callers must handle both types.
     */
    fun getImageQuest(isSelected:Boolean = false): Any {
        // Without an image URL, the task centre's icon is shown instead
        return image ?: R.drawable.ic_task_center_profile
    }

    val coinNumberWithPlus: String
        get() {
            // A null point or null points gives "+0", and 15 points gives "+15".
            return "+" + (point?.points ?: 0)
        }

    val totalCoinNumber: String
        get() {
            var total = 0
            // Only tasks whose status is not exactly "COMPLETED" are counted, so the total is the
            // coins still to earn. For example, tasks worth 10 (COMPLETED), 5 and no point give
            // "5".
            this.questTasks?.forEach { item ->
                if (item.status != "COMPLETED") {
                    total = total + (item.point?.points ?: 0)
                }
            }

            return "${total}"
        }

    val coinNumber: String
        get() {
            return "${point?.points ?: 0}"
        }

    val percentText: String
        get() {
            // Uses the raw nullable counts, so completed 3 and required 5 give "3/5", and a null
            // count shows as the text null.
            return "${completed.toString()}/${required.toString()}"
        }

    val progress: Float
        get() {
            // A null completed counts as 0 and a null required as 1. A required of 0 gives
            // Infinity, or NaN when completed is also 0.
            return ((completed ?: 0).toFloat() / (required ?: 1).toFloat())
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(status)
        // Each nullable field is preceded by 1 when present or 0 when null, and createFromParcel
        // reads that flag to decide whether a value follows.
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            required?.let { parcel.writeInt(it) }
        }
        parcel.writeString(questId)
        parcel.writeString(questType)
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            completed?.let { parcel.writeInt(it) }
        }
        if (questTasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the tasks so the reader knows how many TaskQuestModel
            // entries to rebuild.
            parcel.writeInt(questTasks!!.size)
            for (quest in questTasks!!) {
                quest.writeToParcel(parcel, flags)
            }
        }
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            point?.writeToParcel(parcel, flags)
        }
        parcel.writeString(tooltip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestDetailModel> {
        override fun createFromParcel(parcel: Parcel): QuestDetailModel {
            // Reads must follow writeToParcel's order exactly. The !! here relies on title,
            // description, status, questType and tooltip having been written from non-null
            // properties.
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val image = parcel.readString()
            val status = parcel.readString()!!
            val required = if (parcel.readInt() == 0) null else parcel.readInt()
            val questId = parcel.readString()
            val questType = parcel.readString()!!
            val completed = if (parcel.readInt() == 0) null else parcel.readInt()
            val questTasks = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TaskQuestModel>(size)
                for (i in 0 until size) {
                    list.add(TaskQuestModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val point = if (parcel.readInt() != 0) TaskCentrePointStreak.CREATOR.createFromParcel(parcel) else null
            val tooltip = parcel.readString()!!
            return QuestDetailModel(
                title, description, image, status, required, questId, questType, completed,
                questTasks, point, tooltip
            )
        }

        override fun newArray(size: Int): Array<QuestDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
