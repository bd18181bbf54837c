/*
 * Runs a paged keyword search through SearchScreenerViewModel for the screener id and type in the
 * arguments, showing the results in SearchPoemsScreenerAdapter. A keyword from the search box, or
 * one left in ScreenerShareViewModel.keySearchPoems, goes to searchScreener, which records the
 * page in mCurrentPage. The searchByCriteriaDataModel observer then replaces the rows for page 1
 * and appends them for later pages, and the adapter's load-more asks for the next page with the
 * stored keyword. View result hands the combined rows back as a fragment result on the activity's
 * fragment manager and pops this screen. The nav-graph scoped ScreenerShareViewModel carries the
 * search mode and the pending keyword.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.search

// Search inside a house (POEMS) screener: the counterpart of SearchMyScreenerScreen for the first
// screener tab, opened from DetailFilterScreenerScreen.

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.SearchPoemsScreenerAdapter
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentSearchFilteredScreenerBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.local.KEY_VIEW_FILTER_POEMS_SCREENER
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.SearchScreenerViewModel
import kotlinx.coroutines.launch

class SearchPoemsScreenerScreen : BaseCacheFragment<FragmentSearchFilteredScreenerBinding>() {
    val viewModel: SearchScreenerViewModel by viewModels()
    private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    /**
     * Starts true, so the keyboard opens on first show. onPause then records whether the search
     * box had focus, so onResume reopens the keyboard only if the user was typing when they left.
     */
    private var isUserTyping = true
    private var mKeySearch = ""
    private var mCurrentPage = 1
    /**
     * With arguments but no id, getInt gives 0. Without arguments it is null, and the request also
     * uses 0.
     */
    private val mScreenerID by lazy {
        arguments?.getInt(ARG_SCREEN_ID)
    }
    private val mScreenerType by lazy {
        arguments?.getString(ARG_SCREEN_TYPE)
    }

    private val screenerInfoResModel by lazy {
        arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS")
    }

    /**
     * A reload repeats the stored keyword from page 1, or shows the empty state when there is
     * none.
     */
    override fun loadData() {
        super.loadData()
        searchScreener()
    }

    private fun searchScreener() {
        if (mKeySearch.isEmpty()) {
            mAdapterSearch?.clearItems()
            setLayoutNoData(true)
            mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = true
        } else {
            searchScreener(mKeySearch)
        }
    }

    /**
     * Does nothing while the fragment is detached. A non-empty keyword starts the request for the
     * given page, and an empty one clears the results. The keyword is stored afterwards in both
     * cases, and load-more and reloads reuse it.
     */
    private fun searchScreener(keyWord: String, page: Int? = 1) {
        if (!isAdded) {
            return
        }
        if (keyWord.isNotNullOrEmpty()) {
            mCurrentPage = page ?: 1
            viewModel.searchScreener(
                keyWord,
                page,
                mScreenerID ?: 0,
                mScreenerType ?: "",
                { isLoading ->
                    lifecycleScope.launch {
                        // The progress dialog shows only while page 1 loads. Every other call,
                        // including the loading of later pages, dismisses it.
                        if (isLoading && page == 1) {
                            showProgress()
                        } else {
                            dismissProgress()
                        }
                    }
                },
                { }
            )
        } else {
            clearDataSearchArticles()
        }
        mKeySearch = keyWord
    }

    private fun clearDataSearchArticles() {
        mAdapterSearch?.resetAndAddMoreItems(emptyList())
        mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = false
        mBinding?.rvSearchFilteredScreenerResults?.isVisible = false
        mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = true
        setLayoutNoData(true)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSearchFilteredScreenerBinding? {
        return FragmentSearchFilteredScreenerBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        shareViewModel.currentModeTabPoems = ScreenerMode.MODE_SEARCH
        // A keyword left in the shared view model is taken once and then cleared, so a later
        // return does not apply it again.
        if (shareViewModel.keySearchPoems.isNotNullOrEmpty()) {
            mKeySearch = shareViewModel.keySearchPoems
            shareViewModel.keySearchPoems = ""
        }
        initView()
        onObserve()

        initListener()
    }

    private fun onObserve() {
        // An error hides the view-result button. On data, page 1 replaces the rows and later pages
        // append to them. Emptiness is judged on all the rows the adapter now holds, so an empty
        // page 3 after 40 rows keeps the list and the button showing.
        viewModel.searchByCriteriaDataModel.observe(viewLifecycleOwner) { resource ->
            resource.handleResultLoadMore(
                onHandleError = {
                    setLayoutNoData(true)
                    false
                },
                onAddMoreData = { data ->
                    val items = data?.filteredItems.orEmpty()
                    if (mCurrentPage == 1) mAdapterSearch?.resetAndAddMoreItems(items) else mAdapterSearch?.addMoreItems(items)
                    val isEmpty = (mAdapterSearch?.itemList ?: items).isEmpty()
                    mBinding?.rvSearchFilteredScreenerResults?.isVisible = !isEmpty
                    mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = isEmpty
                    setLayoutNoData(isEmpty)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.apply {
            if (isUserTyping) {
                edtSearchFilteredScreenerSearch.requestFocus()
                if (edtSearchFilteredScreenerSearch.hasFocus()) {
                    // The keyboard request is posted 50 ms later on the main looper, and only if
                    // the focus request succeeded.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.showKeyboard(edtSearchFilteredScreenerSearch)
                    }, 50L)
                }
            }
        }

        // Sets search mode on the shared LiveData each time this screen resumes.
        shareViewModel.screenerMod.value = ScreenerMode.MODE_SEARCH
    }

    private fun initListener() {
        mBinding?.apply {
            tvSearchFilteredScreenerViewResult.setOnClickListener(this@SearchPoemsScreenerScreen)

            ivmDelete.setOnClickListener {
                if (ivmDelete.isVisible) {
                    edtSearchFilteredScreenerSearch.setText("")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val it = v ?: return
        when (it) {
            mBinding?.tvSearchFilteredScreenerViewResult -> {
                // Before sending, the last response's filteredItems is replaced with every row
                // loaded across all pages, so the result holds the full list, not just the last
                // page. When there was no response, the bundle carries null.
                viewModel.searchByCriteriaDataModel.value?.data()?.let {
                    it.filteredItems = mAdapterSearch?.itemList ?: arrayListOf()
                }
                activity?.run {
                    supportFragmentManager.setFragmentResult(KEY_VIEW_FILTER_POEMS_SCREENER, bundleOf(KEY_VIEW_FILTER_POEMS_SCREENER to viewModel.searchByCriteriaDataModel.value?.data()))
                }

                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Empties the search box and sets isUserTyping back to true, so the keyboard opens on the next
     * show.
     */
    private fun clearCache() {
        mBinding?.edtSearchFilteredScreenerSearch?.setText("")
        isUserTyping = true
    }

    private fun goToCounterDetail(filteredItem: FilteredItemModel) {
        // Only items with a product icon open a detail, and getNavCounterDetail picks the
        // destination from that icon. The bundle carries both screeners' models, the search-mode
        // flags of both tabs, and mKeySearch under ARG_KEY_SEARCH_POEMS.
        filteredItem.productIcon?.run {
            val nav = getNavCounterDetail(this)
            findNavController().navigateWithAnim(
                nav,
                bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to filteredItem.counterID,
                    "COUNTER_DETAIL_PRODUCT" to filteredItem.product,
                    "COUNTER_DETAIL_MARKET" to filteredItem.market,
                    "BUNDLE_PRODUCT_ICON_ETF" to filteredItem.productIcon,
                    "AGR_NAVIGATE_FROM_DETAIL_SCREENER" to ScreenerTab.POEMS_SCREENER,
                    "ARGS_SCREENER_MODEL_POEMS" to screenerInfoResModel,
                    "ARGS_SCREENER_MODEL_MINE" to shareViewModel.currentScreenerInfoResModelMine,
                    "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS" to true,
                    "ARGS_IS_NAVIGATE_TO_SEARCH_MINE" to (shareViewModel.currentModeTabMine == ScreenerMode.MODE_SEARCH),
                    ARG_KEY_SEARCH_POEMS to mKeySearch,
                )
            )
        }
    }

    private var mAdapterSearch: SearchPoemsScreenerAdapter? = null

    private fun initView() {
        mBinding?.apply {
            ivmDelete.isVisible = ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(mKeySearch)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Load-more reports the last page loaded, so page 1 asks for page 2, always with the
            // stored mKeySearch.
            mAdapterSearch = SearchPoemsScreenerAdapter(layoutManager).also { adapter ->
                adapter.onLoadMore = { page ->
                    searchScreener(mKeySearch, page + 1)
                }
                adapter.onItemClick = { data, _ ->
                    goToCounterDetail(data)
                }
            }

            rvSearchFilteredScreenerResults.layoutManager = layoutManager
            mAdapterSearch?.let { rvSearchFilteredScreenerResults.addOnScrollListener(it.scrollListener) }
            // The recycler gets the adapter that attachLoading returns, and the adapter's
            // scrollListener, added above, triggers load-more.
            rvSearchFilteredScreenerResults.adapter = mAdapterSearch?.attachLoading()
            // The box is filled before onSearchWithBlank is attached, so this fill does not start
            // a search; loadData does.
            edtSearchFilteredScreenerSearch.setText(mKeySearch)
            // Each search clears the rows first. A blank keyword shows only the no-result text and
            // leaves mKeySearch unchanged. Any other keyword is trimmed and searched from page 1,
            // so "  abc " searches "abc".
            edtSearchFilteredScreenerSearch.onSearchWithBlank { keyword ->
                mAdapterSearch?.resetItems()

                ivmDelete.isVisible = ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(keyword)

                if (keyword.isBlank()) {
                    mBinding?.apply {
                        rvSearchFilteredScreenerResults.isVisible = false
                        tvSearchFilteredScreenerViewResult.isVisible = false
                        tvSearchFilteredScreenerNoResult.isVisible = true
                    }
                }

                if (keyword.trim().isNotBlank() || keyword.trim().isNotEmpty()) {
                    searchScreener(keyword.trim())
                }
            }
        }
    }

    /**
     * The view-result button appears only when there are rows to hand back.
     */
    fun setLayoutNoData(isEmpty: Boolean) {
        mBinding?.tvSearchFilteredScreenerViewResult?.isVisible = !isEmpty
    }


    override fun onPause() {
        super.onPause()
        mBinding?.run {
            // Whether the box had focus at this point decides whether onResume reopens the
            // keyboard.
            isUserTyping = edtSearchFilteredScreenerSearch.hasFocus()
            activity?.hideKeyboard(edtSearchFilteredScreenerSearch)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs clearCache only when the box is empty. With no binding, the text is null, its
        // string is "null", and nothing is cleared.
        if (mBinding?.edtSearchFilteredScreenerSearch?.text.toString() == "") {
            clearCache()
        }
    }

    companion object {
        val ARG_SCREEN_ID = "ARG_SCREEN_ID"
        val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        val ARG_NUMBER_PRODUCT = "ARG_NUMBER_PRODUCT"
        val ARG_KEY_SEARCH_POEMS = "ARG_KEY_SEARCH_POEMS"

        /**
         * keySearch is stored only when given. A null screenerInfo is stored as null and read back
         * as null by screenerInfoResModel.
         */
        fun newInstance(screenID: Int, screenType: String, numberProduct: Int, screenerInfo: ScreenerInfoResModel?, keySearch: String? = null): SearchPoemsScreenerScreen {
            return SearchPoemsScreenerScreen().also {
                val bundle = Bundle()
                bundle.putInt(ARG_SCREEN_ID, screenID)
                bundle.putString(ARG_SCREEN_TYPE, screenType)
                bundle.putInt(ARG_NUMBER_PRODUCT, numberProduct)
                bundle.putParcelable("ARGS_SCREENER_MODEL_POEMS", screenerInfo)
                keySearch?.let { bundle.putString(ARG_KEY_SEARCH_POEMS, keySearch) }
                it.arguments = bundle
            }
        }
    }
}
