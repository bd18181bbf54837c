/*
 * Provides the shared base for CFD trade-ticket tabs. It inflates one common layout, holds its
 * binding, and fills prices, conditions, validity and fill-during choices into it. Picking a
 * counter in the search list fetches its info through searchViewModel, then reapplies the
 * remembered action and condition list so the trigger price is filled in. Gross value and margin
 * come from the limit price, or for trailing-stop orders from a price built from the trailing
 * stop, the limit spread and the bid-size tier and rounded to that tier. Validity and fill-during
 * toggles are built into llContentEQ and kept single-select; the selections are held in
 * mTimeInForce, fillDuringText and fillDuringValue. The binding is null after onDestroyView, so
 * every helper that reads it does nothing from then on.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SearchCounterCFDAdapter
import com.fenlaza.pmobile3.constant.EligibleTradingSessionIndex
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TriggerPriceType
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketCFDScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setCursorToEnd
import com.fenlaza.pmobile3.extensions.setGrossValue
import com.fenlaza.pmobile3.extensions.setMarginValue
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.toNumberDefaultFromPMP
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.BidSize
import com.fenlaza.pmobile3.model.Duration
import com.fenlaza.pmobile3.model.GrossValueAndMargin
import com.fenlaza.pmobile3.model.TradeCFDLimitBalanceModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCalenderTradeTicket
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma.TabTradeTicketCFDDMAScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx.TabTradeTicketCFDFxScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterViewModel
import unnamed.AppDataManager
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclasses check their own type against this class, for example the FX and DMA tabs, to switch
 * the multiplier and the trailing-stop reference price.
 */
open class BaseTabCFD : BaseFragment() {
    companion object {
        /**
         * Child index of the validity toggle that setClickChildValidity treats as the dated
         * choice, which shows the date picker and opens the calendar.
         */
        const val GTD_POSITION = 1
        const val ARRAY_HAVE_DAY_AND_GTD = 1
        const val DEFAULT_BUY_CONDITION = 0
        const val DEFAULT_SELL_CONDITION = 2
        /**
         * Text written into the trigger price field when the trigger type is unknown or the
         * counter info lacks the matching price.
         */
        const val DEFAULT_TRIGGER_PRICE_CONTINGENCY = "0"
    }

    /**
     * Scoped to this fragment by viewModels, so each tab instance keeps its own counter search
     * state and its own searchCounterInfo.
     */
    val searchViewModel by viewModels<TradeTicketCFDViewModel>()

    val mCounterViewMode by viewModels<CounterViewModel>()
    /**
     * Fill-during choice, written by setOptionFillDuring or setDefaultFillDuring and read back
     * through getOptionFillDuring.
     */
    private var fillDuringText: String? = null
    private var fillDuringValue: Int? = null
    protected var mTriggerPriceTextWatcher: TextWatcher? = null
    protected var mTabTradeTicketCFDScreenBinding: FragmentTabTradeTicketCFDScreenBinding? = null
    protected var mCodeProduct: String? = null
    protected var mTimeInForce: String? = null
    protected var mIsFirstLaunch = true
    /**
     * Trigger type as the string form of a TriggerPriceType value. setConditionDefaultValue writes
     * it and setDefaultTriggerPrice reads it to pick bid, ask or last done.
     */
    open var triggerTypesValue = ""
    /**
     * Remembered with mAction so the counter-selection callback can reapply the same defaults
     * after new counter info arrives.
     */
    var mListCondition: ArrayList<Action>? = null
    var mAction: Int = 0
    /**
     * Holds the value of the condition entry chosen for the current trigger type. It is null when
     * the list has no entry of that type.
     */
    internal var mConditionOperator: String? = null
    internal var mIfDoneOrderNo: String? = null

    /**
     * Created on first use; setUpRecyclerView attaches it to rvSearch and installs its selection
     * callback.
     */
    protected val mAdapterSearchCounterCFD: SearchCounterCFDAdapter by lazy {
        SearchCounterCFDAdapter()
    }

    protected fun getMConditionOperator(): String? = mConditionOperator

    fun setMConditionOperator(mConditionOperator: String?) {
        this.mConditionOperator = mConditionOperator
    }

    protected fun getMIfDoneOrderNo(): String? = mIfDoneOrderNo

    fun setMIfDoneOrderNo(mIfDoneOrderNo: String?) {
        this.mIfDoneOrderNo = mIfDoneOrderNo
    }

    /**
     * Hook for subclasses. onViewCreated calls it before initListener and setUpRecyclerView.
     */
    open fun initObserver() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the reference is dropped again in onDestroyView.
        mTabTradeTicketCFDScreenBinding = FragmentTabTradeTicketCFDScreenBinding.inflate(inflater)
        return mTabTradeTicketCFDScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set the binding, which each of these calls reads.
        initObserver()
        initListener()
        setUpRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view be released. Later calls through the nullable
        // binding become no-ops.
        mTabTradeTicketCFDScreenBinding = null
    }

    /**
     * Set Data Gross Value
     */
    protected fun TradeTicketCFDInfoModel?.setGrossAndMarginValue() {
        val tradeInfo = this
        mTabTradeTicketCFDScreenBinding?.run {
            tradeInfo ?: return
            val limitPrice = iclLimitPriceCFD.edtTriggerPrice.text.toString()
            val quantity = iclQuantityCFD.edtTriggerPrice.text.toString()

            // Trailing-stop orders have no typed limit price, so the price comes from limitSpread.
            // Every other order type uses the limit price field as typed; the order type is
            // matched ignoring case.
            val price = if (this@BaseTabCFD.arguments?.getString("ORDER_TYPE").equals(
                    OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type, true
                )
            ) {
                limitSpread(tradeInfo)
            } else {
                limitPrice
            }

            // Model Calculation Gross and Margin
            val model = GrossValueAndMargin(
                price,
                quantity,
                if (this@BaseTabCFD is TabTradeTicketCFDFxScreen) {
                    // The FX tab sizes positions with the mini multiplier; every other tab uses
                    // the plain multiplier.
                    tradeInfo.fxQuantityMultiplierMini
                } else {
                    tradeInfo.multiplier
                },
                tradeInfo.requireMargin,
                tradeInfo.currency,
                this@BaseTabCFD.arguments?.getString("ORDER_TYPE").equals(
                    OrderTypeTradeTicketCFD.MARKET_ORDER.type, true
                ),
                2
            )

            // Showing Gross Value
            iclGross.run {
                // The gross block reuses the two-value row layout. Its account-number row and
                // spacer are hidden so only gross and margin show.
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclMinInvest.tvMinInvestmentValue.setGrossValue(model)
                iclMinSubInvest.tvMinInvestmentValue.setMarginValue(model)
            }
        }
    }

    //region Trailing Stop
    //region Limit Spread Value Trailing Stop
    private fun limitSpread(tradeInfo: TradeTicketCFDInfoModel?): String {
        // Price = round(bidSize × limitSpread + round(trailingStopPrice)), with each round going
        // up to a multiple of the bid size. Example with bid size 0.05, spread 3 and trailing-stop
        // price 10.23: 10.23 rounds to 10.25, then 0.15 + 10.25 = 10.40 stays 10.40.
        mTabTradeTicketCFDScreenBinding?.run {
            val trailingStop =
                iclTrailingStop.edtTriggerPrice.trailingStop(tradeInfo).convertStringToBigDecimalNumber(10)
            val limitSpread = iclLimitSpread.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber(10)
            // The bid size is the tick tier that contains the last done price; see getBidSize.
            val bidSize = tradeInfo?.bidSize?.filterNotNull().getBidSize(tradeInfo?.lastDone).convertStringToBigDecimalNumber(10)
            return bidSizeRounding(
                bidSize.multiply(limitSpread).add(bidSizeRounding(trailingStop, bidSize)), bidSize
            ).toString()
        }
        // Reached only when the binding is null.
        return "-"
    }
    //endregion

    //region Bid Size Rounding Value
    internal fun bidSizeRounding(value: BigDecimal, bidSize: BigDecimal): BigDecimal {
        // Returning early avoids dividing by zero when no bid-size tier matched or the tier size
        // is zero.
        if (bidSize.compareTo(BigDecimal.ZERO) == 0) {
            // A multiple of zero is always zero, hence no rounding necessary.
            return value
        }
        // Divides with the scale of value, rounds the quotient up away from zero to a whole
        // number, then scales back. Example: 10.23 with bid size 0.05 gives 204.60, then 205, then
        // 10.25.
        return value.divide(bidSize, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.UP).multiply(
            bidSize
        )
    }

    /**
     * @receiver List<BidSize>? - Bidsize from listed table
     * @param lastDone: String? - Last done price
     */
    fun List<BidSize>?.getBidSize(lastDone: String?): String? {
        // Tiers are half-open, fromPrice inclusive and toPrice exclusive, and the first matching
        // tier wins. With tiers 0–10 at 0.01 and 10–50 at 0.05, a last done of 10 falls in the
        // second tier and returns 0.05.
        val lastDoneNumber = lastDone.convertStringToBigDecimalNumber(10)
        this?.forEach {
            val fromPrice = it.fromPrice.convertStringToBigDecimalNumber(10)
            val toPrice = it.toPrice.convertStringToBigDecimalNumber(10)
            if (fromPrice <= lastDoneNumber && lastDoneNumber < toPrice) {
                return it.size
            }
        }
        // A null list or a last done outside every tier returns null.
        return null
    }
    //endregion

    //region Trailing Stop Price Value
    /**
     * Formula price: Buy = (Trailing Stop % / 100 + 1) * price, Sell = (1 - Trailing Stop % / 100) * price
     * @receiver EditText - Trailing stop field
     * @param tradeInfo: TradeTicketCFDInfoModel? - Data Counter Info
     */
    private fun EditText.trailingStop(tradeInfo: TradeTicketCFDInfoModel?): String {
        val trailingStopPercents = text.toString().convertStringToBigDecimalNumber(10)
        // The buy/sell choice comes from the parent TradeTicketCFDScreen. Any value other than the
        // buy type, including a missing parent, is treated as sell.
        val mTradeScreenParent = (parentFragment as? TradeTicketCFDScreen)?.getActionCFD()
        // The DMA tab always uses the last done price as reference. Other tabs use ask for buys
        // and bid otherwise.
        val price =
            if (this@BaseTabCFD is TabTradeTicketCFDDMAScreen) tradeInfo?.lastDone else if (mTradeScreenParent == TradeTicketAction.ACTION_BUY.type.toString()) tradeInfo?.ask else tradeInfo?.bid
        val priceNumber = price.convertStringToBigDecimalNumber(10)
        // Holds the constant one added to or subtracted from the percent fraction. The name is
        // kept as it stands.
        val lastDoneNumber = "1".convertStringToBigDecimalNumber(10)
        val percentTotal = "100".convertStringToBigDecimalNumber(10)
        return if (mTradeScreenParent == TradeTicketAction.ACTION_BUY.type.toString()) {
            // Buy: (percent / 100 + 1) × price. With 2 and an ask of 50 this gives 51. The
            // division keeps the scale of the parsed percent, so the fraction is only as precise
            // as that scale.
            trailingStopPercents.divide(percentTotal, RoundingMode.HALF_EVEN).add(lastDoneNumber)
                .multiply(priceNumber)
                .toString()
        } else {
            // Sell: (1 − percent / 100) × price. With 2 and a bid of 50 this gives 49.
            lastDoneNumber.subtract(
                trailingStopPercents.divide(
                    percentTotal, RoundingMode.HALF_EVEN
                )
            ).multiply(priceNumber)
                .toString()
        }
    }
    //endregion
    //endregion

    /**
     * Controls shimmer visibility
     * @param isShow: Boolean - Show or hide shimmer
     */
    protected fun showShimmerLoading(isShow: Boolean) {
        mTabTradeTicketCFDScreenBinding?.run {
            with(layoutShimmer.root) {
                setShowShimmer(isShow)
            }
            // The data layout is hidden while the shimmer shows, so only one of the two is visible
            // at a time.
            layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Init recyclerview Customize
     */
    private fun setUpRecyclerView() {
        mTabTradeTicketCFDScreenBinding?.apply {
            rvSearch.adapter = mAdapterSearchCounterCFD
            rvSearch.layoutManager = LinearLayoutManager(
                rvSearch.context
            )
            // Runs when the user picks a counter. It loads that counter's trade info, then
            // reapplies the remembered action and condition list using the last-done rule for DMA.
            mAdapterSearchCounterCFD.setCallBack {
                // Without a context the info request is skipped, but the header below is still
                // filled and the list hidden.
                getContext()?.run {
                    searchViewModel.getInfoTradeTicketCFD(
                        this, it.counterID ?: "", showLoading = false, isCallApiList = true
                    ) {
                        setConditionDefaultValue(mAction, mListCondition, isCFDDMA = true)
                    }
                }

                // show and set data text search
                iclSearch.apply {
                    layoutCounterChoose.visibility = View.VISIBLE
                    tvNameCompany.text = it.nameDisplay
                    tvProductIcon.text = it.productIcon?.removeBreakLineAndSpaces()
                    // ETF counters take the product icon as background key; others take the
                    // product value.
                    cvProductIcon.setBackGroundProductIcon(if (it.productIcon == ProductFlag.ETF.nameID.icon) it.productIcon.toString() else it.product.toString())
                    tvSymbolDisplay.text = "${it.market}: ${it.symbol}"

                    // The selected counter's code is kept for later use by subclasses.
                    mCodeProduct = it.code
                }

                // hide items recyclerview search
                rvSearch.visibility = View.GONE
            }
        }
    }

    open fun initListener() {
        mTabTradeTicketCFDScreenBinding?.run {
            iclPasswordConfirm.apply {
                // Connects the eye icon to the password field through isShowPassword.
                imvEyePassword.isShowPassword(edtPassword)
            }
        }
    }

    //region Set Data Condition and Limit/Trigger Price
    /**
     * @param action: Int - Action of tab (action buy / sell)
     * @param listCondition: ArrayList<Action>? - Conditions to pick the default from
     * @param isCFDDMA: Boolean - Use last done condition for DMA tab
     */
    fun setConditionDefaultValue(
        action: Int, listCondition: ArrayList<Action>?, isCFDDMA: Boolean = false
    ) {
        // Set data condition
        mListCondition = listCondition
        // Both are stored before the order-type check, so non-contingency tabs still remember them
        // for the search callback.
        mAction = action

        // Only contingency orders take a condition default. The order type is compared exactly,
        // including case.
        if (this@BaseTabCFD.arguments?.getString("ORDER_TYPE") == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
            mTabTradeTicketCFDScreenBinding?.iclCondition?.run {
                if (listCondition != null) {
                    // Each lookup takes the first entry whose trigger type matches, so duplicate
                    // entries after the first are ignored.
                    val listBidPrice = listCondition.firstOrNull {
                        it.triggerTypesValue == TriggerPriceType.BID_TYPE.type.toString()
                    }
                    val listAskPrice = listCondition.firstOrNull {
                        it.triggerTypesValue == TriggerPriceType.ASK_TYPE.type.toString()
                    }
                    val listLastPrice = listCondition.firstOrNull {
                        it.triggerTypesValue == TriggerPriceType.LAST_DONE_TYPE.type.toString()
                    }

                    // DMA tabs always trigger on last done. Otherwise a buy triggers on ask and
                    // anything else on bid.
                    if (isCFDDMA) {
                        triggerTypesValue = TriggerPriceType.LAST_DONE_TYPE.type.toString()
                        tvSelectOrderNo.text = listLastPrice?.text
                        mConditionOperator = listLastPrice?.value
                    } else {
                        if (action == TradeTicketAction.ACTION_BUY.type) {
                            // BUY order
                            triggerTypesValue = TriggerPriceType.ASK_TYPE.type.toString()
                            tvSelectOrderNo.text = listAskPrice?.text
                            mConditionOperator = listAskPrice?.value
                        } else {
                            // SELL order
                            triggerTypesValue = TriggerPriceType.BID_TYPE.type.toString()
                            tvSelectOrderNo.text = listBidPrice?.text
                            mConditionOperator = listBidPrice?.value
                        }
                    }

                }
                // Runs even when listCondition is null; it then uses whatever trigger type was set
                // earlier, or the initial empty string, which yields "0".
                setDefaultTriggerPrice()
            }
        }
    }

    /**
     * Sets the trigger price from the current counter info according to the trigger type
     */
    fun setDefaultTriggerPrice() {
        // Maps the trigger type to the matching price in the latest counter info. For example,
        // with the ask type and a null ask, the field receives "0".
        val triggerValue: String =
            if (triggerTypesValue == TriggerPriceType.BID_TYPE.type.toString()) {
                searchViewModel.searchCounterInfo.value?.bid ?: DEFAULT_TRIGGER_PRICE_CONTINGENCY
            } else if (triggerTypesValue == TriggerPriceType.ASK_TYPE.type.toString()) {
                searchViewModel.searchCounterInfo.value?.ask ?: DEFAULT_TRIGGER_PRICE_CONTINGENCY
            } else if (triggerTypesValue == TriggerPriceType.LAST_DONE_TYPE.type.toString()) {
                searchViewModel.searchCounterInfo.value?.lastDone
                    ?: DEFAULT_TRIGGER_PRICE_CONTINGENCY
            } else {
                DEFAULT_TRIGGER_PRICE_CONTINGENCY
            }

        mTabTradeTicketCFDScreenBinding?.apply {
            iclPriceCFD?.edtTriggerPrice?.setText(triggerValue)
        }
    }

    /**
     * @param tab: String - Action of tab (action buy / sell)
     * @param informationModel: CounterInformationModel? - Counter info to take the price from
     */
    fun setLimitPriceChangeAction(tab: String, informationModel: CounterInformationModel? = null) {
        // Prices come from the parent screen's mapping of informationModel. Without a
        // TradeTicketCFDScreen parent the value is null.
        val mTradeScreenParent =
            (parentFragment as? TradeTicketCFDScreen)?.toMappingCounterInfoModel(informationModel)
        // A buy tab takes the ask and a sell tab the bid. Any other tab string gives an empty
        // price.
        val triggerValue = when {
            tab == TradeTicketAction.ACTION_BUY.type.toString() -> {
                mTradeScreenParent?.ask
            }
            tab == TradeTicketAction.ACTION_SELL.type.toString() -> {
                mTradeScreenParent?.bid
            }
            else -> {
                ""
            }
        }
        mTabTradeTicketCFDScreenBinding?.apply {
            // Trailing-stop orders have no limit or trigger price to prefill, so nothing is
            // written for them.
            if (!arguments?.getString("ORDER_TYPE").equals(
                    OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type, true
                )
            ) {
                iclLimitPriceCFD.edtTriggerPrice.setCursorToEnd(triggerValue)
                val edtPrice = iclPriceCFD.edtTriggerPrice
                var triggerPrice = triggerValue
                // A contingency trigger price the user already entered is kept unless it is empty
                // or exactly "0". For example, "12.5" stays while an empty field becomes "0".
                // Other order types copy the limit price into the trigger field.
                if (isContingencyTab()) {
                    triggerPrice = "0"
                    if (!edtPrice.text.isNullOrEmpty() && edtPrice.text.toString() != "0") {
                        triggerPrice = edtPrice.text.toString()
                    }
                }
                edtPrice.setCursorToEnd(triggerPrice)
            }
        }
    }

    private fun isContingencyTab(): Boolean {
        return arguments?.getString("ORDER_TYPE") == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type
    }
    //endregion

    //region Fill During
    /**
     * @param layout: LayoutFundSourceBinding - Layout fund source fill during
     * @param list: List<Action>? - Data time fill during
     */
    protected fun addChild(layout: LayoutFundSourceBinding, list: List<Action>?) {
        mTabTradeTicketCFDScreenBinding?.run {
            // Children are appended to whatever llContentEQ already holds, and the first new item
            // starts checked.
            list?.forEachIndexed { index, action ->
                val itemViewTimeFillDuring =
                    ItemChildTextTradeBinding.inflate(layoutInflater)
                with(itemViewTimeFillDuring) {
                    tvItemChildTradeTicket.apply {
                        text = action.text
                        value = action.value
                    }
                    // Clicking keeps the group single-select through setClickChild.
                    root.setOnClickListener {
                        setClickChild(layout, it)
                    }
                    if (index == 0) root.setChecked(true)
                    layout.llContentEQ.addView(root)
                }
            }
        }
    }

    /**
     * @param layout: LayoutFundSourceBinding - Layout fund source validity
     * @param duration: List<Duration>? - Data validity options
     */
    protected fun addChildValidity(
        layout: LayoutFundSourceBinding,
        duration: List<Duration>?,
        isVisibleFillDuring: Boolean = false,
        tradeInfo: TradeTicketCFDInfoModel? = null,
        function: (() -> Unit)? = null
    ) {
        mTabTradeTicketCFDScreenBinding?.run {
            // Each duration becomes a toggle. The first starts checked and seeds mTimeInForce, so
            // a time in force is set before any click.
            duration?.forEachIndexed { index, durationItem ->
                val itemViewTimeFillDuring =
                    ItemChildTextTradeBinding.inflate(layoutInflater)
                with(itemViewTimeFillDuring) {
                    tvItemChildTradeTicket.apply {
                        text = durationItem.timeInForceDisplay
                    }
                    root.setOnClickListener {
                        setClickChildValidity(
                            it as CustomMaterialToggleButton,
                            layout,
                            isVisibleFillDuring,
                            function
                        )
                        // Set after setClickChildValidity, so a calendar opened by that call runs
                        // before the new time in force is stored.
                        mTimeInForce = durationItem.timeInForce
                    }
                    if (index == 0) {
                        root.setChecked(true)
                        mTimeInForce = durationItem.timeInForce
                    }
                    layout.llContentEQ.addView(root)
                }
            }

            // With fill-during shown, the first option is forced visible and checked. The second
            // is shown only when the model allows the dated validity.
            if (isVisibleFillDuring) {
                if (layout.llContentEQ.childCount >= 1) {
                    var itemDay = layout.llContentEQ.getChildAt(0)
                    with(itemDay) {
                        if (this is CustomMaterialToggleButton) {
                            visibility = View.VISIBLE
                            setChecked(true)
                        }
                    }

                    val showGDTDayValidity = tradeInfo?.isShowGDTDayValidity() ?: false
                    // With a single child getChildAt(1) returns null, and the type check then
                    // skips it.
                    itemDay = layout.llContentEQ.getChildAt(1)
                    with(itemDay) {
                        if (this is CustomMaterialToggleButton) {
                            visibility = if (showGDTDayValidity) View.VISIBLE else View.GONE
                            setChecked(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the fill during dialog and handles the selected option.
     * @param tradeCFDInfoModel: TradeTicketCFDInfoModel? - Handle show fill during when have data remote api
     */
    protected fun handleSelectedOrderNo(
        tradeCFDInfoModel: TradeTicketCFDInfoModel?,
        submitRSD: ((dialogRiskDisclosureForm: DialogRiskDisclosureForm) -> Unit)? = null,
        callBack: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        mTabTradeTicketCFDScreenBinding?.run {
            tradeCFDInfoModel?.run {
                // No dialog opens when the model yields no fund-source array.
                tradeCFDInfoModel.toArrayFundSource()?.let {
                    val dialogFundSource = DialogFundSource.newInstance()
                    dialogFundSource.setUpdateData(
                        it, iclFillDuring.tvSelectOrderNo.text.toString()
                    ) { text, value, optionExtMarket ->
                        val isOptPreMarket = tradeCFDInfoModel.isOptExtMarket
                        // Choices other than pre-market apply at once. Pre-market applies at once
                        // only when the extended-market flag equals the OTP_RDS view type;
                        // otherwise the risk disclosure flow runs, and the selection is left to
                        // the supplied callbacks.
                        if (optionExtMarket != EligibleTradingSessionIndex.PRE_MARKET_FILL_DURING.value) {
                            this@BaseTabCFD.setOptionFillDuring(text, value)
                            this@BaseTabCFD.showOptionValidity(optionExtMarket)
                        } else {
                            if (isOptPreMarket.toString() == OTP_MARKET.OTP_RDS.viewType) {
                                this@BaseTabCFD.setOptionFillDuring(text, value)
                                this@BaseTabCFD.showOptionValidity(optionExtMarket)
                            } else {
                                this@BaseTabCFD.showDialogRiskDisclosure(
                                    isOptPreMarket = isOptPreMarket.toString(),
                                    submitRSD = submitRSD,
                                    callBack = callBack,
                                    cancelListener = cancelListener
                                )
                            }
                        }
                    }
                    dialogFundSource.show(this@BaseTabCFD.childFragmentManager, "TRADE_TICKET_DIALOG")
                }
            }
        }
    }

    /**
     * @param isOptPreMarket: String - Check if user have "OTP" or "NOT OTP" to show risk disclosure
     */
    protected fun showDialogRiskDisclosure(
        isOptPreMarket: String?,
        submitRSD: ((dialogRiskDisclosureForm: DialogRiskDisclosureForm) -> Unit)? = null,
        callBack: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        var dialog: DialogRiskDisclosureForm? = null
        // Nothing is shown when the fragment has no context.
        this@BaseTabCFD.context?.run {
            val isNKOptPreMarket = isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType
            val mRiskDisclosureData = AppDataManager.getContentNotOptRDS(isOptPreMarket)
            // Unmatched flags give a null pair, so the alert gets no title and no OK label.
            val (titleDialog, textOkLabel) = getTypeTextDialogRiskDisclosure(isOptPreMarket)
                ?: Pair(
                    null, null
                )
            showAlertDialog(
                mRiskDisclosureData,
                textOkLabel,
                isNKOptPreMarket,
                titleDialog,
                cancelListener = cancelListener,
                callBack = {
                    if (isNKOptPreMarket) {
                        dialog = DialogRiskDisclosureForm.newInstance(
                            termOnlineForm = WithDrawTermConditionModify(
                                title = getString(R.string.preMarketRiskDisclosureContent),
                                content = AppDataManager.getContentTcnRDS()
                            ), callBack = {
                                dialog?.let { submitRSD?.invoke(it) }
                            }
                        )
                        dialog?.show(
                            this@BaseTabCFD.childFragmentManager, "TAG_DIALOG_TERM"
                        )
                    } else {
                        callBack?.invoke()
                        dialog?.dismiss()
                    }
                })
        }
    }

    /**
     * Returns the title and confirm label: risk-disclosure texts for NOT_OTP_RDS, app name and OK
     * for joint accounts, and null for anything else.
     */
    private fun getTypeTextDialogRiskDisclosure(isOptPreMarket: String?): Pair<String, String>? {
        return when (isOptPreMarket) {
            OTP_MARKET.NOT_OTP_RDS.viewType -> {
                Pair(
                    getString(R.string.riskDisclosure), getString(R.string.RDSFormLabel)
                )
            }
            OTP_MARKET.JOINT_ACCOUNT.viewType -> {
                Pair(
                    getString(R.string.commonAppName), getString(R.string.okLabel)
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * @param text: String? - Get text fill during button
     * @param value: String? - Get value eligibleTradingSession
     */
    fun setOptionFillDuring(text: String?, value: String?) {
        // State is stored only while the binding exists, so after onDestroyView the choice is
        // neither saved nor shown.
        mTabTradeTicketCFDScreenBinding?.run {
            fillDuringText = text
            // A non-numeric value throws NumberFormatException from toInt.
            fillDuringValue = value?.toInt()
            iclFillDuring.tvSelectOrderNo.text = text
        }
    }

    /**
     * @param text: String? - Get text fill during button
     * @param value: Int? - Get value eligibleTradingSession
     */
    protected fun setDefaultFillDuring(text: String?, value: Int?) {
        // Sets the stored choice without touching the views, unlike setOptionFillDuring.
        fillDuringText = text
        fillDuringValue = value
    }

    /**
     * @return option fill during: Pair<String?, Int?>
     */
    fun getOptionFillDuring(): Pair<String?, Int?> {
        return Pair(fillDuringText, fillDuringValue)
    }

    /**
     * @param fillDuringOption: eligibleTradingSession from fill during option
     */
    fun showOptionValidity(fillDuringOption: Int?) {
        mTabTradeTicketCFDScreenBinding?.run {
            iclValidity.apply {

                // Needs at least two validity children; otherwise nothing changes.
                val itemToday = llContentEQ.getChildAt(0) ?: return
                val itemFuture = llContentEQ.getChildAt(1) ?: return

                // Regular hours show both the first and second options with the first checked.
                // Pre-market hides the second, leaving only the first. Any other value changes
                // nothing.
                val conditionOptionRth =
                    fillDuringOption == EligibleTradingSessionIndex.RTH_FILL_DURING.value
                val conditionOptionPre =
                    fillDuringOption == EligibleTradingSessionIndex.PRE_MARKET_FILL_DURING.value

                when {
                    conditionOptionRth -> {
                        itemFuture.visibility = View.VISIBLE
                        itemToday.visibility = View.VISIBLE
                        (itemFuture as? CustomMaterialToggleButton)?.setChecked(false)
                        (itemToday as? CustomMaterialToggleButton)?.setChecked(true)
                    }
                    conditionOptionPre -> {
                        itemFuture.visibility = View.GONE
                        itemToday.visibility = View.VISIBLE
                        (itemFuture as? CustomMaterialToggleButton)?.setChecked(false)
                        (itemToday as? CustomMaterialToggleButton)?.setChecked(true)
                    }
                }
            }
        }
    }

    /**
     * @param view: CustomMaterialToggleButton - Selected View to change value textview
     * @param layout: LayoutFundSourceBinding - Layout fund source
     */
    private fun setClickChildValidity(
        view: CustomMaterialToggleButton,
        layout: LayoutFundSourceBinding,
        isVisibleFillDuring: Boolean = false,
        function: (() -> Unit)? = null
    ) {
        mTabTradeTicketCFDScreenBinding?.run {
            // Ends as the index of the last checked child, or −1 when none is checked.
            var currentItemIndex = -1
            var mItemCalendarToggleButton: CustomMaterialToggleButton? = null

            layout.llContentEQ.children.forEachIndexed { index, it ->
                if (it != view) {
                    // Every child is cast to CustomMaterialToggleButton, so any other view type in
                    // the group throws ClassCastException.
                    val toggleButton = it as CustomMaterialToggleButton
                    if (toggleButton.isChecked) toggleButton.setChecked(false)
                } else {
                    (it as CustomMaterialToggleButton).setChecked(true)
                }
                mItemCalendarToggleButton = it as? CustomMaterialToggleButton
                if (mItemCalendarToggleButton?.isChecked == true) {
                    currentItemIndex = index
                }
            }

            if (currentItemIndex == GTD_POSITION) {
                // Because invoke returns Unit, the default calendar opens only when no function
                // was passed.
                function?.invoke() ?: openCalenderDialog(iclDatePicker.tvDate)
            }

            iclDatePicker.apply {
                // Visible only when the dated option is selected.
                root.visibility = if (currentItemIndex == GTD_POSITION) View.VISIBLE else View.GONE
            }
            iclValidity.apply {
                // Since the picker is visible exactly when the dated option is picked, the line
                // hides only when another option is picked and fill-during is not in use. For
                // example, with fill-during in use, picking the first option leaves the line and
                // fill-during visible.
                viewLineTrigger.visibility =
                    if (iclDatePicker.root.visibility != View.VISIBLE && (!isVisibleFillDuring || currentItemIndex == GTD_POSITION)) View.GONE else View.VISIBLE
            }
            iclFillDuring.apply {
                // Fill-during hides for the dated option or when this tab does not use
                // fill-during.
                root.visibility =
                    if (currentItemIndex == GTD_POSITION || !isVisibleFillDuring) View.GONE else View.VISIBLE
            }

        }
    }
    //endregion

    /**
     * @param v: View - Open calender dialog
     */
    fun openCalenderDialog(v: View) {
        val tvDate = mTabTradeTicketCFDScreenBinding?.iclDatePicker?.tvDate?.text
        // The dialog opens on the date currently shown. The picked date is written back into v,
        // which must be a TextView, as "dd MMM yyyy" in the default locale.
        DialogCalenderTradeTicket.newInstance(tvDate.toString(), true) {
            (v as TextView).text = java.text.SimpleDateFormat("dd MMM yyyy").format(it)
        }.show(childFragmentManager, "DIALOG_CALENDAR")
    }

    private fun setClickChild(layout: LayoutFundSourceBinding, view: View) {
        mTabTradeTicketCFDScreenBinding?.run {
            layout.llContentEQ.children.forEach {
                // Only the clicked child and the currently checked ones are touched. The clicked
                // child ends checked and the others end unchecked.
                if (it == view || (it as CustomMaterialToggleButton).isChecked) {
                    (it as CustomMaterialToggleButton).setChecked(it == view)
                }
            }
        }
    }

    /**
     * @param bindingValue: String - Value from the view, used unless empty
     * @param viewModelValue: String - Fallback value
     */
    fun getBidOrAskValue(bindingValue: String, viewModelValue: String): String {
        // The view value wins unless it is empty. The number is rendered with toPlainString so no
        // exponent notation appears.
        val value = bindingValue.ifEmpty { viewModelValue }
        return java.math.BigDecimal.valueOf(value.toNumberDefaultFromPMP()).toPlainString()
    }

    //region Set up data CashBalance
    protected fun initLimitBalance(limitBalance: TradeCFDLimitBalanceModel) {
        mTabTradeTicketCFDScreenBinding?.run {
            // set up cash balance
            iclCashBalance.apply {
                // Null or empty balances show "-".
                iclMinInvest.tvMinInvestmentValue.text = if (limitBalance.availCash.isNullOrEmpty()) "-" else limitBalance.availCash // available balance
                iclMinSubInvest.tvMinInvestmentValue.text = if (limitBalance.creditLeft.isNullOrEmpty()) "-" else limitBalance.creditLeft // credit left
                context?.let {
                    // The account number comes from preferences, with an empty default when none
                    // is stored.
                    val defaultAccNo = PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
                    iclAccNo.tvMinInvestmentValue.setAccountInfoValue(defaultAccNo)
                    iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
                }
            }
        }
    }
    //endregion

    protected fun getTriggerPriceType(triggerPrice: CustomMaterialToggleButton?): Int {
        // Bid, ask and last-done values are returned as they are. Anything else, including a null
        // button or value, maps to the default type. A non-numeric value throws
        // NumberFormatException.
        val type = triggerPrice?.value?.toInt()
        return if (type == TriggerPriceType.BID_TYPE.type || type == TriggerPriceType.ASK_TYPE.type || type == TriggerPriceType.LAST_DONE_TYPE.type) {
            type ?: TriggerPriceType.DEFAULT_TYPE.type
        } else {
            TriggerPriceType.DEFAULT_TYPE.type
        }
    }
}
