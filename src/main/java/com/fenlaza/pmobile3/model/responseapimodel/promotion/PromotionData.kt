package com.fenlaza.pmobile3.model.responseapimodel.promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A promotion of the home screen; it is handed on to the promotion screen in a bundle. */
@Parcelize
class PromotionData(
    val id: String? = null,
    val title: String? = null,
    val ctaLabel: String? = null
) : Parcelable
