/*
 * Shows a group's images in a four-column grid, loaded page by page through
 * DetailGroupViewModel.getImageGroup for the groupId of the parent DisplayGroupScreen. Page 1 is
 * requested by loadData, by pull-to-refresh and by a fragment result on
 * KEY_UPDATE_FOLLOW_AFTER_CREATE_POST; later pages come from the adapter's onLoadMore. Results
 * arrive on imageLiveData, which either resets the adapter or appends a page. The shimmer covers
 * the list until the first data or failure arrives.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.PhotoGalleryAdapter
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.databinding.FragmentTabPhotoBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_CREATE_POST
import com.fenlaza.pmobile3.model.FileGroupModel
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.photo.PhotoScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel

class TabPhoto : BaseCacheFragment<FragmentTabPhotoBinding>() {

    private val mPhotoViewModel: DetailGroupViewModel by viewModels()

    private var mPhotoAdapter: PhotoGalleryAdapter? = null

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentTabPhotoBinding.inflate(inflater, container, false)

    override fun loadData() {
        super.loadData()
        loadImagePage(1)
    }

    /**
     * Shimmer and list are shown in turn: true shows the shimmer and hides the list, and false
     * does the reverse.
     */
    private fun showShimmer(isShow: Boolean) {
        mBinding?.apply {
            shimmerLayoutGroupDetail.setShowShimmer(isShow)
            rvListPhoto.isGone = isShow
        }
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            setRvPhoto()
            initPullToRefresh()
        }
        initObserve()
    }

    private fun loadImagePage(page: Int) {
        // The callback's argument is ignored; only the page number decides whether the shimmer or
        // the load-more footer is hidden.
        mPhotoViewModel.getImageGroup(
            page,
            TypeTabGroupListCommunity.IMAGE.value,
            (parentFragment as? DisplayGroupScreen)?.groupId ?: "",
        ) { _ ->
            // The first page hides the shimmer, later pages mark the load-more footer as failed
            if (page == 1) {
                showShimmer(false)
            } else {
                mPhotoAdapter?.hideLoadMore()
            }
        }
    }

    private fun setRvPhoto() {
        // The same manager instance is passed to the adapter and set on the RecyclerView below.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 4)
        mPhotoAdapter = PhotoGalleryAdapter(layoutManager).apply {
            // Requests the page after the number the adapter passes; for example, 2 requests page
            // 3.
            onLoadMore = {
                loadImagePage(it + 1)
            }
            onImageClick = { index, _ ->
                navigateToPhoto(index)
            }
        }

        mBinding?.rvListPhoto?.apply {
            this.layoutManager = layoutManager
            mPhotoAdapter?.let { addOnScrollListener(it.scrollListener) }
            // The RecyclerView receives what attachLoading returns rather than the bare adapter,
            // and the adapter's own scroll listener is added to it before that.
            adapter = mPhotoAdapter?.attachLoading()
        }
    }

    private fun initPullToRefresh() {
        mBinding?.swipeRefreshLayout?.apply {
            setOnRefreshListener {
                isRefreshing = false
                loadImagePage(1)
            }
        }
    }

    private fun initObserve() {
        // Registered on the activity's fragment manager with viewLifecycleOwner, so it stops when
        // this view is destroyed. A FragmentManager keeps one listener per key, so another
        // registration for this key replaces this one.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_CREATE_POST,
            viewLifecycleOwner
        ) { _, _ ->
            loadImagePage(1)
        }

        mPhotoViewModel.imageLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = { mPhotoAdapter?.resetItems() },
                onAddMoreData = { newItems ->
                    // A missing page ends the list.
                    if (newItems == null) initObserveLoadMoreCallback1() else initObserveLoadMoreCallback2(newItems)
                }
            )
        }
    }

    private fun initObserveLoadMoreCallback1() {
        showShimmer(false)
        mPhotoAdapter?.hideLoadMore()
    }

    private fun initObserveLoadMoreCallback2(newItems: Any?) {
        // A non-FileGroupModel value throws at the cast; a null listFile appends nothing but still
        // hides the shimmer.
        newItems as FileGroupModel
        showShimmer(false)
        mPhotoAdapter?.addMoreItems(newItems.listFile.orEmpty())
    }

    /**
     * The photo screen receives only the non-null urls from the adapter's items, or an empty list
     * when there is no adapter.
     */
    private fun navigateToPhoto(position: Int) {
        PhotoScreen.navigateFrom(
            fragment = this,
            pos = position,
            list = mPhotoAdapter?.itemList?.mapNotNull { it.url } ?: emptyList()
        )
    }

}
