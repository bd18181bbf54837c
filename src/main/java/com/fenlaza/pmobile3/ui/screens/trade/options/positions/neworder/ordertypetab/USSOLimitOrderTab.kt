/*
 * Collects a limit order for one options contract: limit price, quantity, buy/sell/short-sell
 * action, payment type, settlement currency, validity and, when required, a password. It keeps a
 * running total as fields change. Submitting takes two server round trips: local checks lead to
 * postTradeValidate, whose success response opens a confirmation sheet, and confirming that sheet
 * sends postNewOrder with the auth token from the validate response. A successful place-order
 * result pops back to the dashboard on the options tab and reports the submission to the Mambo and
 * Appsflyer trackers. setDataFromMainScreen must run before the view is created, because view
 * setup reads the contract and trade-info data it stores.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.neworder.ordertypetab

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentPositionNewOrderBodyBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.getAlertDialog
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.apirequestmodel.PostNewOrderRequest
import com.fenlaza.pmobile3.model.apirequestmodel.PostTradeValidateRequest
import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel
import com.fenlaza.pmobile3.model.usso.model.PlaceOrderModel
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel
import com.fenlaza.pmobile3.model.usso.request.DynamicTagsItem
import com.fenlaza.pmobile3.model.usso.model.Instrument
import com.fenlaza.pmobile3.model.usso.request.TradingClient
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.model.usso.response.TradeValidateResponse
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.options.positions.neworder.NewOrderConfirmationBottomSheet
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.usso.MarketViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel

class USSOLimitOrderTab : BaseFragment() {
    /**
     * Set in onCreateView and cleared when the view or fragment is destroyed; every access goes
     * through a safe call, so callbacks that arrive without a view simply do nothing.
     */
    internal var binding: FragmentPositionNewOrderBodyBinding? = null
    /**
     * Scoped to this fragment, so its account balance data is not shared with other screens.
     */
    private val viewModel: USSOViewModel by viewModels()
    private val ussoMarketViewModel : MarketViewModel by viewModels()
    /**
     * Scoped to the activity, so the order-tab request made in goToOrderTradeScreen reaches
     * screens that share the activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Supplies the payment, settlement, validity and action choices plus the password flag; if it
     * is null the dropdowns stay unfilled and no action toggle is unhidden.
     */
    private var dataTradeInfo: TradeInfoUSSOModel? = null
    /**
     * Kept across confirmations and overwritten field by field in moveToPlaceOrder before it is
     * passed to the sheet.
     */
    private var placeOrder: PlaceOrderModel = PlaceOrderModel()

    /**
     * Replaced in initView; because initListener runs afterwards, the confirm callback is attached
     * to the instance that is actually shown.
     */
    private var newOrderConfirmation = NewOrderConfirmationBottomSheet()

    internal val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Contract being traded; it supplies the code, id, size, strike, expiry and last price that
     * are read throughout.
     */
    internal var counterOptionsItemModel: CounterOptionsItemModel? = null

    companion object {
        /**
         * Success code checked in both the validate response and the place-order response.
         */
        private const val DEFAULT_VALIDATE_CODE_SUCCESS = 1
        /**
         * Sent as the position value in both the validate request and the new-order request.
         */
        const val DEFAULT_OPEN_CLOSE: String = "O"
        /**
         * Order type sent in both requests; the Mambo event uses the same literal separately.
         */
        private const val CONST_TYPE_LIMIT = "2"
        /**
         * Maximum number of decimal places allowed in the limit price input.
         */
        const val MAX_DECIMAL_VALUE_LIMIT_PRICE = "2"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPositionNewOrderBodyBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initListener, because initView replaces the confirmation sheet
        // that initListener wires up.
        initView()
        initListener()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun initListener() {
        binding?.let { binding ->
            binding.imvEyePassword.isShowPassword(binding.edtEnterPassword)

            // Every edit to the limit price recomputes the footer total.
            binding.itemLimitPrice.tvValue.formatInputToDecimalPlaces(MAX_DECIMAL_VALUE_LIMIT_PRICE) {
                setTotalValue()
            }
            binding.inclNewOrderFooter.tvPlaceOrder.click {
                // Submission needs a loaded account balance, which comes from loadData's request;
                // until that data arrives, tapping only shows an alert.
                viewModel.accountBalance.value?.data ?: run {
                    showMessage(R.string.unableToSubmitThisMomentLabel)
                    return@click
                }
                // The checks run in order (limit price, quantity, password) and stop at the first
                // failure, so only one message appears per tap.
                if (isValidateOrder()) {
                    postTradeValidate()
                }
            }

            // Quantity input is limited to 13 integer places; each edit also refreshes the total.
            binding.itemQuantity.tvValue.formatInputToIntegerPlaces(13, {
               setTotalValue()
            })

            // Only CustomMaterialToggleButton children get a listener; other children in the row
            // are ignored.
            binding.llContentBuySell.forEach { view ->
                val viewTabBuySell = view as? CustomMaterialToggleButton
                viewTabBuySell?.setOnClickListener {
                    changeTabViewsSelected(it)
                    changeStatePalace()
                }
            }

            // Runs when the user confirms the sheet. The order fields are read again from the
            // views and the auth token from the last validate response, which is an empty string
            // if none is present. Price and quantity are normalised the same way as in
            // postTradeValidate, so both requests carry matching values.
            newOrderConfirmation.setOnConfirmClick {
                val authToken: String =
                    ussoMarketViewModel.tradeValidateLiveData.value?.data?.authToken ?: ""
                val instrument = getInstrument()
                val action = getActionTradeTicket()
                val quantity: String = (this@USSOLimitOrderTab.binding?.itemQuantity?.tvValue?.text.toString()).convertStringToNumberToLong().toString()
                val paymentCurrencyCode: String =
                    this@USSOLimitOrderTab.binding?.itemPaymentType?.itemSelected?.code ?: ""
                val settlementCurrencyCode: String =
                    this@USSOLimitOrderTab.binding?.itemSettlementCurrency?.itemSelected?.code ?: ""
                val limitPrice: String = (this@USSOLimitOrderTab.binding?.itemLimitPrice?.tvValue?.text.toString()).convertStringToDouble().toString()
                val tradingClient = getTradingClient()
                val clearningClient = getClearningClient()
                val timeInForce = this@USSOLimitOrderTab.binding?.itemValidity?.itemSelected?.code ?: ""
                val dynamicTag = getDynamicTag()
                ussoMarketViewModel.postNewOrder(
                    PostNewOrderRequest(
                        authToken = authToken,
                        action = action,
                        clearingClient = clearningClient,
                        currency = settlementCurrencyCode,
                        dynamicTags = dynamicTag,
                        instrument = instrument,
                        limitPrice = limitPrice,
                        orderQty = quantity,
                        orderType = CONST_TYPE_LIMIT,
                        payment = paymentCurrencyCode,
                        position = DEFAULT_OPEN_CLOSE,
                        tradingClient = tradingClient,
                        validity = timeInForce
                    )
                )
                // The event is chosen from the toggle that is checked when the user confirms.
                logActionConfirmation(getAction()?.value)
            }
        }
    }

    private fun logActionConfirmation(actionCode: String?) {
        // Any action code other than buy, including short sell and an empty code, logs the sell
        // event name.
        var eventName = ""
        if(actionCode == TradeTicketAction.ACTION_BUY.type.toString()) {
            eventName = "Option_Buy_Confirmation"
        } else {
            eventName = "Option_Sell_Confirmation"
        }
        val eventValue = hashMapOf<String, String>()
        // The counter id is empty when no contract has been set.
        eventValue["counter_id"] = counterOptionsItemModel?.counterId ?: ""
        AppsflyerManager.sendEvent(
            context,
            eventName,
            eventValue
        )
    }

    private fun initView() {
        // The bare returns inside this chain are non-local because run and apply are inline. A
        // missing context therefore leaves initView early and skips the rest of the setup,
        // including the dropdown data.
        counterOptionsItemModel?.lastDone.run {
            binding?.itemLimitPrice?.apply {
                this.tvLabel.text = getString(R.string.limitPriceDataLabel, getString(R.string.usdLabel))
                this.tvValue.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context ?: return, R.color.blue10133F))
                // Pre-fills the limit price with the contract's last done price in two-decimal
                // grouped format.
                this.tvValue.setText(this@run.formatByPattern("#,##0.00"))
            }
        }
        binding?.tvAvailableBalanceUnitValue?.text = getString(R.string.usdLabel)
        // A fresh sheet each time the view is created, so a sheet from an earlier view is not
        // reused.
        newOrderConfirmation = NewOrderConfirmationBottomSheet()
        binding?.itemQuantity?.apply {
            this.tvLabel.text = getString(R.string.quantitySingleLabel)
            this.tvValue.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context ?: return, R.color.blue10133F))
        }
        setDataToViewPaymentSettleValidity()
    }

    private fun initObserver() {
        // Handles the result of postNewOrder sent from the confirm callback.
        ussoMarketViewModel.postPlaceOrderLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { data, _ ->
                    if (data?.code == DEFAULT_VALIDATE_CODE_SUCCESS) {
                        // Navigation and the snackbar happen only while the fragment is attached
                        // to an activity.
                        if (activity != null) {
                            goToOrderTradeScreen("OPTIONS")
                            binding?.root?.let { view ->
                                showSnackBarTrade(
                                    layoutInflater = layoutInflater,
                                    msg = getString(R.string.orderSubmitSuccessLabel),
                                    view = view
                                )

                            }
                        }
                        // Reports the submitted order. The side label is built from the checked
                        // action code; any code other than buy or short sell is labelled sell.
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.SUBMIT_ORDER.verb,
                                side = when (getActionTradeTicket()) {
                                    TradeTicketAction.ACTION_BUY.type.toString() -> resources.getString(
                                        R.string.buyLabel
                                    )
                                    TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> resources.getString(
                                        R.string.shortSellLabel
                                    )
                                    else -> resources.getString(
                                        R.string.sellLabel
                                    )
                                },
                                orderType = "2",
                                fundSource = binding?.itemPaymentType?.itemSelected?.code ?: "",
                                settlementCurrency = binding?.itemSettlementCurrency?.itemSelected?.code
                                    ?: "",
                                counterCode = counterOptionsItemModel?.counterId ?: "",
                                productType = "OPTIONS",
                            )
                        )
                    } else {
                        // A response whose code is not the success code shows a generic alert
                        // instead of navigating.
                        showMessage(R.string.unableToSubmitThisMomentLabel)
                    }
                }
            )
        }

        viewModel.accountBalance.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { data, _ ->
                    binding?.tvAvailableBalanceValue?.text = data?.buyingPower.formatByPattern("#,##0.00")
                },
                onHandleError = { 
                    false
                }
            )
        }

        // Completes the second step: the validate response decides whether the confirmation sheet
        // opens.
        ussoMarketViewModel.tradeValidateLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { data, _ -> validateTradeAction(data) }
            )
        }

        ussoMarketViewModel.contractDetailLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { data, _ ->
                    binding?.tvExistingPositionValue?.text =
                        data?.netQty?.let { if (it > 0) "+$it" else "$it" }
                },
                onHandleError = { 
                    false
                }
            )
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts both requests; the contract detail request is sent with an empty code when no
        // contract has been set.
        viewModel.getAccountBalance()
        ussoMarketViewModel.getContractDetail(counterOptionsItemModel?.contractCode ?: "")
    }

    private fun setDataToViewPaymentSettleValidity() {

        binding?.let { binding ->
            binding.itemPaymentType.nameItem = getString(R.string.paymentTypeTradeLabel)
            binding.itemSettlementCurrency.nameItem = getString(R.string.settlementCurrencyLabel)
            binding.itemValidity.nameItem = getString(R.string.validityLabel)

            dataTradeInfo?.payment?.let { binding.itemPaymentType.setList(it) }
            dataTradeInfo?.settlementCurrency?.let {
                binding.itemSettlementCurrency.setList(
                    it
                )
            }
            dataTradeInfo?.validity?.let { binding.itemValidity.setList(it) }
            // Each known action code unhides its toggle and stores the code on it; unknown codes
            // are ignored.
            dataTradeInfo?.action?.forEach {
                addAction(it.code)
            }
            // select the first visible action by default
            binding.llContentBuySell.children.firstOrNull { it.visibility == View.VISIBLE }
                ?.let { changeTabViewsSelected(it); changeStatePalace() }

            // The password row is shown only when passwordRequire is true, the same condition
            // isValidatePassword checks.
            binding.trShowPass.isVisible = dataTradeInfo?.passwordRequire == true
        }
    }

    /**
     * Works like a radio group: the tapped view is checked and every other toggle in the row is
     * unchecked.
     */
    protected fun changeTabViewsSelected(view: View) {
        binding?.llContentBuySell?.forEach { viewTabTradesBuySell ->
            (viewTabTradesBuySell as? CustomMaterialToggleButton)?.let { tabSelect ->
                tabSelect.isChecked = view == viewTabTradesBuySell
            }
        }
    }

    /**
     * Updates the footer button's text and border to match the checked toggle, checking buy, then
     * sell, then short sell (tvSortSell). If none is checked, the button is left as it was.
     */
    protected fun changeStatePalace() {
        binding?.apply {
            when {
                tvBuy.isChecked -> {
                    changeBottomOrder(
                        getString(R.string.palaceBuyTradeLabel),
                        R.drawable.border_buy
                    )
                }
                tvSell.isChecked -> {
                    changeBottomOrder(
                        getString(R.string.palaceSellTradeLabel),
                        R.drawable.border_sell
                    )
                }
                tvSortSell.isChecked -> {
                    changeBottomOrder(
                        getString(R.string.palaceShortSellTradeLabel),
                        R.drawable.border_short_sell
                    )
                }
            }
        }
    }

    /**
     * The code stored on the toggle is what getActionTradeTicket later sends as the action.
     */
    private fun addAction(code: String?) {
        binding?.apply {
            when (code) {
                TradeTicketAction.ACTION_BUY.type.toString() -> {
                    tvBuy.visibility = View.VISIBLE
                    tvBuy.value = code
                }
                TradeTicketAction.ACTION_SELL.type.toString() -> {
                    tvSell.visibility = View.VISIBLE
                    tvSell.value = code
                }
                TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> {
                    tvSortSell.visibility = View.VISIBLE
                    tvSortSell.value = code
                }
            }
        }
    }

    /**
     * Total is limit price × quantity × contract size. For example, 1.50 × 3 × 100 gives 450.0,
     * which shows as "450.00". A missing binding or contract size makes that factor zero.
     */
    fun setTotalValue() {
        val totalValue = (binding?.itemLimitPrice?.tvValue?.text?.toString()?.let { it.convertStringToDouble() }?:0.0) *
                (binding?.itemQuantity?.tvValue?.text?.toString()?.let { it.convertStringToNumberToLong() }?:0) *
                (counterOptionsItemModel?.contractSize?:0)
        binding?.inclNewOrderFooter?.tvTotalValue?.text = totalValue.formatByPattern("#,##0.00")
    }

    /**
     * Sets the text, and a background drawable from the given resource, on the footer's
     * place-order button.
     */
    private fun changeBottomOrder(orderLimitName: String, drawableID: Int) {
        binding?.inclNewOrderFooter?.tvPlaceOrder?.apply {
            text = orderLimitName
            val drawable: Drawable? = ContextCompat.getDrawable(context, drawableID)
            background = drawable
        }
    }

    /**
     * Must be called before the view is created, because initView and
     * setDataToViewPaymentSettleValidity read these values during setup.
     */
    fun setDataFromMainScreen(counterOptionsItemModel: CounterOptionsItemModel, dataTradeInfo: TradeInfoUSSOModel) {
        this.counterOptionsItemModel = counterOptionsItemModel
        this.dataTradeInfo = dataTradeInfo
    }

    private fun showMessage(stringValue: Int) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.showAlertDialog(getString(stringValue), null, false)
    }

    /**
     * Fills placeOrder from the contract and the current views, then shows the confirmation sheet.
     */
    private fun moveToPlaceOrder() {
        val buttonAction = getAction()
        val bundle = Bundle()
        placeOrder.stockName = counterOptionsItemModel?.counterName ?: ""
        placeOrder.instrument.stockCode = counterOptionsItemModel?.contractCode?:""
        placeOrder.strikePrice = counterOptionsItemModel?.strikePrice.toString()
        // Type is 0 only when optionType equals "C".lowerCase(); any other value, including null,
        // gives 1.
        placeOrder.type = if(counterOptionsItemModel?.optionType != "C".lowerCase()) 1 else 0
        placeOrder.quantity = binding?.itemQuantity?.tvValue?.text.toString().convertStringToNumberToLong().toString()
        placeOrder.orderType = ItemTypeUSSOModel(getString(R.string.limitLabel), "", true)
        val itemValidity = binding?.itemValidity?.itemSelected
        val itemPaymentType = binding?.itemPaymentType?.itemSelected
        val itemSettlementCurrency = binding?.itemSettlementCurrency?.itemSelected

        // If any of the three dropdowns has no selection, the method returns without showing the
        // sheet or any message.
        if (itemValidity != null && itemPaymentType != null && itemSettlementCurrency != null) {
            placeOrder.validity = itemValidity
            placeOrder.paymentType = itemPaymentType
            placeOrder.settlementCurrency = itemSettlementCurrency
            placeOrder.limitPrice = binding?.itemLimitPrice?.tvValue?.text.toString()
            placeOrder.action = buttonAction?.text?.toString()?:""
            placeOrder.actionCode = buttonAction?.value?:""
            placeOrder.totalValue = binding?.inclNewOrderFooter?.tvTotalValue?.text.toString()
            // The expiry date is converted from yyyy-MM-dd to dd/MM/yyyy for display; a missing
            // date is converted from an empty string.
            placeOrder.expiryDate = (counterOptionsItemModel?.expiredDate ?: "").convertToDateStr("yyyy-MM-dd", "dd/MM/yyyy")
        }else return

        // The same key is used for the argument and for the fragment tag.
        bundle.putParcelable("NEW_ORDER_CONFIRMATION_KEY", placeOrder)
        newOrderConfirmation.arguments = bundle
        newOrderConfirmation.show(childFragmentManager, "NEW_ORDER_CONFIRMATION_KEY")
    }

    private fun postTradeValidate() {
        // The password field is encrypted whenever there is a context. The result is sent only
        // when trade info requires a password; otherwise the PIN is empty.
        val password = context?.let { context ->
            EncryptUtil.encryptPassWord(context, binding?.edtEnterPassword?.text.toString())
        } ?: ""
        ussoMarketViewModel.postTradeValidate(
            PostTradeValidateRequest(
                encryptedPIN = if (dataTradeInfo?.passwordRequire == true) password else "",
                action = getActionTradeTicket(),
                clearingClient = getClearningClient(),
                currency = binding?.itemSettlementCurrency?.itemSelected?.code ?: "",
                dynamicTags = getDynamicTag(),
                instrument = getInstrument(),
                limitPrice = binding?.itemLimitPrice?.tvValue?.text.toString().convertStringToDouble().toString(),
                orderQty = binding?.itemQuantity?.tvValue?.text.toString().convertStringToNumberToLong().toString(),
                orderType = CONST_TYPE_LIMIT,
                payment = binding?.itemPaymentType?.itemSelected?.code ?: "",
                position = DEFAULT_OPEN_CLOSE,
                tradingClient = getTradingClient(),
                validity = binding?.itemValidity?.itemSelected?.code ?: ""
            )
        )
    }

    private fun isValidateOrder(): Boolean {
        return (isValidateLimitPrice() && isValidateQuantity() && isValidatePassword())
    }

    private fun isValidatePassword(): Boolean {
        // Only an explicit true requires a password. When passwordRequire is null or false, the
        // check is skipped.
        if (dataTradeInfo?.passwordRequire != true) {
            return true
        }

        // Blank covers both an empty field and one holding only whitespace.
        if (binding?.edtEnterPassword?.text.isNullOrBlank()) {
            showMessage(R.string.pleaseEnterPasswordLabel)
            return false
        }
        return true
    }

    private fun isValidateLimitPrice(): Boolean {
        // The blank check comes first, so an empty field gets its own message rather than the
        // positive-value message.
        if (binding?.itemLimitPrice?.tvValue?.text.toString().isBlank()) {
            showMessage(R.string.limitPriceNotNullLabel)
            return false
        }
        val limitPrice: Double = binding?.itemLimitPrice?.tvValue?.text?.toString()?.let { it.convertStringToDouble() } ?: 0.0
        // Zero and negative prices are rejected.
        if (limitPrice <= 0) {
            showMessage(R.string.orderlimitPricePossitiveLabel)
            return false
        }
        return true
    }

    private fun isValidateQuantity(): Boolean {
        if (binding?.itemQuantity?.tvValue?.text.toString().isBlank()) {
            showMessage(R.string.quantityNotNullLabel)
            return false
        }
        val quantity: Double = binding?.itemQuantity?.tvValue?.text?.toString()?.let { it.convertStringToDouble() } ?: 0.0
        // The quantity is parsed as a double only for this check; zero or less is rejected.
        if (quantity <= 0) {
            showMessage(R.string.orderQuantityPossitiveLabel)
            return false
        }
        return true
    }

    /**
     * Called by the validate observer. On success it opens the confirmation sheet; otherwise it
     * shows the server's message, or an empty message if there is none.
     */
    internal fun validateTradeAction(data: TradeValidateResponse?) {
        if (data?.code == DEFAULT_VALIDATE_CODE_SUCCESS) {
            moveToPlaceOrder()
        } else {
            activity?.getAlertDialog(data?.msg ?: "")
        }
    }

    private fun getClearningClient(): String {
        // Clearing client is JSON with an empty first field and the contract's sub-account number,
        // empty when no contract is set.
        val tradingClient = TradingClient("", counterOptionsItemModel?.subAccountNo ?: "")
        return GsonBuilder().create().toJson(tradingClient).toString()
    }

    private fun getTradingClient(): String {
        // Trading client carries the account number from PrefUser; the number is null when the
        // fragment has no context.
        val tradingClient = TradingClient("", context?.let { PrefUser.getAccountNo(it) })
        return GsonBuilder().create().toJson(tradingClient).toString()
    }

    private fun getInstrument(): String {
        // Market is the third part of counterId split on "/"; for example, "A/B/C" gives "C".
        // Fewer than three parts, or no id, gives an empty string.
        val market = counterOptionsItemModel?.counterId?.split("/")?.getOrNull(index = 2) ?: ""
        // Serialised with the fixed type "OPT" and the contract code.
        val instrument = Instrument("OPT", market, counterOptionsItemModel?.contractCode)
        return GsonBuilder().create().toJson(instrument).toString()
    }

    /**
     * The checked toggle's code, used by both requests and the Mambo side label; it is empty when
     * nothing is checked.
     */
    internal fun getActionTradeTicket(): String {
        return getAction()?.value?:""
    }

    private fun getAction(): CustomMaterialToggleButton? {
        // Returns the first checked toggle in the row, or null when none is checked.
        return binding?.llContentBuySell?.children
            ?.firstOrNull { it is CustomMaterialToggleButton && it.isChecked } as? CustomMaterialToggleButton
    }

    private fun getDynamicTag(): String {
        // Sends the contract size as a single-element JSON list.
        val dynamicTag = DynamicTagsItem(contractSize = counterOptionsItemModel?.contractSize.toString())
        return GsonBuilder().create().toJson(arrayListOf(dynamicTag)).toString()
    }

    fun goToOrderTradeScreen(tab: String) {
        // Does nothing when detached, since both the activity's fragment manager and navigation
        // need a host.
        if (activity == null) return
        // Posts the target tab as a fragment result under KEY_GO_TO_TRADE_SCREEN for any listener
        // on the activity's fragment manager.
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN,
            bundleOf("ARG_TO_DASH_BOARD" to tab)
        )
        mainViewModel.setMoveToOrderTab(tab)
        // Pops back to dashBoardScreen and keeps that destination on the stack, because inclusive
        // is false.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }
}
