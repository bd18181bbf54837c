/*
 * Shows the unit trust funds picked for a regular savings plan and submits them as new plan
 * instructions. The counter list lives in a view model shared across the dashboard nav graph, so
 * the add-counter screen, this fragment and the adapter all work on the same list; a second,
 * fragment-scoped view model supplies trailer fees. The list is drawn only once both the counters
 * and the fees are loaded. Submitting turns each adapter row into a request, validates it through
 * the shared view model, shows a confirmation dialog and, once confirmed, navigates based on the
 * plan status argument.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.inactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.UnitTrustPlanAdapter
import com.fenlaza.pmobile3.databinding.FragmentUnitTrustFundPlanScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.model.responseapimodel.CounterUnitTrustSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogUTOrderConfirmationRsp
import com.fenlaza.pmobile3.ui.screens.profiles.WebViewScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.DialogTrailerFeesAlert
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class UnitTrustFundPlanScreen: BaseFragment() {

    internal var binding : FragmentUnitTrustFundPlanScreenBinding? = null
    /**
     * Scoped to the nav graph, so the counter list survives the trip to the add-counter screen and
     * back; onDestroy resets it.
     */
    private val mTradeRspViewModel : TradeRspViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mTBSFundViewModel: TradeTicketFundViewModel by viewModels()
    private var mUnitTrustPlanAdapter : UnitTrustPlanAdapter? = null

    private  var mDialog: DialogTrailerFeesAlert? = null

    companion object {
        const val REQUEST_TYPE_NEW = "I"
        const val REQUEST_TYPE_EXISTING_NOT_CHANGE = "X"
        const val REQUEST_TYPE_EXISTING_DELETE = "D"
        const val REQUEST_TYPE_EXISTING_CHANGED = "U"
        const val DIVIDEND_OPTION = "0"

        const val DIALOG_TAG = "order_confirm_tag"

        @JvmStatic
        @JvmName("newInstance")
        fun newInstance() = UnitTrustFundPlanScreen()
    }

    /**
     * Starts the trailer fee fetch; until those fees arrive, updateRecyclerview leaves the list
     * empty.
     */
    override fun loadData() {
        super.loadData()
        context?.also {
            mTBSFundViewModel.getTrailerFee(it)
        }
    }

    override fun onResume() {
        super.onResume()
        mDialog?.onDialogDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitTrustFundPlanScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRcvUnitTrust()
        initRecycleView()
        initViews()
        initObserver()
        initListener()
    }

    private fun initRcvUnitTrust() {
        // The adapter is built once per fragment instance and reused when the view is recreated;
        // initRecycleView attaches the same adapter to each new RecyclerView.
        if(mUnitTrustPlanAdapter != null) return
        val it = this.context ?: return
        mUnitTrustPlanAdapter = UnitTrustPlanAdapter(
            it,{ position, item ->
                mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.value?.getOrNull(position)?.also {
                    // Removes the entry only if the row at that position still holds the same fund
                    // code, so a stale position cannot remove a different fund. For example, with
                    // list [A, B], deleting B at position 1 removes B, but if position 1 now holds
                    // another fund nothing happens.
                    if(it.fundCode == item.fundCode) {
                        mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.value?.removeAt(position)
                        it.isDeleted = true
                        mUnitTrustPlanAdapter?.notifyItemChanged(position)
                    }
                }
            // Re-evaluated after every delete tap, even when nothing was removed.
            setEnableButtonAmend()
            },
            true,
            onTrailerFeesPress = {
                mDialog?.onDialogDismiss()
                mDialog?.show(childFragmentManager, DialogTrailerFeesAlert.toString())
            }
        ).apply {
        // A row asking for its details passes its counter id and its own position, so the loaded
        // details return to that row.
        onGetModelInfo = {  counterId, adapterPosition ->
            getCounterInfoDetail(counterId, adapterPosition)
            }
        }
    }

    private fun getCounterInfoDetail(counterId: String, adapterPosition: Int) {
        val it = this.context ?: return
        mTradeRspViewModel.getInfoCounterUnitTrust(it, counterId) {
            // Reads the latest single-counter value once the fetch callback runs and hands it to
            // the row at adapterPosition.
            mTradeRspViewModel.mUnitTrustCounterInfoModelLiveData.value?.also {
                mUnitTrustPlanAdapter?.onShowDetail(adapterPosition, it)
            }
        }
    }

    private fun initListener() {
        binding?.apply {
            iclHeaderUnitTrustPlan.apply {
                this.tvBackSbpInvestment.setOnClickListener(this@UnitTrustFundPlanScreen)
                this.imgBack.setOnClickListener(this@UnitTrustFundPlanScreen)
                this.ivSearchCounterSbp.setOnClickListener(this@UnitTrustFundPlanScreen)
            }
            this.btnSubmit.setOnClickListener(this@UnitTrustFundPlanScreen)
            mUnitTrustPlanAdapter?.setCallback {
                setEnableButtonAmend()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when(v) {
                // Back arrow and back label both go through the activity's back dispatcher; the
                // search icon opens the add-counter screen.
                iclHeaderUnitTrustPlan.tvBackSbpInvestment, iclHeaderUnitTrustPlan.imgBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                iclHeaderUnitTrustPlan.ivSearchCounterSbp -> findNavController().navigateWithAnim(R.id.addCounterUnitTrustScreen)
                btnSubmit -> onSubmit()
            }
        }
    }

    private fun initObserver() {
        mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.apply {
            // A new view registers a new observer, which receives the current list; the submit
            // button is then disabled until the adapter callback enables it again.
            observe(viewLifecycleOwner) {
                updateRecyclerview()
                disableButtonByHand()
            }
        }
        mTBSFundViewModel.mTrailerFeeLiveData.apply {
            observe(viewLifecycleOwner) {
                updateRecyclerview()
            }
        }
    }

    private fun updateRecyclerview() {
        val data = mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.value ?: return
        // Both values must be present; if either is null, the method returns without touching the
        // adapter.
        val allFee = mTBSFundViewModel.mTrailerFeeLiveData.value ?: return

        mUnitTrustPlanAdapter?.apply {
            setList(data,
                trailerFeesList = allFee)
        }

    }

    private fun initRecycleView() {
        binding?.apply {
            rvListUnitTrustPlan.apply {
                adapter = mUnitTrustPlanAdapter
                layoutManager = LinearLayoutManager(this@UnitTrustFundPlanScreen.context)
                itemAnimator = ReuseItemAnimator()
            }
        }
    }

    internal var model: UnitTrustCounterInfoModel? = null

    override fun onStart() {
        super.onStart()
        // The add-counter screen returns its pick under this key; the counter is appended to the
        // shared list in place. Because the LiveData value is not reassigned, observers are not
        // notified; the row appears the next time updateRecyclerview runs.
        setFragmentResultListener("ARG_RESULT_COUNTER") { _, bundle ->
            model = bundle.getParcelable<UnitTrustCounterInfoModel>("INFO_COUNTER_UNIT_TRUST")
            model?.let {
                mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.value?.add(it)
            }
        }
    }

    private fun initViews() {
        // Deferred until the fragment is resumed, so the list and button reflect data loaded while
        // the screen was away.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                loadOnMain(this@UnitTrustFundPlanScreen)
            }
        }
        // The trailer fee dialog is created once and kept across view recreation; its action opens
        // a web view with a back label.
        if(mDialog == null){
            mDialog = DialogTrailerFeesAlert.newInstance(
                getString(R.string.trailerFeesLabel),
                getString(R.string.trailerFeesContent)
            ) {
                WebViewScreen.newInstance(this, getString(R.string.backLabel))
            }
        }
    }

    /**
     * Once resumed: the plan list is filled from the counters and trailer fees already loaded,
     * and the submit button follows the counter details downloaded so far.
     */
    private fun loadOnMain(screen: UnitTrustFundPlanScreen) {
        // The launch may run later than expected, so a fragment that is no longer added does
        // nothing.
        if (!screen.isAdded) return
        updateRecyclerview()
        setEnableButtonAmend()
    }

    private fun setEnableButtonAmend() {
        binding?.btnSubmit?.also { btnSubmit ->
            val isEnable = mUnitTrustPlanAdapter?.checkListDownloadCounterDetail() == true
            with(btnSubmit) {
                this.alpha = if (isEnable) 1f else 0.45f
                this.isEnabled = isEnable
            }
        }
    }

    private fun onSubmit() {
        val it = context ?: return
        // Create new object of submit
        val listSubmit: List<UnitTrustCounterInfoModel>? = mUnitTrustPlanAdapter?.getList()
        Timber.d("listSubmit = $listSubmit")
        val listSubmitRequest = arrayListOf<CounterUnitTrustSubmitModel>()
        // Every row is sent as a new instruction with counterId "0" and empty existing fields,
        // while the new frequency goes into existingPeriodicity. The two returns in fundSources
        // exit onSubmit itself: if any row has no selected source position, or no source at that
        // position, nothing is validated or shown.
        listSubmit?.forEach { itemChange ->
            CounterUnitTrustSubmitModel(
                amount = itemChange.newAmount,
                counterId = "0",
                existingAmount = "",
                existingDividendOption = "",
                existingDividendOptionValidity = "",
                existingPeriodicAmount = "",
                existingPeriodicity = itemChange.newFrequency,
                fundCode = itemChange.fundCode,
                fundCurrency = itemChange.rspFundInfo?.fundCurrency,
                fundName = itemChange.rspFundInfo?.fmName,
                fundSources = itemChange.rspFundInfo?.fundSources?.getOrNull(itemChange.rspFundInfo?.selectedFundSourcePos
                    ?: return)?.value ?: return,
                paymentCurrency = itemChange.rspFundInfo?.fundCurrency,
                requestType = REQUEST_TYPE_NEW
            ).also {
                Timber.d("itemChange = $it")
                listSubmitRequest.add(it)
            }
        }
        // The dialog receives the validation result and message along with the built requests; the
        // giro status comes from the fragment arguments.
        mTradeRspViewModel.validateRSPInstruction(it, listSubmitRequest) { validateEntry, msg ->
            DialogUTOrderConfirmationRsp(
                listCounter = listSubmitRequest,
                model = msg,
                validateEntry = validateEntry,
                giroStatus = arguments?.getString("GIRO_STATUS_ARG"),
                onConfirmClicked = {
                    setUIWhenConfirmSuccess()
                },
                callback = {}
            ).apply {
                show(this@UnitTrustFundPlanScreen.childFragmentManager, DIALOG_TAG)
            }
        }
    }

    internal fun setUIWhenConfirmSuccess() {
        activity?.also {
            // An empty status or "Terminated" leads to the success screen with the giro URL. Any
            // other value, including a missing argument, sends the go-to-trade result through the
            // activity's fragment manager and pops back to the dashboard.
            when (arguments?.getString("RSP_STATUS_ARG")) {
                "",
                "Terminated"
                -> {
                    findNavController().navigateWithAnim(R.id.toOrderSuccessUTScreen, bundleOf("ARG_RSP_GIRO_URL" to arguments?.getString(
                        "ARG_RSP_GIRO_URL")))
                }
                else -> {
                    it.supportFragmentManager.setFragmentResult(KEY_GO_TO_TRADE_SCREEN, bundleOf("ARG_TO_DASH_BOARD" to true))
                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                }
            }
        }
    }

    /**
     * The dialog reference is dropped and the shared list is replaced with an empty one, because
     * the nav-graph view model outlives this fragment and would otherwise show old counters next
     * time.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDialog?.let {
            it.onDestroy()
            mDialog = null
        }
        mTradeRspViewModel.mListUnitTrustCounterInfoModelLiveData.value = ArrayList()
    }

    /**
     * Unlike setEnableButtonAmend, this ignores the adapter state; it is used whenever the list
     * changes.
     */
    private fun disableButtonByHand() {
        binding?.btnSubmit?.also { btnSubmit ->
            with(btnSubmit) {
                this.alpha = 0.45f
                this.isEnabled = false
            }
        }
    }
}
