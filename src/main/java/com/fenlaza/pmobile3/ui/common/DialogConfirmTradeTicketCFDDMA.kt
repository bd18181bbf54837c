/*
 * Makes the CFD confirmation dialog for the DMA trade flow, taking its data from view models
 * shared across the nav_trade_ticket_cfd_dma navigation graph rather than only from the
 * constructor. The trade-ticket model triggers initView, and counter information updates
 * counterName and the counter section through the inherited initCounterInfoCFD.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class DialogConfirmTradeTicketCFDDMA(
    model: TradeTicketCFDInfoModel? = null,
    override val type: String? = null,
    override val market: String? = null,
    override val isVisibleFillDuring: Boolean? = null,
    override val callback: ((counterName: String?, orderType: String) -> Unit)? = null
) : DialogConfirmTradeTicketCFD(model, type, market, isVisibleFillDuring, callback) {

    /**
     * Scoped to the nav_trade_ticket_cfd_dma graph, so it is the same instance the other screens
     * in that graph use; that graph must be on the back stack when the property is first read.
     */
    private val mTradeTicketCFDViewModel by navGraphViewModels<TradeTicketCFDViewModel>(R.id.nav_trade_ticket_cfd_dma)
    private val mCounterDetailQuotesShareViewModel by navGraphViewModels<CounterDetailQuotesShareViewModel>(
        R.id.nav_trade_ticket_cfd_dma
    )

    /**
     * Both observers use this fragment as lifecycle owner, so updates stop once the dialog is
     * destroyed.
     */
    override fun initObserver() {
        // get model from trade ticket
        mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.observe(this) { response ->
            initView(tradeTicketCFDModifyModel = response)
        }
        // get counter information
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(this) { counterInfo ->
            counterInfo ?: return@observe
            // A null counter info is skipped; otherwise the name is stored before the counter
            // section is redrawn.
            counterName = counterInfo.counterName
            initCounterInfoCFD(counterInfo)
        }
    }

}
