/*
 * Collects an email address for e-statements, checks it, and asks the view model for a verify code
 * before moving on to the verify-code screen. The email field, the confirm field and the checkbox
 * together decide whether the submit button is enabled. Submit checks the format and the match
 * again, showing an alert on failure. When the view model publishes a result, the observer
 * navigates and passes on the returned email. On resume a delayed runnable sends a tracking event
 * at most once per fragment instance, and onDestroy cancels it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentEStatementEmailScreenBinding
import com.fenlaza.pmobile3.extensions.isValidEmail
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialogConfirm
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel

class EStatementEmailScreen : BaseFragment() {
    companion object {

        @JvmStatic
        fun newInstance() = EStatementEmailScreen()

        const val EMAIL_ARG = "EMAIL_ARG"

        fun navigateStatement(fragment: BaseFragment, navigateId: Int, email: String? = null) {
            // A null or empty email gives a null bundle, so the target screen gets no EMAIL_ARG
            // and its mCurrentEmail is null.
            val bundle = if (email.isNullOrEmpty()) null else bundleOf(EMAIL_ARG to email)
            fragment.findNavController().navigateWithAnim(navigateId, bundle)
        }
    }

    private var mEStatementEmailBinding: FragmentEStatementEmailScreenBinding? = null
    private val mEStatementViewModel: StatementViewModel by viewModels()
    /**
     * Read from the arguments once, on first access, and cached after that.
     */
    private val mCurrentEmail: String? by lazy {
        arguments?.getString(EMAIL_ARG)
    }
    /**
     * Keeps the last alert shown so that dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null

    private var isBlockTracking = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * The flag is set after the first run, so later posts from repeated resumes do nothing.
     */
    val runnable = Runnable {
        if (!isBlockTracking)
            AppsflyerManager.sendEvent(context, "E_Statements", HashMap())
        isBlockTracking = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mEStatementEmailBinding = FragmentEStatementEmailScreenBinding.inflate(inflater)
        return mEStatementEmailBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        // The prefilled text from initViews is set before the watchers exist, so the first button
        // state is computed here; for example, a prefilled email with an empty confirm field stays
        // disabled.
        updateButtonStatement()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Every resume posts again after a 500 ms delay, and the runnable's flag keeps the event
        // from repeating.
        handler.postDelayed(runnable, 500)
    }

    private fun initViews() {
        mEStatementEmailBinding?.apply {
            mCurrentEmail?.let { edtEmailStatement.setText(it) }
        }
    }

    private fun initListener() {
        mEStatementEmailBinding?.apply {
            tvSubmitStatement.setOnClickListener(this@EStatementEmailScreen)
            tvStatementGoBack.setOnClickListener(this@EStatementEmailScreen)
            edtEmailStatement.watchText {
                updateButtonStatement()
            }
            edtConfirmEmailStatement.watchText {
                updateButtonStatement()
            }
            cbStatement.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isChecked = isChecked
                updateButtonStatement()
            }
            // Clicks on the checkbox reach onClick but fall through to the empty else branch.
            cbStatement.setOnClickListener(this@EStatementEmailScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mEStatementEmailBinding?.apply {
            when (v) {
                tvSubmitStatement -> {
                    // Clicks are ignored while the button is disabled, so a request goes out only
                    // when both fields are filled and the box is checked.
                    if (!tvSubmitStatement.isEnabled) return
                    val act = activity ?: return
                    if (!isValidateEstimate()) return
                    val email = edtEmailStatement.text.toString()
                    mEStatementViewModel.getEStatementVerifyCode(act, email)
                }
                tvStatementGoBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                else -> {}
            }
        }
    }

    private fun initObserver() {
        mEStatementViewModel.mEStatementVerifyCodeLiveData.observe(viewLifecycleOwner) {
            // Results that arrive while mIsVisibleWithUser is false are dropped instead of
            // navigating.
            if (!mIsVisibleWithUser) return@observe
            findNavController().navigateWithAnim(
                R.id.toStatementVerifyCodeScreen,
                bundleOf(EStatementVerifyCodeScreen.ARG_EMAIL to it.email)
            )
        }
    }

    /**
     * Stops at the first failed check, format before match, and shows the same message for both;
     * with no binding it returns false.
     */
    private fun isValidateEstimate(): Boolean {
        mEStatementEmailBinding?.apply {
            //check valid email
            if (!edtEmailStatement.isValidEmail()) {
                dialogGlobal =
                    context?.showAlertDialogConfirm(getString(R.string.emailInvalidFormat)) {}
                return false
            }
            //check proper with confirm email
            if (edtEmailStatement.text.toString() != edtConfirmEmailStatement.text.toString()) {
                dialogGlobal =
                    context?.showAlertDialogConfirm(getString(R.string.emailInvalidFormat))
                return false
            }
            return true
        }
        return false
    }


    private fun updateButtonStatement() {
        mEStatementEmailBinding?.apply {
            // Only checks that the fields are not empty; the format and the match are checked on
            // submit.
            tvSubmitStatement.setEnableButton(
                edtEmailStatement.text.isNullOrEmpty().not()
                        && edtConfirmEmailStatement.text.isNullOrEmpty().not()
                        && cbStatement.isChecked
            )
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held; later calls see a null binding and skip their work.
        mEStatementEmailBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Removes any pending post so the event cannot fire after destruction.
        handler.removeCallbacks(runnable)
    }
}
