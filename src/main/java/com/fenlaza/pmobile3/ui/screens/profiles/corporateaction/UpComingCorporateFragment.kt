/*
 * Shows upcoming corporate-action sections in a list with sticky headers, filtered by a category
 * spinner and an exchange spinner, each present in a portrait and a landscape copy. onViewCreated
 * requests categories; when categoriesDataStateFlow emits a non-empty list, spinner data is
 * written into the view model and the detail request starts. Each listUpComingData emission
 * rebuilds all four spinners, replaces the adapter's rows and updates the empty and refresh state.
 * Header taps and sort taps pass the adapter's current rows to the view model and write the
 * returned rows back, notifying only the touched positions. Selections, search text and dropdown
 * lists live in the view model, and search text arrives from the parent CorporateActionFragment
 * through a callback.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.corporateaction

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AnySpinnerAdapter
import com.fenlaza.pmobile3.adapter.corporateaction.UpcomingAdapter
import com.fenlaza.pmobile3.constant.CapitalChangesUpcoming
import com.fenlaza.pmobile3.constant.DebtInstrumentsUpcoming
import com.fenlaza.pmobile3.constant.DividendsFieldUpcoming
import com.fenlaza.pmobile3.constant.MergersAndAcquisitionsUpcoming
import com.fenlaza.pmobile3.databinding.FragmentUpcomingCorporateActionBinding
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DropDownCorporateActionModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingCategoriesData
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingItem
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toDividends
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toExchanges
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toUpComingItem
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogUpComingCorporation
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.recyclerviews.StickyHeaderItemDecoration
import com.fenlaza.pmobile3.viewmodels.profile.corporateaction.UpcomingViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpComingCorporateFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?, so flow
     * results or callbacks that arrive after the view is gone change nothing.
     */
    private var binding: FragmentUpcomingCorporateActionBinding? = null
    private val viewModel by viewModels<UpcomingViewModel>()
    /**
     * Both spinner adapters are reassigned on every setDropDown call, so each field holds the
     * adapter of the spinner built last; in initDropDown that is the landscape one.
     */
    private lateinit var adapterDropDownDividend: AnySpinnerAdapter
    private lateinit var adapterDropDownExchanges: AnySpinnerAdapter

    /**
     * Created once with the fragment and kept across view recreation; the three method references
     * receive header taps and sort taps from the rows.
     */
    private var upComingAdapter = UpcomingAdapter(
        ::onHeaderItemClick, ::onSortHeaderColum, ::onSortHeaderCompany
    )

    /**
     * Decrypted once on first access; if no context is attached at that moment, the value stays ""
     * for the rest of the fragment's life.
     */
    private val accountType by lazy {
        context?.let { EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION") } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpcomingCorporateActionBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCategories()

        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setVisibleViewWhenRotation()
    }

    private fun initObserver() {
        // filterNotNull skips the empty starting value, and flowWithLifecycle pauses collection
        // while the view is below STARTED. Rebuilding the spinners here does not start another
        // fetch, because each spinner's listener is detached before its selection is restored.
        viewModel.listUpComingData.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { upComingData ->
                initDropDown()
                submitListUpComing(upComingData)
                visibleDataView(upComingData)
                // The landscape dropdown and pull-to-refresh are offered only when the result has
                // rows.
                binding?.iclDropDownLandScape?.root?.isVisible =
                    upComingData.list?.isNotEmpty() == true
                enabledRefreshLayout(upComingData.list?.isNotEmpty() == true)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-empty category list fills the dropdown data and then fetches details; an empty one
        // shows the empty message and stops the shimmer without any detail request.
        viewModel.categoriesDataStateFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                if (it.isNotEmpty()) {
                    setUpDataDropDown()
                    getUpcomingDetail()
                } else {
                    visibleDataView(null)
                    showShimmer(false)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Replaces every row at once, sets isUpdatedData to false (partial updates set it to true) and
     * returns the list to the top.
     */
    private fun submitListUpComing(upComingData: UpComingDetailModel?) {
        with(upComingAdapter) {
            upComingItems = upComingData.toUpComingItem()
            isUpdatedData = false
            notifyDataSetChanged()
            binding?.rvData?.scrollToPosition(0)
        }
    }

    private fun getCategories() {
        this@UpComingCorporateFragment.context?.let {
            viewModel.getCategories(
                it, accountType
            )
        }
    }

    /**
     * visibleDataView(null, true) hides both the list and the empty message, so only the shimmer
     * is shown while the view model toggles it through the callback.
     */
    private fun getUpcomingDetail() {
        hideSearchInput()
        visibleDataView(null, true)
        context?.let {
            viewModel.getUpcomingDetail(it, accType = accountType) { isLoadingShimmer ->
                showShimmer(isLoadingShimmer)
            }
        }
    }

    private fun visibleDataView(
        upComingDetailModel: UpComingDetailModel?,
        isCalling: Boolean = false
    ) {
        // True only for a non-null, non-empty list.
        val isVisibleDataView = if (upComingDetailModel?.list.isNullOrEmpty()) false else true
        binding?.apply {
            // This overrides the orientation-based value set in setVisibleViewWhenRotation with
            // the view model's rule.
            llHeader.isVisible = viewModel.isVisibleDropDown()
            rvData.isVisible = isVisibleDataView
            includeHeader.isVisible = isVisibleDataView
            // isCalling suppresses the empty message while a request is in flight. Example:
            // getUpcomingDetail passes true, so nothing shows; a later result with an empty list
            // passes false, so the message appears.
            iclEmptyData.root.isVisible = !isCalling && !isVisibleDataView

            // Uses the search-specific empty text whenever a search is active.
            if (viewModel.isSearching()) {
                iclEmptyData.tvEmptyData.text = getString(R.string.upcoming_search_records)
            } else {
                iclEmptyData.tvEmptyData.text = getString(R.string.upcoming_records)
            }
        }
    }

    private fun initView() {
        setVisibleViewWhenRotation()

        binding?.apply {
            tvDisclaimer.setOnSafeClick {
                it.hideKeyBoard()
                DialogUpComingCorporation.newInstance()
                    .show(childFragmentManager, "DIALOG_UPCOMING_CORPORATE")
            }

            btnBack.setOnSafeClick {
                // In portrait the back click does nothing; in landscape it only asks the activity
                // to rotate.
                if (context.isLandScapeScreen) {
                    activity?.let { it.rotateScreen() }
                }
            }

            // Toggles the section of the first visible row. A header row uses its own position; a
            // content row uses position − 1, which relies on each content row directly following
            // its header. Example: content at 5 toggles the header at 4.
            includeHeader.setOnSafeClick {
                val positionItem = upComingAdapter.itemPosition
                val item = upComingAdapter.getUpComingItemFirstVisibility()
                when (item) {
                    is UpComingItem.UpComingHeader -> {
                        onHeaderItemClick(index = positionItem)
                    }
                    is UpComingItem.UpComingContent -> {
                        onHeaderItemClick(index = positionItem - 1)
                    }
                    else -> {}
                }
            }

            rvData.apply {
                setHasFixedSize(true)
                // With no animator, the partial notify calls below redraw rows without change
                // animations.
                itemAnimator = null
                adapter = upComingAdapter
                addItemDecoration(StickyHeaderItemDecoration(upComingAdapter))
            }

            swipeRefreshLayout.apply {
                // The spinner is cleared at once; loading progress is shown by the shimmer
                // instead.
                setOnRefreshListener {
                    getUpcomingDetail()
                    isRefreshing = false
                }
            }
        }
        // Refresh stays disabled until a result with rows arrives in initObserver.
        enabledRefreshLayout()
        binding?.root?.setHideKeyboardOnTouchOutside()
        doSearch()
    }

    private fun enabledRefreshLayout(isEnabled: Boolean = false) {
        binding?.apply { swipeRefreshLayout.isEnabled = isEnabled }
    }

    /**
     * The view model returns the whole new row list. Only two rows are redrawn, the header and the
     * row after it; example: index 4 redraws rows 4 and 5.
     */
    internal fun onHeaderItemClick(index: Int) {
        val upComingItemItems = upComingAdapter.upComingItems
        val newItems = viewModel.updateDataHeaderSection(index, upComingItemItems)

        with(upComingAdapter) {
            upComingItems = newItems
            isUpdatedData = true
            notifyItemRangeChanged(index, 2)
        }
    }

    /**
     * Writes into the adapter's list in place; an index outside the list throws.
     */
    private fun updateItemContentPosition(indexItem: Int, item: UpComingItem) {
        with(upComingAdapter) {
            upComingItems[indexItem] = item
            isUpdatedData = true
            notifyItemChanged(indexItem)
        }
    }

    private fun onSortHeaderCompany(positionItem: Int) {
        val upComingItems = upComingAdapter.upComingItems
        val item = viewModel.onSortHeaderCompany(positionItem, upComingItems)
        updateItemContentPosition(positionItem, item)
    }

    /**
     * Picks the view model sorter by the enum type of typeSort, passes it the row at positionItem
     * and the column index, and writes the sorted row back. An enum of any other type leaves the
     * list unchanged.
     */
    internal fun onSortHeaderColum(
        positionItem: Int, typeSort: Enum<*>, indexHeaderColum: Int
    ) {
        when (typeSort) {
            is DividendsFieldUpcoming -> {
                val currentItem = upComingAdapter.upComingItems[positionItem]
                val sortedSection = viewModel.sortDividendsField(
                    typeSort, currentItem, indexHeaderColum
                )
                updateItemContentPosition(positionItem, sortedSection)
            }
            is CapitalChangesUpcoming -> {
                val currentItem = upComingAdapter.upComingItems[positionItem]
                val sortedSection = viewModel.sortCapitalChangesField(
                    typeSort, currentItem, indexHeaderColum
                )
                updateItemContentPosition(positionItem, sortedSection)
            }
            is DebtInstrumentsUpcoming -> {
                val currentItem = upComingAdapter.upComingItems[positionItem]
                val sortedSection = viewModel.sortDebtInstrumentsField(
                    typeSort, currentItem, indexHeaderColum
                )
                updateItemContentPosition(positionItem, sortedSection)
            }
            is MergersAndAcquisitionsUpcoming -> {
                val currentItem = upComingAdapter.upComingItems[positionItem]
                val sortedSection = viewModel.sortMergersAndAcquisitionsField(
                    typeSort, currentItem, indexHeaderColum
                )
                updateItemContentPosition(positionItem, sortedSection)
            }
        }
    }

    /**
     * The hook is installed only when the parent is a CorporateActionFragment. keySearch is stored
     * before isSearching() is read; a non-empty search filters, otherwise the view model restores
     * its sort without a search.
     */
    private fun doSearch() {
        (parentFragment as? CorporateActionFragment)?.onSearchUpcoming = {
            viewModel.keySearch = it
            val isSearching = viewModel.isSearching()
            when {
                isSearching -> {
                    viewModel.searchUpcoming(it)
                }
                !isSearching -> {
                    viewModel.handleSortWhenUnSearch()
                }
            }
        }
    }

    private fun setUpDataDropDown() {
        // Unchecked cast of the current category list. The category type defaults to the first
        // dividend entry's value, or 0 when there is none.
        val valueCategories =
            viewModel.categoriesDataStateFlow.value as ArrayList<UpComingCategoriesData>?
        //init dividend data drop down
        viewModel.dividendDataDropDown = valueCategories.toDividends()
        //init exchange data drop down
        viewModel.exchangeDataDropDown = valueCategories.toExchanges()
        viewModel.categoriesType =
            viewModel.dividendDataDropDown?.firstOrNull()?.value?.toInt() ?: 0
    }

    /**
     * Both orientations are rebuilt on every result, hidden or not, so a rotation shows the same
     * selections without another fetch.
     */
    private fun initDropDown() {
        binding?.apply {
            //init dividend left spinner port trait
            setDropDownDividend(iclDropDownPortTrait.spinnerLeft,
                viewModel.dividendDataDropDown ?: arrayListOf(),
                isHeader = false)

            //init dividend left spinner landscape
            setDropDownDividend(iclDropDownLandScape.spinnerLeft,
                viewModel.dividendDataDropDown ?: arrayListOf(),
                isHeader = true)

            //init exchange right spinner
            setDropDownExchanges(iclDropDownPortTrait.spinnerRight,
                viewModel.exchangeDataDropDown ?: arrayListOf(),
                false)

            //init exchange right spinner landscape
            setDropDownExchanges(iclDropDownLandScape.spinnerRight,
                viewModel.exchangeDataDropDown ?: arrayListOf(),
                true)
        }
    }

    /**
     * Portrait shows the disclaimer and the portrait dropdown; landscape shows llHeader and the
     * landscape header. The landscape dropdown follows whether data has rows, not the orientation.
     */
    private fun setVisibleViewWhenRotation() {
        binding?.apply {
            tvDisclaimerContainer.isVisible = context.isPortTraitScreen
            llHeader.isVisible = llHeader.context.isLandScapeScreen
            iclDropDownPortTrait.root.isVisible = llHeader.context.isPortTraitScreen
            clHeaderLandScape.isVisible = llHeader.context.isLandScapeScreen
            iclDropDownLandScape.root.isVisible =
                viewModel.listUpComingData.value?.list?.isNotEmpty() == true
        }
    }

    private fun setDropDownExchanges(
        exchangeSpinner: Spinner,
        exchanges: ArrayList<DropDownCorporateActionModel>,
        isHeader: Boolean = false
    ) {
        // Without an attached activity the spinner is left untouched.
        activity?.let { activity ->
            val color =
                if (isHeader) exchangeSpinner.context.resources.getColor(R.color.black0F1527)
                else exchangeSpinner.context.resources.getColor(R.color.transparent)
            adapterDropDownExchanges = AnySpinnerAdapter(activity, exchanges, color)

            exchangeSpinner.run {
                // The listener is removed before the adapter and selection change so that
                // setSelection cannot trigger a fetch; setOnItemSelectedExchanges attaches it
                // again last.
                onItemSelectedListener = null
                adapter = adapterDropDownExchanges
                dropDownVerticalOffset =
                    resources.getDimensionPixelOffset(R.dimen.height_spin_corporate_action)
                // With no stored exchange the first entry is selected; otherwise the stored model
                // is located in the new list by equality.
                val index = if (viewModel.dropDownExchangeSelectedModel == null) 0
                else exchanges.indexOf(viewModel.dropDownExchangeSelectedModel)

                setSelection(index, false)
                adapterDropDownExchanges.setChoose(index)

                setOnItemSelectedExchanges(this)
            }
        }
    }

    private fun setOnItemSelectedExchanges(exchangeSpinner: Spinner) {
        // Stores the chosen model (null if the index is out of range) and refetches. The other
        // orientation's spinner catches up when initDropDown runs on the next result.
        exchangeSpinner.onItemSelected { index ->
            viewModel.dropDownExchangeSelectedModel =
                viewModel.exchangeDataDropDown?.getOrNull(index)
            getUpcomingDetail()
        }
    }

    private fun setDropDownDividend(
        dividendSpinner: Spinner,
        dividends: List<DropDownCorporateActionModel>,
        isHeader: Boolean = false
    ) {
        activity?.let { activity ->
            val color =
                if (isHeader) dividendSpinner.context.resources.getColor(R.color.black0F1527)
                else dividendSpinner.context.resources.getColor(R.color.transparent)
            adapterDropDownDividend = AnySpinnerAdapter(activity, dividends, color)

            dividendSpinner.run {
                onItemSelectedListener = null
                adapter = adapterDropDownDividend
                dropDownVerticalOffset =
                    resources.getDimensionPixelOffset(R.dimen.height_spin_corporate_action)
                // Both dividend spinners read the same categoriesIndex, so portrait and landscape
                // always show the same category.
                val index = viewModel.categoriesIndex
                setSelection(index, false)
                adapterDropDownDividend.setChoose(index)
                setOnItemSelectedDividend(this)
            }
        }
    }

    private fun setOnItemSelectedDividend(dividendSpinner: Spinner) {
        // Stores the new index and its numeric type, then rebuilds the exchange list for that
        // category from the cached category data.
        dividendSpinner.onItemSelected { index ->
            viewModel.categoriesIndex = index
            viewModel.categoriesType =
                viewModel.dividendDataDropDown?.getOrNull(index)?.value?.toInt() ?: 0

            //update exchange spinner
            viewModel.exchangeDataDropDown =
                (viewModel.categoriesDataStateFlow.value as ArrayList<UpComingCategoriesData>?).toExchanges(
                    index)

            // A category change drops the previous exchange choice once the exchange list is
            // rebuilt for the new category.
            viewModel.dropDownExchangeSelectedModel = viewModel.exchangeDataDropDown?.getOrNull(0)
            // Both exchange spinners are rebuilt, and their listeners are detached during the
            // rebuild, so only the getUpcomingDetail call below fetches.
            binding?.apply {
                setDropDownExchanges(iclDropDownPortTrait.spinnerRight,
                    viewModel.exchangeDataDropDown ?: arrayListOf(),
                    false)

                setDropDownExchanges(iclDropDownLandScape.spinnerRight,
                    viewModel.exchangeDataDropDown ?: arrayListOf(),
                    true)
            }

            getUpcomingDetail()
        }
    }

    /**
     * Delegated to the parent only when it is a CorporateActionFragment.
     */
    private fun hideSearchInput() {
        (parentFragment as? CorporateActionFragment)?.hideSearchInput()
    }

    /**
     * The shimmer animation and its visibility are switched together so a hidden shimmer does not
     * keep animating.
     */
    private fun showShimmer(isShowShimmer: Boolean) {
        binding?.apply {
            shimmer.showShimmer(isShowShimmer)
            shimmer.isVisible = isShowShimmer
        }
    }
}
