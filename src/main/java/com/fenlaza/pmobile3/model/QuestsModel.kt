package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuestsModel(
    val description: String? = null,
    val quests: ArrayList<QuestDetailModel>? = null
) : BaseResponseModel() {
    /** The quests under the name that the task centre reads. */
    val questList: ArrayList<QuestDetailModel>? get() = quests
}
