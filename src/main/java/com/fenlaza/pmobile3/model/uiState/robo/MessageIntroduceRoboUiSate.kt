package com.fenlaza.pmobile3.model.uiState.robo

import com.fenlaza.pmobile3.model.profileModel.DataModel

data class MessageIntroduceRoboUiSate(
    val data: List<DataModel> = emptyList()
)
