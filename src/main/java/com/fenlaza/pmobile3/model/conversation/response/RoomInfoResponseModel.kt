/*
 * Room details usable as a response and, through @Parcelize, as a Parcelable. Only the eight
 * constructor properties are parcelled, not BaseResponseModel's state.
 */
package com.fenlaza.pmobile3.model.conversation.response

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomInfoResponseModel(
    val name: String? = null,
    var isAdmin: Boolean? = null,
    val id: String? = null,
    val display_name: String? = null,
    val header: String? = null,
    val icon: String? = null,
    val signatureImage: String? = null,
    val total_member: String? = null
) : BaseResponseModel(), Parcelable
