/*
 * Shows a group's hashtag topics in a paged list inside a DisplayGroupScreen parent, which
 * supplies the group id and name. Loading starts at page 1 from loadData, pull-to-refresh or a
 * fragment result, and continues a page at a time as the adapter asks for more. The view model's
 * LiveData feeds each page back, sorted, into the shared adapter. Tapping a topic navigates to a
 * search screen for it.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TopicsAdapter
import com.fenlaza.pmobile3.databinding.FragmentTabTopicBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOPIC_HASH_TAG_GROUP
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import timber.log.Timber

class TabTopic : BaseCacheFragment<FragmentTabTopicBinding>() {
    private val mTopicViewModel: DetailGroupViewModel by viewModels()
    private var mTopicAdapter: TopicsAdapter? = null

    companion object {
        const val ID_GROUP_SEARCH = "ID_GROUP_SEARCH"
        const val KEY_SEARCH_TOPIC = "KEY_SEARCH_TOPIC"
    }

    /**-----------------------------------------------------------------------------------------
     *  Base override
     *---------------------------------------------------------------------------------------*/
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabTopicBinding = FragmentTabTopicBinding.inflate(inflater, container, false)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The adapter created here must exist before initListener runs, since mTopicAdapter?.
        // silently skips registering the tap callback while it is null.
        if (!isViewCreated) setUpRecyclerView()
        initPullToRefresh()
        initObserver()
        initListener()
        initListenerFragmentResult()
    }

    override fun loadData() {
        super.loadData()
        loadTopicPage(page = 1)
    }

    /**-----------------------------------------------------------------------------------------
     *  Base
     *---------------------------------------------------------------------------------------*/
    private fun loadTopicPage(page: Int) {
        // Falls back to an empty id when the parent is not a DisplayGroupScreen.
        val groupId = (parentFragment as? DisplayGroupScreen)?.groupId.orEmpty()
        // The onLoading callback toggles the shimmer only for page 1, so later pages load without
        // hiding the list.
        mTopicViewModel.getTopicHashTagInGroup(
            groupId = groupId,
            searchString = "#",
            page = page,
            onLoading = { isLoading ->
                if (page == 1) showShimmer(isLoading)
            }
        )
    }

    private fun showShimmer(isShow: Boolean) {
        // The shimmer and the refresh layout are shown one at a time; nothing happens once the
        // binding is gone.
        mBinding?.let {
            it.shimmerLayoutGroupDetail.setShowShimmer(isShow)
            it.pullToRefreshTopic.isVisible = !isShow
        }
    }

    private fun initListenerFragmentResult() {
        // Registered on the activity's fragment manager, so a result under this key from any
        // fragment in the activity reloads page 1; the listener is tied to the view lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_TOPIC_HASH_TAG_GROUP,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    private fun initListener() {
        // Group name and id become null in the bundle when the parent is not a DisplayGroupScreen.
        mTopicAdapter?.callSearchTopic { hashTag ->
            findNavController().navigateWithAnim(
                R.id.toSearchTopicToPost,
                bundleOf(
                    KEY_SEARCH_TOPIC to hashTag,
                    "ARG_GROUP_NAME" to (parentFragment as? DisplayGroupScreen)?.groupName,
                    ID_GROUP_SEARCH to (parentFragment as? DisplayGroupScreen)?.groupId
                )
            )
        }
    }

    /**-----------------------------------------------------------------------------------------
     *  Observer
     *---------------------------------------------------------------------------------------*/
    private fun initObserver() {
        // No observer is attached if topicLiveData is null; onResetData clears the adapter before
        // fresh items arrive.
        mTopicViewModel.topicLiveData?.observe(viewLifecycleOwner) { result ->
            result.handleResultLoadMore(
                onResetData = { mTopicAdapter?.resetItems() }
            ) {
                showShimmer(false)
                Timber.d("LoadMoreScrollListener: api items = ${it?.data?.size ?: 0}")
                // Example: (b,5), (a,5), (c,9) sort by name to a, b, c, then by posts descending
                // to c(9), a(5), b(5).
                it?.let { model ->
                    // Sort by name first, then by post count descending (stable sort keeps name order for ties)
                    mTopicAdapter?.addMoreItems(
                        model.data.sortedBy { s -> s.hashtagName }.sortedByDescending { s -> s.postsNumber }
                    )
                }
            }
        }
    }

    /**-----------------------------------------------------------------------------------------
     *  View
     *---------------------------------------------------------------------------------------*/
    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mTopicAdapter = TopicsAdapter(layoutManager).apply {
            // Requests the page after the one the adapter reports, e.g. 3 loads page 4.
            onLoadMore = { mPage ->
                loadTopicPage(mPage + 1)
            }
        }
        mBinding?.rvKeySearchTopic?.apply {
            // The same layoutManager instance is passed to the adapter and set on the list.
            this.layoutManager = layoutManager
            mTopicAdapter?.let { itAdapter -> this.addOnScrollListener(itAdapter.scrollListener) }
            // The list gets whatever adapter attachLoading returns, not mTopicAdapter itself.
            this.adapter = mTopicAdapter?.attachLoading()
        }
    }

    private fun initPullToRefresh() {
        mBinding?.pullToRefreshTopic?.let { pullToRefresh ->
            pullToRefresh.setOnRefreshListener {
                // The spinner is cleared at once because the page 1 load shows the shimmer
                // instead.
                pullToRefresh.isRefreshing = false
                loadTopicPage(page = 1)
            }
        }
    }
}
