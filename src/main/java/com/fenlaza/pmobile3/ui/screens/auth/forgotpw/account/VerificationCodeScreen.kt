/*
 * Runs the code-entry step of the forgot-password flow. It mirrors typed digits into display cells
 * and enables Next once six characters are entered. On Next it verifies the code by email or by
 * mobile, depending on which option was last tapped. The screen keeps two pieces of state: the
 * chosen delivery type and the VerifyCodeOTPModel delivered by the view model's LiveData. Next
 * reads the contact details, token and account data from that model, so they stay null until a
 * successful result has arrived.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentVerificationCodeBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.VerifyCodeOTPModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel

class VerificationCodeScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so
     * callbacks that fire after the view is gone do nothing.
     */
    private var binding: FragmentVerificationCodeBinding? = null

    /**
     * Scoped to this fragment, so it survives configuration changes but is not shared with other
     * screens.
     */
    private val mForgotPasswordVM: ForgotPasswordViewModel by viewModels()

    /**
     * Holds 0 until an option is tapped, 1 after the email option and 2 after the mobile option;
     * moveToNext treats only 1 as email.
     */
    private var mTypeSendCode = 0

    /**
     * Stored by the success branch of the observer; it supplies the email, handPhone, authToken,
     * userID and accountList used for verification and navigation.
     */
    private var mVerifyCodeOTPModel: VerifyCodeOTPModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view hierarchy, which the fragment
        // instance can outlive.
        binding = null
        super.onDestroyView()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so a recreated view re-registers and LiveData redelivers
        // its latest result, refilling mVerifyCodeOTPModel.
        mForgotPasswordVM.mVerifyCodeOTPLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { mVerifyCodeOTPModel = it }
            )
        }
    }

    private fun initListener() {
        binding?.also { bd ->
            bd.layoutInputOtp.edtAutoFillCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing.
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing.
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null text counts as length 0; for example, five characters keep Next
                    // disabled and six enable it.
                    bd.btnNext.isEnabled = (s?.length ?: 0) >= MIN_DIGITS

                    // Show each entered digit in the matching text cell
                    bd.layoutInputOtp.rootLayout.apply {
                        // Child index i shows character i, and cells past the text length get null
                        // text, which clears them. For example, "123" fills three cells and blanks
                        // the rest; children that are not AppCompatTextView still use up an index.
                        for (i in 0 until this.childCount) {
                            (this.getChildAt(i) as? AppCompatTextView)?.let { child ->
                                child.text = s?.getOrNull(i)?.toString()
                            }
                        }
                    }
                }
            })

            bd.btnBack.setOnClickListener {
                // Routes through the dispatcher so registered back callbacks run just as they do
                // for the system back action.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            bd.tvSendCodeToEmail.setOnClickListener {
                // Only records the choice; nothing is sent until Next is pressed.
                mTypeSendCode = 1
            }

            bd.tvSendCodeToMobile.setOnClickListener {
                mTypeSendCode = 2
            }

            bd.tvForgotEmailOrMobile.setOnClickListener {

                context?.let {
                    // Skipped when the fragment has no context, for example after detaching.
                    it.showAlertDialog(getString(R.string.pleaseContactHotlineLabel))
                }
            }

            bd.btnNext.setOnClickListener {
                moveToNext()
            }
        }
    }

    private fun moveToNext() {
        // The whole action is skipped if the fragment is not attached.
        context?.let { ctx ->
            if (mTypeSendCode == 1) {
                val email = mVerifyCodeOTPModel?.email
                val authToken = mVerifyCodeOTPModel?.authToken
                // The code is read from the edit text itself at click time, not from the display
                // cells.
                val otp = binding?.layoutInputOtp?.edtAutoFillCode?.editableText.toString()

                // The email branch sends an empty phone number and passes mTypeSendCode, which is
                // 1 here.
                mForgotPasswordVM.sendOtpVerifyValidateEmail(
                    ctx,
                    accountInfo = AccountInfoModel(
                        email = email,
                        phoneNumber = "",
                        authToken = authToken,
                        otp = otp
                    ),
                    mTypeSendCode,
                    callBackSuccess = {
                        findNavController().navigateWithAnim(
                            R.id.resetPwAccountScreen,
                            bundleOf(
                                "ARG_TOKEN" to mVerifyCodeOTPModel?.authToken,
                                "ARG_USER_ID" to mVerifyCodeOTPModel?.userID,
                                "ARG_ACCOUNT_NO" to arguments?.getString("ARG_ACCOUNT_NO"),
                                "ARG_ACCOUNT_LIST" to mVerifyCodeOTPModel?.accountList,
                                "FROM_SCREEN" to arguments?.getString("FROM_SCREEN")
                            )
                        )
                    }
                )
            } else {
                // The mobile branch sends an empty email and takes the phone number from
                // handPhone.
                val mobilePhone = mVerifyCodeOTPModel?.handPhone
                val authToken = mVerifyCodeOTPModel?.authToken
                val otp = binding?.layoutInputOtp?.edtAutoFillCode?.editableText.toString()

                // On this path mTypeSendCode may be 0 or 2, while type is always 2.
                mForgotPasswordVM.sendOtpVerifyValidateMobile(
                    ctx,
                    accountInfo = AccountInfoModel(
                        email = "",
                        phoneNumber = mobilePhone,
                        authToken = authToken,
                        otp = otp
                    ),
                    type = 2,
                    mTypeSendCode,
                    callBackSuccess = {
                        findNavController().navigateWithAnim(
                            R.id.resetPwAccountScreen,
                            bundleOf(
                                "ARG_TOKEN" to mVerifyCodeOTPModel?.authToken,
                                "ARG_ACCOUNT_NO" to arguments?.getString("ARG_ACCOUNT_NO"),
                                "ARG_USER_ID" to mVerifyCodeOTPModel?.userID,
                                "ARG_ACCOUNT_LIST" to mVerifyCodeOTPModel?.accountList,
                                "FROM_SCREEN" to arguments?.getString(
                                    "FROM_SCREEN"
                                )
                            )
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Threshold for enabling Next; longer input still enables it, because the check is >=.
         */
        private const val MIN_DIGITS = 6
    }
}
