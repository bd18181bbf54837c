/*
 * A parcelable action whose text, value and alpha may change, while triggerTypesValue and
 * isEnabled stay fixed.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    var text: String? = null,
    var value: String? = null,
    val triggerTypesValue: String? = null,
    val isEnabled: Boolean? = null,
    var alpha: Int? = null
) : Parcelable
