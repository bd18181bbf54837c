/*
 * Envelope holding the announcements list (JSON key "announcements") and a timeStamp string.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

data class AlertAnnouncementModel(
    @SerializedName("announcements")
    val announcements: List<Announcement>? = null,
    val timeStamp: String? = null
) : BaseResponseModel()
