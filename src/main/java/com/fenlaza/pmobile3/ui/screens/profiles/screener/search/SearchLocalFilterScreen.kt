/*
 * Filters a string list passed in the arguments as the user types, and on a tapped result asks the
 * filter view model, which is shared across the nav_graph_screener graph, to expand that item
 * before popping back. The callback given to onSearchWithBlank matches the list and updates the
 * no-result text, the list, the delete icon and the adapter. The keyboard is shown on resume and
 * hidden on stop.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.SearchFilterAdapter
import com.fenlaza.pmobile3.databinding.FragmentSearchLocalScreenerBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel

class SearchLocalFilterScreen : BaseFragment() {
    private var mBinding: FragmentSearchLocalScreenerBinding? = null
    var onItemSearchCallback: ((String) -> Unit)? = null

    /**
     * This is read once, on first use; it is null when there are no arguments or no list under
     * ARGS_LIST_SEARCH, and then no search ever matches.
     */
    private val listFilter: ArrayList<String>? by lazy { arguments?.getStringArrayList(ARGS_LIST_SEARCH) }
    private var adapter = SearchFilterAdapter()

    private val viewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchLocalScreenerBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initEvent()
        initListener()
    }

    private fun initListener() {
        mBinding?.btnBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        mBinding?.apply {
            ivmDelete.setOnClickListener {
                // The field is cleared only while the delete icon is shown, so a tap on a hidden
                // icon does nothing.
                if (ivmDelete.visibility == View.VISIBLE) {
                    edtSearchFilteredScreenerSearch.setText("")
                }
            }
        }
    }

    private fun initEvent() {
        mBinding?.edtSearchFilteredScreenerSearch?.onSearchWithBlank { keyWord ->
            val keySearch = ArrayList<String>()
            // Matching ignores case and surrounding spaces: for the input " ab ", the entries
            // "Abc" and "cAB" both match, while blank input matches nothing.
            val keyword = keyWord.trim().toString()
            listFilter?.forEach {
                if (it.contains(keyword, true) && keyword.isNotBlank()) {
                    keySearch.add(it)
                }
            }
            if (keyWord.isEmpty()) {
                keySearch.clear()
            }
            // With no matches, the no-result text is shown, even when the field is empty.
            mBinding?.tvSearchFilteredScreenerNoResult?.visibility =
                if (keySearch.isEmpty()) View.VISIBLE else View.GONE
            mBinding?.rvListLocalScreener?.visibility =
                if (keySearch.isNotEmpty()) View.VISIBLE else View.GONE
            // This holds whenever the trimmed input is not empty, so input made only of spaces
            // hides the icon.
            mBinding?.ivmDelete?.visibility =
                if (keyword != "" && (keyword.isBlank() || keyword.isNotBlank())) View.VISIBLE else View.GONE
            // With no matches, the adapter keeps its old rows and the list is only hidden.
            if (keySearch.isNotEmpty()) {
                adapter.setData(keySearch)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.apply {
            edtSearchFilteredScreenerSearch.requestFocus()
            if (edtSearchFilteredScreenerSearch.hasFocus()) {
                // The keyboard is shown 50 ms later through the main looper, not at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    { activity?.showKeyboard(edtSearchFilteredScreenerSearch) },
                    50
                )
            }
        }

    }

    override fun onStop() {
        super.onStop()
        mBinding?.edtSearchFilteredScreenerSearch?.let { activity?.hideKeyboard(it) }
    }

    fun initRecyclerView() {
        mBinding?.apply {
            rvListLocalScreener.layoutManager = LinearLayoutManager(context)
            // This replaces the adapter made with the field, so the click callback is set on the
            // one the list actually uses.
            adapter = SearchFilterAdapter()
            rvListLocalScreener.adapter = adapter
            adapter.onClickFilterSearched = { filterSearch ->
                viewModel.apply {
                    expandItemFilter(filterSearch)
                }
                backToFilterScreen()
            }
        }
    }

    private fun backToFilterScreen() {
        findNavController().popBackStack()
    }

    companion object {
        const val ARGS_LIST_SEARCH = "ARGS_LIST_SEARCH"
    }
}
