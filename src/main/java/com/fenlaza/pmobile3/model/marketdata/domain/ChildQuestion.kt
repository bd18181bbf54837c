/*
 * Describes a sub-question whose kind is found by matching its string id against ChildQuestionId
 * codes or its type against ChildQuestionType.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildQuestion(
    var id: String? = null,
    var questionCode: ChildQuestionCode? = null,
    var questionType: ChildQuestionType? = null,
    var content: String? = null,
    var answer: String? = null,
    var charLimit: Int = 100
) : Parcelable {
    /**
     * A null id also counts as editable, since it never equals SUB_NAME's id.
     */
    fun isEditable(): Boolean {
        return id != ChildQuestionId.SUB_NAME.id
    }

    fun isAddressQuestion(): Boolean {
        return id == ChildQuestionId.SUB_FULL_ADDRESS.id
    }

    fun isFullNameQuestion(): Boolean {
        return id == ChildQuestionId.SUB_NAME.id
    }

    fun isPersonalInfoQuestion(): Boolean = questionType == ChildQuestionType.T
}
