/*
 * Lets the user change their statement setting with a daily-statement switch and a checkbox, then
 * submits it through StatementViewModel. The switch and checkbox listeners both recompute the
 * submit button's selected flag, and onSubmitStatement does nothing unless that flag is set. After
 * a successful submit it reloads the opt status and either navigates to the e-statement screen or
 * switches the dashboard to its profile tab, depending on whether PrefUser holds an account
 * number. The binding exists only between onCreateView and onDestroyView, and every access to it
 * is null-safe.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement.dailymonthlytab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentManageEStatementBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel

class ManageEStatementScreen : BaseFragment() {
    private var mManageEStatementScreenBinding: FragmentManageEStatementBinding? = null
    /**
     * Read from the EMAIL_ARG argument in onViewCreated; it stays null when the fragment has no
     * arguments and is passed to the view model unchanged.
     */
    private var mEmail: String? = null
    private val mEStatementViewModel: StatementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mManageEStatementScreenBinding =
            FragmentManageEStatementBinding.inflate(inflater)
        return this.mManageEStatementScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEmail =
            arguments?.getString("EMAIL_ARG", "")
        // Set before initListener attaches the change listener, so this initial value neither
        // touches layout2 nor recomputes the submit state, and submit starts unselected.
        mManageEStatementScreenBinding?.swDailyStatement?.isChecked = true
        initListener()
    }

    private fun initListener() {
        mManageEStatementScreenBinding?.tvStatementGoBack?.setOnClickListener(this)
        mManageEStatementScreenBinding?.swDailyStatement?.setOnClickListener(this)
        mManageEStatementScreenBinding?.swDailyStatement?.setOnCheckedChangeListener { button, isChecked ->
            val bind = mManageEStatementScreenBinding
            // Turning the switch off reveals layout2; INVISIBLE keeps its space reserved while it
            // is hidden.
            bind?.layout2?.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            button.isChecked = isChecked
            updateButtonStatement()
        }
        mManageEStatementScreenBinding?.cbStatement?.setOnCheckedChangeListener { button, isChecked ->
            button.isChecked = isChecked
            updateButtonStatement()
        }
        mManageEStatementScreenBinding?.btnSubmitStatement?.setOnClickListener(this)
        mManageEStatementScreenBinding?.btnCancelStatement?.setOnClickListener(this)
    }

    private fun updateButtonStatement() {
        mManageEStatementScreenBinding?.let {
            // Switch off with the box ticked gives true; with the switch on the result is false
            // whatever the checkbox says. The button stays clickable, so this flag is the only
            // gate onSubmitStatement checks.
            it.btnSubmitStatement.isSelected =
                it.swDailyStatement.isChecked.not() && it.cbStatement.isChecked
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by reference against the binding's fields; once the binding is null,
        // no branch matches.
        when (v) {
            mManageEStatementScreenBinding?.tvStatementGoBack -> {
                onBackPressed()
            }
            mManageEStatementScreenBinding?.btnCancelStatement -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            mManageEStatementScreenBinding?.btnSubmitStatement -> {
                onSubmitStatement()
            }
            mManageEStatementScreenBinding?.swDailyStatement -> {
                mManageEStatementScreenBinding?.swDailyStatement?.also {
                    it.isChecked =
                        mManageEStatementScreenBinding?.swDailyStatement?.isChecked == true
                }
            }
        }
    }

    private fun onSubmitStatement() {
        val binding = mManageEStatementScreenBinding ?: return
        // An unselected button makes the click a silent no-op.
        if (!binding.btnSubmitStatement.isSelected) return
        mEStatementViewModel.setStatementOptStatus(
            requireContext(),
            mEmail, false
        ) {
            activity?.apply {
                val accNo = PrefUser.getAccountNo()
                // A null or blank account number gives false, which makes setNavigate switch the
                // dashboard tab instead of navigating by id.
                val isAccountHolder = accNo.isNullOrBlank().not()
                mEStatementViewModel.getEStatementOptStatus(this, {
                    setNavigate(R.id.eStatementScreen, isAccountHolder = isAccountHolder)
                })
            }

            // Show success toast
            context?.also {
                // Shown from the submit callback itself, separately from the navigation callback
                // passed to getEStatementOptStatus.
                activity.showCustomToast(it.getString(R.string.enrolledStatementServiceSuccessfullyLabel))
            }
        }
    }

    fun setNavigate(id: Int, bundle: Bundle? = null, isAccountHolder: Boolean? = false) {
        // Only an explicit false switches the tab, and nothing happens if the parent is not a
        // DashBoardScreen; null or true navigates to id.
        if (isAccountHolder == false) {
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(id, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mManageEStatementScreenBinding = null
    }

}
