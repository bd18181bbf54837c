/*
 * Shows a counter's fund details in three lists: general info, investment amounts and regular
 * savings. The first two lists come from the parent CounterDetailScreenFunds's view model, but
 * this fragment's own CounterDetailFundsVM fetches regular savings in loadData. That fetch uses
 * the currency from the parent's general info. The binding exists only from onCreateView to
 * onDestroyView, and adapters and observers are attached in onViewCreated against
 * viewLifecycleOwner. Each onResume submits a counter-detail view event to the activity-scoped
 * MamboViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.fenlaza.pmobile3.adapter.InvestmentFundAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.CounterDetailUtScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

class CounterDetailScreenFund : BaseFragment() {
    companion object {
        const val KEY_PRODUCT_NAME = "key_product_name"
        const val DETAIL_PRIMARY = "Details"

        @JvmStatic
        fun newInstance(counterID: String?, nameScreen: String?) =
            CounterDetailScreenFund().apply {
                // The "COUNTER_DETAIL_ID_ARG" key must match the one read by mCounterID and
                // written by reNewInstanceCounterFund.
                arguments = bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterID,
                    KEY_PRODUCT_NAME to nameScreen
                )
            }
    }

    private var mCounterDetailUtScreenBinding: CounterDetailUtScreenBinding? = null
    private val mCounterID: String? by lazy {
        arguments?.getString("COUNTER_DETAIL_ID_ARG")
    }
    private val mGeneralInfoAdapter: InvestmentFundAdapter by lazy {
        InvestmentFundAdapter()
    }
    private val mRegularSavingFundAdapter: InvestmentFundAdapter by lazy {
        InvestmentFundAdapter()
    }
    private val mInvestmentFundAdapter: InvestmentFundAdapter by lazy {
        InvestmentFundAdapter()
    }
    /**
     * This is a separate instance from the parent's view model, and it only feeds the regular
     * savings list.
     */
    private val mCounterDetailFundsVM: CounterDetailFundsVM by lazy {
        CounterDetailFundsVM()
    }
    /**
     * This is empty when no name was passed, and that value is then sent as productSecondary.
     */
    private val productName: String by lazy {
        arguments?.getString(KEY_PRODUCT_NAME) ?: ""
    }
    private val mamboViewModels: MamboViewModel by activityViewModels()

    override fun loadData() {
        super.loadData()

        // Nothing is fetched without a counter ID. The currency step uses plain let, so a missing
        // parent or general info still triggers the request, with a null currency. The callback
        // shows the shimmer for true and hides it for false.
        mCounterID?.let { id ->
            (parentFragment as? CounterDetailScreenFunds)?.mCounterDetailFundsVM?.mGeneralInfoLivaData?.value?.fundInfo?.currency.let { currency ->
                mCounterDetailFundsVM.getRegularSavingPlanFund(requireContext(), id, currency) { isShowShimmer ->
                    if (isShowShimmer) {
                        showShimmer()
                    } else {
                        hideShimmer()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen submits the event again, with an
        // empty ID when none was given.
        mamboViewModels.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_COUNTER_DETAIL.verb,
                counterId = mCounterID ?: "",
                productSecondary = productName,
                productPrimary = DETAIL_PRIMARY
            )
        )
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mCounterDetailUtScreenBinding =
            CounterDetailUtScreenBinding.inflate(inflater)
        return mCounterDetailUtScreenBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initObservable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding is cleared here, and showShimmer and hideShimmer use safe calls. A
        // loading callback arriving after the view is destroyed therefore changes nothing.
        mCounterDetailUtScreenBinding = null
    }

    private fun initRecycleView() {
        mCounterDetailUtScreenBinding?.apply {
            rvGeneralInfo.adapter = mGeneralInfoAdapter
            rvInvestmentAmount.adapter = mInvestmentFundAdapter
            rvRegularSaving.adapter = mRegularSavingFundAdapter
        }
    }

    private fun initObservable() {
        mCounterDetailUtScreenBinding?.apply {
            (parentFragment as? CounterDetailScreenFunds)?.mCounterDetailFundsVM?.mGeneralInfoListLiveData?.observe(viewLifecycleOwner) {
                mGeneralInfoAdapter.setList(it)
            }
            (parentFragment as? CounterDetailScreenFunds)?.mCounterDetailFundsVM?.mInvestmentAmountsLiveData?.observe(viewLifecycleOwner) {
                mInvestmentFundAdapter.setList(it)
            }
            mCounterDetailFundsVM.mRegularSavingsLiveData.observe(viewLifecycleOwner) {
                mRegularSavingFundAdapter.setList(it)
            }
        }
    }

    private fun showShimmer() {
        mCounterDetailUtScreenBinding?.let {
            // The shimmer animation and the visibility of its container are switched together, and
            // hideShimmer reverses both.
            it.layoutShimmer.layoutShimmer.setShowShimmer(true)
            it.layoutShimmer.root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        mCounterDetailUtScreenBinding?.let {
            it.layoutShimmer.layoutShimmer.setShowShimmer(false)
            it.layoutShimmer.root.visibility = View.GONE
        }
    }

    /**
     * The copy gets only the counter ID, so its productName falls back to an empty string.
     */
    fun reNewInstanceCounterFund(): CounterDetailScreenFund {
        val bundle = bundleOf(
            "COUNTER_DETAIL_ID_ARG" to mCounterID
        )
        return CounterDetailScreenFund().apply {
            arguments = bundle
        }
    }
}
