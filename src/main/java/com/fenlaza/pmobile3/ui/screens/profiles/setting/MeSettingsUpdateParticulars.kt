/*
 * Shows the user's current mobile number and email for editing and passes them on to a
 * confirmation step. On view creation the fragment asks SettingsViewModel for the particulars and
 * observes the result to fill both input fields. Taps on back and submit both arrive in onClick.
 * Submit checks only the email against VALIDATE_EMAIL before navigating with both trimmed values
 * as arguments. The binding exists from onCreateView to onDestroyView, and every use goes through
 * a null-safe call, so callbacks that arrive later do nothing.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.VALIDATE_EMAIL
import com.fenlaza.pmobile3.databinding.FragmentMeSettingUpdateParticularsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import java.util.regex.Pattern

class MeSettingsUpdateParticulars : BaseFragment() {

    private var mMeSettingUpdateParticularsBinding: FragmentMeSettingUpdateParticularsBinding? = null

    /**
     * Built on first access and then kept, so the request sent in onViewCreated and the observer
     * in initObserver use the same instance.
     */
    private val mSettingViewModel: SettingsViewModel by lazy {
        SettingsViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMeSettingUpdateParticularsBinding =
            FragmentMeSettingUpdateParticularsBinding.inflate(inflater)
        return mMeSettingUpdateParticularsBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // The request is sent only while an activity is attached. Its result reaches the UI
            // only through the observer registered in initObserver.
            mSettingViewModel.getParticular()
        }
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Tied to the view lifecycle, so updates stop after onDestroyView. A successful but null
        // result is skipped and leaves the fields unchanged.
        mSettingViewModel.mParticularLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { result ->
                initView(result ?: return@handleResult)
            })
        }
    }

    /**
     * Replaces whatever the user has typed, so each new success value resets both fields.
     */
    fun initView(poemsTokenParticular: PoemsTokenParticular) {
        mMeSettingUpdateParticularsBinding?.apply {
            edtInputMobilePhone.setText(poemsTokenParticular.handPhNumber)
            edtInputEmail.setText(poemsTokenParticular.email)
        }

    }

    private fun initListener() {
        mMeSettingUpdateParticularsBinding?.apply {
            // The fragment itself is the click listener for both views, and onClick tells them
            // apart by identity.
            tvUpdateParticularsBack.setOnClickListener(this@MeSettingsUpdateParticulars)
            tvParticularSubmit.setOnClickListener(this@MeSettingsUpdateParticulars)
        }
    }

    override fun onClick(v: View?) {
        mMeSettingUpdateParticularsBinding?.apply {
            when (v) {
                tvUpdateParticularsBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                tvParticularSubmit -> {

                    val pattern =
                        Pattern.compile(VALIDATE_EMAIL, Pattern.CASE_INSENSITIVE)
                    if (pattern.matcher(edtInputEmail.text.toString().trim()).matches())
                        findNavController().navigateWithAnim(
                            R.id.meSettingConfirmParticular,
                            bundleOf(
                                ARG_EMAIL to edtInputEmail.text.toString().trim(),
                                ARG_HAND_PHONE_NUMBER to edtInputMobilePhone.text.toString()
                                    .trim()
                            )
                        )
                    else
                        Toast.makeText(requireContext(), "Please Enter Email Correct", Toast.LENGTH_LONG).show()

                }
                else -> {
                    //NO-OP
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding the old view tree. Any later binding calls become
        // no-ops.
        mMeSettingUpdateParticularsBinding = null
    }

    companion object {
        /**
         * Argument keys under which submit passes the email and the phone number to the
         * confirmation destination.
         */
        const val ARG_EMAIL = "ARG_EMAIL"
        const val ARG_HAND_PHONE_NUMBER = "ARG_HAND_PHONE_NUMBER"
    }
}
