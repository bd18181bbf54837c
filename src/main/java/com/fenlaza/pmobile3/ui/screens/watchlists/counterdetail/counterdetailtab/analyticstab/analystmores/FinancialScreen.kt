/*
 * Shows a stock's financial statements and its business and geographic segments inside the
 * analytics tab of the counter detail screen. loadData reads the counter id from the parent
 * StockAnalyticsTab and asks StockAnalyticViewModel for the financial summary and the business
 * segments, and each request reports its loading state through a callback that toggles this
 * fragment's shimmer and the parent's. initObserver, run from onViewCreated, watches both LiveData
 * values. The summary either fills four financial sections or shows the empty view, and its code,
 * message and emptiness are always posted as a fragment result. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through the nullable mBinding.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.analystmores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentFinancialScreenBinding
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryItemModel
import com.fenlaza.pmobile3.network.exception.NoNetworkException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.BaseItemFinancialsInfoCustomView
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.StockAnalyticViewModel

class FinancialScreen : BaseFragment(), StockAnalyticsTab.IStockAnalyticSection {

    private val mStockAnalyticViewModel by viewModels<StockAnalyticViewModel>()

    /**
     * Resolves the grandparent fragment on first access and caches it; this is null unless this
     * fragment sits two levels under CounterDetailScreen.
     */
    private val mCounterDetailScreenFragment: CounterDetailScreen? by lazy {
        parentFragment?.parentFragment as? CounterDetailScreen
    }

    /**
     * Lazy also caches a null result, so if the counter detail is not available when onViewCreated
     * first reads this, it stays null for the fragment's lifetime.
     */
    val mCounterDetail: CounterInformationModel? by lazy {
        mCounterDetailScreenFragment?.getCounterDetail()
    }

    override fun loadData() {
        super.loadData()

        // Returns without loading anything when the parent is not a StockAnalyticsTab or it has no
        // counter id.
        val counterId = (this.parentFragment as? StockAnalyticsTab)?.getCounterID() ?: return

        // Both requests start only while the fragment has a context; only the summary request
        // receives it.
        context?.let {
            mStockAnalyticViewModel.getFinancialSummary(it, counterId) { isShowing ->
                onShowShimmer(isShowing)
                (parentFragment as? StockAnalyticsTab)?.showShimmerLoading(isShowing)
            }

            // Both requests drive the same shimmer, so whichever callback fires last decides
            // whether the shimmer or the content is visible.
            mStockAnalyticViewModel.getBusinessSegment (counterId){ isShowing ->
                onShowShimmer(isShowing)
                (parentFragment as? StockAnalyticsTab)?.showShimmerLoading(isShowing)
            }
        }
    }

    private var mBinding: FragmentFinancialScreenBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached here.
        mBinding = FragmentFinancialScreenBinding.inflate(layoutInflater)
        mBinding?.contentBusiness?.visibility = View.VISIBLE
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserver()

        mBinding?.run {
            contentBalanceSheet.bindView()
            contentRatio.bindView()
            contentCashFlow.bindView()
            contentIncomeStatement.bindView()
            // The currency falls back to "-" when either the counter detail or its currency is
            // missing.
            contentBusiness.bindView(currency = mCounterDetail?.currency ?: "-")
        }
    }

    /**
     * Only STOCK_ANALYTICS_2 and STOCK_ANALYTICS_3 are handled here; every other position,
     * including null, returns false.
     */
    override fun needHandleEngineContest(currentContestPosition: ContestPosition?): Boolean {
        return currentContestPosition == ContestPosition.STOCK_ANALYTICS_2 || currentContestPosition == ContestPosition.STOCK_ANALYTICS_3
    }

    override fun getLayoutIconEvent(currentContestPosition: ContestPosition?): AppCompatImageView? {
        // Both icons live in the income statement section, and any position other than
        // STOCK_ANALYTICS_2, including null, gets layoutIconEvent2.
        return if (currentContestPosition == ContestPosition.STOCK_ANALYTICS_2) mBinding?.contentIncomeStatement?.mBinding?.layoutIconEvent?.root else {
            mBinding?.contentIncomeStatement?.mBinding?.layoutIconEvent2?.root
        }
    }

    fun setViewFinancial(
        view: BaseItemFinancialsInfoCustomView,
        title: String? = null,
        annual: List<FinancialSummaryItemModel>? = null,
        quarter: List<FinancialSummaryItemModel>? = null
    ) {
        // Currency and code come from the view model's current summary rather than from
        // parameters, so this gives the intended result only once that LiveData holds a value, as
        // it does inside the observer.
        val getDataFromViewModel =
            mStockAnalyticViewModel.mFinancialSummaryLiveData.value

        view.run {
            mCurrency = getDataFromViewModel?.currency
            dataAnnual = annual
            dataQuarterly = quarter
            var isCodeEqual1 = getDataFromViewModel?.code == 1
            // A section counts as empty when each list has at most one item. For example, one
            // annual item with a null quarter list gives 1 <= 1 and 0 <= 1, so it is empty; two
            // annual items make it non-empty.
            val isDataEmpty = (annual?.size ?: 0) <= 1 && (quarter?.size ?: 0) <= 1
            // Code 1 selects ic_empty_position; any other code, or a null summary, selects
            // ic_empty_stock_ana.
            setDataEmpty(
                if (isCodeEqual1) R.drawable.ic_empty_position else R.drawable.ic_empty_stock_ana, title.toString(), isDataEmpty
            )
        }
    }

    private fun initObserver() {
        mBinding?.apply {
            mStockAnalyticViewModel.mFinancialSummaryLiveData.observe(viewLifecycleOwner) {
                // Only the four annual lists and the summary text are checked, so a response that
                // has only quarter lists still shows the whole-screen empty view.
                val isDataEmpty =
                    it?.annualBalanceSheet.isNullOrEmpty() && it?.annualCashFlow.isNullOrEmpty() && it?.annualFinancialStatement.isNullOrEmpty() && it?.annualRatioAndOtherData.isNullOrEmpty() && it?.finalcialSummary.isNullOrEmpty()
                if (isDataEmpty) {
                    llContent.visibility = View.GONE
                    viewFinancialEmpty.visibility = View.VISIBLE
                    viewFinancialEmpty.setData(
                        R.drawable.ic_empty_position,
                        getString(R.string.stockAnalystFinancialNotDataLabel),
                        true
                    )

                } else {
                    llContent.visibility = View.VISIBLE
                    viewFinancialEmpty.visibility = View.GONE

                    tvFinancialSummary.text = it?.finalcialSummary
                    setViewFinancial(
                        contentIncomeStatement,
                        title = getString(
                            R.string.stockNotDataLabel,
                            getString(R.string.incomeStatementLabel).lowerCase()
                        ),
                        annual = it?.annualFinancialStatement,
                        quarter = it?.quarterFinancialStatement,
                    )

                    setViewFinancial(
                        contentBalanceSheet,
                        title = getString(
                            R.string.stockNotDataLabel,
                            getString(R.string.balanceSheetLabel).lowerCase()
                        ),
                        annual = it?.annualBalanceSheet,
                        quarter = it?.quarterBalanceSheet
                    )
                    setViewFinancial(
                        contentCashFlow,
                        title = getString(
                            R.string.stockNotDataLabel,
                            getString(R.string.cashFlowLabel).lowerCase()
                        ),
                        annual = it?.annualCashFlow,
                        quarter = it?.quarterCashFlow
                    )
                    setViewFinancial(
                        contentRatio,
                        title = getString(
                            R.string.stockNotDataLabel,
                            getString(R.string.ratiosAndOtherDataLabel).lowerCase()
                        ),
                        annual = it?.annualRatioAndOtherData,
                        quarter = it?.quarterRatioAndOtherData
                    )
                }

                // Posted on every emission, whether empty or not, under REQUEST_KEY on the
                // activity's fragment manager, so a listener registered there gets the code, the
                // message and the empty flag.
                activity?.supportFragmentManager?.setFragmentResult(
                    "REQUEST_KEY", bundleOf(
                        "KEY_PUT_CODE_DATA" to it?.code,
                        "KEY_PUT_MSG_DATA" to it?.msg,
                        "KEY_DATA_EMPTY" to isDataEmpty // Return to know data empty or not
                    )
                )
            }
            // On a NoNetworkException both segment lists are cleared and true is returned; any
            // other exception returns false and leaves the segments as they were.
            mStockAnalyticViewModel.mBusinessAndGeographicLiveData.observe(viewLifecycleOwner) { result ->
                result.handleResult(
                    onHandleError = { exception ->
                        if (exception is NoNetworkException) {
                            contentBusiness.setDataBusiness(null)
                            contentBusiness.setDataGeographic(null)
                            true
                        } else {
                            false
                        }
                    }) { response ->
                    contentBusiness.setDataBusiness(response?.businessSegments)
                    contentBusiness.setDataGeographic(response?.regionSegments)
                }
            }

        }
    }

    /**
     * Keeps the shimmer and clGroup mutually exclusive; once the view is destroyed, late loading
     * callbacks do nothing because mBinding is null.
     */
    private fun onShowShimmer(isShowing: Boolean) {
        mBinding?.run {
            shimmerLayout.isVisible = isShowing
            clGroup.isVisible = !isShowing
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FinancialScreen{
            return FinancialScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and all later accesses
        // become no-ops through the null checks.
        mBinding = null
    }

    override fun isDataEmpty() =
        if (mBinding?.viewFinancialEmpty?.isErrorTextShowing() == true) {
            mStockAnalyticViewModel.mBusinessAndGeographicLiveData.value?.data()?.businessSegments.isNullOrEmpty()
                    && mStockAnalyticViewModel.mBusinessAndGeographicLiveData.value?.data()?.regionSegments.isNullOrEmpty()
        }
        else false

}
