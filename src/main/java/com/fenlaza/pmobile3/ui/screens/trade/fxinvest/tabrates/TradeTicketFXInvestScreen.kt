/*
 * Drives an FX trade ticket that converts an amount between the two currencies of a six-letter
 * symbol, using a live bid or ask price and a unit multiplier. The view model supplies trade info
 * (symbol, order types, actions, ledger balances) and account info through LiveData, and this
 * fragment mirrors them into the tabs, buttons and input fields. Price ticks from a child price
 * fragment refill the price field in market mode, and three text watchers keep the from and to
 * amounts consistent with the price. Placing an order runs field checks, then a view model
 * validation that returns an auth token, then a confirmation dialog, then the submit call. The
 * shared state mOrderType and mActionType must be current before showViewPrice or the calculators
 * run, because both read them.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabrates

import com.fenlaza.pmobile3.extensions.value

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketFxInvestBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.getOnTabSelected
import com.fenlaza.pmobile3.extensions.getRegionCodes
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFxInvestModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.viewmodels.fxinvest.TradeTicketFXInvestViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class TradeTicketFXInvestScreen : BaseFragment() {
    /**
     * Holds trade info and account info as LiveData and performs the load, validate and submit
     * requests; every calculation in this fragment reads its current trade info value.
     */
    private val mTBSFxInvestViewModel by viewModels<TradeTicketFXInvestViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a
     * null-safe call and does nothing once the view is gone.
     */
    var mBinding: FragmentTradeTicketFxInvestBinding? = null
    private var mMarket: String? = null
    /**
     * Order types from the trade info response, in tab order; after initViewPaper a MARKET-first
     * list is reversed so that tab position 0 is the limit tab.
     */
    var mListFragmentTitle: ArrayList<OrderTypeTrade> = ArrayList()
    /**
     * Market until the user selects the limit tab; it decides whether the price field is editable
     * and whether price ticks overwrite it.
     */
    var mOrderType = TypeTabTradeFX.MARKET.value
    /**
     * Only the most recently shown dialog is kept, because each show overwrites this reference.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Buy or sell side, kept in step with the checked state of tvBuy and tvSell; it picks the bid
     * or the ask and the calculator direction.
     */
    private var mActionType = TradeTicketAction.ACTION_BUY

    /**
     * Read from the arguments on first access; when the argument is missing, an empty
     * CounterDefaultFxInvest is used, so counterID can be null.
     */
    private val mCounterFxInvest by lazy {
        arguments?.getParcelable<CounterDefaultFxInvest>(COUNTER_FX_INVEST) ?: CounterDefaultFxInvest()
    }

    /**
     * Price fragment created in initTopCounter and shown inside frgTbsFxTopPrice; its displayed
     * bid and ask feed updateBidAskWithPMPValue.
     */
    private var topPriceDetailCounterFXInvest: TopPriceDetailCounterFXInvest? = null

    /**
     * Requests trade info for the counter and currency; the currency defaults to an empty string,
     * and a null counterID returns from loadData without making a request.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            arguments?.getString(CURRENCY_FX_INVEST, "")?.let { currency ->
                mTBSFxInvestViewModel.getTradeInfoCounterFxInvest(
                    it, mCounterFxInvest.counterID ?: return, currency
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTradeTicketFxInvestBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * The observers are registered before initViewFX, so the trade info emission can fill the tabs
     * and decimal limits. initViewFX calls showViewPrice, which does nothing until trade info has
     * a value.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initCounterInfoFX()
        initObservers()
        initViewFX()
        initListener()
    }

    /**
     * Account info is requested here, before the view exists; the observer added later with
     * viewLifecycleOwner receives the latest value once the view is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMarket = arguments?.getString("MARKET", "")
        context?.run {
            mTBSFxInvestViewModel.getTradeInfoAccountFxInvest(this)
        }
    }

    /**
     * Builds one tab per order type. When the response lists MARKET first, the list is reversed so
     * LIMIT_TAB (position 0) holds the other type; for example [MARKET, LIMIT] becomes [LIMIT,
     * MARKET].
     */
    fun initViewPaper() {
        mBinding?.run {
            tabLayoutTradeTicketSG.setFontForTab()
            // A one-element list [MARKET] reversed is still [MARKET], so position 0 then stays a
            // market tab, and setViewsButtonOrder treats it as market.
            if (mListFragmentTitle.isNotEmpty() && mListFragmentTitle[0].value.equals(
                    TypeTabTradeFX.MARKET.value.toString(), true
                )
            ) {
                mListFragmentTitle = ArrayList(mListFragmentTitle.reversed())
            }
            mListFragmentTitle.forEach {
                val tab = tabLayoutTradeTicketSG.newTab().setText(it.name)
                // Clears the default tooltip so a long press on a tab shows no popup.
                TooltipCompat.setTooltipText(tab.view, null)
                tabLayoutTradeTicketSG.addTab(tab)
            }
        }
    }

    private fun initCounterInfoFX() {
        mBinding?.run {
            tvFxInvestTitle.text =
                "${getString(R.string.fxInvestLabelColon)} ${mCounterFxInvest.name}"
        }
    }

    /**
     * Each trade info emission rebuilds the order type list from scratch, then sets up the tabs
     * and the per-response view settings.
     */
    private fun initObservers() {
        mTBSFxInvestViewModel.mTradeInfoFxInvestModel.observe(viewLifecycleOwner) {
            mListFragmentTitle.clear()
            it?.data?.orderTypes?.forEach { trade ->
                mListFragmentTitle.add(trade)
            }
            initViewPaper()
            initView(it)
        }

        mTBSFxInvestViewModel.mTradeInfoAccountFxInvestLiveData.observe(viewLifecycleOwner) {
            mBinding?.run {
                // String templates print a null balance or currency as the text "null".
                iclCashBalance.tvMinInvestmentValue.text =
                    "${it.data?.accountBalance} ${it.data?.baseCurrency}"
                iclMarginExcess.tvMinInvestmentValue.text =
                    "${it.data?.marginExcessDeficit} ${it.data?.baseCurrency}"
                iclUtilization.tvMinInvestmentValue.text = it.data?.utilization
            }
        }
    }

    /**
     * The buy, sell and place buttons route to this fragment's onClick, and the header acts as a
     * back press.
     */
    private fun initListener() {
        mBinding?.run {
            tvPlaceBuySell.setOnClickListener(this@TradeTicketFXInvestScreen)
            tvBuy.setOnClickListener(this@TradeTicketFXInvestScreen)
            tvSell.setOnClickListener(this@TradeTicketFXInvestScreen)
            tvTbsFxHeader.setOnClickListener {
                onBackPressed()
            }

            // A tab change first recomputes the order type and button label, then refreshes the
            // price and amounts, because showViewPrice reads the new mOrderType.
            tabLayoutTradeTicketSG.getOnTabSelected {
                setViewsButtonOrder()
                showViewPrice()
            }
            // Each watcher reacts only while its own field holds window focus. Text set by code
            // into an unfocused field therefore does not trigger the reverse calculation and loop
            // back.
            containerPriceFxInvest.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Editing the price recomputes the to amount from the current from amount.
                    if (containerPriceFxInvest.edtTriggerPrice.isPriceFocusExist()) calculatorToBuySell()
                }
            })

            // Editing the from amount recomputes the to amount.
            containerCurrencyFromFxInvest.edtPriceFx.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    if (containerCurrencyFromFxInvest.edtPriceFx.isPriceFocusExist()) calculatorToBuySell()
                }
            })
            // Editing the to amount works backwards to the from amount through
            // calculatorFromBuySell.
            containerCurrencyToFxInvest.edtPriceFx.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    if (containerCurrencyToFxInvest.edtPriceFx.isPriceFocusExist()) calculatorFromBuySell()
                }
            })
            context?.run {
                containerPriceFxInvest.edtTriggerPrice.hideKeyBoardOnTouch(this)
                containerCurrencyFromFxInvest.edtPriceFx.hideKeyBoardOnTouch(this)
                containerCurrencyToFxInvest.edtPriceFx.hideKeyBoardOnTouch(this)
            }
            // The eye icon toggles whether the order password field shows its text.
            imvEyePassword.isShowPassword(edtEnterPasswordInvest)
        }
    }


    /**
     * True only when this field is the view that currently has focus in the activity window; false
     * when the fragment is detached and activity is null.
     */
    private fun EditText.isPriceFocusExist(): Boolean =
        this == activity?.window?.currentFocus

    /**
     * Derives mOrderType and mActionType from the selected tab and the buy toggle, then sets the
     * place button's label and background to match.
     */
    private fun setViewsButtonOrder() {
        mBinding?.let {
            // Limit applies only when tab 0 is selected and its order type is not MARKET; any
            // other tab, or a list with MARKET at position 0, gives market.
            val isLimit =
                it.tabLayoutTradeTicketSG.selectedTabPosition == LIMIT_TAB && // Tab Layout Order Type
                    !mListFragmentTitle.getOrNull(LIMIT_TAB)?.value.equals(TypeTabTradeFX.MARKET.value.toString(), true)
            mOrderType = (if (isLimit) TypeTabTradeFX.LIMIT else TypeTabTradeFX.MARKET).value
            mActionType =
                if (it.tvBuy.isChecked) TradeTicketAction.ACTION_BUY else TradeTicketAction.ACTION_SELL
            it.tvPlaceBuySell.text = getString(
                R.string.placeOrderTBSInvestLabel,
                getString(if (it.tvBuy.isChecked) R.string.buyLabel else R.string.sellLabel),
                getString(if (isLimit) R.string.limitLabel else R.string.marketLabel)
            ).upperCase()
            it.tvPlaceBuySell.setBackgroundResource(
                if (it.tvBuy.isChecked) R.drawable.border_buy else R.drawable.ripple_border_sell
            )
        }
    }

    /**
     * Sets the static labels, inserts the price fragment, then picks the initial side from the
     * arguments.
     */
    private fun initViewFX() {
        mBinding?.run {
            containerPriceFxInvest.tvTriggerPrice.text = getString(R.string.priceLabel)
            containerCurrencyFromFxInvest.tvConvertFx.text = getString(R.string.convertFromFXLabel)
            containerCurrencyToFxInvest.tvConvertFx.text = getString(R.string.convertToFXLabel)
            iclCashBalance.tvMinInvestment.text = getString(R.string.balanceLabel)
            iclMarginExcess.tvMinInvestment.text = getString(R.string.marginExcessDeficitLabel)
            iclUtilization.tvMinInvestment.text = getString(R.string.utilizationLabel)
            ivInfo.isVisible = false
        }

        initTopCounter()

        // TYPE_CHOOSE_BID true selects sell, and false or a missing key selects buy, because
        // Bundle.getBoolean returns false for a missing key. With no arguments at all, the
        // expression gives false, so sell is selected.
        setClickViewBuySell(!(arguments?.getBoolean(TYPE_CHOOSE_BID) ?: true))
    }

    /**
     * Creates the price fragment with the counter id and the market detail map from the arguments,
     * and hooks its bid/ask callback to the price field.
     */
    private fun initTopCounter() {
        mBinding?.let { binding ->
            topPriceDetailCounterFXInvest =
                TopPriceDetailCounterFXInvest.newInstance(
                    idCounter = mCounterFxInvest.counterID.orEmpty(),
                    idCurrent = "",
                    marketDetailsData = arguments?.getSerializable(
                        "COUNTER_DETAIL_HASH_MAP_BUNDLE"
                    ) as? HashMap<*, *>
                )

            topPriceDetailCounterFXInvest?.run {
                // In market mode each tick writes the ask into the price field for buy and the bid
                // for sell; in limit mode ticks leave the price field alone so the user's value
                // stays.
                callback = { bid, ask ->
                    if (mOrderType == TypeTabTradeFX.MARKET.value) {
                        when (mActionType) {
                            TradeTicketAction.ACTION_BUY -> {
                                // Calling setText only when the value differs avoids rewriting an
                                // unchanged field on every tick.
                                if (binding.containerPriceFxInvest.edtTriggerPrice.text.toString() != ask)
                                    binding.containerPriceFxInvest.edtTriggerPrice.setText(ask)
                            }

                            else -> {
                                if (binding.containerPriceFxInvest.edtTriggerPrice.text.toString() != bid)
                                    binding.containerPriceFxInvest.edtTriggerPrice.setText(bid)
                            }
                        }
                    }
                }
                // The price fragment is placed in this fragment's child fragment manager, into the
                // frgTbsFxTopPrice container inside this layout.
                this@TradeTicketFXInvestScreen.childFragmentManager.beginTransaction()
                    .replace(R.id.frgTbsFxTopPrice, this).commit()
            }
        }
    }

    /**
     * Applies the per-response settings: which action buttons appear, whether a password is
     * needed, and how many decimals each field accepts.
     */
    private fun initView(tradeTicketInfoModel: TradeInfoFxInvestModel) {
        mBinding?.run {
            // Each action value is parsed with toInt, so the values must be numeric strings.
            tradeTicketInfoModel.data?.actions?.forEach {
                it.value?.let { value -> addAction(value.toInt()) }
            }
            llPassword.isVisible = tradeTicketInfoModel.data?.passwordRequired == true

            // The price field's decimal limit comes from the response; a null noOfDecimalsDisplay
            // is passed as the text "null".
            containerPriceFxInvest.edtTriggerPrice.formatInputToDecimalPlaces(
                tradeTicketInfoModel.data?.noOfDecimalsDisplay.toString()
            )

            // Both amount fields accept NUMBER_EDITTEXT decimal places.
            containerCurrencyToFxInvest.edtPriceFx.formatInputToDecimalPlaces(NUMBER_EDITTEXT)
            containerCurrencyFromFxInvest.edtPriceFx.formatInputToDecimalPlaces(NUMBER_EDITTEXT)
        }
    }

    /**
     * Buy and sell act as a pair: each click forces its own button on and the other off, then
     * updates the side, the price and the button label.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            when (v) {
                tvPlaceBuySell -> {
                    checkValidateEmpty()
                }

                // The side is set before showViewPrice because that call uses mActionType to
                // choose the ask or the bid.
                tvBuy -> {
                    if (!tvBuy.isChecked) tvBuy.isChecked = true
                    if (tvSell.isChecked) tvSell.isChecked = false
                    mActionType = TradeTicketAction.ACTION_BUY
                    showViewPrice()
                    setViewsButtonOrder()
                }

                tvSell -> {
                    if (tvBuy.isChecked) tvBuy.isChecked = false
                    if (!tvSell.isChecked) tvSell.isChecked = true
                    mActionType = TradeTicketAction.ACTION_SELL
                    showViewPrice()
                    setViewsButtonOrder()
                }
            }
        }
    }

    /**
     * The checks run in order, and the first failure shows its message and stops; only when all
     * pass does validateInvest run.
     */
    private fun checkValidateEmpty() {
        mBinding?.run {
            when {
                containerPriceFxInvest.edtTriggerPrice.text.toString()
                    .isBlank() -> return showDialogValidate(getString(R.string.emptyOrNullPriceMessage))

                // Keeping only the digits catches any zero spelling; for example "0.00" becomes
                // "000", which is 0, so it is rejected. A digit string longer than a Long can hold
                // gives null and is not treated as zero.
                containerPriceFxInvest.edtTriggerPrice.text.toString()
                    .filter { it.isDigit() }.toLongOrNull() == NUMB_ZERO.toLong() -> return showDialogValidate(
                    getString(R.string.emptyOrNullPriceMessage)
                )

                containerCurrencyFromFxInvest.edtPriceFx.text.toString()
                    .isBlank() -> return showDialogValidate(getString(R.string.emptyOrNullCurrentFromMessage))

                containerCurrencyFromFxInvest.edtPriceFx.text.toString()
                    .filter { it.isDigit() }
                    .toLongOrNull() == NUMB_ZERO.toLong() -> return showDialogValidate(
                    getString(R.string.emptyOrNullCurrentFromMessage)
                )

                containerCurrencyToFxInvest.edtPriceFx.text.toString()
                    .isBlank() -> return showDialogValidate(getString(R.string.emptyOrNullCurrentToMessage))

                containerCurrencyToFxInvest.edtPriceFx.text.toString()
                    .filter { it.isDigit() }
                    .toLongOrNull() == NUMB_ZERO.toLong() -> return showDialogValidate(
                    getString(R.string.emptyOrNullCurrentToMessage)
                )

                // The password is required only while its row is visible, which initView ties to
                // passwordRequired.
                edtEnterPasswordInvest.text.toString()
                    .isBlank() && llPassword.isVisible -> return showDialogValidate(getString(R.string.passWordEmpty))
            }
        }

        validateInvest()
    }

    /**
     * Shows a one-button alert with the message and keeps it in dialogGlobal; nothing happens when
     * the fragment has no context.
     */
    private fun showDialogValidate(mess: String) {
        dialogGlobal = context?.let {
            it.showAlertDialog(
                mess = mess,
                isShowNegativeBtn = false
            ) { }
        }

    }

    /**
     * Sets the side and both toggles together, then refreshes the price and amounts for that side.
     */
    private fun setClickViewBuySell(isBuy: Boolean) {
        mActionType =
            if (isBuy) TradeTicketAction.ACTION_BUY else TradeTicketAction.ACTION_SELL
        mBinding?.tvBuy?.isChecked = isBuy
        mBinding?.tvSell?.isChecked = !isBuy
        showViewPrice()
    }

    /**
     * Reads all inputs once, asks the view model to validate them, and on success shows a
     * confirmation dialog whose confirm button submits those same captured values with the
     * returned auth token.
     */
    private fun validateInvest() {
        mBinding?.run {
            context?.run {
                val password = edtEnterPasswordInvest.text.toString()
                val price = containerPriceFxInvest.edtTriggerPrice.text.toString().convertStringToDouble()
                val currencyFrom = containerCurrencyFromFxInvest.tvCurrencyFx.text.toString()
                val amountCurrencyFrom = containerCurrencyFromFxInvest.edtPriceFx.text.toString().convertStringToDouble()
                val currencyTo = containerCurrencyToFxInvest.tvCurrencyFx.text.toString()
                val amountCurrencyTo = containerCurrencyToFxInvest.edtPriceFx.text.toString().convertStringToDouble()
                // Nothing happens when trade info has not arrived yet.
                mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.let {
                    // Buy is expected at index 0 of actions and sell at index 1; a shorter list
                    // makes get throw.
                    val action = when (mActionType) {
                        TradeTicketAction.ACTION_BUY -> it.actions?.get(0)?.value
                        else -> it.actions?.get(1)?.value
                    }
                    action?.let { act ->
                        mTBSFxInvestViewModel.getValidateFxInvestInvest(
                            this, act, mOrderType,
                            price, currencyFrom, amountCurrencyFrom,
                            currencyTo, amountCurrencyTo, it.symbol.toString(),
                            password
                        ) { authToken ->
                            val dialogTitle = getString(R.string.confirmationLabel)
                            val positiveBtnTxt = getString(R.string.confirmLabel)
                            val contentMessage = getString(R.string.contentValidateSuccessFxInvest)
                            val negativeBtnTxt = getString(R.string.cancelString)
                            // Values typed after this dialog opens are not sent, because the
                            // confirm action uses the values captured above.
                            dialogGlobal = showAlertDialog(
                                mess = contentMessage,
                                buttonText = positiveBtnTxt,
                                isShowNegativeBtn = true,
                                title = dialogTitle,
                                buttonNegativeText = negativeBtnTxt
                            ) {
                                submitInvest(
                                    act.toInt(),
                                    mOrderType,
                                    price,
                                    currencyFrom,
                                    amountCurrencyFrom,
                                    currencyTo,
                                    amountCurrencyTo,
                                    password,
                                    it.symbol.toString(),
                                    authToken
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses only the dialog last stored in dialogGlobal.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Sends the confirmed order with the auth token from validation; the view model's success
     * callback moves to the FX screen with SUBMIT_FX_INVEST_SUCCESS set to true.
     */
    internal fun submitInvest(
        action: Int,
        orderType: Int,
        price: Double,
        fromCurrency: String,
        fromAmount: Double,
        toCurrency: String,
        toAmount: Double,
        password: String,
        symbol: String,
        authToken: String
    ) {
        context?.let {
            mTBSFxInvestViewModel.submitFxInvestInvest(
                it, authToken, action, orderType, price,
                fromCurrency, fromAmount, toCurrency, toAmount, password, symbol
            ) { fxInvest ->
                this.findNavController()
                    .navigateWithAnim(
                        R.id.toFxInvestScreen,
                        bundleOf(
                            SUBMIT_FX_INVEST_SUCCESS to true
                        ),
                        R.id.fxInvestScreen
                    )
                // The toast shows the response msg only when a response object came back; a null
                // msg shows as "null".
                fxInvest?.run {
                    activity?.showCustomToast(fxInvest.msg.toString())
                }
            }
        }
    }

    /**
     * For buy, the from side is the last part of the symbol and the to side the first three
     * letters. The from amount is prefilled with the from currency's ledger balance, and the to
     * amount is derived by dividing it by price times multiplier.
     */
    private fun showViewBuy() {
        mBinding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.run {
                containerCurrencyFromFxInvest.tvCurrencyFx.text = getCurrencyFrom(symbol)
                containerCurrencyToFxInvest.tvCurrencyFx.text = getCurrencyTo(symbol)

                // When getRegionCodes returns null, 0 is passed as the resource id.
                containerCurrencyFromFxInvest.ivFlagFxInvest.setImageResource(
                    getCurrencyFrom(symbol).getRegionCodes() ?: 0
                )
                containerCurrencyToFxInvest.ivFlagFxInvest.setImageResource(
                    getCurrencyTo(symbol).getRegionCodes() ?: 0
                )
                // Only the first ledger entry for the from currency is used; if there is none, the
                // amounts are left unchanged.
                ledgerBalances?.firstOrNull {
                    it.currency == getCurrencyFrom(symbol)
                }?.run {
                    if (isTransactionAllowed == true) {
                        containerCurrencyFromFxInvest.edtPriceFx.setText(
                            decimalForceTwoDigits(
                                this.ledgerBalance.convertStringToDouble().toDouble()
                            )
                        )
                        // This reads the from field just set above, so the to amount matches the
                        // prefilled balance.
                        containerCurrencyToFxInvest.edtPriceFx.setText(
                            calculatorToAmountBuy(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyFromFxInvest.edtPriceFx.text.toString().trim(),
                                unitMultiplier.toString()
                            )
                        )
                    } else {
                        // When trading the from currency is not allowed, a dialog that cannot be
                        // cancelled names it, and its button switches the ticket to sell.
                        dialogGlobal = context?.let {
                            it.showAlertDialog(
                                mess = getString(
                                    R.string.transactionAllowedFalseContent,
                                    this.currency
                                ),
                                isCancelable = false
                            ) {
                                setClickViewBuySell(false)
                                setViewsButtonOrder()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Mirror of showViewBuy with the currencies swapped: the from side is the first three letters
     * of the symbol, and the to amount is the from amount multiplied by price times multiplier.
     */
    private fun showViewSell() {
        mBinding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.run {
                containerCurrencyFromFxInvest.tvCurrencyFx.text = getCurrencyTo(symbol)
                containerCurrencyToFxInvest.tvCurrencyFx.text = getCurrencyFrom(symbol)

                containerCurrencyFromFxInvest.ivFlagFxInvest.setImageResource(
                    getCurrencyTo(symbol).getRegionCodes() ?: 0
                )
                containerCurrencyToFxInvest.ivFlagFxInvest.setImageResource(
                    getCurrencyFrom(symbol).getRegionCodes() ?: 0
                )
                ledgerBalances?.firstOrNull {
                    it.currency == getCurrencyTo(symbol)
                }?.run {
                    if (isTransactionAllowed == true) {
                        containerCurrencyFromFxInvest.edtPriceFx.setText(
                            decimalForceTwoDigits(
                                this.ledgerBalance.convertStringToDouble().toDouble()
                            )
                        )
                        containerCurrencyToFxInvest.edtPriceFx.setText(
                            calculatorToAmountSell(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyFromFxInvest.edtPriceFx.text.toString().trim(),
                                unitMultiplier.toString()
                            )
                        )
                    } else {
                        // Unlike the buy case, this dialog can be cancelled; its button switches
                        // the ticket back to buy.
                        dialogGlobal = context?.let {
                            it.showAlertDialog(
                                mess = getString(
                                    R.string.transactionAllowedFalseContent,
                                    this.currency
                                ),
                                isCancelable = true
                            ) {
                                setClickViewBuySell(true)
                                setViewsButtonOrder()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites the stored bid and ask with the text currently shown by the price fragment, so
     * the price field then shows the same numbers as the price display. Nothing changes while that
     * fragment has no binding.
     */
    private fun updateBidAskWithPMPValue(){
        topPriceDetailCounterFXInvest?.binding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.bidPrice =
                tvCounterBidValueCFD.text.toString()

            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.askPrice =
                tvCounterAskValueCFD.text.toString()
        }
    }

    /**
     * Refreshes the ticket for the current side: it syncs bid and ask, enables the price field
     * only for limit orders, fills the price with the ask for buy or the bid for sell, then fills
     * the currencies and amounts.
     */
    private fun showViewPrice() {
        mBinding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.data?.run {
                updateBidAskWithPMPValue()
                containerPriceFxInvest.edtTriggerPrice.isEnabled =
                    mOrderType == TypeTabTradeFX.LIMIT.value
                when (mActionType) {
                    TradeTicketAction.ACTION_BUY -> {
                        containerPriceFxInvest.edtTriggerPrice.setText(askPrice)
                        showViewBuy()
                    }

                    TradeTicketAction.ACTION_SELL -> {
                        containerPriceFxInvest.edtTriggerPrice.setText(bidPrice)
                        showViewSell()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns everything after the first three characters; for "EURUSD" this gives "USD". A null
     * symbol gives an empty string, and a non-null symbol shorter than three characters makes
     * substring throw.
     */
    private fun getCurrencyFrom(currency: String?): String {
        return currency?.substring(3, currency.length).orEmpty()
    }

    /**
     * Returns the first three characters; for "EURUSD" this gives "EUR". It needs at least three
     * characters for the same reason.
     */
    private fun getCurrencyTo(currency: String?): String {
        return currency?.substring(0, 3).orEmpty()
    }

    /**
     * Returns fromAmount times price times unitMultiplier, formatted in the English locale with
     * HALF_UP rounding. For example, 100 at price 1.25 with multiplier 1 gives 125.
     */
    private fun calculatorToAmountSell(
        price: String,
        fromAmount: String,
        unitMultiplier: String
    ): String {
        val fromAmountSell = fromAmount.convertStringToBigDecimalNumber()
        val priceMultiplierSell = price.convertStringToBigDecimalNumber()
            .multiply(unitMultiplier.convertStringToBigDecimalNumber())
        val toAmountSell = fromAmountSell.multiply(priceMultiplierSell)
        return decimalForceTwoDigits(
            toAmountSell,
            Locale.ENGLISH,
            RoundingMode.HALF_UP
        )
    }

    /**
     * Returns fromAmount divided by price times unitMultiplier. When either the price or the
     * multiplier is zero, it returns a formatted zero instead, which avoids dividing by zero.
     */
    private fun calculatorToAmountBuy(
        price: String,
        fromAmount: String,
        unitMultiplier: String
    ): String {
        var toAmountBuy = ""
        val priceConvert = price.convertStringToBigDecimalNumber()
        val unitMultiplierConvert = unitMultiplier.convertStringToBigDecimalNumber()
        if (priceConvert.compareTo(BigDecimal.ZERO) != 0 && unitMultiplierConvert.compareTo(
                BigDecimal.ZERO
            ) != 0
        ) {
            // BigDecimal.divide with only a rounding mode keeps the dividend's scale, so the scale
            // set here decides the quotient's precision. For example, 100.00 divided by 1.25 times
            // 1 gives 80.00.
            val fromAmountBuy = fromAmount.convertStringToBigDecimalNumber(2)
            val priceMultiplierBuy = price.convertStringToBigDecimalNumber()
                .multiply(unitMultiplier.convertStringToBigDecimalNumber())
            val toAmount = fromAmountBuy.divide(priceMultiplierBuy, RoundingMode.HALF_EVEN)
            toAmountBuy = decimalForceTwoDigits(
                toAmount,
                Locale.ENGLISH,
                RoundingMode.HALF_UP
            )
        } else {
            val priceAmountBuy = "0".convertStringToBigDecimalNumber(2)
            toAmountBuy =
                decimalForceTwoDigits(priceAmountBuy, Locale.ENGLISH, RoundingMode.HALF_UP)
        }

        return toAmountBuy
    }

    /**
     * Forward calculation from the from amount: buy divides by price times multiplier, and sell
     * multiplies. The result goes into the to field, whose watcher does not fire because that
     * field is not focused.
     */
    private fun calculatorToBuySell() {
        mBinding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.run {
                when (mActionType) {
                    TradeTicketAction.ACTION_BUY ->
                        containerCurrencyToFxInvest.edtPriceFx.setText(
                            calculatorToAmountBuy(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyFromFxInvest.edtPriceFx.text.toString().trim(),
                                this.data?.unitMultiplier.toString()
                            )
                        )
                    TradeTicketAction.ACTION_SELL ->
                        containerCurrencyToFxInvest.edtPriceFx.setText(
                            calculatorToAmountSell(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyFromFxInvest.edtPriceFx.text.toString().trim(),
                                this.data?.unitMultiplier.toString()
                            )
                        )
                    else -> {}
                }
            }
        }
    }

    /**
     * Inverse of calculatorToBuySell for edits made in the to field. Buy multiplies the to amount
     * back up and sell divides it back down; for example, buying 80 at 1.25 gives a from amount of
     * 100.
     */
    private fun calculatorFromBuySell() {
        mBinding?.run {
            mTBSFxInvestViewModel.mTradeInfoFxInvestModel.value?.run {
                when (mActionType) {
                    TradeTicketAction.ACTION_BUY ->
                        containerCurrencyFromFxInvest.edtPriceFx.setText(
                            calculatorToAmountSell(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyToFxInvest.edtPriceFx.text.toString().trim(),
                                this.data?.unitMultiplier.toString()
                            )
                        )
                    TradeTicketAction.ACTION_SELL ->
                        containerCurrencyFromFxInvest.edtPriceFx.setText(
                            calculatorToAmountBuy(
                                containerPriceFxInvest.edtTriggerPrice.text.toString().trim(),
                                containerCurrencyToFxInvest.edtPriceFx.text.toString().trim(),
                                this.data?.unitMultiplier.toString()
                            )
                        )
                    else -> {}
                }
            }
        }
    }

    /**
     * Only shows buttons: the buy, FX sell and short sell types each reveal their own button, and
     * other values are ignored.
     */
    private fun addAction(value: Int) {
        mBinding?.run {
            when (value) {
                TradeTicketAction.ACTION_BUY.type -> tvBuy.isVisible = true
                TradeTicketAction.ACTION_SELL_FX.type -> tvSell.isVisible = true
                TradeTicketAction.ACTION_SHORT_SELL.type -> tvSortSell.isVisible = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the price callback so ticks stop writing into this screen's fields after its view
        // is destroyed.
        topPriceDetailCounterFXInvest?.removeCallback()
        // Cleared after the callback is removed, so later null-safe view accesses do nothing.
        mBinding = null
    }

    companion object {
        private const val NUMB_ZERO = 0
        /**
         * The limit tab sits at position 0 because initViewPaper reverses a list that starts with
         * MARKET.
         */
        private const val LIMIT_TAB = 0
        private const val FORMAT_DECIMAL = 2
        const val SUBMIT_FX_INVEST_SUCCESS = "SUBMIT_FX_INVEST_SUCCESS"
        const val COUNTER_FX_INVEST = "COUNTER_ID_FX_INVEST"
        const val CURRENCY_FX_INVEST = "CURRENCY_FX_INVEST"
        const val TYPE_CHOOSE_BID = "TYPE_CHOOSE_BID"
        /**
         * Passed as text to formatInputToDecimalPlaces for both amount fields.
         */
        const val NUMBER_EDITTEXT = "2"
    }
}
