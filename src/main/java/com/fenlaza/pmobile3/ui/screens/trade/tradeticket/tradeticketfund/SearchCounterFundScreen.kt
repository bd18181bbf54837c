/*
 * Shows a read-only summary of a fund trade: the top quote, minimum investment and sales charge,
 * payment currencies, fund source and dividend options, and fund documents. loadData starts three
 * view-model requests keyed by the COUNTER_ID argument. Their results come back through LiveData
 * observed in initObserver, which hands each payload to its render method. The fund source named
 * by the OS_FUND_SOURCE argument is preselected, which builds that source's dividend toggles and
 * requests the sales charge. The parent fragment must be TabSellScreen, and each binding access
 * uses a safe call because the binding is null once the view is destroyed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund

import com.fenlaza.pmobile3.model.responseapimodel.fundCurrency
import com.fenlaza.pmobile3.extensions.value

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DocumentAdapter
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterFundScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.addChildToView
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.dismissClick
import com.fenlaza.pmobile3.extensions.formatChangePercentValue
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BuyInfo
import com.fenlaza.pmobile3.model.CounterInfoFundModel
import com.fenlaza.pmobile3.model.DividendOptionModel
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.tabtradeticketfund.TabSellScreen
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class SearchCounterFundScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after the view is gone.
     */
    var mSearchCounterFundScreenBinding: FragmentSearchCounterFundScreenBinding? = null

    /**
     * Both view models are constructed directly, so each fragment instance gets its own copy and
     * no ViewModelStore keeps them.
     */
    val mTradeTicketFundViewModel: TradeTicketFundViewModel by lazy {
        TradeTicketFundViewModel()
    }

    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by lazy {
        CounterDetailQuotesShareViewModel()
    }

    /**
     * Created in onCreate, so it already exists when observers and setUpRecycler run in
     * onViewCreated.
     */
    private lateinit var mDocumentAdapter: DocumentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDocumentAdapter = DocumentAdapter()
    }

    override fun loadData() {
        super.loadData()
        // Without a COUNTER_ID argument or an attached context, no request is made; otherwise each
        // request gets its own loading callback, which toggles one shimmer region.
        arguments?.getString(COUNTER_ID)?.let { counterID ->
            context?.let { ct ->
                mCounterDetailQuotesShareViewModel.getCounterInfoFund(
                    ct, counterID, showLoading = false
                ) { loading ->
                    showShimmerTopCounter(loading)
                }
                // The lambda passed third hides the whole screen root whenever the view model
                // invokes it.
                mTradeTicketFundViewModel.getTradeFundInfo(
                    ct,
                    counterID,
                    { mSearchCounterFundScreenBinding?.root?.visibility = View.GONE },
                    false,
                    showLoading = { loading ->
                        showShimmerMinInvestSearch(loading)
                    },
                    onSuccess = {}
                )
                mTradeTicketFundViewModel.getDocuments(ct, counterID, false) { loading ->
                    showShimmerLoadingDocumentFund(loading)
                }
            }
        }
    }

    /**
     * Each shimmer helper shows the shimmer and hides the data layout while loading, and the
     * reverse afterwards, so only one of the two is visible at a time.
     */
    private fun showShimmerTopCounter(isShow: Boolean) {
        mSearchCounterFundScreenBinding?.iclTopCounter?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    private fun showShimmerMinInvestSearch(isShow: Boolean) {
        mSearchCounterFundScreenBinding?.iclMinInvestSearch?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    private fun showShimmerLoadingDocumentFund(isShow: Boolean) {
        mSearchCounterFundScreenBinding?.apply {
            layoutShimmer.layoutShimmer.setShowShimmer(isShow)
            tvNote.isVisible = !isShow
            rvDocumentFund.isVisible = !isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container.
        mSearchCounterFundScreenBinding =
            FragmentSearchCounterFundScreenBinding.inflate(layoutInflater)
        return mSearchCounterFundScreenBinding?.root as View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSearchCounterFundScreenBinding = null
    }

    /**
     * initView sets the static labels before any observer can render data, and the observers use
     * viewLifecycleOwner, so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        setUpRecycler()
    }

    private fun showTrailerFee() {
        mSearchCounterFundScreenBinding?.apply {
            // Requires the parent fragment to be TabSellScreen, because the cast throws for any
            // other parent; the trailer fee row follows the parent's current fund source state.
            val currentFundSourceState = (parentFragment as TabSellScreen).getCurrentFundSourceState()
            val isDisplayTrailerFee = FundSourceUT.isShowTrailerFee(currentFundSourceState)
            frgTrailerFee.isVisible = isDisplayTrailerFee
        }
    }

    private fun setUpRecycler() {
        mSearchCounterFundScreenBinding?.apply {
            rvDocumentFund?.adapter = mDocumentAdapter
            rvDocumentFund?.layoutManager = LinearLayoutManager(rvDocumentFund.context)
        }
        // Tapping a document opens its URL in a browser; nothing happens if the fragment has no
        // context.
        mDocumentAdapter.setCallBack { url ->
            context?.let { context ->
                context.openBrowser(url)
            }
        }
    }

    private fun initObserver() {
        mCounterDetailQuotesShareViewModel.mCounterInformationFundLivaData.observe(viewLifecycleOwner) {
            initDataCounter(it)
        }
        mTradeTicketFundViewModel.mTradeFundInfoLiveData.observe(viewLifecycleOwner) {
            initViewWithData(it)
        }
        mTradeTicketFundViewModel.mListDocumentLiveData.observe(viewLifecycleOwner) {
            mDocumentAdapter.setList(it)
        }
        mTradeTicketFundViewModel.mSalesChargeSwitchLiveData.observe(viewLifecycleOwner) {
            setSaleCharge(it)
        }
        // The shared dividend selection is pushed back into the toggles, so the checked button
        // always follows the view model's value.
        mCounterDetailQuotesShareViewModel.dividendSwitchSell.observe(viewLifecycleOwner) {
            mSearchCounterFundScreenBinding?.iclDividendSearch?.apply {
                setCheckItemChildDividend(it, this)
            }
        }
    }

    private fun setSaleCharge(sale: String) {
        mSearchCounterFundScreenBinding?.apply {
            // A charge of "2.5" is shown as "2.5%".
            iclMinInvestSearch?.iclSAleCharge?.tvMinInvestmentValue?.text = "$sale%"
        }
    }

    private fun initDataCounter(infoFundModel: CounterInfoFundModel) {
        mSearchCounterFundScreenBinding?.apply {
            iclTopCounter.tvLastDoneCounterUT.text = infoFundModel.lastDone
            setColorTextView(
                tvChangeCounterUT = iclTopCounter.tvChangeCounterUT, infoFundModel.change
            )
            // Copies the change view's colour state list, so it must run after the change text is
            // coloured; a change of "-0.01" also turns the last done price negative.
            iclTopCounter.tvLastDoneCounterUT.setTextColor(iclTopCounter.tvChangeCounterUT.textColors)
            setColorTextView(
                iclTopCounter.tvChangePercentCounterUT,
                infoFundModel.changePercent?.formatChangePercentValue()
            )
            iclTopCounter.tvDateCounterUT.text = infoFundModel.lastDoneDate
        }
    }

    /**
     * The colour comes from the sign of the parsed number: "0.12" gives colorPositive and "-0.03"
     * gives colorNegative, and anything neither above nor below zero gives colorRegular.
     */
    private fun setColorTextView(tvChangeCounterUT: TextView, data: String?) {
        tvChangeCounterUT.apply {
            text = data
            setTextColor(
                ContextCompat.getColor(
                    context, when {
                        data.convertStringToNumber() > 0 -> R.color.colorPositive
                        data.convertStringToNumber() < 0 -> R.color.colorNegative
                        else -> R.color.colorRegular
                    }
                )
            )
        }
    }

    private fun initViewWithData(tradeFundInfoModel: TradeFundInfoModel) {
        val buyInfo = tradeFundInfoModel.buyInfo
        mSearchCounterFundScreenBinding?.apply {
            iclMinInvestSearch?.apply {
                // Amount and currency are joined with a space; a minimum of 1000 in USD reads
                // "1000 USD".
                iclMinInvest.tvMinInvestmentValue.text =
                    "${buyInfo?.minIniInvAmt} ${buyInfo?.fundCurrency}"
                iclMinSubInvest.tvMinInvestmentValue.text =
                    "${buyInfo?.minSubInvAmt} ${buyInfo?.fundCurrency}"
                // The account number is read from preferences under KEY_ACCOUNT_ID, with an empty
                // string as the default.
                PrefUtil.getInstance(requireActivity())
                    .getValue(KEY_ACCOUNT_ID, "")
                    .let { accID ->
                        iclAccNo.tvMinInvestmentValue.setAccountInfoValue(accID)
                    }
            }
            activity?.let {
                it.addChildToView(iclPaymentSearch, buyInfo?.paymentCurrencies, false
                )
            }
            // The fund source is set up only when buyInfo exists, but the trailer fee visibility
            // is refreshed either way.
            buyInfo?.let {
                initViewFundSource(it)
            }
            showTrailerFee()
        }
    }

    private fun initView() {
        mSearchCounterFundScreenBinding?.apply {
            iclPaymentSearch.tvPaymentTypeTrade.text = getString(R.string.paymentCurrencyLabel)
            // The payment and fund source rows are drawn at half opacity, and the fund source text
            // starts blank until a preselected source fills it.
            iclPaymentSearch.root.alpha = 0.5f
            iclFundSourceSearch.root.alpha = 0.5f
            iclFundSourceSearch.tvTitle.text = getString(R.string.fundSourceLabel)
            iclFundSourceSearch.tvSelectOrderNo.text = ""
            iclDividendSearch.tvPaymentTypeTrade.text = getString(R.string.dividendOptionLabel)
            iclMinInvestSearch?.apply {
                // The RSP row is hidden on this screen.
                iclRSP.root.isVisible = false
                iclMinInvest.tvMinInvestment.text = getString(R.string.minInvestmentAmountLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.minSubInvestmentAmountLabel)
                iclSAleCharge.tvMinInvestment.text = getString(R.string.saleChargeLabel)
                iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
            }
        }
    }

    private fun initViewFundSource(buyInfo: BuyInfo) {
        mSearchCounterFundScreenBinding?.apply {
            // With no fund sources, the method returns before any click listener or preselection
            // is set.
            val fundSources = buyInfo.fundSources ?: return@apply
            // The dialog opens with the current label as its selection; a pick updates the label,
            // rebuilds the dividend toggles for the chosen source's value and rechecks the trailer
            // fee.
            iclFundSourceSearch.tvSelectOrderNo.setOnClickListener {
                DialogFundSource.newInstance().apply {
                    // Callback gives the selected text and fund source value
                    setUpdateData(
                        ArrayList(fundSources), iclFundSourceSearch.tvSelectOrderNo.text.toString()
                    ) { name, item, _ ->
                        iclFundSourceSearch.tvSelectOrderNo.text = name
                        item?.let { addChildDividendOption(it, buyInfo.dividendOption) }
                        showTrailerFee()
                    }
                }.show(childFragmentManager, DIALOG_TRADE_FUND)
            }
            // Picks the first source whose value equals the OS_FUND_SOURCE argument; if none
            // matches, the label stays blank and neither dividend toggles nor a sales charge
            // request are made.
            fundSources.firstOrNull {
                it.value == arguments?.getString(OS_FUND_SOURCE)
            }?.let { fundSource ->
                iclFundSourceSearch.tvSelectOrderNo.text = fundSource.text
                // A match with both the value and the argument null still counts, which is why the
                // value falls back to an empty string here.
                addChildDividendOption(fundSource.value ?: "", buyInfo.dividendOption)
                context?.let {
                    // The matched value and the OS_FUND_SOURCE argument are equal at this point;
                    // the charge arrives later through mSalesChargeSwitchLiveData and
                    // setSaleCharge.
                    mTradeTicketFundViewModel.getSalesChargeSwitch(
                        it,
                        arguments?.getString(COUNTER_ID) ?: "",
                        fundSource.value ?: "",
                        arguments?.getString(OS_COUNTER_ID) ?: "",
                        arguments?.getString(OS_FUND_SOURCE) ?: "",
                        arguments?.getString(NO_OF_UNIT) ?: "",
                        false
                    )
                }
            }
            iclFundSourceSearch.root.dismissClick()
        }
    }

    /**
     * Requests the sales charge again with the given unit count in place of the NO_OF_UNIT
     * argument. Fund info is read from the LiveData's current value, so before it arrives an empty
     * fund source is sent. requireActivity throws if the fragment is detached.
     */
    fun getSaleChange(sUnit: String) {
        val item = mTradeTicketFundViewModel.mTradeFundInfoLiveData.value
        val fundSource = item?.buyInfo?.fundSources?.firstOrNull { it.value == arguments?.getString(
            OS_FUND_SOURCE) }
        mTradeTicketFundViewModel.getSalesChargeSwitch(
            requireActivity(),
            arguments?.getString(COUNTER_ID) ?: "",
            fundSource?.value ?: "",
            arguments?.getString(OS_COUNTER_ID) ?: "",
            arguments?.getString(OS_FUND_SOURCE) ?: "",
            sUnit,
            false
        )
    }

    /**
     * Rebuilds the dividend toggles from scratch and keeps only the options whose fundSource
     * matches. For options on sources A, B, A and source A, two toggles are added and the first is
     * checked. Nothing is checked if the first child is not a CustomMaterialToggleButton.
     */
    internal fun addChildDividendOption(
        foundSourceValue: String,
        dividendOption: List<DividendOptionModel>?
    ) {
        mSearchCounterFundScreenBinding?.apply {
            iclDividendSearch.llContentEQ.removeAllViews()
            dividendOption?.forEach {
                if (it.fundSource == foundSourceValue) {
                    ItemChildTextTradeBinding.inflate(layoutInflater).apply {
                        tvItemChildTradeTicket.text = it.divPlanDesc
                        // The plan code stored as the value is what setCheckItemChildDividend
                        // compares against.
                        tvItemChildTradeTicket.value = it.divPlan
                        // A tap publishes the plan to the shared view model and checks it locally;
                        // the dividendSwitchSell observer then applies the same value again.
                        root.setOnClickListener { _ ->
                            it.divPlan?.let { dp ->
                                mCounterDetailQuotesShareViewModel.setDividendSwitchSell(dp)
                                setCheckItemChildDividend(
                                    dp, iclDividendSearch
                                )
                            }
                        }
                        iclDividendSearch.llContentEQ.addView(this.root)
                    }
                }
            }
            (iclDividendSearch.llContentEQ.children.firstOrNull() as? CustomMaterialToggleButton)?.isChecked =
                true
        }
    }

    /**
     * Works like a radio group: it unchecks every toggle, then checks the one whose value equals
     * the argument, so a null or unknown value leaves none checked.
     */
    private fun setCheckItemChildDividend(value: String?, iclDividendSearch: LayoutFundSourceBinding) {
        mSearchCounterFundScreenBinding ?: return
        iclDividendSearch.llContentEQ.children.forEach {
            (it as? CustomMaterialToggleButton)?.apply {
                if (this.isChecked) {
                    this.isChecked = false
                }
                if (value == this.value) {
                    this.isChecked = true
                }
            }
        }
    }

    /**
     * These are the argument keys; NO_OF_UNIT is the only public one.
     */
    companion object {

        private const val OS_COUNTER_ID = "OS_COUNTER_ID"
        private const val COUNTER_ID = "COUNTER_ID"

        private const val OS_FUND_SOURCE = "OS_FUND_SOURCE"

        private const val DIALOG_TRADE_FUND = "DIALOG_TRADE_FUND"

        const val NO_OF_UNIT = "NO_OF_UNIT"

        /**
         * Stores all four strings as arguments, and later reads fall back to an empty string
         * whenever one of them is null.
         */
        @JvmStatic
        fun newInstance(osCounterID: String, counterID: String, unit: String, osFundSource: String) =
            SearchCounterFundScreen().apply {
                arguments = bundleOf().also {
                    it.putString(OS_COUNTER_ID, osCounterID)
                    it.putString(COUNTER_ID, counterID)
                    it.putString(NO_OF_UNIT, unit)
                    it.putString(OS_FUND_SOURCE, osFundSource)
                }
            }
    }
}
