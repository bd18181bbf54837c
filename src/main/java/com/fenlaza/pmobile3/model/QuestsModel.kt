package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuestsModel(
    val questList: ArrayList<QuestDetailModel>? = null,
    val description: String? = null,
    val quests: ArrayList<QuestDetailModel>? = null
) : BaseResponseModel()
