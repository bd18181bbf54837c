/*
 * Shows CFD account details for a chosen date and currency, loading them in three steps through
 * CFDViewModel. Each onResume asks for the date list; when dates arrive, the last one is used to
 * request currencies. The currencies fill the spinner, and a spinner pick or a fresh currency list
 * requests the account detail rows for the recycler. The fields currentDate and currentCurrency
 * hold the current choice between these steps: the date must be set before any detail request can
 * go out. The loading state switches between a shimmer and the content.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.cfd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AccountDetailCFDAdapter
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.databinding.FragmentTabAccountDetailCfdBinding
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCurrency
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showDatePickerDialog
import com.fenlaza.pmobile3.utils.formatDateDailySpace
import com.fenlaza.pmobile3.viewmodels.accountdetails.CFDViewModel
import java.util.Date

class TabAccountDetailsCFDScreen : BaseFragment() {

    /**
     * Nullable so onDestroyView can drop it; every access goes through safe calls, so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentTabAccountDetailCfdBinding? = null
    private val cfdViewModel by viewModels<CFDViewModel>()
    private var spinnerAdapter: TradeArrayAdapter? = null
    private val accountDetailAdapter: AccountDetailCFDAdapter by lazy { AccountDetailCFDAdapter() }

    /**
     * Set only by requestCurrenciesByDate. The spinner handler, the currency observer and the date
     * picker all stop early while it is null.
     */
    private var currentDate: Date? = null
    /**
     * Set only by requestAccountDetail. Until a spinner pick sets it, a new currency list does not
     * request details.
     */
    private var currentCurrency: AccountDetailCurrency? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabAccountDetailCfdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // ========== UI INITIALIZATION ====================================================================
    private fun initViews() {
        initSpinnerCurrency()
        initRcvAccountDetail()
        listenViews()
        listenData()
    }

    private fun initSpinnerCurrency() {
        val cxt = context ?: return
        spinnerAdapter = TradeArrayAdapter(cxt, arrayListOf())
        spinnerAdapter?.setDropDownViewResource(R.layout.item_spinner_account_detail)
        binding?.headerDate?.spTotalCurrency?.run {
            adapter = spinnerAdapter
            dropDownVerticalOffset = 120
            onItemSelected {
                spinnerAdapter?.setChoose(it)
                // The spinner lists only currencies that have a currencyCodeDisplay, so the same
                // filter is applied here to make spinner positions match list indexes. For
                // example, with [USD, (null code), EUR] the spinner shows [USD, EUR], and position
                // 1 maps to EUR.
                val currencies = cfdViewModel.currenciesLiveData.value?.filter {
                    it.currencyCodeDisplay != null
                } ?: return@onItemSelected
                val currency = currencies[it] ?: return@onItemSelected
                val currentDate = this@TabAccountDetailsCFDScreen.currentDate ?: return@onItemSelected
                requestAccountDetail(currentDate, currency)
            }
        }
    }

    private fun initRcvAccountDetail() {
        binding?.rcvAccountDetail?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = accountDetailAdapter
            isNestedScrollingEnabled = false
        }

    }

    private fun listenViews() {
        binding?.headerDate?.run {
            tvDate.setOnClickListener { showDatePicker() }
            imvCalendar.setOnClickListener { showDatePicker() }
        }
    }

    private fun listenData() {
        // An empty date list hides the header and clears both the spinner and the detail list. A
        // non-empty one starts the currency request for its last element.
        cfdViewModel.datesLiveData.observe(viewLifecycleOwner) {
            showUiSpinner(it.isNotEmpty())
            if (it.isNotEmpty()) {
                val lastDate = it.lastOrNull() ?: return@observe
                requestCurrenciesByDate(lastDate)
            } else {
                bindSpinnerCurrencies(arrayListOf())
                bindAccountDetail(arrayListOf())
            }
        }

        // Rebinding the spinner happens on every emission. Details are requested again only when a
        // date and a previously chosen currency both exist, so a new date keeps the last currency.
        cfdViewModel.currenciesLiveData.observe(viewLifecycleOwner) {
            bindSpinnerCurrencies(it)
            if (it.isNotEmpty()) {
                val date = currentDate ?: return@observe
                val currency = currentCurrency ?: return@observe
                requestAccountDetail(date, currency)
            } else {
                bindAccountDetail(arrayListOf())
            }
        }

        cfdViewModel.accountDetailLiveData.observe(viewLifecycleOwner) {
            bindAccountDetail(it)
        }

        cfdViewModel.loadingState.observe(viewLifecycleOwner) {
            showShimmerLoading(it)
        }
    }

    override fun onResume() {
        super.onResume()
        val cxt = context ?: return
        // Refetches the dates on each resume, which restarts the date, currency and detail chain.
        cfdViewModel.getDateList(cxt, false) {
        }
    }

    // ========== UI BEHAVIOUR =========================================================================
    private fun showShimmerLoading(isShow: Boolean) {
        // Skips the work when the shimmer's visibility already matches the requested state.
        if (binding?.shimmerLayout?.isVisible == isShow) return
        binding?.run {
            shimmerLayout.setShowShimmer(isShow)
            rcvAccountDetail.isVisible = isShow.not()
            if (isShow) tvNoData.isVisible = false
            // The spinner and description headers stay hidden while loading. Afterwards they
            // appear only if the view model holds at least one date.
            val showSpinnerView = if (isShow.not()) {
                cfdViewModel.datesLiveData.value.isNullOrEmpty().not()
            } else false
            showUiSpinner(showSpinnerView)
        }
    }

    override fun onPause() {
        super.onPause()
        // Puts the screen back into the loading look, so the content stays hidden until fresh data
        // arrives after resume.
        showShimmerLoading(true)
    }

    private fun showUiSpinner(isShow: Boolean) {
        binding?.run {
            headerDate.root.isVisible = isShow
            headerDescription.root.isVisible = isShow
        }
    }

    private fun requestCurrenciesByDate(accountDate: Date) {
        val cxt = context ?: return
        // Stored before the request so the currency observer and the spinner handler can pair the
        // coming currencies with this date.
        currentDate = accountDate
        binding?.headerDate?.tvDate?.text = accountDate.formatDateDailySpace()
        cfdViewModel.getAccountDetailCurrencyList(cxt, accountDate, false)
    }

    private fun bindSpinnerCurrencies(currencies: List<AccountDetailCurrency>) {
        spinnerAdapter?.apply {
            // Replaces the old entries rather than appending to them.
            if (isEmpty.not()) clear()
            addAll(ArrayList(currencies.mapNotNull { it.currencyCodeDisplay }))
        }
    }

    private fun requestAccountDetail(pickDate: Date, currency: AccountDetailCurrency) {
        val cxt = context ?: return
        currentCurrency = currency
        cfdViewModel.getAccountDetails(cxt, pickDate, currency, showProgressLoading = true)
    }

    private fun bindAccountDetail(data: List<AmountModel>) {
        binding?.let {
            with(it.tvNoData) {
                setShowLoading(false)
                // The empty-data message shows only when there are no rows.
                isVisible = data.isNotEmpty().not()
                setData(content = getString(R.string.accDetailEmptyData), isShowViews = data.isEmpty())
            }
        }

        accountDetailAdapter.setData(data)
    }


    // ========== HANDLING  ============================================================================
    private fun showDatePicker() {
        // The picker opens only when there is at least one date and a current date to preselect.
        // Picking a date runs the currency request for it.
        val dateList = cfdViewModel.datesLiveData.value ?: return
        if (dateList.isEmpty()) return
        val currentDate = currentDate ?: return
        childFragmentManager.showDatePickerDialog(currentDate, dateList) {
            requestCurrenciesByDate(it)
        }
    }
}
