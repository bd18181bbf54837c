package com.fenlaza.pmobile3.model.uiState.robo

data class BannerIntroduceRoboUiState(
    var getStartedCallback: String? = null,
    var initBannerCallback: String? = null
)
