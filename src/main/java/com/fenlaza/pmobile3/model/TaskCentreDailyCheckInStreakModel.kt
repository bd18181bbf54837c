/*
 * Gson response for the daily check-in streak, with the list under the key "streak" and a quote
 * with its author.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TaskCentreDailyCheckInStreakModel(
    @field:SerializedName("streak")
    var streaks: ArrayList<TaskCentreStreak>? = null,
    @field:SerializedName("quotes")
    var quotes: String? = null,
    @field:SerializedName("author")
    var author: String? = null
) : BaseResponseModel()
