/*
 * A daily tasks reply: the task list, the expiry time as a string, and a tooltip.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DailyTaskResponseModel(
    val dailyTasks: ArrayList<TaskQuestModel>? = null,
    val expiryTime: String? = null,
    val tooltip: String? = null
) : BaseResponseModel()
