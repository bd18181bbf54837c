/*
 * Shows a counter's stock analytics information in five sections: stock data, valuation, dividend,
 * margin and financial strength. It also offers a tooltip bottom sheet, and it runs as a child of
 * StockAnalyticsTab. onViewCreated wires the info-icon click and two LiveData observers. loadData
 * then gets the counter ID from the parent tab and asks StockAnalyticViewModel for the analytics,
 * toggling the shimmer on both this fragment and the parent through the loading callback. The
 * analytics observer either shows a page-level empty view or fills each section through the
 * initViewsWith* methods, then publishes a fragment result. The binding lives only between
 * onCreateView and onDestroyView, so every view access goes through mBinding?.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.analystmores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentStockInfoScreenBinding
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.FinancialStrength
import com.fenlaza.pmobile3.model.responseapimodel.StockData
import com.fenlaza.pmobile3.model.responseapimodel.StockDividend
import com.fenlaza.pmobile3.model.responseapimodel.StockMargin
import com.fenlaza.pmobile3.model.responseapimodel.StockValuation
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.BottomSheetStockInfo
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.StockAnalyticViewModel

/**
 * loadData, isDataEmpty and onClick are overrides, so callers outside this class drive the loading
 * and read back the empty state.
 */
class StockInfoScreen : BaseFragment(), StockAnalyticsTab.IStockAnalyticSection {


    /**
     * Set in onCreateView and cleared in onDestroyView. Because every access goes through ?.,
     * calls that arrive after the view is gone do nothing instead of touching stale views.
     */
    private var mBinding: FragmentStockInfoScreenBinding? = null
    /**
     * viewModels() scopes this view model to this fragment, so the cached tooltip and analytics
     * values survive view recreation but are not the parent tab's instance.
     */
    private val mStockAnalyticViewModel : StockAnalyticViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentStockInfoScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the binding, and the observers also use viewLifecycleOwner, so they must
        // run here after the view exists rather than in onCreate.
        initListener()
        initObserver()

    }

    private fun initListener(){
        // The fragment itself is the listener, so every click goes through onClick below, which
        // compares the view against ivMoreInfo.
        mBinding?.ivMoreInfo?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // The base handling runs first, and the tooltip logic applies only when the clicked view
        // is ivMoreInfo.
        super.onClick(v)

        mBinding?.let {
            if(v == it.ivMoreInfo){

                //Firebase trace
                FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][counter_detail]/stock_analytics/info_tool_tip")

                // If the LiveData holds a value whose payload is null, control falls through to a
                // new request instead of showing an empty sheet.
                mStockAnalyticViewModel.mMessageToolTipInfo.value?.let {
                    it.data()?.data?.let { data ->
                        // show the already loaded tooltip data, otherwise fetch it below
                        val bottomSheetStockInfo = BottomSheetStockInfo(data)
                        bottomSheetStockInfo.show(parentFragmentManager, "BottomSheetStockInfo")
                        // Returning here skips the request at the end, so a tap with cached data
                        // causes no network call.
                        return
                    }

                }
                // The response arrives through mMessageToolTipInfo, and the observer in
                // initObserver opens the bottom sheet once data is present.
                mStockAnalyticViewModel.getMegToolTipInfo()
            }
        }
    }

    /**
     * The request is made only when a context exists, the parent is a StockAnalyticsTab and that
     * tab returns a counter ID. If any of these is missing, nothing is requested and the shimmer
     * state is left unchanged.
     */
    override fun loadData() {

        super.loadData()
        context?.let { mContext->
            (parentFragment as? StockAnalyticsTab)?.let { analyticsTab ->

               analyticsTab.getCounterID()?.let{ counterId->
                   mStockAnalyticViewModel.getStockAnalyticsInformation(mContext, counterId){ isShow ->
                       showShimmer(isShow)
                       (parentFragment as? StockAnalyticsTab)?.showShimmerLoading(isShow)
                   }
               }

            }
        }
    }

    /**
     * The shimmer and the content group are mutually exclusive: isShow=true shows only the
     * shimmer, and false shows only clGroup.
     */
    private fun showShimmer(isShow : Boolean){

        mBinding?.let { binding ->
            binding.shimmerLayout.visibility = if(isShow) View.VISIBLE else View.GONE
            binding.clGroup.visibility  = if(isShow) View.GONE else View.VISIBLE
        }
    }

    private fun initObserver() {

        // This is called from onViewCreated after inflation, so the binding is normally present
        // and both observers get registered.
        mBinding?.let { binding ->

            mStockAnalyticViewModel.mMessageToolTipInfo.observe(viewLifecycleOwner) {
                it.handleResult { response ->
                    response?.data?.let { data ->
                        BottomSheetStockInfo(data).show(parentFragmentManager, "BottomSheetStockInfo")
                    }
                }
            }

            mStockAnalyticViewModel.mStockAnalyticsLiveData.observe(viewLifecycleOwner){
                // isEmpty is true when the value itself is null or all five of these fields are
                // absent. financialStrength is not checked, so a response carrying only financial
                // strength still takes the empty branch.
                val isEmpty = (it?.stockData == null && it?.lastUpdated.isNullOrEmpty()
                        && it?.stockValuation == null && it?.stockDividend == null && it?.stockMargin == null)

                // The content and the page-level empty view are shown as exact opposites.
                binding.ctPageStockInfo.visibility = if(!isEmpty) View.VISIBLE else View.GONE
                binding.viewPageEmpty.visibility =  if(isEmpty) View.VISIBLE else View.GONE

                // Icon and text are picked from the same code. For example, code 1 gives
                // ic_empty_position with the "no data" label, null gives the network-error icon
                // and label, and code 5 gives ic_empty_stock_ana with the server's msg.
                if(isEmpty) {
                    // code 1: no data for the user, null: network error, other codes: message from the server
                    binding.viewPageEmpty.setData(
                        when(it?.code) {
                            1 -> R.drawable.ic_empty_position
                            null -> R.drawable.ic_network_error
                            else -> R.drawable.ic_empty_stock_ana
                        }, when(it?.code) {
                            1 -> getString(R.string.stockAnalystStockInfoNotDataLabel)
                            null -> getString(R.string.stockAnalystNotNetWorkLabel)
                            else -> it?.msg
                        }, true)
                } else {
                    //init view CounterDetail
                    initViewsWithStockData(it?.stockData, it?.code)
                    // Each section decides its own visibility from its own field, so a partly
                    // filled response shows data in some sections and per-section empty views in
                    // others.
                    initViewsWithStockValuation(it?.stockValuation, it?.code)
                    initViewsWithStockDividend(it?.stockDividend, it?.code)
                    initViewsWithStockMargin(it?.stockMargin, it?.code)
                    initViewsWithFinancialStrength(it?.financialStrength, it?.code)
                }

                // The result is published on every emission, in both branches, to the activity's
                // fragment manager, so a listener registered there under "REQUEST_KEY" receives
                // code, msg and the empty flag. The code may be null. The key names must match
                // those the listener reads.
                activity?.supportFragmentManager?.setFragmentResult(
                    "REQUEST_KEY",
                    bundleOf("KEY_PUT_CODE_DATA" to it?.code, "KEY_PUT_MSG_DATA" to it?.msg, "KEY_DATA_EMPTY" to isEmpty)
                )
            }
        }
    }


    /**
     * Every initViewsWith* method follows this pattern. It shows either the section layout or its
     * empty view. On empty, code 1 selects ic_empty_position, and any other code, null included,
     * selects ic_empty_stock_ana. The message is stockNotDataLabel formatted with the lowercased
     * section title.
     */
    fun initViewsWithStockData(stockData: StockData? = null,code : Int? = null){
        mBinding?.let { binding ->
            binding.layoutStockDataCounter.root.visibility =  if(stockData != null) View.VISIBLE else View.GONE
            binding.emptyViewStockData.visibility = if(stockData == null) View.VISIBLE else View.GONE

            if(stockData == null) {
                binding.emptyViewStockData.setData(when(code) {
                    1 -> R.drawable.ic_empty_position
                    else -> R.drawable.ic_empty_stock_ana
                }, getString(R.string.stockNotDataLabel, getString(R.string.stockDataLabel).lowerCase()), true)
            }
            else {
                binding.layoutStockDataCounter.apply {
                    // The label strings take the section's currencyCode as a format argument, so
                    // the units appear in the label row while the value rows get the raw strings
                    // from the model.
                    tvStockInfoFirst.text = getString(R.string.marketCapitalizationLabel, stockData.currencyCode)
                    tvStockInfoSecond.text = getString(R.string.commonSharesOutstandingLabel)
                    tvStockInfoThird.text = getString(R.string.weekHighSGDLabel, stockData.currencyCode)
                    // This section uses four rows, so the fourth label and value are made visible
                    // explicitly on the shared row layout.
                    tvStockInfoFourth.visibility = View.VISIBLE
                    tvStockInfoFourth.text = getString(R.string.weekLowSGDLabel, stockData.currencyCode)

                    tvStockInfoValueFirst.text = stockData.marketCapitalization
                    tvStockInfoValueSecond.text = stockData.commonShareOutstanding
                    tvStockInfoValueThird.text = stockData.week52High
                    tvStockInfoValueFourth.visibility = View.VISIBLE
                    tvStockInfoValueFourth.text = stockData.week52Low
                }
            }
        }
    }

    fun initViewsWithStockValuation(stockValuation: StockValuation? = null, code: Int? = null){
        mBinding?.let { binding ->
            binding.layoutValuationCounter.root.visibility =  if(stockValuation != null) View.VISIBLE else View.GONE
            binding.emptyViewValuation.visibility = if(stockValuation == null) View.VISIBLE else View.GONE

            if(stockValuation == null) {
                binding.emptyViewValuation.setData(when(code) {
                    1 -> R.drawable.ic_empty_position
                    else -> R.drawable.ic_empty_stock_ana
                }, getString(R.string.stockNotDataLabel, getString(R.string.valuationLabel).lowerCase()), true)
            } else {

                binding.layoutValuationCounter.apply {
                    tvStockInfoFirst.text = getString(R.string.historicalPERatioLabel)
                    tvStockInfoSecond.text = getString(R.string.peRatioLabel)
                    tvStockInfoThird.text = getString(R.string.pBVLatestLabel)
                    tvStockInfoFourth.visibility = View.VISIBLE
                    tvStockInfoFourth.text = getString(R.string.bVPSLatestLabel, stockValuation.currencyCode)

                    // Valuation is the section with five rows, so the fifth label and value are
                    // switched on here as well.
                    tvStockInfoFifth.visibility = View.VISIBLE
                    tvStockInfoFifth.text = getString(R.string.ePSTTMlabel, stockValuation.currencyCode)

                    tvStockInfoValueFirst.text = stockValuation.historicalPERatio
                    tvStockInfoValueSecond.text = stockValuation.peRatio
                    tvStockInfoValueThird.text = stockValuation.pbv
                    tvStockInfoValueFourth.visibility = View.VISIBLE
                    tvStockInfoValueFourth.text = stockValuation.bvps
                    tvStockInfoValueFifth.visibility = View.VISIBLE
                    tvStockInfoValueFifth.text = stockValuation.epsttm
                }
            }
        }
    }

    fun initViewsWithStockDividend(stockDividend: StockDividend? = null, code: Int? = null){
        mBinding?.let { binding ->

            binding.layoutDividendCounter.root.visibility =  if(stockDividend != null) View.VISIBLE else View.GONE
            binding.emptyViewDividend.visibility = if(stockDividend == null) View.VISIBLE else View.GONE

            if(stockDividend == null) {
                binding.emptyViewDividend.setData(when(code) {
                    1 -> R.drawable.ic_empty_position
                    else -> R.drawable.ic_empty_stock_ana
                }, getString(R.string.stockNotDataLabel, getString(R.string.dividendLabel).lowerCase()), true)
            } else {

                // Dividend also uses all five rows. Only the first label carries the currency
                // code, and the yields, payout ratio and growth rate get plain labels.
                binding.layoutDividendCounter.apply {
                    tvStockInfoFirst.text = getString(R.string.annaualDividendPerShareLabel, stockDividend.currencyCode)
                    tvStockInfoSecond.text = getString(R.string.dividendYieldLabel)
                    tvStockInfoThird.text = getString(R.string.dividendYieldAnnualLabel)
                    tvStockInfoFourth.visibility = View.VISIBLE
                    tvStockInfoFourth.text = getString(R.string.payoutRatioLabel)
                    tvStockInfoFifth.visibility = View.VISIBLE
                    tvStockInfoFifth.text = getString(R.string.threeYearGrowthRateLabel)


                    tvStockInfoValueFirst.text = stockDividend.annualDivPerShare
                    tvStockInfoValueSecond.text = stockDividend.divYieldTTM
                    tvStockInfoValueThird.text = stockDividend.divYieldAnnual
                    tvStockInfoValueFourth.visibility = View.VISIBLE
                    tvStockInfoValueFourth.text = stockDividend.payoutRatio
                    tvStockInfoValueFifth.visibility = View.VISIBLE
                    tvStockInfoValueFifth.text = stockDividend.growthRate3Year
                }
            }
        }
    }

    fun initViewsWithStockMargin(stockMargin: StockMargin? = null, code: Int? = null){
        mBinding?.let { binding ->
            binding.layoutMarginCounter.root.visibility =  if(stockMargin != null) View.VISIBLE else View.GONE
            binding.emptyViewMargin.visibility = if(stockMargin == null) View.VISIBLE else View.GONE

            if(stockMargin == null) {
                binding.emptyViewMargin.setData(when(code) {
                    1 -> R.drawable.ic_empty_position
                    else -> R.drawable.ic_empty_stock_ana
                }, getString(R.string.stockNotDataLabel, getString(R.string.marginTitleLabel).lowerCase()), true)
            } else {

                // Margin fills only three rows and sets no visibility on the fourth or fifth, so
                // those keep whatever visibility the layout gives them.
                binding.layoutMarginCounter.apply {
                    tvStockInfoFirst.text = getString(R.string.grossMarginLabel)
                    tvStockInfoSecond.text = getString(R.string.operatingProfitMarginLabel)
                    tvStockInfoThird.text = getString(R.string.netProfitMarginLabel)
                    tvStockInfoValueFirst.text = stockMargin.grossMargin
                    tvStockInfoValueSecond.text = stockMargin.operatingProfitMargin
                    tvStockInfoValueThird.text = stockMargin.netProfitMargin
                }
            }
        }
    }

    fun initViewsWithFinancialStrength(
        financialStrength: FinancialStrength? = null
        , code: Int? = null
    ){
        mBinding?.let { binding ->
            binding.layoutFinancialStrengthCounter.root.visibility =  if(financialStrength != null) View.VISIBLE else View.GONE
            binding.emptyViewFinancialStrength.visibility = if(financialStrength == null) View.VISIBLE else View.GONE

            if(financialStrength == null) {
                binding.emptyViewFinancialStrength.setData(when(code) {
                    1 -> R.drawable.ic_empty_position
                    else -> R.drawable.ic_empty_stock_ana
                }, getString(R.string.stockNotDataLabel, getString(R.string.financialStrengthLabel).lowerCase()), true)
            } else {
                // Financial strength also uses three rows but sets the third row visible
                // explicitly, with the currency code applied only to the free-cash-flow label.
                binding.layoutFinancialStrengthCounter.apply {
                    tvStockInfoFirst.text = getString(R.string.currentRatioLabel)
                    tvStockInfoSecond.text = getString(R.string.quickRatioLabel)
                    tvStockInfoThird.visibility = View.VISIBLE
                    tvStockInfoThird.text = getString(R.string.freeCashFlowToFirmLabel, financialStrength.currencyCode)
                    tvStockInfoValueFirst.text = financialStrength.currentRatio
                    tvStockInfoValueSecond.text = financialStrength.quickRatio
                    tvStockInfoValueThird.visibility = View.VISIBLE
                    tvStockInfoValueThird.text = financialStrength.freeCashFlowToFirm
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding is dropped here to avoid
        // holding destroyed views. Later calls then do nothing through the ?. checks.
        mBinding = null
    }

    /**
     * The result reflects whether the page-level empty view is showing error text, and it is false
     * whenever no binding exists.
     */
    override fun isDataEmpty(): Boolean {
        mBinding?.let { binding ->
            return binding.viewPageEmpty.isErrorTextShowing()
        }
        return false
    }

    companion object {
        /**
         * Creates the fragment with no arguments, because the counter ID comes from the parent tab
         * at load time.
         */
        @JvmStatic fun newInstance() = StockInfoScreen()
    }

}
