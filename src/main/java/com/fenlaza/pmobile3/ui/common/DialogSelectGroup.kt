/*
 * A bottom sheet that lists the user's own groups page by page, can filter them by search text,
 * and hands the tapped group to a caller-supplied callback before it closes. onCreateDialog
 * inflates the binding and builds the adapter, whose load-more hook asks the view model for the
 * next page. It then wires the search box and buttons, requests page 1 and observes the view
 * model's group LiveData. Each result, through handleResultLoadMore, either resets the adapter or
 * appends items and switches between the list and the empty view. The search key is kept in
 * mKeySearch, so later pages use the same filter.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.GroupSearchAdapter
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.databinding.FragmentDialogShowSelectGroupBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel

class DialogSelectGroup : BaseBottomSheetDialog() {
    //region ===Variable===
    private var mSelectGroupAdapter: GroupSearchAdapter? = null
    /**
     * Set through setSelectGroupClicked and invoked with the tapped group just before dismiss. It
     * is cleared in onDestroy.
     */
    var mCallback: ((ResponseGroup) -> Unit)? = null
    /**
     * True while the search box has text. It picks the trailing icon and decides whether tapping
     * that icon clears the text.
     */
    private var mIsSearching = false
    private var mIsHasLoadMore = false
    private val mListGroupViewModel: GroupListViewModel by viewModels()
    /**
     * The default keySearch for onLoadGroup, so load-more requests stay filtered by whatever was
     * last typed.
     */
    private var mKeySearch = ""
    //endregion

    //region ===BaseBottomSheetDialog implement methods===
    fun setSelectGroupClicked(callBack: ((ResponseGroup) -> Unit)?) {
        mCallback = callBack
    }

    private var mBinding: FragmentDialogShowSelectGroupBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        mBinding = FragmentDialogShowSelectGroupBinding.inflate(layoutInflater)
        dialog.setContentView(mBinding!!.root)
        context?.let {
            // The extension receives 61 as the percentage of screen height.
            dialog.setHeightBottomSheetDialog(it, PERCENT_HEIGHT_SCREEN)
        }
        mIsHasLoadMore = false
        initRecyclerviewGroup()
        searchGroupShare()
        initListener()
        // Requested before initObserve runs. LiveData still delivers its latest value once the
        // observer becomes active, so this result is not lost.
        onLoadGroup(page = 1)
        initObserve()
        return dialog
    }

    /**
     * Process event load group
     */
    private fun onLoadGroup(page: Int = 1, keySearch: String = mKeySearch) {
        // The first argument fixes the tab to the user's own groups, and the page size is 50.
        mListGroupViewModel.getSuggestedGroupList(TypeTabGroupListCommunity.YOUR_GROUP.value, page, keySearch, 50)
    }

    private fun initObserve() {
        // The observer is bound to this dialog's own lifecycle, so it is removed when the dialog
        // is destroyed.
        this.let {
            mListGroupViewModel.groupLiveData.observe(it) { result ->
                result.handleResultLoadMore(
                    onResetData = { mSelectGroupAdapter?.resetItems() },
                    onAddMoreData = { data ->
                        mSelectGroupAdapter?.addMoreItems(data?.response.orEmpty())
                        mIsHasLoadMore = false
                        initView(mSelectGroupAdapter?.getItems().isNullOrEmpty())
                    }
                )
            }
        }
    }

    /**
     * show view empty or show list search
     */
    fun initView(isEmpty: Boolean) {
        mBinding?.let { binding ->
            binding.llEmpty.isVisible = isEmpty
            binding.clGroupSearch.isVisible = !isEmpty
            binding.rvGroup.isGone = isEmpty
        }
    }

    /**
     * Process event recyclerview
     */
    private fun initRecyclerviewGroup() {
        mBinding?.let {
            val rvGroup = it.rvGroup
            val layout = LinearLayoutManager(rvGroup.context, RecyclerView.VERTICAL, false)
            rvGroup.layoutManager = layout
            mSelectGroupAdapter = GroupSearchAdapter(layout).apply {
                // Requests the page after the one the adapter reports, keeping the current search
                // key.
                onLoadMore = { page ->
                    onLoadGroup(page + 1, mKeySearch)
                }
            }
            rvGroup.addOnScrollListener(mSelectGroupAdapter!!.scrollListener)
            // The RecyclerView gets whatever attachLoading returns, not necessarily
            // mSelectGroupAdapter itself.
            rvGroup.adapter = mSelectGroupAdapter!!.attachLoading()
        }
    }

    /**
     * Process search event
     */
    private fun searchGroupShare() {
        mBinding?.let { binding ->
            binding.edtSearch.addTextChangedListener {
                // The key is stored before loading, so each keystroke restarts from page 1 and
                // later load-more calls reuse the new text.
                mKeySearch = it.toString()
                onLoadGroup(page = 1, keySearch = it.toString())
                mIsSearching = !it.isNullOrEmpty()
                context?.let { context ->
                    binding.ivSearchOrDelete.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (mIsSearching) R.drawable.ic_cancel else R.drawable.ic_search_country
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.rvGroup?.adapter = null
        mSelectGroupAdapter = null
        mCallback = null
    }
    //endregion

    //region ===Handler event===
    private fun initListener() {
        // Depends on initRecyclerviewGroup having run first; otherwise the adapter is null and the
        // tap callback is silently never set.
        mSelectGroupAdapter?.setCallback { _, data, _ ->
            mCallback?.invoke(data)
            dismiss()
        }
        mBinding?.let {
            it.tvBrowseGroup.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toScreenYourGroups)
            }
        }
        mBinding?.ivSearchOrDelete?.setOnClickListener {
            if (mIsSearching) {
                // Clearing the text fires the text-changed listener, which reloads page 1 with an
                // empty key and swaps the icon back to search.
                mBinding?.edtSearch?.text?.clear()
            }
        }
    }
    //endregion

    companion object {
        const val PERCENT_HEIGHT_SCREEN = 61
    }
}
