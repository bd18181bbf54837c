/*
 * Shows one market news article with its comment thread, loading the article by the content URI
 * passed in the fragment arguments. loadData picks one of two NewsViewModel fetches, and the
 * matching observer hands the article to initViewsWithContent. That method fills the top adapter
 * and header, and registers the comment target with the base screen. Comment pages are requested
 * through loadComment and delivered by the listPostModels observer to handleCommentResult.
 */
package com.fenlaza.pmobile3.ui.screens.market

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentMarketNewsArticleScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutCommentBinding
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentModel
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.BaseCommentScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel
import com.fenlaza.pmobile3.viewmodels.news.TopItemAdapter

class MarketNewsArticleScreen :
    BaseCommentScreen<FragmentMarketNewsArticleScreenBinding>() {

    /**
     * Scoped to this fragment, so article and comment state live only as long as the screen does.
     */
    private val mNewsViewModel: NewsViewModel by viewModels()

    /**
     * Scoped to the activity, so this instance is shared with other screens of the same activity.
     */
    internal val mMamboViewModel by activityViewModels<MamboViewModel>()
    private val topItemAdapter = TopItemAdapter()

    /**
     * Read once on first use; always holds the raw argument, even when loadData rewrites it for
     * the request.
     */
    private val contentURI by lazy {
        arguments?.getString("QUERY_CONTENT_URI")
    }

    override fun loadData() {
        if (activity != null) {
            arguments?.getString("QUERY_CONTENT_URI")?.let {
                // FX content is served through the FT endpoint
                val url = it.replace("FX/", "FT/")
                // After the rewrite, any URI that had FX/ now has FT/. For example, news/FX/12
                // becomes news/FT/12 and goes to the FT fetch; only URIs with neither segment use
                // getNewsContent.
                if (url.contains("FT/")) {
                    mNewsViewModel.getNewsContentFT(url)
                } else {
                    mNewsViewModel.getNewsContent(url)
                }
            }
        }
        // The base load runs after the article request has been issued.
        super.loadData()
    }

    override fun provideViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMarketNewsArticleScreenBinding {
        return FragmentMarketNewsArticleScreenBinding.inflate(inflater, container, false)
    }

    override fun initConcatAdapter(): ConcatAdapter {
        // Adapter order sets row order: the article item first, then comments, then follow rows.
        return ConcatAdapter(topItemAdapter, commentAdapter, followAdapter)
    }

    private fun initListener() {
        binding?.apply {
            ivBack.setOnClickListener(this@MarketNewsArticleScreen)
        }
    }

    override fun loadComment(page: Int) {
        // Comments are searched by the unmodified content URI, page by page.
        mNewsViewModel.searchPost(page, contentURI.toString())
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.rcvComment
    }

    override fun getCommentLayout(): LayoutCommentBinding? {
        return binding?.layoutComment
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun getShareButton(): View? {
        return binding?.ivShare
    }

    override fun initViews() {
        super.initViews()
        initListener()
    }

    override fun initObserver() {
        super.initObserver()
        // This observer and the next differ only in the flag passed on, so each reports how the
        // article was fetched.
        mNewsViewModel.mNewsContentLiveData.observe(
            viewLifecycleOwner
        ) {
            it.handleResult(onSuccess = { content ->
                if (content != null) {
                    initViewsWithContent(
                        newsContent = content, isUseContentFt = false
                    )
                    // A view-detail verb is submitted every time non-null content arrives,
                    // including repeat deliveries.
                    mMamboViewModel.onMamboSubmit(MamboModel(VerbType.VIEW_NEWS_DETAIL.verb))
                }
            })
        }

        mNewsViewModel.mNewsContentFTLiveData.observe(
            viewLifecycleOwner
        ) {
            it.handleResult(onSuccess = { content ->
                if (content != null) {
                    initViewsWithContent(
                        newsContent = content, isUseContentFt = true
                    )
                    mMamboViewModel.onMamboSubmit(MamboModel(VerbType.VIEW_NEWS_DETAIL.verb))
                }
            })
        }

        mNewsViewModel.listPostModels.observe(
            viewLifecycleOwner
        ) { result ->
            handleCommentResult(result)
        }
    }

    override val screenType: AbilityCommentType get() {
        return AbilityCommentType.NEWS
    }

    fun initViewsWithContent(
        newsContent: NewsContentModel,
        isUseContentFt: Boolean = false
    ) {
        // The comment target uses the original URI, not the FT-rewritten one, so comments match
        // what loadComment searches.
        setPostCommentModel(
            PostCommentModel(
                contentURI.toString(), SearchPostRequest.ContentType.NEWS.type, newsContent.title
            )
        )
        binding?.refreshLayout?.isRefreshing = false
        // Set before setData so the mode is already in place when the new item is handed to the
        // adapter.
        topItemAdapter.isUseContentFt = isUseContentFt
        topItemAdapter.setData(arrayListOf(newsContent))
        // Brings the article, the first adapter's single item, back into view.
        binding?.rcvComment?.scrollToPosition(0)
        binding?.tvNewsArticleHeader?.text = newsContent.title
        binding?.tvNewsArticleTime?.text = newsContent.date
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Back goes through the dispatcher so any registered back callbacks still get the
            // event.
            binding?.ivBack -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
