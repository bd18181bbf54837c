/*
 * A fragment for one tab of a trade ticket form. It shows limit price, quantity, trigger,
 * validity, payment type, settlement currency, time-in-force, password and force-key inputs. The
 * arguments set by newInstance decide which sections appear and whether the tab works in
 * unit-share mode. The nav-graph-scoped TradeTicketViewModel is shared with the parent screen and
 * sibling tabs; its emissions fill the choice buttons, labels, lot sizes and prefilled prices,
 * while the balance values fill the account summary. onViewCreated must read the unit-share flag
 * before it runs initData, initObserver, initViews and initListener, because each of them branches
 * on it. Edits to quantity and limit price recompute the gross value in the shared view model, and
 * in unit-share mode onPause writes the price and quantity back.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.constant.TriggerPriceTypeST
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.preventPasteToEditText
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.Market
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.ui.common.DialogCalenderTradeTicket
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.TabOrderBaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.TabOrderSaveItem
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeTicketSGScreen
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabState
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Each selection group (trigger basis, validity, payment type, currency, time in force) is a
 * container filled at runtime with CustomMaterialToggleButton children, and single selection is
 * kept by hand in the setCheck* helpers.
 */
class TabLimitScreen : TabOrderBaseFragment() {

    /**
     * Argument keys and input limits; TRADE_TYPE and IS_UNIT_SHARE_ORDER are private and are read
     * back only inside this fragment.
     */
    companion object {
        private const val TRADE_TYPE = "TRADE_TYPE"
        /**
         * Maximum number of integer digits accepted in the quantity field for normal orders;
         * LIMIT_QUANTITY_UNIT_SHARE replaces it when the order is unit share.
         */
        const val LIMIT_QUANTITY_ST = 13
        private const val LIMIT_QUANTITY_UNIT_SHARE = 15

        /**
         * Decimal places are passed to formatInputToDecimalPlaces as strings; here only the stock
         * value is used, for both limit and trigger price.
         */
        const val NO_OF_DECIMAL_STOCK = "3"
        const val NO_OF_DECIMAL_CFD_FX = "5"
        const val INDEX_FIRST_ITEM = 0
        const val DIALOG_CALENDAR = "DIALOG_CALENDAR"
        const val MARKET = "MARKET"
        const val LSE_EXCHANGE = "LSE"
        const val CURRENCY_SPECIAL_CASE = "GBP"
        const val EXCHANGE_SPECIAL_CASE = "LSE"
        private const val IS_UNIT_SHARE_ORDER = "IS_UNIT_SHARE_ORDER"
        const val VALUE_TYPE_ORDER = "VALUE_TYPE_ORDER"

        /**
         * Builds the fragment with its bundle arguments so they survive recreation; onClickToolTip
         * is set as a plain field and is not part of the bundle.
         */
        @JvmStatic
        fun newInstance(
            tab: String, market: String,
            valueTypeOrder: String,
            isUnitShare: Boolean = false,
            tradeTicketType: Int,
            onClickToolTip: ((ImageView, Float, Int) -> Unit)? = null
        ) =
            TabLimitScreen().apply {
                // "TAB_NAME" is written as a literal here and read again in setValidity to match
                // the order type entries from the trade settings.
                arguments = Bundle().apply {
                    putString("TAB_NAME", tab)
                    putString(MARKET, market)
                    putString(VALUE_TYPE_ORDER, valueTypeOrder)
                    putBoolean(IS_UNIT_SHARE_ORDER, isUnitShare)
                    putInt(TRADE_TYPE, tradeTicketType)
                }
                this.onClickToolTip = onClickToolTip
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through a safe call, so
     * calls made while no view exists do nothing.
     */
    var mTabLimitScreenBinding: FragmentTabTicketScreenBinding? = null
    val tabLimitBinding: FragmentTabTicketScreenBinding?
        get() = mTabLimitScreenBinding
    /**
     * viewModels gives a TradeViewModel private to this fragment, while navGraphViewModels returns
     * the one TradeTicketViewModel instance shared by every destination in
     * nav_detail_trade_ticket.
     */
    private val mTradeViewModel by viewModels<TradeViewModel>()
    private val mTradeTicketViewModel by navGraphViewModels<TradeTicketViewModel>(R.id.nav_detail_trade_ticket)
    /**
     * The latest trade info emitted by the shared view model, kept for the lot-size lookups, which
     * run outside the observer.
     */
    private var mTradeInfoModel: TradeInfoModel? = null
    /**
     * Index of the settlement currency button that addChild preselected; restoreSpecialState falls
     * back to it when the saved state holds no currency index.
     */
    private var settlementCurrencyDefault = 0

    /**
     * The quantity field's watcher, handed back by formatInputToIntegerPlaces and passed to
     * TabOCOScreen.setQuantity when quantity is pushed from the view model.
     */
    internal var mTriggerPriceTextWatcher: TextWatcher? = null
    private var mListTriggerBaseOn = ArrayList<MapModel>()
    private var mListValidity = ArrayList<MapModel>()

    var type: TradeTicketType = TradeTicketType.BUY
    private var isUnitShare: Boolean = false
    /**
     * Read from preferences once, on first access; it stays null if no context is attached at that
     * moment. It is compared with both AccountID and AccountType values below.
     */
    private val mAccountID by lazy { context?.let { PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") } }
    val orderType by lazy { arguments?.getString(VALUE_TYPE_ORDER) }
    /**
     * getInt returns 0 when the key is absent, so a missing argument falls to the "0" lot-size
     * branch in getLotSizeType unless some action type equals 0.
     */
    private val tradeType by lazy { arguments?.getInt(TRADE_TYPE) }
    internal var onClickToolTip: ((ImageView, Float, Int) -> Unit)? = null

    /**
     * The live balance is requested only for these two account ids. The Boolean callback toggles
     * the shimmer, but if it fires before onCreateView the binding is still null and nothing
     * changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (mAccountID == AccountID.CASH_PLUS.value || mAccountID == AccountID.MARGIN.value) {
                mTradeViewModel.getLiveBalanceAccount(it, false) {
                    showShimmerLoading(it)
                }
            }
        }
    }

    /**
     * While loading, the shimmer replaces the data layout rather than overlaying it.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        mTabLimitScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Quantity is saved only outside unit-share mode, because unit-share quantity is kept in
     * TradeTicketViewModel. Any other item is saved only while this tab's order type is the
     * current tab.
     */
    override fun saveCondition(saveItem: TabOrderSaveItem?): Boolean {
        return if (saveItem == TabOrderSaveItem.QUANTITY) {
            !isUnitShare
        } else {
            orderType == orderTabViewModel.currentOrderTab
        }
    }

    /**
     * Restores what the base class does not handle generically. forceKey is cast to a map keyed by
     * order type, so each tab keeps its own switch state.
     */
    override fun restoreSpecialState(state: OrderTabState) {
        mTabLimitScreenBinding?.let { viewBinding ->
            (state.forceKey as Map<*, *>)[orderType]?.let { viewBinding.swForceKey.setCheckedNotToggle(it as Boolean) }
            // In unit-share mode the saved quantity is only a trigger; the field is cleared and
            // then refilled from the shared view model, so the value shared across tabs wins.
            state.quantity?.let{
                if (isUnitShare) {
                    viewBinding.iclQuantity.edtTriggerPrice.setText(null)
                    (mTradeTicketViewModel.quantity.value)?.let { viewBinding.iclQuantity.edtTriggerPrice.setText(it) }
                }
            }
            // With no saved index, the currency preselected by addChild is checked again; each
            // other button is unchecked.
            val currencyIndex = state.settlementCurrencyIndex ?: settlementCurrencyDefault
            viewBinding.iclCurrency.llContentEQ.children.forEachIndexed { index, child ->
                (child as? CustomMaterialToggleButton)?.let { button ->
                    button.isChecked = index == currencyIndex
                }
            }
            // Validity defaults to the first button (Day). showPicker is false so that restoring a
            // GTD selection shows the date row without opening the calendar dialog.
            val validityIndex = state.validityIndex ?: 0
            viewBinding.iclValidity.llContentEQ.children.forEachIndexed { index, child ->
                (child as? CustomMaterialToggleButton)?.let { button ->
                    if (index == validityIndex) {
                        button.isChecked = true
                        setCheckValidity(viewBinding.iclValidity, button, false)
                    } else {
                        button.isChecked = false
                    }
                }
            }
            // The payment type note and logic live in the parent; when the parent is not a
            // TradeTicketSGScreen nothing is restored.
            state.paymentTypeIndex?.let {
                (viewBinding.iclPayment.llContentEQ.getChildAt(it) as? CustomMaterialToggleButton)?.let { view ->
                    (parentFragment as? TradeTicketSGScreen)?.restorePaymentType(mTradeInfoModel,
                        view.text.toString(), viewBinding.layoutItemNotePaymentType, viewBinding.itemNotePaymentType.tvNoteContent)
                }
            }
            state.goodTillDate?.let { viewBinding.iclDatePicker.tvDate.text = it }
        }
    }

    /**
     * Registers each input and selection container with the base class under its TabOrderSaveItem
     * key; saveCondition then filters what is actually saved.
     */
    override fun setupInputToSave() {
        mTabLimitScreenBinding?.let { viewBinding ->
            orderTabViewModel.state
            setViewToSave(TabOrderSaveItem.LIMIT_PRICE, viewBinding.iclLimitPrice.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.TRIGGER_PRICE, viewBinding.iclTrigger.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.QUANTITY, viewBinding.iclQuantity.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.PASSWORD, viewBinding.edtEnterPassword)
            setViewToSave(TabOrderSaveItem.TRIGGER_BASED_ON, viewBinding.iclTriggerBaseOn.llContentEQ)
            setViewToSave(TabOrderSaveItem.VALIDITY, viewBinding.iclValidity.llContentEQ)
            setViewToSave(TabOrderSaveItem.PAYMENT_TYPE, viewBinding.iclPayment.llContentEQ)
            setViewToSave(TabOrderSaveItem.SETTLEMENT_CURRENCY, viewBinding.iclCurrency.llContentEQ)
            setViewToSave(TabOrderSaveItem.TIME_IN_FORCE, viewBinding.iclTimeInForce.llContentEQ)
        }
    }

    /**
     * The force-key listener exists only between onResume and onPause. Each change writes into the
     * shared forceKey map under this tab's order type.
     */
    override fun onResume() {
        super.onResume()
        mTabLimitScreenBinding?.swForceKey?.setOnCheckedChangeListener { _, isChecked ->
            orderType?.let {
                (orderTabViewModel.state.forceKey as MutableMap<String, Boolean>)[it] = isChecked
            }
        }
        isSensitivePage = true
    }

    /**
     * Inflated without a parent; the fragment container attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTabLimitScreenBinding = FragmentTabTicketScreenBinding.inflate(inflater)
        return mTabLimitScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the init calls below, since all of them branch on unit-share mode.
        isUnitShare = arguments?.getBoolean(IS_UNIT_SHARE_ORDER, false) == true
        // Market, market-on-open and market-on-close orders take no validity choice, so the
        // validity row is hidden for them.
        val isShowValidity = orderType == OrderTypeTradeTicket.MARKET_ORDER.type ||
                orderType == OrderTypeTradeTicket.MARKET_ON_OPEN.type ||
                orderType == OrderTypeTradeTicket.MARKET_ON_CLOSE.type
        mTabLimitScreenBinding?.iclValidity?.root?.visibility = if (isShowValidity) View.GONE else View.VISIBLE
        initData()
        initObserver()
        initViews()
        initListener()
    }

    /**
     * Builds the trigger-basis buttons (last done, bid, ask), each carrying its TriggerPriceTypeST
     * code as value. The first is checked by default, and clicks keep one selection through
     * setCheckPayment.
     */
    private fun initData() {
        mListTriggerBaseOn = arrayListOf(MapModel(getString(R.string.lastDoneLabel), TriggerPriceTypeST.LAST_DONE_TYPE.type.toString()),
            MapModel(getString(R.string.BidLabel), TriggerPriceTypeST.BID_TYPE.type.toString()),
            MapModel(getString(R.string.AskLabel), TriggerPriceTypeST.ASK_TYPE.type.toString()))
        mTabLimitScreenBinding?.apply {
            mListTriggerBaseOn.forEachIndexed { index, model ->
                val childView = ItemChildTradeTicketBinding.inflate(layoutInflater)
                childView.tvItemChildTradeTicket.text = model.name
                childView.tvItemChildTradeTicket.value = model.value
                childView.root.setOnClickListener {
                    setCheckPayment(iclTriggerBaseOn, it)
                }
                if (index == INDEX_FIRST_ITEM) {
                    childView.root.isChecked = true
                }
                iclTriggerBaseOn.llContentEQ.addView(childView.root)
            }
        }
    }

    /**
     * Wires the shared view model to the views; every observer is bound to viewLifecycleOwner, so
     * none outlives the view binding.
     */
    private fun initObserver() {
        mTradeTicketViewModel.mTradeTicketInfoLiveData.observe(viewLifecycleOwner) { tradeInfoModel ->
            mTradeInfoModel = tradeInfoModel
            mTabLimitScreenBinding?.apply {
                // set data for Payment type and settlement currency
                if (isUnitShare) {
                    // Unit-share orders take payment modes and currencies from
                    // unitShareInfoResult, which may lack them; showPaymentAndCurrency skips null
                    // lists.
                    showPaymentAndCurrency(tradeInfoModel.unitShareInfoResult?.paymentMode, tradeInfoModel.unitShareInfoResult?.settlementCurrency, tradeInfoModel, true)
                } else {
                    showPaymentAndCurrency(tradeInfoModel.paymentMode, tradeInfoModel.settlementCurrency, tradeInfoModel)
                }
                this@TabLimitScreen.initViewWithData(tradeInfoModel)
            }
        }

        // Both this and the live-balance observer below rerun checkUiWithAccountType, which reads
        // the current value of both sources, so the order of arrival does not matter.
        mTradeTicketViewModel.mMaxPurchaseBalance.observe(viewLifecycleOwner) {
            checkUiWithAccountType()
        }

        // Each trade-settings emission rebuilds the validity options for this tab's market and
        // order type.
        mTradeTicketViewModel.mTradeSettingLiveData.observe(viewLifecycleOwner) {
            setValidity(it)
        }

        // In unit-share mode the quantity label, limit price and quantity follow the shared view
        // model, so a change made in one tab appears in the others.
        if (isUnitShare) {
            mTradeTicketViewModel.orderType.observe(viewLifecycleOwner) { type ->
                mTabLimitScreenBinding?.iclQuantity?.tvTriggerPrice?.text = setQuantityFollowOrderUnitShare(type)
            }

            // setUpLimitPrice ignores the emitted price in unit-share mode and reads
            // limitPriceUnitShare again; it also skips the update unless the fragment is resumed.
            mTradeTicketViewModel.limitPriceUnitShare.observe(viewLifecycleOwner) { price ->
                setUpLimitPrice(price)
            }

            mTabLimitScreenBinding?.iclQuantity?.let { triggerView ->
                mTradeTicketViewModel.quantity.observe(viewLifecycleOwner) { quantity ->
                    quantity?.let { TabOCOScreen.setQuantity(triggerView, it, mTriggerPriceTextWatcher) }
                }
            }

        } else {
            // Normal orders take pushed quantities from mQuantityValueLiveData instead of the
            // unit-share quantity.
            mTradeTicketViewModel.mQuantityValueLiveData.observe(viewLifecycleOwner) {
                mTabLimitScreenBinding?.let { view ->
                    TabOCOScreen.setQuantity(view.iclQuantity, it, mTriggerPriceTextWatcher)
                }
            }
        }

        mTradeViewModel.mLiveBalanceLivaData.observe(viewLifecycleOwner) {
            checkUiWithAccountType()
        }
    }

    /**
     * Fills the payment type and settlement currency groups; isLimitUnitShare switches addChild to
     * its unit-share preselection rules.
     */
    private fun showPaymentAndCurrency(paymentMode: List<PayMentModel>?,
                                       settlementCurrency: List<PayMentModel>?,
                                       tradeInfoModel: TradeInfoModel,
                                       isLimitUnitShare: Boolean? = false) {
        mTabLimitScreenBinding?.apply {
            paymentMode?.let { //can be null with unit share order
                addChild(iclPayment, it, tradeInfoModel, false)
            }
            settlementCurrency?.let { //can be null with unit share order
                addChild(iclCurrency, it, tradeInfoModel, true, isLimitUnitShare)
            }
        }
    }

    /**
     * Formats the unit-share lot size for the current side: the buy lot size for BUY, the sell lot
     * size for any other type.
     */
    private fun setQuantityFollowOrderUnitShare(type: TradeTicketType): String{
        return getString(R.string.lotSizeUnitShareLabel,
            when (type) {
                TradeTicketType.BUY -> mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.unitShareInfoResult?.buyLotSize
                else -> mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.unitShareInfoResult?.sellLotSize
            }.toString()
        )
    }

    /**
     * Public so that code outside can push a price. Updates arriving while the fragment is not
     * resumed are dropped.
     */
    fun setUpLimitPrice(limitPrice: String?) {
        if (!isResumed) return
        if (isUnitShare) mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.setText((mTradeTicketViewModel.limitPriceUnitShare.value)) else mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.setText(limitPrice)
    }

    /**
     * Day is always offered first. GTD is added for each order type entry of this market whose
     * value equals the TAB_NAME argument and has gtd set. For example, a tab "Limit" whose market
     * lists {value "Limit", gtd true} gets [Day, GTD].
     */
    private fun setValidity(arrayList: ArrayList<Market>) {
        mListValidity = arrayListOf(MapModel(getString(R.string.dayLabel), TradeTicketValidity.DAY_TYPE.type.toString()))
        // Only the first market entry matching the MARKET argument is used; with no match, only
        // Day is offered.
        val item = arrayList.firstOrNull { it.market == arguments?.getString(MARKET) }
        item?.orderTypes?.let {
            for (index in it) {
                if (arguments?.getString("TAB_NAME") == index.value && index.gtd == true) {
                    mListValidity.add(MapModel(getString(R.string.gtdLabel), TradeTicketValidity.GTD_TYPE.type.toString()))
                }
            }
        }
        addChildValidity(mListValidity)
    }

    /**
     * Appends one button per validity option and checks the first; each click goes through
     * setCheckValidity.
     */
    private fun addChildValidity(listTriggerBaseOn: ArrayList<MapModel>) {
        mTabLimitScreenBinding?.apply {
            listTriggerBaseOn.forEachIndexed { index, model ->
                val childView = ItemChildTradeTicketBinding.inflate(layoutInflater)
                childView.tvItemChildTradeTicket.text = model.name
                childView.tvItemChildTradeTicket.value = model.value
                childView.root.setOnClickListener {
                    setCheckValidity(iclValidity, it)
                }
                if (index == INDEX_FIRST_ITEM) {
                    childView.root.isChecked = true
                }
                iclValidity.llContentEQ.addView(childView.root)
            }
        }
    }

    /**
     * Handles a validity click. Choosing GTD shows the date row and, unless showPicker is false,
     * opens the calendar seeded with the date text currently shown.
     */
    private fun setCheckValidity(layout: LayoutFundSourceBinding, view: View, showPicker: Boolean = true) {
        mTabLimitScreenBinding?.apply {
            val isShowByType = (view as? CustomMaterialToggleButton)?.value == TradeTicketValidity.GTD_TYPE.type.toString()
            val visibilityType: Int = if (isShowByType) View.VISIBLE else View.GONE
            if (visibilityType == View.VISIBLE && showPicker) {
                val currentDate = iclDatePicker.tvDate.text.toString()
                val dialog = DialogCalenderTradeTicket.newInstance(
                    currentDate,
                    callBack = TabLimitScreenCheckValidityCalendar(this, this@TabLimitScreen)
                )
                dialog.show(childFragmentManager, DIALOG_CALENDAR)
            }
            iclDatePicker.root.visibility = visibilityType

            val passwordRequire = mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.passwordRequire ?: false
            val visibilityPassword = if (passwordRequire) View.VISIBLE else View.GONE
            // Only the clicked button and any button already checked are touched, so afterwards
            // only the clicked one stays checked.
            layout.llContentEQ.children.forEach { child ->
                if (child == view || (child as CustomMaterialToggleButton).isChecked) {
                    (child as CustomMaterialToggleButton).isChecked = (child == view)
                }
            }
            // When a password is required, the separator was already made visible by
            // initViewWithData; otherwise it follows the GTD date row.
            if (visibilityPassword == View.GONE) {
                layout.viewLineTrigger.visibility = visibilityType
            }
        }
    }

    /**
     * Maps a TradeTicketAction code to a lot size: buy uses the buy lot size, sell and short sell
     * use the sell lot size, and any other code shows "0".
     */
    fun setLotSizeData(action: Int) {
        val lotSize = if (action == TradeTicketAction.ACTION_BUY.type) {
            mTradeInfoModel?.buyLotSize
        } else if (action == TradeTicketAction.ACTION_SELL.type || action ==
                TradeTicketAction.ACTION_SHORT_SELL.type) {
            mTradeInfoModel?.sellLotSize
        } else {
            "0"
        }
        mTabLimitScreenBinding?.iclQuantity?.tvTriggerPrice?.text =
                getString(R.string.lotSizeLabel, lotSize)
    }

    /**
     * Fills the form from fresh trade info: the limit price is prefilled with the last done price,
     * the labels get the currency, and the password row and separators follow passwordRequire.
     */
    private fun initViewWithData(it: TradeInfoModel) {
        mTabLimitScreenBinding?.apply {
            // set data for layout limit price
            iclLimitPrice.edtTriggerPrice.setText(if (isUnitShare) it.unitShareInfoResult?.lastDone else it.lastDone)
            iclLimitPrice.tvTriggerPrice.text = getString(R.string.limitPriceDataLabel,
                if (isUnitShare) it.unitShareInfoResult?.currency else it.currency)
            iclQuantity.tvTriggerPrice.text =
                    if (isUnitShare) setQuantityFollowOrderUnitShare((mTradeTicketViewModel.orderType.value ?: TradeTicketType.BUY)) else getString(R.string.lotSizeLabel, getLotSizeType())
            iclTrigger.tvTriggerPrice.text =
                    getString(R.string.triggerPriceDataLabel, it.currency)

            val visibilityPassword = if (!it.passwordRequire) View.GONE else View.VISIBLE
            edtEnterPassword.visibility = visibilityPassword
            imvEyePassword.visibility = visibilityPassword
            tvTitleConfirmPassword.visibility = visibilityPassword
            iclValidity.viewLineTrigger.visibility = visibilityPassword
            iclTimeInForce.viewLineTrigger.visibility = visibilityPassword

            // The good-till date defaults to tomorrow; adding to DAY_OF_YEAR rolls over month and
            // year ends, and the English locale fixes the month abbreviation.
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_YEAR, 1)
            iclDatePicker.tvDate.text = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(c.time)
            iclDatePicker.viewLineTrigger.visibility = visibilityPassword
        }
    }

    /**
     * Same mapping as setLotSizeData, but it uses the TRADE_TYPE argument instead of a passed
     * action.
     */
    private fun getLotSizeType(): String? {
        val lotSize = if (tradeType == TradeTicketAction.ACTION_BUY.type) {
            mTradeInfoModel?.buyLotSize
        } else if (tradeType == TradeTicketAction.ACTION_SELL.type || tradeType ==
                TradeTicketAction.ACTION_SHORT_SELL.type) {
            mTradeInfoModel?.sellLotSize
        } else {
            "0"
        }

        return lotSize
    }

    /**
     * Fills the account summary by account type; any balance that is not yet loaded shows "-".
     * Each branch hides the rows that do not apply to that account type.
     */
    private fun checkUiWithAccountType() {
        val purchasaseBalanceValue = mTradeTicketViewModel.mMaxPurchaseBalance.value
        val liveBalanceValue = mTradeViewModel.mLiveBalanceLivaData.value
        mTabLimitScreenBinding?.apply {
            iclContent3?.let {
                activity?.let { _ ->
                    if (mAccountID == AccountType.CASH_PLUS.accountType || mAccountID == AccountType.MARGIN.accountType) {
                        it.layoutBuyLimit.visibility = View.GONE
                        it.tvCashBalanceTitle.text = getString(R.string.availableCashWithoutMarginLabel)
                        it.tvMaxPurchaseLabel.text = getString(R.string.maxPurchaseWithMarginLabel)
                        it.tvCashBalance.text = liveBalanceValue?.availableCashWoMargin ?: "-"
                        it.tvMaxPurchase.text = purchasaseBalanceValue?.maxPurchaseBal ?: "-"
                        it.tvSellLimit.text = purchasaseBalanceValue?.sellLimitBal ?: "-"
                    } else if (mAccountID == AccountType.CASH_TRADING.accountType) {
                        it.layoutCashBalance.visibility = View.GONE
                        it.layoutMaxPurchase.visibility = View.GONE
                        it.tvBuyLimit.text = purchasaseBalanceValue?.buyLimitBal ?: "-"
                        it.tvSellLimit.text = purchasaseBalanceValue?.sellLimitBal ?: "-"
                    } else if (mAccountID == AccountType.CASH_MANAGEMENT.accountType || mAccountID == AccountType.CUSTODIAN.accountType) {
                        it.layoutMaxPurchase.visibility = View.GONE
                        it.tvCashBalanceTitle.text = getString(R.string.availabelCashLabel)
                        it.tvCashBalance.text = purchasaseBalanceValue?.aFundBal ?: "-"
                        it.tvBuyLimit.text = purchasaseBalanceValue?.buyLimitBal ?: "-"
                        it.tvSellLimit.text = purchasaseBalanceValue?.sellLimitBal ?: "-"
                    } else {
                        it.layoutBuyLimit.visibility = View.GONE
                        it.tvCashBalance.text = purchasaseBalanceValue?.aFundBal ?: "-"
                        it.tvMaxPurchase.text = purchasaseBalanceValue?.maxPurchaseBal ?: "-"
                        it.tvSellLimit.text = purchasaseBalanceValue?.sellLimitBal ?: "-"
                    }
                }
            }
        }
    }

    /**
     * Builds one button per payment or currency entry; clicks are handed to the parent screen
     * together with this tab's note views.
     */
    private fun addChild(layout: LayoutFundSourceBinding, list: List<PayMentModel>, tradeInfoModel: TradeInfoModel? = null, isSettlementCurrency: Boolean? = false, isLimitUnitShare: Boolean? = false) {
        mTabLimitScreenBinding?.apply {
            var isChecked = false
            list.forEachIndexed { index, paymentModel ->
                val childView = ItemChildTradeTicketBinding.inflate(layoutInflater)
                childView.tvItemChildTradeTicket.text = paymentModel.text
                childView.tvItemChildTradeTicket.value = paymentModel.value
                childView.root.setOnSafeClick { view ->
                    mTabLimitScreenBinding?.let { binding ->
                        (parentFragment as? TradeTicketSGScreen)?.onClickPaymentTypeView(isSettlementCurrency ?: false, tradeInfoModel, paymentModel, layout, view,
                            binding.layoutItemNotePaymentType, binding.itemNotePaymentType.tvNoteContent)
                    }
                }
                // Normal orders, settlement currency with multi-currency enabled: GBX is mapped to
                // the United Kingdom currency. If the list offers that currency, the buttons whose
                // text contains it are checked; otherwise the first is checked. Without
                // multi-currency, the Singapore currency is checked, and payment types default to
                // the first.
                if (isLimitUnitShare != true) {
                    isChecked = if (isSettlementCurrency == true) {
                        if (tradeInfoModel != null && tradeInfoModel.isOptMultiCurrency){
                            var currency = tradeInfoModel.currency
                            if (tradeInfoModel.currency == "GBX") currency = FlagCountry.UNITED_KINGDOM.country.currency.toString()
                            if (list.map { it.text }.contains(currency)) {
                                paymentModel.text.contains(currency.toString())
                            } else index == INDEX_FIRST_ITEM
                        } else paymentModel.text == FlagCountry.SINGAPORE.country.currency }else {
                        index == INDEX_FIRST_ITEM
                    }
                } else {
                    // Unit-share orders: for the LSE exchange the United Kingdom currency is
                    // checked, otherwise the unit-share currency when the list has it, otherwise
                    // the first. Without multi-currency the Singapore currency is checked.
                    isChecked = if (isSettlementCurrency == true) {
                        if (tradeInfoModel?.unitShareInfoResult?.optMultiCurrency == true) {
                            if (tradeInfoModel.unitShareInfoResult?.exchange == LSE_EXCHANGE) {
                                paymentModel.text == FlagCountry.UNITED_KINGDOM.country.currency
                            } else if (list.map { it.text }.contains(tradeInfoModel.unitShareInfoResult?.currency)) {
                                tradeInfoModel.unitShareInfoResult?.currency == paymentModel.text
                            } else index == INDEX_FIRST_ITEM
                        } else
                            paymentModel.text == FlagCountry.SINGAPORE.country.currency
                    } else {
                        index == INDEX_FIRST_ITEM
                    }
                }
                // A later match overwrites settlementCurrencyDefault, so when several buttons
                // qualify the last matching index is the default.
                if (isChecked) {
                    saveData { settlementCurrencyDefault = index }
                    childView.root.isChecked = true
                }
                layout.llContentEQ.addView(childView.root)
            }
            // If no rule matched any button, for example a list without the Singapore currency
            // when multi-currency is off, the first button is checked so that the group never
            // starts empty.
            if (layout.llContentEQ.children.filterIsInstance<CustomMaterialToggleButton>().none { it.isChecked }) {
                (layout.llContentEQ.getChildAt(INDEX_FIRST_ITEM) as? CustomMaterialToggleButton)?.isChecked = true
            }
        }
    }

    /**
     * Single selection for a button group; every child is assumed to be a
     * CustomMaterialToggleButton, so any other child type makes the cast throw.
     */
    private fun setCheckPayment(layout: LayoutFundSourceBinding, v: View) {
        layout.llContentEQ.children.forEach { child ->
            if (child == v || (child as CustomMaterialToggleButton).isChecked) {
                (child as CustomMaterialToggleButton).isChecked = (child == v)
            }
        }
    }

    /**
     * Attaches input formatting, keyboard handling and click listeners; runs after initViews, so
     * the fields already exist with their initial text.
     */
    private fun initListener() {
        mTabLimitScreenBinding?.run {
            context?.let {
                iclQuantity.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclLimitPrice.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclTrigger.edtTriggerPrice.hideKeyBoardOnTouch(it)
                edtEnterPassword.hideKeyBoardOnTouch(it)
            }

            //limit number of input string on quantity
            iclQuantity.edtTriggerPrice.formatInputToIntegerPlaces(
                if (isUnitShare) LIMIT_QUANTITY_UNIT_SHARE else LIMIT_QUANTITY_ST,
                {
                    if (isUnitShare) {
                        mTradeTicketViewModel.saveUnitShareQuantity(iclQuantity.edtTriggerPrice.text.toString())
                    }

                    val quantityValue = iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
                    mTradeTicketViewModel.mGrossValueLiveData.value = quantityValue * iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
                },
                { mTriggerPriceTextWatcher = it }
            )

            //limit decimal places on limit price
            iclLimitPrice.edtTriggerPrice.formatInputToDecimalPlaces(NO_OF_DECIMAL_STOCK, 15) { _ ->
                val quantityValue = iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
                mTradeTicketViewModel.mGrossValueLiveData.value = quantityValue * iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
            }
            iclTrigger.edtTriggerPrice.formatInputToDecimalPlaces(NO_OF_DECIMAL_STOCK, 15)
            // The date text routes its click to this fragment's onClick, which opens the calendar.
            iclDatePicker.tvDate.setOnClickListener(this@TabLimitScreen)
            imvEyePassword.isShowPassword(edtEnterPassword)
            // The tooltip callback gets the icon and the row's y position and height so that the
            // caller can place the tooltip.
            iclTimeInForce.ivToolTip.setOnSafeclickListener {
                onClickToolTip?.invoke(iclTimeInForce.ivToolTip, iclTimeInForce.root.y, iclTimeInForce.root.height)
            }
        }
    }

    /**
     * Opens the calendar seeded with the date currently shown; the chosen date is written back to
     * the same TextView through the callback.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mTabLimitScreenBinding?.apply {
            if (v == iclDatePicker.tvDate) {
                val currentDate = iclDatePicker.tvDate.text.toString()
                DialogCalenderTradeTicket.newInstance(
                    currentDate,
                    callBack = TabLimitScreenOnClickCalendar(iclDatePicker.tvDate, this@TabLimitScreen)
                )
                        .show(childFragmentManager, DIALOG_CALENDAR)
            }
        }
    }

    /**
     * Reads the trade info current at this point, which may be null before the first emission;
     * initViewWithData later overwrites these labels when data arrives.
     */
    private fun initViews() {
        context?.let {
            mTabLimitScreenBinding?.apply {
                val mTradeInfoModel = mTradeTicketViewModel.mTradeTicketInfoLiveData.value
                val orderType = arguments?.getString(VALUE_TYPE_ORDER)

                iclQuantity.edtTriggerPrice.preventPasteToEditText()
                iclQuantity.edtTriggerPrice.setOnlyShowDigits()
                iclLimitPrice.tvTriggerPrice.text = getString(R.string.limitPriceDataLabel,
                    if (isUnitShare) mTradeInfoModel?.unitShareInfoResult?.currency else mTradeInfoModel?.currency)
                iclQuantity.tvTriggerPrice.text = getString(R.string.qtyLabel)
                iclPayment.tvPaymentTypeTrade.text = getString(R.string.paymentTypeTradeLabel)
                iclCurrency.tvPaymentTypeTrade.text = getString(R.string.settlementCurrencyLabel)
                iclTriggerBaseOn.tvPaymentTypeTrade.text = getString(R.string.triggerBaseOnLabel)

                // For a limit order the trigger price and trigger-basis rows are hidden whatever
                // the market.
                if (orderType == OrderTypeTradeTicket.LIMIT_ORDER.type) {
                    if (arguments?.getString(MARKET) != "SG") {
                        iclTrigger.root.visibility = View.GONE
                        iclTriggerBaseOn.root.visibility = View.GONE
                    } else {
                        iclTrigger.root.visibility = View.GONE
                        iclTriggerBaseOn.root.visibility = View.GONE
                    }
                }

                // Limit unit-share orders drop trigger and validity and offer time in force
                // instead; the time-in-force row is visible only for this order type.
                if(orderType == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type){
                    iclTrigger.root.visibility = View.GONE
                    iclTriggerBaseOn.root.visibility = View.GONE
                    iclValidity.root.visibility = View.GONE
                    setupTimeInForce()
                }
                iclTimeInForce.root.visibility = if(orderType == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type) View.VISIBLE else View.GONE

                //Set initial date as Tomorrow
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_YEAR, 1)
                iclDatePicker.tvDate.text = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(c.time)

                // If trade info exists but the order type is missing, the account summary is
                // refreshed and the method returns early, leaving the force-key row and the
                // account number unset. Without trade info the force-key row is hidden.
                val isForceKeyEnable = if (mTradeInfoModel != null) {
                    if (orderType == null) {
                        checkUiWithAccountType()
                        return
                    }
                    mTradeInfoModel.isForceKeyEnable(orderType)
                } else {
                    false
                }
                llForceKey.visibility = if (isForceKeyEnable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The account number shown comes from the preference-backed account id, with an
                // empty string when it is null.
                iclContent3.tvAccountNoLabel.text = getText(R.string.accountNumber)
                iclContent3.tvAccountNo.setAccountInfoValue(mAccountID ?: "")
            }
        }
        checkUiWithAccountType()
    }

    /**
     * Adds two time-in-force buttons (day and fill-or-kill) with titles only; none is checked
     * initially and no value is set on them.
     */
    private fun setupTimeInForce(){
        mTabLimitScreenBinding?.apply {
            iclTimeInForce.tvPaymentTypeTrade.text = getString(R.string.timeInForceLabel)
            iclTimeInForce.ivToolTip.visibility = View.VISIBLE
            listOf(getString(R.string.dayTimeInForceLabel), getString(R.string.fillOrKillTimeInForceLabel)).map {title ->
                    val childView = ItemChildTradeTicketBinding.inflate(layoutInflater)
                    childView.tvItemChildTradeTicket.text = title
                    childView.root.setOnClickListener {
                        setCheckTimeInForce(iclTimeInForce, it)
                    }
                iclTimeInForce.llContentEQ.addView(childView.root)
            }
        }
    }

    /**
     * Single selection for time in force; the separator under the row follows whether a password
     * row is shown below it.
     */
    private fun setCheckTimeInForce(layout: LayoutFundSourceBinding, view: View){
        val isRequirePassword = mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.passwordRequire?: false
        val visibilityPassword = if (isRequirePassword) View.VISIBLE else View.GONE
        layout.llContentEQ.children.forEach { child ->
            if (child == view || (child as CustomMaterialToggleButton).isChecked) {
                (child as CustomMaterialToggleButton).isChecked = (child == view)
            }
        }
        layout.viewLineTrigger.visibility = visibilityPassword
    }

    /**
     * Detaching the listener keeps switch changes made while paused, such as restoring state, from
     * writing into the forceKey map. Unit-share price and quantity go to both the tab state and
     * the shared view model so that they survive a tab switch.
     */
    override fun onPause() {
        super.onPause()
        mTabLimitScreenBinding?.swForceKey?.setOnCheckedChangeListener(null)
        if (isUnitShare){
            mTabLimitScreenBinding?.let {
                orderTabViewModel.state.unitShareLimitPrice = it.iclLimitPrice.edtTriggerPrice.text.toString()
                mTradeTicketViewModel.saveLimitPriceAndQuantity(
                        it.iclLimitPrice.edtTriggerPrice.text.toString(),
                        it.iclQuantity.edtTriggerPrice.text.toString()
                )
            }
        }
    }

    /**
     * Dropping the binding lets later callbacks fall through their null checks instead of touching
     * a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTabLimitScreenBinding = null
    }
}
