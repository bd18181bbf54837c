/*
 * Shows the futures FX cash ledger list, fetched through TradeViewModel, with a shimmer
 * placeholder while it loads. loadData starts the request, and its callback toggles the shimmer;
 * the LiveData observer set up in onViewCreated fills the adapter and stores the terms text. The
 * adapter is built in onCreate, before any view exists, so it outlives view recreation, while the
 * binding lives only from onCreateView to onDestroyView. Taps open the deposit tab screen with
 * different screen indexes, and onResume sends an AppsFlyer event.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeCashItemAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentTabTradeCashBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.TradeFutureFXScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class TabTradeCash : BaseFragment() {

    private var mTabTradeCashBinding: FragmentTabTradeCashBinding? = null
    private val mTraViewModel by lazy { TradeViewModel() }
    private lateinit var mTradeCashItemAdapter: TradeCashItemAdapter
    private var mTermAndCondition: String? = null

    override fun loadData() {
        super.loadData()
        activity?.apply {
            mTraViewModel.getTradeCashEquityBalance(this) { isShow ->
                showShimmer(isShow)
            }
        }
    }

    /**
     * The list and the shimmer are mutually exclusive: true shows the shimmer and hides
     * rvTradeCash, and false does the reverse; after onDestroyView the null binding makes this a
     * no-op.
     */
    internal fun showShimmer(isShow: Boolean) {
        mTabTradeCashBinding?.apply {
            shimmerLayout.setShowShimmer(isShow)
            rvTradeCash.visibility = if (!isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTradeCashItemAdapter = TradeCashItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTabTradeCashBinding = FragmentTabTradeCashBinding.inflate(inflater)
        return mTabTradeCashBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
        setupRecyclerView()
    }

    private fun initListener() {
        // The adapter reports a boolean; only true opens the deposit tab screen, and false is
        // ignored.
        mTradeCashItemAdapter.setCallback {
            if (it) {
                findNavController().navigateWithAnim(
                    R.id.toDepositTabScreen, bundleOf(
                        "CURRENT_SCREEN" to 1,
                        "MARKET_TAB_SCREEN" to ProductFlag.FUTURE_FX.nameID.product,
                        "CAN_POP_TO_PREVIOUS_SCREEN" to true
                    )
                )
            }
        }
        mTabTradeCashBinding?.clHistory?.setOnClickListener {
            findNavController().navigateWithAnim(
                R.id.toDepositTabScreen, bundleOf(
                    "CURRENT_SCREEN" to 4,
                    "MARKET_TAB_SCREEN" to ProductFlag.FUTURE_FX.nameID.product,
                    "CAN_POP_TO_PREVIOUS_SCREEN" to true
                )
            )
        }
        mTabTradeCashBinding?.imageBack?.setOnSafeclickListener {
            activity?.onBackPressed()
        }
    }

    private fun initObserver() {
        mTraViewModel.mCashEquityBalanceLiveData.observe(viewLifecycleOwner) {
            // A null response or missing ledgers clears the list instead of keeping stale rows.
            mTradeCashItemAdapter.setList(it?.data?.ledgers ?: arrayListOf())
            mTermAndCondition = it?.termsAndCondition
        }
    }

    private fun setupRecyclerView() {
        mTabTradeCashBinding?.let {
            it.rvTradeCash.adapter = mTradeCashItemAdapter
            it.rvTradeCash.layoutManager = LinearLayoutManager(activity)
            it.rvTradeCash.isNestedScrollingEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mTabTradeCashBinding = null
    }

    override fun onResume() {
        // Set before super.onResume so the flag is already true when the base implementation runs.
        isSensitivePage = true
        super.onResume()
        // cash_balance comes from the parent only when that parent is a TradeFutureFXScreen; any
        // other parent, or a null balance, sends an empty string.
        AppsflyerManager.sendEvent(
            context,
            "trade_futfx_cash",
            hashMapOf("cash_balance" to (parentFragment as? TradeFutureFXScreen)?.mCashBalance.orEmpty())
        )
    }

    companion object {
        /**
         * Same key that TradeWithDrawFeatureBaseScreen reads for its terms argument.
         */
        const val TERM_CONDITION_ARG = "TERM_CONDITION_ARG"
        @JvmStatic
        fun newInstance() = TabTradeCash()
    }
}
