/*
 * Shows a searchable, sorted list of values for the filter held in the nav-graph-scoped
 * FilterScreenerViewModel, and lets the user pick among them. onViewCreated first runs initView,
 * which sets the title and hint from filterModelToSelect, builds the adapter and wires the
 * listeners. It then runs onLoadInitial, which turns the filter's raw values into list items and
 * marks those already in selectItems. Search text goes to the adapter's search, and item clicks go
 * back to the view model.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CountryRegionAdapter
import com.fenlaza.pmobile3.constant.TypeCountryRegionAdapter
import com.fenlaza.pmobile3.databinding.FragmentFilterScreenerSelectBinding
import com.fenlaza.pmobile3.extensions.firstLetterUpperCase
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel

class FilterScreenerSelectScreen : BaseFragment() {

    private var mBinding: FragmentFilterScreenerSelectBinding? = null
    /**
     * Scoped to nav_graph_screener, so filterModelToSelect must already be set by an earlier
     * screen in that graph before this one builds its title and list.
     */
    private val mViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private var filterAdapter: CountryRegionAdapter? = null

    companion object {
        const val ARG_LIST_FILTER = "ARG_LIST_FILTER"
        const val ARG_FROM = "ARG_FROM"
        const val FROM_NO_WHERE = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFilterScreenerSelectBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onLoadInitial()
    }

    private fun initView() {
        mBinding?.apply {
            tvToolbarTitle.text = getString(
                R.string.selectFilterLabel,
                mViewModel.filterModelToSelect?.filterName
            )
            edtSearch.hint = getString(
                R.string.searchFilterLabel,
                mViewModel.filterModelToSelect?.filterName?.lowerCase()
            )

            // The end icon shows search while the box is empty and a clear cross otherwise;
            // search() keeps it in step as the keyword changes.
            mBinding?.ivDrawableEnd?.setImageResource(
                if (mBinding?.edtSearch?.text.isNullOrEmpty())
                    R.drawable.ic_search_header else R.drawable.ic_cross_header_screener
            )
        }
        initRcvFilter()
        initListener()
    }

    private fun initRcvFilter() {
        filterAdapter = CountryRegionAdapter(TypeCountryRegionAdapter.FILTER_SCREENER_SELECT)
        // The adapter reports whether a search matched nothing, and the list is then swapped for
        // the no-data layout.
        filterAdapter?.isSearchListEmpty = { isEmpty ->
            mBinding?.rcvCountry?.isGone = isEmpty
            mBinding?.layoutNoData?.isVisible = isEmpty
        }
        mBinding?.rcvCountry?.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(6)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()
            // The adapter's scroll listener may be null, in which case none is added.
            filterAdapter?.scrollListener?.let { addOnScrollListener(it) }
            adapter = filterAdapter
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
                // The stored screener name is reset after the back press is dispatched.
                PrefData.nameScreener = ""
            }

            edtSearch.onSearchWithBlank {
                search(it.trim().toString())
            }

            ivDrawableEnd.setOnClickListener {
                mBinding?.edtSearch?.text?.clear()
            }
        }
    }

    private fun search(keyword: String) {

        mBinding?.ivDrawableEnd?.setImageResource(
            if (keyword.isEmpty()) R.drawable.ic_search_header else R.drawable.ic_cross_header_screener
        )

        // Stops any running fling before the adapter replaces its rows with the filtered ones.
        mBinding?.rcvCountry?.stopScroll()
        filterAdapter?.search(keyword)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onLoadInitial() {
        val list = arrayListOf<FlowLayoutItemModel>()
        // Only the first filterValueInfo entry is read; its filterValueMobiles are Gson-parsed
        // maps, and each map's "filterValueMobile" string becomes one item's name.
        val filterData = mViewModel.filterModelToSelect
        (filterData?.filterValueInfo?.getOrNull(0)?.filterValueMobiles as List<LinkedTreeMap<String, String>>?)?.forEach { item ->
            val mappedItem = FlowLayoutItemModel(
                name = item["filterValueMobile"] as String,
                isSelected = filterData?.selectItems?.firstOrNull {
                    // A row starts selected when any existing selection has the same name, e.g. if
                    // selectItems holds "Energy", the "Energy" row is pre-checked.
                    it.name == item["filterValueMobile"] as String
                } != null
            ).apply {
                section = (item["filterValueMobile"] as String).firstLetterUpperCase()
            }
            list.add(mappedItem)
        }
        // Case-sensitive String order, so "apple" sorts after "Zinc".
        list.sortBy { it.name }
        filterAdapter?.setData(list)
        filterAdapter?.onItemClick = { item ->
            when (item) {
                is FlowLayoutItemModel -> {
                    if (filterData != null) {
                        // Clicks are ignored when no filter was chosen; otherwise the item and its
                        // filter go to selectDataItemFilter.
                        mViewModel.selectDataItemFilter(filterData, item)
                    }
                }
            }
        }
    }
}
