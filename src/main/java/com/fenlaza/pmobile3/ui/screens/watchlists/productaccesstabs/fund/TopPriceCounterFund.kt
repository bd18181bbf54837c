/*
 * Shows the top price panel of a fund counter's detail screen: price change and change percent,
 * last done price and date, YTD performance, RSP availability and minimum investment. loadData
 * reads the counter id from the arguments, turns on the shimmer and starts four view-model
 * requests. initObserver, run from onViewCreated, sends each LiveData result to its own UI method.
 * Every UI method writes through the nullable binding, so a result that arrives when no binding
 * exists changes nothing.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentTopPriceCounterFundBinding
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.GeneralInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

class TopPriceCounterFund : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(counterId: String) =
            TopPriceCounterFund().apply {
                // The id is stored under "COUNTER_ID", the same key loadData reads back.
                arguments = Bundle().apply {
                    putString("COUNTER_ID", counterId)
                }
            }
    }

    private var mTopCounterPriceFundBinding : FragmentTopPriceCounterFundBinding? = null

    private val counterDetailFundsVM by lazy {
        CounterDetailFundsVM()
    }

    override fun loadData() {
        super.loadData()
        // When the fragment has no context, no request is made and the shimmer state is left
        // unchanged.
        context?.let {
            // A missing argument becomes an empty id, which is still passed to all four requests.
            val counterID = arguments?.getString("COUNTER_ID") ?: ""
            showProgressLoading(true)
            // onLoading is a no-op because this screen shows loading through showProgressLoading.
            counterDetailFundsVM.getCounterInfoCounterDetail(
                it,
                counterID,
                2,
                onLoading = {}
            )
            // requireContext() cannot throw here, because it runs inside the let that already
            // checked context for null.
            counterDetailFundsVM.getGeneralInfoFund(
                context = requireContext(),
                counterID = counterID
            )
            counterDetailFundsVM.getPerformance(
                context = requireContext(),
                counterID = counterID
            )
            counterDetailFundsVM.getTradeFundInfo(
                context = requireContext(),
                counterID = counterID
            )
        }
    }

    private fun showProgressLoading(isShow: Boolean) {
        mTopCounterPriceFundBinding?.apply {
            // The progress layout is always hidden, so the shimmer alone marks loading. INVISIBLE
            // keeps each view's space, so the layout does not shift when values appear.
            iclProgressCounterDetailFund.root.visibility = View.GONE
            layoutShimmer.setShowShimmer(isShow)
            tvRightPriceDate.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            tvYTDPerformance.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            tvCounterPriceRSP.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            tvCounterPriceMinInvestment.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTopCounterPriceFundBinding = FragmentTopPriceCounterFundBinding.inflate(layoutInflater)
        return mTopCounterPriceFundBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        initObserver()
    }

    private fun initObserver() {
        counterDetailFundsVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            initUITopPriceCounter(it)
            // Only the counter information result ends the loading state. A performance or fund
            // value that arrives first is written to its text view while the shimmer is still
            // showing.
            showProgressLoading(false)
        }
        counterDetailFundsVM.mGeneralInfoLivaData.observe(viewLifecycleOwner){
            initUIByGeneralInfo(it)
        }
        counterDetailFundsVM.mPerformanceModelLivaData.observe(viewLifecycleOwner){
            initUIByPerformance(it)
        }
        counterDetailFundsVM.mTradeFundInfoModelLivaData.observe(viewLifecycleOwner){
            initUIByTradeFundInfo(it)
        }
    }

    private fun initUIByTradeFundInfo(counterTradeFundInfo: TradeFundInfoModel?) {
        mTopCounterPriceFundBinding?.apply {
            // The currency gets a trailing space, so "USD" and "1000" give "USD 1000". With no
            // currency the result is "1000", and with no amount the text is blank.
            val currencyAmount = counterTradeFundInfo?.buyInfo?.fundCurrency?.let { "$it " } ?: ""
            tvCounterPriceMinInvestmentValue.text = counterTradeFundInfo?.buyInfo?.minIniInvAmt?.let { "$currencyAmount$it" } ?: ""
        }
    }

    private fun initUIByPerformance(counterPerformance: PerformanceModel?) {
        mTopCounterPriceFundBinding?.apply {
            // Only the first performance return entry is shown, with a percent sign added: "5.2"
            // becomes "5.2%". A null model or an empty list gives a blank text.
            tvYTDPerformanceValue.text = counterPerformance?.performanceReturn?.firstOrNull()?.value?.let { "$it%" } ?: ""
        }
    }

    private fun initUIByGeneralInfo(generalInfo: GeneralInfoModel?) {
        mTopCounterPriceFundBinding?.apply {
            // A null model or a null or false isRSP shows the unavailable label.
            tvCounterPriceRSPValue.text = getString(if (generalInfo?.fundInfo?.isRSP == true) R.string.availableLabel else R.string.unavailableLabel)
        }
    }

    private fun initUITopPriceCounter(counterInfo: CounterInformationModel?) {
        mTopCounterPriceFundBinding?.apply {
            tvLeftPriceChange.setColorText(counterInfo?.change)
            tvLeftPriceChange.text = maybeFormatNumber(counterInfo?.change, counterInfo)
            tvLeftPriceChangePercent.setColorText(counterInfo?.changePercent)
            tvLeftPriceChangePercent.text = maybeFormatNumberChangePercent(counterInfo?.changePercent)
            tvLastDonePrice.text = maybeFormatNumber(counterInfo?.lastDone, counterInfo)
            // The last done price copies the change percent colour, so this line must run after
            // setColorText on that view.
            tvLastDonePrice.setTextColor(tvLeftPriceChangePercent.textColors)
            tvRightPriceDateValue.text = counterInfo?.lastDoneDate
        }
    }

    private fun maybeFormatNumber(value: String?, model: CounterInformationModel?): String? {
        // A null value stays null, which leaves the text view empty instead of showing a formatted
        // zero.
        return value?.let { it.formatDecimalByProduct(model?.product, model?.market) }
    }

    private fun maybeFormatNumberChangePercent(value: String?): String? {
        return value?.let { it.formatDecimalByChangePercent() }
    }

}
