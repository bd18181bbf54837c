/*
 * A screener as a list entry: its id, title and description, Parcelable for passing between
 * screens.
 */
package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenerModel(
    val screenerId: String? = null,
    val title: String? = null,
    val des: String? = null
) : Parcelable
