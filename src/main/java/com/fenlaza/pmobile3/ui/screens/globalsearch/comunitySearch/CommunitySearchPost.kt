/*
 * Shows community search results for posts inside a tab that reuses TabPost's list, view model and
 * binding, and swaps its pull-to-refresh and empty-state behaviour for search. A search starts in
 * loadPostSearch, which clears the list unless paging, asks the view model for one page of
 * matches, and switches the shimmer through the view model's loading callback. The adapter's
 * load-more hook calls back into loadPostSearch with the next page and the stored keyword. Results
 * from other screens arrive through fragment result listeners and hide posts or remove bookmarks
 * in the adapter.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setTopDrawable
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARK
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup.TabPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunitySearchPost : TabPost() {
    /**
     * Last keyword searched; load-more pages and loadData reuse it, and an empty value means no
     * search runs.
     */
    var mKeySearch: String = ""
    override fun loadData() {
        if (mKeySearch.isNotEmpty()) loadPostSearch(keySearch = mKeySearch)
    }

    /**
     * A new search (isUseLoadMore false) empties the adapter first, while load-more keeps the
     * current rows so the new page adds to them.
     */
    fun loadPostSearch(page: Int = 1, keySearch: String = mKeySearch, isUseLoadMore: Boolean = false) {
        if (!isUseLoadMore) mPostListAdapter?.resetItems()
        // Each request asks for 50 posts; the request is skipped while the fragment is detached,
        // but the keyword below is still stored.
        if (isAdded) mDetailGroupViewModel.getPostInGroup(
            SearchPostRequest(page, 50, keySearch, "", "", "", "")
        ) { isVisible ->
            showShimmerLoading(isShow = isVisible)
        }
        mKeySearch = keySearch
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Runs on the main dispatcher because the loading callback may be invoked off the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.layoutShimmer?.root?.setShowShimmer(isShow)
            // While loading, both the result list and the empty view are hidden so only the
            // shimmer shows; hiding the shimmer leaves them as they are.
            if (isShow) {
                mBinding?.pullToRefreshGroup?.isVisible = false
                mBinding?.iclLayoutNodata?.root?.isGone = true
            }
        }
    }

    fun clearDataPostSearch() {
        // Replacing the items with an empty list and then rechecking makes the empty-search view
        // appear.
        mPostListAdapter?.resetAndAddMoreItems(listOf())
        checkEmptyView()
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        checkEmptyView()
    }

    override fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mPostListAdapter = FollowAdapter(layoutManager, true, activity)
        // For example, when the adapter reports currentPage 2, page 3 is requested with
        // isUseLoadMore true, so the two pages already loaded stay in the list.
        mPostListAdapter?.let { postAdapter ->
            postAdapter.onLoadMore = { currentPage ->
                loadPostSearch(
                    page = currentPage + 1,
                    keySearch = mKeySearch,
                    isUseLoadMore = true
                )
            }
            postAdapter.setIsFromSearch()
            mBinding?.rvPost?.apply {
                this.layoutManager = layoutManager
                addOnScrollListener(postAdapter.scrollListener)
                adapter = postAdapter.attachLoading()
            }
        }
        mBinding?.containerSearch?.isGone = true
    }

    override fun initResultListener() {
        super.initResultListener()
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_NOT_INTERESTED, viewLifecycleOwner
        ) { _, bundle ->
            val notInterestedPair = bundle.getSerializable("BUNDLE_NOT_INTEREST") as Pair<Int, PostModel>
            // The flag passed is the opposite of the post's current hidePost value, so a post
            // marked hidden gets false and one with false or null gets true.
            mPostListAdapter?.hidePost(notInterestedPair.first, notInterestedPair.second.hidePost != true)
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REMOVE_BOOKMARK,
            viewLifecycleOwner
        ) { _, bundle ->
            val id = bundle.getString("PostId", null)
            // A result without a PostId string is ignored.
            if (id != null) {
                mPostListAdapter?.removeBookmark(id)
            }
        }
    }

    override fun initPullToRefresh() {
        mBinding?.pullToRefreshGroup?.apply {
            // Turns pull-to-refresh off for search results and stops any refresh animation in
            // progress.
            isEnabled = false
            isRefreshing = false
            mPostListAdapter?.onResetStateSeeMore()
        }
    }

    override fun updateUIWhenDeletePost() {
        checkEmptyView()
    }
    override fun checkEmptyView() {
        mBinding?.let { bind ->
            bind.iclLayoutNodata.apply {
                this.tvNodata.text = getString(R.string.resultSearchEmptyContent)
                this.tvNodata.setTopDrawable(R.drawable.ic_empty_search)
                // Constrains the empty view to all four parent edges so it sits centred in the
                // tab.
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                this.root.layoutParams = layoutParams
            }
            // Exactly one of the empty view and the list is visible; a null adapter counts as
            // empty, so the list stays hidden.
            bind.iclLayoutNodata.root.isVisible = mPostListAdapter?.getItems().isNullOrEmpty()
            bind.pullToRefreshGroup.isVisible = !mPostListAdapter?.getItems().isNullOrEmpty()
        }
    }
}
