package com.fenlaza.pmobile3.model.uiState.robo

data class NoteIntroduceRoboUiSate(
    var callbackPhone: Boolean? = null,
    var callbackEmail: Boolean? = null
)
