/*
 * Final sign-up step that sets a password. It reads the sign-up details from the fragment
 * arguments, and onSetPassword sends them with the trimmed password to SignupViewModel. When the
 * view model's success LiveData fires, initViews first reports an Appsflyer event carrying SHA-256
 * hashes of the user ID, phone and email, then navigates. Whether the user goes to the dashboard
 * or to open-account setup depends on whether the main activity holds an Appsflyer bundle. Both
 * outcomes of the Appsflyer call are also logged to Firebase under one event name.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.KEY_NOTIFY_SIGN_UP
import com.fenlaza.pmobile3.local.PrefTradeTooltip
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.ui.screens.auth.base.BaseSetPasswordScreen
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel

class SignUpSetPasswordScreen : BaseSetPasswordScreen() {

    /**
     * Arguments are read lazily and untyped, so each may be null and is used only through toString
     * or string templates.
     */
    private val mAuthToken by lazy { arguments?.get("ARG_AUTH_TOKEN") }
    private val mHandPhone by lazy { arguments?.get("ARG_PHONE") }
    private val mCountryPhone by lazy { arguments?.get("ARG_COUNTRY_CODE") }
    val mEmail by lazy { arguments?.get("ARG_EMAIL") }
    val mOTP by lazy { arguments?.get("ARG_OTP") }
    private val mType by lazy { arguments?.get("ARG_TYPE") }

    override fun initViews() {
        mBinding?.apply {
            iclPasswordPolicy.setViewDefault()
            toolbar.tvToolbarTitle.visibility = View.GONE
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // tracking event is sent before navigation starts.
        mSignupViewModel.mOnSignupSuccess.observe(viewLifecycleOwner) {
            sendAppsflyerEvent(it.userID)
            showNextPage()
        }
    }

    /**
     * Values go in through string templates, so a missing argument reaches the model as the text
     * "null". The password is trimmed, and a null binding gives an empty password.
     */
    override fun onSetPassword() {
        context?.let { ctx ->
            mSignupViewModel.doSignup(
                ctx,
                AccountInfoModel(
                    "$mEmail",
                    "${mBinding?.edtPassWord?.text?.toString()?.trim() ?: ""}",
                    "$mHandPhone",
                    "$mCountryPhone",
                    "$mAuthToken",
                    "$mOTP"
                ),
                if (isTypeMobile()) 2 else 1
            ) {
                // Runs after doSignup calls back, passing on the value it supplies together with
                // the app's configured language.
                mSignupViewModel.setDefaultLanguage(
                    "language",
                    getSettingGeneralApp().language.valueOfLanguage.toString(),
                    it
                )
            }
        }
    }

    /**
     * mType is Any?, so this is true only for an Int 0; a Long 0 or the string "0" would not
     * match.
     */
    private fun isTypeMobile() = mType == 0

    private fun showNextPage() {
        // If getBundleAppsflyer() gives a bundle, the user goes to the dashboard; otherwise to the
        // open-account setup.
        mainActivity?.getBundleAppsflyer()?.let {
            handleToDashBoard()
        } ?: kotlin.run {
            findNavController().navigateWithAnim(R.id.moveToSetUpOpenAccount)
        }
    }

    /**
     * After navigating, this marks the user as signed up, turns off the preview flag and posts an
     * empty fragment result so listeners on the activity's fragment manager learn of the sign-up.
     */
    private fun handleToDashBoard() {
        moveToDashBoard()
        PrefTradeTooltip.saveUserSignUp(true)
        PrefUtil.getInstance().putValue(KEY_IS_SHOW_SCREEN_PREVIEW, false)
        activity?.supportFragmentManager?.setFragmentResult(KEY_NOTIFY_SIGN_UP, bundleOf())

    }

    private fun sendAppsflyerEvent(userID: String?) {
        // A null userID gives an empty pid rather than a hash.
        val params = hashMapOf(
            "pid" to (userID?.hashSha256() ?: ""),
        )
        var actionMID = ""

        // The phone is prefixed with the country code before hashing, e.g. "84" and "912345678"
        // hash as "84912345678". actionMID becomes "signup" whenever the argument exists, even if
        // it is empty. It stays "" only when both phone and email are absent.
        mHandPhone?.toString()?.let { mHandPhone ->
            if (mHandPhone.isNotNullOrEmpty()) {
                val phoneNumber = "$mCountryPhone$mHandPhone"
                params["mid"] = phoneNumber.hashSha256()
            }
            actionMID = "signup"
        }

        mEmail?.toString()?.let { email ->
            if (email.isNotNullOrEmpty()) {
                // Email is lowercased before hashing so different casings give the same hash.
                params["eid"] = email.lowerCase().hashSha256()
            }
            actionMID = "signup"
        }

        AppsflyerManager.sendEvent(
            activity,
            actionMID,
            params,
            { errorCode, errorDesc ->
                val bundle = Bundle()
                bundle.putInt("error_code", errorCode)
                var message = errorDesc
                // A description longer than 100 characters is cut to substring(0, 99), so a
                // 150-character message keeps its first 99 characters.
                if (message.length > MAX_LENGTH) {
                    message = message.substring(START_INDEX, END_INDEX)
                }
                bundle.putString("message", message)

                if (mHandPhone?.toString()?.isNotNullOrEmpty() == true) {
                    val phoneNumber = "$mCountryPhone$mHandPhone"
                    bundle.putString("mid", phoneNumber.hashSha256())
                }
                if (mEmail?.toString()?.isNotNullOrEmpty() == true) {
                    bundle.putString("eid", mEmail.toString().lowerCase().hashSha256())
                }
                FirebaseExt.logEvent("signup_appsflyer", bundle)
            },
            {
                // The success callback logs the same event name as the failure callback, but
                // without error_code or message.
                val bundle = Bundle()
                if (mHandPhone?.toString()?.isNotNullOrEmpty() == true) {
                    val phoneNumber = "$mCountryPhone$mHandPhone"
                    bundle.putString("mid", phoneNumber.hashSha256())
                }
                if (mEmail?.toString()?.isNotNullOrEmpty() == true) {
                    bundle.putString("eid", mEmail.toString().lowerCase().hashSha256())
                }
                FirebaseExt.logEvent("signup_appsflyer", bundle)
            })
    }

    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the sign-up state and its LiveData live only as long as this
     * screen.
     */
    private val mSignupViewModel: SignupViewModel by viewModels()

    companion object {
        const val MAX_LENGTH = 100
        const val START_INDEX = 0
        const val END_INDEX = 99
    }
}
