/*
 * Shows a full quote view for one counter: a tab pager of market-depth, time-and-sale and
 * trade-summary pages, plus buttons that open a trade ticket. onViewCreated runs three steps in
 * order. It chooses between the single trade button and the buy/sell pair from the product name,
 * builds the pager pages and tab titles from the product and market-depth arguments, then wires
 * click handling. A buy, sell or trade click posts a fragment result with the side. It then loads
 * ticket info through the view model and navigates to a product-specific ticket destination inside
 * the load's callback. The binding exists only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.appcompat.widget.TooltipCompat
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.FragmentCounterMoreScreenBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.futures.MarketDepthTabFutures
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel

class FullInfoQuotesTabScreen : BaseFragment(), View.OnClickListener {
    //Binding
    private var mBinding: FragmentCounterMoreScreenBinding? = null

    private val mTradeTicketViewModel: TradeTicketViewModel by viewModels()
    /**
     * Read once, on first access, from the ARG_COUNTER_INFO argument. API 33+ uses the typed
     * getSerializable and older versions the untyped one. Both results go through as?, so a
     * missing or differently typed value gives null.
     */
    private val mCounterInfo: CounterInfoBundle? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_COUNTER_INFO", CounterInfoBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ARG_COUNTER_INFO")
            } as? CounterInfoBundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCounterMoreScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTradeOrBuySell()
        setupViewPager()
        initListener()
    }

    private fun showTradeOrBuySell() {
        arguments?.let {
            val productName = it.getString("BUNDLE_PRODUCT_COUNTER")
            mBinding?.run {
                // This return leaves showTradeOrBuySell itself, so both views keep whatever
                // visibility the layout gave them.
                if(productName == null){
                    return
                }

                // The product name is upper-cased before lookup. STOCK, CFD and CFD_DMA get the
                // buy/sell pair, and every other key gets the single trade button.
                when(ProductFlag.getProductKey(productName.upperCase())){
                    ProductFlag.STOCK,
                    ProductFlag.CFD,
                    ProductFlag.CFD_DMA -> {
                        tvButtonTrade.hide()
                        buySellContainer.show()
                    }
                    else -> {
                        tvButtonTrade.show()
                        buySellContainer.hide()
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            ivCounterDetailMoreBack.setOnClickListener(this@FullInfoQuotesTabScreen)
            tvBuy.setOnClickListener(this@FullInfoQuotesTabScreen)
            tvSell.setOnClickListener(this@FullInfoQuotesTabScreen)
            tvButtonTrade.setOnClickListener(this@FullInfoQuotesTabScreen)
        }
    }

    private fun openTradeTicket(counterDetailHashMap: HashMap<String, String>?) {
        // A null activity makes this null rather than false, so rotation only happens when an
        // activity exists and is not in portrait.
        if (activity?.isPortTraitScreen == false) {
            activity?.rotateScreen()
        }
        // Without counter info nothing is loaded or navigated, though any rotation above has
        // already been requested.
        val counterInfo = mCounterInfo ?: return
        context?.let {
            // The product comparison ignores case. Futures FX uses the futures ticket loader and
            // destination, and every other product takes the else branch.
            if(ProductFlag.FUTURE_FX.nameID.product.equals(counterInfo.product, true)) {
                // A missing counter ID is sent as an empty string rather than stopping the load.
                val counterID = counterInfo.counterID ?: ""
                //Navigate to trade future ticket screen
                mTradeTicketViewModel.getTradeInfoTicketFutures(it, counterID){
                    navigateToTradeTicket(R.id.nav_trade_ticket_futures, counterInfo, counterDetailHashMap)
                }
            }else{
                val counterID = counterInfo.counterID ?: ""
                mTradeTicketViewModel.getTradeTicketInfo(it, counterID){
                    //Navigate to trade ticket screen
                    val navigationId = if(ProductFlag.STOCK.nameID.product.equals(counterInfo.product, true)) R.id.nav_detail_trade_ticket else R.id.nav_trade_ticket_cfd_dma
                    navigateToTradeTicket(navigationId, counterInfo, counterDetailHashMap)
                }
            }
        }
    }

    private fun navigateToTradeTicket(
        @IdRes navigateId: Int,
        counterInfo: CounterInfoBundle,
        counterDetailHashMap: HashMap<String, String>?
    ) {
        // The destination reads these three bundle keys, and the hash map may be null.
        findNavController().navigateWithAnim(
            navigateId,
            bundleOf(
                "COUNTER_ID" to counterInfo.counterID,
                "MARKET" to counterInfo.market,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetailHashMap
            ))
    }

    override fun onClick(view: View?) {
        mBinding?.run {
            when (view) {
                ivCounterDetailMoreBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                tvButtonTrade, tvBuy, tvSell -> {
                    // Only tvBuy yields BUY, so both tvButtonTrade and tvSell yield SELL.
                    val type: TradeTicketType = if (view == tvBuy) {
                        TradeTicketType.BUY
                    } else {
                        TradeTicketType.SELL
                    }

                    // The side is published under KEY_ACTION_TRADE_TICKET before the ticket load
                    // starts.
                    val tradeTktBody = bundleOf(KEY_DATA_TRADE_TICKET to type)
                    settingFragmentResult(KEY_ACTION_TRADE_TICKET, tradeTktBody)

                    @Suppress("DEPRECATION")
                    val counterDetailHashMap = arguments?.getSerializable("BUNDLE_COUNTER_DETAIL_HASP_MAP")
                    @Suppress("UNCHECKED_CAST")
                    openTradeTicket(counterDetailHashMap as? HashMap<String, String>)
                }
            }
        }
    }

    private fun setupViewPager() {
        mBinding?.run {
            // Futures mode needs CURRENT_PRODUCT to equal exactly "FUTURES", because this
            // comparison is case-sensitive.
            val isFuture = arguments?.getString(CURRENT_PRODUCT) == "FUTURES"
            // The value defaults to true when the key is absent. It is null only when there are no
            // arguments, and that case falls to the two-page else branch.
            val isVisibleMarketDepth = arguments?.getBoolean(IS_VISIBLE_MARKET_DEPTH, true)

            // In futures mode a plain market-depth label replaces the tab strip.
            tvMarketDepth.visibility = if (isFuture) View.VISIBLE else View.GONE
            tlCounterDetailMore.visibility = if (isFuture) View.GONE else View.VISIBLE


            tlCounterDetailMore.setFontForTab()
            val adapter = ViewPagerAdapter(this@FullInfoQuotesTabScreen)
            // This builds one page for futures, three when market depth is visible and two
            // otherwise. The second TradeSummaryTab flag is false only when CURRENT_PRODUCT equals
            // the CFD product name.
            val listFragment = if (isFuture) {
                arrayListOf<BaseFragment>(
                    MarketDepthTabFutures.newInstance(true, mCounterInfo)
                )
            } else if (isVisibleMarketDepth == true) {
                arrayListOf<BaseFragment>(
                    MarketDepthTab.newInstance(true, mCounterInfo),
                    TimeAndSaleTab.newInstance(true, mCounterInfo),
                    TradeSummaryTab.newInstance(
                        true,
                       arguments?.getString(CURRENT_PRODUCT) != ProductFlag.CFD.nameID.product,
                        mCounterInfo
                    )
                )
            } else {
                arrayListOf<BaseFragment>(
                    TimeAndSaleTab.newInstance(true, mCounterInfo),
                    TradeSummaryTab.newInstance(
                        true,
                        arguments?.getString(CURRENT_PRODUCT) != ProductFlag.CFD.nameID.product,
                        mCounterInfo
                    )
                )
            }
            adapter.setListFragment(listFragment)
            vpCounterDetailMore.setFixedAdapter(adapter)
            // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
            vpCounterDetailMore.isUserInputEnabled = false
            // These titles must match the page list in size and order, because the mediator
            // indexes arrTabTitle by page position.
            val arrTabTitle = if (isFuture) {
                arrayListOf(getString(R.string.marketDepthLabel))
            } else if (isVisibleMarketDepth == true) {
                arrayListOf(
                    getString(R.string.marketDepthLabel),
                    getString(R.string.timeAndSaleLabel),
                    getString(R.string.tradeSummaryLabel),
                )
            } else {
                arrayListOf(
                    getString(R.string.timeAndSaleLabel),
                    getString(R.string.tradeSummaryLabel),
                )
            }
            TabLayoutMediator(tlCounterDetailMore, vpCounterDetailMore) { tab, pos ->
                tab.text = arrTabTitle[pos]
                // This clears the tab's tooltip.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()

            // The selection is posted to the pager's queue, so it runs after this setup has
            // returned. The index should follow the companion constants for the layout in use, and
            // an absent key gives -1.
            vpCounterDetailMore.post {
                arguments?.let {
                    val indexCounterTab = it.getInt(CURRENT_COUNTER_TAB, -1)
                    vpCounterDetailMore.setCurrentItem(indexCounterTab, false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding views after they are destroyed.
        mBinding = null
    }

    companion object {
        /**
         * These are page indexes when market depth is shown, in the same order as the three-page
         * list.
         */
        const val MARKET_DEPTH_TAB = 0
        const val TIME_AND_SALE_TAB = 1
        const val TRADE_SUMMARY_TAB = 2

        /**
         * These are page indexes when market depth is hidden and only time-and-sale and trade
         * summary remain.
         */
        const val TIME_AND_SALE_TAB_HIDE_MARKET_DEPTH = 0
        const val TRADE_SUMMARY_TAB_HIDE_MARKET_DEPTH = 1

        /**
         * These are argument keys read by setupViewPager. IS_DETAIL_TAB is not read anywhere in
         * this class.
         */
        const val CURRENT_COUNTER_TAB = "CURRENT_COUNTER_TAB"
        const val IS_VISIBLE_MARKET_DEPTH = "IS_VISIBLE_MARKET_DEPTH"
        const val CURRENT_PRODUCT = "CURRENT_PRODUCT"
        const val IS_DETAIL_TAB = "IS_DETAIL_TAB"

        @JvmStatic
        fun newInstance(): FullInfoQuotesTabScreen = FullInfoQuotesTabScreen()
    }
}
