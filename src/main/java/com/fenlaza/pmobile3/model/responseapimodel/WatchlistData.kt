/*
 * Describes one watch list group shown as a tab: its id, names, index and order, plus isSelected,
 * enabled, name and count, which stay mutable after parsing; Parcelize generates its Parcelable
 * code.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchlistData(
    var isSelected: Boolean = false,
    var enabled: Boolean? = null,
    val labelTab: String? = null,
    val watchlistID: Int? = null,
    var name: String = "",
    val rawName: String? = null,
    val showAll: Boolean? = null,
    val index: Int? = null,
    var count: Int? = null,
    val userGeneratedGroup: Boolean? = null,
    val order: Int? = null
) : Parcelable {
    /** The group's id, as the market screens name it. */
    val wlGroupID: Int? get() = watchlistID
}
