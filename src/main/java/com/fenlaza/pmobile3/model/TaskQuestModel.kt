package com.fenlaza.pmobile3.model

data class TaskQuestModel(
    val status: String? = null,
    val description: String? = null,
    val coinNumberWithOutPlus: String? = null,
    val progress: String? = null,
    val coinNumber: String? = null,
    val percent: String? = null
)
