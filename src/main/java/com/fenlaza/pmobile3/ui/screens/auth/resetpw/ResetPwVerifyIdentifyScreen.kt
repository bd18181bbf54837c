/*
 * Runs the security-question step of a password reset. The question list comes from the fragment
 * arguments, and the first three questions are shown in a list the user types into. Pressing
 * continue runs a captcha check. On success, the answers are sent through ResetPasswordViewModel,
 * and the captcha payload is kept in mCaptchaPayload. The validation result drives the next step:
 * an OTP request through ForgotPasswordViewModel, a narrowed list of questions, a fourth fallback
 * question, or the blocked screen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.resetpw

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.QuestionAdapter
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.constant.ResetPasswordCode
import com.fenlaza.pmobile3.databinding.FragmentVerifyIdentityResetPwBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.model.resetpw.AnswerModel
import com.fenlaza.pmobile3.model.resetpw.QuestionModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPWAnswerModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.ResetPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel

/**
 * Each step in this flow waits on a LiveData result from one of the two view models.
 */
class ResetPwVerifyIdentifyScreen : BaseFragment() {
    /**
     * Set in onCreateView, and every use goes through a null-safe call, so listener and UI code
     * does nothing when it is null.
     */
    private var mBinding: FragmentVerifyIdentityResetPwBinding? = null
    /**
     * Payload from the last successful captcha check, sent again with the OTP request once every
     * answer passes.
     */
    var mCaptchaPayload: String? = null

    /**
     * Both view models are scoped to this fragment, so their LiveData results are observed only
     * here.
     */
    internal val mResetPasswordVM by viewModels<ResetPasswordViewModel>()
    private val mForgotPasswordVM by viewModels<ForgotPasswordViewModel>()

    /**
     * Read once on first access. A missing argument, or one that is not a List, gives null, which
     * initRecyclerView treats as an empty list.
     */
    private val listQuestions: List<QuestionModel>? by lazy {
        arguments?.getSerializable("RESET_PASSWORD_QUESTIONS") as? List<QuestionModel>
    }

    private val mQuestionAdapter by lazy {
        QuestionAdapter()
    }

    private val mLoginViewModel by viewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        mBinding = FragmentVerifyIdentityResetPwBinding.inflate(
            inflater, container, false
        )

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        initListener()

        initObservable()
    }

    private fun initRecyclerView() {
        mBinding?.rvQuestion?.adapter = mQuestionAdapter
        // With four questions, the first three are shown and the fourth is held back for the
        // fallback in handleAnswerResultLiveData. With fewer than three, all are shown.
        val mList = listQuestions?.take(3) ?: emptyList()
        mQuestionAdapter.setList(mList)
    }

    private fun initObservable() {
        //recheck answer result livedata
        mResetPasswordVM.mAnswerValidateLiveData.observe(viewLifecycleOwner) { response ->
            handleAnswerResultLiveData(response)
        }

        //result of sending the verify code to phone and email
        mForgotPasswordVM.mVerifyCodeOTPLiveData.observe(viewLifecycleOwner) {
            // verifyCodeOtpHandler(this) builds a handler bound to this fragment, which is then
            // called with the result data.
            it.handleResult { data ->
                verifyCodeOtpHandler(this)(data)
            }
        }
    }

    private fun handleAnswerResultLiveData(response: ResetPWAnswerModel) {

        // A code that matches none of the three values leaves the screen unchanged.
        when (response.code) {
            ResetPasswordCode.SUCCESS.value -> {
                // For answers "1", "0", "-1", each filter holds one entry, and the wrong-answer
                // branch below wins.
                val listWrongAnswer = response.answerList.filter { it.answer == "0" }
                val listNotAnswer = response.answerList.filter { it.answer == "-1" }

                // Only a result with no "0" and no "-1" entries moves on to the OTP request. That
                // request takes the account number from the arguments and the auth token from this
                // response.
                if (listWrongAnswer.isEmpty() && listNotAnswer.isEmpty()) {
                    //go to otp email and sms verify screen
                    context?.let { context ->
                        mForgotPasswordVM.sendOTPVerifyFromPhoneAndEmail(
                            context,
                            arguments?.getString("ARG_ACCOUNT_NO"),
                            response.authToken,
                            1,
                            mCaptchaPayload
                        )
                    }
                } else {
                    // When wrong answers exist, any "-1" entries in the same response are not
                    // acted on here.
                    if (listWrongAnswer.isNotEmpty()) {
                        context?.let {
                            it.showAlertDialog(
                                getString(R.string.msgErrorAnswer),
                                getString(R.string.okLabel),
                                false,
                                getString(R.string.msgErrorAnswerLabel)
                            )
                        }
                        showUIWrongAnswer(listWrongAnswer)
                    } else {
                        context?.let {
                            it.showAlertDialog(
                                getString(R.string.msgAfter3ErrorAnswer),
                                getString(R.string.okLabel),
                                false,
                                getString(R.string.msgErrorAnswerLabel)
                            )
                        }
                        // A null list fails this check, so the user goes to the blocked screen.
                        // Only a list of exactly four offers the fourth question alone.
                        if (listQuestions?.size == 4) {
                            listQuestions?.let {
                                mQuestionAdapter.setList(listOf(it[3]))
                            }
                        } else {
                            gotoBlockedScreen(response.msg.toString())
                        }
                    }
                }
            }
            // Takes the same fallback as unanswered questions, but with no dialog first.
            ResetPasswordCode.ERROR.value -> {
                if (listQuestions?.size == 4) {
                    listQuestions?.let {
                        mQuestionAdapter.setList(listOf(it[3]))
                    }
                } else {
                    gotoBlockedScreen(response.msg.toString())
                }
            }
            ResetPasswordCode.BLOCKED.value -> {
                gotoBlockedScreen(response.msg.toString())
            }
        }
    }

    private fun gotoBlockedScreen(msg: String) {
        // The unable screen gets a fixed title and the server message as its content.
        findNavController().navigateWithAnim(idDestination = R.id.resetPwUnableScreen, bundle = bundleOf(
            "ARGS_TITLE" to getString(R.string.blockResetPasswordEmailLabel),
            "ARGS_CONTENT" to msg,
        ))
    }

    private fun showUIWrongAnswer(listWrongAnswer: List<AnswerModel>) {
        mBinding?.let {
            // Builds the list from the adapter's current entries in wrong-answer order. first
            // throws if a returned questionNo is not among them.
            val mListChangeUI = arrayListOf<QuestionModel>().apply {
                listWrongAnswer.forEach { item ->
                    add(mQuestionAdapter.getList().first { it.questionNo == item.questionNo })
                }
            }
            mBinding?.rvQuestion?.adapter = mQuestionAdapter
            mQuestionAdapter.setList(mListChangeUI)
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.root.setHideKeyboardOnTouchOutside()

            // The handler is built from the binding and passed to the adapter, so text typed into
            // any question row reaches it.
            val questionTextChangeHandler = questionTextChangeHandler(binding)

            mQuestionAdapter.setOnTextChange(questionTextChangeHandler)

            binding.btnContinue.setOnClickListener {
                // The counter is declared inside the click, so each press starts at zero. The
                // onError lambda keeps it across retries of that captcha.
                var countFalseCaptcha = 0

                activity?.let {
                    // The captcha is set up again on every press, and this is skipped when there
                    // is no activity.
                    CaptchaUtils.initCaptCha(it)
                }

                CaptchaUtils.onValidateWithCaptcha(
                    onSuccess = {
                        onBtnContinueClick(it)
                        //kept for sending the OTP once the answers are validated
                        mCaptchaPayload = it
                    },
                    onError = {
                        countFalseCaptcha += 1
                        if (countFalseCaptcha >= 5) {
                            CaptchaUtils.dismissCaptcha()
                            activity.showCustomToast(
                                getString(R.string.plsTryAgainLaterLabel),
                                true
                            )
                        }
                    }
                )
            }

            binding.toolbar.btnBack.setOnClickListener {
                // Routes through the dispatcher so the toolbar back button acts like the system
                // back.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun onBtnContinueClick(captchaModel: String? = null) {
        // Nothing is sent unless both the context and the account number argument exist. A null
        // answer becomes "" and a null question number becomes 0.
        context?.let { context ->
            arguments?.getString("ARG_ACCOUNT_NO")?.let { accountNumber ->
                mResetPasswordVM.sendAnswerValidate(
                    context,
                    accountNumber,
                    mQuestionAdapter.get3Questions().map { AnswerModel(it.answer ?: "", it.questionNo?: 0) },
                    captchaModel
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases captcha resources tied to this screen when the fragment is destroyed.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Passes configuration changes on to the captcha so it can adjust to them.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }
}
