/*
 * Drives one order-type tab of a trade ticket. It reads the market, the order type and the trade
 * action from its arguments. It builds rows of toggle buttons (validity, trigger based on, payment
 * type, settlement currency, amount in) and the quantity, price, amount and password fields, and
 * fills them from LiveData on the shared TradeTicketViewModel. Choices the user makes are written
 * into orderTabViewModel.state, and restoreSpecialState applies them again later. onViewCreated
 * must run initViews, initListener, reloadState and initObserver in that order. The gross value is
 * either whole-share quantity times limit price or comes from updateGrossValue while fractional
 * trading is active.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AmountInType
import com.fenlaza.pmobile3.constant.FillDuring
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TIMEZONE_US
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.constant.TriggerPriceTypeST
import com.fenlaza.pmobile3.databinding.FragmentMarketOrderScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.clearFocusWhenBackActionTiramisu
import com.fenlaza.pmobile3.extensions.clearFocusWhenDoneAction
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.orEmptyPMP
import com.fenlaza.pmobile3.extensions.preventPasteToEditText
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.showToolTipMarket
import com.fenlaza.pmobile3.extensions.trailingZerosAfterLoseFocus
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AmountInModel
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.Market
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.PurchaseBalanceModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.ConfigSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.DialogCalenderTradeTicket
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm
import com.fenlaza.pmobile3.ui.common.showAlertDialog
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
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch
import unnamed.AppDataManager

/**
 * Instances come from newInstance. The binding lives only between onCreateView and onDestroyView,
 * so every method that touches views goes through a null-checked mTabMarketOrderScreenBinding and
 * does nothing while it is null.
 */
class TabMarketOrderScreen : TabOrderBaseFragment() {

    /**
     * Scoped to this fragment, so each tab fetches and observes its own live balance.
     */
    private val mTradeViewModel: TradeViewModel by viewModels()

    /**
     * Scoped to the R.id.nav_detail_trade_ticket graph, so this tab, its sibling tabs and the
     * parent ticket all read and write the same ticket info, fill-during value and gross value.
     */
    internal val mTradeTicketViewModel: TradeTicketViewModel by navGraphViewModels(R.id.nav_detail_trade_ticket)

    /**
     * An empty string when the argument is missing. setUpConfigsAndTriggerBasedOnData compares it
     * with "US" to choose the trigger options.
     */
    private val mCurrentMarket: String by lazy {
        arguments?.getString(MARKET_ARG) ?: ""
    }

    /**
     * Read once, on first access, from PrefUtil under KEY_ACCOUNT_ID. It stays null if there is no
     * context at that moment. It is compared with AccountType values to choose the balance layout
     * and whether to load the live balance.
     */
    private val mAccountID: String? by lazy {
        context?.let { PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") }
    }

    /**
     * Order type string that decides which rows hideViewsBasedOnOrderType hides and which divider
     * initViewWithData shows.
     */
    private val orderTypeValue by lazy {
        arguments?.getString(MARKET_VALUE_ARG)
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when arguments is null.
     * setLotSizeData maps unknown actions to a lot size of "0".
     */
    private val tradeType by lazy {
        arguments?.getInt(TRADE_TYPE)
    }

    private var configSettingModel: ConfigSettingModel? = null
    private var mListTriggerBaseOn: ArrayList<MapModel> = arrayListOf()
    private var mListValidity: ArrayList<MapModel> = arrayListOf()
    /**
     * Rebuilt on every ticket info emission by addDataFillDuring, and handed to DialogFundSource
     * as the options list.
     */
    private var mListFillDuring: ArrayList<FundSource> = arrayListOf()
    /**
     * Captured through the callbackTw hook of formatInputToIntegerPlaces, so the quantity observer
     * hands the same watcher to TabOCOScreen.setQuantity.
     */
    private var mTriggerPriceTextWatcher: TextWatcher? = null
    private var mTradeInfoModel: TradeInfoModel? = null
    var dialogRiskDisclosureForm: DialogRiskDisclosureForm? = null
    /**
     * Holds the risk disclosure alert so that dismissDialogFromAppsFlyers can close it.
     */
    var dialogGlobal: Dialog? = null

    var mTabMarketOrderScreenBinding: FragmentMarketOrderScreenBinding? = null
    /**
     * Assigned in newInstance and again from arguments in initViews, so a fragment recreated
     * without newInstance still has it. saveCondition compares it with the current tab.
     */
    var orderType: String? = null

    /**
     * Settlement currency button to check when the saved state has no index.
     * setUpSelectionSettlementCurrencyButtons sets it and never resets it, so a value from an
     * earlier list stays if no option matches.
     */
    private var defaultCurrencyIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so views inflated later use it.
        activity?.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        context?.let {
            // The live balance is loaded only for CASH_PLUS and MARGIN accounts. The loading
            // callback may fire before onCreateView; showShimmerLoading then finds no binding and
            // skips.
            if (mAccountID == AccountType.CASH_PLUS.accountType || mAccountID == AccountType.MARGIN.accountType) {
                mTradeViewModel.getLiveBalanceAccount(it, false) { isLoading ->
                    showShimmerLoading(isLoading)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. The reference is dropped in onDestroyView.
        mTabMarketOrderScreenBinding = FragmentMarketOrderScreenBinding.inflate(inflater)
        return mTabMarketOrderScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        // Runs after views and listeners exist and before any observer is attached, so restored
        // values meet fully wired fields.
        orderTabViewModel.reloadState()
        initObserver()
        // onDestroyView later removes the focus listener that this call relies on.
        mTabMarketOrderScreenBinding?.iclFractionalQuantity?.edtTriggerPrice?.trailingZerosAfterLoseFocus()
    }

    private fun showShimmerLoading(isLoading: Boolean) {
        // The shimmer and the data layout are mutually exclusive: while loading, only the shimmer
        // shows.
        mTabMarketOrderScreenBinding?.let { binding ->
            binding.layoutShimmer.root.setShowShimmer(isLoading)
            binding.layoutData.isVisible = !isLoading
        }
    }

    private fun initObserver() {
        // mTradeInfoModel is assigned before setLotSizeData, which reads it. The payment and
        // settlement rows clear their containers first, so repeated emissions do not duplicate
        // buttons. Fill-during options and fractional rows are rebuilt from the same model.
        mTradeTicketViewModel.mTradeTicketInfoLiveData.observe(viewLifecycleOwner) { infoModel ->
            mTradeInfoModel = infoModel
            tradeType?.let {
                setLotSizeData(it)
            }
            mTabMarketOrderScreenBinding?.let { binding ->
                infoModel.paymentMode?.let {
                    setUpPaymentTypeButtons(binding.iclPayment, it, infoModel)
                }
                infoModel.settlementCurrency?.let {
                    setUpSelectionSettlementCurrencyButtons(binding.iclCurrency, it, infoModel)
                }
                initViewWithData(infoModel)
                addDataFillDuring(infoModel)
                configFractionalSharesFields(infoModel)
            }
        }

        // This observer and the live balance observer each pass their new value together with the
        // other source's latest value, so the balance panel refreshes when either changes. Either
        // value may still be null.
        mTradeTicketViewModel.mMaxPurchaseBalance.observe(viewLifecycleOwner) {
            checkUiWithAccountType(it, mTradeViewModel.mLiveBalanceLivaData.value)
        }

        mTradeTicketViewModel.mTradeSettingLiveData.observe(viewLifecycleOwner) {
            setValidity(it)
        }

        mTradeTicketViewModel.mQuantityValueLiveData.observe(viewLifecycleOwner) {
            mTabMarketOrderScreenBinding?.iclQuantity?.let { iclQuantity ->
                TabOCOScreen.setQuantity(iclQuantity, it, mTriggerPriceTextWatcher)
            }
        }

        mTradeTicketViewModel.mLimitPriceLiveData.observe(viewLifecycleOwner) {
            setUpLimitPrice(it)
        }

        // The amount-in options come from amountInBuy or amountInSell, so a buy/sell change
        // rebuilds that row.
        mTradeTicketViewModel.orderType.observe(viewLifecycleOwner) {
            configFractionalSharesAmountInField()
        }

        mTradeTicketViewModel.estShares.observe(viewLifecycleOwner) {
            updateAmountEstSharesValue(it)
        }

        mTradeViewModel.mLiveBalanceLivaData.observe(viewLifecycleOwner) {
            checkUiWithAccountType(mTradeTicketViewModel.mMaxPurchaseBalance.value, it)
        }
    }

    /**
     * setText fires the limit price watchers, so the gross value is recomputed as a side effect.
     */
    fun setUpLimitPrice(limitPrice: String) {
        mTabMarketOrderScreenBinding?.iclLimitPrice?.apply {
            edtTriggerPrice?.setText(limitPrice)
        }
    }

    /**
     * Both the saved state and the field are cleared. Clearing the field also fires its watcher,
     * which calls updateGrossValue.
     */
    fun resetFractionalQuantity() {
        mTabMarketOrderScreenBinding?.apply {
            orderTabViewModel.state.fractionalQuantity = ""
            iclFractionalQuantity.edtTriggerPrice.text?.clear()
        }
    }

    /**
     * Day is always at index 0. GTD is appended once for each order-type entry of this market
     * whose value matches the tab and whose gtd is true. For example, one matching entry with gtd
     * true gives [Day, GTD], and showGtdValidity relies on GTD being child 1.
     */
    private fun setValidity(arrayList: ArrayList<Market>) {
        mListValidity =
            arrayListOf(MapModel(getString(R.string.dayLabel), TradeTicketValidity.DAY_TYPE.type.toString()))
        arrayList.find {
            it.market == arguments?.getString(MARKET_ARG)
        }?.run {
            orderTypes?.forEach { orderTypeTrade ->
                if (arguments?.getString(MARKET_VALUE_ARG) == orderTypeTrade.value && orderTypeTrade.gtd == true) {
                    mListValidity.add(
                        MapModel(
                            getString(R.string.gtdLabel),
                            TradeTicketValidity.GTD_TYPE.type.toString()
                        )
                    )
                }
            }
        }
        // This looks at the STOP_LIMIT entry of the market whatever this tab's order type is. It
        // is false when the market or that entry is missing.
        var isShowGTDWhenStateRTH: Boolean = arrayList.find {
            it.market == arguments?.getString(MARKET_ARG)
        }?.orderTypes?.find {
            it.value == OrderTypeTradeTicket.STOP_LIMIT.type
        }?.gtd ?: false

        // A limit order whose fill-during is pre-market never gets the GTD flag from here.
        if (orderTypeValue == OrderTypeTradeTicket.LIMIT_ORDER.type && mTradeTicketViewModel.mFillDuring == FillDuring.PRE_MARKET_SESSION.type) {
            isShowGTDWhenStateRTH = false
        }

        addChildValidity(mListValidity, isShowGTDWhenStateRTH)
    }

    /**
     * Appends one toggle per entry to the validity row, then decides GTD visibility and may switch
     * mFillDuring to pre-market.
     */
    private fun addChildValidity(
        list: ArrayList<MapModel>, isGTD: Boolean
    ) {
        mTabMarketOrderScreenBinding?.let { binding ->
            list.forEach { mapModel ->
                val childBinding = ItemChildTradeTicketBinding.inflate(layoutInflater).apply {
                    tvItemChildTradeTicket.text = mapModel.name
                    tvItemChildTradeTicket.value = mapModel.value
                    root.setOnClickListener {
                        updateValidityWhenSelect(it)
                    }
                }
                binding.iclValidity.llContentEQ.addView(childBinding.root)
            }

            val value = mTradeTicketViewModel.mTradeTicketInfoLiveData.value
            // GTD stays visible when isGTD is true or the market opt-in differs from OTP_RDS. A
            // null ticket info becomes the string "null" here and is compared like any other
            // value.
            showGtdValidity(isGTD || value?.getOptMarket().toString() != OTP_MARKET.OTP_RDS.viewType)
            setValuePreOrPostMarket(value)
        }
    }

    /**
     * Checks the tapped validity button (possibly opening the date picker), then shows or hides
     * the fill-during row depending on whether GTD was chosen.
     */
    private fun updateValidityWhenSelect(view: View, showPickerWhenClick: Boolean = true) {
        mTabMarketOrderScreenBinding?.let { binding ->
            setCheckValidity(
                binding.iclValidity, view, showPickerWhenClick
            )
            showStateFillDuring(getVisibilityFillDuring(view))
        }
    }

    private fun setValuePreOrPostMarket(tradeInfoModel: TradeInfoModel?) {
        // Elvis binds tighter than ||, so a null model or a null isPostMarket() counts as false.
        val isPreOrPostMarket = tradeInfoModel?.isPreMarket == true || tradeInfoModel?.isPostMarket() ?: false
        val enableConfigSettings = AppDataManager.enableConfigSettings()

        // mFillDuring switches to pre-market only when all three conditions hold. Otherwise it
        // keeps the value set by getFillDuringLabel or setTextFillDuring.
        if (isPreOrPostMarket && enableConfigSettings && tradeInfoModel?.getOptMarket().toString() == OTP_MARKET.OTP_RDS.viewType) {
            mTradeTicketViewModel.mFillDuring = FillDuring.PRE_MARKET_SESSION.type
        }
    }

    /**
     * Any view that is not a CustomMaterialToggleButton, or carries another value, yields GONE.
     */
    private fun getVisibilityFillDuring(v: View): Int {
        val valid = (v as? CustomMaterialToggleButton)?.value
        return if (valid == TradeTicketValidity.GTD_TYPE.type.toString()) View.VISIBLE else View.GONE
    }

    /**
     * Only limit orders react. Selecting GTD hides the fill-during row and selecting anything else
     * shows it. The isVisible checks make each change happen only on a real transition.
     */
    private fun showStateFillDuring(visibility: Int) {
        mTabMarketOrderScreenBinding?.let { binding ->
            if (orderTypeValue == OrderTypeTradeTicket.LIMIT_ORDER.type) {
                if (visibility == View.VISIBLE && binding.iclFillDuring.root.isVisible) {
                    binding.iclFillDuring.root.isVisible = false
                } else if ((visibility == View.GONE && !binding.iclFillDuring.root.isVisible)) {
                    binding.iclFillDuring.root.isVisible = true
                }
            }
        }
    }

    /**
     * Choosing GTD while showPickerWhenClick is true opens the US calendar, seeded with the
     * current date text. The picked milliseconds are formatted as "dd MMM yyyy" in English and
     * written both to the state and to the label. The date row is visible only for GTD.
     */
    private fun setCheckValidity(
        binding: LayoutFundSourceBinding, v: View, showPickerWhenClick: Boolean = true
    ) {
        mTabMarketOrderScreenBinding?.let { mTabMarketOrderScreenBinding ->
            val valid = (v as? CustomMaterialToggleButton)?.value
            val visibility = if (valid == TradeTicketValidity.GTD_TYPE.type.toString()) View.VISIBLE else View.GONE

            val showPickerGTD = visibility == View.VISIBLE && showPickerWhenClick
            if (showPickerGTD) {
                DialogCalenderTradeTicket.newInstanceUS(
                    mTabMarketOrderScreenBinding.iclDatePicker.tvDate.text.toString()
                ) { milisecond ->
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    val formattedDate = sdf.format(milisecond)
                    orderTabViewModel.state.goodTillDate = formattedDate
                    mTabMarketOrderScreenBinding.iclDatePicker.tvDate.text = formattedDate
                }.show(childFragmentManager, "DIALOG_CALENDAR")
            }

            mTabMarketOrderScreenBinding.iclDatePicker.root.visibility = visibility
            // Radio behaviour: only the passed view ends up checked. The hard cast requires every
            // child of the row to be a CustomMaterialToggleButton.
            binding.llContentEQ.children.forEach {
                (it as CustomMaterialToggleButton).let { view ->
                    view.isChecked = view == v
                }
            }
        }
    }

    private fun initViewWithData(infoModel: TradeInfoModel) {
        mTabMarketOrderScreenBinding?.let {
            it.iclLimitPrice.apply {
                // The limit price is prefilled from a TradeTicketSGScreen parent. With any other
                // parent, setText receives null and the field is emptied.
                edtTriggerPrice.setText((parentFragment as? TradeTicketSGScreen)?.mappingLimitPrice())
                tvTriggerPrice.text = getString(R.string.limitPriceDataLabel, infoModel.currency)
            }
            it.iclTrigger.apply {
                tvTriggerPrice.text =
                    getString(R.string.triggerPriceDataLabel, infoModel.currency)
            }
            // The password title, eye icon and field show only when the ticket requires a
            // password.
            val isPasswordRequire = if (infoModel.passwordRequire) View.VISIBLE else View.GONE
            it.tvTitleConfirmPassword.visibility = isPasswordRequire
            it.imvEyePassword.visibility = isPasswordRequire
            it.edtEnterPassword.visibility = isPasswordRequire

            // The divider shown is the one under the row each order type ends on, given what
            // hideViewsBasedOnOrderType hides. It appears only when the password block follows.
            // Other order types change no divider.
            when (arguments?.getString(
                MARKET_VALUE_ARG
            )) {
                OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                    it.iclFillDuring.bottomDivider.isVisible =
                        infoModel.passwordRequire
                }

                OrderTypeTradeTicket.STOP_LIMIT.type -> {
                    it.iclValidity.viewLineTrigger.isVisible =
                        infoModel.passwordRequire
                }

                OrderTypeTradeTicket.MARKET_ORDER.type -> {
                    it.iclCurrency.viewLineTrigger.isVisible =
                        infoModel.passwordRequire
                }

                OrderTypeTradeTicket.MARKET_ON_OPEN.type, OrderTypeTradeTicket.MARKET_ON_CLOSE.type -> {
                    it.iclCurrency.viewLineTrigger.isVisible =
                        infoModel.passwordRequire
                }
            }

            // The default date is "now plus one day" rendered in US Eastern time, daylight saving
            // included. For example, 03:00 UTC on day 10 becomes 03:00 UTC on day 11, which is
            // 22:00 or 23:00 on day 10 in New York, so day 10 is shown.
            val nextDay = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }

            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone(TIMEZONE_US)
            // A good-till date already in the state wins over the computed default.
            it.iclDatePicker.tvDate.text = orderTabViewModel.state.goodTillDate ?: sdf.format(nextDay.time)
            it.iclDatePicker.viewLineTrigger.isVisible = infoModel.passwordRequire
        }
    }

    /**
     * Buy uses buyLotSize, sell and short sell use sellLotSize, and any other action shows "0".
     */
    fun setLotSizeData(action: Int) {
        val mLot = when (action) {
            TradeTicketAction.ACTION_BUY.type -> {
                mTradeInfoModel?.buyLotSize
            }

            TradeTicketAction.ACTION_SELL.type, TradeTicketAction.ACTION_SHORT_SELL.type -> {
                mTradeInfoModel?.sellLotSize
            }

            else -> {
                "0"
            }
        }
        mTabMarketOrderScreenBinding?.let {
            it.iclQuantity.tvTriggerPrice.text =
                getString(R.string.lotSizeLabel, mLot)
        }
    }

    /**
     * The four balances are read up front. The sell and buy limit texts are filled for every
     * account type, and the when block then decides which layouts and labels show.
     */
    private fun checkUiWithAccountType(
        maxPurchaseBalance: PurchaseBalanceModel?, mAccountType: LiveBalanceModel?
    ) {
        mTabMarketOrderScreenBinding?.iclMaxPurchase?.apply {
            tvAccountNoLabel.text = getText(R.string.accountNumber)

            val maxPurchase = maxPurchaseBalance?.maxPurchaseBal.orEmptyPMP()
            val aFundBal = maxPurchaseBalance?.aFundBal.orEmptyPMP()
            val sellLimitBal = maxPurchaseBalance?.sellLimitBal.orEmptyPMP()
            val buyLimitBal = maxPurchaseBalance?.buyLimitBal.orEmptyPMP()

            tvSellLimit.text = sellLimitBal
            tvBuyLimit.text = buyLimitBal
            // A first value for the max purchase text. The CASH_PLUS/MARGIN branch and the
            // fallback branch overwrite it with the orEmptyPMP form.
            tvMaxPurchase.text = maxPurchaseBalance?.maxPurchaseBal

            when (mAccountID) {
                AccountType.CASH_PLUS.accountType, AccountType.MARGIN.accountType -> {
                    layoutBuyLimit.hide()
                    tvCashBalanceTitle.text = getString(R.string.availableCashWithoutMarginLabel)
                    tvMaxPurchaseLabel.text = getString(R.string.maxPurchaseWithMarginLabel)
                    tvMaxPurchase.text = maxPurchase
                    tvCashBalance.text = mAccountType?.availableCashWoMargin
                }
                // A cash trading account shows only the buy limit layout among those handled here.
                AccountType.CASH_TRADING.accountType -> {
                    layoutCashBalance.hide()
                    layoutMaxPurchase.hide()
                    layoutBuyLimit.show()
                }
                AccountType.CASH_MANAGEMENT.accountType,
                AccountType.CUSTODIAN.accountType -> {
                    layoutBuyLimit.show()
                    layoutMaxPurchase.hide()
                    tvCashBalanceTitle.text = getString(R.string.availabelCashLabel)
                    tvCashBalance.text = aFundBal
                }
                else -> {
                    layoutBuyLimit.hide()
                    tvCashBalance.text = aFundBal
                    tvMaxPurchase.text = maxPurchase
                }
            }
            // The account number is written only when an id was found in preferences.
            mAccountID?.let {
                tvAccountNo.setAccountInfoValue(it)
            }

        }
    }

    /**
     * One toggle per payment model, rebuilt from scratch. None is checked here. A tap records its
     * index in the state and lets the parent TradeTicketSGScreen handle the selection, passing
     * false to mark it as a payment type rather than a settlement currency.
     */
    private fun setUpPaymentTypeButtons(
        binding: LayoutFundSourceBinding,
        list: List<PayMentModel>,
        tradeInfoModel: TradeInfoModel? = null,
    ) {
        mTabMarketOrderScreenBinding?.let {
            binding.llContentEQ.removeAllViews()
            list.forEachIndexed { index, paymentModel ->
                ItemChildTradeTicketBinding.inflate(layoutInflater).apply {
                    tvItemChildTradeTicket.text = paymentModel.text
                    tvItemChildTradeTicket.value = paymentModel.value
                    root.setOnClickListener { view ->
                        orderTabViewModel.state.paymentTypeIndex = index
                        mTabMarketOrderScreenBinding?.let { screenBinding ->
                            (parentFragment as? TradeTicketSGScreen)?.onClickPaymentTypeView(
                                false,
                                tradeInfoModel,
                                paymentModel,
                                binding,
                                view,
                                screenBinding.layoutItemNotePaymentType,
                                screenBinding.itemNotePaymentType.tvNoteContent,
                            )
                        }
                    }
                }.run {
                    binding.llContentEQ.addView(root)
                }
            }
        }
    }

    /**
     * Builds the settlement currency toggles like the payment row, but passes true to the parent
     * and uses setOnSafeClick. It also picks defaultCurrencyIndex.
     */
    private fun setUpSelectionSettlementCurrencyButtons(
        binding: LayoutFundSourceBinding,
        list: List<PayMentModel>,
        tradeInfoModel: TradeInfoModel? = null,
    ) {
        mTabMarketOrderScreenBinding?.let {
            binding.llContentEQ.removeAllViews()
            list.forEachIndexed { index, payment ->
                val itemChildTradeTicketBinding =
                    ItemChildTradeTicketBinding.inflate(layoutInflater).apply {
                        tvItemChildTradeTicket.text = payment.text
                        tvItemChildTradeTicket.value = payment.value

                        root.setOnSafeClick { view ->
                            orderTabViewModel.state.settlementCurrencyIndex = index
                            mTabMarketOrderScreenBinding?.let { screenBinding ->
                                (parentFragment as? TradeTicketSGScreen)?.onClickPaymentTypeView(
                                    true,
                                    tradeInfoModel,
                                    payment,
                                    binding,
                                    view,
                                    screenBinding.layoutItemNotePaymentType,
                                    screenBinding.itemNotePaymentType.tvNoteContent,
                                )
                            }
                        }
                    }

                // Later matches overwrite earlier ones, so the last match wins. For example, with
                // options [S, "USD"] (S being the Singapore flag currency) and ticket currency
                // "USD", index 0 matches the S branch, index 1 contains "USD", and the default
                // becomes 1. With ticket currency "EUR" only S's index is taken.
                if (tradeInfoModel?.isOptMultiCurrency == true) {
                    var flagCurrency = tradeInfoModel.currency ?: ""

                    // GBX quotes settle in the UK currency
                    if (flagCurrency == "GBX") {
                        flagCurrency = FlagCountry.UNITED_KINGDOM.country.currency.toString()
                    }

                    val listCurrency = list.map {
                        it.text
                    }

                    if (listCurrency.contains(flagCurrency) && payment.text.contains(flagCurrency)) {
                        defaultCurrencyIndex = index
                    } else if (payment.text == FlagCountry.SINGAPORE.country.currency) {
                        defaultCurrencyIndex = index
                    }
                } else {
                    if (payment.text == FlagCountry.SINGAPORE.country.currency) {
                        defaultCurrencyIndex = index
                    }
                }

                binding.llContentEQ.addView(itemChildTradeTicketBinding.root)
            }
        }
    }

    /**
     * Visits only the tapped view and views already checked, then leaves just the tapped one
     * checked. Because of the short-circuit, only non-tapped children are cast, but those casts
     * still require CustomMaterialToggleButton.
     */
    private fun setCheckPayment(binding: LayoutFundSourceBinding, it: View) {
        binding.llContentEQ.children.forEach { view ->
            if (view == it || (view as CustomMaterialToggleButton).isChecked) {
                (view as CustomMaterialToggleButton).let { view ->
                    view.isChecked = view == it
                }
            }
        }
    }

    private fun initListener() {
        mTabMarketOrderScreenBinding?.let {
            context?.let { context ->
                it.iclQuantity.edtTriggerPrice.hideKeyBoardOnTouch(context)
                it.iclLimitPrice.edtTriggerPrice.hideKeyBoardOnTouch(context)
                it.iclTrigger.edtTriggerPrice.hideKeyBoardOnTouch(context)
                it.edtEnterPassword.hideKeyBoardOnTouch(context)
                it.iclFractionalQuantity.edtTriggerPrice.hideKeyBoardOnTouch(context)
                it.iclFractionalQuantity.edtTriggerPrice.apply {
                    formatInputToDecimalPlaces(
                        decimalNumber = "3",
                        limitValue = 10
                    )
                    clearFocusWhenDoneAction()
                    clearFocusWhenBackActionTiramisu(this, activity)
                }

                it.iclAmountEstShares.edtTriggerPrice.hideKeyBoardOnTouch(context)

                it.iclAmountEstShares.edtTriggerPrice.apply {
                    formatInputToDecimalPlaces(
                        decimalNumber = "2",
                        limitValue = 12
                    )
                }
            }

            // When not trading fractionally, the gross value is quantity times limit price. For
            // example, 200 shares at 1.5 gives 300, assuming both texts convert to those numbers.
            it.iclQuantity.edtTriggerPrice.formatInputToIntegerPlaces(
                limitQuantity = 13,
                callback = {
                    if (isTradingFractional().not()) {
                        mTradeTicketViewModel.mGrossValueLiveData.value =
                            it.iclQuantity.edtTriggerPrice.text.toString()
                                .convertStringToBigDecimalNumber()
                                .multiply(it.iclLimitPrice.edtTriggerPrice.text.toString()
                                    .convertStringToBigDecimalNumber())
                    }
                },
                callbackTw = {
                    mTriggerPriceTextWatcher = it
                }
            )

            // The mirror of the quantity callback, so editing either field refreshes the
            // whole-share gross value.
            it.iclLimitPrice.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalNumber = "3", limitValue = 15, callback = { _ ->
                    if (isTradingFractional().not()) {
                        mTradeTicketViewModel.mGrossValueLiveData.value =
                            it.iclLimitPrice.edtTriggerPrice.text.toString()
                                .convertStringToBigDecimalNumber()
                                .multiply(it.iclQuantity.edtTriggerPrice.text.toString()
                                    .convertStringToBigDecimalNumber())
                    }

                }
            )

            // The trigger price is formatted but takes no part in the gross value.
            it.iclTrigger.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalNumber = "3", limitValue = 15
            )
            // The date label and the info icon are routed through onClick on this fragment.
            it.iclDatePicker.tvDate.setOnClickListener(this)
            it.iclFillDuring.ivInfo.setOnClickListener(this)
            it.iclFillDuring.tvSelectOrderNo.setOnClickListener {
                handleSelectOrderNo()
            }
            it.imvEyePassword.apply {
                isShowPassword(it.edtEnterPassword)
            }
        }
    }

    /**
     * The picked fill-during value decides the route. Pre-market with an OTP_RDS opt-in applies
     * directly. Pre-market with any other opt-in goes through the risk disclosure alert first.
     * Every other value applies directly. The plain cast requires the parent to be a
     * TradeTicketSGScreen.
     */
    private fun handleSelectOrderNo() {
        mTabMarketOrderScreenBinding?.let { binding ->
            val dialogFundSource = DialogFundSource.newInstance()
            dialogFundSource.setUpdateData(
                mListFillDuring, binding.iclFillDuring.tvSelectOrderNo.text.toString()
            ) { value: String, value1: String?, _ ->
                val optMarket =
                    (parentFragment as TradeTicketSGScreen).mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.getOptMarket()
                if (value1 == FillDuring.PRE_MARKET_SESSION.type) {
                    when (optMarket.toString()) {
                        OTP_MARKET.OTP_RDS.viewType -> {
                            setTextFillDuring(value, value1)
                        }
                        else -> {
                            showDialogRiskDisclosure(value, value1.orEmpty(), optMarket.toString())
                        }
                    }
                } else {
                    setTextFillDuring(value, value1)
                }
            }
            dialogFundSource.show(childFragmentManager, "TRADE_TICKET_DIALOG")
        }
    }

    /**
     * With a NOT_OTP_RDS opt-in, the alert is titled as risk disclosure and its button leads to
     * the form. Any other opt-in gets the app-name title, an OK button and immediate
     * acknowledgement.
     */
    private fun showDialogRiskDisclosure(
        value: String, value1: String, isOptPreMarket: String,
    ) {
        context?.let {
            val contentDialog = AppDataManager.getContentNotOptRDS(isOptPreMarket)
            val titleButton =
                if (isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType) R.string.RDSFormLabel else R.string.okLabel
            dialogGlobal = it.showAlertDialog(
                contentDialog,
                getString(titleButton),
                isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType,
                if (isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType) getString(R.string.riskDisclosure) else getString(
                    R.string.app_name
                )
            ) {

                // The pending choice travels to the form as Gson JSON under RDS_FILL_DURING, so it
                // can be applied after the form is completed.
                if (isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType) {
                    val bundle = Bundle()
                    val gson = Gson()

                    val mFillDuringJson = gson.toJson(
                        SelectFillDuringDialogState(
                            title = value, value = value1
                        )
                    )

                    bundle.putString(RDS_FILL_DURING, mFillDuringJson)
                    (parentFragment as TradeTicketSGScreen).navRiskDisclosureForm(bundle)
                } else {
                    setViewAcknowledgement(value, value1)
                }
            }
        }
    }

    /**
     * Applies the choice and marks the shared ticket info as OTP_RDS. Later pre-market picks then
     * skip the alert in handleSelectOrderNo.
     */
    internal fun setViewAcknowledgement(value: String, value1: String) {
        setTextFillDuring(value, value1)
        (parentFragment as TradeTicketSGScreen).mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.setOptMarket(
            OTP_MARKET.OTP_RDS.viewType.toInt())
    }

    /**
     * restoreSpecialState passes saveState false, so reapplying a saved choice does not write the
     * state again. mFillDuring and the label always update. GTD stays available only for regular
     * trading hours, so picking pre-market hides GTD and falls back to Day.
     */
    private fun setTextFillDuring(
        text: String, value: String?, saveState: Boolean = true
    ) {
        mTabMarketOrderScreenBinding?.let { binding ->
            if (saveState) {
                orderTabViewModel.state.fillDuring = text
                orderTabViewModel.state.fillDuringValue = value
            }

            mTradeTicketViewModel.mFillDuring = value.orEmpty()
            binding.iclFillDuring.tvSelectOrderNo.text = text

            showGtdValidity(value == FillDuring.REGULAR_TRADING_HOUR.type)
        }
    }

    /**
     * Child 1 is GTD and child 0 is Day, per setValidity. View.isShown also needs every ancestor
     * visible, so when the validity row itself is hidden, a hide request returns early and Day is
     * not reselected.
     */
    private fun showGtdValidity(isVisible: Boolean = true) {
        mTabMarketOrderScreenBinding?.let { binding ->
            binding.iclValidity?.let {
                it.llContentEQ.getChildAt(1)?.apply {
                    if (isVisible == isShown) return

                    this.isVisible = isVisible

                    // Hiding GTD reselects Day through setCheckValidity. Day is not GTD, so no
                    // calendar opens and the date row is hidden.
                    if (!isVisible) {
                        it.llContentEQ.getChildAt(0)?.let { view ->
                            setCheckValidity(binding = it, v = view)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mTabMarketOrderScreenBinding?.run {
            // Re-picking a date from the label updates the state and the label. The return keeps
            // the tooltip check from running.
            if (v == iclDatePicker.tvDate) {
                DialogCalenderTradeTicket.newInstanceUS(
                    iclDatePicker.tvDate.text.toString()
                ) { milisecond ->
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    val formattedDate = sdf.format(milisecond)
                    formattedDate?.let {
                        orderTabViewModel.state.goodTillDate = it
                        (v as TextView).text = it
                    }
                }.show(childFragmentManager, "DIALOG_CALENDAR")
                return
            }

            if (v == iclFillDuring.ivInfo) showToolTipMarket()
        }
    }

    /**
     * The tooltip content comes from AppDataManager and is anchored to the fill-during info icon.
     * The plain cast again requires a TradeTicketSGScreen parent.
     */
    private fun showToolTipMarket() {
        mTabMarketOrderScreenBinding?.let {
            (parentFragment as TradeTicketSGScreen).getHeightTradeTicketBottom()
            val contentMarketInfo = AppDataManager.getContentMarketInfo()
            activity?.showToolTipMarket(it.iclFillDuring.ivInfo, contentMarketInfo)
        }
    }

    /**
     * getFillDuringLabel runs here and sets mFillDuring as a side effect, before any ticket info
     * observer fires. hideViewsBasedOnOrderType and the default date come after the rows and
     * watchers exist.
     */
    private fun initViews() {
        this.orderType = arguments?.getString(MARKET_VALUE_ARG)
        setUpConfigsAndTriggerBasedOnData()
        mTabMarketOrderScreenBinding?.let { binding ->
            binding.iclQuantity.edtTriggerPrice.preventPasteToEditText()
            binding.iclQuantity.edtTriggerPrice.setOnlyShowDigits()
            binding.iclLimitPrice.tvTriggerPrice.text = getString(R.string.limitPriceLabel)
            binding.iclQuantity.tvTriggerPrice.text = getString(R.string.qtyLabel)
            binding.iclFillDuring.apply {
                ivInfo.isVisible = AppDataManager.enableConfigSettings()
                tvTitle.text = getString(R.string.fillDuringLabel)
                tvSelectOrderNo.text = getFillDuringLabel()
            }

            binding.iclPayment.tvPaymentTypeTrade.text =
                getString(R.string.paymentTypeTradeLabel)

            binding.iclCurrency.tvPaymentTypeTrade.text =
                getString(R.string.settlementCurrencyLabel)

            binding.iclTriggerBaseOn.tvPaymentTypeTrade.text =
                getString(R.string.triggerBaseOnLabel)

            binding.iclAmountIn.tvPaymentTypeTrade.text =
                getString(R.string.amountInTradeLabel)

            binding.iclFractionalQuantity.tvTriggerPrice.text = getString(R.string.qtyLabel)

            binding.iclFractionalQuantity.edtTriggerPrice.preventPasteToEditText()
            binding.iclAmountEstShares.edtTriggerPrice.preventPasteToEditText()

            calculateAmountEstShares()

            // The watchers below may fire during setup and restore. updateGrossValue ignores those
            // calls until the fragment is resumed, and onResume then recomputes.
            binding.iclAmountEstShares.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    calculateAmountEstShares()
                    updateGrossValue()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            binding.iclFractionalQuantity.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateGrossValue()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            binding.iclLimitPrice.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateGrossValue()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                }
            }
        }
        hideViewsBasedOnOrderType()
        setUpGoodTilDateDefaultValue()
    }

    /**
     * Writes the next-day default only when the state has no date yet, so a picked or restored
     * date is kept.
     */
    private fun setUpGoodTilDateDefaultValue() {
        val nextDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(TIMEZONE_US)
        val formattedDate = sdf.format(nextDate.time)

        if (orderTabViewModel.state.goodTillDate == null) {
            orderTabViewModel.state.goodTillDate = formattedDate
            mTabMarketOrderScreenBinding?.iclDatePicker?.tvDate?.text = formattedDate
        }
    }

    /**
     * Limit orders hide both trigger rows, stop-limit hides fill-during, and the three
     * market-style types also hide limit price and validity. Any other order type keeps every row.
     */
    private fun hideViewsBasedOnOrderType() {
        mTabMarketOrderScreenBinding?.let { binding ->
            orderTypeValue?.let {
                when (it) {
                    OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                        binding.iclTriggerBaseOn.root.hide()
                        binding.iclTrigger.root.hide()
                    }

                    OrderTypeTradeTicket.STOP_LIMIT.type -> {
                        binding.iclFillDuring.root.hide()
                    }

                    OrderTypeTradeTicket.MARKET_ORDER.type, OrderTypeTradeTicket.MARKET_ON_OPEN.type, OrderTypeTradeTicket.MARKET_ON_CLOSE.type -> {
                        binding.iclTrigger.root.hide()
                        binding.iclTriggerBaseOn.root.hide()
                        binding.iclLimitPrice.root.hide()
                        binding.iclFillDuring.root.hide()
                        binding.iclValidity.root.hide()
                        binding.iclCurrency.viewLineTrigger.hide()
                    }
                }
            }
        }
    }

    private fun getFillDuringLabel(): String {
        val value = mTradeTicketViewModel.mTradeTicketInfoLiveData.value
        // When the config flag is on, this always starts on regular trading hours and sets
        // mFillDuring to match.
        return if (AppDataManager.enableConfigSettings()) {
            mTradeTicketViewModel.mFillDuring = FillDuring.REGULAR_TRADING_HOUR.type
            getString(R.string.regularTradingHourLabel)
        } else {
            getFillDuringLabelWhenOffFlagSettings(value)
        }
    }

    private fun getFillDuringLabelWhenOffFlagSettings(tradeInfoModel: TradeInfoModel?): String {
        // The pre-market label needs the ticket to report pre-market with an OTP_RDS opt-in. If
        // the ticket info has not arrived yet, regular trading hours is chosen.
        return if (tradeInfoModel?.isPreMarket == true && tradeInfoModel.getOptMarket().toString() == OTP_MARKET.OTP_RDS.viewType) {
            mTradeTicketViewModel.mFillDuring = FillDuring.PRE_MARKET_SESSION.type
            getString(R.string.preMarketSessionRTHLabel)
        } else {
            mTradeTicketViewModel.mFillDuring = FillDuring.REGULAR_TRADING_HOUR.type
            getString(R.string.regularTradingHourLabel)
        }
    }

    private fun setUpConfigsAndTriggerBasedOnData() {
        configSettingModel = requireActivity().getSettingsConfig()
        // The "US" market offers only Last Done. Every other market, including an empty one, also
        // gets Bid and Ask.
        mListTriggerBaseOn = if (mCurrentMarket == "US") {
            arrayListOf(
                MapModel(
                    getString(R.string.lastDoneLabel),
                    TriggerPriceTypeST.LAST_DONE_TYPE.type.toString()
                )
            )
        } else {
            arrayListOf(
                MapModel(
                    getString(R.string.lastDoneLabel),
                    TriggerPriceTypeST.LAST_DONE_TYPE.type.toString()
                ), MapModel(
                    getString(R.string.BidLabel), TriggerPriceTypeST.BID_TYPE.type.toString()
                ), MapModel(
                    getString(R.string.AskLabel), TriggerPriceTypeST.ASK_TYPE.type.toString()
                )
            )
        }
        setUpTriggerBasedOnViews()
    }

    /**
     * Regular trading hours is always first, and at most one extra entry follows. Both possible
     * extras carry PRE_MARKET_SESSION, so handleSelectOrderNo treats them alike.
     */
    private fun addDataFillDuring(tradeInfoModel: TradeInfoModel?) {
        mListFillDuring.clear()
        mListFillDuring.add(
            FundSource(
                getString(R.string.regularTradingHourLabel),
                FillDuring.REGULAR_TRADING_HOUR.type
            )
        )

        if (AppDataManager.enableConfigSettings()) {
            mListFillDuring.add(
                FundSource(
                    getString(R.string.extendedAndRTH),
                    FillDuring.PRE_MARKET_SESSION.type
                )
            )
        }

        if (!AppDataManager.enableConfigSettings() && AppDataManager.enableConfigUSPremarket()) {
            if (tradeInfoModel?.isPreMarket == true) {
                mListFillDuring.add(
                    FundSource(
                        getString(R.string.preMarketSessionLabel),
                        FillDuring.PRE_MARKET_SESSION.type
                    )
                )
            }
        }
    }

    /**
     * None of these buttons starts checked. A tap makes it the only checked one via
     * setCheckPayment.
     */
    private fun setUpTriggerBasedOnViews() {
        mTabMarketOrderScreenBinding?.let { binding ->
            mListTriggerBaseOn.forEach {
                ItemChildTradeTicketBinding.inflate(layoutInflater).apply {
                    tvItemChildTradeTicket.text = it.name
                    tvItemChildTradeTicket.value = it.value
                    root.setOnClickListener { view ->
                        setCheckPayment(binding.iclTriggerBaseOn, view)
                    }
                }.run {
                    binding.iclTriggerBaseOn.llContentEQ.addView(root)
                }
            }
        }
    }

    private fun configFractionalSharesFields(tradeInfoModel: TradeInfoModel?) {
        if (tradeInfoModel == null) return
        configFractionalSharesAmountInField()
    }

    /**
     * The amount-in options are those of the entry matching this market and order type, on the buy
     * or sell side. Any other trade type, or no match, leaves the list null.
     */
    private fun configFractionalSharesAmountInField() {
        val fullTrade = mTradeTicketViewModel.mTradeSettingLiveData.value
        val tradeType = mTradeTicketViewModel.orderType.value

        val isBuyTrade = tradeType == TradeTicketType.BUY
        val isSellTrade = tradeType == TradeTicketType.SELL

        val market = arguments?.getString(MARKET_ARG)
        val orderType = arguments?.getString(MARKET_VALUE_ARG)

        val orderTypeTrade: OrderTypeTrade? = fullTrade?.find {
            it.market == market
        }?.orderTypes?.find {
            it.value == orderType
        }

        var list: List<AmountInModel>? = null

        if (isBuyTrade) {
            list = orderTypeTrade?.amountInBuy
        } else if (isSellTrade) {
            list = orderTypeTrade?.amountInSell
        }

        mTabMarketOrderScreenBinding?.apply {
            // The row shows only when options exist and the view model says fractional trading is
            // supported. isTradingFractional reads this visibility later.
            iclAmountIn.root.isVisible =
                list.orEmpty().isNotEmpty() && mTradeTicketViewModel.isTradeSupportFractional()

            iclAmountIn.llContentEQ.removeAllViews()

            val nullValue = 0
            val indexValue = orderTabViewModel.state.amountInIndex
            // A saved index outside the list falls back to 0. For example, saved 2 with two
            // options gives 2 + 1 > 2, so 0 is used and saved back.
            val index = if (indexValue == null || indexValue + 1 > list.orEmpty().size) {
                nullValue
            } else {
                indexValue
            }

            saveData {
                orderTabViewModel.state.amountInIndex = index
            }

            // A null list adds no buttons, leaving no selection. The quantity field then falls
            // back to whole shares.
            addItemChildTradeTicket(parent = iclAmountIn.llContentEQ, listTextValue = if (list == null) {
                null
            } else {
                ArrayList(list.map {
                    Pair(it.text, it.value)
                })
            }, indexSelected = index) {
                // A tap keeps the row radio-like and re-runs both field configurations for the new
                // unit.
                setCheckPayment(iclAmountIn, it)
                checkAmountInConfig()

            }
            checkAmountInConfig()
        }
    }

    private fun checkAmountInConfig() {
        configFractionalSharesQuantityField()
        configFractionalSharesAmountEstSharesField()
    }

    /**
     * Shares with fractional support shows the fractional quantity field. Dollars hides both
     * quantity fields, since the amount field takes over. Any other case, including no selection,
     * shows the whole-share quantity.
     */
    private fun configFractionalSharesQuantityField() {
        mTabMarketOrderScreenBinding?.let {
            val amountInValue =
                itemChildTradeTicketSelected(parent = it.iclAmountIn.llContentEQ)

            if (amountInValue == AmountInType.SHARES.value && mTradeTicketViewModel.isTradeSupportFractional()) {
                it.iclFractionalQuantity.root.isVisible = true
                it.iclQuantity.root.isVisible = false
            } else if (amountInValue == AmountInType.DOLLARS.value && mTradeTicketViewModel.isTradeSupportFractional()) {
                it.iclFractionalQuantity.root.isVisible = false
                it.iclQuantity.root.isVisible = false
            } else {
                it.iclFractionalQuantity.root.isVisible = false
                it.iclQuantity.root.isVisible = true
            }
            updateGrossValue()
        }
    }

    private fun configFractionalSharesAmountEstSharesField() {
        mTabMarketOrderScreenBinding?.let {
            val amountInValue =
                itemChildTradeTicketSelected(parent = it.iclAmountIn.llContentEQ)

            // The amount field pairs with the dollars choice, the complement of the shares case
            // above.
            it.iclAmountEstShares.root.isVisible =
                amountInValue == AmountInType.DOLLARS.value && mTradeTicketViewModel.isTradeSupportFractional()
            calculateAmountEstShares()
            updateGrossValue()
        }
    }

    private fun updateAmountEstSharesValue(estShare: String?) {
        // A null estimate is shown as "-".
        val shares = estShare ?: "-"
        mTabMarketOrderScreenBinding?.iclAmountEstShares?.tvTriggerPrice?.text =
            getString(R.string.amountEstSharesTradeLabel, shares)
    }

    /**
     * Passes the amount text and whether this tab is a market or limit order to the view model,
     * which publishes estShares for the label.
     */
    private fun calculateAmountEstShares() {
        saveData {
            val estShares =
                mTabMarketOrderScreenBinding?.iclAmountEstShares?.edtTriggerPrice?.text?.toString()

            val isMarketOrder = isOrderType(listOf(
                OrderTypeTradeTicket.MARKET_ORDER.type))
            val isLimitOrder = isOrderType(listOf(
                OrderTypeTradeTicket.LIMIT_ORDER.type))

            mTradeTicketViewModel.calculateAmountEstSharesValue(
                estShares, isMarketOrder, isLimitOrder
            )
        }
    }

    internal fun updateGrossValue() {
        // Skipped until RESUMED, because text watchers fire during setup and restore. onResume
        // calls this again. Whole-share trading is handled by the quantity and limit price
        // callbacks instead.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) return
        if (isTradingFractional().not()) return

        val isMarketOrder = isOrderType(listOf(
            OrderTypeTradeTicket.MARKET_ORDER.type))
        val isLimitOrder = isOrderType(listOf(
            OrderTypeTradeTicket.LIMIT_ORDER.type))

        val limitPrice =
            mTabMarketOrderScreenBinding?.iclLimitPrice?.edtTriggerPrice?.text.toString()
                .convertStringToBigDecimalNumber()

        val selectedAmountInStr = mTabMarketOrderScreenBinding?.let {
            itemChildTradeTicketSelected(it.iclAmountIn.llContentEQ)
        }

        mTabMarketOrderScreenBinding?.apply {
            // In dollars mode, the gross value is the entered amount itself.
            if (selectedAmountInStr == AmountInType.DOLLARS.value) {
                mTradeTicketViewModel.updateGrossValue(
                    iclAmountEstShares.edtTriggerPrice.text.toString()
                        .convertStringToBigDecimalNumber()
                )
            } else if (selectedAmountInStr == AmountInType.SHARES.value) {
                val fractionalQty = iclFractionalQuantity.edtTriggerPrice.text.toString()
                    .convertStringToBigDecimalNumber()

                // In shares mode, both market and limit orders multiply by the limit price field's
                // text. For example, 2.5 shares at 4 gives 10. Other order types leave the gross
                // value untouched.
                if (isMarketOrder) {
                    mTradeTicketViewModel.updateGrossValue(
                        fractionalQty.multiply(limitPrice)
                    )
                } else if (isLimitOrder) {
                    mTradeTicketViewModel.updateGrossValue(
                        fractionalQty.multiply(
                            iclLimitPrice.edtTriggerPrice.text.toString()
                                .convertStringToBigDecimalNumber()
                        )
                    )
                }
            }
        }
    }

    private fun isOrderType(listType: List<String>): Boolean {
        val orderType = arguments?.getString(MARKET_VALUE_ARG)
        // A missing order type argument matches nothing.
        return if (orderType == null) false else listType.contains(orderType)
    }

    /**
     * Returns the value of the first checked toggle, or null when none is checked.
     */
    private fun itemChildTradeTicketSelected(parent: ViewGroup): String? {
        val buttonSelected =
            parent.children.filterIsInstance<CustomMaterialToggleButton>()
                .firstOrNull { it.isChecked }
        return buttonSelected?.value
    }

    /**
     * True only when the view model supports fractional trading and the amount-in row is currently
     * visible. A missing binding gives false.
     */
    private fun isTradingFractional(): Boolean {
        return if (mTradeTicketViewModel.isTradeSupportFractional().not()) {
            false
        } else {
            mTabMarketOrderScreenBinding?.run {
                iclAmountIn.root.isVisible
            } ?: false
        }
    }

    /**
     * Each tap records its index in amountInIndex before calling onItemClick. Only the button at
     * indexSelected starts checked, and a null list adds nothing.
     */
    private fun addItemChildTradeTicket(
        parent: ViewGroup,
        listTextValue: List<Pair<String, String>>?,
        indexSelected: Int,
        onItemClick: (View) -> Unit = {
        },
    ) {
        listTextValue?.forEachIndexed { index, pair ->
            ItemChildTradeTicketBinding.inflate(layoutInflater).apply {
                tvItemChildTradeTicket.text = pair.first
                tvItemChildTradeTicket.value = pair.second
                root.setOnClickListener {
                    orderTabViewModel.state.amountInIndex = index
                    onItemClick(it)
                }
                root.isChecked = index == indexSelected
            }.apply {
                parent.addView(root)
            }
        }
    }

    /**
     * Registers each input and button row with setViewToSave under its TabOrderSaveItem key.
     */
    override fun setupInputToSave() {
        mTabMarketOrderScreenBinding?.apply {
            setViewToSave(TabOrderSaveItem.LIMIT_PRICE, iclLimitPrice.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.TRIGGER_PRICE, iclTrigger.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.QUANTITY, iclQuantity.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.FRACTIONAL_QUANTITY, iclFractionalQuantity.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.FRACTION_AMOUNT, iclAmountEstShares.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.PASSWORD, edtEnterPassword)
            setViewToSave(TabOrderSaveItem.TRIGGER_BASED_ON, iclTriggerBaseOn.llContentEQ)
            setViewToSave(TabOrderSaveItem.VALIDITY, iclValidity.llContentEQ)
            setViewToSave(TabOrderSaveItem.PAYMENT_TYPE, iclPayment.llContentEQ)
            setViewToSave(TabOrderSaveItem.SETTLEMENT_CURRENCY, iclCurrency.llContentEQ)
        }
    }

    /**
     * The save item is ignored. Saving is allowed only while this tab's order type is the current
     * order tab.
     */
    override fun saveCondition(saveItem: TabOrderSaveItem?): Boolean {
        return orderType == orderTabViewModel.currentOrderTab
    }

    override fun restoreSpecialState(state: OrderTabState) {
        mTabMarketOrderScreenBinding?.apply {
            // With no saved index, defaultCurrencyIndex is checked. For example, null state with
            // default 1 checks the second currency.
            val sgIndex = state.settlementCurrencyIndex ?: defaultCurrencyIndex
            iclCurrency.llContentEQ.children.forEachIndexed { index, view ->
                (view as? CustomMaterialToggleButton)?.isChecked = index == sgIndex
            }

            // Validity defaults to Day at index 0. updateValidityWhenSelect runs without the
            // picker, so restoring GTD shows the date row and adjusts fill-during without opening
            // the calendar.
            val validityIndex = state.validityIndex ?: 0
            iclValidity.llContentEQ.children.forEachIndexed { index, view ->
                (view as? CustomMaterialToggleButton)?.apply {
                    if (index == validityIndex) {
                        isChecked = true
                        updateValidityWhenSelect(this, showPickerWhenClick = false)
                    } else isChecked = false
                }
            }

            // saveState false keeps the state from being written with the values it just provided.
            state.fillDuring?.let { setTextFillDuring(it, state.fillDuringValue, false) }
            state.goodTillDate?.let { iclDatePicker.tvDate.text = it }
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true

        // Refreshes the gross value on resume, because the watchers were ignored while the
        // fragment was not resumed.
        if (isTradingFractional().not()) {
            mTradeTicketViewModel.mGrossValueLiveData.value =
                mTabMarketOrderScreenBinding?.iclQuantity?.edtTriggerPrice?.text.toString()
                    .convertStringToBigDecimalNumber()
                    .multiply(
                        mTabMarketOrderScreenBinding?.iclLimitPrice?.edtTriggerPrice?.text.toString()
                            .convertStringToBigDecimalNumber()
                    )
        } else {
            updateGrossValue()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fractional quantity focus listener is cleared before the binding is dropped.
        mTabMarketOrderScreenBinding?.iclFractionalQuantity?.edtTriggerPrice?.onFocusChangeListener =
            null
        mTabMarketOrderScreenBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            tab: String, market: String?, nameValueOrder: String?, tradeType: Int
        ): TabMarketOrderScreen {
            // orderType is set directly, and the same value goes into MARKET_VALUE_ARG, which
            // initViews reads back after recreation.
            return TabMarketOrderScreen().apply {
                orderType = nameValueOrder
                arguments = Bundle().apply {
                    putString(NAME_TAB_PAGER, tab)
                    putString(MARKET_ARG, market)
                    putString(MARKET_VALUE_ARG, nameValueOrder)
                    putInt(TRADE_TYPE, tradeType)
                }
            }
        }

        private const val MARKET_ARG = "MARKET_ARG"
        private const val MARKET_VALUE_ARG = "MARKET_VALUE_ARG"
        private const val TRADE_TYPE = "TRADE_TYPE"
        /**
         * Public key under which the tab name is stored. This class never reads it back.
         */
        const val NAME_TAB_PAGER: String = "TAB_NAME"
        /** Bundle key of the fill-during choice that waits for the risk disclosure form. */
        const val RDS_FILL_DURING = "RDS_FILL_DURING"
    }
}
