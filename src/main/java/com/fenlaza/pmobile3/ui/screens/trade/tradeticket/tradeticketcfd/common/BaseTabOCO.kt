/*
 * Base fragment for the OCO tab of a CFD trade ticket. It inflates the tab binding in
 * onCreateView, clears it in onDestroyView, and in onViewCreated runs the initObserver then
 * initListener hooks, which subclasses override. Its helpers fill single-choice toggle lists for
 * validity and actions, copy the parent screen's bid or ask into the trigger price fields, and
 * show balances, the account number and gross and margin values. Most helpers first check that the
 * binding is present, so calls that arrive after the view is destroyed do nothing. Picking a
 * validity entry updates mTimeInForce, and picking the second entry opens a date dialog.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TriggerPriceType
import com.fenlaza.pmobile3.databinding.FragmentTabOCOScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutEdittextTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.databinding.LayoutInvestmentAmountBinding
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setGrossValue
import com.fenlaza.pmobile3.extensions.setMarginValue
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.Duration
import com.fenlaza.pmobile3.model.GrossValueAndMargin
import com.fenlaza.pmobile3.model.TradeCFDLimitBalanceModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCalenderTradeTicket
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx.TabOCOFxScreen
import java.text.SimpleDateFormat

open class BaseTabOCO : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Helpers read it through null checks or
     * safe calls.
     */
    protected var mTabOCOScreenBinding: FragmentTabOCOScreenBinding? = null
    /**
     * Set to the first validity entry's timeInForce when the list is built, then to each clicked
     * entry's value. It stays null until addChildValidity runs with a non-empty list.
     */
    protected var mTimeInForce: String? = null

    protected var mQuantityTextWatcher: TextWatcher? = null
    protected var mIsFirstLaunch: Boolean = true
    protected var mQuantityOCOTextWatcher: TextWatcher? = null

    open fun initObserver() {}
    /**
     * The base version links the eye icon to the password field, so an override that skips super
     * loses the show and hide toggle.
     */
    open fun initListener() {
        mTabOCOScreenBinding?.iclPasswordConfirm?.apply {
            imvEyePassword.isShowPassword(edtPassword)
        }
    }
    open fun handleTradeCFDOCO() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without the container as parent; the returned root is attached by the fragment
        // framework.
        mTabOCOScreenBinding = FragmentTabOCOScreenBinding.inflate(inflater)
        return mTabOCOScreenBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected and turns later helper calls into
        // no-ops.
        mTabOCOScreenBinding = null
    }

    /**
     * Shimmer and data layout are shown one at a time: true shows the shimmer and hides the data,
     * false does the reverse.
     */
    protected fun showShimmerLoading(isShow: Boolean) {
        mTabOCOScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    /**
     * Extension on a nullable model, so a null receiver passes null multiplier, margin rate and
     * currency into GrossValueAndMargin. The FX subclass uses fxQuantityMultiplierMini and every
     * other tab uses multiplier. Both the gross and margin text views read from the same object,
     * built with two decimals.
     */
    protected fun TradeTicketCFDInfoModel?.setGrossAndMarginValue(
        price: String?,
        quantity: String?,
        viewBinding: LayoutInvestmentAmountBinding
    ) {
        if (mTabOCOScreenBinding != null) {
            val multiplier = if (this@BaseTabOCO is TabOCOFxScreen) {
                this?.fxQuantityMultiplierMini
            } else {
                this?.multiplier
            }
            val grossValue =
                GrossValueAndMargin(
                    price,
                    quantity,
                    multiplier,
                    this?.requireMargin,
                    this?.currency,
                    decimal = 2
                )
            viewBinding.iclMinInvest.tvMinInvestmentValue.setGrossValue(grossValue)
            viewBinding.iclMinSubInvest.tvMinInvestmentValue.setMarginValue(grossValue)
        }
    }

    /**
     * The price comes from the parent TradeTicketCFDScreen's mapped quote: ask for the buy tab,
     * bid for the sell tab, an empty string for any other tab. With a different parent the mapping
     * is null, so buy or sell tabs write null text. For example, a sell tab whose mapped bid is
     * 1.2345 puts 1.2345 in all three trigger fields.
     */
    fun setLimitPriceChangeAction(tab: String, informationModel: CounterInformationModel) {
        val parentFragment = parentFragment
        val counterInforIdModel =
            if (parentFragment is TradeTicketCFDScreen) {
                parentFragment.toMappingCounterInfoModel(informationModel)
            } else {
                null
            }

        val price = when {
            tab == TradeTicketAction.ACTION_BUY.type.toString() ||
                    tab == TradeTicketAction.ACTION_BUY.type.toString() -> {
                counterInforIdModel?.ask
            }
            tab == TradeTicketAction.ACTION_SELL.type.toString() -> {
                counterInforIdModel?.bid
            }
            else -> ""
        }
        mTabOCOScreenBinding?.apply {
            iclStopPriceOCO.edtTriggerPrice.setText(
                price
            )
            iclLimitPriceOCO.edtTriggerPrice.setText(
                price
            )
            iclStopPriceOCOStopLimit.edtTriggerPrice.setText(price)
        }
    }

    /**
     * Null or empty cash and credit values are shown as "-". The account number is read from
     * preferences with an empty default and is skipped while the fragment has no context.
     */
    protected fun initLimitBalance(tradeCFDLimitBalanceModel: TradeCFDLimitBalanceModel) {
        mTabOCOScreenBinding?.apply {
            iclCashBalance.iclMinInvest.tvMinInvestmentValue.text =
                tradeCFDLimitBalanceModel.availCash.run { if (isNullOrEmpty()) "-" else this }
            iclCashBalance.iclMinSubInvest.tvMinInvestmentValue.text =
                tradeCFDLimitBalanceModel.creditLeft.run { if (isNullOrEmpty()) "-" else this }

            context?.let { context ->
                val userName =
                    PrefUtil.getInstance(context)
                        .getValue(KEY_ACCOUNT_ID, "")
                iclCashBalance.iclAccNo.tvMinInvestmentValue.setAccountInfoValue(userName)
                iclCashBalance.iclAccNo.tvMinInvestment.text =
                    getString(R.string.accountNumber)
            }
        }
    }

    /**
     * One toggle is inflated per duration and appended to whatever llContentEQ already holds. The
     * first entry starts checked and its timeInForce is stored at once, so there is a default
     * without a click.
     */
    protected fun addChildValidity(layout: LayoutFundSourceBinding, duration: List<Duration>?) {
        if (mTabOCOScreenBinding != null) {
            duration?.forEachIndexed { index, item ->
                val child = ItemChildTextTradeBinding.inflate(layoutInflater)
                child.tvItemChildTradeTicket.text = item.timeInForceDisplay
                child.root.setOnClickListener {

                    setClickChildValidity(it, layout)
                    mTimeInForce = item.timeInForce
                }
                if (index == 0) {
                    child.root.isChecked = true
                    mTimeInForce = item.timeInForce
                }
                layout.llContentEQ.addView(child.root)
            }
        }
    }

    /**
     * Keeps single choice: any other checked child is unchecked and the clicked one is checked, so
     * currentPos ends as the clicked index. Index 1 opens the calendar and shows the date picker
     * and divider. Any other index hides them; tapping the third entry gives currentPos 2 and
     * hides the picker. Every child is cast to CustomMaterialToggleButton, so another view type
     * there throws.
     */
    private fun setClickChildValidity(view: View, layout: LayoutFundSourceBinding) {
        var currentPos = -1
        mTabOCOScreenBinding?.let { mTabOCOScreenBinding ->
            layout.llContentEQ.children.forEachIndexed { index, child ->
                val radio = child as CustomMaterialToggleButton
                if (child != view) {
                    if (radio.isChecked) {
                        radio.isChecked = child == view
                    }
                } else {
                    radio.isChecked = child == view
                }
                if (radio.isChecked)
                    currentPos = index
            }
            if (currentPos == 1) {
                openCalendarDialog(mTabOCOScreenBinding.iclDatePicker.tvDate)
            }
            layout.viewLineTrigger.visibility = if (currentPos == 1) View.VISIBLE else View.GONE
            mTabOCOScreenBinding.iclDatePicker.root.visibility =
                if (currentPos == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog starts from the picker's current text. The chosen date is written to v as "dd MMM
     * yyyy" only when v is a TextView.
     */
    fun openCalendarDialog(v: View) {

        DialogCalenderTradeTicket.newInstance(
            currentDate = mTabOCOScreenBinding?.iclDatePicker?.tvDate?.text.toString(),
            isCFDProduct = true
        ) {
            (v as? TextView)?.text =
                SimpleDateFormat("dd MMM yyyy").format(it)
        }.show(childFragmentManager, "DIALOG_CALENDAR")
    }

    /**
     * Same single-choice rule as the validity list, without tracking the index or toggling the
     * date picker.
     */
    private fun setClickChild(layout: LayoutFundSourceBinding, view: View) {
        mTabOCOScreenBinding?.let {
            layout.llContentEQ.children.forEach { child ->
                val radio = child as CustomMaterialToggleButton
                if (child == view || radio.isChecked) {
                    radio.isChecked = child == view
                }
            }
        }
    }

    /**
     * Returns the button's value as an Int when it equals the bid, ask or last done type. Any
     * other result, including a null button or value, becomes the default type.
     */
    protected fun getTriggerPriceType(triggerPrice: CustomMaterialToggleButton?): Int {
        val triggerType = triggerPrice?.value?.toInt()
        return if (triggerType == TriggerPriceType.BID_TYPE.type ||
            triggerType == TriggerPriceType.ASK_TYPE.type ||
            triggerType == TriggerPriceType.LAST_DONE_TYPE.type
        ) triggerType else TriggerPriceType.DEFAULT_TYPE.type
    }

    /**
     * Each action's value is stored on its text view, and the first item starts checked. No field
     * records the choice, so the selected action can only be read from the checked child.
     */
    protected fun addChild(layout: LayoutFundSourceBinding, list: List<Action>?) {
        if (mTabOCOScreenBinding != null) {
            list?.forEachIndexed { index, item ->
                val child = ItemChildTextTradeBinding.inflate(layoutInflater)
                child.tvItemChildTradeTicket.apply {
                    text = item.text
                    value = item.value
                }
                child.root.setOnClickListener {
                    setClickChild(layout, it)
                }
                if (index == 0) {
                    child.root.isChecked = true
                }
                layout.llContentEQ.addView(child.root)
            }
        }
    }

    fun setQuantity(
        iclQuantityOCO: LayoutEdittextTradeTicketBinding,
        quantity: String,
        triggerPriceTextWatcher: TextWatcher?
    ) {
        // The watcher is detached while the text is set so this programmatic change does not fire
        // it, then reattached. With a null watcher the field is left unchanged.
        triggerPriceTextWatcher?.let { textWatcher ->
            iclQuantityOCO.edtTriggerPrice.apply {
                removeTextChangedListener(textWatcher)
                setText(quantity)
                addTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Stop-limit gross uses the limit price field together with the stop-limit quantity field. A
     * null model or destroyed view skips the update.
     */
    protected fun recalculateGrossAndMarginForStopLimitOrder(
        model: TradeTicketCFDInfoModel?
    ) {
        mTabOCOScreenBinding?.let {
            if (model != null) {
                val triggerPrice = it.iclLimitPriceOCO.edtTriggerPrice.text.toString()
                val quantity = it.iclQuantityOCOStopLimit.edtTriggerPrice.text.toString()
                model.setGrossAndMarginValue(triggerPrice, quantity, it.iclGrossOCOStopLimit)
            }
        }
    }


    /**
     * Works only on the passed binding without checking the tab binding. It fills the label with
     * the lot size and prefills the quantity field with the same lot size.
     */
    fun setDefaultQuantity(iclQuantityOCO: LayoutEdittextTradeTicketBinding, lotSize: String?, context: Context) {
        iclQuantityOCO.tvTriggerPrice.text = context.getString(R.string.lotSizeLabel, lotSize)
        iclQuantityOCO.edtTriggerPrice.setText(lotSize)
    }
}
