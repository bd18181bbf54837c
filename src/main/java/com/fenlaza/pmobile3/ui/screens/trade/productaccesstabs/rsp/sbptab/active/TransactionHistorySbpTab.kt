/*
 * Shows the SBP transaction history for one month, picked from a spinner of recent months.
 * initSpinner builds the month list, and each selection passes that month's timestamp to
 * getSbpTransaction, which asks TradeRspViewModel to fetch the data. The observer set up in
 * initObserver receives the result through LiveData and hands the rows and the allocation total to
 * the RecyclerView adapter. An optional position stored in the arguments by newInstance chooses
 * the starting month for both the spinner and loadData.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.adapter.phase1.TransactionHistoryRSPAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTransactionHistorySbpTabBinding
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.formatTransactionMonth
import com.fenlaza.pmobile3.utils.formatTransactionMonthApi
import com.fenlaza.pmobile3.utils.getListMonthAgoHistory
import com.fenlaza.pmobile3.utils.getLocale
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class TransactionHistorySbpTab : BaseFragment() {
    private var binding: FragmentTransactionHistorySbpTabBinding? = null

    private var spinnerAdapter: TradeArrayAdapter? = null
    /**
     * Stays empty until initSpinner runs; its indices match the spinner positions one to one.
     */
    private var historyMonths = emptyList<Long>()

    private val mTransHistoryRspAdapter: TransactionHistoryRSPAdapter by lazy {
        TransactionHistoryRSPAdapter()
    }

    private val mSbpViewModel : TradeRspViewModel by viewModels()
    private var allocationTotal: String = ""

    override fun loadData() {
        super.loadData()
        // A missing argument falls back to the first month.
        val posSelected = getSelectedPositionFromArg() ?: 0
        // getOrNull turns this into a no-op while historyMonths is still empty or the position is
        // out of range; passing false fetches without showing the shimmer.
        historyMonths.getOrNull(posSelected)?.let { getSbpTransaction(it, false) }
    }

    override fun onResume() {
        super.onResume()
        AppsflyerManager.sendEvent(
            context,
            "RSP_SBP_Transaction_History",
            hashMapOf()
        )
    }

    //shimmer
    internal fun showShimmerLoading(isShow: Boolean) {
        binding?.run {
            layoutShimmer.root.setShowShimmer(isShow)
            // The list is hidden while the shimmer shows, so stale rows never appear under it.
            rcTransactionHistory.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentTransactionHistorySbpTabBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding?.run {
            rcTransactionHistory.adapter = mTransHistoryRspAdapter
        }
    }

    private fun initViews() {
        initSpinner()
        initObserver()
    }

    private fun initSpinner() {
        context?.let { context ->
            historyMonths = getListMonthAgoHistory(6)
            // Labels keep the order of historyMonths, so a spinner position maps straight back to
            // its timestamp.
            val months = historyMonths.map { it.formatTransactionMonth(getLocale()) }
            spinnerAdapter = TradeArrayAdapter(context, months, isCenterOffset = true, isCenterDropDown = true)
                .apply { setDropDownViewResource(R.layout.item_spinner_account_detail_center) }
            binding?.spinnerDate?.run {
                adapter = spinnerAdapter
                dropDownVerticalOffset=90
                onItemSelected { position ->
                    spinnerAdapter?.apply {
                        setChoose(position)
                    }
                    // Uses the default isAllowShowLoading of true, so a month the user picks shows
                    // the shimmer while loading.
                    getSbpTransaction(historyMonths[position])
                }
                // Runs after the adapter is set, so spinnerDate.count already reflects the month
                // labels.
                preSelectItem()
            }
        }
    }

    private fun initObserver() {
        mSbpViewModel.mSbpTransactionLiveData.observe(viewLifecycleOwner){
            // Stored before the context check, so the total is kept even when the list update is
            // skipped.
            allocationTotal = it.allocationTotal.toString()
            // With no context, return@observe leaves only this callback and the adapter keeps its
            // old rows.
            mTransHistoryRspAdapter.setList(mSbpViewModel.getListTransHistoryRsp(context ?: return@observe), allocationTotal)
        }
    }

    private fun getSbpTransaction(month: Long, isAllowShowLoading: Boolean = true) {
        context?.let {
            mSbpViewModel.getSBPTransaction(
                it,
                month.formatTransactionMonthApi(),
                false
            ) { isLoading ->
                // Shimmer is only toggled when loading feedback is allowed for this request
                if (isAllowShowLoading) showShimmerLoading(isLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding?.run calls, such as a late loading callback, then do nothing instead of
        // touching a destroyed view.
        binding = null
    }

    /**
     * Null until initSpinner has created the adapter.
     */
    fun getSelectedPosition() = spinnerAdapter?.getIndex()

    private fun getSelectedPositionFromArg(): Int? {
        val arguments = arguments
        return if (arguments != null && arguments.containsKey(KEY_SELECTED_POSITION)) {
            arguments.getInt(KEY_SELECTED_POSITION)
        } else {
            null
        }
    }

    /**
     * Once removed, getSelectedPositionFromArg returns null and callers fall back to position 0.
     */
    private fun clearSelectedPositionArg() {
        arguments?.remove(KEY_SELECTED_POSITION)
    }

    private fun preSelectItem() {
        binding?.run {
            val position = getSelectedPositionFromArg() ?: 0
            // Out-of-range positions are ignored; for example, 8 with six months leaves the
            // spinner on its current item.
            if (position in 0 until spinnerDate.count) spinnerDate.setSelection(position)
        }
    }

    companion object {

        private const val KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION"
        fun newInstance(selectedPos: Int?) = TransactionHistorySbpTab().apply {
            // A null position stores an empty bundle, so the key is absent and the first month is
            // used.
            arguments = if (selectedPos != null) bundleOf(KEY_SELECTED_POSITION to selectedPos) else bundleOf()
        }
    }

}
