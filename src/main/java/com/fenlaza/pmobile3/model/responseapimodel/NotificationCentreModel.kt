/*
 * One notification centre entry. notifyType falls back to type, and to INBOX when type is null, so
 * a model built with only a title reports INBOX. Passing notifyType explicitly skips that default.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import androidx.annotation.DrawableRes
import com.fenlaza.pmobile3.constant.NotificationCentreType

data class NotificationCentreModel(
    val title: String? = null,
    val type: NotificationCentreType? = null,
    val notifyType: NotificationCentreType = type ?: NotificationCentreType.INBOX,
    @DrawableRes val notifyIcon: Int? = null,
    var notifyCount: Int? = null,
    var isEnabled: Boolean = false
)
