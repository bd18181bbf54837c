/*
 * Shows one analyst call's detail above its comment thread in a single recycler list. The id from
 * the fragment arguments drives both loads: loadData asks DiscoverIdeasViewModel for the detail
 * and toggles a shimmer overlay from its callback, and loadComment fetches comment pages for the
 * same id. When the detail arrives, initViewWithData fills the top adapter and sets the model used
 * for writing comments, and one READ event is submitted for each new result. initViews sets the
 * header text and the back button listener.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentAnalystCallDetailsScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.AnalystCallDetailModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.BaseCommentScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.discover.DiscoverIdeasViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class AnalystCallDetailsScreen :
    BaseCommentScreen<FragmentAnalystCallDetailsScreenBinding>() {
    private val mDiscoverIdeasViewModel: DiscoverIdeasViewModel by viewModels()
    private val mMamboViewModel: MamboViewModel by viewModels()
    /**
     * getInt yields 0 when the key is absent, so this is null only when arguments is null, and
     * then analystId.toString() gives the text "null".
     */
    private val analystId: Int? by lazy { arguments?.getInt("ANALYST_ID") }

    /**
     * Holds the last result object a READ event was sent for; it is compared by identity, so an
     * equal but newly delivered result still counts as new.
     */
    private var mLastReadResult: Any? = null

    /**
     * The click reads the detail LiveData at click time, so counterId and counterProductType are
     * null if no detail has loaded yet.
     */
    private val analystCallAdapter: AnalystCallTopAdapter =
        AnalystCallTopAdapter().also { adapter ->
            adapter.onClickViewDetail = {
                val dataResource = mDiscoverIdeasViewModel.mAnalystCallDetailLiveData.value

                CounterDetailScreen.navigateToCounterDetail(
                    this,
                    dataResource?.data()?.data?.counterId,
                    dataResource?.data()?.data?.counterProductType
                )
            }
        }

    override fun loadData() {
        // Reads the argument directly rather than through the lazy analystId; both produce the
        // same string.
        val analystId = arguments?.getInt("ANALYST_ID").toString()
        mDiscoverIdeasViewModel.getDetailAnalystCall(analystId) {
            // A true flag from the callback shows the shimmer overlay and a false flag hides it.
            if (it) showShimmer() else hideShimmer()
        }
        super.loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AnalystCallDetailsScreen()
        const val START_EMBED = "[embed]"
        const val END_EMBED = "[/embed]"
        const val END_EMBED_NEW = "\" width=\"426\" height=\"240\">"
        const val START_EMBED_NEW = "<embed type=\"video/webm\" src=\""
        const val LINK_YOUTUBE_EMBED = "https://www.youtube.com/embed/"
        const val LINK_YOUTUBE_WATCH = "https://www.youtube.com/watch?v="
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnalystCallDetailsScreenBinding {
        return FragmentAnalystCallDetailsScreenBinding.inflate(inflater, container, false)
    }

    /**
     * Adapter order sets row order: the detail header first, then the comments, then the follow
     * adapter's rows.
     */
    override fun initConcatAdapter() =
        ConcatAdapter(analystCallAdapter, commentAdapter, followAdapter)

    /**
     * The page number is passed through unchanged and the analyst id is sent as a string, so a
     * null id becomes "null".
     */
    override fun loadComment(page: Int) = mDiscoverIdeasViewModel.searchPost(
        page,
        analystId.toString()
    )

    override fun getRecyclerView() = binding?.rcvComment

    override fun getCommentLayout() = binding?.layoutComment

    override fun getRefreshLayout() = binding?.refreshLayout

    override fun getShareButton() = binding?.ivShare

    override val screenType get() = AbilityCommentType.ANALYSTCALL

    override fun initObserver() {
        super.initObserver()
        // LiveData re-delivers its latest value when a new view observes it, so the READ event is
        // submitted only for a result not already submitted.
        mDiscoverIdeasViewModel.mAnalystCallDetailLiveData.observe(viewLifecycleOwner) {
            val result = it
            // The latest detail is drawn on every delivery, including the one replayed after the
            // view is recreated; only the READ submission is guarded.
            it.handleResult(onSuccess = { data ->
                initViewWithData(data)
                if (result !== mLastReadResult) {
                    mLastReadResult = result
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            VerbType.READ_ANALYST_CALL.verb,
                            analystCallDetailID = data?.data?.id
                        )
                    )
                }
            })
        }

        // Observe post
        mDiscoverIdeasViewModel.listPostModels.observe(viewLifecycleOwner) {
            handleCommentResult(it)
        }
    }

    /**
     * For an analyst id of 12, the comment model gets masterID "12", the ANALYST content type, and
     * the detail's title and featured image URL, either of which may be null.
     */
    private fun initViewWithData(detailModel: AnalystCallDetailModel?) {
        // need to set info for writing comment
        val masterID = analystId.toString()
        val contentType = SearchPostRequest.ContentType.ANALYST.type
        val largeImage = detailModel?.data?.featuredImage?.url
        val title = detailModel?.data?.title
        setPostCommentModel(
            PostCommentModel(
                masterID,
                contentType,
                title,
                largeImage
            )
        )
        // init top view
        analystCallAdapter.submitList(arrayListOf(detailModel))
        // scroll to top
        binding?.rcvComment?.scrollToPosition(0)
    }

    private fun showShimmer() {
        // The shimmer layout's root is also shown or hidden, so the overlay takes up no space
        // while loading is over.
        binding?.layoutShimmer?.run {
            layoutShimmer.setShowShimmer(true)
            root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        binding?.layoutShimmer?.run {
            layoutShimmer.setShowShimmer(false)
            root.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()

        //Detect Analyst Research Report
        val isAnalystResearch = arguments?.getBoolean("ARG_IS_ANALYST_RESEARCH") == true
        val headerTitle = getString(
            if (isAnalystResearch) R.string.analystResearchReportLabel
            else R.string.analystCall
        )

        //Init Header
        binding?.tvBackAnalystCallDetails?.text = headerTitle

        initListener()
    }

    private fun initListener() {
        binding?.btnBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val binding = binding
        // The superclass handles the click first; this branch only acts when the view is the back
        // button of the current binding.
        if (binding != null && v == binding.btnBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
