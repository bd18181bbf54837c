/*
 * A subscribe answer with a title, message and giroURL. It is Parcelable but not a
 * BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SbpSubscribeModel(
    val title: String? = null,
    val message: String? = null,
    val giroURL: String? = null
) : Parcelable
