/*
 * A question with type, description and questionNo; only answer is mutable, and the class is both
 * Parcelable and Serializable.
 */
package com.fenlaza.pmobile3.model.resetpw

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionModel(
    var answer: String? = null,
    val type: Int? = null,
    val description: String? = null,
    val questionNo: Int? = null
) : Parcelable, Serializable
