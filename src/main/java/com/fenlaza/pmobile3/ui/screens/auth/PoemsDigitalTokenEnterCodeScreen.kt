/*
 * Drives a screen where the user enters a six-character one-time code sent by email or SMS, then
 * moves on carrying the code, an auth token and the destination address. onCreate reads the send
 * type and an optional token from the arguments. onViewCreated wires listeners, views and LiveData
 * observers, and loadData starts a 60-second resend countdown and asks the view model for the
 * user's particulars. Tapping resend clears the token, restarts the countdown and requests a new
 * OTP from the stored particulars. The arrow button uses the argument token, or otherwise the
 * token from the latest one-time OTP response.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentPoemsDigitalTokenScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel
import kotlin.jvm.JvmStatic

class PoemsDigitalTokenEnterCodeScreen : BaseFragment() {
    companion object {
        /**
         * Bundle keys for the values handed to the next destination through R.id.actionEnabling.
         */
        const val ARG_VALUE_OTP = "ARG_VALUE_OTP"
        const val ARG_AUTHENTIC_TOKEN = "ARG_AUTHENTIC_TOKEN"
        const val ARG_EMAIL_OTP = "ARG_EMAIL_OTP"

        /**
         * The countdown ticks once a second for 60 seconds before resend becomes available again.
         */
        private const val INTERVAL_TIME = 1000L
        private const val OTP_VALID_TIME = 60_000L

        @JvmStatic
        fun newInstance() = PoemsDigitalTokenEnterCodeScreen()
    }

    /**
     * Built directly rather than through a ViewModel provider, so its LiveData lives only as long
     * as this fragment object.
     */
    private val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by lazy { PoemsDigitalTokenSettingViewModel() }
    private var mPoemsDigitalTokenScreenBinding: FragmentPoemsDigitalTokenScreenBinding? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Type 1 means email; any other value takes the mobile path. getInt gives 0 when the argument
     * is missing.
     */
    private var mTypeSendCode: Int? = null
    /**
     * Cleared on resend so the next step takes the token from the fresh OTP response instead.
     */
    private var authToken: String? = null

    /**
     * Filled by the particulars observer; while null, resend shows its toast but sends no request.
     */
    var mPoemsTokenParticular : PoemsTokenParticular? = null
    /**
     * The countdown starts before the requests, so resend stays disabled from the first frame.
     */
    override fun loadData() {
        super.loadData()
        reSendCode()
        context?.apply {
            mPoemsDigitalTokenSettingViewModel.getSecretKey()
            context?.let {
                mPoemsDigitalTokenSettingViewModel.getParticular()
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentPoemsDigitalTokenScreenBinding.inflate(inflater).apply {
            mPoemsDigitalTokenScreenBinding = this
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mTypeSendCode = getInt("ARG_TYPE_SELECT")
            authToken = getString("ARG_AUTH_TOKEN")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListener must run before initViews: setOnClickListener makes the arrow clickable,
        // and enableRightButton(false) in initViews then turns that off.
        initListener()
        initViews()
        initObservable()
    }

    fun initViewsWithTokenOneTime() {

    }

    private fun initObservable() {
        mPoemsDigitalTokenSettingViewModel.mPoemsTokenParticularLiveDate.observe(viewLifecycleOwner) {
            it.handleResult { particular ->
                mPoemsTokenParticular = particular
            }
        }
        // The response itself is not copied here; its authToken is read from the LiveData when the
        // arrow is tapped.
        mPoemsDigitalTokenSettingViewModel.mPoemsTokenOneTimeOTPLiveData.observe(viewLifecycleOwner) {
            it.handleResult {
                initViewsWithTokenOneTime()
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        mPoemsDigitalTokenScreenBinding?.apply {
            // The resend label is disabled during the countdown, so this branch runs only after
            // the timer has finished.
            if (view == tvResendCode) {
                authToken = null
                reSendCode()
                activity?.apply {
                    showCustomToast(
                        this,
                        getString(if (mTypeSendCode == 1) R.string.msgSentNewOTP else R.string.msgSentNewOTPMobile)
                    )
                }
                mPoemsTokenParticular?.let { resendOTPFromMobileEmail(it) }
            } else if (view == btnRightArrow) {
                // The arrow only reacts once exactly six characters are present, because
                // enableRightButton controls its clickability.
                val etCodePoem = layoutInputOtpPoemsToken.edtAutoFillCode.text.toString()
                // For type 1 the destination is the email from the particulars; otherwise it is
                // the full phone number built from the handphone number and country code.
                findNavController().navigateWithAnim(
                    R.id.actionEnabling,
                    bundleOf(
                        ARG_VALUE_OTP to etCodePoem,
                        // Without a token from the arguments, use the one from the latest one-time OTP response
                        ARG_AUTHENTIC_TOKEN to if(authToken.isNullOrEmpty()) mPoemsDigitalTokenSettingViewModel.mPoemsTokenOneTimeOTPLiveData.value?.data()?.authToken else authToken,
                        ARG_EMAIL_OTP to if (arguments?.getInt("ARG_TYPE_SELECT")==1) mPoemsDigitalTokenSettingViewModel.mPoemsTokenParticularLiveDate.value?.data()?.email else CommonUtils.getFullPhoneNumber(mPoemsDigitalTokenSettingViewModel.mPoemsTokenParticularLiveDate.value?.data()?.handPhNumber, mPoemsDigitalTokenSettingViewModel.mPoemsTokenParticularLiveDate.value?.data()?.countrycode)
                    )
                )
                activity?.let {
                    it.hideKeyboard()
                }
            }
        }
    }

    private fun resendOTPFromMobileEmail(poemsTokenParticular: PoemsTokenParticular) {
        context?.apply {
            // For type 1 the request gets the email and an empty mobile string; for any other type
            // it gets an empty email and the full phone number.
            val e = if (mTypeSendCode == 1) poemsTokenParticular.email.toString() else ""
            val mobile = if (mTypeSendCode != 1) CommonUtils.getFullPhoneNumber(poemsTokenParticular.handPhNumber, poemsTokenParticular.countrycode) else ""
            mPoemsDigitalTokenSettingViewModel.sendOneTimeOTP(e,mobile,mTypeSendCode?:0,2)
        }
    }

    private fun initListener() {
        mPoemsDigitalTokenScreenBinding?.apply {
            tvResendCode.clickLink(this@PoemsDigitalTokenEnterCodeScreen)
            btnRightArrow.setOnClickListener(this@PoemsDigitalTokenEnterCodeScreen)
            layoutInputOtpPoemsToken.edtAutoFillCode.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        s?.apply {
                            // The hidden edit text feeds the visible boxes: with "123" the first
                            // three boxes show 1, 2 and 3, and the rest are blanked.
                            layoutInputOtpPoemsToken.layoutContainerAutoFill.children.forEachIndexed { index, view ->
                                (view as? TextView)?.apply { text = if (index <= length - 1) get(index).toString() else "" }
                            }
                            // Counts characters, not digits, so any six characters enable the
                            // button.
                            enableRightButton(s.toString().length == 6)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                })
            }
            // Delegates to the activity's back dispatcher, so any registered back callbacks still
            // apply.
            iclEnterCode.btnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    private fun initViews() {
        // Only type 2 changes the title; other types keep the layout's default text.
        if (mTypeSendCode == 2) {
            mPoemsDigitalTokenScreenBinding?.tvTitle?.text = getString(R.string.otpSentToMobile)
        }
        mPoemsDigitalTokenScreenBinding?.apply {
            iclEnterCode.imgRightCommon.visibility = View.GONE
            iclEnterCode.imgLeftCommon.visibility = View.GONE
            iclEnterCode.tvTitleCommon.text = ""
            iclEnterCode.root.setBackgroundResource(R.color.black0B0F1B)
            enableRightButton(false)
        }
    }

    /**
     * Any earlier timer is cancelled first so two countdowns never write the same label.
     */
    private fun reSendCode() {
        context?.apply {
            mTimer?.cancel()
            mTimer = object : CountDownTimer(OTP_VALID_TIME, INTERVAL_TIME) {
                override fun onTick(millisUntilFinished: Long) {
                    mPoemsDigitalTokenScreenBinding?.tvResendCode?.apply {
                        // Integer division truncates: 59,400 ms left shows as "in 59 sec".
                        text =
                            this@PoemsDigitalTokenEnterCodeScreen.getString(R.string.resendCodeLabel) + " in "+ millisUntilFinished / 1000 +" sec"
                        isEnabled = false
                    }
                }

                override fun onFinish() {
                    mPoemsDigitalTokenScreenBinding?.tvResendCode?.apply {
                        text =
                            this@PoemsDigitalTokenEnterCodeScreen.getString(R.string.resendCodeNormalLabel)
                        isEnabled = true
                    }
                }
            }.start()
        }
    }


    /**
     * The disabled state tints the background with colorSecondary50 using SRC_IN. Enabling clears
     * that filter and restores clickability.
     */
    fun enableRightButton(isEnable: Boolean) {
        mPoemsDigitalTokenScreenBinding?.apply {
            if (isEnable) {
                btnRightArrow.background.clearColorFilter()
                btnRightArrow.isClickable = true
            } else {
                btnRightArrow.background.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorSecondary50),
                    PorterDuff.Mode.SRC_IN
                )
                btnRightArrow.isClickable = false
            }
        }
    }

    /**
     * Clearing the text fires the watcher, which blanks every box and disables the arrow, so a
     * returning user starts with an empty code.
     */
    override fun onStop() {
        super.onStop()
        mPoemsDigitalTokenScreenBinding?.layoutInputOtpPoemsToken?.edtAutoFillCode?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer callbacks use safe calls on the binding, so ticks that arrive after this point
        // do nothing.
        mPoemsDigitalTokenScreenBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped only here, not in onDestroyView, so it keeps counting while the
        // view is torn down and rebuilt.
        mTimer?.cancel()
        mTimer = null
    }
}
