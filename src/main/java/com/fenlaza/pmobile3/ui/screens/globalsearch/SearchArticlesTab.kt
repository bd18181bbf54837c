/*
 * Shows paged article search results for a keyword in a list, with a shimmer placeholder while the
 * first page loads and an empty view when nothing is found. `searchArticles` asks
 * `ArticlesViewModel` for a page, and the observer on its LiveData resets or appends adapter items
 * and then calls `checkEmptyView` to switch visibility. The adapter's `onLoadMore` calls
 * `searchArticles` again with the stored `mKeySearch` and the next page. The adapter is built only
 * on the first view creation, while the observer and the result listener are registered again on
 * each call.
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
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ArticlesAdapter
import com.fenlaza.pmobile3.databinding.FragmentSearchArticlesTabBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_UPDATE_LIST_ARTICLES
import com.fenlaza.pmobile3.network.request.ArticlesRequest
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchArticlesTab : BaseCacheFragment<FragmentSearchArticlesTabBinding>() {
    private val mArticlesViewModel by viewModels<ArticlesViewModel>()
    var mKeySearch: String = ""
    var mArticlesAdapter: ArticlesAdapter? = null

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSearchArticlesTabBinding.inflate(layoutInflater)

    /**
     * The adapter is created only when `isViewCreated` is false, and `initListener` must run after
     * `setupRecyclerView` because it sets the click handler on `mArticlesAdapter`, which stays
     * null until setup.
     */
    override fun onViewInitialized(
        view: View, savedInstanceState: Bundle?, isViewCreated: Boolean
    ) {
        mBinding?.articlesEmptyView?.setShowLoading(false)
        if (!isViewCreated) {
            setupRecyclerView()
            initListener()
        }
        // Both registrations are bound to `viewLifecycleOwner`, so they are repeated for each new
        // view.
        initObserver()
        initResultListener()
    }

    // Updates the count of an article after it was changed on the detail screen
    private fun initResultListener() {
        // The listener is registered on the activity's fragment manager under
        // `KEY_UPDATE_LIST_ARTICLES`. A missing position falls back to 0, and a missing count
        // skips the update.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_LIST_ARTICLES, viewLifecycleOwner
        ) { _, bundle ->
            val articlesPosition = bundle.getInt("ARG_ARTICLES_POSITION", 0)
            val articlesCount = bundle.getString("ARG_ARTICLES_COUNT", null)
            if (articlesCount != null) mArticlesAdapter?.updateCount(articlesPosition, articlesCount)
        }
    }

    /**
     * Empties the adapter and shows the empty view, but leaves the list's visibility unchanged.
     */
    fun clearDataSearchArticles() {
        mArticlesAdapter?.resetAndAddMoreItems(listOf())
        mBinding?.articlesEmptyView?.visibility = View.VISIBLE
    }

    private fun initObserver() {
        mBinding?.run {
            mArticlesViewModel.mListArticleLiveData.observe(viewLifecycleOwner) {
                // A reset clears the adapter before new pages arrive. Appended data and errors
                // both end in `checkEmptyView`, so the visible state follows the adapter's item
                // count.
                it.handleResultLoadMore(
                    onResetData = { mArticlesAdapter?.resetItems() },
                    onAddMoreData = { data ->
                        data?.data?.listPost?.let { items -> mArticlesAdapter?.addMoreItems(items) }
                        checkEmptyView()
                    },
                    onHandleError = {
                        showShimmerLoading(false)
                        checkEmptyView()
                        false
                    }
                )
            }
        }
    }

    internal fun checkEmptyView() {
        mBinding?.run {
            // A null adapter counts as zero items, so the empty view is shown.
            if ((mArticlesAdapter?.itemCount ?: 0) > 0) {
                articlesEmptyView.visibility = View.GONE
                rvSearchArticles.visibility = View.VISIBLE
            } else {
                articlesEmptyView.visibility = View.VISIBLE
                rvSearchArticles.visibility = View.GONE
            }
            articlesEmptyView.setData(
                R.drawable.ic_empty_search, getString(R.string.resultSearchEmptyContent), isVisible
            )
        }
    }

    /**
     * Load-more calls pass the stored keyword and the next page. For example, after page 2 loads,
     * `onLoadMore` passes 2 and this requests page 3 with a limit of 10.
     */
    fun searchArticles(
        keyword: String? = mKeySearch, page: Int? = 1
    ) {
        // Returns before touching the ViewModel or the views when the fragment is not attached.
        if (!isAdded) return
        if (keyword.isNotNullOrEmpty()) {
            mArticlesViewModel.getListArticles(
                request = ArticlesRequest(
                    page = page, limit = 10, keyword = keyword
                ),
                onLoading = { isLoading ->
                    if (page == 1) showShimmerLoading(isLoading)
                }
            )
        } else {
            // A null or empty keyword makes no request and clears the current results.
            clearDataSearchArticles()
        }
        // The keyword is saved even when empty, and null becomes an empty string, so later
        // load-more calls use the latest search.
        mKeySearch = keyword ?: ""
    }

    internal fun showShimmerLoading(isShow: Boolean) {
        // View changes are launched on the main dispatcher, so callbacks from other threads can
        // call this. Hiding the shimmer does not bring the list back; `checkEmptyView` decides
        // that.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.run {
                layoutShimmer.root.setShowShimmer(isShow)
                if (isShow) {
                    rvSearchArticles.visibility = View.GONE
                    articlesEmptyView.visibility = View.GONE
                }
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.run {
            val linearLayoutManager =
                (LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            mArticlesAdapter = ArticlesAdapter(linearLayoutManager).apply {
                // `it` is the page the adapter reports, and the next page is requested with the
                // stored keyword.
                onLoadMore = {
                    searchArticles(mKeySearch, it + 1)
                }
            }
            rvSearchArticles.let {
                it.layoutManager = linearLayoutManager
                mArticlesAdapter?.let { adapter ->
                    it.addOnScrollListener(adapter.scrollListener)
                }
                // The adapter set on the list is the one returned by `attachLoading()`, and the
                // scroll listener that triggers `onLoadMore` is added first.
                it.adapter = mArticlesAdapter?.attachLoading()
            }
        }
    }

    fun initListener() {
        mBinding?.run {
            // The position sent to the detail screen is the `ARG_ARTICLES_POSITION` that
            // `initResultListener` reads back to update that row.
            mArticlesAdapter?.mOnItemClick = { articlesId, position ->
                findNavController().navigateWithAnim(
                    R.id.moveToArticlesDetailScreen,
                    bundleOf("ARG_ARTICLES_ID" to articlesId, "ARG_ARTICLES_POSITION" to position)
                )
            }
        }
    }
}
