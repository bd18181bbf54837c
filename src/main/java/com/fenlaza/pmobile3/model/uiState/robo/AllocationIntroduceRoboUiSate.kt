package com.fenlaza.pmobile3.model.uiState.robo

data class AllocationIntroduceRoboUiSate(
    var isExpended: Boolean? = null,
    var tabSelected: String = "",
    val dataLow: List<String> = emptyList(),
    val headerTextLow: String? = null,
    val dataMedium: List<String> = emptyList(),
    val headerTextMedium: String? = null,
    var childTabSelected: Int? = null,
    val headerTextHigh: String? = null,
    val dataHighGenInvestment: List<String> = emptyList(),
    val dataUsEquity: List<String> = emptyList()
)
