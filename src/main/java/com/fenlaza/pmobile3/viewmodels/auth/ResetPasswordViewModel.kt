package com.fenlaza.pmobile3.viewmodels.auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.resetpw.AnswerModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPWAnswerModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPWQuestionModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent

/**
 * Resetting an account's password by its security questions: fetching the questions, then
 * checking the answers. Every reply, whatever its code, reaches the screens, which act on the code.
 * The questions come once: a screen coming back into view doesn't open the questions again.
 */
class ResetPasswordViewModel : ViewModel() {

    val mQuestionLiveData = SingleLiveEvent<ResetPWQuestionModel?>()
    val mAnswerValidateLiveData = MutableLiveData<ResetPWAnswerModel>()

    fun getQuestionForResetPW(context: Context, accountNo: String) {
        BuildClientPhase1.getAuthenticationService(context)
            .resetPasswordGetQuestion(accountNo, BaseMapRequest().toMap())
            .enqueueWithLog(
                context,
                onSuccess = { mQuestionLiveData.value = it.body() },
                onNonSuccess = { mQuestionLiveData.value = it.body() },
                isShowAlertDialog = false
            )
    }

    /** The answers go as JSON in the entry header, with the captcha payload when there is one. */
    fun sendAnswerValidate(
        context: Context,
        accountNo: String,
        answers: List<AnswerModel>,
        xCaptchaPayload: String?
    ) {
        BuildClientPhase1.getAuthenticationService(context).resetPasswordValidateAnswer(
            accountNo = accountNo,
            answers = JsonHelper.gson.toJson(answers),
            xCaptchaPayload = xCaptchaPayload.orEmpty(),
            request = BaseMapRequest().toMap()
        ).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mAnswerValidateLiveData.value = it } },
            onNonSuccess = { response -> response.body()?.let { mAnswerValidateLiveData.value = it } },
            isShowAlertDialog = false
        )
    }
}
