/*
 * Builds and runs one order-type tab of a trade ticket: it shows limit price, quantity, validity,
 * payment type, settlement currency, password and a balance footer. It also checks the inputs and
 * packs them into a TradeTicketModifyModel for the parent screen to submit. Data comes in through
 * LiveData observers on the nav-graph-scoped TradeTicketViewModel and the fragment-scoped
 * TradeViewModel. Each new TradeInfoModel rebuilds the choice buttons, relabels fields and pushes
 * a fresh gross value up to the parent TradeTicketHKScreen. All view access goes through the
 * nullable mBinding, so calls made after onDestroyView do nothing.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradetickethk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.databinding.FragmentTabOrderHKOtherBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.formatNumberDecimalWithCommma
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.orEmptyPMP
import com.fenlaza.pmobile3.extensions.preventPasteToEditText
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setCursorToEnd
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.TabOrderBaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.TabOrderSaveItem
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabState
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import java.math.BigDecimal
import java.util.Locale

class TabOrderHKOtherFragment : TabOrderBaseFragment() {

    private var mBinding: FragmentTabOrderHKOtherBinding? = null
    /**
     * Latest TradeInfoModel from the shared LiveData; setLotSizeData reads the lot sizes from it,
     * so it stays null until the first emission.
     */
    private var mTradeInfoModel: TradeInfoModel? = null
    /**
     * Index of the settlement currency that setupButtonsOther last preselected;
     * restoreSpecialState falls back to it when the saved state has no index.
     */
    private var settlementCurrencyDefault = 0

    private val mTabOrderName by lazy {
        arguments?.getString(TAB_NAME_HK)
    }

    val mTabOrderValue by lazy {
        arguments?.getString(TAB_VALUE_HK)
    }

    /**
     * Read from the parent fragment's arguments, not this fragment's, and sent as counterID in
     * getDataSubmit.
     */
    private val mCounterID by lazy {
        parentFragment?.arguments?.getString("COUNTER_ID")
    }

    /**
     * Falls back to an empty string when no account ID is stored, so none of the account-specific
     * branches in loadData or setupTBSInfoFooter match.
     */
    private val mAccountID by lazy {
        PrefUtil.getInstance(mSafeContext).getValue(KEY_ACCOUNT_ID, "")
    }

    private val mTradeTicketVM: TradeViewModel by viewModels()
    /**
     * Scoped to the trade-ticket nav graph, so every fragment in that graph shares this instance
     * and its trade info, unlike mTradeTicketVM, which belongs to this fragment alone.
     */
    private val mTradeTicketShareVM: TradeTicketViewModel by navGraphViewModels(R.id.nav_graph_trade_ticket_hk)

    /**
     * Bundle.getInt returns 0 when the key is missing; the value is null only when the fragment
     * has no arguments at all.
     */
    private val tradeType: Int? by lazy {
        arguments?.getInt(TRADE_TYPE)
    }

    companion object {
        private const val TAB_NAME_HK = "TAB_NAME_HK"
        private const val TAB_VALUE_HK = "TAB_VALUE_HK"
        private const val TRADE_TYPE = "TRADE_TYPE"

        @JvmStatic
        fun newInstance(tabName: String, tabValue: String, tradeType: Int) =
                TabOrderHKOtherFragment().apply {
                    arguments = bundleOf(TAB_NAME_HK to tabName, TAB_VALUE_HK to tabValue, TRADE_TYPE to tradeType)
                }
    }

    /**
     * Requests the live balance only for the two account IDs checked here; for other accounts
     * mLiveBalanceLivaData stays unset and the footer shows "-" where it is used.
     */
    override fun loadData() {
        super.loadData()
        if (mAccountID == AccountID.CASH_PLUS.value || mAccountID == AccountID.MARGIN.value){
            mTradeTicketVM.getLiveBalanceAccount(mSafeContext)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabOrderHKOtherBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * Views are set up before observers are attached, so the first LiveData callback finds the
     * labels and validity buttons already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
    }

    /**
     * Sets static labels and visibility that do not depend on trade info; the footer is filled
     * once here with whatever values are already cached.
     */
    private fun initViews() {
        mBinding?.run {
            iclQuantity.edtTriggerPrice.run {
                preventPasteToEditText()
                setOnlyShowDigits()
            }
            iclLimitPrice.tvTriggerPrice.text = getString(R.string.limitPriceLabel)
            iclQuantity.tvTriggerPrice.text = getString(R.string.qtyLabel)
            iclPayment.tvPaymentTypeTrade.text = getString(R.string.paymentTypeTradeLabel)
            iclCurrency.tvPaymentTypeTrade.text = getString(R.string.settlementCurrencyLabel)

            // Only the limit order tab shows a limit price row; isValidFE and getGrossValue both
            // depend on this visibility.
            iclLimitPrice.root.visibility = when (mTabOrderValue) {
                OrderTypeTradeTicket.LIMIT_ORDER.type -> View.VISIBLE
                else -> View.GONE
            }

            iclMaxPurchase.tvAccountNoLabel.text = getText(R.string.accountNumber)
            iclMaxPurchase.tvAccountNo.setAccountInfoValue(mAccountID)
            setupValidityViews()
            setupTBSInfoFooter()
        }
    }

    /**
     * Each trade-info emission rebuilds the payment and settlement buttons, relabels the fields,
     * then recomputes the gross value last so it sees the new state. Both balance sources refresh
     * the same footer.
     */
    private fun initObserver() {
        //live data
        mTradeTicketShareVM.mTradeTicketInfoLiveData.observe(viewLifecycleOwner) { tradeInfo ->
            mTradeInfoModel = tradeInfo
            setupPaymentViews(tradeInfo)
            setupSettlementViews(tradeInfo)
            setupViewsTradeInfo(tradeInfo)
            setGrossValue()
        }
        mTradeTicketShareVM.mMaxPurchaseBalance.observe(viewLifecycleOwner) {
            setupTBSInfoFooter()
        }
        mTradeTicketVM.mLiveBalanceLivaData.observe(viewLifecycleOwner) {
            setupTBSInfoFooter()
        }
    }

    /**
     * Rebuilds the button group from scratch on each call, so earlier selections are dropped.
     * Payment-type and validity groups preselect index 0. Settlement groups preselect by the trade
     * currency when multi-currency is on, or else the entry equal to the Singapore currency. If
     * nothing ends up checked, the first child is checked.
     */
    private fun setupButtonsOther(
            layout: LayoutFundSourceBinding,
            list: List<PayMentModel>,
            tradeInfoModel: TradeInfoModel?,
            isPaymentTypeView: Boolean? = false,
            isSettlementCurrency: Boolean = false
    ) {
        // Clearing first keeps repeated LiveData emissions from stacking duplicate buttons.
        layout.llContentEQ.removeAllViews()
        list.forEachIndexed { index, item ->
            val isSelected = if (isPaymentTypeView == false) {
                if (tradeInfoModel != null && tradeInfoModel.isOptMultiCurrency) {
                    // A trade currency of GBX is looked up as the United Kingdom currency, so
                    // pence-quoted trades match the pound settlement entry.
                    val currencyByTradeInfo = if(tradeInfoModel.currency == "GBX"){
                        FlagCountry.UNITED_KINGDOM.country.currency
                    }else {
                        tradeInfoModel.currency
                    }
                    // Matching is by substring: every item whose text contains the currency is
                    // checked, so with texts "X" and "XY" and currency "X" both are checked. A
                    // null currency picks index 0.
                    val isEquals = currencyByTradeInfo?.let {
                        list.map { it.text }.contains(it) && item.text.contains(it)
                    } ?: (index == 0)

                    isEquals
                } else {
                    item.text == FlagCountry.SINGAPORE.country.currency
                }
            } else {
                index == 0
            }
            val itemChildBinding = ItemChildTradeTicketBinding.inflate(
                    layoutInflater
            )
            itemChildBinding.tvItemChildTradeTicket.text = item.text
            itemChildBinding.tvItemChildTradeTicket.value = item.value
            if (isSelected) {
                // When several items match, the last matching index is what remains as the
                // default.
                if (isSettlementCurrency) {
                    this.settlementCurrencyDefault = index
                }
                itemChildBinding.tvItemChildTradeTicket.setChecked(true)
            }
            // The click handler gets the isPaymentTypeView flag, so payment-type and validity
            // clicks take the confirmation path in onClickPaymentTypeView, while settlement clicks
            // do not.
            itemChildBinding.root.setOnSafeClick {
                onClickPaymentTypeView(isPaymentTypeView ?: false, tradeInfoModel, item, layout, it)
            }
            layout.llContentEQ.addView(itemChildBinding.root)
        }
        // Only children that are CustomMaterialToggleButton count here, and the fallback applies
        // only if the first child is one.
        val isNotChecked = layout.llContentEQ.children.filterIsInstance<CustomMaterialToggleButton>()
                .none {
                    it.isChecked
                }
        if (isNotChecked) {
            (layout.llContentEQ.getChildAt(0) as? CustomMaterialToggleButton)?.let {
                it.setChecked(true)
            }
        }
    }

    /**
     * Saving is allowed only while this tab is the one currently selected in orderTabViewModel.
     */
    override fun saveCondition(saveItem: TabOrderSaveItem?): Boolean {
        // Check if orderTabViewModel.currentOrderTab equals mTabOrderValue
        val doesCurrentTabOrderEqualTabOrderValue =
            orderTabViewModel.currentOrderTab == mTabOrderValue
        return doesCurrentTabOrderEqualTabOrderValue
    }

    /**
     * Checks exactly the settlement button at the restored index and unchecks the rest; an index
     * beyond the list leaves all of them unchecked.
     */
    override fun restoreSpecialState(state: OrderTabState) {
        mBinding?.run {
            val settlementCurrencyList = iclCurrency.llContentEQ
            val index = state.settlementCurrencyIndex ?: settlementCurrencyDefault
            settlementCurrencyList?.children?.forEachIndexed { i, view ->
                (view as? CustomMaterialToggleButton)?.run {
                    if (i == index) {
                        setChecked(true)
                    } else {
                        setChecked(false)
                    }
                }
            }
        }
    }

    /**
     * Pairs each TabOrderSaveItem key with the view that holds its value, so the base class can
     * save and restore these inputs.
     */
    override fun setupInputToSave() {
        mBinding?.run {
            //register input views
            setViewToSave(TabOrderSaveItem.LIMIT_PRICE, iclLimitPrice.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.QUANTITY, iclQuantity.edtTriggerPrice)
            setViewToSave(TabOrderSaveItem.PASSWORD, edtEnterPassword)
            setViewToSave(TabOrderSaveItem.VALIDITY, iclValidity.llContentEQ)
            setViewToSave(TabOrderSaveItem.PAYMENT_TYPE, iclPayment.llContentEQ)
            setViewToSave(TabOrderSaveItem.SETTLEMENT_CURRENCY, iclCurrency.llContentEQ)
        }
    }

    /**
     * The first parameter receives the caller's isPaymentTypeView flag. When true and trade info
     * is present, the parent's onClickedPaymentType decides, and the button is checked only if its
     * callback reports acceptance. Its note views are passed along for it to use. When trade info
     * is null, this path does nothing. When false, the parent checks the button straight away.
     */
    private fun onClickPaymentTypeView(
            isSettlementCurrency: Boolean,
            tradeInfoModel: TradeInfoModel?,
            fundSource: PayMentModel,
            layout: LayoutFundSourceBinding,
            view: View
    ) {
        mBinding?.let { binding ->
            if (isSettlementCurrency) {
                tradeInfoModel?.let {
                    val baseTradeTicket = parentFragment as? BaseTradeTicket
                    baseTradeTicket?.onClickedPaymentType(fundSource, tradeInfoModel, { isAccepted: Boolean ->
                        if (isAccepted) {
                            baseTradeTicket.setCheckPayment(layout, view)
                        }
                    }, layoutItemNotePaymentType = binding.layoutItemNotePaymentType, itemNoteTextView = binding.itemNotePaymentType.tvNoteContent)
                }
            } else {
                (parentFragment as? BaseTradeTicket)?.setCheckPayment(layout, view)
            }
        }

    }

    /**
     * A missing trade info or payment list gives an empty group, which the fallback in
     * setupButtonsOther leaves with no buttons.
     */
    private fun setupPaymentViews(tradeInfo: TradeInfoModel?) {
        val listPayment = tradeInfo?.paymentMode ?: emptyList()
        mBinding?.iclPayment?.run {
            listPayment.let {
                setupButtonsOther(this, it, tradeInfo, true)
            }
        }
    }

    /**
     * Passes false for the payment-type flag and true for the settlement flag, so currency
     * matching applies and settlementCurrencyDefault gets updated.
     */
    private fun setupSettlementViews(tradeInfo: TradeInfoModel?) {
        val listPayment = tradeInfo?.settlementCurrency ?: emptyList()
        mBinding?.iclCurrency?.run {
            listPayment.let {
                setupButtonsOther(this, it, tradeInfo, false, true)
            }
        }
    }

    /**
     * The validity group has a single Day option, preselected because it is built as a
     * payment-type view (index 0). Its row is hidden when the shared view model reports no
     * validity for this tab.
     */
    private fun setupValidityViews() {
        mBinding?.iclValidity?.run {
            root.isVisible = mTradeTicketShareVM.isValidityExist(mTabOrderValue)
            val dayTypeStr = getString(R.string.dayLabel)
            val dayTypeValue = TradeTicketValidity.DAY_TYPE.type.toString()
            setupButtonsOther(this, listOf(PayMentModel(dayTypeValue, dayTypeStr)), null, isPaymentTypeView = true)
        }
    }

    /**
     * Password input, title and eye icon are shown only when the trade info requires a password.
     * The divider under the last visible group follows the same flag: validity for limit orders,
     * currency for the market order variants.
     */
    private fun setupViewsTradeInfo(tradeInfo: TradeInfoModel?) {
        val isRequiredPassword = tradeInfo?.run {
            passwordRequire
        } ?: false
        mBinding?.run {
            tradeType?.run {
                setLotSizeData(this)
            }
            iclLimitPrice.tvTriggerPrice.text = getString(R.string.limitPriceDataLabel, tradeInfo?.currency)
            tvTitleConfirmPassword.isVisible = isRequiredPassword
            imvEyePassword.isVisible = isRequiredPassword
            edtEnterPassword.isVisible = isRequiredPassword
            if (mTabOrderValue == OrderTypeTradeTicket.LIMIT_ORDER.type)
                iclValidity.viewLineTrigger.isVisible = isRequiredPassword
            else if (mTabOrderValue == OrderTypeTradeTicket.MARKET_ORDER.type
                    || mTabOrderValue == OrderTypeTradeTicket.MARKET_ON_OPEN.type
                    || mTabOrderValue == OrderTypeTradeTicket.MARKET_ON_CLOSE.type)
                iclCurrency.viewLineTrigger.isVisible = isRequiredPassword
        }
    }

    /**
     * Reads the cached values of both LiveData sources, so either observer can call it and the
     * other source's latest value is reused. Each account type has its own set of footer rows.
     * Missing values show "-", except max purchase, which goes through orEmptyPMP.
     */
    private fun setupTBSInfoFooter() {
        val dataBalance = mTradeTicketVM.mLiveBalanceLivaData.value
        val mDataFooterTBSInfo = mTradeTicketShareVM.mMaxPurchaseBalance.value
        mBinding?.iclMaxPurchase?.run {
            when (mAccountID) {
                AccountType.CASH_PLUS.accountType, AccountType.MARGIN.accountType -> {
                    tvCashBalanceTitle.text = getString(R.string.availableCashWithoutMarginLabel)
                    tvMaxPurchaseLabel.text = getString(R.string.maxPurchaseWithMarginLabel)
                    layoutBuyLimit.isVisible = false
                    tvCashBalance.text = dataBalance?.availableCashWoMargin ?: "-"
                    tvMaxPurchase.text = mDataFooterTBSInfo?.maxPurchaseBal.orEmptyPMP()
                    tvSellLimit.text = mDataFooterTBSInfo?.sellLimitBal ?: "-"
                }
                AccountType.CASH_TRADING.accountType -> {
                    layoutCashBalance.isVisible = false
                    layoutMaxPurchase.isVisible = false
                    layoutBuyLimit.isVisible = true
                    tvBuyLimit.text = mDataFooterTBSInfo?.buyLimitBal ?: "-"
                    tvSellLimit.text = mDataFooterTBSInfo?.sellLimitBal ?: "-"
                }
                AccountType.CASH_MANAGEMENT.accountType, AccountType.CUSTODIAN.accountType -> {
                    layoutMaxPurchase.isVisible = false
                    tvCashBalanceTitle.text = getString(R.string.availabelCashLabel)
                    layoutBuyLimit.isVisible = true
                    tvCashBalance.text = mDataFooterTBSInfo?.aFundBal ?: "-"
                    tvBuyLimit.text = mDataFooterTBSInfo?.buyLimitBal ?: "-"
                    tvSellLimit.text = mDataFooterTBSInfo?.sellLimitBal ?: "-"
                }
                else -> {
                    layoutBuyLimit.isVisible = false
                    tvCashBalance.text = mDataFooterTBSInfo?.aFundBal ?: "-"
                    tvMaxPurchase.text = mDataFooterTBSInfo?.maxPurchaseBal.orEmptyPMP()
                    tvSellLimit.text = mDataFooterTBSInfo?.sellLimitBal ?: "-"
                }
            }
        }
    }

    /**
     * Both price and quantity inputs recompute the gross value on each change, so the parent's
     * total follows typing.
     */
    private fun initListener() {
        mBinding?.run {
            iclLimitPrice.edtTriggerPrice.formatInputToDecimalPlaces("3", 15,
                    callback = { setGrossValue() }
            )
            iclQuantity.edtTriggerPrice.formatInputToIntegerPlaces(13, callback = {
                setGrossValue()
            })

            iclQuantity.edtTriggerPrice.hideKeyBoardOnTouch(mSafeContext)
            iclLimitPrice.edtTriggerPrice.hideKeyBoardOnTouch(mSafeContext)

            imvEyePassword.isShowPassword(edtEnterPassword)
            edtEnterPassword.hideKeyBoardOnTouch(mSafeContext)
        }
    }

    /**
     * A limit order multiplies quantity by the typed limit price, and other tabs use the parent's
     * mLastDonePrice. Gives 0 once the view is destroyed.
     */
    private fun getGrossValue(): BigDecimal {
        mBinding?.run {
            var limitPrice: String? = iclLimitPrice.edtTriggerPrice.text.toString()
            val quantity = iclQuantity.edtTriggerPrice.text.toString()
            val isLimitOrder = mTabOrderValue == OrderTypeTradeTicket.LIMIT_ORDER.type

            if (!isLimitOrder) {
                limitPrice = (parentFragment as? TradeTicketHKScreen)?.mLastDonePrice
            }

            return mTradeTicketShareVM.getGrossValue(quantity, limitPrice)
        }
        return BigDecimal("0")
    }

    /**
     * Does nothing when the parent is not a TradeTicketHKScreen or the view is gone.
     */
    private fun setGrossValue() {
        if (mBinding != null) {
            (parentFragment as? TradeTicketHKScreen)?.setGrossValue(getGrossValue())
        }
    }

    /**
     * Waits until the fragment is resumed before writing the price, so a price pushed while the
     * tab is paused is applied on return.
     */
    fun setupLimitPriceLive(limitPrice: String) {
        lifecycleScope.launchWhenResumed {
            mBinding?.run {
                iclLimitPrice.edtTriggerPrice.setCursorToEnd(limitPrice)
            }
        }
    }

    /**
     * Checks run in order: empty quantity, quantity above 1E9 (1000000001 fails, 1000000000
     * passes), then a required limit price when that row is visible. The last step is the shared
     * view model's price check. Each failure focuses the field and shows an alert. The first two
     * failures fall through to false, as does a destroyed view.
     */
    fun isValidFE(): Boolean {
        mBinding?.run {
            val quantity = iclQuantity.edtTriggerPrice.text
            val limitPrice = iclLimitPrice.edtTriggerPrice.text
            val maxQuantity = quantity.toString().convertStringToDouble() > 1E9
            when {
                quantity.isNullOrEmpty() -> {
                    iclQuantity.edtTriggerPrice.requestFocus()
                    context?.showAlertDialog(getString(R.string.quantityNotNullLabel))
                }
                maxQuantity -> {
                    iclQuantity.edtTriggerPrice.requestFocus()
                    context?.showAlertDialog(
                            getString(R.string.quantityTooLarge,
                            mSafeContext.formatNumberDecimalWithCommma(1E9F))
                    )
                }
                else -> {
                    if (limitPrice.isNullOrEmpty() && iclLimitPrice.root.visibility == View.VISIBLE) {
                        iclLimitPrice.edtTriggerPrice.requestFocus()
                        context?.showAlertDialog(getString(R.string.limitPriceNotNullLabel))
                        return false
                    }

                    if (!limitPrice.isNullOrEmpty() && iclLimitPrice.root.isVisible) {
                        return mTradeTicketShareVM.checkValueOfPrice(iclLimitPrice.edtTriggerPrice)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns an empty TradeTicketModifyModel when the view is gone; otherwise it gathers every
     * input plus the parent's action and gross display into one model.
     */
    fun getDataSubmit(): TradeTicketModifyModel {
        var tradeTicketModifyModel = TradeTicketModifyModel()
        mBinding?.apply {
            val priceOrder = iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            // Quantity is normalised through Long conversion, so any formatting characters in the
            // text are not sent as typed.
            val quantity = iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()
            val payment = getPayment()
            val settlement = getSettlement()
            val validity = getValidity()
            val password = edtEnterPassword.text.toString()
            val hkTicketScreen = (parentFragment as? TradeTicketHKScreen)
            // Four decimals with a dot separator, for example 12.5 gives "12.5000".
            val grossAmount = String.format(Locale.US, "%.4f", getGrossValue())
            val orderAction = hkTicketScreen?.getTBSAction()
            val orderActionValue = orderAction?.value?.toInt()
            val paramNav = hkTicketScreen?.getGrossValueDisplay()
            val paramCurrency = mTradeTicketShareVM.mTradeTicketInfoLiveData.value?.currency.orEmptyPMP()
            // The currency value is the first settlement entry whose text exactly equals the trade
            // currency; with no match it is null.
            val currencyValue = mTradeTicketShareVM.mTradeTicketInfoLiveData.value?.settlementCurrency?.firstOrNull {
                it.text == paramCurrency
            }?.value
            val dataModify = TradeTicketModifyModel(
                    order = orderAction,
                    orderType = mTabOrderValue,
                    limitPrice = priceOrder.ifEmpty { "0" },
                    quantity = quantity,
                    currency = MapModel(paramCurrency, currencyValue),
                    payment = payment,
                    validity = validity,
                    triggerPriceType = 0,
                    password = password,
                    counterID = mCounterID,
                    actionType = orderActionValue,
                    grossValue = grossAmount,
                    priceDisplay = getString(R.string.priceLabel) + " (" + paramCurrency.orEmptyPMP() + ")",
                    limitPriceDisplay = priceOrder,
                    settlement = settlement.name,
                    orderTypeDisplay = mTabOrderName,
                    grossValueDisplay = paramNav
            )
            tradeTicketModifyModel = dataModify
        }
        return tradeTicketModifyModel
    }

    /**
     * Takes the first checked payment button. With none checked, Kotlin's toString on the null
     * text gives the string "null" and the value is null.
     */
    private fun getPayment(): MapModel {
        val paymentString =
                ((mBinding?.iclPayment?.llContentEQ?.children?.firstOrNull {
                    it is CustomMaterialToggleButton && it.isChecked
                } as? CustomMaterialToggleButton)).let {
                    MapModel(it?.text.toString(), it?.value)
                }
        return paymentString
    }

    /**
     * Same lookup as getPayment but over the settlement group; the result's name is what
     * getDataSubmit sends as settlement.
     */
    private fun getSettlement(): MapModel {
        var checkedSettlement = mBinding?.iclCurrency?.llContentEQ?.children?.firstOrNull {
            (it as CustomMaterialToggleButton).isChecked
        } as? CustomMaterialToggleButton
        return MapModel(checkedSettlement?.text.toString(), checkedSettlement?.value)
    }

    /**
     * Like getPayment, but the value is also turned into a string, so an unchecked group yields
     * "null" for both fields.
     */
    private fun getValidity(): MapModel {
        val validityString =
                ((mBinding?.iclValidity?.llContentEQ?.children?.firstOrNull {
                    it is CustomMaterialToggleButton && it.isChecked
                } as? CustomMaterialToggleButton)).let {
                    MapModel(it?.text.toString(), it?.value.toString())
                }
        return validityString
    }

    /**
     * Buy uses buyLotSize, sell and short sell use sellLotSize, and any other action shows "0".
     * The lot size is formatted into the quantity label.
     */
    fun setLotSizeData(action: Int) {
        val lotSize = when {
            action == TradeTicketAction.ACTION_BUY.type -> mTradeInfoModel?.buyLotSize
            action == TradeTicketAction.ACTION_SELL.type
                    || action == TradeTicketAction.ACTION_SHORT_SELL.type -> mTradeInfoModel?.sellLotSize
            else -> "0"
        }
        mBinding?.iclQuantity?.tvTriggerPrice?.text = getString(R.string.lotSizeLabel, lotSize)
    }

    /**
     * Dropping the binding keeps the fragment from holding destroyed views; every later mBinding?.
     * access then does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
