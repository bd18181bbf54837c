/*
 * Shows the trade-ticket confirmation dialog for CFD FX orders by reusing the base dialog and
 * feeding it from two view models scoped to the nav_trade_ticket_cfd_fx graph. Both observers
 * route into formatPriceByDecimal. That method renders only once the modify model, the counter
 * information and the ticket binding are all non-null, so whichever of them arrives last triggers
 * the first render. The counter observer also copies counterName onto the base dialog before
 * applying the counter data.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class DialogConfirmTradeTicketCFDFx(
    model: TradeTicketCFDInfoModel? = null,
    override val type: String? = null,
    override val market: String? = null,
    override val isVisibleFillDuring: Boolean? = null,
    override val callback: ((counterName: String?, orderType: String) -> Unit)? = null
) : DialogConfirmTradeTicketCFD(
    model,
    type,
    market,
    isVisibleFillDuring,
    callback
) {

    /** ------------------------- START: Variable ------------------------- */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_fx // Pass in the Id of the nav_graph
    )
    /**
     * navGraphViewModels returns the instance scoped to the named graph's back stack entry, so
     * this dialog reads the same quote data as the other destinations in that graph.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_fx // Pass in the Id of the nav_graph
    )
    /** ------------------------- END: Variable ------------------------- */

    /** ------------------------- START: Init ---------------------------*/
    override fun initObserver() {

        // The lambda ignores the emitted value because formatPriceByDecimal re-reads both LiveData
        // values, so an update from either source renders with the latest of both.
        mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.observe(this){
            // Redraw the ticket whenever the modify model changes
            formatPriceByDecimal()
        }

        // Null emissions are skipped, leaving the last shown counter name and counter data in
        // place.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(this){ counterInfoModel ->
            counterInfoModel?.also { counterIntraDayModel ->
                counterName = counterIntraDayModel.counterName
                initCounterInfoCFD(counterIntraDayModel)
                // This re-render is needed because an earlier modify-model update returns early at
                // the guard while counter info is still null.
                formatPriceByDecimal()
            }
        }
    }

    private fun formatPriceByDecimal(){
        val mTradeTicketCFDModifyModel = mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value
        val mCounterInformationModel = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
        // If any input is missing the method returns without touching the view, and a later
        // emission from either observer retries.
        if (mTradeTicketCFDModifyModel == null || mCounterInformationModel == null || mTradeTicketBinding == null) return

        // Format the quantity by the FX mini quantity multiplier
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.also {tradeTicketModel ->
            tradeTicketModel.fxQuantityMultiplierMini?.also { contractSizeMini ->
                isFormatQuantityValue(contractSizeMini)
            }
        }
        // initView runs even when the mini multiplier or ticket info is null, in which case the
        // quantity formatting step is skipped.
        initView(mTradeTicketCFDModifyModel)
    }
    /** ------------------------- END: Init ---------------------------*/

}
