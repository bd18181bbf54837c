/*
 * Shows the paged list of groups the user has joined, loaded through GroupListViewModel with the
 * YOUR_GROUP tab type. Page requests go from loadGroupPage to the view model, and results come
 * back through groupLiveData, whose handleResultLoadMore gets one callback that resets the adapter
 * and one that appends items. The adapter's onLoadMore asks for the next page. Fragment results on
 * the activity's fragment manager link this tab to other screens: one key triggers a reload, and
 * another is sent when the browse button is tapped.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabYourGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ListYourGroupAdapter
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.databinding.FragmentTabBrowseGroupsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_RESET_FRAGMENT_JOINED
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabGroupsYouJoined : BaseCacheFragment<FragmentTabBrowseGroupsBinding>() {
    private val mListGroupViewModel: GroupListViewModel by viewModels()
    var mAdapterYourGroup: ListYourGroupAdapter? = null
    
    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): FragmentTabBrowseGroupsBinding {
        return FragmentTabBrowseGroupsBinding.inflate(inflater, container, false)
    }
    
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        
        // The adapter and refresh listener are built only when isViewCreated is false, so the
        // scroll listener is not added twice. Everything after this block runs on every call,
        // including a fresh page 1 load.
        if (!isViewCreated) {
            initRecyclerview()
            initPullToRefresh()
        }
        
        loadGroupPage(1)
        initView()
        initObserve()
        initListener()
        initEvent()
    }
    
    //shimmer loading
    fun showShimmerLoading(isShow: Boolean) {
        // Runs on the main dispatcher so the views change on the main thread, whatever thread the
        // loading callback arrives on.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                // The shimmer and the list are shown in turn: while loading, the title and spacer
                // are hidden and the list is gone.
                layoutShimmer.root.setShowShimmer(isShow)
                tvTittleBrowseGroups.isVisible = !isShow
                viewSpace.isVisible = !isShow
                rvYourGroup.isGone = isShow
            }
        }
    }
    
    private fun initView() {
        mBinding?.apply {
            tvTittleBrowseGroups.text = getString(R.string.groupsYouJoined)
        }
    }
    
    private fun initEvent() {
        // Tied to viewLifecycleOwner, so the listener is removed with the view. Any result under
        // this key reloads from page 1.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_RESET_FRAGMENT_JOINED, viewLifecycleOwner
        ) { _, _ ->
            loadGroupPage(1)
        }
    }
    
    private fun initListener() {
        mBinding?.apply {
            // Navigation happens only when the first flag is true. The group id is passed under
            // "ARG_GROUP_ID", and the third argument is ignored.
            mAdapterYourGroup?.setCallback { isShow, itemGroup, _ ->
                if (isShow) {
                    findNavController().navigateWithAnim(
                        R.id.toShowInGroup,
                        bundleOf("ARG_GROUP_ID" to itemGroup.groupId)
                    )
                }
            }
            tvBrowseGroup.setOnClickListener {
                // Only the key matters here; the result bundle is empty.
                activity?.supportFragmentManager?.setFragmentResult(
                    "ACTION_TO_BROWSE_GROUP", bundleOf()
                )
            }
        }
    }
    
    private fun initObserve() {
        mListGroupViewModel.groupLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = { mAdapterYourGroup?.resetItems() },
                onAddMoreData = { data -> mAdapterYourGroup?.addMoreItems(data?.response.orEmpty()) } //next page
            )
        }
        // The status source is shared on MainViewModel, but it is observed per view lifecycle, so
        // each view gets its own observer.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) { isOnline ->
            mAdapterYourGroup?.changeUserStatus(isOnline)
        }
    }
    
    private fun loadGroupPage(page: Int) {
        // Only page 1 drives the shimmer. Later pages depend on the loading row added by
        // attachLoading.
        mListGroupViewModel.getSuggestedGroupList(
            TypeTabGroupListCommunity.YOUR_GROUP.value, page
        ) { isLoading ->
            // only the first page shows the shimmer placeholder
            if (page == 1) showShimmerLoading(isLoading)
        }
    }
    
    private fun initRecyclerview() {
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapterYourGroup = ListYourGroupAdapter(mLayoutManager, false).apply {
            // If the adapter reports page 2, this requests page 3.
            onLoadMore = {
                val nextPage = it + 1
                loadGroupPage(nextPage)
            }
        }
        
        mAdapterYourGroup?.let { adapterYourGroup ->
            mBinding?.rvYourGroup?.apply {
                layoutManager = mLayoutManager
                addOnScrollListener(adapterYourGroup.scrollListener)
                // The view is given the wrapper returned by attachLoading, not the bare adapter.
                adapter = adapterYourGroup.attachLoading()
            }
        }
    }
    
    private fun initPullToRefresh() {
        mBinding?.refreshLayoutBrowse?.apply {
            setOnRefreshListener {
                // The spinner is cleared at once because the page 1 shimmer shows the loading
                // state instead.
                this.isRefreshing = false
                loadGroupPage(1)
            }
        }
    }
}
