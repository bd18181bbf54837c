package com.fenlaza.pmobile3.model.uiState.robo

/** The "learn more" row of the robo introduction, with its expanded flag kept here. */
data class LearnMoreIntroduceRoboUiState(
    var isExpended: Boolean = false
)
