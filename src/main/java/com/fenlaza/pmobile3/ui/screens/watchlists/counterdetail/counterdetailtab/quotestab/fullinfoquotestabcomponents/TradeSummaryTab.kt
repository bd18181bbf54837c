/*
 * Shows a counter's trade summary as a vertical list of rows, where each row is a list of strings.
 * loadData asks the view model for the summary of the counter ID taken from the serialized
 * CounterInfoBundle argument. The LiveData observer set in onViewCreated then puts the rows into
 * the adapter, upper-casing every value unless the no-upper-case argument is true.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.TradeSummaryItemAdapter
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.TradeSummaryViewModel
import java.util.Locale

/**
 * The trade summary of a counter (st/counter/tradesummary): one row per price level. Values are
 * upper-cased unless noUpperCase is set (CFD counters keep their case).
 */
class TradeSummaryTab : BaseFragment() {
    private val mTradeSummaryViewModel: TradeSummaryViewModel by viewModels()
    private val mTradeSummaryItemAdapter: TradeSummaryItemAdapter by lazy { TradeSummaryItemAdapter() }

    /**
     * Read once, on first use. Android 13 (TIRAMISU) and later use the typed getSerializable;
     * older versions use the deprecated one with a safe cast, so a wrong type gives null.
     */
    private val mCounterInfo: CounterInfoBundle? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_COUNTER_INFO, CounterInfoBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_COUNTER_INFO) as? CounterInfoBundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = mTradeSummaryItemAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noUpperCase = arguments?.getBoolean(ARG_NO_UPPER_CASE) == true
        // A null model or null data shows an empty list.
        mTradeSummaryViewModel.mTradeSummaryLiveData.observe(viewLifecycleOwner) { model ->
            val rows = model?.data.orEmpty()
            mTradeSummaryItemAdapter.setList(
                if (noUpperCase) rows else rows.map { row -> row.map { it.uppercase(Locale.ROOT) } }
            )
        }
    }

    override fun loadData() {
        super.loadData()
        val context = context ?: return
        // Without a context or a counter ID, no request is sent and the list stays empty. The
        // result is taken from the LiveData, not from the empty callback.
        val counterId = mCounterInfo?.counterID ?: return
        mTradeSummaryViewModel.getCounterTradeSummary(context, counterId) { }
    }

    companion object {
        private const val ARG_IS_DETAIL_TAB = "IS_DETAIL_TAB"
        private const val ARG_NO_UPPER_CASE = "NO_UPPER_CASE"
        private const val ARG_COUNTER_INFO = "ARG_COUNTER_INFO"

        fun newInstance(isDetail: Boolean, noUpperCase: Boolean, counterInfoBundle: CounterInfoBundle?) =
            TradeSummaryTab().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_DETAIL_TAB, isDetail)
                    putBoolean(ARG_NO_UPPER_CASE, noUpperCase)
                    putSerializable(ARG_COUNTER_INFO, counterInfoBundle)
                }
            }
    }
}
