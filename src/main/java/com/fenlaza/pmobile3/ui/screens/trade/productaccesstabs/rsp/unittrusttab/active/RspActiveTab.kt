/*
 * Shows the active RSP unit trust tab: the giro status, a masked bank account number and a list of
 * investment instructions, with buttons to begin a new plan or amend the current one. Instruction
 * data comes from a fragment-scoped TradeRspViewModel whose LiveData is observed in initObserver,
 * while trailer fees load into a view model shared across the dashboard navigation graph.
 * onViewCreated sets up views, list, listeners and observer in that order, and loadData and
 * onResume start the fetches. A delayed runnable sends one analytics event per fragment instance,
 * gated by isBlockTracking.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.active

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.InvestmentUnitTrustAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentActiveAccountUnitTrustTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.showPass7Char
import com.fenlaza.pmobile3.model.responseapimodel.RspInstructionModel
import com.fenlaza.pmobile3.model.responseapimodel.convertToCounterInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.TradeRSPScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class RspActiveTab : BaseFragment() {

    private var binding: FragmentActiveAccountUnitTrustTabBinding? = null
    /**
     * Set to true by the delayed runnable after its first run, so later resumes do not resend the
     * screen event, and reset in onDestroy.
     */
    private var isBlockTracking = false
    /**
     * Held by the fragment rather than the view, so the same adapter instance is reattached if the
     * view is recreated.
     */
    private val mInvestmentUnitTrustAdapter by lazy { InvestmentUnitTrustAdapter() }
    /**
     * Scoped to this fragment, so its instruction LiveData is not shared with other tabs.
     */
    private val tradeRspViewModel: TradeRspViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentActiveAccountUnitTrustTabBinding.inflate(inflater)
        return binding?.root
    }

    private var isFirstTimeLoading: Boolean = true
    /**
     * Scoped to nav_graph_dash_board, so other destinations in that graph see the same instance
     * and its trailer fee data.
     */
    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerView()
        initListener()
        initObserver()
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            // The callback's boolean toggles between the shimmer placeholder and the main layout.
            tradeRspViewModel.getRspApi(it) { showShimmer ->
                showShimmerLoading(showShimmer)
            }
            mTradeAndAccountShareViewModel.getTrailerFee(it, false)
        }
    }

    private fun initViews() {
        binding?.iclPendingUT?.let {
            it.tvLabelInvestment.setText(R.string.rspInvestmentActive)
            it.tvStatusTitle.visibility = View.GONE
            it.tvStatusValue.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // While isFirstTimeLoading is true, the data is fetched again on resume without the
        // shimmer callback, so the current layout stays visible during the request.
        if (isFirstTimeLoading) {
            context?.let { context ->
                tradeRspViewModel.getRspApi(context)
            }
        }
        // Rescheduled on every resume; isBlockTracking keeps the event from being sent more than
        // once.
        handler.postDelayed(runnable, 500)
    }

    private fun initListener() {
        binding?.let {
            it.btnBegin.setOnClickListener(this)
            it.btnAmend.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.let { dataBinding ->
            when (v) {
                dataBinding.btnBegin -> {
                    // Null when no instruction data has arrived yet; it is passed to the next
                    // screen under GIRO_STATUS_ARG either way.
                    val giroStatus: String? = tradeRspViewModel.mInstructionRspLiveData.value?.giroStatus
                    findNavController().navigateWithAnim(R.id.toAddCounterUnitTrustScreen, bundleOf(GIRO_STATUS_ARG to giroStatus))
                }
                dataBinding.btnAmend -> {
                    // The giro status for this event is read from mSbpAmendSubmitLiveData, not
                    // from the instruction data used for navigation.
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "RSP_UTRSP",
                        "giro_status",
                        tradeRspViewModel.mSbpAmendSubmitLiveData.value?.giroStatus
                    )
                    // Each RSP detail is converted to a counter info model; if the data or its
                    // details are missing, the list is null and the next screen receives null for
                    // both arguments.
                    val listCounter = tradeRspViewModel.mInstructionRspLiveData.value?.rspDetails?.map { item ->
                        item.convertToCounterInfoModel()
                    }
                    findNavController().navigateWithAnim(
                        R.id.toUnitTrustFundPlanScreen2, bundleOf(
                            "ARG_MODEL_RSP_DETAIL" to tradeRspViewModel.mInstructionRspLiveData.value?.rspDetails,
                            "ARG_MODEL_LIST" to listCounter
                        )
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding?.rvListInvestmentInstructionUT?.let {
            it.adapter = mInvestmentUnitTrustAdapter
            it.layoutManager = LinearLayoutManager(context)
        }
    }

    private fun initObserver() {
        tradeRspViewModel.mInstructionRspLiveData.observe(viewLifecycleOwner) {
            binding?.let { dataBinding ->
                dataBinding.iclPendingUT?.let { it1 ->
                    it1.tvGiroStatus.text = it.giroStatus

                    it1.tvBankAccountNo.setTextHasDataOrNull(it.giroBankAcctNo)
                    // Starts in the hidden state, with shouldShowBankAccountNo set to false.
                    it1.tvBankAccountNo.showPass7Char(shouldShowBankAccountNo = false, fullValue = it.giroBankAcctNo, false, true)

                    // A null details list leaves visibility and adapter untouched, while an empty
                    // list switches to the empty state.
                    it.rspDetails?.let { it2 ->
                        showViewInvestment(it2.isNotEmpty())
                        mInvestmentUnitTrustAdapter.setList(it2)
                    }

                    // Registered again on every emission; FragmentManager keeps one listener per
                    // key, so the newest one replaces the old and uses the latest account number.
                    // It is removed when the view lifecycle is destroyed.
                    activity?.supportFragmentManager?.setFragmentResultListener("KEY_FRG_RSP_UNIT_TRUST", viewLifecycleOwner) { _, _ ->
                        (parentFragment as? TradeRSPScreen)?.checkRSPScreenSelected?.let { selected ->
                            it1.tvBankAccountNo.showPass7Char(shouldShowBankAccountNo = selected, fullValue = it.giroBankAcctNo, false, true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val GIRO_STATUS_ARG = "GIRO_STATUS_ARG"
        private const val RSP_INSTRUCTION_DATA = "RSP_INSTRUCTION_DATA"

        @JvmStatic
        fun newInstance(model: RspInstructionModel) = RspActiveTab().apply {
            arguments = bundleOf(RSP_INSTRUCTION_DATA to model)
        }
    }

    private fun showViewInvestment(isShow: Boolean) {
        // The empty container is shown exactly when the content and amend containers are hidden,
        // and the reverse.
        binding?.containerInvestInstruEmpty?.visibility = if (isShow) View.GONE else View.VISIBLE
        binding?.containerContentInvestment?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.containerAmend?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            // The shimmer and the main layout are never visible together.
            layoutShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
            layoutMain.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        // Sends the tracking event only once until the fragment is destroyed.
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "RSP_UnitTrust_RSP", HashMap())
        }
        isBlockTracking = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Removes a runnable that is still pending, so it cannot fire after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable)
    }
}
