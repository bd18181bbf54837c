/*
 * Topic tab of the group search: it lists hashtag topics that match the parent's keyword inside
 * the parent's group, paging through DetailGroupViewModel. It must be hosted by TabOptionSearch,
 * because it casts parentFragment to read the group id and keyword. Results arrive through
 * topicLiveData: a reset clears the adapter and later pages are appended. Reloads start from page
 * 1 on pull-to-refresh and on the parent's topic fragment result.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.optionSearch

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
import com.fenlaza.pmobile3.adapter.TopicsAdapter
import com.fenlaza.pmobile3.databinding.FragmentTabTopicBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabTopicSearch : BaseCacheFragment<FragmentTabTopicBinding>() {

	private val mTopicViewModel by viewModels<DetailGroupViewModel>()
	internal var mTopicAdapter: TopicsAdapter? = null

	override fun onCreateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?
	): FragmentTabTopicBinding {
		return FragmentTabTopicBinding.inflate(inflater, container, false)
	}

	/**
	 * The recycler and refresh listener are built only when isViewCreated is false. Page 1,
	 * listeners and observers are set on every call, so the observers bind to the current
	 * viewLifecycleOwner.
	 */
	override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
		if (!isViewCreated) {
			setUpRecyclerView()
			initPullToRefresh()
		}
		loadTopicPage(1)
		initListener()
		initObserver()
		initEvent()
	}

	fun getIdgroup(): String {
		// Throws ClassCastException if the parent is not TabOptionSearch; a null group id becomes
		// "".
		return (parentFragment as TabOptionSearch).getResponseIdGroup() ?: ""
	}

	private fun initListener() {
		// Tapping a topic opens the topic-to-post search with that topic and the group id.
		mTopicAdapter?.callSearchTopic {
			findNavController().navigateWithAnim(R.id.toSearchTopicToPost, bundleOf(
				"KEY_SEARCH_TOPIC" to it,
				"ID_GROUP_SEARCH" to getIdgroup()))
		}
	}

	private fun loadTopicPage( page: Int, isClickSearch: Boolean = true) {
		mTopicViewModel.getTopicHashTagInGroup(
			getIdgroup(),
			(parentFragment as TabOptionSearch).getResponseSearchString(), page
		) { isShow ->
			CoroutineScope(Dispatchers.Main).launch {
				showShimmer(isShow)
			}
		}
	}

	private fun showShimmer(isShow: Boolean) {
		mBinding?.apply {
			shimmerLayoutGroupDetail.setShowShimmer(isShow)
			// The shimmer and the list never show together.
			pullToRefreshTopic.visibility = if (isShow) View.GONE else View.VISIBLE
		}
	}

	private fun initEvent() {
		activity?.apply {
			// Bound to viewLifecycleOwner, so the listener is removed with the view.
			supportFragmentManager.setFragmentResultListener(TabOptionSearch.KEY_SEARCH_FRAGMENT_TOPIC, viewLifecycleOwner)
			{ _, _ ->
				loadTopicPage(1, false)
			}
		}
	}

	private fun initObserver() {
		mTopicViewModel.topicLiveData.observe(viewLifecycleOwner) { resource ->
			resource.handleResultLoadMore(
				onHandleError = {
					mBinding?.pullToRefreshTopic?.isRefreshing = false
					false
				},
				onResetData = { mTopicAdapter?.resetItems() }) { data ->
					mBinding?.pullToRefreshTopic?.isRefreshing = false
					mTopicAdapter?.addMoreItems(data?.data.orEmpty())
				}
		}
	}

	private fun setUpRecyclerView() {
		val linearLayout = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
		mTopicAdapter = TopicsAdapter(linearLayout)
		// The next request is currentPage + 1: after page 1 has loaded, scrolling asks for page 2.
		mTopicAdapter?.onLoadMore = { currentPage ->
			loadTopicPage(currentPage + 1 )
		}
		mBinding?.rvKeySearchTopic?.apply {
			layoutManager = linearLayout
			mTopicAdapter?.let { addOnScrollListener(it.scrollListener) }
			// The RecyclerView gets what attachLoading returns, not mTopicAdapter itself.
			adapter = mTopicAdapter?.attachLoading()
		}
	}

	private fun initPullToRefresh() {
		mBinding?.pullToRefreshTopic?.apply {
			setOnRefreshListener {
				// The spinner is hidden at once; the shimmer from loadTopicPage shows progress
				// instead.
				isRefreshing = false
				loadTopicPage(1)
			}
		}
	}
}
