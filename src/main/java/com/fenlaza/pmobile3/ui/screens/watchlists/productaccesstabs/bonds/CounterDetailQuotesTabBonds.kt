/*
 * Shows a bond's general information as label and value pairs in a two-column grid. The bond model
 * travels in the arguments as a Gson JSON string. It is parsed back in onViewCreated, and the
 * bonds view model turns it into the adapter's items.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.model.GeneralInfoBondModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel
import com.google.gson.Gson

/**
 * The Quotes tab of a bond: its general information (issuer, coupon, maturity, ratings ...) as
 * label and value pairs, two to a row.
 */
class CounterDetailQuotesTabBonds : BaseFragment() {
    private val mCounterDetailBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()
    private val mQuotesAdapter: DialogTradePositionDetailAdapter by lazy {
        // The adapter and the grid share SPAN_COUNT, so both use two columns.
        DialogTradePositionDetailAdapter().apply { spanCount = SPAN_COUNT }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            adapter = mQuotesAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored JSON, the screen stays empty. A malformed string makes Gson throw here.
        val model = arguments?.getString(KEY_BOND_MODEL)?.let { Gson().fromJson(it, GeneralInfoBondModel::class.java) } ?: return
        mQuotesAdapter.setList(mCounterDetailBondsViewModel.getListItemPositionBondsQuotes(view.context, model))
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val KEY_BOND_MODEL = "KEY_BOND_MODEL"
        private const val KEY_COUNTER_ID = "key_counter_id"
        private const val KEY_PRODUCT_ICON = "key_product_icon"

        @JvmStatic
        fun newInstance(bondModel: GeneralInfoBondModel, counterId: String?, productIcon: String?) =
            CounterDetailQuotesTabBonds().apply {
                arguments = Bundle().apply {
                    // The model is stored as JSON, so GeneralInfoBondModel must survive a Gson
                    // round trip in both directions.
                    putString(KEY_BOND_MODEL, Gson().toJson(bondModel))
                    putString(KEY_COUNTER_ID, counterId)
                    putString(KEY_PRODUCT_ICON, productIcon)
                }
            }
    }
}
