/*
 * The typed password is trimmed, passed through the password policy helper and encrypted before
 * the view model checks it against the logged-in user's id. Only that check's reply decides what
 * happens next: it sets the error line and, on success, sends the arguments on. The fragment's
 * arguments are read only at that point, never when the screen opens.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentVerificationPasswordScreenBinding
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.settings.ChangeEmailViewModel

/**
 * Asks for the login password before the login email (ARG_FROM 7, with ARG_EMAIL) or the login
 * mobile (ARG_FROM 5) is changed, and then hands both arguments on to the screen that changes it.
 */
class VerificationPasswordScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a reply that arrives after the view is
     * gone reaches it through safe calls and changes nothing.
     */
    private var mBinding: FragmentVerificationPasswordScreenBinding? = null
    private val mChangeEmailViewModel: ChangeEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentVerificationPasswordScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            imgBack.setOnClickListener { findNavController().popBackStack() }
            tvBack.setOnClickListener { findNavController().popBackStack() }
            btnContinue.setOnClickListener { verifyPassword() }
        }
    }

    private fun verifyPassword() {
        val ctx = context ?: return
        // Surrounding spaces are trimmed before the policy is applied, so they never become part
        // of the password that is checked.
        val password = ctx.getPassWordWithPolicy(mBinding?.ctContentPassWord?.text.toString().trim())
        // If encryption gives no value, the method returns before any request, so the tap has no
        // visible effect.
        val encryptedPIN = EncryptUtil.encryptPassWord(ctx, password) ?: return
        mChangeEmailViewModel.authenticatePasswordChangeEmail(ctx, PrefUser.getUserId(), encryptedPIN) { success, msg ->
            mBinding?.tvInvalidPassword?.apply {
                text = msg
                // The reply's message is always written, but the line shows only on failure and
                // hides again after a later success.
                visibility = if (success) View.GONE else View.VISIBLE
            }
            if (success) {
                // With no ARG_FROM the flow counts as an email change (7); only 5 leads to the
                // login mobile screen, and any other value leads to the email screen.
                val from = arguments?.getInt("ARG_FROM", 7) ?: 7
                findNavController().navigateWithAnim(
                    if (from == 5) R.id.toMeSettingActivateLoginMobile else R.id.toMeSettingChangeEmail,
                    bundleOf(
                        "ARG_FROM" to from,
                        "ARG_EMAIL" to arguments?.getString("ARG_EMAIL"),
                        "ARG_TYPE_ENTER_MOBILE" to "TYPE_CHANGE_MOBILE"
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }
}
