/*
 * Runs a keyword search inside the screener flow. Trimmed text from the search field goes, with
 * the JSON screener argument, to a nav-graph-scoped view model, which posts each page to a
 * LiveData that this fragment observes. That observer fills or extends the adapter. mPage
 * remembers the page last requested, so a page-1 response replaces the rows and any later page
 * appends them. The view-result action writes the adapter's rows back into the posted model,
 * publishes them as a fragment result and pops back. isUserTyping carries focus and keyboard state
 * across pause and resume.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.SearchPoemsScreenerAdapter
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentSearchFilteredScreenerBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.local.KEY_LIST_RESULT_SEARCH
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.network.helper.postValueReSource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchScreenerScreen : BaseFragment() {
  /**
   * Starts true so the first resume focuses the field and opens the keyboard; onPause then records
   * whether the field still had focus.
   */
  private var isUserTyping = true
  private var mBinding: FragmentSearchFilteredScreenerBinding? = null
  private var mAdapterSearch: SearchPoemsScreenerAdapter? = null
  private val viewFilterScreenerModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
  private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
  /**
   * Keyword from the last searchScreener(String, ...) call, stored even when blank; loadData and
   * onLoadMore reuse it.
   */
  private var mKeySearch = ""
  /**
   * Page of the latest request; onObserve reads it to choose between replacing and appending rows.
   */
  private var mPage = 1
  private val mJsonScreener by lazy {
    arguments?.getString("ARG_JSON_SCREENER") ?: ""
  }

  override fun loadData() {
    super.loadData()
    searchScreener()
  }

  /**
   * With no stored keyword it clears the rows and shows the no-result state; otherwise it searches
   * the stored keyword from page 1.
   */
  private fun searchScreener() {
    if (mKeySearch.isEmpty()) {
      mAdapterSearch?.clearItems()
      setLayoutNoData(true)
      mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.VISIBLE
    } else {
      searchScreener(mKeySearch)
    }
  }

  /**
   * Requests one page. Load-more calls pass needShowLoading false, so only page requests triggered
   * by typing or loading show the full progress overlay. Progress changes are launched on the main
   * dispatcher.
   */
  private fun searchScreener(keyWord: String, page: Int = 1, needShowLoading: Boolean = true) {
    // Skips the request while the fragment is detached, before mPage or mKeySearch change.
    if (!isAdded) return
    if (keyWord.isNotNullOrEmpty()) {
      mPage = page
      viewFilterScreenerModel.searchScreenerFromViewResult(keyWord, page, mJsonScreener,
        {
          if (needShowLoading) {
            CoroutineScope(Dispatchers.Main).launch {
              if (it) showProgress() else dismissProgress()
            }
          }
        },
        { },
        { retrieveResponse ->
          if (retrieveResponse.filteredItems.isNullOrEmpty()) {
            // An empty page posts nothing, so rows already shown stay and the load-more footer is
            // hidden; an empty first page shows the no-result state.
            mAdapterSearch?.hideLoadMore()
            if (page == 1) {
              CoroutineScope(Dispatchers.Main).launch {
                setLayoutNoData(true)
                mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.VISIBLE
              }
            }
          } else {
            // Non-empty results are converted by the view model and posted to
            // searchByCriteriaDataModel, which onObserve picks up.
            val finalFilteredItems = viewFilterScreenerModel.handleColumAndValueFromResponseSearchByCriteria(retrieveResponse)
            viewFilterScreenerModel.searchByCriteriaDataModel.postValueReSource(finalFilteredItems)
          }
        })
    } else {
      clearDataSearchArticles()
    }
    // Assigned after the branch, so a blank keyword is also remembered and a later loadData shows
    // the no-result state.
    mKeySearch = keyWord
  }

  /**
   * Empties the adapter, hides the list and view-result action, and shows the no-result text.
   */
  private fun clearDataSearchArticles() {
    mAdapterSearch?.resetAndAddMoreItems(listOf())
    mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.GONE
    mBinding?.rvSearchFilteredScreenerResults?.visibility = View.GONE
    mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.VISIBLE
    setLayoutNoData(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    mBinding = FragmentSearchFilteredScreenerBinding.inflate(inflater)
    return mBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    onObserve()
    initListener()
  }

  private fun onObserve() {
    // Bound to viewLifecycleOwner, so a recreated view subscribes again. A response that arrives
    // after page 2 was requested sees mPage 2 and appends its rows, while a page-1 response resets
    // the list.
    viewFilterScreenerModel.searchByCriteriaDataModel.observe(viewLifecycleOwner) {
      it.handleResultLoadMore(onHandleError = {
        setLayoutNoData(true)
        mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.VISIBLE
        false
      },
        onAddMoreData = { _ ->
          setLayoutNoData(false)
          mBinding?.tvSearchFilteredScreenerNoResult?.visibility = View.GONE
          mBinding?.rvSearchFilteredScreenerResults?.visibility = View.VISIBLE
          if (mPage == 1) mAdapterSearch?.resetAndAddMoreItems(it.data()?.filteredItems ?: listOf())
          else mAdapterSearch?.addMoreItems(it.data()?.filteredItems ?: listOf())
        })
    }
  }

  override fun onResume() {
    super.onResume()
    mBinding?.apply {
      // Refocuses only if the field had focus at the last pause; the keyboard is shown 50 ms later
      // on the main looper.
      if (isUserTyping) {
        edtSearchFilteredScreenerSearch.requestFocus()
        if (edtSearchFilteredScreenerSearch.hasFocus()) {
          Handler(Looper.getMainLooper()).postDelayed({
            activity?.showKeyboard(edtSearchFilteredScreenerSearch)
          }, 50)
        }
      }
    }
    // Sets the shared screener mode to search on every resume, for other screens using the same
    // nav-graph view model.
    shareViewModel.screenerMod.value = ScreenerMode.MODE_SEARCH
  }

  private fun initListener() {
    mBinding?.apply {
      // The view-result and back buttons go through onClick; the delete icon clears the text only
      // while it is visible.
      tvSearchFilteredScreenerViewResult.setOnClickListener(this@SearchScreenerScreen)
      btnBack.setOnClickListener(this@SearchScreenerScreen)
      ivmDelete.setOnClickListener {
        if (ivmDelete.isVisible) {
          edtSearchFilteredScreenerSearch.setText("")
        }
      }
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    mBinding?.apply {
      when (v) {
        tvSearchFilteredScreenerViewResult -> {
          // Replaces the posted model's items with every row the adapter holds, across all loaded
          // pages, before sending that model as the fragment result; if nothing was posted, the
          // bundle carries null.
          viewFilterScreenerModel.searchByCriteriaDataModel.value?.data()?.filteredItems =
            mAdapterSearch?.itemList ?: arrayListOf()
          activity?.supportFragmentManager?.setFragmentResult(
            KEY_LIST_RESULT_SEARCH,
            bundleOf(KEY_LIST_RESULT_SEARCH to viewFilterScreenerModel.searchByCriteriaDataModel.value?.data())
          )
          // Turns off load-more in the preview before returning.
          shareViewModel.setCanLoadMoreForPreview(false)
          // When the previous destination is filterResultScreen, pops back to
          // resultEditScreenerScreen and keeps it; otherwise pops one entry.
          if (findNavController().previousBackStackEntry?.destination?.id == R.id.filterResultScreen) {
            findNavController().popBackStack(R.id.resultEditScreenerScreen, false)
          } else {
            findNavController().popBackStack()
          }
        }
        btnBack -> {
          findNavController().popBackStack()
        }
        else -> Unit
      }
    }
  }

  /**
   * Clears the field and restores focus-on-resume for the next time the view is shown.
   */
  private fun clearCache() {
    mBinding?.edtSearchFilteredScreenerSearch?.setText("")
    isUserTyping = true
  }

  /**
   * Navigates only when productIcon is non-null; the icon selects the detail destination, and the
   * icon itself is passed in the bundle.
   */
  private fun goToCounterDetail(filteredItem: FilteredItemModel) {
    filteredItem.productIcon?.apply {
      findNavController().navigateWithAnim(
        getNavCounterDetail(this),
        bundleOf(
          "COUNTER_DETAIL_ID_ARG" to filteredItem.counterID,
          "COUNTER_DETAIL_PRODUCT" to filteredItem.product,
          "COUNTER_DETAIL_MARKET" to filteredItem.market,
          "BUNDLE_PRODUCT_ICON_ETF" to filteredItem.productIcon
        ),
      )
    }
  }

  private fun initView() {
    mBinding?.apply {
      llBack.visibility = View.VISIBLE
      val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      mAdapterSearch = SearchPoemsScreenerAdapter(linearLayoutManager).apply {
        // The requested page is the callback value plus one, so 2 asks for page 3, without the
        // progress overlay.
        onLoadMore = { itemCount ->
          searchScreener(mKeySearch, itemCount + 1, false)
        }
        onItemClick = { filteredItem, _ ->
          goToCounterDetail(filteredItem)
        }
      }

      rvSearchFilteredScreenerResults.layoutManager = linearLayoutManager
      mAdapterSearch?.let { rvSearchFilteredScreenerResults.addOnScrollListener(it.scrollListener) }
      // The RecyclerView gets whatever attachLoading returns, not the bare adapter.
      rvSearchFilteredScreenerResults.adapter = mAdapterSearch?.attachLoading()
      // Each search event first clears the adapter's rows, then updates the delete icon from the
      // raw key.
      edtSearchFilteredScreenerSearch.onSearchWithBlank { key ->
        mAdapterSearch?.resetItems()
        mBinding?.ivmDelete?.visibility =
          if (ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(key)) View.VISIBLE else View.GONE
        // A blank key hides the list and view-result action and shows no-result, then returns
        // below without a request, so mKeySearch keeps its previous value.
        if (key.isEmpty() || key.isBlank()) {
          mBinding?.apply {
            rvSearchFilteredScreenerResults.visibility = View.GONE
            tvSearchFilteredScreenerViewResult.visibility = View.GONE
            tvSearchFilteredScreenerNoResult.visibility = View.VISIBLE
          }
        }
        // Both checks reduce to the trimmed key being empty.
        if (key.trim().isBlank() && key.trim().isEmpty()) {
          return@onSearchWithBlank
        }
        // Non-blank input is searched trimmed, from page 1.
        searchScreener(key.trim())
      }
      // The initial delete-icon state follows the stored keyword rather than the field text.
      ivmDelete.visibility =
        if (ScreenerUtils.getDeleteIconVisibilityForSearchingScreener(mKeySearch)) View.VISIBLE else View.GONE
    }
  }

  /**
   * Only toggles the view-result action; the list and no-result text are set by callers.
   */
  private fun setLayoutNoData(isEmpty: Boolean) {
    mBinding?.tvSearchFilteredScreenerViewResult?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
  }

  override fun onPause() {
    super.onPause()
    mBinding?.apply {
      // Focus is recorded before the keyboard is hidden, so onResume can restore it.
      isUserTyping = edtSearchFilteredScreenerSearch.hasFocus()
      activity?.hideKeyboard(edtSearchFilteredScreenerSearch)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    val textSearch = mBinding?.edtSearchFilteredScreenerSearch?.text?.toString()
    // Resets the typing state only when the field is empty at destroy; otherwise isUserTyping
    // keeps the value from the last pause.
    if (textSearch == "") {
      clearCache()
    }
  }
}
