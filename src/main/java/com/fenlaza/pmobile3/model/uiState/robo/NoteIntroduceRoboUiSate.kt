package com.fenlaza.pmobile3.model.uiState.robo

data class NoteIntroduceRoboUiSate(
    var callbackPhone: String? = null,
    var callbackEmail: String? = null
)
