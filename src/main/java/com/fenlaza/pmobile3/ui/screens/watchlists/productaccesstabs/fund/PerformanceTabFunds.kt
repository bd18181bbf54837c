/*
 * Shows a fund's performance returns in a tab, optionally set against a second compared counter,
 * in one of two layouts: annualized returns or return metrics. A settings flag picks the layout.
 * The fragment never builds its own view model; setIsOnMetrics copies it from the parent
 * CounterDetailScreenFunds, so this must happen in onCreateView before initObserver registers the
 * LiveData observers. loadData asks that view model for performance data and, in metrics mode, for
 * metrics. The observers push the results through bindViewPerformance and bindViewMetrics into
 * three adapters and two charts. The compare buttons open the search screen to pick a counter to
 * compare against.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.PerformanceAnnualizedAdapter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentPerformanceTabFundsBinding
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.reformatDownLine
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceFundMetricsModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.counterdetailfund.performancetab.PerformanceTabFundsVM

class PerformanceTabFunds : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through ?., so calls made before inflation do nothing.
     */
    private var mFragmentPerformanceTabCFDBinding: FragmentPerformanceTabFundsBinding? = null
    /**
     * Stays null until setIsOnMetrics copies it from a CounterDetailScreenFunds parent; with any
     * other parent, every view-model call here is skipped.
     */
    protected var mPerformanceTabFundsVM: PerformanceTabFundsVM? = null
    /**
     * Read under the same key that newInstance and reNewInstancePerformanceFunds write.
     */
    private val mCounterID: String? by lazy { arguments?.getString("COUNTER_DETAIL_ID_ARG") }
    /**
     * A non-null value puts the tab in compare mode (see isCompareMode).
     */
    private val counterDetailCompared: CounterDetail? by lazy { arguments?.getParcelable(COUNTER_DETAIL_COMPARED_ARG) }

    /**
     * Three separate instances of one adapter class: total returns, annualized returns, and return
     * metrics (the last is flagged isMetrics in initRecyclerView).
     */
    private val mPerformanceAdapter: PerformanceAnnualizedAdapter by lazy {
        PerformanceAnnualizedAdapter()
    }

    private val mAnnualizedAdapter: PerformanceAnnualizedAdapter by lazy {
        PerformanceAnnualizedAdapter()
    }

    private val mReturnMetricsAdapter: PerformanceAnnualizedAdapter by lazy {
        PerformanceAnnualizedAdapter()
    }

    /**
     * Shared with the other destinations of nav_graph_dash_board; goToSearchCompareCounters
     * records FUNDS here before navigating.
     */
    private val mProductAccessShareVM: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Falls back to an empty string when the argument is missing or null; used only for the Mambo
     * event.
     */
    private val productName by lazy { arguments?.getString(KEY_PRODUCT_NAME) ?: "" }
    private val mamboViewModels: MamboViewModel by activityViewModels()

    /**
     * Requests performance for this counter and the compared one (null when not comparing).
     * Metrics are fetched only while the view model holds no metrics value; otherwise the cached
     * value is rebound.
     */
    override fun loadData() {
        super.loadData()
        context?.let { ctx ->
            mCounterID?.let {
                mPerformanceTabFundsVM?.getPerformanceAll(ctx, it, counterDetailCompared?.counterID)
                setIsOnMetrics()
                // If settings were not cached, setIsOnMetrics returned without touching the flag,
                // so this reads whatever value the view model already held.
                if (mPerformanceTabFundsVM?.isOnMetrics == true) {
                    if (mPerformanceTabFundsVM?.mMetrics?.value == null) {
                        mPerformanceTabFundsVM?.getReturnMetrics(ctx, it)
                    } else {
                        bindViewMetrics(mPerformanceTabFundsVM?.mMetrics?.value)
                    }
                }
            }
        }
    }


    /**
     * Copies the parent's view model, then sets isOnMetrics from the cached settings. When no
     * settings are cached, it starts a fetch and returns early; the fetch callback runs this
     * method again.
     */
    private fun setIsOnMetrics() {
        context?.let { ctx ->
            (parentFragment as? CounterDetailScreenFunds)?.let {
                mPerformanceTabFundsVM = it.mPerformanceTabFundsVM
            }
            val mSettingConfig = ctx.getSettingsConfig()
            if (mSettingConfig == null) {
                // Settings not cached yet: fetch them and retry
                this@PerformanceTabFunds.context?.let {
                    // A fresh LoginViewModel is built just for this fetch; its callback calls
                    // setIsOnMetrics again.
                    val loginViewModel = LoginViewModel()
                    loginViewModel.getSettingsConfig(it) {
                        setIsOnMetrics()
                    }
                }
                return
            }
            // True only when an entry with text UT_PERFORMANCE_NEW_UI has value exactly "Y": "Y"
            // gives true, while "y", "N", a missing entry or a null list give false.
            mPerformanceTabFundsVM?.isOnMetrics = (
                mSettingConfig.list?.firstOrNull { it.text == UT_PERFORMANCE_NEW_UI }?.value.equals(
                    YES
                )
            )

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned root.
        mFragmentPerformanceTabCFDBinding = FragmentPerformanceTabFundsBinding.inflate(inflater, container, false)
        // Must run before initObserver, which uses the view model taken from the parent fragment
        // here.
        setIsOnMetrics()
        // initObserver registers on viewLifecycleOwner, which is already created while
        // onCreateView runs.
        initObserver()
        return mFragmentPerformanceTabCFDBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews first decides which section is visible; then adapters, chart defaults and
        // click listeners are attached.
        initViews()
        initRecyclerView()
        initChart()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Sends a view-counter-detail event on every resume; a null counter id is sent as an empty
        // string.
        mamboViewModels.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_COUNTER_DETAIL.verb,
                counter = mCounterID.orEmpty(),
                product = productName,
                screen = PERFORMANCE_TAB,
            ),
        )
    }

    /**
     * In compare mode, each section shows the compared counter's name and legend and hides its
     * compare button. Only one of the metrics or annualized sections is made visible here; the
     * other keeps its layout visibility.
     */
    private fun initViews() {
        val isCompareMode = isCompareMode()
        mFragmentPerformanceTabCFDBinding?.apply {
            iclPerformanceFunds.apply {
                tvCounterNameCompare.isVisible = isCompareMode
                tvCounterNameCompare.text = counterDetailCompared?.name
                viewLegendCompare.isVisible = isCompareMode
                btnCompareFunds.isVisible = !isCompareMode
            }
            // Refreshes the flag so the branch below matches the current settings.
            setIsOnMetrics()
            if (mPerformanceTabFundsVM?.isOnMetrics == true) {
                tvTimePeriods.isVisible = true
                tvDataMayNot.isVisible = true
                tvDisclaimerDetail.isVisible = true
                icReturnMetrics.root.isVisible = true
                icReturnMetrics.apply {
                    tvCounterNameCompare.isVisible = isCompareMode
                    tvCounterNameCompare.text = counterDetailCompared?.name
                    viewLegendCompare.isVisible = isCompareMode
                    btnCompareFunds.isVisible = !isCompareMode
                }
            } else {
                iclAnnualizedFunds.root.isVisible = true
                iclAnnualizedFunds.apply {
                    tvCounterNameCompare.isVisible = isCompareMode
                    tvCounterNameCompare.text = counterDetailCompared?.name
                    viewLegendCompare.isVisible = isCompareMode
                    btnCompareFunds.isVisible = !isCompareMode
                }
            }
        }
    }

    private fun initListener() {
        mFragmentPerformanceTabCFDBinding?.apply {
            // All three sections' compare buttons lead to the same search navigation.
            iclPerformanceFunds.btnCompareFunds.setOnClickListener { goToSearchCompareCounters() }
            iclAnnualizedFunds.btnCompareFunds.setOnClickListener { goToSearchCompareCounters() }
            icReturnMetrics.btnCompareFunds.setOnClickListener { goToSearchCompareCounters() }
        }

    }

    private fun initRecyclerView() {
        mFragmentPerformanceTabCFDBinding?.apply {
            iclPerformanceFunds.rvReturns.adapter = mPerformanceAdapter
            iclAnnualizedFunds.rvReturns.adapter = mAnnualizedAdapter
            // Only the metrics adapter gets this flag; the other two keep their default.
            mReturnMetricsAdapter.isMetrics = true
            icReturnMetrics.rvReturns.adapter = mReturnMetricsAdapter
        }
    }

    /**
     * Charts start with empty data so they render before any data arrives. The metrics section has
     * no chart, and its title stays blank until bindViewMetrics sets data.title.
     */
    private fun initChart() {
        mFragmentPerformanceTabCFDBinding?.apply {
            iclPerformanceFunds.tvTitleReturns.setText(R.string.totalReturns)
            iclAnnualizedFunds.tvTitleReturns.setText(R.string.annualizedReturnsLabel)
            icReturnMetrics.tvTitleReturns.text = ""
            // The total-returns title set above is overwritten later by bindViewPerformance in
            // both modes.
            iclPerformanceFunds.chartReturnFunds.setUpInitial(emptyList())
            iclAnnualizedFunds.chartReturnFunds.setUpInitial(emptyList())
            icReturnMetrics.chartReturnFunds.isVisible = false
        }
    }

    private fun initObserver() {
        mFragmentPerformanceTabCFDBinding?.apply {
            mPerformanceTabFundsVM?.mPerformanceModelLiveData?.observe(
                viewLifecycleOwner,
            ) { it?.let { model -> bindViewPerformance(model) } }
            // Binds any value the view model already holds at once, so a recreated view shows
            // cached data without waiting for the observer to be delivered.
            mPerformanceTabFundsVM?.mPerformanceModelLiveData?.value?.let {
                bindViewPerformance(it)
            }
            // Metrics observers are registered only when a view model was found. Each delivery is
            // bound only if isOnMetrics is true at that moment.
            if (mPerformanceTabFundsVM != null) {
                mPerformanceTabFundsVM?.mMetrics?.observe(viewLifecycleOwner) {
                    it?.takeIf { mPerformanceTabFundsVM?.isOnMetrics == true }?.let { data ->
                        bindViewMetrics(
                            data,
                        )
                    }
                }

                mPerformanceTabFundsVM?.mMetricsCompare?.observe(viewLifecycleOwner) { itModel ->
                    itModel?.takeIf { mPerformanceTabFundsVM?.isOnMetrics == true }?.let {
                        // Compare metrics reach the adapter through their own call;
                        // bindViewMetrics passes null as the compare list.
                        mReturnMetricsAdapter.setListCompare(it.metric)
                    }
                }
                mPerformanceTabFundsVM?.mMetricsCompare?.value?.takeIf { mPerformanceTabFundsVM?.isOnMetrics == true }?.let {
                    mReturnMetricsAdapter.setListCompare(it.metric)
                }

            }

            (parentFragment as? CounterDetailScreenFunds)?.mCounterDetailFundsVM?.let {
                it.mCounterInformationModelLivaData?.observe(viewLifecycleOwner) { data ->
                    binCounterName(data)
                }
            }
        }
        // A plain callback field, so each call to initObserver replaces the previous one.
        mPerformanceTabFundsVM?.mShowShimmerLoading = {
            if (it) showShimmer()
            else hideShimmer()
        }
    }

    /**
     * The total-returns section always gets the name; it also goes into whichever second section
     * the current mode uses.
     */
    private fun binCounterName(
        counterInfo: CounterInformationModel,
    ) {
        mFragmentPerformanceTabCFDBinding?.apply {
            iclPerformanceFunds.tvCounterNameFunds.text = counterInfo.counterName
            if (mPerformanceTabFundsVM?.isOnMetrics == true) {
                icReturnMetrics.tvCounterNameFunds.text = counterInfo.counterName
            } else {
                iclAnnualizedFunds.tvCounterNameFunds.text = counterInfo.counterName
            }
        }
    }

    /**
     * Fills the metrics adapter's main list and the disclaimer texts. A null model clears those
     * texts but still makes them visible.
     */
    private fun bindViewMetrics(
        data: PerformanceFundMetricsModel?,
    ) {
        mFragmentPerformanceTabCFDBinding?.apply {
            mReturnMetricsAdapter.setList(data?.metric, null)
            tvDisclaimerDetail.text = data?.disclaimer?.reformatDownLine()
            tvDataMayNot.text = data?.fundReturnMetricNote
            icReturnMetrics.apply {
                tvTitleReturns.text = data?.title
            }
            tvDataMayNot.isVisible = true
            tvDisclaimer.isVisible = true
            tvDisclaimerDetail.isVisible = true
        }
    }

    /**
     * In each adapter and chart, first feeds the primary series and second the compare series.
     */
    private fun bindViewPerformance(model: Pair<PerformanceModel?, PerformanceModel?>) {
        mFragmentPerformanceTabCFDBinding?.apply {
            mPerformanceAdapter.setList(
                model.first?.performanceReturn,
                model.second?.performanceReturn
            )
            iclPerformanceFunds.chartReturnFunds.setUpInitial(
                model.first?.performanceReturn,
                model.second?.performanceReturn
            )
            // The time-period note comes only from the primary model.
            tvTimePeriods.text = model.first?.disclaimer

            // In metrics mode the total-returns title comes from the data. Otherwise a fixed label
            // is used, and the annualized section is shown and filled from the same pair.
            if (mPerformanceTabFundsVM?.isOnMetrics == true) {
                iclPerformanceFunds.tvTitleReturns.text = model.first?.title

            } else {
                iclPerformanceFunds.tvTitleReturns.text = getString(R.string.performanceReturnsLabel)
                iclAnnualizedFunds.root.isVisible = true
                mAnnualizedAdapter.setList(
                    model.first?.annualizedReturn,
                    model.second?.annualizedReturn
                )
                iclAnnualizedFunds.chartReturnFunds.setUpInitial(
                    model.first?.annualizedReturn,
                    model.second?.annualizedReturn
                )
            }
        }
    }

    /**
     * Opens the search screen in compare mode, passing this counter's id from the arguments, after
     * recording FUNDS as the current product access.
     */
    private fun goToSearchCompareCounters() {
        mProductAccessShareVM.setCurrentProductAccess(ProductAccessType.FUNDS)
        findNavController().navigateWithAnim(
            R.id.toSearchStockCompanies,
            bundleOf(
                "IS_COMPARE_ARG" to true,
                "COUNTER_DETAIL_ID_ARG" to arguments?.getString("COUNTER_DETAIL_ID_ARG"),
                "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
            ),
            R.id.toSearchStockCompanies,
        )
    }

    /**
     * Shows the placeholder layout and starts its shimmer; hideShimmer reverses both.
     */
    private fun showShimmer() {
        mFragmentPerformanceTabCFDBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(true)
            root.isVisible = true
        }
    }

    private fun hideShimmer() {
        mFragmentPerformanceTabCFDBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(false)
            root.visibility = View.GONE
        }
    }

    private fun isCompareMode() = counterDetailCompared != null

    /**
     * Clears the cached metrics so the new instance's loadData fetches them again, because
     * loadData only fetches while that value is null. The new fragment gets the same counter,
     * compared counter and product name. Setting a LiveData value this way must happen on the main
     * thread.
     */
    fun reNewInstancePerformanceFunds(): PerformanceTabFunds {
        mPerformanceTabFundsVM?.mMetrics?.value = null
        val bundle =
            bundleOf(
                "COUNTER_DETAIL_ID_ARG" to mCounterID,
                COUNTER_DETAIL_COMPARED_ARG to counterDetailCompared,
                KEY_PRODUCT_NAME to productName,
            )
        return PerformanceTabFunds().apply {
            arguments = bundle
        }
    }

    companion object {
        /**
         * The settings entry and the exact value that turn on metrics mode.
         */
        private const val UT_PERFORMANCE_NEW_UI = "UT_PERFORMANCE_NEW_UI"
        private const val YES = "Y"
        const val COUNTER_DETAIL_COMPARED_ARG = "COUNTER_DETAIL_COMPARED"
        const val PERFORMANCE_TAB = "Performance"
        private const val KEY_PRODUCT_NAME = "key_product_name"

        /**
         * Any argument may be null: a null compared counter means normal mode, and a null product
         * name reads back as an empty string.
         */
        @JvmStatic
        fun newInstance(
            counterID: String?,
            counterDetailCompared: CounterDetail?,
            productName: String?,
        ) = PerformanceTabFunds().apply {
            arguments = Bundle().apply {
                putString("COUNTER_DETAIL_ID_ARG", counterID)
                putParcelable(COUNTER_DETAIL_COMPARED_ARG, counterDetailCompared)
                putString(KEY_PRODUCT_NAME, productName)
            }
        }
    }
}
