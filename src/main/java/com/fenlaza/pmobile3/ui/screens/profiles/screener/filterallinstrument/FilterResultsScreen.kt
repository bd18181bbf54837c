/*
 * Lists the chosen filters as groups of tags and lets the user delete tags, expand a group or run
 * a search. Deletions are only hidden in the adapter and queued in the shared view model's
 * listDataRemove. Save applies them through removeFilters, returns to the previous screen and
 * reports whether anything was removed. Back and destruction discard the queue without applying
 * it. Edit and expand both go back to the filter tab and flag where they came from.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.local.EDIT_FILTER_SCREENER_LISTENER_KEY
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.FilterResultsAdapter
import com.fenlaza.pmobile3.databinding.FragmentFilterResultsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.screener.FilterGroupResultModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel

class FilterResultsScreen : BaseFragment() {
    private var _binding: FragmentFilterResultsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Kept on the fragment, not the view, so it outlives view recreation together with the tags it
     * has already hidden.
     */
    private var mAdapter: FilterResultsAdapter? = null

    internal val mFilterScreenerViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterResultsBinding.inflate(inflater, container, false)
        // A new adapter starts with no pending removals. When the adapter is reused, the tags it
        // hides stay queued until save.
        if (mAdapter == null) {
            mFilterScreenerViewModel.listDataRemove.clear()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        binding.apply {
            btSave.setOnClickListener(this@FilterResultsScreen)
            btEdit.setOnClickListener(this@FilterResultsScreen)
            btBack.setOnClickListener(this@FilterResultsScreen)
            btSearch.setOnClickListener(this@FilterResultsScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.btBack -> onClickBack()
            binding.btEdit -> onClickEdit()
            binding.btSave -> onClickSave()
            binding.btSearch -> onClickSearch()
            else -> Unit
        }
    }

    private fun onClickSave() {
        mFilterScreenerViewModel.listDataRemove.forEach {
            mFilterScreenerViewModel.removeFilters(it)
        }
        // This has to be read before the clear below, or it would always be false.
        val hasItemRemoved = mFilterScreenerViewModel.listDataRemove.isNotEmpty()
        mFilterScreenerViewModel.listDataRemove.clear()
        findNavController().popBackStack()
        // The result is sent after popping, under EDIT_FILTER_SCREENER_LISTENER_KEY, with
        // KEY_HAS_ITEM_REMOVED telling the listener whether the filters changed.
        settingFragmentResult(
            EDIT_FILTER_SCREENER_LISTENER_KEY,
            bundleOf(KEY_HAS_ITEM_REMOVED to hasItemRemoved)
        )
    }

    private fun onClickEdit() {
        backToFilterScreen()
    }

    private fun initView() {
        val listData = arrayListOf<FilterGroupResultModel>()
        mFilterScreenerViewModel.genFilterToDisplay()?.filterGroups?.forEach { filterGroup ->
            val listFlowItemModel =
                filterGroup.getFlowLayoutItemModel(filterGroup.filterGroupId)
            // Groups without any tags are left out, so every row in the list has at least one tag.
            if (!listFlowItemModel.isNullOrEmpty()) {
                listData.add(
                    FilterGroupResultModel(
                        filterGroup.filterName,
                        listFlowItemModel,
                        filterGroup.filterGroupId
                    )
                )
            }
        }
        binding.rvFilterResult.apply {
            layoutManager = LinearLayoutManager(context)
            // An adapter kept from an earlier view keeps its first list and callbacks; only a new
            // adapter is built from this listData.
            if (mAdapter == null) {
                mAdapter = FilterResultsAdapter(listData)
                mAdapter?.onClickDeleteCallBack = { tag, parentIndex ->
                    val tagIndex =
                        listData[parentIndex].listTag.indexOf(tag)
                    if (tagIndex in 0 until listData[parentIndex].listTag.size) {
                        listData[parentIndex].listTag.removeAt(tagIndex)
                    }
                    if (listData[parentIndex].listTag.isEmpty()) {
                        listData.removeAt(parentIndex)
                        mAdapter?.notifyItemRemoved(parentIndex)
                        // Example: with groups [A, B], removing B's last tag at index 1 removes
                        // that row, then refreshes from index 1 so any later rows get their new
                        // positions.
                        mAdapter?.notifyItemRangeChanged(parentIndex, mAdapter?.itemCount ?: 0)
                    }
                    mFilterScreenerViewModel.listDataRemove.add(tag)
                }
                mAdapter?.onClickExpandCallBack = { filterGroupPosition ->
                    val filterGroupId = listData[filterGroupPosition].filterGroupId
                    backToFilterScreen()
                    filterGroupId?.let {
                        mFilterScreenerViewModel.expandItemFilter(it)
                    }
                }
            }
            adapter = mAdapter
        }
    }

    private fun backToFilterScreen() {
        // IS_FROM_FILTER_RESULT_SCREEN tells the filter tab it was opened from this screen.
        findNavController().navigateWithAnim(
            R.id.filterScreenerTab, bundleOf(
                IS_FROM_FILTER_RESULT_SCREEN to true
            ), R.id.filterScreenerTab
        )
    }

    private fun onClickBack() {
        // Pops without applying queued removals; onDestroy drops them.
        findNavController().popBackStack()
    }

    private fun onClickSearch() {
        // Counts selected instruments; it is null when the instrument list has no value.
        val counter = mFilterScreenerViewModel.instruments.value?.filter { it.isSelected }?.size
        findNavController().navigateWithAnim(
            R.id.toSearchScreenerFragment,
            bundleOf(
                "ARG_PRODUCT" to counter,
                "ARG_JSON_SCREENER" to Gson().toJson(mFilterScreenerViewModel.genFilterToSend())
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // this is to avoid memory leaks problem!
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the queue here drops removals that were never saved, so they cannot carry over
        // to a later visit.
        mFilterScreenerViewModel.listDataRemove.clear()
    }

    companion object {
        const val IS_FROM_FILTER_RESULT_SCREEN = "IS_FROM_FILTER_RESULT_SCREEN"
        const val KEY_HAS_ITEM_REMOVED = "KEY_HAS_ITEM_REMOVED"
    }
}
