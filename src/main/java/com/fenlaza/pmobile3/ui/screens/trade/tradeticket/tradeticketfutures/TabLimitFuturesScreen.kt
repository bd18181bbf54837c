/*
 * A tab of the futures trade ticket that fills and edits the price fields, quantity, expiry
 * choice, margin estimates and account summary for one order type. The tab type is read from the
 * ID_TAB argument and picks the layout: STOP_LIMIT shows an extra top price row and seeds the
 * limit field from the last done price. All data comes from the TradeTicketViewModel shared
 * through the futures nav graph. Its observers react to buy/sell toggles, instrument info and
 * account data. Quantity edits recompute the margins live, and onPause writes the quantity and
 * limit price text back into the view model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfutures

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.navigation.navGraphViewModels

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.databinding.FragmentTabTicketFuturesBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AccountFutures
import com.fenlaza.pmobile3.model.responseapimodel.Expiry
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel

class TabLimitFuturesScreen : BaseFragment() {

    /**
     * Receives the TextWatcher handed back by formatInputToIntegerPlaces in initListener.
     */
    private var mQuantityTw: TextWatcher? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a null-safe call,
     * so a callback that runs without a view does nothing.
     */
    var mTabLimitScreenBinding: FragmentTabTicketFuturesBinding? = null
    val tabLimitBinding get() = mTabLimitScreenBinding

    /**
     * Scoped to the nav_trade_ticket_futures graph, so the parent screen and sibling tabs in that
     * graph share this same instance and its live data.
     */
    private val mTradeTicketViewModel: TradeTicketViewModel by navGraphViewModels(R.id.nav_trade_ticket_futures)
    /**
     * Latest value from mActionBuySell: true means buy, false means sell.
     */
    private var isActionBuyFutures = true
    /**
     * While true, the next buy/sell emission seeds the prices from the view model's info data
     * instead of the parent's counters. It is cleared only inside setDataForFirstLaunch when the
     * binding exists.
     */
    private var mIsFirstLaunch = true


    companion object {
        const val ID_TAB = "ID_TAB"
        /**
         * The tab value is compared against the OrderTypeTradeTicketFutures types wherever
         * arguments?.getInt(ID_TAB) is read.
         */
        @JvmStatic
        fun newInstance(tab: Int): TabLimitFuturesScreen {
            return TabLimitFuturesScreen().apply {
                arguments = Bundle().apply {
                    putInt(ID_TAB, tab)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTabLimitScreenBinding = FragmentTabTicketFuturesBinding.inflate(inflater)
        return tabLimitBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up first, so the price fields take their decimal count from whatever
        // info value the view model holds at this moment.
        initListener()
        initObserver()
        initViews()
    }

    /**
     * A true flag picks the ask price; false or null picks the bid. For STOP_LIMIT the limit field
     * gets lastDone and the top field gets the ask/bid value. Every other tab puts the ask/bid
     * value into the limit field.
     */
    private fun setDataForFirstLaunch(b: Boolean?) {
        val mInfoFuture = mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value
        val realTimeData = mInfoFuture?.data
        val value =(if (b == true) realTimeData?.askPrice else realTimeData?.bidPrice).convertStringToBigDecimalNumber().toPlainString()
        tabLimitBinding?.let { binding ->
            if (arguments?.getInt(ID_TAB) == OrderTypeTradeTicketFutures.STOP_LIMIT.type) {
                binding.iclLimitPrice.edtTriggerPrice.setCursorToEnd(realTimeData?.lastDone.convertStringToBigDecimalNumber().toPlainString())
                binding.iclTopPrice.edtTriggerPrice.setCursorToEnd(value)
            } else {
                binding.iclLimitPrice.edtTriggerPrice.setCursorToEnd(value)
            }
            mIsFirstLaunch = false
        }
    }


    private fun initObserver() {
        mTradeTicketViewModel.mActionBuySell.observe(viewLifecycleOwner) { isBuy ->
            isActionBuyFutures = isBuy
            // Only the first emission after the view is created uses the view model data; later
            // toggles read the prices shown on the parent screen.
            if (mIsFirstLaunch) {
                setDataForFirstLaunch(isBuy)
            } else {
                setUpLimitPriceChangeAction(isBuy)
            }
            // Each buy/sell change also resets the quantity to defaultQuantity and moves the
            // cursor to the end, which replaces anything the user typed.
            mTabLimitScreenBinding?.let {
                val mInfoFuture = mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value
                mInfoFuture?.let { futures -> futures.data.defaultQuantity }?.let { quantity ->
                    it.iclQuantity.edtTriggerPrice.setText(quantity.toString())
                    it.iclQuantity.edtTriggerPrice.setSelection(
                        it.iclQuantity.edtTriggerPrice.text.toString().length
                    )
                }
            }
        }

        // Each info emission resets the quantity, the labels and the margins, and appends one
        // expiry toggle per entry to the validity list.
        mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.observe(viewLifecycleOwner, {
            it.data.defaultQuantity?.let { it1 -> setupQuantity(it1) }
            initViewWithData(it)
            setInit(it)
            addChildToView(it.data.expiry)
        })

        mTradeTicketViewModel.mTradeAccountLiveData.observe(viewLifecycleOwner, {
            setupPurchase(it)
        })
    }

    /**
     * Reads the displayed counter texts from the parent when it is a TradeTicketFuturesScreen. Buy
     * takes the ask counter and sell takes the bid counter. For STOP_LIMIT, the top field gets
     * that value and the limit field gets the big counter price.
     */
    private fun setUpLimitPriceChangeAction(isAction: Boolean) {
        val parent = (parentFragment as? TradeTicketFuturesScreen)
        val initBinding = parent?.getBidOrAskPrice()
        val value = if (isAction) {
            initBinding?.binding?.tvCounterAskValue?.text.toString().convertStringToBigDecimalNumber().toPlainString()
        } else {
            initBinding?.binding?.tvCounterBidValue?.text.toString().convertStringToBigDecimalNumber().toPlainString()
        }
        if (arguments?.getInt(ID_TAB) == OrderTypeTradeTicketFutures.STOP_LIMIT.type) {
            tabLimitBinding?.let {
                it.iclTopPrice.edtTriggerPrice.setCursorToEnd(value)
                it.iclLimitPrice.edtTriggerPrice.setCursorToEnd(initBinding?.binding?.tvBigCounterPrice?.text.toString().convertStringToBigDecimalNumber().toPlainString())
            }
        } else {
            tabLimitBinding?.iclLimitPrice?.edtTriggerPrice?.setCursorToEnd(value)
        }
    }

    /**
     * Each expiry becomes a toggle whose text is its display and whose value is its id. The first
     * one is checked, so a selection exists as soon as the list is filled.
     */
    private fun addChildToView(expiry: List<Expiry>?) {
        tabLimitBinding?.let { binding ->
            expiry?.forEachIndexed { index, expiry ->
                val view = ItemChildTextTradeBinding.inflate(layoutInflater)
                view.tvItemChildTradeTicket.text = expiry.display
                view.tvItemChildTradeTicket.value = expiry.id.toString()
                view.root.setOnClickListener {
                    setCheckItemChild(it, binding.iclValidityFx)
                }
                if (index == 0) view.root.setChecked(true)
                binding.iclValidityFx.llContentEQ.addView(view.root)
            }
        }
    }

    /**
     * Keeps a single selection by touching only the clicked toggle and any checked one. Example: A
     * checked, B and C not; tapping C unchecks A, checks C, and leaves B alone.
     */
    private fun setCheckItemChild(it: View, iclValidityFx: LayoutFundSourceBinding) {
       tabLimitBinding?.let { _ ->
           iclValidityFx.llContentEQ.children.forEach { view ->
               if (view == it || (view as CustomMaterialToggleButton).isChecked == true) {
                   (view as CustomMaterialToggleButton).setChecked(view == it)
               }
           }
       }
    }

   /**
    * Finds the first checked toggle and matches its text against each expiry's display. It returns
    * the id of the last match, or 0 when there is no binding, no info data or no matching text.
    */
   fun getValueExpiry(): Int {
       var value =0
        tabLimitBinding?.let {
            val child = it.iclValidityFx.llContentEQ.children.firstOrNull { it1 -> (it1 as CustomMaterialToggleButton).isChecked == true }
            val item = child as? CustomMaterialToggleButton

            val expService = mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value
            expService?.data?.expiry?.forEach {
                val selectedText: CharSequence = item?.text ?: ""
                if (it.display == selectedText) {
                    value = it.id
                }
            }
        }
        return value
    }

    /**
     * Runs only when defaultQuantity is present. Each margin is the per-unit margin times the
     * quantity, for example initialMargin "1500" with quantity 3 gives 4500.0. A missing margin
     * shows 0.0 in marginCurrency.
     */
    private fun setInit(account: TradeInfoFuturesModel?) {
        tabLimitBinding?.ctContent?.let { ctContent ->
            account?.let {
                account.data?.let {
                    account.data.defaultQuantity?.toInt()?.let {
                        val initial = account.data.initialMargin?.let { margin ->
                            account.data.defaultQuantity?.toString()
                                ?.let { defaultQuantity ->
                                    margin.convertStringToDouble() * defaultQuantity.convertStringToDouble()
                                }
                        }
                        val maintenance = account.data.maintenanceMargin?.let { margin ->
                            account.data.defaultQuantity?.toString()
                                ?.let { defaultQuantity ->
                                    margin.convertStringToDouble() * defaultQuantity.convertStringToDouble()
                                }
                        }
                        ctContent.tvInitialMargin.formatTextView(initial ?: 0.0, account.data.marginCurrency)
                        ctContent.tvMaintenance.formatTextView(maintenance ?: 0.0, account.data.marginCurrency)
                    }
                }
            }
        }

    }

    private fun setupQuantity(quantity: Int) {
       tabLimitBinding?.iclQuantity?.edtTriggerPrice?.setText(quantity.toString())
    }

    /**
     * STOP_LIMIT labels the limit row as a stop price and seeds it with lastDone. LIMIT uses the
     * limit label, and any other tab uses the stop label without seeding.
     */
    private fun initViewWithData(infoModel: TradeInfoFuturesModel) {
        tabLimitBinding?.let {
            val itemLimit = it.iclLimitPrice
            if (arguments?.getInt(ID_TAB) == OrderTypeTradeTicketFutures.STOP_LIMIT.type) {
                itemLimit.edtTriggerPrice.setText(infoModel.data.lastDone.toString().convertStringToBigDecimalNumber().toPlainString())
                itemLimit.tvTriggerPrice.text = getString(R.string.stopPriceCFDLabel, infoModel.data.marginCurrency)
            } else if (arguments?.getInt(ID_TAB) == OrderTypeTradeTicketFutures.LIMIT.type){
                itemLimit.tvTriggerPrice.text = getString(R.string.LimitPriceLabel,infoModel.data.marginCurrency)
            }else{
                itemLimit.tvTriggerPrice.text = getString(R.string.stopPriceCFDLabel, infoModel.data.marginCurrency)
            }

            context?.let { cxt ->
                TabOCOScreen.setDefaultQuantity(
                    it.iclQuantity,
                    infoModel.data.defaultQuantity.toString(),
                    cxt
                )
            }


            it.iclTopPrice.tvTriggerPrice.text = getString(R.string.stopLimitPriceData, infoModel.data.marginCurrency)
            // The password title, field, eye icon and divider all appear only when
            // passwordRequired is exactly true. Null hides them.
            val visibility = if (infoModel.data.passwordRequired == true) View.VISIBLE else View.GONE
            it.iclValidityFx.viewLineTrigger.visibility = visibility
            it.tvTitleConfirmPassword.visibility = visibility
            it.imvEyePassword.visibility = visibility
            it.edtEnterPassword.visibility = visibility
        }
    }

    /**
     * The account number comes from preferences under KEY_ACCOUNT_ID, with an empty default. The
     * balance and margin excess/deficit are shown as plain text followed by the base currency.
     */
    private fun setupPurchase(accountFutures: AccountFutures) {
        tabLimitBinding?.let { binding ->
            binding.iclContentBottom?.let { contentBottom ->
                context?.let {
                    contentBottom.iclAccNo.tvMinInvestmentValue.setAccountInfoValue(PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, ""))
                    contentBottom.iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)

                }

                accountFutures.data?.let {
                    contentBottom.tvCashBalance.text = "${it.accountBalance} ${it.baseCurrency}"
                    contentBottom.tvUtilization.text = it.utilization
                    contentBottom.tvMaxPurchase.text = "${it.marginExcessDeficit} ${it.baseCurrency}"
                }

            }
        }
    }

    private fun initListener() {
        tabLimitBinding?.let {
            context?.let { cxt ->
                it.iclLimitPrice.edtTriggerPrice.hideKeyBoardAndFormatNumberOnTouch(cxt)
                it.iclQuantity.edtTriggerPrice.hideKeyBoardOnTouch(cxt)
                it.iclTopPrice.edtTriggerPrice.hideKeyBoardAndFormatNumberOnTouch(cxt)
                it.edtEnterPassword.hideKeyBoardOnTouch(cxt)
            }

            // The quantity accepts at most 13 integer places. On each change the callback applies
            // the same margin formula as setInit to the typed quantity, for example
            // maintenanceMargin "200" and input "5" gives 1000.0.
            it.iclQuantity.edtTriggerPrice.formatInputToIntegerPlaces(
                13,
                {
                    // Recalculate the margins for the entered quantity
                    mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.let { data ->
                        val quantity = it.iclQuantity.edtTriggerPrice.text.toString().convertStringToDouble()
                        it.ctContent.tvInitialMargin.formatTextView((data.initialMargin?.convertStringToDouble() ?: 0.0) * quantity, data.marginCurrency)
                        it.ctContent.tvMaintenance.formatTextView((data.maintenanceMargin?.convertStringToDouble() ?: 0.0) * quantity, data.marginCurrency)
                    }
                }
            ){i->
                mQuantityTw=i
            }

            // The decimal count comes from noOfDecimalsDisplay, with "0" when no info data has
            // arrived yet.
            it.iclLimitPrice.edtTriggerPrice.formatInputToDecimalPlaces(mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay
                ?: "0",7)

            it.iclTopPrice.edtTriggerPrice.formatInputToDecimalPlaces(mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay
                ?: "0",7)

            it.imvEyePassword.isShowPassword(it.edtEnterPassword)
        }
    }


    /**
     * Tapping a row label moves focus into that row's input.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        tabLimitBinding?.let {
            when (v) {
                it.iclQuantity.tvTriggerPrice -> it.iclQuantity.edtTriggerPrice.requestFocus()
                it.iclLimitPrice.tvTriggerPrice -> it.iclLimitPrice.edtTriggerPrice.requestFocus()
                it.iclTopPrice.tvTriggerPrice -> it.iclTopPrice.edtTriggerPrice.requestFocus()
            }
        }
    }

    /**
     * The top price row exists only on the STOP_LIMIT tab. It stays GONE for every other tab type.
     */
    private fun initViews() {
        if (context != null) {
            tabLimitBinding?.let { binding ->
                binding.iclTopPrice.root.visibility = if (arguments?.getInt(ID_TAB) == OrderTypeTradeTicketFutures.STOP_LIMIT.type) View.VISIBLE else View.GONE

                binding.iclQuantity.edtTriggerPrice.setOnlyShowDigits()
            }
        }
    }

    /**
     * Saves the current text so other screens sharing the view model can read the entered quantity
     * and limit price after this tab pauses.
     */
    override fun onPause() {
        super.onPause()
        mTradeTicketViewModel.mQuantityValueLiveData.value =
            mTabLimitScreenBinding?.iclQuantity?.edtTriggerPrice?.text.toString()
        mTradeTicketViewModel.mLimitPriceLiveData.value = mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.text.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree, and makes any later callback skip
        // its UI updates through the null checks.
        mTabLimitScreenBinding = null
    }
}
