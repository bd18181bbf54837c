/*
 * Shows a fund's dividend list and one return figure for a period. The counter ID comes from the
 * parent fragment's arguments. The performance view model is borrowed from a
 * CounterDetailScreenFunds parent. onViewCreated attaches the adapter and the LiveData observers.
 * loadData then starts the dividend request, and also the metrics request when no metrics are
 * cached yet. Results reach the adapter and binDataYear through those observers, and onResume
 * submits a view event to the activity-scoped MamboViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.adapter.DividendUTAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.DividenTabScreenBinding
import com.fenlaza.pmobile3.extensions.formatString
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceReturn
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.counterdetailfund.performancetab.PerformanceTabFundsVM
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

class CounterDividendScreenFund(): BaseFragment() {

    private val mCounterDetailFundsVM: CounterDetailFundsVM by viewModels()

    private val mDividendUTAdapter by lazy { DividendUTAdapter() }

    /**
     * Read from the parent fragment's arguments, not this fragment's own, so it is null without a
     * parent or that key, and loadData then does nothing.
     */
    private val mCounterID by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG")
    }

    private val productName: String by lazy {
        arguments?.getString(KEY_PRODUCT_NAME).orEmpty()
    }

    /**
     * Shared with the parent screen and assigned in initObserver; while null, loadData skips the
     * metrics request and no period value is bound.
     */
    protected var mPerformanceTabFundsVM: PerformanceTabFundsVM? = null
    private var mBinding: DividenTabScreenBinding? = null

    private val mamboViewModels: MamboViewModel by activityViewModels()

    override fun loadData() {
        super.loadData()
        context?.let {context ->
            mCounterID?.let {
                mCounterDetailFundsVM.getCounterDividend(context, it, isShowProgress = false, onLoading = { isShow -> showShimmer(isShow) })

                // Metrics already cached in the shared view model are bound directly instead of
                // being fetched again; reNewInstance clears them to force a new fetch.
                mPerformanceTabFundsVM?.let { performanceVM ->
                    if (performanceVM.mMetrics.value == null) {
                        performanceVM.getReturnMetrics(context = context, counterID = it)
                    } else binDataYear(performanceVM.mMetrics.value?.metric?.getOrNull(0))
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the layout does not shift when the
     * shimmer ends.
     */
    internal fun showShimmer(isShow: Boolean) {
        mBinding?.run {
            layoutShimmerDividenTabScreen.setShowShimmer(isShow)
            rvListDividend.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            tvDividen.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            iclTitleDividend.root.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            // The condition is written inverted, but the effect matches the other views: hidden
            // while loading.
            vLine.visibility = if (!isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this tab logs another view event; a missing
        // counter ID is sent as an empty string.
        mamboViewModels.onMamboSubmit(MamboModel(
            verb = VerbType.VIEW_COUNTER_DETAIL.verb, assetName = mCounterID.orEmpty(),
            screenGroupId = productName, screenId = DEVIDEND_TAB
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DividenTabScreenBinding.inflate(inflater)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerview()
        initObserver()
    }

    private fun initRecyclerview() {
        mBinding?.rvListDividend?.adapter = mDividendUTAdapter
    }

    private fun initObserver() {
        (parentFragment as? CounterDetailScreenFunds)?.let {
            this.mPerformanceTabFundsVM = it.mPerformanceTabFundsVM
        }
        // Observers are tied to viewLifecycleOwner so they stop at onDestroyView, where mBinding
        // becomes null.
        mCounterDetailFundsVM.mCounterDividendsLiveData.observe(viewLifecycleOwner) {
            mDividendUTAdapter.setList(it)
        }

        mPerformanceTabFundsVM?.let { performanceVM ->
            performanceVM.mMetrics.observe(viewLifecycleOwner) { metricsModel ->
                metricsModel?.metric?.getOrNull(0)?.let {
                    binDataYear(it)
                }
            }
        }
    }

    /**
     * Clears the cached metrics so they are fetched again, then returns this screen.
     */
    fun reNewInstance(): CounterDividendScreenFund {
        mPerformanceTabFundsVM?.let {
            // Assigning value treats mMetrics as MutableLiveData; setValue must run on the main
            // thread.
            it.mMetrics.value = null
        }
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Only the first metric is shown. For example, "5.2" parses to a BigDecimal and is shown via
     * formatString with a trailing "%", "N/A" fails parsing and is shown as is, and a null or
     * empty value shows "-".
     */
    private fun binDataYear(data: PerformanceReturn?) {
        mBinding?.tvPeriodNameFunds?.text = data?.period
        val value = data?.value?.toBigDecimalOrNull()?.formatString()
        mBinding?.tvPeriodValueFunds?.text = value?.let { "$it%" }
            ?: if (data?.value.isNullOrEmpty()) "-" else data?.value
    }

    companion object {
        private const val KEY_PRODUCT_NAME = "key_product_name"
        private const val DEVIDEND_TAB = "Dividend"
        @JvmStatic
        fun newInstance(counterID: String? = null, productName: String?): CounterDividendScreenFund {
            return CounterDividendScreenFund().apply {
                arguments = bundleOf("COUNTER_DETAIL_ID_ARG" to counterID, KEY_PRODUCT_NAME to productName)
            }
        }
    }
}
