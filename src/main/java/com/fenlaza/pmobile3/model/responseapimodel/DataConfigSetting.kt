package com.fenlaza.pmobile3.model.responseapimodel

/** One app setting of global/settings/config: its key (text) and its value. */
data class DataConfigSetting(
    val text: String? = null,
    val value: String? = null
)
