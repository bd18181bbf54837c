/*
 * Lets the user pick reasons for reporting another user and sends the report through
 * ReportPostViewModel. onViewCreated sets things up in a fixed order: labels and the target user
 * id from the arguments, the report button, the reason list, the adapter callback and the LiveData
 * observer. The report button starts disabled, and the adapter callback toggles it as reasons are
 * checked. A click joins the checked reason values and calls reportUser, and both its success and
 * failure lambdas close the screen. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ReportAdapter
import com.fenlaza.pmobile3.constant.ReportUserAction
import com.fenlaza.pmobile3.databinding.FragmentReportPostBinding
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.discover.ReportPostViewModel

class ReasonOfReportUserScreen : BaseFragment() {
    private var mBinding : FragmentReportPostBinding? = null
    private val mReportAdapter : ReportAdapter by lazy { ReportAdapter() }
    private val mReportPostViewModel : ReportPostViewModel by viewModels()
    /**
     * Stays an empty string when the BLOCK_USER_ID argument is missing, and is then sent as is.
     */
    private var mUserIdWillBeBlocked = ""

    companion object{
        const val ACTION_TYPE = "do"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        mBinding = FragmentReportPostBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs before initListener, so the button is disabled first and only the adapter callback
        // registered later can enable it.
        reportUser()
        initRecyclerView()
        initListener()
        initObserver()
    }
    private fun initView(){
        //mapping label
        mBinding?.run {
            tvReportPost.text = getString(R.string.reportUserLabel)
            btnBack.text = getString(R.string.reportUserLabel)
            tvReason.text = getString(R.string.reasonForReportUserLabel)
        }
        mUserIdWillBeBlocked = arguments?.getString("BLOCK_USER_ID") ?: ""
    }
    private fun initObserver(){
        mReportPostViewModel.run {
            // Observed with viewLifecycleOwner, so it stops with the view. On a handled result it
            // closes the screen, then shows the post-reported toast.
            reportPostLiveData.observe(viewLifecycleOwner) {
                it.handleResult { _ ->
                    //close report post screen
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    //display `reported` post toast
                    activity.showCustomToast(getString(R.string.postReportedLabel))
                }
            }
        }
    }
    private fun initListener(){
        mBinding?.run {
            //mapping image back press
            imgBack.setOnSafeclickListener {
                onBackPress()
            }
            // enable the report button according to the selected reasons
            mReportAdapter.setCallBack { isEnable ->
                tvReportPost.setEnableWithAlpha(isEnable)
            }
        }
    }
    fun onBackPress(){
        //mapping image back press
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
    private fun initRecyclerView(){
        //init recycler view
        mBinding?.run {
            rvReasonReporting.layoutManager = LinearLayoutManager(context)
            //set list report
            mReportAdapter.setList(mReportPostViewModel.reasonsOfReportUser)
            rvReasonReporting.adapter = mReportAdapter
        }
    }
    private fun reportUser(){
        mBinding?.run {
            val reportLabel = tvReportPost
            // Set the "enable" state of the report button
            val isEnable = false
            reportLabel.setEnableWithAlpha(isEnable)
            reportLabel.setOnClickListener {
                // Checked values are concatenated with no separator. For example, "A" and "B" give
                // "AB", and no checked reasons give "".
                val reason = mReportAdapter.mReasons
                    .filter { it.isChecked }
                    .fold("") { acc, item ->
                        acc.plus(item.value)
                    }
                // Passes the target id, the DO action, the combined reason and an empty string,
                // then the success and failure callbacks.
                mReportPostViewModel.reportUser(
                    mUserIdWillBeBlocked,
                    ReportUserAction.DO.action,
                    reason,
                    "",
                    {
                        activity?.let { act ->
                            act.showCustomToast(act.getString(R.string.reportUserSuccessfulLabel))
                        }
                        onBackPress()
                    },
                    {
                        // A null failure message shows no toast, but the screen still closes
                        // below.
                        it?.run {
                            activity?.showCustomToast(this)
                        }
                        onBackPress()
                    }
                )
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Every access goes through mBinding?., so calls made after this point do nothing instead
        // of touching a destroyed view.
        mBinding=null
    }

}
