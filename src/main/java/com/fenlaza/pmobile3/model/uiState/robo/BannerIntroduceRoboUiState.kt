package com.fenlaza.pmobile3.model.uiState.robo

data class BannerIntroduceRoboUiState(
    var getStartedCallback: Boolean? = null,
    var initBannerCallback: Boolean? = null
)
