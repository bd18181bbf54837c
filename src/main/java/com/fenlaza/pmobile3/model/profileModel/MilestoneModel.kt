/*
 * Gson-mapped milestone entry with progress counts, reward type, display text, image and deep
 * link. It also derives two display values: subTexts turns a null subtext into an empty string,
 * and percent gives whole-number progress.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.TypeMilestone

/**
 * When the constructor leaves them out, status defaults to NOT_YET_COMPLETED and required to 1.
 * For percent, completed 2 and required 3 give 200 / 3 = 66, because integer division drops the
 * fraction.
 */
data class MilestoneModel(
    @SerializedName("completed")
    val completed: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("required")
    val required: Int? = 1,
    @SerializedName("rewardType")
    val rewardType: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("status")
    val status: TypeMilestone? = TypeMilestone.NOT_YET_COMPLETED,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("deepLink")
    val deepLink: String? = null,
    @SerializedName("subtext")
    val subText: String? = null
) {
    val subTexts: String
        get() = if (subText == null) "" else subText

    // A missing completed count is treated as zero progress
    val percent: Int
        get() = (completed ?: 0) * 100 / required!!
}
