/*
 * A fragment where the user types a seven-character e-statement verification code. Text typed into
 * a single edit field is copied character by character into the boxes of the code layout. The
 * submit button's opacity tracks whether the code is complete. A full code goes to
 * StatementViewModel, whose callback either switches the parent dashboard to its profile tab or
 * fetches the opt status and then navigates back.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.databinding.FragmentEStatementVerifyCodeScreenBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel

class EStatementVerifyCodeScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
     * nothing while no view exists.
     */
    private var mEStatementVerifyCodeScreenBinding: FragmentEStatementVerifyCodeScreenBinding? =
        null

    private val mEStatementViewModel: StatementViewModel by viewModels()
    private val mEmail: String by lazy {
        this.arguments?.getString(ARG_EMAIL).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEStatementVerifyCodeScreenBinding =
            FragmentEStatementVerifyCodeScreenBinding.inflate(inflater)
        return mEStatementVerifyCodeScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        mEStatementVerifyCodeScreenBinding?.layoutStatementCode?.apply {
            this.tvLastIemVerifyCode.visibility = View.VISIBLE
            // Caps input at LIMIT_VALUE characters, so the field never holds more characters than
            // the boxes show, and a length of LIMIT_VALUE means the code is complete.
            this.edtAutoFillCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(LIMIT_VALUE))
            this.edtAutoFillCode.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    private fun initListener() {
        mEStatementVerifyCodeScreenBinding?.apply {
            this.layoutStatementCode.edtAutoFillCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Mirrors each typed character into the matching box of the code layout
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Box i shows character i, or nothing past the end of the text. For
                        // example, "AB3" fills boxes 0 to 2 and clears the rest. Children that are
                        // not TextViews are skipped.
                        this@apply.layoutStatementCode.layoutContainerAutoFill.children.forEachIndexed { index, view ->
                            (view as? TextView)?.text =
                                if (index < 0 || index >= it.length) "" else it[index].toString()
                        }
                        // Hides the keyboard once all seven characters are entered.
                        if (it.toString().length == LIMIT_VALUE) activity?.hideKeyboard()
                    }
                }
            })
            // All three buttons route to this fragment's onClick, which tells them apart by view
            // identity.
            tvSubmitStatement.setOnClickListener(this@EStatementVerifyCodeScreen)
            tvStatementGoBack.setOnClickListener(this@EStatementVerifyCodeScreen)
            tvCancelStatement.setOnClickListener(this@EStatementVerifyCodeScreen)
            // Through the watchText extension, the submit button's opacity is recomputed from the
            // field's contents.
            this.layoutStatementCode.edtAutoFillCode.watchText {
                updateUIStatement()
            }

        }
    }

    /**
     * Opacity is 0.6 for any length other than 7 and 1.0 at exactly 7. For example, six characters
     * give 0.6.
     */
    private fun updateUIStatement() {
        mEStatementVerifyCodeScreenBinding?.run {
            tvSubmitStatement.alpha =
                if (layoutStatementCode.edtAutoFillCode.length() != LIMIT_VALUE) {
                    UN_TRIGGER_STATEMENT_OPACITY
                } else {
                    TRIGGER_STATEMENT_OPACITY
                }
        }
    }

    override fun onClick(v: View?) {
        mEStatementVerifyCodeScreenBinding?.apply {
            when (v) {
                tvStatementGoBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                tvSubmitStatement -> {
                    onSubmitStatement()
                }
                tvCancelStatement -> {
                    activity?.let {
                        // The back navigation runs only from the view model's callback, after the
                        // cancel call.
                        mEStatementViewModel.cancelEStatementVerifyCode(it) {
                            this@EStatementVerifyCodeScreen.activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun onSubmitStatement() {
        mEStatementVerifyCodeScreenBinding?.apply {
            // The submit button is only enabled when fully opaque (full-length code)
            if (tvSubmitStatement.alpha == TRIGGER_STATEMENT_OPACITY) {
                // The email is read again from the arguments and may be null if ARG_EMAIL was not
                // supplied.
                val email = this@EStatementVerifyCodeScreen.arguments?.getString(ARG_EMAIL)
                mEStatementViewModel.submitEStatementVerifyCode(
                    requireContext(),
                    layoutStatementCode.edtAutoFillCode.text.toString(),
                    email
                ) { isCorrect ->
                    if (isCorrect) {
                        // True when no account number is stored. In that case the dashboard parent
                        // switches to the profile tab. Otherwise the opt status is fetched and the
                        // screen goes back.
                        val checkHaveAccount: Boolean =
                            PrefUser.getAccountNo().isNullOrEmpty()
                        if (checkHaveAccount) {
                            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
                        } else {
                            activity?.let {
                                mEStatementViewModel.getEStatementOptStatus(it, {
                                    this@EStatementVerifyCodeScreen.activity?.onBackPressedDispatcher?.onBackPressed()
                                })
                            }
                        }
                    } else {
                        // When the view model reports the code as incorrect, the screen navigates
                        // back.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    internal fun navigate(id: Int, bundle: Bundle? = null) {
        // Delegates to the navigateWithAnim extension on this fragment's NavController.
        findNavController().navigateWithAnim(id, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        mEStatementVerifyCodeScreenBinding = null
    }

    companion object {
        const val ARG_EMAIL = "ARG_EMAIL"
        /**
         * The code length shared by the input filter, the keyboard-hide check and the submit
         * opacity.
         */
        private const val LIMIT_VALUE = 7
        private const val TRIGGER_STATEMENT_OPACITY = 1f
        private const val UN_TRIGGER_STATEMENT_OPACITY = 0.6f
        @JvmStatic
        fun newInstance(): EStatementVerifyCodeScreen {
            return EStatementVerifyCodeScreen()
        }
    }
}
