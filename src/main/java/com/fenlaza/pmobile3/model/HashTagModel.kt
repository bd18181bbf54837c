/*
 * A hashtag with its post count; Parcelize generates the Parcelable code.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HashTagModel(
    val postsNumber: Int? = null,
    val hashtagName: String? = null
) : Parcelable
