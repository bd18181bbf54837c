package com.fenlaza.pmobile3.viewmodels.profile.gamification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.QuestDetailModel
import com.fenlaza.pmobile3.model.QuestDetailResponseModel
import com.fenlaza.pmobile3.model.QuestsModel
import com.fenlaza.pmobile3.model.QuizzesModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.screens.profiles.quest.QuizScreen
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The user's quests and a quest's tasks, and the quiz of a quest: load it, submit the answers,
 * and reset it to try again.
 */
class QuestViewModel : ViewModel() {

    val mQuestListLiveData = ResourceLiveData<QuestsModel>()
    val mQuestDetailLiveData = ResourceLiveData<QuestDetailResponseModel>()
    val quizLiveData = ResourceLiveData<QuizzesModel>()

    /** The quests loaded last, shown when the list is not reloaded. */
    var questListLocal: ArrayList<QuestDetailModel>? = null
        private set

    /** The quiz's type, shown by the quiz pages. */
    var mType: String = ""
    /** Whether the answers of the current quiz were submitted. */
    var isFinish = false
        private set
    /** Whether the submitted answers passed the quiz. */
    var isCorrect = false
        private set
    var totalQuestions = 0
        private set

    private fun service() = BuildClientPhase1.getGamificationR2Service()

    fun getType() = mType

    fun getQuestList() {
        viewModelScope.launch {
            service().getQuestList(BaseMapRequest().toMap()).collectToResource(mQuestListLiveData, doOnSuccess = {
                questListLocal = it?.quests?.let { quests -> ArrayList(quests) }
            })
        }
    }

    fun getQuestDetail(questId: String) {
        viewModelScope.launch {
            service().getQuestDetail(BaseMapRequest().toMap(), questId = questId).collectToResource(mQuestDetailLiveData)
        }
    }

    fun getQuiz(questId: String) {
        viewModelScope.launch {
            // Counted before the quiz reaches its observer, which reads them for the page it shows.
            service().getQuiz(questId = questId).onEach {
                totalQuestions = it?.totalQuestions ?: it?.quizQuestions?.size ?: 0
                isCorrect = it?.isCorrect == true
            }.collectToResource(quizLiveData)
        }
    }

    private fun partMap(questId: String): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        map["uuid"] = PrefUser.getUserId().hashSha256().toRequestBody(MultipartBody.FORM)
        map["id"] = questId.toRequestBody(MultipartBody.FORM)
        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)
        map["language"] = LocaleUtils.LANGUAGE.toString().toRequestBody(MultipartBody.FORM)
        return map
    }

    /** Submits [answers] (a JSON array), then reloads the quiz with its result. */
    fun finishQuiz(questId: String, answers: String) {
        val map = partMap(questId)
        map["answers"] = answers.toRequestBody(MultipartBody.FORM)
        viewModelScope.launch {
            service().quizFinish(map).collectToResource(doOnSuccess = {
                isFinish = true
                mType = QuizScreen.KEY_FINISH_QUIZ
                getQuiz(questId)
            })
        }
    }

    /** Clears the answers so the quiz can be taken again. */
    fun resetQuiz(questId: String) {
        viewModelScope.launch {
            service().quizReset(partMap(questId)).collectToResource(doOnSuccess = {
                isFinish = false
                isCorrect = false
                mType = QuizScreen.KEY_RESET_QUIZ
                getQuiz(questId)
            })
        }
    }
}
