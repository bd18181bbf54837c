/*
 * Base class for trade ticket screens. It holds the view models that screens share: one scoped to
 * this screen, two scoped to the dashboard navigation graph, and one scoped to the activity. When
 * the view is created it starts observing the W8 form dialog, listens for the ticket type, and
 * rotates the screen if the activity is in landscape. Once resumed, subclass data loads on the IO
 * dispatcher. The payment helpers check a CPF or SRS choice against TradeInfoModel, show or hide
 * the note, and then report whether the choice is allowed so the toggle buttons can be checked or
 * reset.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showDialogInvalidPaymentType
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.SharedDataPMPViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseTradeTicket : BaseFragment {
    /**
     * Scoped to this screen, so each ticket gets its own PMP connection state; the two nav-graph
     * view models below are shared by every screen in the dashboard graph.
     */
    protected val mMarketPMPUtilVM by viewModels<PMPUtilViewModel>()
    protected val mWatchListShareVM by navGraphViewModels<WatchListShareViewModel>(R.id.nav_graph_dash_board)
    private val mainViewModel: MainViewModel by activityViewModels()
    protected val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)

    val sharedDataPMPViewModel: SharedDataPMPViewModel by viewModels()

    /**
     * Starts as BUY and is replaced whenever a result arrives under KEY_ACTION_TRADE_TICKET.
     */
    protected var tradeTicketType = TradeTicketType.BUY

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun loadData() {
        super.loadData()
        /** For Init Data */
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                loadDataInBackground()
            }
        }
    }

    /**
     * Loading a ticket may run in the background (IO dispatcher) once the screen is resumed; the
     * base ticket has nothing to load, tickets that need it override this.
     */
    protected open suspend fun loadDataInBackground() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeW8Dialog()
        getFragmentResultForTradeTicketType()

        // The check runs on each view creation, so rotateScreen is called again after each
        // recreation in landscape.
        if (activity?.isLandScapeScreen == true) {
            activity?.rotateScreen()
        }
    }

    private fun getFragmentResultForTradeTicketType() {
        // The listener is registered on the activity's fragment manager and bound to
        // viewLifecycleOwner, so it stops when this view is destroyed; the bundle must carry a
        // TradeTicketType under KEY_DATA_TRADE_TICKET.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ACTION_TRADE_TICKET,
            viewLifecycleOwner
        ) { _, result ->
            tradeTicketType = result.getSerializable(KEY_DATA_TRADE_TICKET) as TradeTicketType
        }
    }

    /**
     * Only forwards the message to the shared watch-list view model.
     */
    fun updateTradeInfo(msg: String) {
        mWatchListShareVM.updateToShowDialogW8Form(msg)
    }

    private fun observeW8Dialog() {
        // One dialog is built per view creation; with no context it stays null and every later
        // call on it is skipped.
        val dialogW8Form = context?.let {
            DialogW8Form(it).apply {
                mOnClick = { isChecked ->
                    if (isChecked) {
                        // Here `it` is the Context captured by the outer let, not the checkbox
                        // state.
                        mWatchListShareVM.updateCheckBoxW8Form(it)
                    }
                }
            }
        }
        mWatchListShareVM.mOpenDialogW8Form.observe(viewLifecycleOwner) {
            if (context == null) return@observe
            dialogW8Form?.msg = it
            // When isShowPopupFirstTime() returns true, any open dialog is dismissed; otherwise
            // consumeShowPopup() runs first, then the dialog is shown with the new message.
            if (DialogW8Form.isShowPopupFirstTime()) {
                dialogW8Form?.let { dialog ->
                    if (dialog.isShowing) dialog.dismiss()
                }
            } else {
                DialogW8Form.consumeShowPopup()
                dialogW8Form?.show()
            }
        }
    }

    open fun goToOrderTradeScreen(tab: String?) {
        // With no activity, nothing is posted or popped.
        if (activity == null) return

        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN,
            bundleOf("ARG_TO_DASH_BOARD" to tab)
        )

        mainViewModel.setMoveToOrderTab(tab)

        // Passing false keeps dashBoardScreen itself on the back stack and removes only the
        // screens above it.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    open fun setTapBuyMethod() {}

    fun initConnectPMP(counterInfo: CounterInformationModel) {
        // Only the first call sets up a connection; later calls with other counters are ignored.
        if (mMarketPMPUtilVM.isInitializedPmpConn()) return
        val pmpTopic = counterInfo.pmpTopic
        val product = counterInfo.product
        val market = counterInfo.market
        val delayIndicator = counterInfo.delayIndicator
        // The connection covers a single counter built from counterInfo and requests only the
        // COMPANY_NAME column.
        val listPMPCounter = arrayListOf(
            CounterDetail(
                market = market,
                pmpTopic = pmpTopic,
                product = product,
                delayIndicator = delayIndicator
            )
        )

        mMarketPMPUtilVM.initPmpConnections(
            listCounterDetail = listPMPCounter,
            columnFinalList = arrayListOf(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel)
        )
    }

    fun toMappingCounterInfoModel(counterInfo: CounterInformationModel?): CounterInformationModel? {
        // Despite its name, this holds the counter ID string of the shared live model.
        val currentModel = sharedDataPMPViewModel.counterInformationModelLivaData.value?.counterID
        // With no counter ID in the shared model, the input is returned as is; otherwise live bid,
        // ask and lastDone overwrite the copy.
        return if (currentModel.isNullOrEmpty()) {
            counterInfo
        } else {
            // A null counterInfo yields null in either branch.
            counterInfo?.copy(
                bid = sharedDataPMPViewModel.counterInformationModelLivaData.value?.bid,
                ask = sharedDataPMPViewModel.counterInformationModelLivaData.value?.ask,
                lastDone = sharedDataPMPViewModel.counterInformationModelLivaData.value?.lastDone
            )
        }
    }

    fun onClickedPaymentType(
        paymentModel: PayMentModel,
        tradeInfoModel: TradeInfoModel,
        callBackSetPaymentTypeCash: (isEnable: Boolean) -> Unit,
        layoutItemNotePaymentType: FrameLayout,
        itemNoteTextView: TextView
    ) {
        // Example: text "CPF" with hasCPF null counts as false, so the error popup shows cpfNote,
        // the note is hidden, and the callback receives false. Any text other than "CPF" or "SRS"
        // hides the note and is allowed.
        val isCheckEnable: Boolean = when (paymentModel.text) {
            "CPF" -> {
                if (tradeInfoModel.hasCPF == true) {
                    showCPFAndSRSNote(
                        true,
                        tradeInfoModel.cpfNote.orEmpty(),
                        layoutItemNotePaymentType,
                        itemNoteTextView
                    )
                    true
                } else {
                    showErrorCPFAndSRSPopup(tradeInfoModel.cpfNote.orEmpty())
                    showCPFAndSRSNote(false, "", layoutItemNotePaymentType, itemNoteTextView)
                    false
                }
            }

            "SRS" -> {
                if (tradeInfoModel.hasSRS == true) {
                    showCPFAndSRSNote(
                        true,
                        tradeInfoModel.srsNote.orEmpty(),
                        layoutItemNotePaymentType,
                        itemNoteTextView
                    )
                    true
                } else {
                    showErrorCPFAndSRSPopup(tradeInfoModel.srsNote.orEmpty())
                    showCPFAndSRSNote(false, "", layoutItemNotePaymentType, itemNoteTextView)
                    false
                }
            }

            else -> {
                showCPFAndSRSNote(false, "", layoutItemNotePaymentType, itemNoteTextView)
                true
            }
        }
        // The callback runs on every path, including rejected choices.
        callBackSetPaymentTypeCash.invoke(isCheckEnable)
    }

    fun showCPFAndSRSNote(
        isShow: Boolean,
        noteContent: String,
        layoutItemNotePaymentType: FrameLayout,
        itemNoteTextView: TextView
    ) {
        layoutItemNotePaymentType.visibility = if (isShow) View.VISIBLE else View.GONE
        // Hiding leaves the old text in the TextView; only showing replaces it.
        if (isShow) {
            itemNoteTextView.text = noteContent
        }
    }

    private fun showErrorCPFAndSRSPopup(messageError: String) {
        context?.let { context ->
            context.showDialogInvalidPaymentType(
                msg = messageError
            ) {
                // The popup's action navigates to bankAcInformationScreen; with no context, no
                // popup appears.
                findNavController().navigateWithAnim(R.id.bankAcInformationScreen)
            }
        }
    }

    fun setCheckPayment(layout: LayoutFundSourceBinding, view: View){
        // Only the target button and the currently checked one need updating
        layout.llContentEQ.children.forEach {
            // Every child of llContentEQ is treated as a CustomMaterialToggleButton.
            if (it == view || (it as CustomMaterialToggleButton).isChecked) {
                val item = it as CustomMaterialToggleButton
                // Example: with buttons A (checked), B and C and view = B, A is unchecked and B is
                // checked, each firing its onClicked; C is not touched.
                item.isChecked = item == view
                item.onClicked.invoke(item)
            }
        }
    }

    fun paymentChecked(value: Boolean, layout: LayoutFundSourceBinding, view: View ){
        // When value is false, selection falls back to the first child of llContentEQ; for
        // example, a rejected SRS choice moves the check back to the first button.
        if (value){
            setCheckPayment(layout, view)
        }else{
            val getItemView = layout.llContentEQ.getChildAt(0)
            setCheckPayment(layout, getItemView)
        }
    }
}
