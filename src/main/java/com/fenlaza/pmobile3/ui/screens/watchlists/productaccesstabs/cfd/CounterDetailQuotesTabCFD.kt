/*
 * Shows the quotes tab of a counter detail screen for CFD products, and rebuilds its layout each
 * time the shared view model publishes counter information. Each emission first resets the
 * sections. It then turns on general contract info, the top price and key stats, or the
 * direct-market-access sections (trade summary, time and sales, market depth), depending on
 * product and market. Finally it swaps in a fresh pre-market fragment. The product name comes from
 * this fragment's own arguments and the counter ID from its parent fragment's arguments, while the
 * base class supplies the view models, binding and section helpers.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.cfd

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.KeyStatsFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment

class CounterDetailQuotesTabCFD : CounterDetailQuotesTab() {
    /**
     * Read lazily on first use, so the parent fragment and its arguments must be in place by then;
     * it is null when either is missing.
     */
    private val counterID by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG")
    }

    override fun loadData() {
        super.loadData()
        // Passes the parent's counter ID on under the COUNTER_ID key after the base load; when
        // this fragment has no arguments, nothing is stored.
        arguments = arguments?.apply {
            putString("COUNTER_ID", counterID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {
        // Observes with viewLifecycleOwner, so the callback stops once the view is destroyed.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfo ->
            initViews()
            // Runs on every emission and replaces any pre-market fragment left from the previous
            // one.
            initPreMarketLayout(counterInfo)
        }
    }

    override fun getPrimaryTab(): String {
        return PRIMARY_TAB
    }

    override fun getProductType(): String {
        // Falls back to an empty string when no product name was passed to newInstance.
        arguments?.getString("key_product_name")?.let {
            return it
        }
        return ""
    }

    private fun initViews() {
        mBinding?.run {
            // The subscribe label sends the counter info current at click time, not the value seen
            // when the listener was set.
            iclCounterDetailQuitesTabDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                onClickSubscribePrice(
                    mDashBoardViewModel,
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                )
            }
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let { counter ->
                val market = counter.market
                val product = counter.product
                val isCFDDMA = product == ProductFlag.CFD_DMA.nameID.product
                containerPreMarket.visibility =
                    if (counter.isPremarketCFD) View.VISIBLE else View.GONE
                // Every optional section is hidden first, so a rerun for a different counter
                // starts from a blank layout; later steps turn back on only what applies.
                iclMarketDepthCounterDetail.root.visibility = View.GONE
                iclTimeAndSaleCounterDetail.root.visibility = View.GONE
                iclTradeSummaryCounterDetail.root.visibility = View.GONE

                frgTimeAndSalesQuote.visibility = View.GONE
                fragmentMarketDepth.visibility = View.GONE
                frgTradeSummary.visibility = View.GONE
                layoutHeaderKeyStats.root.visibility = View.GONE

                layoutHeaderGeneralInfo.tvHeader.text = getString(R.string.generalInfoLabel)
                layoutHeaderGeneralInfo.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                layoutHeaderGeneralInfo.ivHeaderGo.visibility = View.GONE

                // Example: product CFD on the FX market hides general info and still loads the top
                // price, but gets no key stats; any other market shows the contract info rows.
                if (product == "CFD" || product == ProductFlag.CFD_DMA.nameID.product.toString()) {
                    if (!isMarketCFDFX(market.orEmpty())) {
                        initViewsGeneralInfo(counter)
                    } else {
                        showViewCFDFX(false)
                    }
                    initTopCounter()
                }

                mBinding?.iclCounterDetailQuitesTabDelayPrice?.root?.visibility =
                    if (counter.isDelayIndicator) View.VISIBLE else View.GONE

                mBinding?.iclCounterDetailQuitesTabDelayPrice?.tvDelayPriceLabelSubscribe?.visibility =
                    if (counter.isShowSubscription()
                    ) View.VISIBLE else View.GONE
                // Products other than CFD DMA stop here, which keeps the depth, trade summary and
                // time and sales sections hidden.
                if (!isCFDDMA) {
                    return
                }

                addTradeSummary(counter, false)
                addTimeAndSale(counter)
                initViewCFDDMA(counter)
            }
        }
    }

    private fun initPreMarketLayout(counterInfo: CounterInformationModel) {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.containerPreMarket, PreMarketFragment.newInstance(counterInfo))
            commit()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Any other view is left to the base class handler called above; the alert button opens
        // the CFD alert destination.
        if (mBinding != null && mBinding?.iclSetPriceAlert?.btnCustomAlert?.root == v) {
            openAlertScreen(R.id.toCounterDetailAlertScreenCFD)
        }
    }

    private fun initTopCounter() {
        // Null when the arguments lack the map or it is not a HashMap; the top price fragment then
        // receives that null as is.
        @Suppress("UNCHECKED_CAST") val counterDetailHashMapBundle: HashMap<String, String>? =
            arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            // Posted to the view's message queue, so the transaction and the key stats header
            // change run after initViews returns and undo the header hiding done there.
            mBinding?.root?.post {
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.frgCounterTopPrice,
                        TopPriceDetailCounterCFD.newInstance(
                            it.counterID.toString(),
                            it.market.toString(),
                            counterDetailHashMapBundle
                        )
                    )

                    // Key stats are added only for non-FX markets, so FX counters keep the header
                    // hidden.
                    if (!isMarketCFDFX(it.market.toString())) {
                        mBinding?.layoutHeaderKeyStats?.root?.visibility = View.VISIBLE
                        replace(
                            R.id.keyStatsContainer,
                            KeyStatsFragment.newInstance(mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value)
                        )
                    }
                    commit()
                }
            }
        }
    }

    private fun initViewCFDDMA(counterInfo: CounterInformationModel?) {
        mBinding?.let {
            it.frgTimeAndSalesQuote.visibility = View.VISIBLE
            it.frgTradeSummary.visibility = View.VISIBLE
            it.iclMarketDepthCounterDetail.root.visibility = View.VISIBLE
            it.iclTimeAndSaleCounterDetail.root.visibility = View.VISIBLE
            it.iclTradeSummaryCounterDetail.root.visibility = View.VISIBLE
            // Hides the general info that initViews may have just shown for a non-FX DMA counter,
            // since both run on the same emission.
            showViewCFDFX(false)

            val market = counterInfo?.market
            // Both the depth fragment and its header follow the base class rule for the market,
            // and depth data is added only when shown.
            val isShowMarketDepth = isVisibleMarketDepth(market)
            it.fragmentMarketDepth.visibility = if (isShowMarketDepth) View.VISIBLE else View.GONE
            it.iclMarketDepthCounterDetail.root.visibility =
                if (isShowMarketDepth) View.VISIBLE else View.GONE
            if (isShowMarketDepth) {
                addMarketDepth(counterInfo)
            }
        }
    }

    /**
     * Fills the five general info rows from the CFD contract info; when that info is null the
     * values are set to null, and an empty or missing note shows the default empty label.
     */
    private fun initViewsGeneralInfo(stockValuation: CounterInformationModel) {
        showViewCFDFX(true)
        mBinding?.let {
            it.layoutHeaderGeneralInfo.root.visibility = View.VISIBLE
            it.iclGeneralInfoFirst.tvStockInfo.text = getString(R.string.marginRequirementLabel)
            it.iclGeneralInfoSecond.tvStockInfo.text = getString(R.string.tradeAllowedLabel)
            it.iclGeneralInfoThree.tvStockInfo.text = getString(R.string.longFinanceChangeLabel)
            it.iclGeneralInfoFour.tvStockInfo.text = getString(R.string.shortFinanceChangeLabel)
            it.iclGeneralInfoFive.tvStockInfo.text = getString(R.string.noteLabel)

            it.iclGeneralInfoFirst.tvStockInfoValue.text =
                stockValuation.cfdContractInfo?.marginRequirement
            it.iclGeneralInfoSecond.tvStockInfoValue.text =
                stockValuation.cfdContractInfo?.tradeAllowed
            it.iclGeneralInfoThree.tvStockInfoValue.text =
                stockValuation.cfdContractInfo?.longFinanceChg
            it.iclGeneralInfoFour.tvStockInfoValue.text =
                stockValuation.cfdContractInfo?.shortFinanceChg?.toString()
            it.iclGeneralInfoFive.tvStockInfoValue.text =
                if (stockValuation.cfdContractInfo?.note.isNullOrEmpty()) context?.getString(R.string.defaultEmptyLabel) else stockValuation.cfdContractInfo?.note

        }
    }

    /**
     * Header and value block are toggled together.
     */
    private fun showViewCFDFX(isShow: Boolean) {
        mBinding?.let {
            it.layoutHeaderGeneralInfo.root.visibility = if (isShow) View.VISIBLE else View.GONE
            it.layoutGeneralInfoValue.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun isMarketCFDFX(market: String): Boolean {
        // Compared against the FX market type while ignoring case.
        return market.equals(CFDMarket.FX_MARKET.type, true)
    }

    companion object {
        /**
         * Returned by getPrimaryTab as this tab's primary tab name.
         */
        const val PRIMARY_TAB = "Quotes"

        /**
         * Either value may be null; a null product name makes getProductType return an empty
         * string.
         */
        fun newInstance(
            counterId: String?,
            productName: String?
        ): CounterDetailQuotesTabCFD {
            val counterDetailQuotesTabCFD = CounterDetailQuotesTabCFD()
            val args = Bundle().apply {
                putString("key_counter_id", counterId)
                putString("key_product_name", productName)
            }
            counterDetailQuotesTabCFD.arguments = args
            return counterDetailQuotesTabCFD
        }
    }
}
