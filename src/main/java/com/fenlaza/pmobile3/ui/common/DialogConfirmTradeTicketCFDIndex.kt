/*
 * Shows the trade-ticket confirmation dialog for CFD index orders on the shared base dialog, using
 * view models scoped to the nav_trade_ticket_cfd_index graph. Unlike the FX variant, the two
 * observers act independently. Each modify-model emission goes straight to initView, and each
 * counter emission goes to initCounterInfoCFD. Neither observer waits for the other source, and
 * there is no quantity-multiplier formatting step.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class DialogConfirmTradeTicketCFDIndex(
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
        R.id.nav_trade_ticket_cfd_index // Pass in the Id of the nav_graph
    )
    /**
     * Scoping to the index graph means this instance is shared with the other destinations inside
     * nav_trade_ticket_cfd_index, not with the FX graph.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_index // Pass in the Id of the nav_graph
    )
    /** ------------------------- END: Variable ------------------------- */

    /** ------------------------- START: Init ---------------------------*/
    override fun initObserver() {
        // The emitted model is passed through unchanged, so initView receives whatever the view
        // model posts, without a null check here.
        mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.observe(this){ mTradeTicketCFDModifyModel ->
            initView(mTradeTicketCFDModifyModel)
        }

        // Null counter info is ignored, so the previously applied counter name and data remain.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(this){ counterInfoModel ->
            counterInfoModel?.also { counterIntraDayModel ->
                counterName = counterIntraDayModel.counterName
                initCounterInfoCFD(counterIntraDayModel)
            }
        }
    }
    /** ------------------------- END: Init ---------------------------*/

}
