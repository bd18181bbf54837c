/*
 * A fragment that fills the top price panel of a counter screen and switches to a CFD layout
 * (large bid/ask, spread or change, day high/low) when checkMarketCFD accepts the counter; other
 * counters fall back to the inherited update methods. newInstance stores the counter id, market
 * and an optional field map in the arguments. loadData reads them, chooses the subscribed fields,
 * shows the map's values and asks the shared view model for counter information. onViewCreated
 * observes that view model's counter LiveData, renders each value and wires bid/ask taps and the
 * PMP streaming listener. Streamed fields are merged into the current model and written back to
 * both shared LiveData holders; mIsFirstPMPUpdate decides whether bid/ask/change colors are
 * reapplied.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.cfd

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.PRICE_MODE_COUNTER_DETAIL
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.extensions.getColorDefaultPMP
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setBigNumberTopCounter
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setTextColorByData
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.local.KEY_CHANGE_ACTION_TRADE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.TopPriceDetailCounter
import com.fenlaza.pmobile3.utils.decimalOneDigits

/**
 * Relies on the base class for the view binding, the shared view models, subscribeFields,
 * mIsFirstPMPUpdate and the non-CFD rendering paths.
 */
class TopPriceDetailCounterCFD : TopPriceDetailCounter() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Every emission re-renders the panel and calls initListener again.
        // updateTopDetailWithPMPCFDIndexFx writes back to this same LiveData, so each streamed
        // update also comes back through here.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner
        ) { counterInformationModel ->
            counterInformationModel?.let { result ->
                result.counterID?.let {
                    // getDimension returns pixels, which is why the size is set with
                    // COMPLEX_UNIT_PX rather than as sp.
                    if (checkMarketCFD(it, result.market)) {
                        mCounterDetailInfoScreenBinding?.let {
                            it.tvCounterBidValueCFD.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.sp18)
                            )
                            it.tvCounterAskValueCFD.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.sp18)
                            )
                        }
                        updateUICounterInfoCFDIndexFx(result)
                    } else {
                        updateUICounterInfo(result)
                    }
                }

                // This runs even when counterID is null, so click and stream listeners are set up
                // for every non-null model.
                initListener(result)
            }
        }
    }

    /**
     * Only one listener of each kind is kept on a view or view model at a time, so repeated calls
     * replace the earlier listeners with ones that capture the latest model.
     */
    private fun initListener(counterInformationModel: CounterInformationModel) {
        mCounterDetailInfoScreenBinding?.let { it ->
            if (parentFragment is CounterDetailQuotesTabCFD) {
                // Chooses the trade ticket destination from the counter id. An id without the
                // index market type goes to the FX ticket. An id with the index market type goes
                // to the index ticket only if it also contains the index exchange type, and to the
                // FX ticket otherwise. A null id also goes to the FX ticket.
                val navIdFxId: Int = counterInformationModel.counterID?.let {
                    if (!it.contains(CFDMarket.INDEX_MARKET.type)) {
                        R.id.nav_trade_ticket_cfd_fx
                    } else {
                        counterInformationModel.counterID?.let { idIndex ->
                            if (idIndex.contains(CFDMarket.INDEX_EXCHANGE.type)) R.id.nav_trade_ticket_cfd_index else R.id.nav_trade_ticket_cfd_fx
                        } ?: run {
                            R.id.nav_trade_ticket_cfd_fx
                        }
                    }
                } ?: run {
                    R.id.nav_trade_ticket_cfd_fx
                }

                // The field map passed to this fragment is forwarded unchanged to the trade
                // ticket. If the argument is missing or is not a HashMap, null is forwarded.
                @Suppress("UNCHECKED_CAST")
                val counterDetailHashMap =
                    arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
                // Tapping the bid price opens a sell ticket and tapping the ask price opens a buy
                // ticket.
                it.tvCounterBidValueCFD.setOnClickListener {
                    checkAccountAndNavigateActionTrade(
                        navIdFxId,
                        TradeTicketAction.ACTION_SELL.type.toString(),
                        counterInformationModel,
                        counterDetailHashMap
                    )
                }
                it.tvCounterAskValueCFD.setOnClickListener {
                    checkAccountAndNavigateActionTrade(
                        navIdFxId,
                        TradeTicketAction.ACTION_BUY.type.toString(),
                        counterInformationModel,
                        counterDetailHashMap
                    )
                }
            } else {
                // Inside the CFD trade ticket screen, taps do not navigate. They only post a
                // fragment result that switches the ticket's buy/sell action. Outside both parent
                // types, no click listener is set.
                if (checkMarketCFD(
                        counterInformationModel.counterID ?: "", counterInformationModel.market
                    ) && parentFragment is TradeTicketCFDScreen
                ) {
                    it.tvCounterBidValueCFD.setOnClickListener {
                        setActionClickBidOrAsk(
                            TradeTicketAction.ACTION_SELL.type.toString()
                        )
                    }
                    it.tvCounterAskValueCFD.setOnClickListener {
                        setActionClickBidOrAsk(
                            TradeTicketAction.ACTION_BUY.type.toString()
                        )
                    }
                }
            }
        }
        // The flag is true only when an empty map arrives; updateUICounterInfoCFDIndexFx uses it
        // to decide whether to recolor. The view work goes through runOnUiThread because it
        // touches views, and it is dropped if the fragment has no activity.
        mTopPricesPMPUtilViewModel.setOnResponseListener { _, linkedHashMap ->
            this@TopPriceDetailCounterCFD.mIsFirstPMPUpdate = linkedHashMap.isEmpty()
            activity?.runOnUiThread {
                counterInformationModel.counterID?.let {
                    if (checkMarketCFD(it, counterInformationModel.market)) {
                        updateTopDetailWithPMPCFDIndexFx(linkedHashMap)
                    } else {
                        updateTopDetailWithPMP(linkedHashMap)
                    }
                }
            }
        }
    }

    /**
     * graphCFD is the destination id chosen in initListener, and action is the string form of a
     * TradeTicketAction type.
     */
    private fun checkAccountAndNavigateActionTrade(
        graphCFD: Int,
        action: String,
        counterInformationModel: CounterInformationModel,
        hashMap: HashMap<String, String>?
    ) {
        val account = PrefUser.getAccountNo()
        // Without a stored account number, the user goes to the dashboard's trade tab instead of a
        // ticket.
        if (account.isNullOrEmpty()) {
            navToTradeTab()
        } else {
            findNavController().navigateWithAnim(
                graphCFD,
                bundleOf(
                    "ACTION_TRADE" to action,
                    "COUNTER_ID" to counterInformationModel.counterID,
                    "MARKET" to counterInformationModel.market,
                    "COUNTER_DETAIL_HASH_MAP_BUNDLE" to hashMap
                )
            )
        }
    }

    private fun navToTradeTab() {
        // Moves to the dashboard first, then posts KEY_GO_TO_TRADE_SCREEN on the activity's
        // fragment manager so a listener registered there can open the trade tab.
        moveToDashBoard()
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN,
            bundleOf("GO_TRADE_TAB" to true)
        )
    }

    /**
     * The receiver for KEY_CHANGE_ACTION_TRADE reads the action from the "ACTION_TRADE" key, the
     * same key that ticket navigation uses.
     */
    private fun setActionClickBidOrAsk(action: String) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_CHANGE_ACTION_TRADE,
            bundleOf("ACTION_TRADE" to action)
        )
    }

    /**
     * Runs after the base loadData. It needs both a context and arguments, and otherwise does
     * nothing.
     */
    override fun loadData() {
        super.loadData()
        context?.let { ctx ->
            arguments?.let {
                // getString with a default returns the default when the key is missing, so this
                // block still runs when no id was stored.
                it.getString("COUNTER_ID_TOP_PRICE", "")?.let {
                    // The market check uses the market argument here; onViewCreated uses the
                    // market of the loaded model.
                    if (checkMarketCFD(
                            it, arguments?.getString(
                                "COUNTER_MARKET_TOP_PRICE",
                                ""
                            )
                        )
                    ) {
                        initViewCFDIndexFx(it)
                    } else {
                        // For non-CFD counters, the panel is filled straight away from the passed
                        // map, if one is present, before the network result arrives.
                        @Suppress("UNCHECKED_CAST")
                        (arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>)
                            ?.let {
                                updateTopDetailWithPMP(it)
                            }
                    }
                    // callBack is empty, so nothing here reacts to completion. Showing the result
                    // is left to the LiveData observer in onViewCreated, and onLoading toggles the
                    // shimmer.
                    mCounterDetailQuotesShareViewModel.getCounterInformation(
                        context = ctx,
                        counterID = it,
                        priceMode = PRICE_MODE_COUNTER_DETAIL,
                        onLoading = { showShimmerLoadingWithTopTitle(it) },
                        callBack = {}
                    )
                }
            }
        }
    }

    /**
     * Sets up the CFD layout and the PMP field list before any streamed data arrives. It is called
     * from loadData, ahead of the counter information request.
     */
    private fun initViewCFDIndexFx(counterId: String) {
        mCounterDetailInfoScreenBinding?.let { counterDetailInfoScreenBinding ->
            subscribeFields = arrayListOf(
                PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                PMPFieldsForSetting.DAY_HIGH.columnsSettingModel
            )
            counterDetailInfoScreenBinding.containerTopCFD.visibility = View.VISIBLE
            counterDetailInfoScreenBinding.containerTopTitle.visibility = View.GONE
            // Change fields are subscribed only when the id does not contain the FX market type.
            // FX counters show a spread instead, which is computed locally from bid and ask.
            if (!counterId.contains(CFDMarket.FX_MARKET.type)) {
                subscribeFields.add(PMPFields.CHANGE.columnsSettingModel)
                subscribeFields.add(PMPFields.NET_CHANGE.columnsSettingModel)
                subscribeFields.add(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel)
            }

            // Swaps the change row for the spread row and relabels its title; both checks test the
            // counter id, not the market argument.
            if (counterId.contains(CFDMarket.FX_MARKET.type)) {
                counterDetailInfoScreenBinding.tvCounterSpreadCFD.visibility = View.VISIBLE
                counterDetailInfoScreenBinding.tvCounterChangeCFD.visibility = View.GONE
                counterDetailInfoScreenBinding.tvCounterChangePercentCFD.visibility = View.GONE
                counterDetailInfoScreenBinding.tvTitleChange.text =
                    getString(R.string.spreadLabel)
            }

            // Seeds the CFD views from the passed map through the same merge path as streamed
            // updates, which also publishes the merged model to both LiveData holders.
            if (context != null) {
                @Suppress("UNCHECKED_CAST")
                (arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>)?.let {
                    updateTopDetailWithPMPCFDIndexFx(
                        it
                    )
                }
            }
        }
    }

    /**
     * Renders a full counter information model in the CFD layout. Missing values show the
     * formatter's "-" default, except FX bid/ask, which are left unchanged when null.
     */
    private fun updateUICounterInfoCFDIndexFx(counterInformationModel: CounterInformationModel?) {
        mCounterDetailInfoScreenBinding?.let { biding ->
            with(biding)
            {
                tvLowValue.text = formatDecimalTopPriceFxIdx(
                    counterInformationModel?.low,
                    FieldDecimal.PRICE
                )
                tvHighValue.text = formatDecimalTopPriceFxIdx(
                    counterInformationModel?.high,
                    FieldDecimal.PRICE
                )
                tvCounterChangePercentCFD.text = formatDecimalTopPriceFxIdx(
                    counterInformationModel?.changePercent,
                    FieldDecimal.CHANGE_PERCENT
                )
                tvCounterChangeCFD.text = formatDecimalTopPriceFxIdx(
                    counterInformationModel?.change,
                    FieldDecimal.PRICE_CHANGE
                )
                // Colors are set only while mIsFirstPMPUpdate is true. At other times the text
                // keeps the colors left by setBackGroundTextPMP during streaming.
                if (mIsFirstPMPUpdate) {
                    tvCounterChangePercentCFD.setColorText(counterInformationModel?.changePercent)
                    tvCounterChangeCFD.setColorText(counterInformationModel?.change)
                    context?.let {
                        tvCounterBidValueCFD.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorNegative
                            )
                        )
                        tvCounterAskValueCFD.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorHighLight
                            )
                        )
                    }
                }

                // For FX, spread = (ask − bid) / fxSpreadSize. For example, ask 1.10250, bid
                // 1.10230 and size 0.00001 give 20 before decimalOneDigits formats it. The spread
                // stays unchanged when fxSpreadSize is null.
                if (counterInformationModel?.counterID?.contains(CFDMarket.FX_MARKET.type) == true
                ) {
                    counterInformationModel.fxSpreadSize?.let {
                        val spreadValue =
                            ((counterInformationModel.ask.convertStringToDouble() -
                                    counterInformationModel.bid.convertStringToDouble()) /
                                    it.convertStringToDouble())
                        tvCounterSpreadCFD.text = spreadValue.decimalOneDigits()
                    }

                    // Passing null as the default makes a missing ask skip setBigNumberTopCounter,
                    // which applies highlightLength and highlightPosition to part of the digits.
                    formatDecimalTopPriceFxIdx(counterInformationModel.ask, FieldDecimal.PRICE, null)?.let {
                        setBigNumberTopCounter(
                            tvCounterAskValueCFD,
                            it,
                            counterInformationModel.highlightLength,
                            counterInformationModel.highlightPosition
                        )
                    }

                    formatDecimalTopPriceFxIdx(counterInformationModel.bid, FieldDecimal.PRICE, null)?.let {
                        setBigNumberTopCounter(
                            tvCounterBidValueCFD,
                            it,
                            counterInformationModel.highlightLength,
                            counterInformationModel.highlightPosition
                        )
                    }
                } else {
                    // For index counters, only the spread view's color is set from fxSpreadSize;
                    // its text is not written here.
                    tvCounterSpreadCFD.setTextColorByData(counterInformationModel?.fxSpreadSize)
                    tvCounterBidValueCFD.text = formatDecimalTopPriceFxIdx(
                        counterInformationModel?.bid,
                        FieldDecimal.PRICE
                    )
                    tvCounterAskValueCFD.text = formatDecimalTopPriceFxIdx(
                        counterInformationModel?.ask,
                        FieldDecimal.PRICE
                    )
                }
            }
        }
    }

    /**
     * Formats with the product and market of the LiveData's current model, not of the caller's
     * model, using counter-detail decimal rules. A null text returns defaultValue, which is "-"
     * unless a caller passes another value.
     */
    private fun formatDecimalTopPriceFxIdx(
        text: String?,
        fieldDecimal: FieldDecimal,
        defaultValue: String? = "-"
    ): String? {
        return text?.formatDecimal(
            ProductDecimal.mappingProduct(mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.product),
            ModuleDecimal.COUNTER_DETAIL,
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.market,
            fieldDecimal
        ) ?: defaultValue
    }

    /**
     * Delegates to the TextView extension of the same name; the call with a receiver resolves to
     * the extension, not to this method.
     */
    private fun setBigNumberTopCounter(
        textView: TextView,
        value: String,
        highlightLength: Int?,
        highlightPosition: Int?
    ) {
        textView.setBigNumberTopCounter(value, highlightLength, highlightPosition)
    }

    /**
     * Merges one PMP update into the current counter model. For each field present, it flashes the
     * view by comparing the old and new value, but only if an old value existed, then stores the
     * new value. Field keys absent from the map leave the model untouched.
     */
    private fun updateTopDetailWithPMPCFDIndexFx(linkedHashMap: HashMap<String, String>) {
        // The LiveData's current object is changed in place. A new empty model is used only when
        // the LiveData holds none.
        mCounterDetailInfoScreenBinding?.also { counterDetailInfoScreenBinding ->
            val counterInformationModel =
                mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                    ?: CounterInformationModel()
            linkedHashMap[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
                counterInformationModel.bid?.let { oldPrice ->
                    setBackGroundTextPMP(counterDetailInfoScreenBinding.tvCounterBidValueCFD, oldPrice,
                        it, R.color.colorNegative
                    )
                }
                counterInformationModel.bid = it
            }
            linkedHashMap[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
                counterInformationModel.ask?.let { oldPrice ->
                    setBackGroundTextPMP(counterDetailInfoScreenBinding.tvCounterAskValueCFD, oldPrice,
                        it, R.color.colorHighLight
                    )
                }
                counterInformationModel.ask = it
            }
            // The percent is formatted before it is compared and stored, so the stored
            // changePercent already carries the percent form. The flash color comes from the raw
            // value.
            linkedHashMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                context?.let { context ->
                    val value = formatStringWithPercent(context, it)
                    counterInformationModel.changePercent?.let { oldPrice ->
                        setBackGroundTextPMP(counterDetailInfoScreenBinding.tvCounterChangePercentCFD, oldPrice,
                            value,
                            getColorDefaultPMP(it)
                        )
                    }
                    counterInformationModel.changePercent = value
                }
            }
            // The change view is driven by the NET_CHANGE key, even though CHANGE is also
            // subscribed for index counters.
            linkedHashMap[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let { change ->
                context?.let {
                    counterInformationModel.change?.let { oldPrice ->
                        setBackGroundTextPMP(counterDetailInfoScreenBinding.tvCounterChangeCFD, oldPrice,
                            change,
                            getColorDefaultPMP(change)
                        )
                    }
                    counterInformationModel.change = change
                }
            }
            linkedHashMap[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]?.let { high ->
                context?.let {
                    counterInformationModel.high?.let { oldPrice ->
                        setBackGroundTextPMP(counterDetailInfoScreenBinding.tvHighValue, oldPrice,
                            high
                        )
                    }
                    counterInformationModel.high = high
                }
            }
            linkedHashMap[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]?.let { low ->
                context?.let {
                    counterInformationModel.low?.let { oldPrice ->
                        setBackGroundTextPMP(counterDetailInfoScreenBinding.tvLowValue, oldPrice,
                            low
                        )
                    }
                    counterInformationModel.low = low
                }
            }
            // Reassigning the value notifies observers even when it is the same object. This
            // includes this fragment's own observer, which re-renders the panel. setValue must run
            // on the main thread; the streaming path gets there through runOnUiThread.
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value =
                counterInformationModel
            sharedDataPMPViewModel.counterInformationModelLivaData.value =
                counterInformationModel
        }
    }

    // True for FX market counters, or for counters whose id carries both the index market and index exchange types
    fun checkMarketCFD(counterID: String, marker: String?): Boolean {
        // An FX market makes any id count as CFD. For any other market, including null, the id
        // must contain both index substrings, so an id containing only the index market type is
        // false.
        return when (marker) {
            CFDMarket.FX_MARKET.type -> {
                true
            }

            else -> counterID.contains(CFDMarket.INDEX_MARKET.type) &&
                    counterID.contains(CFDMarket.INDEX_EXCHANGE.type)
        }
    }

    /**
     * Builds the fragment with the arguments that loadData and initListener read back. The field
     * map may be null, and then the safe cast in those readers yields null and the map is skipped.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            counterId: String,
            market: String?,
            counterDetailHashMap: HashMap<String, String>? = null
        ): TopPriceDetailCounterCFD {
            val fragment = TopPriceDetailCounterCFD()
            val args = Bundle()
            args.putString("COUNTER_ID_TOP_PRICE", counterId)
            args.putString("COUNTER_MARKET_TOP_PRICE", market)
            args.putSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE", counterDetailHashMap)
            fragment.arguments = args
            return fragment
        }
    }
}
