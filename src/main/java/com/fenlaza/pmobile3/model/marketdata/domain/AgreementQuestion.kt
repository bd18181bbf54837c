/*
 * Holds mutable agreement text fields plus an agreed flag that starts false; Parcelize generates
 * the Parcel handling.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementQuestion(
    var note: String? = null,
    var agreementTitle: String? = null,
    var confirmDescription: String? = null,
    var isAgreed: Boolean = false
) : Parcelable
