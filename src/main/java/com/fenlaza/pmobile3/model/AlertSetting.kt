/*
 * An alert toggle with optional nested sub-settings; type and title are @Transient, so
 * serialization skips them.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.MeAlertSetting

data class AlertSetting(
    var display: String? = null,
    val key: String? = null,
    val subSettings: List<SubSetting>? = null,
    var value: Boolean = false,
    @Transient
    val type: Int = MeAlertSetting.SETTING_TYPE.viewType,
    val isShow: Boolean = false,
    @Transient
    var title: String = ""
)
