/*
 * Loads the questionnaire for a subscription's product group from the market data service, maps it
 * with the given resources, agreement name and market, and publishes the result through
 * questionLive. Callers can also set or clear that value directly. filterPersonalQuestion picks
 * the personal questions from a loaded model and raises the character limit of the
 * employment-function question in place.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestionId
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestionType
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.PersonalInfo
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionsInfoModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class PersonalInfoViewModel : ViewModel() {
    private val _questionLive = MutableLiveData<QuestionsInfoModel?>()
    val questionLive: LiveData<QuestionsInfoModel?>
        get() = _questionLive

    var personalInfoList: List<PersonalInfo> = arrayListOf()

    fun clearQuestionLive() {
        _questionLive.value = null
    }

    fun notifyQuestionInfoLive(questionInfo: QuestionsInfoModel?) {
        _questionLive.value = questionInfo
    }

    fun getQuestions(
        subscription: NewSubscription,
        resources: Resources,
        onLoading: (Boolean) -> Unit,
        onException: (Throwable?) -> Unit,
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. A
        // null success payload sets questionLive to null, because the mapping is skipped.
        viewModelScope.launch {
            BuildClientPhase1.getMarketDataService()
                .questionnaireInfo(productGroup = subscription.productGroup)
                .collectToResource(
                    doOnSuccess = {
                        _questionLive.value = it?.mapModel(
                            resources,
                            subscription.agreementName.orEmpty(),
                            subscription.market
                        )
                    },
                    exception = onException,
                    onLoading = onLoading
                )
        }
    }

    fun filterPersonalQuestion(questionInfo: QuestionsInfoModel): List<ChildQuestion> {
        // isUSOption() is nullable, so a null result takes the else branch just as false does.
        val personalQuestionList = if (questionInfo.isUSOption() == true) {
            questionInfo.questionList?.filter { it.id == ChildQuestionId.SUB_EMPLOYER.id || it.id == ChildQuestionId.SUB_OCCUPATION.id }
        } else {
            questionInfo.questionList?.filter { it.questionType == ChildQuestionType.T }
        }

        // filter builds a new list but keeps the same ChildQuestion objects, so the limit set here
        // also shows in questionInfo.questionList.
        updateCharacterLimitation(personalQuestionList)

        // When questionList is null, both branches yield null, and the caller gets an empty list.
        return personalQuestionList ?: arrayListOf()
    }

    private fun updateCharacterLimitation(personalQuestionList: List<ChildQuestion>?) {
        personalQuestionList ?: return
        // Only the first question with the employment-function id gets the limit of 350. The US
        // branch keeps only employer and occupation, so this loop finds nothing there.
        for (i in personalQuestionList.indices) {
            if (personalQuestionList[i].id == ChildQuestionId.SUB_EMPLOYMENT_FUNCTION.id) {
                personalQuestionList[i].charLimit = 350
                break
            }
        }
    }
}
