/*
 * Bond article detail screen built on BaseArticlesDetailScreen. It reads the article and counter
 * ids from fragment arguments and asks the view model for the article and for paged comments.
 * Observers pass the article to setData, which builds the comment-posting model and submits a
 * one-item list to the article adapter. Comment results go to the base class's
 * handleCommentResult. One ConcatAdapter stacks the article row above the comment and follow
 * adapters, and onResume logs an analytics event for non-blank ids.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.ArticlesBondsDetailModel
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.BaseArticlesDetailScreen
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel

class ArticlesDetailBondsScreen : BaseArticlesDetailScreen() {

    private val mArticlesBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()

    /**
     * Read lazily on first access and cached; it stays null if the argument is absent.
     */
    private val mArticleId by lazy {
        arguments?.getString("ARTICLES_ID_ARG")
    }

    override fun loadData() {
        super.loadData()
        // requireContext throws when the fragment is detached, so the request is skipped then. A
        // missing id is sent as an empty string.
        if (context != null) {
            mArticlesBondsViewModel.getArticlesBondsDetail(
                requireContext(),
                mArticleId ?: ""
            )
        }
    }

    override val title: String get() {
        return getString(R.string.articleLabel)
    }

    override val screenType: AbilityCommentType get() {
        return AbilityCommentType.COUNTERDETAIL_ARTICLES
    }

    private val articlesDetailBondAdapter: ArticlesDetailBondAdapter = ArticlesDetailBondAdapter()

    private val counterId by lazy {
        arguments?.getString("COUNTER_ID_ARG")
    }

    override fun loadComment(page: Int) {
        // page comes from the base class's paging; results arrive through listPostModels.
        mArticlesBondsViewModel.searchPost(page, mArticleId.toString())
    }

    override fun initConcatAdapter(): ConcatAdapter {
        // Adapter order sets display order: article row first, then comments, then the follow
        // section.
        return ConcatAdapter(articlesDetailBondAdapter, commentAdapter, followAdapter)
    }

    override fun initViews() {
        super.initViews()
        // Called after super.initViews so the base setup runs before the back listener is
        // attached.
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            /*
            Handle back action
             */
            imvBack?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mArticlesBondsViewModel.apply {
            mArticlesBondsDetailLiveData.observe(viewLifecycleOwner) {
                it.handleResult {
                    // Only a non-null detail reaches setData; a null payload leaves the screen
                    // unchanged.
                    it?.let {
                        setData(it)
                    }
                }
            }
            listPostModels.observe(viewLifecycleOwner) {
                handleCommentResult(it)
            }
        }
    }

    fun setData(model: ArticlesBondsDetailModel) {
        // Set before submitting the list so comment actions use this article's id, content type,
        // title and thumbnail.
        postCommentModel = PostCommentModel(
            mArticleId.toString(),
            SearchPostRequest.ContentType.COUNTER_DETAIL_ARTICLES.type,
            model.title,
            model.thumbnail
        )
        // The list always has exactly one element, so the adapter shows a single article row.
        // Scrolling to 0 keeps the article in view after it loads.
        articlesDetailBondAdapter.submitList(arrayListOf(model))
        binding?.rcvComment?.scrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Null or blank ids skip logging, so only real article views are recorded.
        mArticleId?.takeIf(String::isNotBlank)?.let {
            FirebaseExt.logEvent(
                "markets_popular_bonds_articles",
                "article_id" to "$it"
            )
        }
    }


    companion object {
        const val ARTICLES_INDEX = 1
    }
}
