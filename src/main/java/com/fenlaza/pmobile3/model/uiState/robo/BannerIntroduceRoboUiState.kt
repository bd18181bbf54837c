package com.fenlaza.pmobile3.model.uiState.robo

import androidx.viewbinding.ViewBinding

/**
 * The banner row of the robo introduction: the "get started" action and the callback that sets up
 * the banner's pages once its binding exists.
 */
data class BannerIntroduceRoboUiState(
    var getStartedCallback: (() -> Unit)? = null,
    var initBannerCallback: ((ViewBinding) -> Unit)? = null
)
