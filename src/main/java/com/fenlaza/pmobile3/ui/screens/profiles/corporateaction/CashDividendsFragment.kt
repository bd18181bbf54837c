/*
 * Shows a table of cash dividends for a chosen date range, split into a fixed company column and a
 * horizontally scrollable content column that scroll together. Date spinners and pull-to-refresh
 * trigger reloads through CashDividendViewModel. Its flows for the full list, the search result
 * and the sort icon type are collected for the view's lifetime and drawn into two
 * CashDividendsAdapter instances. Search keywords arrive through a callback held by the parent
 * CorporateActionFragment, and tapping a row opens a bottom sheet with that row's details. All
 * view access goes through a nullable binding that is cleared in onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.corporateaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AnySpinnerAdapter
import com.fenlaza.pmobile3.adapter.corporateaction.CashDividendsAdapter
import com.fenlaza.pmobile3.constant.SortFieldTypeCashDividend
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentCashDividendsBinding
import com.fenlaza.pmobile3.extensions.addOnScrollListenerVertical
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setPopupOverlay
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.CashDividendDataModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.CashDividendModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DropDownCorporateActionModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toArrayContentCompany
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toArrayNameCompany
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toDataDividendDetails
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDividendDetails
import com.fenlaza.pmobile3.viewmodels.profile.corporateaction.CashDividendViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CashDividendsFragment : BaseFragment() {

    /**
     * Nullable so the view tree is not kept after onDestroyView; every use goes through binding?.
     * so late callbacks after that skip their UI work.
     */
    private var binding: FragmentCashDividendsBinding? = null

    private val viewModel: CashDividendViewModel by viewModels()

    /**
     * Both adapters share one click callback, so a tap in either column yields a row index that
     * getItemPosition resolves against the view model's cashDividends list.
     */
    private val nameCompanyAdapter = CashDividendsAdapter(this::onItemClicked)

    private val contentCompanyAdapter = CashDividendsAdapter(this::onItemClicked)

    /**
     * Assigned in setDataFromDateUI inside the same binding check that then calls
     * setOnItemSelectedLeft, so the spinner listener never reads it before it is set.
     */
    private lateinit var adapterFromDate: AnySpinnerAdapter

    private lateinit var adapterToDate: AnySpinnerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the fragment attaches the returned root itself.
        binding = FragmentCashDividendsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the flow collectors and load callbacks find binding null and do nothing to
        // the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates the spinner adapters and attaches the list adapters
        // before data is loaded or observed.
        initView()
        setOnclickView()
        getCashDividendsList()
        initObserver()
        doSearch()
    }

    /**
     * init view
     */
    private fun initView() {
        // The date lists come from the view model, which viewModels() keeps across configuration
        // changes.
        setDataFromDateUI(viewModel.fromDates)
        setDataToDateUI(viewModel.toDates)
        binding?.run {
            rvCompany.adapter = nameCompanyAdapter
            // Item animations are off so both columns redraw their rows at the same moment on each
            // submitList.
            rvCompany.itemAnimator = null
            rvCompany.layoutManager = LinearLayoutManager(requireContext())
            (rvCompany.layoutManager as LinearLayoutManager).orientation =
                RecyclerView.VERTICAL
            // Every vertical scroll delta of the company list is applied to the content list, and
            // the next listener does the reverse, so rows stay aligned across the two columns.
            rvCompany.addOnScrollListenerVertical { dx, dy -> rvContentColum.scrollBy(dx, dy) }

            rvContentColum.adapter = contentCompanyAdapter
            rvContentColum.itemAnimator = null
            rvContentColum.layoutManager = LinearLayoutManager(requireContext())
            (rvContentColum.layoutManager as LinearLayoutManager).orientation =
                RecyclerView.VERTICAL
            rvContentColum.addOnScrollListenerVertical { dx, dy -> rvCompany.scrollBy(dx, dy) }

            // The header row and the content area mirror each other's horizontal offset, so column
            // titles stay above their values.
            hvTitleColum.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                hvContentColum.scrollX = scrollX
            }

            hvContentColum.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
                hvTitleColum.scrollX = scrollX
                rvCompany.scrollY = scrollY
            }

            refreshLayout.setOnRefreshListener {
                // The swipe indicator is stopped at once because loading is shown by the shimmer;
                // the search field is closed and the full list reloaded.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                    hideSearchInput()
                    getCashDividendsList()
                }
            }
        }
    }

    /**
     * search
     */
    private fun doSearch() {
        (parentFragment as? CorporateActionFragment)?.onSearchCashDividends = { keyword ->
            viewModel.keySearch = keyword
            viewModel.isSearching().let { isSearching ->
                if (isSearching) {
                    // isSearching is checked after the new keyword is stored, so it reflects that
                    // keyword; a search result arrives through cashDividendSearchStateFlow, and
                    // otherwise handleSortWhenUnSearch is called.
                    viewModel.keySearch?.let { viewModel.searchCashDividend(it) }
                } else if (!isSearching) {
                    viewModel.handleSortWhenUnSearch()
                }
            }
        }
    }

    /**
     * set on click
     */
    private fun setOnclickView() {
        // Each header tap only sets the current sort field; the arrows are redrawn by
        // setResourceSortType when resourceSortType emits.
        binding?.run {
            tvCompany.setOnSafeClick {
                viewModel.currentSortFieldTypeCashDividend =
                    SortFieldTypeCashDividend.COMPANY
            }

            tvAmount.setOnSafeClick {
                viewModel.currentSortFieldTypeCashDividend =
                    SortFieldTypeCashDividend.AMOUNT
            }

            tvProcessDate.setOnSafeClick {
                viewModel.currentSortFieldTypeCashDividend =
                    SortFieldTypeCashDividend.PROCESS_DATE
            }

            tvQuantity.setOnSafeClick {
                viewModel.currentSortFieldTypeCashDividend =
                    SortFieldTypeCashDividend.QUANTITY
            }
        }
    }

    /**
     * observe
     */
    private fun initObserver() {
        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view's scope cancels it when the view is destroyed; filterNotNull skips empty states.
        viewModel.cashDividendStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { dataModel ->
                setDataOnView(dataModel, false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Search results go through the same rendering as the full list; the true flag only picks
        // the empty-state message.
        viewModel.cashDividendSearchStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { dataModel ->
                setDataOnView(dataModel, true)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Emits an Int sort state for the current field; it is not null-filtered.
        viewModel.resourceSortType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { type -> setResourceSortType(type) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reads the current field at emission time, gives that header the drawable for type and resets
     * the other three to SortType.NORMAL, so at most one arrow shows a non-normal state. Example:
     * with QUANTITY current, tvQuantity gets type and tvProcessDate, tvAmount and tvCompany get
     * NORMAL. For any other field value, the else branch leaves all four icons as they were.
     */
    private fun setResourceSortType(type: Int) {
        binding?.run {
            when (viewModel.currentSortFieldTypeCashDividend) {
                SortFieldTypeCashDividend.COMPANY -> {
                    tvCompany.setResourceID(getSortDrawableID(true, type))
                    tvQuantity.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvProcessDate.setResourceID(
                        getSortDrawableID(
                            true,
                            SortType.NORMAL.value
                        )
                    )
                    tvAmount.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                }

                SortFieldTypeCashDividend.AMOUNT -> {
                    tvAmount.setResourceID(getSortDrawableID(true, type))
                    tvCompany.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvQuantity.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvProcessDate.setResourceID(
                        getSortDrawableID(
                            true,
                            SortType.NORMAL.value
                        )
                    )
                }

                SortFieldTypeCashDividend.PROCESS_DATE -> {
                    tvProcessDate.setResourceID(getSortDrawableID(true, type))
                    tvAmount.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvCompany.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvQuantity.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                }

                SortFieldTypeCashDividend.QUANTITY -> {
                    tvQuantity.setResourceID(getSortDrawableID(true, type))
                    tvProcessDate.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvAmount.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                    tvCompany.setResourceID(getSortDrawableID(true, SortType.NORMAL.value))
                }

                else -> {}
            }
        }
    }

    /**
     * drop down left
     */
    private fun setOnItemSelectedLeft() {
        binding?.run {
            // The overlay is shown and bound to the spinner popup through setPopupOverlay with the
            // from-date adapter.
            iclDateSelect.spinnerLeftOverlay.visibility = View.VISIBLE
            iclDateSelect.spinnerLeft.setPopupOverlay(
                iclDateSelect.spinnerLeftOverlay, adapterFromDate
            )
            // On each pick, search is closed, the adapter marks the chosen row, the view model
            // stores the position and the list is reloaded for the new range.
            iclDateSelect.spinnerLeft.onItemSelected { pos ->
                hideSearchInput()
                adapterFromDate.setChoose(pos)
                viewModel.setItemFromDateSelected(pos)
                getCashDividendsList()
            }
        }
    }

    /**
     * drop down right
     */
    private fun setOnItemSelectedRight() {
        binding?.run {
            iclDateSelect.spinnerRightOverlay.visibility = View.VISIBLE
            iclDateSelect.spinnerRight.setPopupOverlay(
                iclDateSelect.spinnerRightOverlay, adapterToDate
            )
            // Same sequence as the left spinner, for the to-date: close search, mark the choice,
            // store it and reload.
            iclDateSelect.spinnerRight.onItemSelected { pos ->
                hideSearchInput()
                adapterToDate.setChoose(pos)
                viewModel.setItemToDateSelected(pos)
                getCashDividendsList()
            }
        }
    }

    private fun hideSearchInput() {
        (parentFragment as? CorporateActionFragment)?.run {
            // Delegates to the parent; when the parent is not a CorporateActionFragment nothing
            // happens.
            hideSearchInput()
        }
    }

    /**
     * load cash dividends list
     */
    private fun getCashDividendsList() {
        // Runs in the fragment's lifecycleScope and skips the load when the fragment has no
        // context.
        lifecycleScope.launch {
            context?.let { ctx ->
                visibleLayoutData(false, false, false)
                viewModel.getCashDividendsList(ctx) { isLoading ->
                    showShimmer(isLoading)
                }
            }
        }
    }

    /**
     * control layout data
     */
    private fun visibleLayoutData(
        isVisibleLayoutData: Boolean,
        isVisibleLayoutEmpty: Boolean,
        isSearching: Boolean
    ) {
        // Example: a search with no matches calls (false, true, true), hiding the table and
        // showing the search-empty text; a load with rows calls (true, false, …).
        binding?.run {
            iclEmptyData.root.visibility =
                if (isVisibleLayoutEmpty) View.VISIBLE else View.GONE
            iclEmptyData.tvEmptyData.text = if (isSearching) getString(R.string.cash_dividends_search_empty)
            else getString(R.string.cash_dividends_records)
            clData.visibility = if (isVisibleLayoutData) View.VISIBLE else View.GONE
        }
    }

    /**
     * setup default dropdown date from
     */
    private fun setDataFromDateUI(listDate: ArrayList<DropDownCorporateActionModel>) {
        // Returns when not attached to an activity, since requireActivity below would throw.
        this.activity ?: return
        binding?.let { viewBinding ->
            val spinLeft = viewBinding.iclDateSelect.spinnerLeft
            adapterFromDate = AnySpinnerAdapter(requireActivity(), listDate)
            // The listener is removed before the adapter and default selection are set, and
            // setSelection passes false so no animation is used; the listener is attached again in
            // setOnItemSelectedLeft.
            spinLeft.onItemSelectedListener = null
            spinLeft.adapter = adapterFromDate
            // The adapter is given the same default position as the spinner so its chosen mark
            // matches the shown item.
            adapterFromDate.setChoose(viewModel.getDefaultPositionFromDate())
            adapterFromDate.setPrefixTitle(getString(R.string.fromString) + ": ")
            spinLeft.setSelection(viewModel.getDefaultPositionFromDate(), false)
            // The dropdown is pushed down by the dimension height_spin_funding_history.
            spinLeft.dropDownVerticalOffset =
                spinLeft.resources.getDimensionPixelOffset(R.dimen.height_spin_funding_history)
            setOnItemSelectedLeft()
        }
    }

    /**
     * setup default dropdown date to
     */
    private fun setDataToDateUI(listDate: ArrayList<DropDownCorporateActionModel>) {
        // Mirrors setDataFromDateUI for the to-date spinner, using its own default position and
        // the to label.
        this.activity ?: return
        binding?.let { viewBinding ->
            val spinRight = viewBinding.iclDateSelect.spinnerRight
            adapterToDate = AnySpinnerAdapter(requireActivity(), listDate)
            spinRight.onItemSelectedListener = null
            spinRight.adapter = adapterToDate
            adapterToDate.setChoose(viewModel.getDefaultPositionToDate())
            adapterToDate.setPrefixTitle(getString(R.string.toLabelString) + ": ")
            spinRight.setSelection(viewModel.getDefaultPositionToDate(), false)
            spinRight.dropDownVerticalOffset =
                spinRight.resources.getDimensionPixelOffset(R.dimen.height_spin_funding_history)
            setOnItemSelectedRight()
        }
    }

    /**
     * update data on view
     */
    private fun setDataOnView(cashDividendDataModel: CashDividendDataModel?, isSearching: Boolean) {
        // True when the model is null, its list is null, or the list has no items; then the table
        // is hidden and the empty layout shown.
        val isEmpty = cashDividendDataModel?.cashDividends.isNullOrEmpty()
        binding?.run {
            visibleLayoutData(!isEmpty, isEmpty, isSearching)
            tvLastUpdate.text =
                getString(
                    R.string.lastUpdateFormatLabel,
                    cashDividendDataModel?.lastUpdatedDate
                )
            // Both columns are built from the same model, so row i in each list describes the same
            // dividend.
            nameCompanyAdapter.submitList(cashDividendDataModel.toArrayNameCompany())
            contentCompanyAdapter.submitList(cashDividendDataModel.toArrayContentCompany())
        }
    }

    /**
     * show dialog bottom sheet dividend
     */
    private fun onItemClicked(position: Int) {
        // The 25 labels from getArrayKeyToDividendDetails go to toDataDividendDetails with the
        // tapped item, and the company name becomes the dialog's second argument; the dialog is
        // shown on the child fragment manager under a fixed tag.
        val itemCompany: CashDividendModel? = getItemPosition(position)
        DialogBottomSheetDividendDetails.newInstance(
            itemCompany.toDataDividendDetails(
                getArrayKeyToDividendDetails(),
            ), itemCompany?.companyName
        ).show(childFragmentManager, "DialogBottomSheetDividendDetails")
    }

    /**
     * get data item at position
     * @param position position
     * @return item dto
     */
    private fun getItemPosition(position: Int): CashDividendModel? {
        // Position is looked up in the search result while searching, else in
        // cashDividendStateFlow; getOrNull gives null past the end or when nothing is loaded,
        // and that null is passed on to the dialog.
        val source = if (viewModel.isSearching()) viewModel.cashDividendSearchStateFlow
        else viewModel.cashDividendStateFlow
        return source.value?.cashDividends?.getOrNull(position)
    }

    /**
     * show shimmer
     * @param isVisible Visible shimmer or not
     */
    private fun showShimmer(isVisible: Boolean) {
        binding?.run {
            // The shimmer's animation and its visibility are switched together.
            shimmer.showShimmer(isVisible)
            shimmer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * array string title dialog date dividend details
     */
    private fun getArrayKeyToDividendDetails(): ArrayList<String> {
        // Holds 25 labels, passed in this order to toDataDividendDetails with the tapped item.
        val list = arrayListOf<String>()

        list.add(getString(R.string.key_isin))
        list.add(getString(R.string.key_dividend_type))
        list.add(getString(R.string.key_dividend_no))
        list.add(getString(R.string.key_ext_date))
        list.add(getString(R.string.key_book_close_date))
        list.add(getString(R.string.key_payable_date))
        list.add(getString(R.string.key_process_date))
        list.add(getString(R.string.key_number_of_share))
        list.add(getString(R.string.key_currency_code))
        list.add(getString(R.string.key_cents))
        list.add(getString(R.string.key_dividend_rate))
        list.add(getString(R.string.key_par_value))
        list.add(getString(R.string.key_gross_dividend))
        list.add(getString(R.string.key_less_tax_amount))
        list.add(getString(R.string.key_net_dividend))
        list.add(getString(R.string.key_foreign_charges))
        list.add(getString(R.string.key_exchange_rate))
        list.add(getString(R.string.key_net_dividend_sgd))
        list.add(getString(R.string.key_net_dividend_charges_sgd))
        list.add(getString(R.string.key_net_gst_sgd))
        list.add(getString(R.string.key_net_foreign_charges_sgd))
        list.add(getString(R.string.key_less_custody_fee_sgd))
        list.add(getString(R.string.key_credit_amount_sgd))
        list.add(getString(R.string.key_currency_exchange))
        list.add(getString(R.string.key_credited_amount))

        return list
    }
}
