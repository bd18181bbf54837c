package com.fenlaza.pmobile3.ui.screens.auth.resetpw

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentVerifyIdentityResetPwBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.VerifyCodeOTPModel
import java.io.Serializable

/**
 * Continue is usable only while every shown question has an answer, as the question list reports.
 */
internal fun questionTextChangeHandler(binding: FragmentVerifyIdentityResetPwBinding): (Boolean) -> Unit =
    { isShowEnableButton -> binding.btnContinue.setEnableButton(isShowEnableButton) }

/**
 * Once the code is sent to the phone and email, the code screen opens with it, the token of the
 * validated answers and the account number.
 */
internal fun verifyCodeOtpHandler(screen: ResetPwVerifyIdentifyScreen): (VerifyCodeOTPModel?) -> Unit = { data ->
    screen.findNavController().navigateWithAnim(R.id.resetPwCodeScreen, Bundle().apply {
        putSerializable("VERIFY_CODE_OTP", data as? Serializable)
        putString("AUTH_TOKEN_ANSWER_VALIDATE", screen.mResetPasswordVM.mAnswerValidateLiveData.value?.authToken)
        putString("ARG_ACCOUNT_NO", screen.arguments?.getString("ARG_ACCOUNT_NO"))
        putString("FROM_SCREEN", screen.arguments?.getString("FROM_SCREEN"))
    })
}
