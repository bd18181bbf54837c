package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The featured image of an article. */
@Parcelize
data class FeaturedImage(
    val url: String? = null
) : Parcelable
