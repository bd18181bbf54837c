package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.QuestionAndAnswerResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.launch

/**
 * The robo account's self-assessment: its questions, the question shown and the answers given so
 * far ("<question no>.<answer no>" by question index, e.g. "2.1").
 */
class OpenRoboAccountViewModel : ViewModel() {

    val questionAndAnswerResponse = ResourceLiveData<QuestionAndAnswerResponse?>()
    val currentQuestion = MutableLiveData<Int>()
    val stateQuestionAnswer = ArrayList<String>()

    /** A question may be opened once every question before it is answered. */
    fun canNavigateTo(questionIndex: Int): Boolean = questionIndex <= stateQuestionAnswer.size

    fun getDataQuestion(onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            BuildClientPhase1.getRoboService().getQuestionAndAnswer(BaseMapRequest().toMap())
                .collectToResource(questionAndAnswerResponse, onLoading = onLoading)
        }
    }
}
