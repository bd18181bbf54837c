package com.fenlaza.pmobile3.model

data class SettingOption(
    var isChecked: Boolean? = null,
    val id: String? = null,
    val childCount: Int? = null
)
