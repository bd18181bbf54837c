/*
 * Drives one tab of the FX trade ticket, which the integer tab argument selects as limit, stop on
 * bid, stop on offer or one of the two OCO stop variants, and fills its price, quantity, validity,
 * margin and account fields. Data comes from a TradeTicketViewModel shared across the trade ticket
 * navigation graph: observers for buy/sell side, trade info and account fill the views, and user
 * edits to quantity flow back as a gross value and recomputed margins. onPause writes quantity and
 * first limit price back into the view model. The binding exists only between onCreateView and
 * onDestroyView, so the code that touches it goes through null-safe calls.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketFX

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketFxBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutEdittextTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutMarginFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.formatTextView
import com.fenlaza.pmobile3.extensions.hideKeyBoardAndFormatNumberOnTouch
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.setCheckItemChild
import com.fenlaza.pmobile3.extensions.setCursorToEnd
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AccountFutures
import com.fenlaza.pmobile3.model.responseapimodel.Expiry
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel

/**
 * Builds its layout in onCreateView, then registers observers, configures views and attaches input
 * listeners in onViewCreated.
 */
class TabLimitFXScreen : BaseFragment() {
    /**
     * Assigned in onCreateView and set to null in onDestroyView; it is public and also exposed
     * read-only through tabLimitBinding.
     */
    var mTabLimitScreenBinding: FragmentTabTradeTicketFxBinding? = null
    /**
     * Scoped to the nav_trade_ticket_fx graph, so every fragment in that graph that asks for it
     * gets the same instance.
     */
    private val mTradeTicketViewModel by navGraphViewModels<TradeTicketViewModel>(R.id.nav_trade_ticket_fx)

    val tabLimitBinding: FragmentTabTradeTicketFxBinding?
        get() = mTabLimitScreenBinding

    /**
     * Last side received from mActionBuySell; when trade info arrives it decides whether the limit
     * price starts from the ask (buy) or the bid (sell).
     */
    private var isActionBuy: Boolean = true
    /**
     * True until the first side emission, which seeds both limit prices from view model data;
     * later emissions take prices from the parent's top price view instead.
     */
    private var mIsFirstLaunch = true
    /**
     * Receives the watcher that formatInputToIntegerPlaces hands back for the first quantity
     * field.
     */
    private var mQuantityFxTw: TextWatcher? = null

    companion object {
        /**
         * Passed as the second argument to formatInputToDecimalPlaces for all three price fields.
         */
        const val LIMIT_PRICE_FX = 7
        /**
         * Bundle key for the tab type; read back with arguments?.getInt wherever the layout or a
         * price depends on the tab.
         */
        const val NAME_TAB_PAGER = "NAME_TAB_PAGER"

        @JvmStatic
        fun newInstance(tab: Int): TabLimitFXScreen {
            val mTabLimitScreen = TabLimitFXScreen()
            val bundle = Bundle()
            bundle.putInt(NAME_TAB_PAGER, tab)
            mTabLimitScreen.arguments = bundle
            return mTabLimitScreen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTabLimitScreenBinding = FragmentTabTradeTicketFxBinding.inflate(inflater)
        return mTabLimitScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initViews and initListener run, but LiveData only
        // delivers once the view lifecycle is started, so the views are configured before the
        // first callback arrives.
        initObserver()
        initViews()
        initListener()
    }

    private fun initObserver() {
        // Each side change stores the side, updates both limit prices and then resets both
        // quantity fields to the default quantity from the current trade info.
        mTradeTicketViewModel.mActionBuySell.observe(viewLifecycleOwner) {
            isActionBuy = it
            if (mIsFirstLaunch) {
                setDataForFirstLaunch(it)
            } else {
                setDataLimitPriceChangeAction(it)
            }
            mTabLimitScreenBinding?.let { binding ->
                val data =
                    mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value as TradeInfoFuturesModel?
                data?.data?.defaultQuantity?.let { quantity ->
                    binding.iclQuantity.edtTriggerPrice.setText(quantity.toString())
                    // Moves the cursor to the end of the quantity text that was just set.
                    binding.iclQuantity.edtTriggerPrice.setSelection(binding.iclQuantity.edtTriggerPrice.text.toString().length)
                    binding.iclQuantitySecond.edtTriggerPrice.setText(quantity.toString())
                }
            }
        }
        // Each trade info emission sets quantity, labels and margins, starts the first limit price
        // from the ask for buy or the bid for sell, and adds one validity button per expiry.
        mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.observe(viewLifecycleOwner) {
            it.data.defaultQuantity?.let { value ->
                setupQuantity(value.toInt())
            }
            initViewWithData(it)
            setInit(it)
            if (isActionBuy) {
                // Only the first limit price field is written here; the second one is filled by
                // the side observer.
                setUpLimitPrice(it.data.askPrice)
            } else {
                setUpLimitPrice(it.data.bidPrice)
            }
            addChildToView(it.data.expiry)
        }
        // Account data fills only the bottom balance and account panel.
        mTradeTicketViewModel.mTradeAccountLiveData.observe(viewLifecycleOwner) {
            setupPurchase(it)
        }
    }

    /**
     * Reads the ask and bid as they are shown as text in the parent's top price fragment, not from
     * the view model.
     */
    private fun setDataLimitPriceChangeAction(isAction: Boolean) {
        val detailBinding = (parentFragment as? TradeTicketFXScreen)
            ?.getFragmentTopPriceFx()
            ?.mDetailCounterTopPriceFXScreenBinding
        val askPrice = detailBinding?.tvAskValue?.text.toString()
        val bidPrice = detailBinding?.tvBidValue?.text.toString()
        mTabLimitScreenBinding?.let {
            // The first field follows the tab rule in getDataLimitPrice, while the second always
            // takes the ask for buy and the bid for sell.
            it.iclLimitPrice.edtTriggerPrice.setCursorToEnd(getDataLimitPrice(bidPrice , askPrice ,isAction))
            it.iclLimitPriceSecond.edtTriggerPrice.setCursorToEnd(if (isAction) askPrice else bidPrice)
        }
    }

    /**
     * Example: on a STOP_ON_BID tab the bid is returned for both sides; on LIMIT a buy gets the
     * ask. A tab matching none of the listed types, or missing arguments (getInt yields null
     * through ?.), returns an empty string.
     */
    private fun getDataLimitPrice(bidPrice : String , askPrice : String , isAction : Boolean) : String{
        val valueTabsPager = arguments?.getInt(NAME_TAB_PAGER)
        if (valueTabsPager == TypeTabTradeFX.LIMIT.value){
            return if (isAction){
                askPrice
            }else{
                bidPrice
            }
        }else if (valueTabsPager == TypeTabTradeFX.STOP_ON_BID.value || valueTabsPager ==TypeTabTradeFX.OCO_STOP_ON_BID.value) {
            return bidPrice
        }else if (valueTabsPager == TypeTabTradeFX.STOP_ON_OFFER.value|| valueTabsPager ==TypeTabTradeFX.OCO_STOP_ON_OFFER.value) {
            return askPrice
        }
        return ""
    }

    /**
     * Inflates one toggle per expiry, showing its display text and keeping its id as the toggle
     * value. Clicks go to setCheckItemChild with the validity container. A null list adds nothing,
     * but the existing first child is still checked.
     */
    private fun addChildToView(expiry: List<Expiry>?) {
        mTabLimitScreenBinding?.let {
            expiry?.let { expiryList ->
                for (item in expiryList) {
                    val binding = ItemChildTextTradeBinding.inflate(layoutInflater)
                    binding.tvItemChildTradeTicket.text = item.display
                    // Kept as text; getValueExpiry parses it back with toInt to match an expiry
                    // id.
                    binding.tvItemChildTradeTicket.value = item.id.toString()
                    binding.root.setOnClickListener { v: View ->
                        setCheckItemChild(v, it.iclValidityFx)
                    }
                    it.iclValidityFx.llContentEQ.addView(binding.root)
                }
            }
            // Checks the first child so that a default validity is selected; the cast requires the
            // inflated root to be a CustomMaterialToggleButton.
            val firstItem = it.iclValidityFx.llContentEQ.getChildAt(0)
            firstItem?.let {firstChild ->
                (firstChild as CustomMaterialToggleButton).isChecked = true
            }
        }

    }

    /**
     * A true side picks the ask; false or null picks the bid. Both limit fields get the same
     * price, and the flag is cleared even when no trade info is loaded yet.
     */
    private fun setDataForFirstLaunch(it: Boolean?) {
        val data =
            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value as TradeInfoFuturesModel?
        val price = when (it) {
            true -> {
                data?.data?.askPrice
            }
            else -> {
                data?.data?.bidPrice
            }
        }
        mTabLimitScreenBinding?.let {
            it.iclLimitPrice.edtTriggerPrice.setCursorToEnd(price)
            it.iclLimitPriceSecond.edtTriggerPrice.setCursorToEnd(price)
        }
        mIsFirstLaunch = false
    }

    /**
     * Takes the first checked toggle only, because of the break, and returns the id of the expiry
     * whose id equals that toggle's value. Example: value "3" with expiry ids 1 and 3 returns 3.
     * With no checked toggle, no trade info or no match, it returns 0.
     */
    fun getValueExpiry(): Int {
        var valueExpiry = 0
        mTabLimitScreenBinding?.let {
            val listToggleButton = ArrayList<CustomMaterialToggleButton>()
            for (child in it.iclValidityFx.llContentEQ.children) {
                if ((child as CustomMaterialToggleButton).isChecked) {
                    listToggleButton.add(child)
                    break
                }
            }
            val data =
                mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value as TradeInfoFuturesModel?

            if (data != null) {
                data.data?.expiry?.let { expiryList ->
                    for (expiry in expiryList) {
                        if (listToggleButton.isNotEmpty()) {
                            if (expiry.id == listToggleButton[0].value?.toInt()) {
                                valueExpiry = expiry.id
                            }
                        }
                    }
                }
            }
        }
        return valueExpiry
    }

    /**
     * Fills both margin panels from the default quantity; only one of them is left visible by
     * initViews.
     */
    private fun setInit(account: TradeInfoFuturesModel) {
        mTabLimitScreenBinding?.let {
            setMargin(it.ctContent, account)
            setMargin(it.ctContentLimit, account)
        }
    }
    /**
     * Amounts come from the passed model and the currency from the view model's current value.
     * Example: initialMargin "12.5" with default quantity 4 shows 50.0. When there is no default
     * quantity, the panel is left unchanged.
     */
    private fun setMargin(
        ctContent: LayoutMarginFxBinding,
        account: TradeInfoFuturesModel?,
    ) {
        val data = mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value as TradeInfoFuturesModel?

        val quantity = account?.data?.defaultQuantity
        if (quantity != null) {
            val initialMargin = account?.data?.initialMargin?.toFloatOrNull()?.times(quantity.toInt())

            val maintenanceMargin =
                account?.data?.maintenanceMargin?.toFloatOrNull()?.times(quantity.toInt())

            ctContent.tvInitialMargin.formatTextView(initialMargin.toString().convertStringToDouble(), data?.data?.marginCurrency.orEmpty())
            ctContent.tvMaintenance.formatTextView(maintenanceMargin.toString().convertStringToDouble(), data?.data?.marginCurrency.orEmpty())
        }
    }

    /**
     * Sets the text only; the cursor is not moved.
     */
    private fun setUpLimitPrice(price: String?) {
        mTabLimitScreenBinding?.let {
            it.iclLimitPrice.edtTriggerPrice.setText(price)
        }
    }

    /**
     * The second quantity field is disabled because updateInitialMargin keeps it as a copy of the
     * first.
     */
    private fun setupQuantity(quantity: Int) {
        mTabLimitScreenBinding?.let {
            it.iclQuantity.edtTriggerPrice.setText(quantity.toString())
            it.iclQuantitySecond.edtTriggerPrice.setText(quantity.toString())
            it.iclQuantitySecond.edtTriggerPrice.apply {
                isEnabled = false
            }
        }
    }

    /**
     * Any tab other than LIMIT, OCO or not, labels the first price as a stop price and the second
     * as a price. LIMIT relabels only the first field. Both use the instrument currency.
     */
    private fun initViewWithData(infoModel: TradeInfoFuturesModel) {
        mTabLimitScreenBinding?.let { binding ->
            val tabsPager= arguments?.getInt(NAME_TAB_PAGER)
            if (tabsPager == TypeTabTradeFX.OCO_STOP_ON_BID.value || tabsPager == TypeTabTradeFX.OCO_STOP_ON_OFFER.value){
                binding.iclLimitPrice.tvTriggerPrice.text =
                    getString(R.string.stopPriceCFDLabel, infoModel.data.currency)
                binding.iclLimitPriceSecond.tvTriggerPrice.text =
                    getString(R.string.priceStringLabel, infoModel.data.currency)
            } else {
                if (tabsPager != TypeTabTradeFX.LIMIT.value){
                    binding.iclLimitPrice.tvTriggerPrice.text =
                        getString(R.string.stopPriceCFDLabel, infoModel.data.currency)
                    binding.iclLimitPriceSecond.tvTriggerPrice.text =
                        getString(R.string.priceStringLabel, infoModel.data.currency)
                } else {
                    binding.iclLimitPrice.tvTriggerPrice.text =
                        getString(R.string.priceStringLabel, infoModel.data.currency)
                }
            }
            setDefaultQuantity(binding.iclQuantity,infoModel)
            setDefaultQuantity(binding.iclQuantitySecond,infoModel)
            // Unlike the other price labels, this one uses the margin currency.
            binding.iclTopPrice.tvTriggerPrice.text =
                getString(R.string.stopPriceCFDLabel, infoModel.data.marginCurrency)
            // The password row is shown only when passwordRequired is exactly true; false or null
            // hides it.
            val visibility = if (infoModel.data.passwordRequired == true) View.VISIBLE else View.GONE
            binding.iclValidityFx.viewLineTrigger.visibility = visibility
            binding.tvTitleConfirmPassword.visibility = visibility
            binding.imvEyePassword.visibility = visibility
            binding.edtEnterPassword.visibility = visibility
        }
    }

    private fun setDefaultQuantity(iclQuantity: LayoutEdittextTradeTicketBinding, infoModel: TradeInfoFuturesModel) {
        // Label combines the lot size and unit text; the field is reset to the default quantity.
        iclQuantity.tvTriggerPrice.text = getString(R.string.quantityDataLabel, infoModel.data.displayLotSizeAndUnit)
        iclQuantity.edtTriggerPrice.setText(infoModel.data.defaultQuantity.toString())
    }

    /**
     * Does nothing when the binding, the bottom include or the account data is missing. Balance
     * and margin excess are shown followed by the base currency.
     */
    private fun setupPurchase(accountFutures: AccountFutures) {
        mTabLimitScreenBinding?.iclContentBottom?.let { binding ->
            accountFutures.data?.let { data ->
                binding.tvCashBalance.text =
                    data.accountBalance.toString() + " " + data.baseCurrency
                binding.tvUtilization.text = data.utilization
                binding.tvMaxPurchase.text =
                    data.marginExcessDeficit.toString() + " " + data.baseCurrency
                context?.let {
                    // The account number comes from preferences, with an empty string as the
                    // default.
                    val accountNo = PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
                    binding.iclAccNo.tvMinInvestmentValue.setAccountInfoValue(accountNo)
                    binding.iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
                }
            }
        }
    }

    private fun initListener() {
        mTabLimitScreenBinding?.let {
            context?.let { ctx ->
                // hide keyboard
                it.iclLimitPrice.edtTriggerPrice.hideKeyBoardAndFormatNumberOnTouch(ctx)
                it.iclTopPrice.edtTriggerPrice.hideKeyBoardAndFormatNumberOnTouch(ctx)
                it.iclQuantity.edtTriggerPrice.hideKeyBoardOnTouch(ctx)
                it.iclLimitPriceSecond.edtTriggerPrice.hideKeyBoardAndFormatNumberOnTouch(ctx)
                it.iclQuantitySecond.edtTriggerPrice.hideKeyBoardOnTouch(ctx)
                it.edtEnterPassword.hideKeyBoardOnTouch(ctx)
            }
        }
        // Each quantity change calls updateInitialMargin, which refreshes gross value, the
        // mirrored quantity and both margins.
        mTabLimitScreenBinding?.iclQuantity?.edtTriggerPrice?.formatInputToIntegerPlaces(
            13,
            {
                updateInitialMargin()
            }
        ) {
            mQuantityFxTw = it
        }
        // The decimal count is read once, here, from whatever trade info is present at setup,
        // falling back to "0" when none has loaded yet.
        mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.formatInputToDecimalPlaces(
            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay
                ?: "0",
            LIMIT_PRICE_FX
        )
        mTabLimitScreenBinding?.iclTopPrice?.edtTriggerPrice?.formatInputToDecimalPlaces(
            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay
                ?: "0",
            LIMIT_PRICE_FX
        )
        mTabLimitScreenBinding?.iclLimitPriceSecond?.edtTriggerPrice?.formatInputToDecimalPlaces(
            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay
                ?: "0",
            LIMIT_PRICE_FX
        )

        // The eye icon toggles whether the password field shows its text.
        mTabLimitScreenBinding?.let {
            it.imvEyePassword.isShowPassword(it.edtEnterPassword)
        }

    }

    /**
     * Gross value is quantity times the first limit price, computed as BigDecimal and pushed to
     * mGrossValueLiveData. Example: quantity "10" and price "1.2345" give 12.3450. The quantity is
     * then copied to the second field, and margins are recomputed with the quantity as a Long.
     */
    private fun updateInitialMargin() {
        mTabLimitScreenBinding?.let { binding ->
            val quantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong()
            mTradeTicketViewModel.mGrossValueLiveData.value =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().multiply(
                    (
                        binding.iclLimitPrice.edtTriggerPrice.text.toString()
                    ).convertStringToBigDecimalNumber()
                )
            binding.iclQuantitySecond.edtTriggerPrice.setText(binding.iclQuantity.edtTriggerPrice.text.toString())
            updateMargin(quantity)
        }
    }

    /**
     * Updates both margin panels, matching setInit, so whichever panel is visible stays current.
     */
    private fun updateMargin(quantity: Long) {
        mTabLimitScreenBinding?.let {
            updateDataMargin(it.ctContent, quantity)
            updateDataMargin(it.ctContentLimit, quantity)
        }
    }

    /**
     * Multiplies the margin strings, converted to Double, by the typed quantity. Example: quantity
     * 3 and maintenanceMargin "20" give 60.0. Nothing changes when no trade info is loaded.
     */
    private fun updateDataMargin(
        ctContent: LayoutMarginFxBinding,
        quantity: Long,
    ) {
        val data = mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value as TradeInfoFuturesModel?
        data?.data?.let { response ->
            ctContent.tvInitialMargin.formatTextView(
                quantity * response.initialMargin.convertStringToDouble(),
                response.marginCurrency.orEmpty()
            )
            ctContent.tvMaintenance.formatTextView(
                quantity * response.maintenanceMargin.convertStringToDouble(),
                response.marginCurrency.orEmpty()
            )
        }
    }

    /**
     * Both OCO tabs keep the two-leg layout, and the offer variant also disables the second
     * quantity field. Every other tab hides the OCO titles and second-leg fields and shows
     * ctContentLimit instead of ctContent.
     */
    private fun initViews() {
        context?.let {
            mTabLimitScreenBinding?.let { binding ->
                binding.iclQuantity.edtTriggerPrice.setOnlyShowDigits()
                binding.iclQuantitySecond.edtTriggerPrice.setOnlyShowDigits()
                // Set for every tab, but it stays visible only on the OCO tabs.
                binding.tvTitleSecond.text = getString(R.string.ocoLimitLabel)
                when(arguments?.getInt(NAME_TAB_PAGER)){
                    TypeTabTradeFX.OCO_STOP_ON_BID.value -> {
                        binding.tvTitleFirst.text = TypeTabTradeFX.OCO_STOP_ON_BID.nameType
                    }
                    TypeTabTradeFX.OCO_STOP_ON_OFFER.value -> {
                        binding.tvTitleFirst.text = TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType
                        binding.iclQuantitySecond.edtTriggerPrice.isEnabled = false
                    }
                    else -> {
                        binding.tvTitleFirst.visibility = View.GONE
                        binding.tvTitleSecond.visibility = View.GONE
                        binding.iclTopPrice.root.visibility = View.VISIBLE
                        binding.iclLimitPriceSecond.root.visibility = View.GONE
                        binding.iclQuantitySecond.root.visibility = View.GONE
                        // This later assignment wins over the VISIBLE set above, so the top price
                        // row ends up hidden on non-OCO tabs.
                        binding.iclTopPrice.root.visibility = View.GONE
                        binding.ctContent.root.visibility = View.GONE
                        binding.ctContentLimit.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Runs before onDestroyView, while the binding is still set, so the view model keeps the last
     * typed quantity and first limit price when the tab goes off screen.
     */
    override fun onPause() {
        super.onPause()
        mTradeTicketViewModel.mQuantityValueLiveData.value =
            mTabLimitScreenBinding?.iclQuantity?.edtTriggerPrice?.text.toString()
        mTradeTicketViewModel.mLimitPriceLiveData.value =
            mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.text.toString()
    }
    /**
     * Drops the binding with the view; from then on, callbacks that reach the guarded code skip
     * their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTabLimitScreenBinding = null
    }
}
