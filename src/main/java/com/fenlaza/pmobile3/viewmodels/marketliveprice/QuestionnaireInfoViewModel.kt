/*
 * Splits a questionnaire's child questions by type, builds answer DTOs from them, and sends those
 * DTOs to the market data service for validation. The two filter methods return copies of the
 * type-R and type-T questions. mapAnswer merges the checked answers with the type-T personal
 * questions into one list, with checked answers first. questionnaireValidate serializes that list
 * to JSON, starts the request in viewModelScope, and reports loading, failure and success through
 * the caller's callbacks.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestionType
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionsInfoModel
import com.fenlaza.pmobile3.model.marketdata.dto.QuestionnaireInfoDTO
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

import java.util.ArrayList

import kotlinx.coroutines.launch

class QuestionnaireInfoViewModel : ViewModel() {
    fun filterQuestions(questionInfo: QuestionsInfoModel?): List<ChildQuestion> {
        val filterQuestions = mutableListOf<ChildQuestion>()
        questionInfo?.questionList?.forEach {
            if (it.questionType == ChildQuestionType.R) {
                // Each kept item is made with copy(), so reassigning a field on a returned item
                // leaves the element in questionInfo unchanged; a null model or list gives an
                // empty result.
                filterQuestions.add(it.copy())
            }
        }
        return filterQuestions
    }

    fun filterPersonalQuestions(questionInfo: QuestionsInfoModel?): List<ChildQuestion> {
        val filterPersonalQuestions = mutableListOf<ChildQuestion>()
        questionInfo?.questionList?.forEach {
            if (it.questionType == ChildQuestionType.T) {
                filterPersonalQuestions.add(it.copy())
            }
        }
        return filterPersonalQuestions
    }

    fun mapAnswer(
        personalQuestions: List<ChildQuestion>?,
        checkedAnswers: List<ChildQuestion>
    ): ArrayList<QuestionnaireInfoDTO> {
        val mapAnswers: ArrayList<QuestionnaireInfoDTO> = ArrayList()
        // Checked answers are added in order with no type check, and a null answer becomes an
        // empty string.
        checkedAnswers.forEach {
            mapAnswers.add(
                QuestionnaireInfoDTO(
                    questionId = it.id,
                    questionCode = it.questionCode?.value,
                    questionType = it.questionType?.value,
                    questionOptionCodes = null,
                    userAnswer = it.answer ?: ""
                )
            )
        }
        personalQuestions?.forEach {
            // Only type-T questions are added here, and their answer is passed as is, so it may be
            // null. For example, 2 checked answers plus 3 personal questions of which 1 is type T
            // give 3 DTOs.
            if (it.questionType == ChildQuestionType.T) {
                mapAnswers.add(
                    QuestionnaireInfoDTO(
                        questionId = it.id,
                        questionCode = it.questionCode?.value,
                        questionType = it.questionType?.value,
                        questionOptionCodes = null,
                        userAnswer = it.answer
                    )
                )
            }
        }
        return mapAnswers
    }

    fun questionnaireValidate(
        productGroup: String,
        submittedAnswers: List<QuestionnaireInfoDTO>?,
        onSuccess:(() -> Unit)? = null,
        onLoading: ((Boolean) -> Unit),
        onException: ((Throwable) -> Unit)
    ) {
        // The coroutine is tied to viewModelScope, so the request is cancelled when this view
        // model is cleared.
        viewModelScope.launch {
            val flow = BuildClientPhase1.getMarketDataService().questionnaireValidate(
                productGroup = productGroup,
                submittedAnswers = Gson().toJson(submittedAnswers)
            )
            flow.collectToResource(
                onLoading = onLoading,
                exception = onException,
                doOnSuccess = { onSuccess?.invoke() }
            )
        }
    }
}
