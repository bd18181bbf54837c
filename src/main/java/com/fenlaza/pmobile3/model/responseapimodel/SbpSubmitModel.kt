/*
 * A submit answer holding a title, message, auth token and giroURL. Parcelling keeps only these
 * four fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SbpSubmitModel(
    val title: String? = null,
    val message: String? = null,
    val authToken: String? = null,
    val giroURL: String? = null
) : BaseResponseModel(), Parcelable
