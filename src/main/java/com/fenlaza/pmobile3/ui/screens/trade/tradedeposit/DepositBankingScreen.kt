/*
 * Shows a list of banking options for a cash deposit inside the shared deposit layout, and opens
 * the trade instruction screen when one is picked. The product type from the arguments decides
 * which analytics logger records the pick. The robo flag from the arguments decides which banking
 * list is observed, and it is passed on to the next screen. A loading trace starts in onAttach and
 * stops once the list observer is registered in onCreateView.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.PayNowAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.viewmodels.trade.TradeCrashViewModel

class DepositBankingScreen : DepositBaseScreen() {

    private val mTradeCrashViewModel: TradeCrashViewModel by lazy {
        TradeCrashViewModel()
    }

    private val mPayNowAdapter: PayNowAdapter by lazy {
        PayNowAdapter()
    }

    /**
     * Defaults to empty, which matches no product flag, so no deposit event is logged.
     */
    private var productType: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo/deposit/pay_now")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or a missing key both give "", so nothing is logged on later
        // taps.
        productType = arguments?.getString("ARG_PRODUCT_TYPE", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered with viewLifecycleOwner, so the observer is removed when the view is
        // destroyed and added again when the view is recreated.
        initObserver()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        setupRecyclerView()
    }

    private fun initListener() {
        // The callback value is used as a string resource id: getString turns it into the logged
        // bank name, and the raw id is sent as ARG_CRASH_TRADE_SCREEN. The forwarded robo flag is
        // null only when the arguments are null.
        mPayNowAdapter.setCallBack {
            logCashDepositPayNowEvent(it)
            findNavController().navigateWithAnim(
                R.id.nav_trade_instruction,
                bundleOf("ARG_CRASH_TRADE_SCREEN" to it, ARG_BUNDLE_FROM_ROBO to arguments?.getBoolean("ARG_FROM_ROBO_SCREEN"))
            )
        }
    }

    private fun logCashDepositPayNowEvent(bankNameId: Int) {
        // All three branches log "cash_deposit" with the same parameter and differ only in the
        // logger, so any unmatched product type logs nothing.
        when (productType) {
            ProductFlag.STOCK.nameID.product -> {
                FirebaseExt.logTradeStockEvent("cash_deposit", "bank_app_name" to getString(bankNameId))
            }
            ProductFlag.FUNDS.nameID.product -> {
                FirebaseExt.logTradeUTEvent("cash_deposit", "bank_app_name" to getString(bankNameId))
            }
            ProductFlag.CFD.nameID.product -> {
                FirebaseExt.logTradeCFDEvent("cash_deposit", "bank_app_name" to getString(bankNameId))
            }
        }
    }

    private fun initViews() {
        // The primary colour is applied only while a context exists, but the visibility and text
        // changes still run without one.
        getDepositBaseBinding()?.apply {
            context?.let {
                tvTitleNameDeposit.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary))
                clDetailDepositScreenTopBar.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary))
                imvBackBefore.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary))
            }
            layoutDeposit.visibility = View.GONE
            rvListBaseItem.visibility = View.VISIBLE
            tvTitleNameDeposit.text = getString(R.string.payNowLabel)
            tvInstructions.visibility = View.VISIBLE
            tvInstructions.text = getString(R.string.selectBankingLabel)
            // The title and the back icon both go back.
            tvTitleNameDeposit.setOnClickListener {
                onBackPressed()
            }
            imvBackBefore.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initObserver() {
        // Null arguments or an absent flag select the non-robo list.
        if (arguments?.getBoolean("ARG_FROM_ROBO_SCREEN") == true) {
            mTradeCrashViewModel.mListBankingLiveDataRobo.observe(viewLifecycleOwner) {
                mPayNowAdapter.setList(it)
            }
        } else {
            mTradeCrashViewModel.mListBankingLiveData.observe(viewLifecycleOwner) {
                mPayNowAdapter.setList(it)
            }
        }
        // Stops when the observer is attached, not when the first list arrives.
        FirebasePerformanceManager.stopTracePerformance("[screen_loading][trade]/robo/deposit/pay_now")
    }

    private fun setupRecyclerView() {
        // Nothing is set up if the base binding is null.
        getDepositBaseBinding()?.rvListBaseItem?.apply {
            adapter = mPayNowAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    companion object{
        /**
         * Key under which the robo flag is passed to the instruction screen.
         */
        const val ARG_BUNDLE_FROM_ROBO = "ARG_BUNDLE_FROM_ROBO"
    }
}
