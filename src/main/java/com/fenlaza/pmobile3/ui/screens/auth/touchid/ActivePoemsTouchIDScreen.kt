/*
 * Collects the user's acceptance of the terms before touch ID setup, then navigates to the touch
 * ID registration destination. onCreateView inflates the view binding, and onViewCreated then sets
 * up views, listeners and the observer in that order. Tapping the terms link asks the view model
 * for the terms; the disclaimer comes back through LiveData and is shown in a dialog that
 * onDestroyView dismisses along with releasing the binding.
 */
package com.fenlaza.pmobile3.ui.screens.auth.touchid

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentActivePoemsTouchIDScreenBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlue
import com.fenlaza.pmobile3.viewmodels.auth.touchid.ActivePoemsTouchIDViewModel

class ActivePoemsTouchIDScreen : BaseFragment(), View.OnClickListener {

    private val mActivePoemsTouchIDViewModel: ActivePoemsTouchIDViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses safe calls, so setup
     * and clicks do nothing while it is null.
     */
    private var mActivePoemsTouchIDScreenBinding: FragmentActivePoemsTouchIDScreenBinding? =
        null

    /**
     * Holds the most recent disclaimer dialog, so onDestroyView can dismiss it. Each new result
     * overwrites it, so only the latest dialog is tracked.
     */
    var dialogGlobal: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the activity theme is changed before onCreateView inflates the
        // layout.
        setThemeViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mActivePoemsTouchIDScreenBinding = FragmentActivePoemsTouchIDScreenBinding.inflate(
            inflater
        )
        return mActivePoemsTouchIDScreenBinding?.root
    }

    fun setThemeViews() {
        activity?.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed. A dialog
        // appears only for a success result with a non-null disclaimer. Other outcomes show
        // nothing here.
        mActivePoemsTouchIDViewModel.mTermConditionLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = {
                it?.disclaimer?.let { content ->
                    context?.let { context ->
                        dialogGlobal = context.showAlertDialog(
                            mess = content
                        )
                    }
                }
            })
        }
    }

    private fun initListener() {
        mActivePoemsTouchIDScreenBinding?.btnActiveTouchId?.setOnClickListener(this)
        mActivePoemsTouchIDScreenBinding?.imgBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        mActivePoemsTouchIDScreenBinding?.apply {
            when (v) {
                // The checkbox state is read at the moment of the click, not cached.
                btnActiveTouchId -> clickButtonActivePoemsTouchId(cbTermAndCondition.isChecked)
                imgBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun clickButtonActivePoemsTouchId(checkSelectTermCondition: Boolean) {
        // Connectivity is checked first. When offline, the no-internet dialog appears only if the
        // context is a MainActivity, and nothing happens otherwise.
        context?.let { context ->
            if (!context.isNetworkAvailable()) {
                (context as? MainActivity)?.let {
                    it.showNoInternetDialog()
                }
            } else {
                if (checkSelectTermCondition) {
                    // Incoming values arrive under KEY_ACTIVE_REGISTER_CHECK_SCREEN and
                    // KEY_TYPE_LOGIN and are forwarded under KEY_FROM_SCREEN_ACTIVE and
                    // KEY_FROM_TYPE_LOGIN. A missing string gives null and a missing int gives -1.
                    // With no arguments at all, both values are null.
                    val fromScreenActive = arguments?.getString(KEY_ACTIVE_REGISTER_CHECK_SCREEN)
                    val fromTypeLogin = arguments?.getInt(KEY_TYPE_LOGIN, -1)
                    findNavController().navigateWithAnim(
                        R.id.touchIDRegister,
                        bundleOf(KEY_FROM_SCREEN_ACTIVE to fromScreenActive,
                            KEY_FROM_TYPE_LOGIN to fromTypeLogin)
                    )
                } else {
                    // Reached only when online and the checkbox is unticked; the user is asked to
                    // accept the terms instead of navigating.
                    context?.showAlertDialog(getString(R.string.notifyAcceptTearm)
                    )
                }
            }

        }
    }

    private fun initViews() {
        mActivePoemsTouchIDScreenBinding?.apply {
            context?.let { context ->
                tvTermAndCondition.apply {
                    // Builds the label, a space, then a blue clickable terms span. Tapping the
                    // span starts getTermCondition, and its result reaches the user only through
                    // the observer set up in initObserver.
                    setLinkSpanText(
                        text = SpannableStringBuilder().append(
                            getString(
                                R.string.iAgreeToTheTermsConditionsLabel
                            )
                        )
                            .appendSpace()
                            .withClickLinkSpanBlue(
                                context = context, text = getString(R.string.termsConditionsLabel)
                            ) {
                                mActivePoemsTouchIDViewModel.getTermCondition(context)
                            })
                }
            }
        }
    }

    companion object {
        const val KEY_ACTIVE_REGISTER_CHECK_SCREEN = "KEY_ACTIVE_REGISTER_CHECK_SCREEN"
        const val KEY_FROM_SCREEN_ACTIVE = "KEY_FROM_SCREEN_ACTIVE"
        const val KEY_TYPE_LOGIN = "KEY_TYPE_LOGIN"
        const val KEY_FROM_TYPE_LOGIN = "KEY_FROM_TYPE_LOGIN"
        const val LOGGED = "LOGGED"
        const val NO_LOGIN = "NO_LOGIN"

        /**
         * Creates a new instance of fragment ActivePoemsTouchIDScreen.
         */
        @JvmStatic
        fun newInstance() = ActivePoemsTouchIDScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding and dismissing the dialog here keeps neither the old views nor a
        // dialog alive past the fragment's view.
        mActivePoemsTouchIDScreenBinding = null
        dialogGlobal?.apply {
            dismiss()
        }
    }

}
