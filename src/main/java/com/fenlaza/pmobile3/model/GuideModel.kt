package com.fenlaza.pmobile3.model

/** One step of a guide: its text, and the text that the copy icon copies, if any. */
data class GuideModel(
    val title: String = "",
    val textCopy: String? = null
)
