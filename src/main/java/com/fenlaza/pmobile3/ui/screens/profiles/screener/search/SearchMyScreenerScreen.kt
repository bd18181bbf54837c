/*
 * Fragment that searches one screener's items by keyword, shows the matches as a paged list and
 * sends the loaded matches back to the previous screen. Text from the search field goes through
 * searchScreener to the view model, and the answer comes back through the
 * searchByCriteriaDataModel observer. The observer replaces the list for page 1 and appends for
 * later pages, and scrolling asks for the next page with the same keyword. mKeySearch is the
 * keyword they share: it is restored from shareViewModel on view creation and is passed on when
 * opening a counter's detail screen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.search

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
import com.fenlaza.pmobile3.adapter.screener.SearchMyScreenerAdapter
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentSearchMyScreenerBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.local.KEY_VIEW_FILTER_MY_SCREENER
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.SearchScreenerViewModel
import kotlinx.coroutines.launch

class SearchMyScreenerScreen : BaseCacheFragment<FragmentSearchMyScreenerBinding>() {
    val viewModel: SearchScreenerViewModel by viewModels()
    private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    /**
     * Starts true, so the first onResume focuses the field and opens the keyboard. onPause later
     * sets it from whether the field still had focus.
     */
    private var isUserTyping = true
    /**
     * Last keyword sent to searchScreener. loadData and the load-more callback both search with it
     * again.
     */
    private var mKeySearch = ""
    /**
     * Page of the latest request. The observer reads it to choose between replacing and appending,
     * so every response is read against the page asked for last.
     */
    private var mRequestedPage: Int? = 1
    /**
     * Null when no arguments were passed; searchScreener then sends 0.
     */
    private val mScreenerID by lazy {
        arguments?.getInt(ARG_SCREEN_ID)
    }
    private val mScreenerType by lazy {
        arguments?.getString(ARG_SCREEN_TYPE)
    }

    /**
     * Read under the same key newInstance writes, and forwarded to the detail screen as
     * ARGS_SCREENER_MODEL_MINE.
     */
    private val screenerInfoResModel by lazy {
        arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS")
    }

    override fun loadData() {
        super.loadData()
        searchScreener()
    }

    private fun searchScreener() {
        // With no keyword it clears the list, shows the no-result text and hides the view-result
        // button through setLayoutNoData(true).
        if (mKeySearch.isEmpty()) {
            mAdapterSearch?.clearItems()
            setLayoutNoData(true)
            mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = true
        } else {
            searchScreener(mKeySearch)
        }
    }

    private fun searchScreener(keyWord: String, page: Int? = 1) {
        // Stops a search started after the fragment is detached, such as a late load-more.
        if (!isAdded) {
            return
        }
        if (keyWord.isNotNullOrEmpty()) {
            // Stored before the request so the observer knows whether the response is a first
            // page.
            mRequestedPage = page
            viewModel.searchScreener(
                keyWord,
                page,
                mScreenerID ?: 0,
                mScreenerType ?: "",
                { isLoading ->
                    // Only the first page shows the blocking progress
                    lifecycleScope.launch {
                        // Progress appears only while page 1 is loading. Any other call, including
                        // the loading start of page 2, dismisses it.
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
        // Updated even for an empty keyword, so a later loadData takes the clearing branch.
        mKeySearch = keyWord
    }

    private fun clearDataSearchArticles() {
        // After these steps the list is empty and hidden, and the no-result text is visible.
        mAdapterSearch?.resetAndAddMoreItems(emptyList())
        mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = false
        mBinding?.rvSearchMyScreenerResults?.isVisible = false
        mBinding?.tvSearchFilteredScreenerNoResult?.isVisible = true
        setLayoutNoData(true)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSearchMyScreenerBinding? {
        return FragmentSearchMyScreenerBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Marks the mine tab as being in search mode. onResume also publishes this mode.
        shareViewModel.currentModeTabMine = ScreenerMode.MODE_SEARCH
        // The shared keyword is used once: it is copied, then cleared. This must run before
        // initView, which writes mKeySearch into the search field.
        if (shareViewModel.keySearchMine.isNotNullOrEmpty()) {
            mKeySearch = shareViewModel.keySearchMine
            shareViewModel.keySearchMine = ""
        }
        initView()
        onObserve()

        initListener()
    }

    private fun onObserve() {
        viewModel.searchByCriteriaDataModel.observe(viewLifecycleOwner) { resource ->
            resource.handleResultLoadMore(
                onHandleError = {
                    setLayoutNoData(true)
                    false
                },
                onAddMoreData = { data ->
                    val items = data?.filteredItems.orEmpty()
                    if (mRequestedPage == 1) mAdapterSearch?.resetAndAddMoreItems(items) else mAdapterSearch?.addMoreItems(items)
                    val isEmpty = (mAdapterSearch?.itemList ?: items).isEmpty()
                    mBinding?.rvSearchMyScreenerResults?.isVisible = !isEmpty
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
                // The keyboard is shown from a main-looper post delayed by 50 ms, and only if the
                // focus request succeeded.
                edtSearchFilteredScreenerSearch.requestFocus()
                if (edtSearchFilteredScreenerSearch.hasFocus()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.showKeyboard(edtSearchFilteredScreenerSearch)
                    }, 50L)
                }
            }
        }

        shareViewModel.screenerMod.value = ScreenerMode.MODE_SEARCH
    }

    private fun initListener() {
        mBinding?.apply {
            // The fragment is the listener; onClick routes this button.
            tvSearchFilteredScreenerViewResult.setOnClickListener(this@SearchMyScreenerScreen)

            ivmDelete.setOnClickListener {
                // Clears the field only while the delete icon is shown.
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
                // Replaces the items in the last response with every loaded page. The result then
                // carries all accumulated matches, not only the last page.
                viewModel.searchByCriteriaDataModel.value?.data()?.let {
                    it.filteredItems = mAdapterSearch?.itemList ?: arrayListOf()
                }
                activity?.run {
                    // Posted on the activity's fragment manager, so the receiver must listen there
                    // under KEY_VIEW_FILTER_MY_SCREENER.
                    supportFragmentManager.setFragmentResult(KEY_VIEW_FILTER_MY_SCREENER, bundleOf(KEY_VIEW_FILTER_MY_SCREENER to viewModel.searchByCriteriaDataModel.value?.data()))
                }

                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Called only from onDestroy when the field is empty.
     */
    private fun clearCache() {
        mBinding?.edtSearchFilteredScreenerSearch?.setText("")
        isUserTyping = true
    }

    private fun goToCounterDetail(filteredItem: FilteredItemModel) {
        // Without a product icon nothing opens. The icon picks the destination through
        // getNavCounterDetail.
        filteredItem.productIcon?.run {
            val nav = getNavCounterDetail(this)
            findNavController().navigateWithAnim(
                nav,
                bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to filteredItem.counterID,
                    "COUNTER_DETAIL_PRODUCT" to filteredItem.product,
                    "COUNTER_DETAIL_MARKET" to filteredItem.market,
                    "BUNDLE_PRODUCT_ICON_ETF" to filteredItem.productIcon,
                    "AGR_NAVIGATE_FROM_DETAIL_SCREENER" to ScreenerTab.MY_SCREENER,
                    "ARGS_SCREENER_MODEL_POEMS" to shareViewModel.currentScreenerInfoResModelPoems,
                    "ARGS_SCREENER_MODEL_MINE" to screenerInfoResModel,
                    "ARGS_IS_NAVIGATE_TO_SEARCH_MINE" to true,
                    "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS" to (shareViewModel.currentModeTabPoems == ScreenerMode.MODE_SEARCH),
                    ARG_KEY_SEARCH_MINE to mKeySearch,
                )
            )
        }
    }

    /**
     * Created in initView; null until then, hence the safe calls.
     */
    private var mAdapterSearch: SearchMyScreenerAdapter? = null

    private fun initView() {
        mBinding?.apply {
            ivmDelete.isVisible = ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(mKeySearch)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapterSearch = SearchMyScreenerAdapter(layoutManager).also { adapter ->
                adapter.onLoadMore = { page ->
                    searchScreener(mKeySearch, page + 1)
                }
                adapter.onItemClick = { data, _ ->
                    goToCounterDetail(data)
                }
            }

            rvSearchMyScreenerResults.layoutManager = layoutManager
            // The adapter's scroll listener triggers onLoadMore.
            mAdapterSearch?.let { rvSearchMyScreenerResults.addOnScrollListener(it.scrollListener) }
            // The list shows the adapter returned by attachLoading, not the bare adapter.
            rvSearchMyScreenerResults.adapter = mAdapterSearch?.attachLoading()
            // Set before the search listener is attached, so restoring the text starts no search.
            // loadData runs it.
            edtSearchFilteredScreenerSearch.setText(mKeySearch)
            edtSearchFilteredScreenerSearch.onSearchWithBlank { keyword ->
                mAdapterSearch?.resetItems()

                ivmDelete.isVisible = ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(keyword)

                // A blank keyword hides the list and the view-result button and shows the
                // no-result text.
                if (keyword.isBlank()) {
                    mBinding?.apply {
                        rvSearchMyScreenerResults.isVisible = false
                        tvSearchFilteredScreenerViewResult.isVisible = false
                        tvSearchFilteredScreenerNoResult.isVisible = true
                    }
                }

                // Whitespace-only input sends nothing. "  abc " is searched as "abc".
                if (keyword.trim().isNotBlank() || keyword.trim().isNotEmpty()) {
                    searchScreener(keyword.trim())
                }
            }
        }
    }

    /**
     * Only toggles the view-result button: it is hidden when there is nothing to send back.
     */
    fun setLayoutNoData(isEmpty: Boolean) {
        mBinding?.tvSearchFilteredScreenerViewResult?.isVisible = !isEmpty
    }


    override fun onPause() {
        super.onPause()
        mBinding?.run {
            // Saves whether the user was typing, for onResume.
            isUserTyping = edtSearchFilteredScreenerSearch.hasFocus()
            activity?.hideKeyboard(edtSearchFilteredScreenerSearch)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is reset only when it ends empty.
        if (mBinding?.edtSearchFilteredScreenerSearch?.text.toString() == "") {
            clearCache()
        }
    }

    companion object {
        /**
         * Bundle keys used by newInstance.
         */
        val ARG_SCREEN_ID = "ARG_SCREEN_ID"
        val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        val ARG_NUMBER_PRODUCT = "ARG_NUMBER_PRODUCT"
        val ARG_KEY_SEARCH_MINE = "ARG_KEY_SEARCH_MINE"

        /**
         * Builds the argument bundle. The keyword is stored only when it is not null, and
         * screenerInfo goes under the key read by screenerInfoResModel.
         */
        fun newInstance(screenID: Int, screenType: String, numberProduct: Int, screenerInfo: ScreenerInfoResModel?, keySearch: String? = null): SearchMyScreenerScreen {
            return SearchMyScreenerScreen().also {
                val bundle = Bundle()
                bundle.putInt(ARG_SCREEN_ID, screenID)
                bundle.putString(ARG_SCREEN_TYPE, screenType)
                bundle.putInt(ARG_NUMBER_PRODUCT, numberProduct)
                bundle.putParcelable("ARGS_SCREENER_MODEL_POEMS", screenerInfo)
                keySearch?.let { bundle.putString(ARG_KEY_SEARCH_MINE, keySearch) }
                it.arguments = bundle
            }
        }
    }
}
