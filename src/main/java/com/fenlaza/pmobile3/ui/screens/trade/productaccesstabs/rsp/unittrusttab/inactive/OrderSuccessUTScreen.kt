/*
 * Shows the success screen reached from the inactive RSP unit trust tab. It reuses the parent
 * notify screen's layout and replaces its three texts. One button logs a Marketo action and opens
 * the giro form URL from the fragment arguments. The other button passes a result to the dashboard
 * and then swaps the host's navigation graph back to the dashboard graph.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.inactive

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_FLOW_RSP_INACTIVE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive.TradeSbpNotifySubmitScreen
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketShareViewModel

class OrderSuccessUTScreen : TradeSbpNotifySubmitScreen() {
    /**
     * Scoped to the dashboard navigation graph, so the trade flag set below is shared with other
     * destinations of that graph rather than living only in this screen.
     */
    private val mTradeTicketShareViewModel by navGraphViewModels<TradeTicketShareViewModel>(R.id.nav_graph_dash_board)
    private val mMarketoViewModel by activityViewModels<MarketoViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): OrderSuccessUTScreen {
            return OrderSuccessUTScreen()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initListener()
    }

    private fun initViews() {
        binding?.apply {
            tvDoneSubmit.text = getString(R.string.goToOrderPageLabel)
            tvTitleNotifySbp.text = getString(R.string.toCompleteYourApplicationLabel)
            tvContentNotifySbp.text = getString(R.string.phillipSecuritiesLabel)
        }
    }


    private fun initListener() {
        binding?.apply {
            tvDownloadFormSbp.setOnClickListener {
                // Logs the activity-scoped giro action name before opening the URL that
                // RspInactiveTab forwarded under ARG_RSP_GIRO_URL.
                mMarketoViewModel.onHandleSendActionMarketo(mMarketoViewModel.mMarketoActionNameGiro.value)
                context?.openBrowser(arguments?.getString(RspInactiveTab.ARG_RSP_GIRO_URL))
            }
            tvDoneSubmit.setOnClickListener {
                activity?.apply {
                    // The flag is only updated when the caller supplied a TRADE_SCREEN argument;
                    // otherwise the shared view model keeps its previous value.
                    arguments?.getString("TRADE_SCREEN")?.let {
                        mTradeTicketShareViewModel.setOrderSuccessWithTradeFlag(it)
                    }
                    // The result is set before the graph is replaced, and FragmentManager keeps it
                    // until a KEY_GO_TO_TRADE_SCREEN listener is registered, so a screen in the
                    // new dashboard graph can still receive FUNDS and the inactive-flow flag.
                    supportFragmentManager.setFragmentResult(KEY_GO_TO_TRADE_SCREEN, bundleOf("ARG_TO_DASH_BOARD" to "FUNDS", KEY_FLOW_RSP_INACTIVE to true))
                    // Setting the graph restarts navigation at the dashboard graph's start
                    // destination.
                    Navigation.findNavController(
                            this,
                            R.id.nav_host_fragment
                    ).setGraph(R.navigation.nav_graph_dash_board)
                }
            }
        }
    }


}
