/*
 * Shows the sell or switch tab of a unit trust fund trade ticket. Arguments choose the tab and the
 * counter, and loadData fetches that counter's header. Each trade fund info update picks a fund
 * source through setupDataFollowFundSource, which fills the currency buttons, available units and
 * minimums and sets fundSourceParams. Search results from the nav-graph view model fill the
 * adapter, and picking one opens SearchCounterFundScreen in a child container. The redeem-all
 * switch lives in a fragment-scoped view model whose observer fills the units field from the fund
 * source currently in effect.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.tabtradeticketfund

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SearchCounterFundAdapter
import com.fenlaza.pmobile3.databinding.FragmentSellScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.SellInfoList
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.Counter
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.SearchCounterFundScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.TradeTicketFundScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class TabSellScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentSellScreenBinding? = null


    /**
     * Scoped to the nav_trade_ticket_ut graph, so fragments in that graph share it; here it
     * supplies trade fund info and counter search results.
     */
    private val mTradeTicketFundViewModel by navGraphViewModels<TradeTicketFundViewModel>(R.id.nav_trade_ticket_ut)

    /**
     * A second, fragment-scoped instance separate from the graph one; this fragment uses it only
     * for the redeem-all state, so values set on one are not seen on the other.
     */
    private val tradeTicketFundViewModel by viewModels<TradeTicketFundViewModel>()

    /**
     * Fragment scoped; holds the dropdown fund source choice (fundSourceSwitchSell) and the
     * counter information shown in the product header.
     */
    internal val mCounterDetailQuotesShareViewModel by viewModels<CounterDetailQuotesShareViewModel>()

    private val mAdapterSearchCounterFund by lazy { SearchCounterFundAdapter() }

    /**
     * Counter picked from search results; set by the adapter callback and cleared by
     * resetDataSearch.
     */
    var counterSearch: Counter? = null


    /**
     * Runs only when a COUNTER_ID argument exists and a context is attached; the loading flag
     * drives the shimmer, and the result arrives through the mCounterInformationModelLivaData
     * observer because the callback is empty.
     */
    override fun loadData() {
        super.loadData()
        arguments?.getString("COUNTER_ID")?.let { counterId ->
            context?.let {
                mCounterDetailQuotesShareViewModel.getCounterInformation(it, counterId, onLoading = {
                    showShimmerLoading(it)
                }, callBack = {})
            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSellScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are prepared first so the observers and listeners registered next act on a
        // configured layout; the adapter is attached last.
        initViews()
        initObserver()
        initListener()
        setUpRecycler()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        binding?.root?.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The shimmer and the data layout are mutually exclusive: while loading, the data layout is
     * hidden.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.run {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }


    internal fun showShimmerLoadingSearch(isShow: Boolean) {
        binding?.layoutShimmerSearch?.root?.setShowShimmer(isShow)
    }

    private fun initViews() {
        binding?.run {
            iclNoOfUnit?.edtTriggerPrice?.setPrecision(13)
            iclNoOfUnit?.edtTriggerPrice?.setScale(2)
        }
        // isShowSearchFragment and counterSearch are fragment fields that outlive the view, so a
        // recreated view gets its search container and picked-counter header back here.
        binding?.frgSearchFund?.isVisible = isShowSearchFragment
        initViewStockSearch(counterSearch)
    }

    private fun setUpRecycler() {
        binding?.run {
            rvSearchCounter.apply {
                adapter = mAdapterSearchCounterFund
                layoutManager = LinearLayoutManager(context)
            }
            // Picking a result stores the counter, clears the list and query, and draws its
            // header. It then replaces the child screen with one built from the original
            // COUNTER_ID, the picked counterID ("" when null), the units typed so far and the
            // dropdown fund source, falling back to fundSourceParams.
            mAdapterSearchCounterFund.setCallBack {
                counterSearch = it
                mTradeTicketFundViewModel.clearListSearch()
                edtSearch.text?.clear()
                isShowSearchFragment = true
                initViewStockSearch(it)
                // The tag TAG_FRAGMENT_SEARCH is how onTriggerPriceFocusChange finds this child
                // later.
                childFragmentManager.beginTransaction().replace(R.id.frgSearchFund, SearchCounterFundScreen.newInstance(arguments?.getString("COUNTER_ID").orEmpty(), it.counterID
                        ?: "", iclNoOfUnit.edtTriggerPrice.text.toString().convertStringToNumber().toString(), mCounterDetailQuotesShareViewModel.fundSourceSwitchSell.value?.toString() ?: fundSourceParams.toString()), TAG_FRAGMENT_SEARCH).commit()
                layoutStockSearch.root.isVisible = true
                frgSearchFund.isVisible = true
            }
        }
    }

    /**
     * Whether the search result screen is shown; saved here so initViews can restore it.
     */
    private var isShowSearchFragment: Boolean = false

    /**
     * A null counter leaves the search header untouched.
     */
    private fun initViewStockSearch(counter: Counter?) {
        binding?.run {
            counter?.run {
                layoutStockSearch.tvStockName.text = name
                layoutStockSearch.tvProductIcon.text = productIcon?.removeBreakLineAndSpaces()
                layoutStockSearch.tvProductIcon.setTextColor(ContextCompat.getColor(layoutStockSearch.tvProductIcon.context, android.R.color.white))
                layoutStockSearch.tvProductIcon.background = ContextCompat.getDrawable(layoutStockSearch.tvProductIcon.context, R.drawable.bg_text_product_fund)
                layoutStockSearch.tvSymbol.text = symbol
            }
        }
    }

    private fun initListener() {
        binding?.run {
            // A non-empty query shows the spinner and searches with the current fundSourceParams;
            // the list observer hides the spinner. An empty query clears the results and scrolls
            // the parent to the search box.
            edtSearch.onSearchWithBlank {
                if (it.isNotEmpty()) {
                    context?.let { context ->
                        progressSearch.isVisible = true
                        mTradeTicketFundViewModel.searchCounterFund(context, it.trim().toString(), fundSourceParams, false) { isShow ->
                            showShimmerLoadingSearch(isShow)
                        }
                    }

                } else {
                    mTradeTicketFundViewModel.clearListSearch()
                    edtSearch.y.toInt().let {
                        (parentFragment as? TradeTicketFundScreen)?.scrollTo(it)
                    }
                }
            }

            // Losing focus hides the keyboard and pushes the unit count to the search screen.
            iclNoOfUnit?.edtTriggerPrice?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onTriggerPriceFocusChange(hasFocus, v)
            }
            // DONE only clears focus, which sets off the focus listener; returning false leaves
            // the IME's default handling in place.
            iclNoOfUnit?.edtTriggerPrice?.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    iclNoOfUnit?.edtTriggerPrice?.clearFocus()
                }

                return@setOnEditorActionListener false
            }

            context?.let {
                //click ra ngoai tabayout hide keyboard
                edtSearch.hideKeyBoardOnTouch(it)
            }

            // Tapping the picked-counter header drops that pick and returns focus to the search
            // box for a new search.
            layoutStockSearch.viewClick.setOnSafeclickListener {

                resetDataSearch()
                edtSearch.requestFocus()
            }

            // Only the view model is updated here; the isRedeemAllUnitState observer fills or
            // clears the units field.
            switchRedeem.setOnCheckedChangeListener { buttonView, isChecked ->
                tradeTicketFundViewModel.setCheckRedeemAllUnit(isChecked)
            }

            // Acts only when the chosen code differs from fundSourceParams. For example, with
            // fundSourceParams 1 and "2" picked, the shared LiveData becomes 2 and the search is
            // reset. Its observer then reruns setupDataFollowFundSource, which sets
            // fundSourceParams to 2.
            iclFundSource.tvSelectOrderNo?.setOnSafeclickListener {
                val dialog = DialogFundSource.newInstance()
                dialog.setUpdateData(fundSources, iclFundSource.tvSelectOrderNo?.text.toString(), action = { value, fundSource, fundCurrency ->
                    if (fundSourceParams != fundSource.convertStringToInt()) {
                        mCounterDetailQuotesShareViewModel.setFundSourceSwitchSell(fundSource.convertStringToInt())

                        resetDataSearch()
                        iclFundSource?.tvSelectOrderNo?.text = value
                    }
                })
                dialog.show(childFragmentManager, "DIALOG_TRADE_FUND")

            }
        }

    }

    private fun onTriggerPriceFocusChange(hasFocus: Boolean, v: View) {
        binding?.run {
            if (!hasFocus) {
                // The keyboard is hidden with the token of the field that lost focus.
                val inputMethodManager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                // Only a visible search screen gets the new unit count, passed as a plain decimal
                // string.
                if (frgSearchFund.isVisible) {
                    val frgSearch = (childFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH) as? SearchCounterFundScreen)
                    frgSearch?.getSaleChange(iclNoOfUnit.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toPlainString())
                }
            }
        }
    }

    /**
     * Sets the view model's redeem flag to false as well as unchecking the switch, so the observer
     * also clears and re-enables the units field. The child search screen is only hidden, not
     * removed.
     */
    internal fun resetDataSearch() {
        binding?.run {
            switchRedeem.setCheckedNotToggle(false)
            tradeTicketFundViewModel.setCheckRedeemAllUnit(false)
            iclNoOfUnit?.edtTriggerPrice?.setText("")
            iclNoOfUnit?.edtTriggerPrice?.hint = "0.00"
            iclNoOfUnit?.edtTriggerPrice?.isEnabled = true
            layoutStockSearch.root.isVisible = false
            frgSearchFund.isVisible = false
            edtSearch.text?.clear()
            isShowSearchFragment = false
            mAdapterSearchCounterFund.setList(arrayListOf())
            counterSearch = null
        }
    }

    /**
     * A TAB_TRADE of 1 selects the sell list; any other value, including a missing argument that
     * Bundle.getInt reads as 0, selects the switch list.
     */
    private fun getFundSourceInfo(): List<SellInfoList>? =
        if (arguments?.getInt(TAB_TRADE) == 1) mTradeTicketFundViewModel.mTradeFundInfoLiveData.value?.sellInfoList
        else mTradeTicketFundViewModel.mTradeFundInfoLiveData.value?.switchInfoList

    private fun initObserver() {
        // When true, units come from the entry matching the dropdown value, else the entry whose
        // text matches the parent's holding fund source, else the first entry. The field is then
        // disabled even if no entry matched. When false, the field is cleared and enabled.
        tradeTicketFundViewModel.isRedeemAllUnitState().observe(viewLifecycleOwner, Observer {
            it?.run {
                binding?.switchRedeem?.setCheckedState(this)
                if (this) {
                    binding?.iclNoOfUnit?.edtTriggerPrice?.setAutofill(true)

                    var checkSelectSource = false
                    val currentFundSource = mCounterDetailQuotesShareViewModel.fundSourceSwitchSell.value
                    // Check if dropdown has selected fund source
                    if (currentFundSource != null) {
                        // The dropdown choice is matched on fundSource.value, while the holding
                        // fallback below is matched on fundSource.text.
                        getFundSourceInfo()?.find { it.fundSource?.value == currentFundSource.toString() }?.let {
                            binding?.iclNoOfUnit?.edtTriggerPrice?.setText(it.availableUnit)
                            checkSelectSource = true
                        }
                    }

                    if (!checkSelectSource) {
                        val fundSourceFromHoldingUT = (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT

                        if (!fundSourceFromHoldingUT.isNullOrEmpty()) {
                            getFundSourceInfo()
                                ?.find { it.fundSource?.text == (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT }
                                ?.let { binding?.iclNoOfUnit?.edtTriggerPrice?.setText(it.availableUnit) }
                        } else {
                            getFundSourceInfo()
                                ?.firstOrNull()
                                ?.let { binding?.iclNoOfUnit?.edtTriggerPrice?.setText(it.availableUnit) }
                        }
                    }

                    binding?.iclNoOfUnit?.edtTriggerPrice?.isEnabled = false
                } else {
                    binding?.iclNoOfUnit?.edtTriggerPrice?.setText("")
                    binding?.iclNoOfUnit?.edtTriggerPrice?.hint = "0.00"
                    binding?.iclNoOfUnit?.edtTriggerPrice?.isEnabled = true
                }
            }

        })

        // Every trade info update rebuilds the labels, the fund source list and the selected fund
        // source.
        mTradeTicketFundViewModel.mTradeFundInfoLiveData.observe(viewLifecycleOwner, Observer {
            initView(it)
        })

        // A fund source picked in the dropdown is looked up by value in the active tab's list, and
        // that entry refreshes the currency, available units and minimums.
        mCounterDetailQuotesShareViewModel.fundSourceSwitchSell.observe(viewLifecycleOwner) { fundSource ->
            getFundSourceInfo()?.find { it.fundSource?.value == fundSource.toString() }?.let { sellInfo ->
                setupDataFollowFundSource(sellInfo, arguments?.getInt(TAB_TRADE) == 1)
            }
        }

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            it?.let { counterInfo ->
                initTopNameCounter(counterInfo)
            }
        }
        // Results hide the spinner started by the search listener.
        mTradeTicketFundViewModel.mListCounterFundLiveData.observe(viewLifecycleOwner, Observer {
            binding?.progressSearch?.isVisible = false
            mAdapterSearchCounterFund.setList(it)
        })
    }

    private fun initTopNameCounter(counterInfo: CounterInformationModel) {
        binding?.run {
            layoutStockProduct.tvStockName.text = counterInfo.counterName
            layoutStockProduct.tvProductIcon.text = counterInfo.productIcon?.removeBreakLineAndSpaces()
            layoutStockProduct.tvProductIcon.background = ContextCompat.getDrawable(layoutStockProduct.tvProductIcon.context, R.drawable.bg_text_product_fund)
            layoutStockProduct.tvSymbol.text = counterInfo.symbol
        }
    }

    /**
     * initUTChooseCurrent is called before setupDataFollowFundSource, but it posts its work, so it
     * runs after the currency buttons are rebuilt. On the sell tab the switch-out label, product
     * header and search row are hidden. On the switch tab the currency buttons stay disabled and
     * dimmed.
     */
    private fun initView(tradeFundInfoModel: TradeFundInfoModel) {
        binding?.run {
            iclNoOfUnit.tvTriggerPrice.text = getString(R.string.noOfUnitsLabel)

            iclNoOfUnit.edtTriggerPrice?.hint = "0.00"

            iclPaymentCurrency.tvPaymentTypeTrade.text = getString(R.string.paymentCurrencyLabel)
            iclFundSource.tvTitle.text = getString(R.string.fundSourceLabel)

            initUTChooseCurrent(tradeFundInfoModel)

            if (arguments?.getInt(TAB_TRADE) == 1) {
                val fundSourceFromHoldingUT = (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT
                val sellInfoList = tradeFundInfoModel.sellInfoList

                val fundSourceSelected: SellInfoList?

                if (fundSourceFromHoldingUT.isNullOrEmpty()) {
                    // Without a holding fund source from the parent, the first entry is the
                    // default.
                    fundSourceSelected = sellInfoList?.firstOrNull()
                } else {
                    fundSourceSelected = sellInfoList?.find { it.fundSource?.text == (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT }
                }

                sellInfoList?.let { list ->
                    fundSources.clear()
                    // fundSources is rebuilt only when the list is non-null; a null list leaves
                    // the previous entries for the dialog.
                    fundSources.addAll(list.map { sellInfoList -> sellInfoList.fundSource } as? List<FundSource> ?: arrayListOf())
                }

                setupDataFollowFundSource(fundSourceSelected, true)

                tvSWitchOutSell.visibility = View.GONE
                layoutStockProduct.root.isVisible = false
                layoutSearch.isVisible = false

            } else {
                val fundSourceFromHoldingUT = (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT
                val switchInfoList = tradeFundInfoModel.switchInfoList

                val fundSourceSelected: SellInfoList?

                if (fundSourceFromHoldingUT.isNullOrEmpty()) {
                    fundSourceSelected = switchInfoList?.firstOrNull()
                } else {
                    fundSourceSelected = switchInfoList?.find { it.fundSource?.text == (parentFragment as? TradeTicketFundScreen)?.fundSourceFromHoldingUT }
                }

                switchInfoList?.let { list ->
                    fundSources.clear()
                    fundSources.addAll(list.map { sellInfoList -> sellInfoList.fundSource } as? List<FundSource> ?: arrayListOf())
                }

                setupDataFollowFundSource(fundSourceSelected)

            }


            layoutStockSearch.imgSearch.isVisible = true
            iclMinInvestField.run {
                // The account number comes from preferences, defaulting to "".
                val accountId = context?.let { PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") }
                iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
                accountId?.let { iclAccNo.tvMinInvestmentValue.setAccountInfoValue(it) }
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text= getString(R.string.minHoldingLabel)
                iclMinSubInvest.tvMinInvestment.text= getString(R.string.minRedemption)
            }

            // Deferred so the row has been measured before the width cap is applied.
            setMaxWidth()
        }

    }

    private fun setMaxWidth() {
        binding?.tvAvailable?.post {
            // keep the available value text at most 45% of the row width
            if (binding?.layoutControlSell?.width?:0 > 0) {
                // A row 400 px wide caps the available text at 180 px; a row of width 0 is
                // skipped.
                binding?.tvAvailable?.maxWidth =  ((binding?.layoutControlSell?.width ?: 0) * 0.45F).toInt()
            }
        }

    }

    /**
     * Backs DialogFundSource; filled in initView from the active tab's list.
     */
    private val fundSources = arrayListOf<FundSource>()

    /**
     * @Description: change currency and available value follow fundSource
     */
    private fun setupDataFollowFundSource(switchInfo: SellInfoList?, isSellTab: Boolean = false) {
        // Writes the dropdown label, fundSourceParams, currency buttons, available units and both
        // minimum lines. Each minimum line joins a unit half and an amount half through
        // checkDataNull. For example, minHoldingUnit "100" and minHoldingAmt "-" give "100" plus
        // the unitsLabel text, and "-".
        binding?.run {
            iclFundSource.tvSelectOrderNo?.text = switchInfo?.fundSource?.text.toString()
            fundSourceParams = switchInfo?.fundSource?.value.convertStringToInt()
            // The currency block is dimmed only on the non-sell tab, where addCurrency also
            // disables its buttons.
            if (!isSellTab) {
                iclPaymentCurrency.root.alpha = 0.5F
            }
            iclPaymentCurrency.addCurrency(switchInfo, isSellTab)
            tvAvailableValue.text = switchInfo?.availableUnit
            iclMinInvestField.run {

                iclMinInvest.tvMinInvestmentValue.text = getString(R.string.unitAmountLabel, "${checkDataNull(
                        switchInfo?.minHoldingUnit.orEmpty(), "${switchInfo?.minHoldingUnit} ${getString(R.string.unitsLabel)}")}", "${checkDataNull(switchInfo?.minHoldingAmt.orEmpty(), "${switchInfo?.fundCurrency} ${switchInfo?.minHoldingAmt}")}")
                iclMinSubInvest.tvMinInvestmentValue.text = getString(R.string.unitAmountLabel, "${checkDataNull(
                        switchInfo?.minRedeemUnit.orEmpty(), "${switchInfo?.minRedeemUnit} ${getString(R.string.unitsLabel)}")}", "${checkDataNull(switchInfo?.minRedeemAmt.orEmpty(), "${switchInfo?.fundCurrency} ${switchInfo?.minRedeemAmt}")}")

            }

            viewLineSwitch.isVisible = true
        }
    }

    /**
     * For example, ("", "USD 5") gives "-" and ("5", "USD 5") gives "USD 5".
     */
    private fun checkDataNull(data: String, currentDisplay: String): String {
        //true: data null ->added "-"
        //false: data not null -> add value data
        return if (data.isEmpty() || data == "-") "-" else currentDisplay
    }

    /**
     * Rebuilds the currency row from scratch with one toggle per payment currency and checks the
     * first. isClick both enables the toggles and decides whether a click changes the selection.
     */
    private fun LayoutFundSourceBinding.addCurrency(switchInfo: SellInfoList?, isClick: Boolean = false) {
        llContentEQ.removeAllViews()
        switchInfo?.paymentCurrencies?.forEachIndexed { index, fundSource ->
            val binding = ItemChildTradeTicketBinding.inflate(layoutInflater)
            binding.root.isEnabled = isClick
            binding.tvItemChildTradeTicket.text = fundSource?.text
            binding.tvItemChildTradeTicket.value = fundSource?.value
            binding.root.setOnClickListener {
                if (isClick) {
                    // this is the LayoutFundSourceBinding receiver, so the selection is limited to
                    // this row's children.
                    setCheckItemChild(it, this)
                }
            }
            if (index == 0) {
                binding.root.isChecked = true
            }
            llContentEQ.addView(binding.root)
        }
    }

    /**
     * Gives the row radio-button behaviour: the clicked toggle is checked and every other checked
     * toggle is unchecked. Children that are not CustomMaterialToggleButton are skipped.
     */
    private fun setCheckItemChild(it: View?, layout: LayoutFundSourceBinding) {
        binding?.run {
            layout.llContentEQ.children.forEach { view ->
                (view as? CustomMaterialToggleButton)?.run {
                    if (view == it) {
                        isChecked = true
                    } else if (view != it && this.isChecked) {
                        isChecked = false
                    }
                }
            }
        }
    }

    companion object {
        const val TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH"
        const val TAB_TRADE = "TAB_TRADE"
        @JvmStatic
        fun newInstance(tab: Int, counterID: String) = TabSellScreen().apply {
            arguments = Bundle().apply {
                putInt(TAB_TRADE, tab)
                putString("COUNTER_ID", counterID)
            }
        }

    }

    /**
     * Code of the fund source in effect. Set only by setupDataFollowFundSource, and used for
     * searches and as the fallback when the dropdown has no value.
     */
    var fundSourceParams: Int = 0


    /**
     * get current fund source selected
     */
    fun getCurrentFundSourceState(): String {
        // A dropdown choice takes precedence over fundSourceParams.
        return mCounterDetailQuotesShareViewModel.fundSourceSwitchSell.value?.toString() ?: fundSourceParams.toString()
    }

    private fun initUTChooseCurrent(tradeFundInfoModel: TradeFundInfoModel) {
        // Applies only to counter IDs containing "UT/UT/UT".
        if (tradeFundInfoModel.counterID?.contains("UT/UT/UT") == true) {
            binding?.run {
                iclPaymentCurrency.llContentEQ.post {
                    iclPaymentCurrency.llContentEQ.children.forEach {
                        if (it is CustomMaterialToggleButton) {
                            // Checks the toggle whose text equals the first sell entry's
                            // defaultCurrency and unchecks the rest; sellInfoList is read even on
                            // the switch tab, and when nothing matches every toggle ends
                            // unchecked.
                            it?.setChecked(it.text.toString() == tradeFundInfoModel.sellInfoList?.getOrNull(0)?.defaultCurrency)
                        }
                    }
                }
            }
        }
    }
}
