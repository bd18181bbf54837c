/*
 * Bundles child questions and an optional agreement question, and parcels them by hand.
 * writeToParcel and createFromParcel must keep the same field order, with a 0/1 presence flag
 * before each nullable part.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class QuestionsInfoModel(var questionList: List<ChildQuestion>? = null, var agreementQuestion: AgreementQuestion? = null) : Parcelable {

    /**
     * True only when exactly one question has type R and its code is QD; a null list gives false.
     */
    fun isUSOption() = questionList?.filter { it.questionType == ChildQuestionType.R }?.let {
        it.size == 1 && it[0].questionCode == ChildQuestionCode.QD
    } ?: false

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means there is no list; flag 1 is followed by the size, then each question's own
        // parcel data.
        if (questionList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(questionList!!.size)
            questionList!!.forEach { question ->
                question.writeToParcel(parcel, flags)
            }
        }
        if (agreementQuestion == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            agreementQuestion?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionsInfoModel> {
        override fun createFromParcel(parcel: Parcel): QuestionsInfoModel {
            val questionList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Reading mirrors writing: for flag 1 and size 2, two questions are created before
                // the agreement flag is read.
                ArrayList<ChildQuestion>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ChildQuestion>().createFromParcel(parcel))
                    }
                }
            }
            val agreementQuestion = if (parcel.readInt() == 0) null
            else parcelableCreator<AgreementQuestion>().createFromParcel(parcel)
            return QuestionsInfoModel(questionList, agreementQuestion)
        }

        override fun newArray(size: Int): Array<QuestionsInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
