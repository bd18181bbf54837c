package com.fenlaza.pmobile3.model

/** A watch list setting: its label, its key and its switch. */
data class SettingModel(
    val display: String? = null,
    val key: String? = null,
    val value: Boolean? = null
)
