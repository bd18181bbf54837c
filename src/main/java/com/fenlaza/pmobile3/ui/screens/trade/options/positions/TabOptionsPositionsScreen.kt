/*
 * Shows the account's options positions in a list and, when a position is tapped, opens its detail
 * screen once two separate responses have arrived. The loadData override requests the position
 * list, and the list observer either fills the adapter or shows the empty view. A tap copies the
 * position into the shared counterOptionsItemModel and fires a counter-info request and an
 * account-status request. Each observer sets its own received flag, and whichever response arrives
 * second calls navigateOptionDetail. The isNavigate flag keeps responses that arrive outside a tap
 * from triggering navigation.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.OptionsPositionAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTabOptionsPositionsBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeSpaces
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.usso.model.AccountPositionItemModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.model.usso.response.StatusAccountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.usso.TradingViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabOptionsPositionsScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so view code goes through ?. calls.
     */
    private var binding: FragmentTabOptionsPositionsBinding? = null

    private val ussoViewModel: USSOViewModel by viewModels()
    private val ussoTradingViewModel: TradingViewModel by viewModels()

    var mOptionsPositionAdapter: OptionsPositionAdapter? = null

    // Set when a position is tapped; cleared once the detail screen is opened.
    var isNavigate = false

    // Track which responses have arrived for the current tap.
    private var isCounterInfoReceived = false
    private var isStatusReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so one adapter instance outlives view recreation and is reattached
        // by initView.
        mOptionsPositionAdapter = OptionsPositionAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabOptionsPositionsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
    }

    override fun onResume() {
        setReloadData(true)
        super.onResume()
        // Sent with an empty parameter map on every resume, not only the first.
        AppsflyerManager.sendEvent(
            context,
            "Option_Position",
            hashMapOf()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView being destroyed is no longer referenced by the
        // adapter, which is kept for the next view.
        binding?.rvData?.adapter = null
        binding = null
    }

    override fun loadData() {
        super.loadData()
        callApiPositionList()
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Switches to the main dispatcher because the callback from getAccountPositionList may not
        // run on it. Hiding the shimmer leaves visibility of the list and the empty text to
        // checkViewIsEmpty.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.layoutShimmer?.root?.setShowShimmer(isShow)
            if (isShow) {
                binding?.llMain?.visibility = View.GONE
                binding?.tvPageNotData?.visibility = View.GONE
            }
        }
    }

    fun initView() {
        // Clearing both flags stops responses from an earlier tap from counting for this one. The
        // model is converted first, so navigateOptionDetail only has to add the counter-info
        // fields. The empty callback means the result is picked up through the LiveData observer.
        mOptionsPositionAdapter?.onClick = { accountPosition ->
            isNavigate = true
            isCounterInfoReceived = false
            isStatusReceived = false
            convertAccountPositionToCounterOption(accountPosition)
            counterDetailFundsVM.getCounterInfoCounterDetail(requireContext(), accountPosition.counterId, 2) {
            }
            callApiAccountStatus()
        }
        binding?.rvData.run {
            this?.layoutManager = LinearLayoutManager(this@TabOptionsPositionsScreen.context)
            this?.adapter = mOptionsPositionAdapter
            this?.itemAnimator = ReuseItemAnimator()
        }
    }

    private fun callApiAccountStatus() {
        ussoViewModel.getStatusAccount()
    }

    private fun initObserver() {
        // A null or empty body shows the empty view; otherwise the list is passed to the adapter.
        ussoTradingViewModel.accountPositionList.observe(viewLifecycleOwner) {
            it.handleResult(false, { body, _ ->
                if (body.isNullOrEmpty()) {
                    checkViewIsEmpty(true)
                } else {
                    checkViewIsEmpty(false)
                    mOptionsPositionAdapter?.setList(body)
                }
            })
        }
        ussoViewModel.statusAccountLiveData.observe(viewLifecycleOwner){
            it.handleResult(false, { _, _ ->
                if (isNavigate) {
                    isStatusReceived = true
                    if (isCounterInfoReceived) navigateOptionDetail()
                }
            })
        }

        // The emitted value is not used here; navigateOptionDetail reads the LiveData's current
        // value itself. Example: info arrives first, so only isCounterInfoReceived becomes true.
        // Status arrives next, both flags are true, and navigation runs.
        counterDetailFundsVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfo ->
            if (isNavigate) {
                isCounterInfoReceived = true
                if (isStatusReceived) navigateOptionDetail()
            }
        }
    }

    private fun callApiPositionList() {
        ussoTradingViewModel.getAccountPositionList(false) { isShow ->
            showShimmerLoading(isShow)
        }
    }

    private fun convertAccountPositionToCounterOption(accountPosition: AccountPositionItemModel) {
        // The space-free contract code is used both as the feed code and as the contract code.
        counterOptionsItemModel.feedCode = accountPosition.contractCode.removeSpaces()
        counterOptionsItemModel.lastDone = accountPosition.lastPriceDisplay.convertStringToDouble()
        counterOptionsItemModel.optionType = accountPosition.contractType
        counterOptionsItemModel.cp = CP
        counterOptionsItemModel.market = MARKET_US
        counterOptionsItemModel.contractCode = accountPosition.contractCode.removeSpaces()
        // Reformats the expiry between the dd/MM/yyyy and yyyy-MM-dd patterns.
        counterOptionsItemModel.expiredDate = accountPosition.expiryDateFormat.convertToDateStr(
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        )
    }
    /**
     * A single instance is reused across taps; each tap overwrites its fields instead of creating
     * a new model.
     */
    var counterOptionsItemModel = CounterOptionsItemModel()
    /**
     * Built directly on first access rather than through viewModels(), so it belongs to this
     * fragment instance.
     */
    val counterDetailFundsVM: CounterDetailFundsVM by lazy {
        CounterDetailFundsVM()
    }

    fun navigateOptionDetail() {
        val counterInformationModel: CounterInformationModel? = counterDetailFundsVM.mCounterInformationModelLivaData.value
        val statusAccountModel: StatusAccountModel? = ussoViewModel.statusAccountLiveData.value?.data

        // These fields are written before the null check, so they become blank strings when
        // counter info is missing.
        counterOptionsItemModel.counterId = counterInformationModel?.counterID ?: ""
        counterOptionsItemModel.mainFeedCode = counterInformationModel?.mainFeedCode ?: ""
        counterOptionsItemModel.pmpTopic = counterInformationModel?.pmpTopic ?: ""
        counterOptionsItemModel.product = counterInformationModel?.product ?: ""

        // Open the detail screen only once both counter info and account status are loaded.
        if (counterInformationModel == null || statusAccountModel == null) {
            return
        } else {
            // Cleared before navigating so later emissions from either LiveData cannot open the
            // screen a second time.
            isNavigate = false
            findNavController().navigateWithAnim(R.id.positionOptionDetail,
                bundleOf(
                    "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE" to counterOptionsItemModel,
                    "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE" to counterInformationModel.counterName
                )
            )
        }
    }

    /**
     * A true value means the empty state: the list is hidden and the no-data text is shown.
     */
    fun checkViewIsEmpty(isShow: Boolean) {
        binding?.let {
            it.llMain.isVisible = !isShow
            it.tvPageNotData.isVisible = isShow
        }
    }

    companion object {
        /**
         * Both constants are written unchanged into every model produced by
         * convertAccountPositionToCounterOption.
         */
        private const val CP = 1
        private const val MARKET_US = "US"
    }
}
