package com.fenlaza.pmobile3.model.uiState.robo

/** The note row of the robo introduction, with its call and e-mail actions. */
data class NoteIntroduceRoboUiSate(
    var callbackPhone: (() -> Unit)? = null,
    var callbackEmail: (() -> Unit)? = null
)
