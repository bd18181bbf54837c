/*
 * A Parcelable announcement with ids, titles, content, product, time and important as nullable
 * strings; highlight is the only non-null field and defaults to false.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Announcement(
    val notificationKey: String? = null,
    val titlePost: String? = null,
    val contentPost: String? = null,
    val title: String? = null,
    val announcementID: String? = null,
    val product: String? = null,
    val important: String? = null,
    val time: String? = null,
    val highlight: Boolean = false
) : Parcelable
