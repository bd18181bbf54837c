/*
 * Shows either the appeal form or the submitted confirmation for a suspended account, chosen by
 * the screen id in the arguments. Typing a reason enables the submit button, which asks the view
 * model to send the appeal. The view model's loading and result events drive a progress indicator.
 * On success the fragment navigates to a submitted-mode instance of itself that carries the same
 * back destination. The submitted mode hides the reason field and button, and its back arrow pops
 * straight to the stored destination. The keyboard mode is set to adjust nothing from view
 * creation until onDestroy resets it to pan.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentAppealSuppensionBinding
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class AppealSuspensionFragment: BaseFragment() {
    companion object {
        // SCREEN APPEAL
        const val SCREEN_APPEAL = 1

        // SCREEN SUBMITTED
        const val SCREEN_SUBMITTED = 2

        // KEY TO GET SCREEN ID (TYPE) IN BUNDLE
        const val KEY_SCREEN = "key_screen"

        // KEY TO GET BACK DESTINATION IN BUNDLE
        const val BACK_DESTINATION = "key_destination"
    }

    private lateinit var viewBinding: FragmentAppealSuppensionBinding
    /**
     * Falls back to SCREEN_APPEAL only when there are no arguments; a bundle that lacks the key
     * gives 0, which matches neither branch of the when in initViews.
     */
    private val screenId by lazy { arguments?.getInt(KEY_SCREEN) ?: SCREEN_APPEAL }
    /**
     * Null only when there are no arguments; otherwise it is forwarded to the submitted screen so
     * that screen's back arrow returns to the same place.
     */
    private val backDestination by lazy { arguments?.getInt(BACK_DESTINATION) }
    private val viewModels by viewModels<AppealSuspensionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAppealSuppensionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    //region Init Views
    private fun initViews() {
        // Init header and message
        when (screenId) {
            SCREEN_APPEAL -> {
                // Init header
                viewBinding.tvHeader.text = getString(R.string.suspend_account_title)

                // Init message
                viewBinding.tvMessage.text = getString(R.string.suspend_account_content)
            }

            SCREEN_SUBMITTED -> {
                // Init header
                viewBinding.tvHeader.text = getString(R.string.submitted_account_title)

                // Init message
                viewBinding.tvMessage.text = getString(R.string.submitted_account_content)

                // Hide edit text
                viewBinding.constReason.isGone = true

                // Hide button
                viewBinding.btnSubmit.isGone = true
            }
        }

        // Init edit text
        viewBinding.edtReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, whitespace included, enables submit, and clearing the field
                // disables it again.
                enableSubmitButton(s?.isNotEmpty() == true)
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })

        // Init header
        viewBinding.llHeader.tvTitle.text = getString(R.string.appeal_for_unsuspension)
        viewBinding.llHeader.ivBack.setOnClickListener {
            // Back
            when(screenId){
                SCREEN_APPEAL -> {
                    // The appeal form leaves through the activity's normal back handling.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                else -> {
                    // Pops everything above the destination but keeps the destination itself
                    // (inclusive is false), using fragmentWarning when no destination was given.
                    findNavController().popBackStack(backDestination ?: R.id.fragmentWarning, false)
                }
            }
        }

        // Action
        viewBinding.btnSubmit.setOnClickListener {
            viewModels.submitAppeal(reason = viewBinding.edtReason.text.toString())
        }

        // Init button: after the listener, since setting a listener makes the view clickable again
        enableSubmitButton(false)
    }

    override fun onDestroy() {
        // Undoes the ADJUST_NOTHING mode set in onViewCreated, so other screens get pan behaviour
        // back once this fragment is destroyed.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onDestroy()
    }
    //endregion

    //region Init Observer
    private fun initObserver() {
        viewModels.onLoading.observe(viewLifecycleOwner) {
            // A true value shows the activity's progress indicator and a false value clears it.
            if(it) mainActivity?.showProgress() else mainActivity?.clearProgress()
        }

        viewModels.onSubmitResource.observe(viewLifecycleOwner) { result: Result<BaseResponseModel> ->
            if(result.isSuccess){
                // Uses the saved state handle to tell the screen below that an appeal was sent;
                // nothing is set if there is no previous entry.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(key = "key_already_send_appeal", value = true)

                val bundle = bundleOf(
                    KEY_SCREEN to SCREEN_SUBMITTED,
                    BACK_DESTINATION to backDestination
                )
                // Opens this fragment again through the toAppeal action, this time in submitted
                // mode.
                findNavController().navigateWithAnim(R.id.toAppeal, bundle)
            }else{
                // Shows the error in a common dialog titled with the app name; a missing message
                // becomes the text "null" through toString.
                val input = DialogInput(message = result.exceptionOrNull()?.message.toString(),
                    title = getString(R.string.commonAppName))
                showCommonDialogFragment(childFragmentManager, dialogInput = input)
            }
        }
    }
    //endregion

    //region Private functions
    private fun enableSubmitButton(isEnable: Boolean) {
        // Only clickability and opacity change, and isEnabled is left untouched, so the 0.38 alpha
        // is what marks the button as inactive.
        viewBinding.btnSubmit.isClickable = isEnable
        viewBinding.btnSubmit.alpha = if (isEnable) 1f else 0.38f
    }
    //endregion
}
