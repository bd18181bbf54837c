/*
 * Lets the user pick email or mobile as the channel for a one-time code during digital token
 * login, then moves to the code entry screen. onViewCreated sets up views, listeners and
 * observers, then asks the settings view model for the user's particulars. When they arrive,
 * handleViewMobileEmail shows each contact row or hides it with an info icon. Tapping a radio
 * button sends an OTP request and sets isOtpRequested. The OTP observer navigates only while that
 * flag is set, and any handled error clears both radio buttons.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSelectReciveCodeBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeSpaces
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.settings.ChangeEmailViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

class PoemDigitalTokenSelectEmailMobileScreen : BaseFragment() {
    //region == === View Model ===
    private val mChangeEmailViewModel by viewModels<ChangeEmailViewModel>()
    /**
     * Built with lazy instead of viewModels, so this view model is not held in a ViewModelStore
     * and each new fragment instance creates a fresh one.
     */
    private val mPoemsDigitalTokenSettingViewModel by lazy { PoemsDigitalTokenSettingViewModel() }
    //endregion == === View Model ===

    //region == === Variable & Constant ===
    private var mSelectReciveCodeBinding: FragmentSelectReciveCodeBinding? = null
    /**
     * Read only by initViews, which shows the two update buttons only when this is true.
     */
    private var isScreenButtonUpdate = false
    /**
     * LiveData hands its latest value to a new observer, so a recreated view could see an old OTP
     * success. The flag limits navigation to a request sent from this view, and it is reset before
     * navigating so the same result is used once.
     */
    private var isOtpRequested = false
    /**
     * Assigned right after the OTP request starts and read when the success result comes back, to
     * pass the chosen channel to the next screen.
     */
    var mTypeSelected: Int? = null
    //endregion == === Variable & Constant ===

    //region == === Data ===
    var poemsTokenParticular: PoemsTokenParticular? = null
    //endregion == === Data ===

    //region == === Key ===
    companion object {
        const val ARG_TYPE_SELECT = "ARG_TYPE_SELECT"
        /**
         * Matches the literal 1 and 2 that onClick passes to getOtpFromMobileEmail.
         */
        const val TYPE_MODE_EMAIL = 1
        const val TYPE_MODE_PHONE = 2
    }
    //endregion == === Key ===

    //region == === Creation ===
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept nullable and cleared in onDestroyView. Every access uses ?. so late callbacks after
        // the view is gone do nothing.
        mSelectReciveCodeBinding = FragmentSelectReciveCodeBinding.inflate(inflater)
        return mSelectReciveCodeBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are registered before getInfoData, so the particulars result
        // always has an observer to receive it.
        initViews()
        initEvents()
        initObservable()

        getInfoData()
    }

    /**
     * Radio buttons are unchecked by hand because the code does not rely on a group to keep them
     * exclusive.
     */
    private fun clearSelectedRadioButton() {
        mSelectReciveCodeBinding?.run {
            rdEmail.isChecked = false
            rdMobileNumber.isChecked = false
        }
    }

    private fun getInfoData() {
        // The result comes back through mPoemsTokenParticularLiveDate, which initObservable
        // handles.
        mPoemsDigitalTokenSettingViewModel.getParticular()
    }

    private fun initObservable() {
        mPoemsDigitalTokenSettingViewModel.mPoemsTokenParticularLiveDate.observe(
            viewLifecycleOwner
        ) {
            // Only the success branch is handled here. The particulars are stored for later OTP
            // requests and the rows are redrawn.
            it.handleResult(onSuccess = { particular ->
                poemsTokenParticular = particular
                handleViewMobileEmail()
            })
        }

        mPoemsDigitalTokenSettingViewModel.mPoemsTokenOneTimeOTPLiveData.observe(
            viewLifecycleOwner
        ) { it ->
            it.handleResult(onSuccess = {
                if (isOtpRequested) {
                    isOtpRequested = false
                    // The auth token from the OTP response and the selected type go to the code
                    // entry screen as arguments.
                    findNavController().navigateWithAnim(
                        R.id.actionSendCode, bundleOf(
                            ARG_TYPE_SELECT to mTypeSelected,
                            "ARG_AUTH_TOKEN" to it?.authToken
                        )
                    )
                }
            })
        }
    }

    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        super.handleError(throwable, onHandleError, onRetry)
        // After the base handling, no option stays checked, so the user must tap again to retry
        // the request.
        clearSelectedRadioButton()
    }
    //endregion == === Creation ===

    //region == === Sub Functions ===
    private fun getOtpFromMobileEmail(mPoemsTokenParticular: PoemsTokenParticular?, type: Int) {
        // Does nothing when the fragment has no context. Type 1 sends only the email with an empty
        // mobile. Any other type sends only the full phone number with an empty email, and a
        // missing email becomes "".
        context?.let {
            var mobile = ""
            var email = ""
            if (type == 1) {
                email = mPoemsTokenParticular?.email ?: ""
            } else {
                mobile = CommonUtils.getFullPhoneNumber(
                    mPoemsTokenParticular?.handPhNumber,
                    mPoemsTokenParticular?.countrycode
                )
            }

            // Set before the request so the OTP observer accepts its result.
            isOtpRequested = true
            mPoemsDigitalTokenSettingViewModel.sendOneTimeOTP(
                email,
                mobile,
                type,
                2
            )
        }
    }

    /**
     * If the particulars are null, only the radio buttons are cleared. Otherwise each row is
     * filled or hidden on its own, so both rows can end up hidden.
     */
    fun handleViewMobileEmail() {
        poemsTokenParticular?.let { it1 ->
            if (!it1.email.isNullOrEmpty()) {
                mSelectReciveCodeBinding?.let {
                    it.imgInfoEmail.visibility = View.GONE
                    // Spaces are stripped for display only. The OTP request sends the stored email
                    // unchanged.
                    it.tvEmail.text = it1.email.removeSpaces()
                }
            } else {
                mSelectReciveCodeBinding?.let {
                    it.imgInfoEmail.visibility = View.VISIBLE
                    it.tvEmail.visibility = View.GONE
                    it.rdEmail.visibility = View.GONE

                    // Re-anchors the title to the parent's start, top and bottom with zero
                    // margins, so it stays vertically centred once the text and radio button are
                    // gone. The cast fails if the title is not a child of a ConstraintLayout.
                    val lp = it.tvEmailTitle.layoutParams as ConstraintLayout.LayoutParams
                    lp.setMargins(0, 0, 0, 0)
                    lp.startToStart = ConstraintSet.PARENT_ID
                    lp.topToTop = ConstraintSet.PARENT_ID
                    lp.bottomToBottom = ConstraintSet.PARENT_ID
                    // Layout params were changed in place, so a new layout pass must be requested
                    // for them to take effect.
                    it.tvEmailTitle.requestLayout()
                }
            }

            if (!it1.handPhNumber.isNullOrEmpty()) {
                mSelectReciveCodeBinding?.let {
                    it.imgInfoMobile.visibility = View.GONE
                    // The shown number uses a space as the separator, while the OTP request builds
                    // the number with the default separator.
                    it.tvMobile.text =
                        CommonUtils.getFullPhoneNumber(it1.handPhNumber, it1.countrycode, " ")
                }
            } else {
                mSelectReciveCodeBinding?.let {
                    it.imgInfoMobile.visibility = View.VISIBLE
                    it.tvMobile.visibility = View.GONE
                    it.rdMobileNumber.visibility = View.GONE

                    val lp = it.tvMobileTitle.layoutParams as ConstraintLayout.LayoutParams
                    lp.setMargins(0, 0, 0, 0)
                    lp.startToStart = ConstraintSet.PARENT_ID
                    lp.topToTop = ConstraintSet.PARENT_ID
                    lp.bottomToBottom = ConstraintSet.PARENT_ID
                    it.tvMobileTitle.requestLayout()
                }
            }
        }
        clearSelectedRadioButton()
    }
    //endregion == === Sub Functions ===

    //region == === Init Views ===
    private fun initEvents() {
        // The fragment itself is the listener for these views, and onClick tells them apart by
        // identity. The back button instead goes through the activity's back dispatcher, so any
        // registered back callbacks still run.
        mSelectReciveCodeBinding?.let {
            it.rdEmail.setOnClickListener(this)
            it.rdMobileNumber.setOnClickListener(this)
            it.btnUpdateEmail.setOnClickListener(this)
            it.btnUpdateMobile.setOnClickListener(this)
            it.tvClickHere.setOnClickListener(this)
            it.imgInfoMobile.setOnClickListener(this)
            it.imgInfoEmail.setOnClickListener(this)

            it.iclTitleDigitalSelect.btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Each radio tap sends a new OTP request, even if that option was already checked.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mSelectReciveCodeBinding?.let {
            when (v) {
                it.rdEmail -> {
                    it.rdMobileNumber.isChecked = false
                    getOtpFromMobileEmail(poemsTokenParticular, 1)
                    mTypeSelected = TYPE_MODE_EMAIL
                }
                it.rdMobileNumber -> {
                    it.rdEmail.isChecked = false
                    getOtpFromMobileEmail(poemsTokenParticular, 2)
                    mTypeSelected = TYPE_MODE_PHONE
                }
                it.tvClickHere -> {
                    findNavController().navigateWithAnim(
                        R.id.meUpdateParticulars
                    )
                }
                // Sends ARG_FROM 7 together with the current email. The mobile button sends
                // ARG_FROM 5 without a number.
                it.btnUpdateEmail -> {
                    findNavController().navigateWithAnim(
                        R.id.toVerificationPasswordScreen, bundleOf(
                            "ARG_FROM" to 7,
                            "ARG_EMAIL" to poemsTokenParticular?.email
                        )
                    )
                }
                it.btnUpdateMobile -> {
                    gotoVerificationPasswordScreen(false)
                }
                it.imgInfoEmail -> {
                    // The info icons are visible only when the matching contact value is missing.
                    // The dialog has an empty title and one OK button.
                    context?.let { ctx ->
                        ctx.showAlertDialog(
                            getString(R.string.updateEmailNoticeLabel),
                            getString(R.string.okLabel),
                            title = ""
                        )
                    }
                }
                it.imgInfoMobile -> {
                    context?.let { ctx ->
                        ctx.showAlertDialog(
                            getString(R.string.updateMobileNumberNoticeLabel),
                            getString(R.string.okLabel),
                            title = ""
                        )
                    }
                }
            }
        }
    }

    /**
     * true maps to ARG_FROM 7 and false to 5. Here it is only called with false.
     */
    private fun gotoVerificationPasswordScreen(isChangeEmail: Boolean) {
        findNavController().navigateWithAnim(
            R.id.toVerificationPasswordScreen, bundleOf(
                if (isChangeEmail) "ARG_FROM" to 7 else "ARG_FROM" to 5
            )
        )

    }

    private fun initViews() {
        mSelectReciveCodeBinding?.apply {
            // The title bar's side images are hidden, leaving only the title text and the back
            // button in use.
            iclTitleDigitalSelect.imgRightCommon.visibility = View.GONE
            iclTitleDigitalSelect.imgLeftCommon.visibility = View.GONE
            iclTitleDigitalSelect.tvTitleCommon.text = getString(R.string.loginDigitalTokenLabel)

            tvClickHere.highlightText(getString(R.string.clickHereHighLightLabel))
            btnUpdateEmail.visibility = if (isScreenButtonUpdate) View.VISIBLE else View.GONE
            btnUpdateMobile.visibility = if (isScreenButtonUpdate) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        mSelectReciveCodeBinding = null
    }
    //endregion == === Init Views ===


}
