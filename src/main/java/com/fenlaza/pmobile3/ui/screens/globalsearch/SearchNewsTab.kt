/*
 * Serves as the news tab of the global search. The search screen calls searchNews, which stores
 * the keyword and asks NewsViewModel for matching headlines. Results come back through
 * mListNewsHeadLineLiveData and go into the adapter together with the stored keyword. Loading
 * shows the shimmer and hides both the list and the empty view; checkEmptyView then decides which
 * of the two returns, after both success and failure.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewsItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentSearchArticlesTabBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

/**
 * The news tab of the global search: the headlines matching the keyword, the keyword highlighted
 * in their titles; a tap opens the article.
 */
class SearchNewsTab : BaseCacheFragment<FragmentSearchArticlesTabBinding>() {
    private val mNewsViewModel by viewModels<NewsViewModel>()
    private val mNewsItemAdapter by lazy { NewsItemAdapter() }
    /**
     * Set before the isAdded check, so a keyword given before attachment is kept even though no
     * request is sent.
     */
    var mKeySearch: String = ""

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSearchArticlesTabBinding.inflate(layoutInflater)

    /**
     * Layout manager, adapter and click listener are set only when isViewCreated is false. The
     * observer below is registered on every call.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        mBinding?.articlesEmptyView?.setShowLoading(false)
        if (!isViewCreated) {
            mBinding?.rvSearchArticles?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mNewsItemAdapter
            }
            mNewsItemAdapter.setOnItemClickListener {
                findNavController().navigateWithAnim(
                    R.id.toMarketNewsArticle,
                    bundleOf("QUERY_CONTENT_URI" to it)
                )
            }
        }
        mNewsViewModel.mListNewsHeadLineLiveData.observe(viewLifecycleOwner) {
            // On failure the adapter is left as it was, so earlier results stay on screen if there
            // were any.
            it.handleResult(isShowProgress = false, onSuccess = { listNews ->
                mNewsItemAdapter.setList(ArrayList(listNews.orEmpty()), mKeySearch)
                checkEmptyView()
            }, onHandleError = {
                checkEmptyView()
                false
            })
        }
    }

    fun searchNews(keyword: String) {
        mKeySearch = keyword
        // A fragment that is not attached stores the keyword and sends nothing.
        if (!isAdded) return
        // An empty keyword sends no request and leaves the empty view.
        if (keyword.isNotNullOrEmpty()) {
            mNewsViewModel.getMyNews(search = keyword) { isLoading -> showShimmerLoading(isLoading) }
        } else {
            // An empty keyword clears the old results so the empty view shows.
            mNewsItemAdapter.setList(arrayListOf<Any>())
            checkEmptyView()
        }
    }

    /**
     * Hiding the shimmer does not bring back the list or the empty view; checkEmptyView does that
     * once a result or an error arrives.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        mBinding?.run {
            layoutShimmer.root.setShowShimmer(isShow)
            if (isShow) {
                rvSearchArticles.visibility = View.GONE
                articlesEmptyView.visibility = View.GONE
            }
        }
    }

    private fun checkEmptyView() {
        mBinding?.run {
            // For example, 0 items shows the empty view and hides the list; 3 items do the
            // opposite.
            val hasItems = mNewsItemAdapter.itemCount > 0
            articlesEmptyView.visibility = if (hasItems) View.GONE else View.VISIBLE
            rvSearchArticles.visibility = if (hasItems) View.VISIBLE else View.GONE
            articlesEmptyView.setData(
                R.drawable.ic_empty_search, getString(R.string.resultSearchEmptyContent), isVisible
            )
        }
    }
}
