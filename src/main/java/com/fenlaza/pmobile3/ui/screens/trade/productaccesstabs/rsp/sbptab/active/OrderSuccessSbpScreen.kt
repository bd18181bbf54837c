/*
 * Shows the SBP order-success screen with a title and a Done button. Done navigates to the
 * dashboard with popupToId set to the dashboard, then forwards any TRADE_RSP argument string to a
 * view model scoped to the dashboard navigation graph, where other screens in that graph can read
 * it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentOrderSuccessSbpScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketShareViewModel

/**
 * Open and with a protected binding, so subclasses can extend it and reach the layout.
 */
open class OrderSuccessSbpScreen : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): OrderSuccessSbpScreen {
            return OrderSuccessSbpScreen()
        }
        /**
         * Argument key whose string value, if present, is handed to the share view model on Done.
         */
        const val TRADE_RSP = "TRADE_RSP"
    }

    protected var binding: FragmentOrderSuccessSbpScreenBinding? = null
    /**
     * Scoped to nav_graph_dash_board, so the instance is shared with other destinations of that
     * graph and outlives this fragment.
     */
    private val mTradeTicketShareViewModel: TradeTicketShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderSuccessSbpScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding?.apply {
            tvTitleSuccessSbp.text = getString(R.string.sbpInvestmentSuccessLabel)
            btnDone.setOnClickListener {
                this@OrderSuccessSbpScreen.findNavController()
                    .navigateWithAnim(R.id.dashBoardScreen, popupToId = R.id.dashBoardScreen)
                // Read after navigating; if the argument is absent, nothing is set.
                arguments?.getString(TRADE_RSP)?.let {
                    mTradeTicketShareViewModel.setOrderSuccessWithTradeFlag(it)
                }
            }
        }
    }
}
