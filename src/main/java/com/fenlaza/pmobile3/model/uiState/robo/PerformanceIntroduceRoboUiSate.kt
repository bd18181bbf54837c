package com.fenlaza.pmobile3.model.uiState.robo

/** The performance row of the robo introduction, with its expanded flag kept here. */
data class PerformanceIntroduceRoboUiSate(
    var isExpended: Boolean = false
)
