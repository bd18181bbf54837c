/*
 * Shows the screener's filter groups in a RecyclerView, picking basic or advanced groups from the
 * filter type passed in the arguments. Lists come from filterNameScreenerList on the
 * nav-graph-scoped FilterScreenerViewModel. Groups are marked expanded, either by
 * PrefData.nameScreener or by the view model's one-shot filterGroupId, and then handed to
 * FilterScreenerAdapter. Adapter callbacks send groups with more than 12 values to the selection
 * screen, open tooltip dialogs and drop unchecked filters. Fragment results from other screens
 * make the adapter redraw its current row, and scrollToFilter lets a host jump to a group by name.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.FilterScreenerAdapter
import com.fenlaza.pmobile3.adapter.screener.TooltipAdapter
import com.fenlaza.pmobile3.constant.FilterScreenerType
import com.fenlaza.pmobile3.databinding.DialogTooltipFilterScreenerBinding
import com.fenlaza.pmobile3.databinding.DialogTooltipListFilterScreenerBinding
import com.fenlaza.pmobile3.databinding.FragmentFilterInstrumentBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_CHECK_WHEN_LIST_EMPTY
import com.fenlaza.pmobile3.local.KEY_RESET_RATIO_SCREENER_ADVANCED
import com.fenlaza.pmobile3.local.KEY_RESET_RATIO_SCREENER_BASIC
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.screener.FilterCategoryScreenerDataModel
import com.fenlaza.pmobile3.model.screener.FilterValueCategoryModel
import com.fenlaza.pmobile3.model.screener.ToolTip
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import java.lang.reflect.Type

class FilterAllInstrumentScreen : BaseFragment() {
    var mBinding: FragmentFilterInstrumentBinding? = null
    /**
     * Read lazily from the arguments set by newInstance. If it is null, neither listener in
     * initListener is registered and handleFilterScreenerList falls back to the basic groups.
     */
    private val filterType by lazy {
        arguments?.getSerializable(ARGS_FILTER_TYPE)
    }
    private val adapter = FilterScreenerAdapter().apply {
        // Stores the tapped group in the shared view model. If the first value info holds a list
        // of more than 12 values, the row is collapsed and the selection screen opens. For
        // example, 13 values navigate and 12 stay inline.
        onClickExpandCallBack = {
            shareViewModel.filterModelToSelect = it
            if (it.filterValueInfo.first().filterValueMobiles is List<*>
                && (it.filterValueInfo.first().filterValueMobiles as List<*>).size > 12
            ) {
                it.isExpanded = false
                findNavController().navigateWithAnim(R.id.filterScreenerSelection)
            }
        }
        onClickInfoCallback = { _, s ->
            showDialogToolTip(s)
        }

        // Only unchecked children are removed from the view model here; checking a child adds
        // nothing from this callback.
        onClickFilterItem = { _, childFilter ->
            if (!childFilter.isSelected) {
                shareViewModel.removeFilters(childFilter)
            }
        }

        onChangeRatio = {
        }

        // The true payload asks the adapter for a partial rebind of the row at mCurrentPos instead
        // of a full redraw.
        onDoneOptionClick = {
            hideKeyBoard()
            notifyItemChanged(mCurrentPos, true)
        }
    }
    private var listFilter: ArrayList<FilterValueCategoryModel> = arrayListOf()
    /**
     * Both delegates use the same class and the same nav graph, so shareViewModel and viewModel
     * resolve to one shared instance.
     */
    private val shareViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val viewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)

    private fun showDialogToolTip(
        content: String?,
    ) {
        val context = context ?: return
        if (content != null) {
            val dialog = Dialog(context)
            // Content containing "{" is treated as a JSON array of ToolTip and shown in the list
            // layout. Any other content is shown as plain text.
            val binding = if (content.contains("{")) {
                DialogTooltipListFilterScreenerBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding?.root,
                    false
                )
            } else {
                DialogTooltipFilterScreenerBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding?.root,
                    false
                )
            }

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (binding is DialogTooltipFilterScreenerBinding) {
                binding.tooltipText.text = content
                binding.imvClose.setOnClickListener {
                    dialog.dismiss()
                }
            } else if (binding is DialogTooltipListFilterScreenerBinding) {

                val listType: Type = object : TypeToken<ArrayList<ToolTip>>() {}.type
                binding.apply {
                    listTooltip.layoutManager = LinearLayoutManager(context)
                    val adapter = TooltipAdapter()
                    listTooltip.adapter = adapter
                    // Gson throws on content that is not a valid JSON array of ToolTip, so the
                    // list branch relies on well-formed tooltip data.
                    val listValue: ArrayList<ToolTip> = Gson().fromJson(content, listType)
                    adapter.setData(listValue)

                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    imvClose.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            // requestWindowFeature must come before setContentView, which is why the title is
            // dropped here and not after the view is set.
            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                setCancelable(true)
            }.show()
        }
    }

    /**
     * Copies the incoming items into a new list, so the adapter holds its own list while sharing
     * the same group objects. When the view model has a pending filterGroupId, the groups with
     * that id are expanded before display.
     */
    fun setData(listData: ArrayList<FilterValueCategoryModel>) {
        listFilter = ArrayList<FilterValueCategoryModel>().apply {
            addAll(listData)
        }.apply {
            viewModel.filterGroupId?.let { id ->
                map {
                    if (it.filterGroupId == id) {
                        it.isExpanded = true
                    }
                }
            }
        }

        // Clearing the id makes the requested expansion apply only once, not on every later list
        // emission.
        viewModel.filterGroupId = null

        adapter.setListData(listFilter)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentFilterInstrumentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initListener()
    }

    private fun initListener() {
        // Both listeners are keyed by the filter type and tied to viewLifecycleOwner, so each is
        // removed when this fragment's view is destroyed.
        if (filterType  == FilterScreenerType.BASIC){
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_RESET_RATIO_SCREENER_BASIC,
                viewLifecycleOwner
            ) { requestKey, bundle ->
                adapter.notifyItemChanged(adapter.mCurrentPos, true)
            }
        }
        if (filterType == FilterScreenerType.ADVANCED) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_RESET_RATIO_SCREENER_ADVANCED,
                viewLifecycleOwner
            ) { _, _ ->
                val sizeList = adapter.itemCount
                val lastPosition = adapter.mCurrentPos
                // Skips a stale position. With 5 items, a mCurrentPos of -1 or 5 does nothing.
                if (lastPosition in 0 until sizeList) {
                    adapter.notifyItemChanged(adapter.mCurrentPos, true)
                }
            }
        }
    }


    fun initObserve() {
        viewModel.filterNameScreenerList.observe(viewLifecycleOwner) { item ->
            handleFilterScreenerList(item)
        }
    }

    private fun handleFilterScreenerList(filterCateScreener: FilterCategoryScreenerDataModel?) {
        filterCateScreener?.let {

            // Expansion by name runs before setData, so the flags set on these same objects reach
            // the adapter.
            handleExpandedForFilterGroup(it)

            // toMutableList yields an ArrayList, so the cast holds. A null group list gives an
            // empty list.
            setData(
                (if (filterType == FilterScreenerType.ADVANCED) {
                    it.advancedFilterGroups?.toMutableList()
                } else {
                    it.basicFilterGroups?.toMutableList()
                }) as? ArrayList<FilterValueCategoryModel> ?: arrayListOf()
            )


            // The empty-list result is sent only when both group lists are non-null and empty; a
            // null list sends nothing.
            if (it.advancedFilterGroups?.isEmpty() == true) {
                if (it.basicFilterGroups?.isEmpty() == true) {
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_CHECK_WHEN_LIST_EMPTY,
                        bundleOf(KEY_CHECK_WHEN_LIST_EMPTY to false))
                }
            }


            // Stops before building preview data when a filter can be generated or a user setting
            // exists, and the generated filter either has no product codes or has filter groups.
            if ((viewModel.genFilterToSend() != null || viewModel.userScreenerSetting.value != null) && (viewModel.genFilterToSend().productCodes.isNullOrEmpty() || viewModel.genFilterToSend().filterGroups != null))
                return

            it.convertFilterValueToPreviewData()?.apply {
                productCodes = viewModel.getListProductSelected() as ArrayList<String>
            }
        }
    }

    private fun handleExpandedForFilterGroup(it: FilterCategoryScreenerDataModel) {
        it.advancedFilterGroups?.map {
            if (it.filterName == PrefData.nameScreener) {
                it.isExpanded = true
            }
        }
        it.basicFilterGroups?.map {
            if (it.filterName == PrefData.nameScreener) {
                it.isExpanded = true
            }
        }
    }

    private fun initView() {
        mBinding?.rcv?.adapter = adapter
        mBinding?.rcv?.layoutManager = LinearLayoutManager(context)
    }

    fun scrollToFilter(key: String) {
        val positionScroll = getPositionOfItem(key)
        if (positionScroll in 0..adapter.itemCount) {
            // too many values to show inline: open the selection screen instead
            val firstValues = adapter.listData[positionScroll].filterValueInfo.firstOrNull()?.filterValueMobiles
            // Uses the same over-12 rule as the expand callback. firstOrNull sends a group with no
            // value info down the scroll path.
            if (firstValues is List<*> && firstValues.size > 12) {
                // navigate
                shareViewModel.filterModelToSelect = adapter.listData[positionScroll]
                findNavController().navigateWithAnim(R.id.filterScreenerSelection)
                return
            }

            // scroll
            mBinding?.rcv?.scrollToPosition(positionScroll)
            // The expanded flag only shows after the row rebinds, hence the notify that follows.
            adapter.listData[positionScroll].isExpanded = true
            adapter.notifyItemChanged(positionScroll)
        }

    }

    /**
     * Linear search that returns the index of the first group whose filterName matches, or -1 when
     * none does.
     */
    fun getPositionOfItem(title: String): Int {
        adapter.listData.forEachIndexed { index, s ->
            if (s.filterName == title) {
                return index
            }
        }
        return -1
    }

    companion object {

        const val ARGS_FILTER_TYPE = "ARGS_FILTER_TYPE"
        /**
         * The enum is stored as a Serializable in the bundle and read back through getSerializable
         * by filterType.
         */
        fun newInstance(filterType: FilterScreenerType) = FilterAllInstrumentScreen().apply {
            arguments = bundleOf(ARGS_FILTER_TYPE to filterType)
        }
    }

}
