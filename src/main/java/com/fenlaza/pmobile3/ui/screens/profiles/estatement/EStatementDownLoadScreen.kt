/*
 * Lets the user enroll in e-statements: the submit label counts as enabled only while both the
 * pre-checked switch and the checkbox are on. Submitting opts in through the view model with the
 * email from the arguments. The opt-in callback then refreshes the opt-in status and either opens
 * the statement screen or moves the parent dashboard to its profile tab, depending on whether an
 * account number is stored. An analytics event is posted 500 ms after resume and is sent at most
 * once until the fragment is destroyed.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentEStatementDowloadScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel

class EStatementDownLoadScreen : BaseFragment(), View.OnClickListener {
    private var mEStatementDownLoadScreenBinding: FragmentEStatementDowloadScreenBinding? = null
    private var mEmail: String? = null
    private val mEStatementViewModel : StatementViewModel by viewModels()
    /**
     * Set by the runnable after its first run, so later resumes post it again but send nothing.
     * Only onDestroy clears it.
     */
    private var isBlockTracking = false
    val handler = Handler(Looper.getMainLooper())
    val runnable  = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "E_Statements", HashMap() )
        }
        isBlockTracking = true
    }
    companion object {
        @JvmStatic
        fun newInstance(): EStatementDownLoadScreen {
            return EStatementDownLoadScreen()
        }
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEStatementDownLoadScreenBinding = FragmentEStatementDowloadScreenBinding.inflate(inflater)
        return mEStatementDownLoadScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An absent key gives an empty string, but missing arguments leave mEmail null, and that
        // null is passed on to the opt-in call.
        mEmail = arguments?.getString("EMAIL_ARG","")
        // The switch starts on, so at first only the checkbox decides whether submitting is
        // allowed.
        mEStatementDownLoadScreenBinding?.swDailyStatement?.isChecked = true
        initListener()
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(runnable, 500)
    }

    private fun initListener() {
        mEStatementDownLoadScreenBinding?.let {
            it.tvStatementGoBack.setOnClickListener(this)
            it.tvSubmitStatement.setOnClickListener(this)
            it.swDailyStatement.setOnClickListener(this)
            // Each toggle recomputes the submit label's selected state.
            it.swDailyStatement.setOnCheckedChangeListener {view, isChecked ->
                view.isChecked = isChecked
                updateButtonStatement()
            }

            it.cbStatement.setOnCheckedChangeListener {view, isChecked ->
                view.isChecked = isChecked
                updateButtonStatement()
            }
        }
    }

    private fun updateButtonStatement() {
        mEStatementDownLoadScreenBinding?.let {
            // Selected state is the enabled flag. For example, switch on and checkbox off gives
            // false, so onSubmitStatement does nothing.
            it.tvSubmitStatement.isSelected = it.swDailyStatement.isChecked && it.cbStatement.isChecked
        }
    }

    override fun onBackPressed() {
        moveToDashboardScreen()
    }

    private fun moveToDashboardScreen(){
        if (activity != null) {
            // Pops back to the dashboard destination and keeps it (not inclusive). It is skipped
            // when the fragment is detached.
            findNavController().popBackStack(R.id.dashBoardScreen, false)
        }
    }

    override fun onClick(v: View?) {
        mEStatementDownLoadScreenBinding?.let {
            when (v) {
                it.tvStatementGoBack -> {
                    moveToDashboardScreen()
                }
                it.tvSubmitStatement -> {
                    onSubmitStatement()
                }
                it.swDailyStatement -> {
                    updateButtonStatement()
                }
            }
        }

    }
    private fun onSubmitStatement(){
        mEStatementDownLoadScreenBinding?.let {
            // This is the only gate before the network opt-in. The label stays clickable while
            // unselected.
            if (it.tvSubmitStatement.isSelected) {
                mEStatementViewModel.setStatementOptStatus(requireContext(), mEmail, true) {
                    activity?.let { mActivity ->
                        val isAccountHolder = !PrefUser.getAccountNo().isNullOrBlank()
                        // Refresh the opt-in status, then route depending on whether the user holds an account
                        mEStatementViewModel.getEStatementOptStatus(mActivity, { _ ->
                            setNavigate(R.id.eStatementFragment, isAccountHolder = isAccountHolder)
                        })
                    }
                    // The toast shows as soon as opt-in succeeds, without waiting for the status
                    // refresh started above.
                    context?.let {
                        showCustomToast(activity, getString(R.string.enrolledStatementServiceSuccessfullyLabel))
                    }
                }
            }

        }
    }

    internal fun setNavigate(
        @IdRes idRes: Int,
        bundle: Bundle? = null,
        isAccountHolder: Boolean? = false,
    ) {
        // Only an explicit false takes the tab-switch path, so a null argument navigates. If the
        // parent is not a DashBoardScreen, the false case does nothing.
        if (isAccountHolder == false) {
            val mParentFragment = parentFragment as? DashBoardScreen
            mParentFragment?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(idRes, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the binding?.let blocks skip their work once the view is gone.
        mEStatementDownLoadScreenBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Drops any post still pending from the last resume, so the event is not sent after
        // destruction.
        handler.removeCallbacks(runnable)
    }
}
