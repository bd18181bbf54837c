/*
 * Drives one tab of a fund trade ticket: for tab 0 it shows the buy form, and for any other tab it
 * shows the regular-savings (RSP) form. Fund info arrives through a nav-graph-scoped view model.
 * The observer stores the dividend list and fund code, then calls initView to fill the labels,
 * currency toggles and fund source, and finally refreshes the trailer-fee view. Setting the fund
 * source text fires a text listener. On the buy tab that listener rebuilds the dividend-option
 * toggles; on other tabs it recomputes the minimum RSP amount and sales charge. The selected fund
 * source and frequency index live in the shared view model. handleTradeFundSell reads the current
 * widgets back into a TradeTicketFundModifyModel.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.tabtradeticketfund

import com.fenlaza.pmobile3.model.responseapimodel.fundCurrency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DocumentAdapter
import com.fenlaza.pmobile3.constant.ActionTradeFund
import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.databinding.FragmentTabBuyScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.addChildToView
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.textViewChange
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalWithDefaultValue
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setTextWithData
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.DividendOptionModel
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.TradeTicketFundModifyModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import java.text.DecimalFormat

/**
 * A simple [Fragment] subclass.
 * Use the [TabBuyScreen.newInstance] factory method to
 * create an instance of this fragment.
 */
class TabBuyScreen : BaseFragment() {

    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reattached to
     * each new RecyclerView in setUpRecyclerView.
     */
    private lateinit var mDocumentAdapter: DocumentAdapter
    /**
     * Set to null in onDestroyView. Most helpers reach it through safe calls or an early return,
     * so a callback that runs after the view is gone does nothing.
     */
    var mTabBuyScreenBinding: FragmentTabBuyScreenBinding? = null
    /**
     * Filled from each fund info emission and passed twice into the model built by
     * handleTradeFundSell.
     */
    private var mFundCode: String? = null
    /**
     * Set by the observer just before initView runs. The fund source text listener reads it on tab
     * 0, so it must be current before that text is written.
     */
    private var mListDividend: ArrayList<DividendOptionModel>? = null
    /**
     * Chooses between the monthly (Mth) and quarterly (Qtr) fields in setMinInvestmentAmount. It
     * is updated by the frequency toggles and restored from the saved frequency index.
     */
    private var mFrequency = Frequency.MONTHLY.data

    /**
     * Replaced with a copy of buyInfo.fundSources on every emission. It is the list offered by the
     * fund source dialog.
     */
    private var mListFundSource: ArrayList<FundSource> = arrayListOf()

    /**
     * Shared by all destinations of nav_trade_ticket_ut. The buy and RSP fund source selections
     * and the frequency index therefore outlive this fragment's view.
     */
    private val mTradeTicketFundViewModel: TradeTicketFundViewModel by navGraphViewModels(R.id.nav_trade_ticket_ut)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDocumentAdapter = DocumentAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTabBuyScreenBinding = FragmentTabBuyScreenBinding.inflate(inflater)
        return mTabBuyScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are registered before the observer. When initView later sets the fund
        // source text, the text-change hook is already in place to build dividend options or
        // minimum amounts.
        initViews()
        initListener()
        initObserver()
        setUpRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        mTabBuyScreenBinding?.root?.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // itself lives on.
        mTabBuyScreenBinding = null
    }

    private fun initViews() {
        mTabBuyScreenBinding?.apply {
            iclInvestment.edtTriggerPrice.setDecimalFiltersFromTo()
            iclFoundSource.tvSelectOrderNo.layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            iclFoundSource.tvSelectOrderNo.setBackgroundResource(R.drawable.ripple_item_no_background)
        }
    }

    /**
     * Limits the amount field to LIMIT_AMOUNT (13) precision with a scale of 2, matching the
     * "0.00" hint.
     */
    private fun AutoFormatEditText.setDecimalFiltersFromTo() {
        setPrecision(LIMIT_AMOUNT)
        setScale(2)
    }

    private fun initListener() {
        mTabBuyScreenBinding?.apply {
            iclFoundSource.tvSelectOrderNo.apply {
                setOnClickListener(this@TabBuyScreen)
                // Fires whenever the fund source text changes, both from the dialog and from
                // initView. Tab 0 filters dividend options by the view model's buy fund source
                // value. Other tabs pass the displayed text to setMinInvestmentAmount, which
                // compares it with the FundSourceUT constants.
                textViewChange {
                    if (arguments?.getInt("TAB_TRADE") == 0) {
                        addChildDividendOption(
                            mTradeTicketFundViewModel.mValueFundSource?.value ?: "",
                            mListDividend
                        )
                    } else {
                        setMinInvestmentAmount(iclFoundSource.tvSelectOrderNo.text.toString())
                    }
                }
            }
            context?.let {
                iclInvestment.edtTriggerPrice.hideKeyBoardOnTouch(
                    it
                )
            }
        }
    }

    /**
     * Uses the fund source slot that belongs to this tab. A null selection is passed straight to
     * FundSourceUT.isShowTrailerFee.
     */
    private fun showTrailerFee() {
        mTabBuyScreenBinding?.apply {
            val fundSourceValue = if (arguments?.getInt("TAB_TRADE") == 0) {
                mTradeTicketFundViewModel.mValueFundSource?.value
            } else {
                mTradeTicketFundViewModel.mValueFundSourceRSP?.value
            }
            frgTrailerFee.isVisible = FundSourceUT.isShowTrailerFee(fundSourceValue)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mTabBuyScreenBinding?.apply {
            when (v) {
                // The dialog receives the current list and the displayed text. Its callback stores
                // FundSource(value, title) in this tab's slot and then writes value into the text,
                // which fires the text-change hook. It refreshes the trailer fee only after the
                // slot is updated, because showTrailerFee reads the slot.
                iclFoundSource.tvSelectOrderNo -> {
                    val modelDialog = DialogFundSource.newInstance()
                    modelDialog.setUpdateData(mListFundSource, iclFoundSource.tvSelectOrderNo.text.toString()) { value, title, _ ->
                        if (arguments?.getInt("TAB_TRADE") == 0) {
                            mTradeTicketFundViewModel.mValueFundSource = FundSource(value, title)
                        } else {
                            mTradeTicketFundViewModel.mValueFundSourceRSP = FundSource(value, title)
                        }
                        iclFoundSource.tvSelectOrderNo.text = value
                        showTrailerFee()
                    }
                    modelDialog.show(childFragmentManager, DIALOG_TRADE_FUND)
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        mTabBuyScreenBinding?.rvDocument?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mDocumentAdapter
            // Each document tap opens its URL with a generic ACTION_VIEW intent.
            mDocumentAdapter.setCallBack { url ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
    }

    private fun initObserver() {
        mTradeTicketFundViewModel.apply {
            // Each emission runs these steps in order: pick the dividend list, store the fund
            // code, rebuild the view, copy the fund sources, and refresh the trailer fee. initView
            // may put the first fund source into the view model as a default, and showTrailerFee
            // then reads that default, so initView must run first.
            mTradeFundInfoLiveData.observe(viewLifecycleOwner) { data ->
                if (arguments?.getInt("TAB_TRADE") == 0) {
                    // Only a BUY action loads buyInfo.dividendOption. If no BUY action is present,
                    // mListDividend keeps its previous value, which is null on the first emission.
                    data.actions?.forEach {
                        if (it.value == ActionTradeFund.BUY.value) {
                            if (arguments?.getInt("TAB_TRADE") == 0) {
                                mListDividend =
                                    ArrayList(data.buyInfo?.dividendOption ?: arrayListOf())
                            }
                        }
                    }
                } else {
                    // On non-zero tabs, the RSP dividend list is loaded only when an RSP action
                    // exists and the tab argument is exactly 3.
                    data.actions?.forEach {
                        if (it.value == ActionTradeFund.RSP.value) {
                            if (arguments?.getInt("TAB_TRADE") == 3) {
                                mListDividend =
                                    ArrayList(data.rspFundInfo?.dividendOption ?: arrayListOf())
                            }
                        }
                    }
                }
                mFundCode = data.fundCode
                initView(data)
                mListFundSource = ArrayList(data.buyInfo?.fundSources ?: emptyList())
                showTrailerFee()
            }

            mListDocumentLiveData.observe(viewLifecycleOwner) {
                // Hands each document list to the adapter as it arrives.
                mDocumentAdapter.setList(it)
            }

        }
    }

    /**
     * Reads the widgets in the binding it is given. The currency and dividend rows are searched
     * for the checked toggle, so every child of those rows must be a CustomMaterialToggleButton or
     * the cast throws. If no currency toggle is checked, null.toString() yields the text "null".
     */
    fun handleTradeFundSell(binding: FragmentTabBuyScreenBinding): TradeTicketFundModifyModel {
        val documentSelected =
            binding.iclPaymentCurrencyFund.llContentEQ.children.find { (it as CustomMaterialToggleButton).isChecked } as? CustomMaterialToggleButton
        val currency = documentSelected?.text.toString()
        // A blank or unparsable amount falls back to the extension's default BigDecimal. The
        // resulting string fills three separate constructor slots.
        val triggerPrice =
            binding.iclInvestment.edtTriggerPrice.text.toString()
                .convertStringToBigDecimalWithDefaultValue()
                .toString()
        // This row holds dividend options on tab 0 and the frequency toggles on other tabs. Its
        // checked value therefore becomes either dividendOption or frequency, and the other one is
        // null.
        val documentSelectedDividend =
            binding.iclDividendOption.llContentEQ.children.find { (it as CustomMaterialToggleButton).isChecked } as? CustomMaterialToggleButton
        val dividendOption = if (arguments?.getInt("TAB_TRADE") == 0) {
            documentSelectedDividend?.value
        } else null
        val frequency = if (arguments?.getInt("TAB_TRADE") == 0) {
            null
        } else documentSelectedDividend?.value
        val sellFundType = if (arguments?.getInt("TAB_TRADE") == 0) {
            ActionTradeFund.BUY.value
        } else ActionTradeFund.RSP.value
        // The fund source is taken as displayed text, while fundCode below comes from the stored
        // FundSource value of this tab.
        val fundSource = binding.iclFoundSource.tvSelectOrderNo.text.toString()
        val salesCharge = binding.iclMinInvestField.iclSAleCharge.tvMinInvestmentValue.text.toString()
        val fundCode = if (arguments?.getInt("TAB_TRADE") == 0) {
            mTradeTicketFundViewModel.mValueFundSource?.value
        } else {
            mTradeTicketFundViewModel.mValueFundSourceRSP?.value
        }
        // Arguments are positional. triggerPrice appears three times, and currency, mFundCode,
        // fundCode and frequency appear twice each, so reordering any of them changes which field
        // receives which value.
        val tradeTicketFundModifyModel = TradeTicketFundModifyModel(
            sellFundType,
            fundCode,
            currency,
            triggerPrice,
            null,
            null,
            dividendOption,
            salesCharge,
            fundSource,
            frequency,
            triggerPrice,
            mFundCode,
            null,
            currency,
            null,
            triggerPrice,
            mFundCode,
            fundCode,
            frequency
        )
        return tradeTicketFundModifyModel
    }

    /**
     * Maps the displayed fund source plus mFrequency to a minimum/sales-charge pair from
     * rspFundInfo.fundSavingPlan. For example, CASH with a monthly frequency uses minCashInvMth
     * and cashSalesChgMth. Text that matches none of the four constants leaves the fields
     * untouched. A missing plan passes two nulls.
     */
    private fun setMinInvestmentAmount(fundSource: String) {
        val dataPlan = (mTradeTicketFundViewModel.mTradeFundInfoLiveData.value)?.rspFundInfo?.fundSavingPlan
        when (fundSource) {
            FundSourceUT.CASH.fundSource -> {
                if (mFrequency == Frequency.MONTHLY.data) {
                    setDataToMinInvest(
                        dataPlan?.minCashInvMth,
                        dataPlan?.cashSalesChgMth
                    )
                } else {
                    setDataToMinInvest(
                        dataPlan?.minCashInvQtr,
                        dataPlan?.cashSalesChgQtr
                    )
                }
            }
            FundSourceUT.CPFOA_IA.fundSource -> {
                if (mFrequency == Frequency.MONTHLY.data) {
                    setDataToMinInvest(
                        dataPlan?.minCPFOAIAInvMth,
                        dataPlan?.cpfoaiaSalesChgMth
                    )
                } else {
                    setDataToMinInvest(
                        dataPlan?.minCPFOAIAInvQtr,
                        dataPlan?.cpfoaiaSalesChgQtr
                    )
                }
            }
            FundSourceUT.CPFSA_IA.fundSource -> {
                if (mFrequency == Frequency.MONTHLY.data) {
                    setDataToMinInvest(
                        dataPlan?.minCPFSAIAInvMth,
                        dataPlan?.cpfsaiaSalesChgMth
                    )
                } else {
                    setDataToMinInvest(
                        dataPlan?.minCPFSAIAInvQtr,
                        dataPlan?.cpfsaiaSalesChgQtr
                    )
                }
            }
            FundSourceUT.SRS_IA.fundSource -> {
                if (mFrequency == Frequency.MONTHLY.data) {
                    setDataToMinInvest(
                        dataPlan?.minSRSIAInvMth,
                        dataPlan?.srsiaSalesChgMth
                    )
                } else {
                    setDataToMinInvest(
                        dataPlan?.minSRSIAInvQtr,
                        dataPlan?.srsiaSalesChgQtr
                    )
                }
            }
        }
    }

    /**
     * Formats the minimum with "#,###", so 1500.0 shows as "1,500" and 1234.56 rounds to "1,235";
     * null shows as empty text. The sales charge goes through Float, so null or zero shows "0",
     * 1.5 shows "1.5" and 2.0 shows "2.0", each with "%".
     */
    private fun setDataToMinInvest(minCashInvMth: Double?, cashSalesChgMth: Double?) {
        val decimalFormat = DecimalFormat("#,###")
        mTabBuyScreenBinding?.apply {
            iclMinInvestField?.apply {
                iclRSP.tvMinInvestmentValue.setTextWithData(
                    minCashInvMth?.let { decimalFormat.format(it) }.orEmpty(),
                    (mTradeTicketFundViewModel.mTradeFundInfoLiveData.value)?.rspFundInfo?.fundCurrency.orEmpty()
                )
                val percentAmountFormat = cashSalesChgMth?.toFloat() ?: 0f
                iclSAleCharge.tvMinInvestmentValue.setTextWithData(
                    if (percentAmountFormat == 0f) "0" else percentAmountFormat.toString(), "%"
                )
            }
        }
    }

    private fun initView(tradeFundInfoModel: TradeFundInfoModel) {
        // Returns when the view has already been destroyed, because an emission can be handled
        // without a live binding.
        val binding = mTabBuyScreenBinding ?: return
        activity?.let {
            // Builds the payment currency toggles from buyInfo.paymentCurrencies before
            // initUTChooseCurrent tries to preselect one of them.
            it.addChildToView(
                binding.iclPaymentCurrencyFund,
                tradeFundInfoModel.buyInfo?.paymentCurrencies
            )
        }
        initUTChooseCurrent(tradeFundInfoModel)
        binding.iclPaymentCurrencyFund.tvPaymentTypeTrade.text =
            getString(R.string.paymentCurrencyLabel)
        // Built before the tab branch. A missing buyInfo renders as "null null" because Kotlin
        // string templates print null.
        val minSubInvestmentAmountValue =
            "${tradeFundInfoModel.buyInfo?.minSubInvAmt} ${tradeFundInfoModel.buyInfo?.fundCurrency}"
        binding.iclInvestment.edtTriggerPrice.hint = VALUE_INVESTMENT_DEFAULT
        binding.iclMinInvestField.apply {
            //set default AccountId
            val accountId = context?.let {
                PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
            }
            iclAccNo.apply {
                tvMinInvestment.text = getString(R.string.accountNumber)
                accountId?.let { tvMinInvestmentValue.setAccountInfoValue(it) }
            }
        }
        if (arguments?.getInt("TAB_TRADE") == 0) {
            binding.apply {
                iclFoundSource.apply {
                    tvTitle.text = getString(R.string.fundSourceLabel)
                    // The default is set only when nothing is stored, so a choice made earlier in
                    // the shared view model survives re-emissions and view recreation.
                    if (mTradeTicketFundViewModel.mValueFundSource == null) {
                        mTradeTicketFundViewModel.mValueFundSource =
                            tradeFundInfoModel.buyInfo?.fundSources?.firstOrNull()
                    }
                    // Writing this text fires the text-change hook, which filters mListDividend;
                    // the observer has already refreshed that list.
                    tvSelectOrderNo.text = mTradeTicketFundViewModel.mValueFundSource?.text
                }
                binding.iclMinInvestField.apply {
                    // The minimum RSP row applies only to the RSP form, so it is hidden here.
                    iclRSP.root.isVisible = false
                    val salesCharge = tradeFundInfoModel.buyInfo?.salesCharge
                    // A null or blank sales charge is displayed as "0".
                    val saleChargeValue = if (salesCharge.isNullOrBlank()) "0" else salesCharge
                    iclSAleCharge.apply {
                        tvMinInvestment.text = getString(R.string.saleChargeLabel)
                        tvMinInvestmentValue.setTextWithData(saleChargeValue, "%")
                    }
                    val minInitialInvestmentAmountValue =
                        "${tradeFundInfoModel.buyInfo?.minIniInvAmt} ${tradeFundInfoModel.buyInfo?.fundCurrency}"
                    iclMinInvest.apply {
                        tvMinInvestment.text = getString(R.string.minInvestmentAmountLabel)
                        tvMinInvestmentValue.text = minInitialInvestmentAmountValue
                    }
                    iclMinSubInvest.apply {
                        tvMinInvestmentValue.text = minSubInvestmentAmountValue
                        tvMinInvestment.text = getString(R.string.minSubInvestmentAmountLabel)
                    }
                }
                binding.iclDividendOption.apply {
                    tvPaymentTypeTrade.text = getString(R.string.dividendOptionLabel)
                    viewLineTrigger.isVisible = false
                }
                binding.iclInvestment.apply {
                    tvTriggerPrice.text = getString(R.string.investmentAmountLabel)
                }
            }
        } else {
            binding.apply {
                iclFoundSource.apply {
                    tvTitle.text = getString(R.string.fundSourceLabel)
                    // Same defaulting rule as the buy slot, applied to the RSP fund source from
                    // rspFundInfo.
                    if (mTradeTicketFundViewModel.mValueFundSourceRSP == null) {
                        mTradeTicketFundViewModel.mValueFundSourceRSP =
                            tradeFundInfoModel.rspFundInfo?.fundSources?.firstOrNull()
                    }
                    tvSelectOrderNo.text = mTradeTicketFundViewModel.mValueFundSourceRSP?.text
                }

                // Replaces the dividend row contents with the frequency toggles and restores
                // mFrequency from the saved index.
                addChildFrequency(binding.iclDividendOption)
                binding.iclInvestment.tvTriggerPrice.text =
                    getString(R.string.RSPAmountLabel)
                binding.iclDividendOption.tvPaymentTypeTrade.text = getString(R.string.frequencyLabel)
                binding.iclDividendOption.viewLineTrigger.isVisible = false
                binding.iclMinInvestField?.apply {
                    iclRSP.tvMinInvestment.text = getString(R.string.minRSPLabel)
                    // corresponding to each option of fund source, we have different values of minRSP
                    setMinInvestmentAmount(binding.iclFoundSource.tvSelectOrderNo.text.toString())
                    // The initial investment counts as required only when iniInvNeed equals "1".
                    // Any other value, including null, shows the "no" label and hides the minimum
                    // initial row.
                    val isRequiredValue =
                        tradeFundInfoModel.rspFundInfo?.fundSavingPlan?.iniInvNeed == INVESTMENT_REQUIRED
                    val value = if (isRequiredValue) getString(R.string.yesLabel) else getString(R.string.noLabel)
                    iclMinInvest.apply {
                        tvMinInvestment.text = getString(R.string.minInitialRequiredLabel)
                        tvMinInvestmentValue.text = value
                    }
                    iclMinSubInvest.apply {
                        root.isVisible = isRequiredValue
                        tvMinInvestmentValue.text =
                            "${tradeFundInfoModel.rspFundInfo?.minIniInvAmt} ${tradeFundInfoModel.rspFundInfo?.fundCurrency}"
                        tvMinInvestment.text = getString(R.string.minIntialLabel)
                    }
                    iclSAleCharge.tvMinInvestment.text = getString(R.string.RSPSalesChargeLabel)
                }

            }
        }
    }

    /**
     * Applies only when the counter id contains "UT/UT/UT". The work is posted so it runs after
     * the current main-thread work, once the currency toggles are in place.
     */
    private fun initUTChooseCurrent(tradeFundInfoModel: TradeFundInfoModel) {
        // for UT/UT/UT counters, preselect the default payment currency
        if (tradeFundInfoModel.counterID?.contains("UT/UT/UT") == true) {
            mTabBuyScreenBinding?.apply {
                iclPaymentCurrencyFund.llContentEQ.post {
                    iclPaymentCurrencyFund.llContentEQ.children.forEach {
                        if (it is CustomMaterialToggleButton) {
                            it.isChecked =
                                it.text.toString() == tradeFundInfoModel.buyInfo?.defaultCurrency
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds exactly two toggles, monthly and quarterly. The selected index is kept in the view
     * model, so the checked toggle and mFrequency are restored each time this runs.
     */
    private fun addChildFrequency(iclDividendOption: LayoutFundSourceBinding) {
        mTabBuyScreenBinding?.let { binding ->
            val listFrequency = arrayListOf(
                MapModel(
                    getString(R.string.monthlyLabel),
                    Frequency.MONTHLY.data
                ),
                MapModel(
                    getString(R.string.quarterlyLabel),
                    Frequency.QUARTERLY.data
                )
            )
            // Clears the row first so that repeated initView calls do not stack duplicate toggles.
            iclDividendOption.llContentEQ.removeAllViews()
            listFrequency.forEachIndexed { index, item ->
                val itemChild = ItemChildTextTradeBinding.inflate(layoutInflater)
                itemChild.tvItemChildTradeTicket.text = item.name
                itemChild.tvItemChildTradeTicket.value = item.value
                itemChild.root.setOnClickListener {
                    // A click updates the frequency and the saved index before recomputing the
                    // minimum amount, which reads mFrequency.
                    mFrequency = item.value ?: Frequency.MONTHLY.data
                    mTradeTicketFundViewModel.setSelectedFrequency(index)
                    setCheckItemChild(it, iclDividendOption)
                    setMinInvestmentAmount(binding.iclFoundSource.tvSelectOrderNo.text.toString())
                }
                itemChild.root.isChecked = index == mTradeTicketFundViewModel.getSelectedFrequency()
                if (itemChild.root.isChecked) mFrequency = item.value ?: Frequency.MONTHLY.data
                iclDividendOption.llContentEQ.addView(itemChild.root)
            }
        }
    }

    /**
     * Filters the options whose fundSource equals the buy fund source value. It then sizes the row
     * to fit them and fills the first N children, making them visible again and checking index 0.
     * A null list hides every child.
     */
    private fun addChildDividendOption(
        foundSourceValue: String,
        dividendOption: List<DividendOptionModel>?
    ) {
        mTabBuyScreenBinding?.iclDividendOption?.llContentEQ?.let {
            val listDividendOptionPlan =
                dividendOption?.filter { it.fundSource == foundSourceValue }
            addDividendOptionViews(listDividendOptionPlan)
            listDividendOptionPlan?.forEachIndexed { index, item ->
                it.getChildAt(index).isVisible = true
                it.getChildAt(index)
                    .findViewById<CustomMaterialToggleButton?>(R.id.tvItemChildTradeTicket)
                    ?.apply {
                        this.text = item.divPlanDesc
                        this.value = item.divPlan
                        setOnClickListener {
                            onItemChecked(index)
                        }
                        this.isChecked = index == 0
                    }
            }
        }
    }

    /**
     * Grows the row but never shrinks it. With 3 children and 1 option, indices 1 and 2 are
     * hidden. With 1 child and 3 options, 2 new toggles are added. Equal counts change nothing.
     */
    private fun addDividendOptionViews(optionBySource: List<DividendOptionModel>?) {
        mTabBuyScreenBinding?.iclDividendOption?.llContentEQ?.let {
            val sizeExchangeOption = optionBySource?.size ?: 0
            val sizeContentView = it.childCount
            when {
                sizeContentView > sizeExchangeOption -> {
                    //hide
                    for (i in sizeExchangeOption until sizeContentView) {
                        it.getChildAt(i)?.hide()
                    }
                }
                sizeContentView < sizeExchangeOption -> {
                    //add the missing views
                    val delta = sizeExchangeOption - sizeContentView
                    for (i in 0 until delta) {
                        it.addView(ItemChildTextTradeBinding.inflate(layoutInflater).root)
                    }
                }
            }
        }
    }

    /**
     * Gives the dividend row radio-like behaviour by index: only the toggle at the given position
     * stays checked, and children that are not toggles are skipped.
     */
    private fun onItemChecked(position: Int) {
        mTabBuyScreenBinding?.iclDividendOption?.llContentEQ?.let { group ->
            group.forEachIndexed { index, view ->
                if (view is CustomMaterialToggleButton) {
                    view.isChecked = index == position
                }
            }
        }
    }

    /**
     * Touches only the clicked view and any currently checked toggle, leaving the clicked one
     * checked and unchecking the rest. Every child is cast, so non-toggle children would throw.
     */
    private fun setCheckItemChild(view: View, layout: LayoutFundSourceBinding) {
        mTabBuyScreenBinding?.apply {
            layout.llContentEQ.children.forEach {
                if (it == view || ((it as CustomMaterialToggleButton).isChecked)) {
                    (it as CustomMaterialToggleButton).isChecked = (it == view)
                }
            }
        }
    }


    companion object {
        private const val DIALOG_TRADE_FUND = "DIALOG_TRADE_FUND"
        /**
         * Compared with fundSavingPlan.iniInvNeed to decide whether an initial investment is
         * required.
         */
        private const val INVESTMENT_REQUIRED = "1"
        const val LIMIT_AMOUNT = 13
        const val TITLE_DETAIL = "TITLE_DETAIL"
        const val URL_DETAIL = "URL_DETAIL"
        const val NO_OF_DECIMAL_FUND = "2"
        const val VALUE_INVESTMENT_DEFAULT = "0.00"

        /**
         * The tab value is read back from TAB_TRADE throughout the fragment. 0 selects the buy
         * path and any other value selects the RSP path. Without arguments, getInt returns 0, so
         * the buy path is used.
         */
        @JvmStatic
        fun newInstance(tab: Int, counterID: String) =
            TabBuyScreen().apply {
                arguments = Bundle().apply {
                    putInt("TAB_TRADE", tab)
                    putString("COUNTER_ID", counterID)
                }
            }
    }
}
