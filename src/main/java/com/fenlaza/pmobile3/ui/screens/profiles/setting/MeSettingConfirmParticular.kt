/*
 * Shows a screen where the user enters a new particular and confirms the change; as data loads it
 * asks the view model to send a one-time OTP for the email and handphone number passed in the
 * arguments. After onCreateView inflates the binding, onViewCreated wires the highlight, the click
 * listeners and the success observer, in that order. Pressing update sends the argument values and
 * the trimmed input to the view model, and a true value on mIsSuccessUpdateEmail shows a toast and
 * navigates back. The binding is held only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMeSettingConfirmParticularBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel
import kotlin.jvm.JvmStatic

class MeSettingConfirmParticular : BaseFragment() {
    /**
     * Built on first access and kept for the life of this fragment instance, so the OTP request
     * and the update both go through the same view model object.
     */
    private val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by lazy {
        PoemsDigitalTokenSettingViewModel()
    }

    companion object {
        /**
         * Sent as typeChangeProfileInformation when requesting the OTP; its value is 1.
         */
        const val TYPE_VALUE_EMAIL = 1
        @JvmStatic
        fun newInstance() = MeSettingConfirmParticular()
    }

    private var mMeSettingConfirmParticularBinding: FragmentMeSettingConfirmParticularBinding? =
        null

    override fun loadData() {
        super.loadData()
        // A missing argument or missing key becomes an empty string, so the OTP request is still
        // sent.
        val email = arguments?.getString("ARG_EMAIL") ?: ""
        val handphoneNo = arguments?.getString("ARG_HAND_PHONE_NUMBER") ?: ""
        mPoemsDigitalTokenSettingViewModel.sendOneTimeOTP(
            email = email,
            handphoneNo = handphoneNo,
            typeChangeProfileInformation = TYPE_VALUE_EMAIL,
            type = 1
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMeSettingConfirmParticularBinding =
            FragmentMeSettingConfirmParticularBinding.inflate(inflater)
        return mMeSettingConfirmParticularBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObservable()
    }

    private fun initObservable() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; a false
        // value does nothing.
        mPoemsDigitalTokenSettingViewModel.mIsSuccessUpdateEmail.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(requireContext(), "Update SuccessFul", Toast.LENGTH_LONG).show()
                // Leaves this screen through the back dispatcher once the update reports success.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initListener() {
        mMeSettingConfirmParticularBinding?.apply {
            // Each listener targets this fragment, so every tap is routed to onClick below.
            tvBack.setOnClickListener(this@MeSettingConfirmParticular)
            tvUpdateParticular.setOnClickListener(this@MeSettingConfirmParticular)
            tvCancel.setOnClickListener(this@MeSettingConfirmParticular)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        mMeSettingConfirmParticularBinding?.apply {
            when (view) {
                tvBack -> activity?.onBackPressedDispatcher?.onBackPressed()

                tvUpdateParticular -> {
                    context?.let {
                        // Because let is inline, this return exits onClick itself, so an empty
                        // input sends no update.
                        if (edtInputEmail.text.isNullOrEmpty()) {
                            return
                        }
                        val handphoneNo = arguments?.getString("ARG_HAND_PHONE_NUMBER") ?: ""
                        val email = arguments?.getString("ARG_EMAIL") ?: ""
                        // The fourth argument is always an empty string, and the fifth is the
                        // input with surrounding spaces removed.
                        mPoemsDigitalTokenSettingViewModel.updatePoemParticular(
                            it,
                            handphoneNo,
                            email,
                            "",
                            edtInputEmail.text.toString().trim(),
                        )
                    }
                }

                tvCancel -> activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mMeSettingConfirmParticularBinding?.apply {
            // tvClickHere is nullable in the binding, so the highlight is applied only when the
            // inflated layout contains that view.
            tvClickHere?.let {
                val hereString = getString(R.string.hereHighLightLabel)
                it.highlightText(hereString)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        mMeSettingConfirmParticularBinding = null
    }
}
