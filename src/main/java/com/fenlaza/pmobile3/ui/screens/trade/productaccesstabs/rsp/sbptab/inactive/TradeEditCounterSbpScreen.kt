/*
 * A screen for editing a list of SBP counters: their buy amounts and which one is preferred. After
 * that it either reactivates the plan or amends it, based on the AMEND_PLAN argument. Counters
 * come from the arguments, from the view model's mCountersRspLiveData or from the add-counter
 * screen. Every change is pushed into TradeEditCounterSbpAdapter, which holds the edited state,
 * and getCounterSubmit reads it back. The Continue button has two steps: the first press validates
 * and switches to confirm mode, and the second press submits. Lists pass to and from the
 * add-counter screen as fragment results on the activity's fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeEditCounterSbpAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTradeEditCounterSbpScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.hideKeyboardNow
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.model.responseapimodel.TradeSbpSubmitModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showDialogBuyAmountGreater
import com.fenlaza.pmobile3.ui.common.showDialogNoSelectPreferred
import com.fenlaza.pmobile3.ui.common.showDialogPreferred
import com.fenlaza.pmobile3.ui.common.showSnackBar
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic

class TradeEditCounterSbpScreen : BaseFragment() {
    /**
     * Chooses between the amend flow and the reactivation flow, and is false when there are no
     * arguments or no such key.
     */
    private val isAmendPlan by lazy {
        arguments?.getBoolean("AMEND_PLAN") ?: false
    }
    /**
     * Starting counters from the arguments, or an empty list when absent; onViewCreated changes
     * these items in place.
     */
    private val mListCounter: ArrayList<CounterSbp> by lazy {
        arguments?.getParcelableArrayList<CounterSbp>("LIST_RSP_COUNTER_DATA") ?: ArrayList()
    }

    private val mTradeRspViewModel: TradeRspViewModel by viewModels()
    lateinit var mTradeEditCounterSbpAdapter: TradeEditCounterSbpAdapter
    /**
     * Nulled in onDestroy, so every access goes through a null check.
     */
    var binding: FragmentTradeEditCounterSbpScreenBinding? = null
    /**
     * False while the user is editing; true once the first Continue press has passed validation
     * and the screen is in confirm mode.
     */
    var isNavigateToConfirm: Boolean = false
    /**
     * Holds the latest dialog this screen opened, so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null

    companion object {
        const val NOTIFY_SUBMIT_SBP = "NOTIFY_SUBMIT_SBP"
        /**
         * joinErrorString uses this as the minimum buy amount, not as a percentage.
         */
        const val PERCENT_FLOAT = 100f
        const val BUNDLE_KEY_LIST_COUNTER_SUBMIT = "BUNDLE_KEY_LIST_COUNTER_SUBMIT"
        const val REQUEST_KEY_LIST_COUNTER_SUBMIT = "REQUEST_KEY_LIST_COUNTER_SUBMIT"
        const val LIST_FROM_EDIT_COUNTER_SCREEN_ARG = "LIST_FROM_EDIT_COUNTER_SCREEN_ARG"

        /**
         * Because currentPositionCounter sits in the companion, the last checked counter is shared
         * by all instances and survives the fragment being recreated.
         */
        @JvmStatic
        fun newInstance() = TradeEditCounterSbpScreen()

        // set temp currentPositionCounter preferred
        private var currentPositionCounter: CounterSbp? = null
    }

    /**
     * The callback only toggles the shimmer while the request runs; nothing is requested when the
     * fragment has no context.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            mTradeRspViewModel.getAmendSubmit(it, false, false) { isLoading ->
                showShimmerLoading(isLoading)
            }
        }
    }

    /**
     * The shimmer and the data layout are never visible together.
     */
    private fun showShimmerLoading(isLoading: Boolean) {
        binding?.apply {
            layoutShimmer.root.setShowShimmer(isLoading)
            layoutData.isVisible = !isLoading
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTradeEditCounterSbpAdapter = TradeEditCounterSbpAdapter()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTradeEditCounterSbpScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecycleView()
        initListener()
        initFragmentListener()
        initObservable()
        // Outside amend mode every counter is reset to unselected with preffered "0". Then the one
        // equal to the remembered currentPositionCounter is marked selected with "Y", so a checked
        // choice survives a return to this screen.
        if (!isAmendPlan) {
            mListCounter.map {
                it.apply {
                    isSelected = false
                    preffered = "0"
                }
            }
            mListCounter.find {
                it == currentPositionCounter
            }?.apply {
                isSelected = true
                preffered = "Y"
            }
        } else {
            // In amend mode each counter instead records its position in the list as
            // editScreenIndex.
            mListCounter.mapIndexed { index, data ->
                data.apply {
                    editScreenIndex = index
                }
            }
        }
        mTradeEditCounterSbpAdapter.setList(mListCounter, isAmendPlan)

        onHandleAppsflyerDeeplink()
    }

    /**
     * When opened by an AppsFlyer deep link for this screen, it acts as if Add Counter was tapped.
     * It then removes the key so a recreated view does not repeat the jump.
     */
    private fun onHandleAppsflyerDeeplink() {
        if (arguments?.getString("KEY_SCREEN_NAME") == AppsFlyerValue.TRADE_RSP_SBP_MYINVESTMENT.value) {
            onAddCounterClicked()
            arguments?.remove("KEY_SCREEN_NAME")
        }
    }

    override fun onResume() {
        super.onResume()
        // The resize mode lets the keyboard shrink the layout while the screen is shown; onDestroy
        // restores the default.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onBackPressed() {
        // The current list is published before the back navigation, so the add-counter screen can
        // receive the edits.
        setListenAddCounterAndBackPress()
        super.onBackPressed()
    }

    /**
     * Sends a snapshot of the adapter's counters under "ADD_COUNTER_SCREEN_RQK" on the activity's
     * fragment manager, where any listener registered for that key receives it.
     */
    private fun setListenAddCounterAndBackPress() {
        val listFromEditCounter = mTradeEditCounterSbpAdapter.getCounterSubmit()
        activity?.supportFragmentManager?.setFragmentResult(
            "ADD_COUNTER_SCREEN_RQK",
            bundleOf(LIST_FROM_EDIT_COUNTER_SCREEN_ARG to listFromEditCounter)
        )
    }

    private fun initObservable() {
        // This observer is the path by which lists written to the live data (by
        // onAddCounterClicked or the fragment result) reach the adapter; null values are ignored.
        mTradeRspViewModel.mCountersRspLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mTradeEditCounterSbpAdapter.setList(it, isAmendPlan)
            }
        }
    }

    /**
     * The password title and field appear only when passwordRequire is exactly true; false or null
     * hides both.
     */
    private fun showPasswordConfirm(subscribeModel: TradeSbpSubmitModel) {
        binding?.apply {
            edtConfirmPasswordSbp.isVisible = subscribeModel.passwordRequire == true
            tvTitleConfirmPassword.isVisible = subscribeModel.passwordRequire == true
        }
    }

    override fun onClick(v: View?) {
        // Clicks after the view is destroyed are ignored.
        val binding = this.binding ?: return
        super.onClick(v)
        when (v) {
            binding.tvAddCounterEditSbp -> {
                onAddCounterClicked()
            }
            binding.iclHeaderSbpEdit.tvBackSbpInvestment,
            binding.iclHeaderSbpEdit.imgBack -> {
                // In confirm mode, back returns to edit mode: the Continue label, delete icons and
                // add button come back and the password views are hidden. Outside amend mode it
                // also pops to the add-counter screen.
                if (isNavigateToConfirm) {
                    binding.tvContinueEditSbp.text =
                        getString(R.string.continueLabel)
                    mTradeEditCounterSbpAdapter.showImageDelete(true)
                    isNavigateToConfirm = false
                    binding.tvAddCounterEditSbp.visibility = View.VISIBLE
                    if (binding.tvTitleConfirmPassword.isVisible) binding.tvTitleConfirmPassword.visibility =
                        View.GONE
                    if (binding.edtConfirmPasswordSbp.isVisible) binding.edtConfirmPasswordSbp.visibility =
                        View.GONE
                    if (!isAmendPlan) findNavController().popBackStack(
                        R.id.tradeRspAddCounterScreen,
                        false
                    )
                } else {
                    // In edit mode, amend goes back through the activity's dispatcher, while
                    // reactivation publishes the list and pops to the add-counter screen.
                    if (isAmendPlan) {
                        (activity as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        if (!isAmendPlan) {
                            setListenAddCounterAndBackPress()
                            findNavController().popBackStack(R.id.tradeRspAddCounterScreen, false)
                        }
                    }

                }
            }
            binding.tvContinueEditSbp -> {
                handleNavigate(
                    binding.tvContinueEditSbp.isEnabled,
                    isNavigateToConfirm,
                    binding.edtConfirmPasswordSbp.text!!.isNotEmpty()
                )
            }
            binding.iclSbpHeaderColumn.ivPreferredSbp -> {
                dialogGlobal = context?.showDialogPreferred()
            }
        }
    }

    /**
     * A copy of the adapter's list is written to the live data first, so the observer reloads the
     * same edits when this view is shown again.
     */
    private fun onAddCounterClicked() {
        mTradeRspViewModel.mCountersRspLiveData.value =
            ArrayList(mTradeEditCounterSbpAdapter.getCounterSubmit())
        // Amend navigates forward to the add-counter screen carrying the list. Otherwise the list
        // is published as a fragment result and the existing add-counter screen is popped back to.
        if (isAmendPlan) {
            findNavController().navigateWithAnim(
                R.id.tradeRspAddCounterScreen, bundleOf(
                    "ARG_IS_AMEND" to isAmendPlan,
                    "SBP_LIST_ARG" to mTradeEditCounterSbpAdapter.getCounterSubmit()
                )
            )
        } else {
            setListenAddCounterAndBackPress()
            findNavController().popBackStack(R.id.tradeRspAddCounterScreen, false)
        }
    }

    private fun initListener() {
        binding?.run {
            root.setHideKeyboardOnTouchOutside()
            tvAddCounterEditSbp.setOnClickListener(this@TradeEditCounterSbpScreen)
            tvContinueEditSbp.setOnClickListener(this@TradeEditCounterSbpScreen)
            iclSbpHeaderColumn.ivPreferredSbp.setOnClickListener(this@TradeEditCounterSbpScreen)
            iclHeaderSbpEdit.tvBackSbpInvestment.setOnClickListener(this@TradeEditCounterSbpScreen)
            iclHeaderSbpEdit.imgBack.setOnClickListener(this@TradeEditCounterSbpScreen)
            tvContinueEditSbp.isEnabled = true
            // The adapter reports the total as a string. For example, "0" disables Continue, while
            // "150.5" enables it and shows "150.5 SGD".
            mTradeEditCounterSbpAdapter.setCallBackData { isEnable ->
                tvContinueEditSbp.isEnabled = isEnable.toDouble() > 0
                tvTotalAmount.text = "$isEnable SGD"
            }
            // When a counter is checked, it is remembered in the companion. The list is rebuilt
            // from copies in which only that counter has isSelected true, and the mode flag comes
            // from the adapter.
            mTradeEditCounterSbpAdapter.setCallBackCheck { listCounterSbp, counterSbp, b ->
                currentPositionCounter = counterSbp
                val list = listCounterSbp.map { temp ->
                    temp.copy(isSelected = counterSbp == temp)
                }
                mTradeEditCounterSbpAdapter.setList(list, b)
                root.hideKeyboardNow()
            }
            edtConfirmPasswordSbp.setSwitchPasswordDialog()
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun initRecycleView() {
        binding?.run {
            rvListEditCounterSbp.itemAnimator = ReuseItemAnimator()
            rvListEditCounterSbp.apply {
                adapter = mTradeEditCounterSbpAdapter
                layoutManager = LinearLayoutManager(activity)
            }

            // After a delete, the remembered counter is cleared and each live-data counter takes
            // its preffered value from the adapter's remaining list. A counter with no match gets
            // the string "null", since toString on null yields that.
            mTradeEditCounterSbpAdapter.setCallBackDataAfterDelete {
                currentPositionCounter = null
                mTradeRspViewModel.mCountersRspLiveData.value?.forEach { sbp ->
                    val preferred = mTradeEditCounterSbpAdapter.getCounterSubmit().find { submit ->
                        submit.counterID == sbp.counterID
                    }?.preffered
                    sbp.apply {
                        this.preffered = preferred.toString()
                    }
                }
                mTradeEditCounterSbpAdapter.setList(it, isAmendPlan)
            }
        }

    }

    private fun initViews() {
        binding?.apply {
            iclHeaderSbpEdit.tvBackSbpInvestment.text = if(isAmendPlan) getString(R.string.amendPlanLabel) else getString(R.string.mySbpInvestmentLabel)
        }
    }

    /**
     * Receives the list from the add-counter screen under "FROM_ADD_COUNTER" for as long as the
     * view exists, and writes it to the live data, which the observer passes on to the adapter.
     */
    private fun initFragmentListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FROM_ADD_COUNTER",
            viewLifecycleOwner
        ) { _, bundle ->
            val data = bundle.getParcelableArrayList<CounterSbp>("LIST_RSP_COUNTER_DATA")
            if (data != null) {
                val newListSubmit = data.map { x ->
                    val found = ArrayList(data).find { it.counterID == x.counterID }
                    x.apply {
                        valueOfBuyAmount = found?.valueOfBuyAmount ?: ""
                        preffered = found?.preffered ?: "0"
                        isCheck = found?.isCheck ?: false
                    }
                }
                mTradeRspViewModel.mCountersRspLiveData.value = ArrayList(newListSubmit)
            }
        }
    }

    /**
     * The binding is cleared here and the soft input mode is reset to the default.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
    }

    /**
     * The first press (isNavigate false) needs a preferred counter and valid amounts, then enters
     * confirm mode. The second press logs an AppsFlyer event and submits.
     */
    fun handleNavigate(
        isSelected: Boolean,
        isNavigate: Boolean,
        isPasswordInput: Boolean
    ) {
        binding?.run {
            if (!isNavigate) {
                // When no counter is preferred, a dialog explains this and the screen stays in
                // edit mode.
                if (mTradeEditCounterSbpAdapter.hasCheckedPreffered()) {
                    val listSbpPlanData = mTradeEditCounterSbpAdapter.getCounterSubmit()
                    // A non-empty result means joinErrorString has already shown its dialog, so
                    // the screen stays in edit mode.
                    if (joinErrorString(isAmendPlan, listSbpPlanData).isNotEmpty()) return
                    mTradeEditCounterSbpAdapter.showImageDelete(false)
                    this@TradeEditCounterSbpScreen.isNavigateToConfirm = true
                    tvContinueEditSbp.text = getString(R.string.confirmLabel)
                    tvAddCounterEditSbp.visibility = View.GONE
                    // If the submit data has not loaded yet, confirm mode is still entered but the
                    // password views keep their current visibility.
                    val subscribeModel =
                        mTradeRspViewModel.mSbpAmendSubmitLiveData.value ?: return@run
                    showPasswordConfirm(subscribeModel)
                } else {
                    dialogGlobal = context?.showDialogNoSelectPreferred()
                }
            } else {
                if (isNavigate) {
                    context?.let {
                        if (isAmendPlan)
                            AppsflyerManager.sendEvent(context, "RSP_SBP_AmendPlan", HashMap())
                        else
                            AppsflyerManager.sendEvent(
                                context,
                                "RSP_SBP_MyInvestment_Preferred_Confirm",
                                HashMap()
                            )
                        callAPISbpScreen(it, isAmendPlan)
                    }
                }
            }
        }
    }

    private fun callAPISbpScreen(context: Context, isAmend: Boolean) {
        binding?.apply {
            // Reactivation sends the password encrypted by EncryptUtil, or an empty string when
            // that returns null, plus the counters as a JSON array. Its callback opens the notify
            // screen with the result.
            if (!isAmend) {
                mTradeRspViewModel.reactivateUser(
                    context,
                    EncryptUtil.encryptPassWord(
                        context,
                        edtConfirmPasswordSbp.text.toString()
                    ) ?: "",
                    mTradeRspViewModel.convertListToJsonArray(mTradeEditCounterSbpAdapter.getCounterSubmit())
                ) {
                    // If the response arrives after the fragment has left its activity, navigation
                    // is skipped.
                    if (activity == null) {
                        return@reactivateUser
                    }
                    findNavController().navigateWithAnim(
                        R.id.tradeSbpNotifySubmitScreen, bundleOf(
                            NOTIFY_SUBMIT_SBP to it
                        )
                    )
                }
            } else {
                // Amend sends the password text as typed.
                mTradeRspViewModel.validateAmend(
                    context,
                    edtConfirmPasswordSbp.text.toString(),
                    mTradeRspViewModel.convertListToJsonArray(mTradeEditCounterSbpAdapter.getCounterSubmit())
                ) {
                    if (activity == null) {
                        return@validateAmend
                    }
                    // The dashboard is told which tab to open through KEY_GO_TO_TRADE_SCREEN, then
                    // the dashboard graph replaces the current one, and a snackbar confirms the
                    // amendment.
                    val fragmentActivity = activity as FragmentActivity
                    fragmentActivity.supportFragmentManager.setFragmentResult(
                        KEY_GO_TO_TRADE_SCREEN,
                        bundleOf("ARG_TO_DASH_BOARD" to "RSP_SBP_UNIT_TRUST")
                    )
                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                        .setGraph(R.navigation.nav_graph_dash_board)
                    binding?.root?.let { root ->
                        showSnackBar(
                            layoutInflater,
                            getString(R.string.sbpInvestmentHasBeenAmended),
                            root
                        )
                    }
                }
            }
        }
    }


    /**
     * Lists counters whose amount is under 100, checking the parsed netamt in amend mode and
     * amount otherwise. With A=50, B=200 and C=80 it returns "1. A\n2. C" and shows the dialog. It
     * returns an empty string when every counter passes.
     */
    private fun joinErrorString(isAmend: Boolean, listSbpPlan: List<CounterSbp>): String {
        val listErrorString = if (isAmend)
            listSbpPlan.filter { it.netamt.convertStringToDouble() < PERCENT_FLOAT }
        else
            listSbpPlan.filter { it.amount < PERCENT_FLOAT }
        var stringFinal = ""
        if (listErrorString.isNotEmpty()) {
            stringFinal =
                listErrorString.mapIndexed { index, tradeRspCounterData -> "${index + 1}. ${tradeRspCounterData.companyName}" }
                    .joinToString("\n")
            dialogGlobal = context?.showDialogBuyAmountGreater(
                getString(R.string.messageBuyAmountValueBeGreater), stringFinal
            )
        }
        return stringFinal
    }

}
