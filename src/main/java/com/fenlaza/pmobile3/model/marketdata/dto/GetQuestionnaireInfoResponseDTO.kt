/*
 * Maps the questionnaire response into a QuestionsInfoModel. Each received question becomes a
 * ChildQuestion with its code and type converted through their enums. The agreement block is then
 * chosen by market name. Its title and confirmation text embed lastQuestionTitle, and the
 * confirmation text comes from a string resource picked per market, with its own text for US
 * options.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import android.content.res.Resources
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.model.marketdata.domain.AgreementQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestionCode
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestionType
import com.fenlaza.pmobile3.model.marketdata.domain.MarketName
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionsInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class GetQuestionnaireInfoResponseDTO(
        @SerializedName("questionnaireInfo")
        var questionnaireInfo: List<QuestionnaireInfoDTO>? = null
) : BaseResponseModel() {
    /**
     * marketName is compared with the MarketName values; null or any unmatched name falls to the
     * last branch.
     */
    fun mapModel(resources: Resources, lastQuestionTitle: String = "", marketName: String? = null): QuestionsInfoModel {
        return QuestionsInfoModel().apply {
            // questionList stays null when questionnaireInfo is null, rather than becoming an
            // empty list.
            this.questionList = questionnaireInfo?.map {
                ChildQuestion(
                        id = it.id,
                        questionCode = ChildQuestionCode.fromValue(value = it.questionCode),
                        questionType = ChildQuestionType.fromValue(it.questionType),
                        content = it.content,
                        answer = it.answer
                )
            }
            // MY and TH differ only in the confirmation resource; both of them carry the proceed
            // note.
            this.agreementQuestion = when (marketName) {
                MarketName.MY.value -> AgreementQuestion(
                        note = getAppString(R.string.questionnaire_proceed_note),
                        agreementTitle = "$lastQuestionTitle ${getAppString(R.string.agreementLabel)}",
                        confirmDescription = resources.getString(R.string.bursa_questionnaire_tnc_confirm_note, lastQuestionTitle)
                )
                MarketName.TH.value -> AgreementQuestion(
                        note = getAppString(R.string.questionnaire_proceed_note),
                        agreementTitle = "$lastQuestionTitle ${getAppString(R.string.agreementLabel)}",
                        confirmDescription = resources.getString(R.string.set_questionnaire_tnc_confirm_note, lastQuestionTitle)
                )
                // For US, the model's isUSOption decides between the options agreement and a plain
                // US agreement without a note.
                MarketName.US.value -> {
                    if (this@apply.isUSOption()) {
                        createUSOptionAgreement(lastQuestionTitle, resources)
                    } else {
                        AgreementQuestion(
                                note = null,
                                agreementTitle = "$lastQuestionTitle ${getAppString(R.string.agreementLabel)}",
                                confirmDescription = resources.getString(R.string.us_questionnaire_tnc_confirm_note, lastQuestionTitle)
                        )
                    }
                }
                else -> {
                    // Outside the three markets, only a US options questionnaire gets a filled
                    // agreement; everything else gets AgreementQuestion() with its default values.
                    if (this@apply.isUSOption()) {
                        createUSOptionAgreement(lastQuestionTitle, resources)
                    } else {
                        AgreementQuestion()
                    }
                }
            }
        }
    }

    /**
     * Shared by the US branch and the fallback branch; it formats the US-option confirmation
     * resource with lastQuestionTitle and leaves note null.
     */
    private fun createUSOptionAgreement(lastQuestionTitle: String, resources: Resources) =
            AgreementQuestion(
                    note = null,
                    agreementTitle = "$lastQuestionTitle ${getAppString(R.string.agreementLabel)}",
                    confirmDescription = resources.getString(R.string.us_option_questionnaire_tnc_confirm_note, lastQuestionTitle)
            )
}
