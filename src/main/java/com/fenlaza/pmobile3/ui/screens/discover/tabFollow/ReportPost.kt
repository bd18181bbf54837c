/*
 * Shows a screen where the user picks reasons to report either a post or a comment, then sends the
 * report through ReportPostViewModel. The IS_REPORT_COMMENT argument sets the mode: it picks the
 * labels in initView, the reason list in initRecyclerView and the request built on click. Both
 * paths join the values of the checked reasons and pick a report level from whether the post has a
 * group id. Results come back as LiveData, observed in initObserver, which shows a toast and goes
 * back. The binding exists only between onCreateView and onDestroyView, so every access to it is
 * null-safe.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ReportAdapter
import com.fenlaza.pmobile3.constant.ReportLevel
import com.fenlaza.pmobile3.databinding.FragmentReportPostBinding
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.ReportCommentRequest
import com.fenlaza.pmobile3.network.request.ReportPostRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.ReportPostViewModel

class ReportPost : BaseFragment() {

    /**
     * Set to null in onDestroyView so the fragment keeps no views after its view is destroyed.
     */
    private var mBinding: FragmentReportPostBinding?=null
    private val mReportAdapter by lazy {
        ReportAdapter()
    }

    private val mReportPostViewModel: ReportPostViewModel by viewModels()

    /**
     * When arguments or the key are missing, this is false and the screen runs in post mode.
     */
    private val isReportComment by lazy {
        arguments?.getBoolean(IS_REPORT_COMMENT) ?: false
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; here it is
     * used only for the dummy-account check.
     */
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentReportPostBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initRecyclerView()
        initListener()
        initObserver()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and cannot
     * touch a null binding.
     */
    private fun initObserver() {
        with(mReportPostViewModel) {
            reportPostLiveData.observe(viewLifecycleOwner) {
                it.handleResult {
                    activity.showCustomToast(getString(R.string.postReportedLabel))
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }

            reportCommentLiveData.observe(viewLifecycleOwner) {
                it.handleResult {
                    activity.showCustomToast(getString(R.string.commentReportedLabel))
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    fun initView(){
        mBinding?.run{
            // The button starts disabled and is enabled again only through the adapter callback
            // set in initListener.
            tvReportPost.setEnableWithAlpha(false)
            if (isReportComment){
                btnBack.text = getText(R.string.reportCommentLabel)
                tvReason.text = getText(R.string.reasonForReportCommentLabel)
                tvReportPost.text = getText(R.string.reportCommentLabel)
            } else {
                btnBack.text = getText(R.string.reportPostLabel)
                tvReason.text = getText(R.string.reasonForReportPostLabel)
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            imgBack.setOnClickListener(this@ReportPost)
            tvReportPost.setOnClickListener(this@ReportPost)
            // The report button is only enabled while at least one reason is selected
            mReportAdapter.setCallBack { hasSelected ->
                tvReportPost.setEnableWithAlpha(hasSelected)
            }
        }

    }

    private fun initRecyclerView() {
        mBinding?.rvReasonReporting?.run {
            layoutManager = LinearLayoutManager(this@ReportPost.context)
            // The list source follows the mode, so the comment reasons and the post reasons can
            // differ.
            mReportAdapter.setList(
                if (isReportComment) mReportPostViewModel.reportCommentType
                else mReportPostViewModel.reasons
            )
            adapter = mReportAdapter
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The when compares v by equality with the bound views; while the binding is null, the
        // branches are null and no click matches.
        when(v){
            mBinding?.imgBack -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            mBinding?.tvReportPost -> {
                // A dummy account gets the register warning and no request is sent.
                if(mCommunityViewModel.checkAccountDummy()){
                    showDialogWarningRegister()
                    return
                }
                if (isReportComment){
                    reportComment()
                }else{
                    reportPost()
                }
            }
        }
    }

    private fun reportPost() {
        // Checked values are joined with no separator, so the values "a" and "b" give "ab"; with
        // nothing checked the string stays empty.
        var mReportType = ""
        mReportAdapter.mReasons.filter {
            it.isChecked
        }.forEach {
            mReportType += it.value
        }

        // When the post argument is missing, the ids become empty strings and the level falls back
        // to REPORT_TO_ADMIN_CQ.
        val model = arguments?.getParcelable<PostModel>("ARG_MODEL_REPORT_POST")

        // A non-empty group id sends the report to the group admin level; otherwise it goes to
        // REPORT_TO_ADMIN_CQ.
        mReportPostViewModel.reportPost(
            ReportPostRequest(
                id = model?.postId.orEmpty(),
                groupId = model?.group?.groupId.orEmpty(),
                action = ACTION_TYPE,
                dto_item_report_official = mReportType,
                reportLevel =  if (!model?.group?.groupId.isNullOrEmpty()) ReportLevel.REPORT_TO_ADMIN_GROUP.nameReport
                else ReportLevel.REPORT_TO_ADMIN_CQ.nameReport
            )
        )
    }

    private fun reportComment() {
        var mReportType = ""
        mReportAdapter.mReasons.filter {
            it.isChecked
        }.forEach {
            mReportType += it.value
        }

        // Each missing comment id becomes an empty string through orEmpty, so a top-level comment
        // is sent with empty sub-comment ids.
        val modelComment = arguments?.getString("ARG_MODEL_REPORT_COMMENT")
        val modelSubComment = arguments?.getString("ARG_MODEL_REPORT_SUB_COMMENT")
        val modelSecSubComment = arguments?.getString("ARG_MODEL_REPORT_SEC_SUB_COMMENT")
        val modelPost = arguments?.getParcelable<PostModel>("ARG_POST")

        // The arguments are positional, so their order must match the parameter order of
        // ReportCommentRequest.
        mReportPostViewModel.reportComment(
            ReportCommentRequest(
                modelPost?.postId.orEmpty(),
                modelPost?.group?.groupId.orEmpty(),
                modelComment.orEmpty(),
                modelSubComment.orEmpty(),
                modelSecSubComment.orEmpty(),
                ACTION_TYPE,
                mReportType,
                if (!modelPost?.group?.groupId.isNullOrEmpty()) ReportLevel.REPORT_TO_ADMIN_GROUP.nameReport
                else ReportLevel.REPORT_TO_ADMIN_CQ.nameReport,
                ""
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }


    companion object{
        const val IS_REPORT_COMMENT = "IS_REPORT_COMMENT"
        /**
         * Sent as the action field in both post and comment report requests.
         */
        const val ACTION_TYPE = "do"
    }
}
