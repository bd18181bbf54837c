/*
 * A reactivation validation answer holding the auth token and message. Parcelling keeps only these
 * two fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactivateValidateRSPModel(
    val authToken: String? = null,
    val message: String? = null
) : BaseResponseModel(), Parcelable
