package com.fenlaza.pmobile3.model

data class NotificationItemSettingModel(
    val title: String? = null,
    val description: String = "",
    val flag: String = "",
    var isEnable: Boolean? = null
) {
    /** The setting's flag (a NotificationSettingFlag value), under the name the screens read. */
    val notifyNameFlag: String get() = flag
}
