package com.fenlaza.pmobile3.model.uiState.robo

import com.fenlaza.pmobile3.model.robo.CioMessageModel

/** The CIO messages row of the robo introduction; isExpended shows the details. */
data class MessageIntroduceRoboUiSate(
    val data: List<CioMessageModel> = emptyList(),
    var isExpended: Boolean = false
)
