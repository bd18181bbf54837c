/*
 * Drives a three-tab screen for stock positions, stock transfers in or out, and transfer history,
 * each tab backed by its own list adapter and view-model request. A tab switch does several things
 * in turn: it records the index, recolours the tab captions, shows the matching layout and starts
 * that tab's request. The request's loading flag drives a shimmer, and its LiveData result either
 * fills the list or shows an empty placeholder. A transfer runs in stages: the parent calls
 * dataFromParentScreen, a bottom sheet collects the password, validation returns an auth token, a
 * confirm dialog sends the submission, and success switches to the history tab. A history row
 * opens a detail sheet whose cancel callback asks for confirmation and, on success, reloads
 * history.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.stocks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.OptionsStocksPositionAdapter
import com.fenlaza.pmobile3.adapter.usso.OptionsStocksTransferAdapter
import com.fenlaza.pmobile3.adapter.usso.OptionsStocksTransferHistoryAdapter
import com.fenlaza.pmobile3.adapter.usso.TextRowViewHolder
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentTabOptionsStocksBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.getOnTabSelected
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel
import com.fenlaza.pmobile3.model.usso.response.HistoryItemModel
import com.fenlaza.pmobile3.model.usso.response.HoldingsUSResponse
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showCommonConfirmWithPasswordDialog
import com.fenlaza.pmobile3.ui.common.showDialogConfirmDataWithDraw
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.usso.TradingViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import java.util.Calendar

/**
 * Implements the history sheet's CallBack, so a cancel chosen in
 * OptionsStocksTypeHistoryBottomSheet comes back here through onCancelTransferStockHistory.
 */
class TabOptionsStocksScreen : BaseFragment(), OptionsStocksTypeHistoryBottomSheet.CallBack {
    /**
     * Both view models are scoped to this fragment by viewModels(), so their LiveData values
     * outlive the view and are read back directly by the sort and password helpers.
     */
    private val ussoViewModel: USSOViewModel by viewModels()
    private val ussoTradingViewModel: TradingViewModel by viewModels()

    /**
     * The adapters are created in initView and bound to the three RecyclerViews; the transfer
     * adapter also holds the row chosen for a transfer (itemStockPositionSelected).
     */
    private var optionsStocksPositionAdapter: OptionsStocksPositionAdapter? = null
    private var optionsStocksTransferAdapter: OptionsStocksTransferAdapter? = null
    private var optionsStocksTransferHistoryAdapter: OptionsStocksTransferHistoryAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through the nullable
     * reference and view updates after teardown are skipped.
     */
    private var binding: FragmentTabOptionsStocksBinding? = null

    /**
     * Sort state for the position list: sortType holds a SortType value, and sortField holds a
     * PositionSortField action string, or is empty before the first header tap.
     */
    private var sortType: Int = SortType.NORMAL.value
    private var sortField: String = ""
    /**
     * Selected transfer sub-tab (in or out); it picks which request loads the transfer list, which
     * validation and submission calls run, and which response supplies the password flag.
     */
    private var tabTransferIndex = TRANSFER_IN_INDEX
    /**
     * Selected main tab; callApiBySelectedTab reads it, and it is a fragment field, so it keeps
     * its value when only the view is torn down and rebuilt.
     */
    private var indexTab: Int = STOCK_POSITION_INDEX
    /**
     * Kept so a successful validation can dismiss the transfer sheet before the confirm dialog
     * appears.
     */
    private var btmSheetTransfer: OptionsStocksTypeTransferBottomSheet? = null
    /**
     * Decrypted once in onCreate; while it is null the history and holdings requests are not sent,
     * and submissions pass an empty string.
     */
    private var accountType: String? = null
    /**
     * The last dialog shown (transfer confirm or choose-stock alert), kept so it can be closed
     * from outside through dismissDialogFromAppsFlyers.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Listener registered by the parent through callbackChooseTab; it receives true when the
     * transfer tab is current.
     */
    private var callbackChooseTab: ((Boolean) -> Unit)? = null
    private var optionStockTypeHistoryBottomSheet: OptionsStocksTypeHistoryBottomSheet? = null
    /**
     * Mirrors whether the transfer tab is selected, so onResume can replay it to the parent.
     */
    private var isChoosingTabTransfer:Boolean = false
    /**
     * Taken from the latest history response and passed to the cancel confirm dialog; it stays
     * false until a history response arrives.
     */
    private var mPasswordRequire = false

    companion object {
        const val CODE_SUCCESS = 1

        // main tab
        const val STOCK_POSITION_INDEX = 0
        const val STOCK_TRANSFER_INDEX = 1
        const val STOCK_HISTORY_INDEX = 2

        // tab in stock transfer
        const val TRANSFER_IN_INDEX = 0
        const val TRANSFER_OUT_INDEX = 1
        const val STEP_INDEX = 1
        const val TIME_SHOW_MESSAGE = "3PM"

        /**
         * Each action string is stored in sortField and matched in sortListByField, where any
         * field other than name or price sorts by qty.
         */
        enum class PositionSortField(val action: String) {
            NAME_SORT("nameSort"),
            STOCK_PRICE_SORT("lastPriceSort"),
            QTY_SORT("qtySort")
        }
    }


    /**
     * The account type is read from stored session data under a fixed key; if there is no context
     * here, accountType stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            accountType = EncryptUtil.decryptData(
                it, "ACCOUNT_TYPE_SESSION"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabOptionsStocksBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * initView creates the adapters that the observers and listeners write to; initViewTabSelected
     * then shows the layout for indexTab without starting a request, because loading happens in
     * loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
        initViewTabSelected(indexTab)
    }

    /**
     * Replays the current transfer-tab flag, so the parent can restore its own state after this
     * screen resumes.
     */
    override fun onResume() {
        super.onResume()
        callbackChooseTab?.invoke(isChoosingTabTransfer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads only the currently selected tab, then passes true to BaseFragment's setReloadData.
     */
    override fun loadData() {
        super.loadData()
        callApiBySelectedTab()
        setReloadData(true)
    }

    private fun initObserver() {
        // Cancel success runs in this order: it reloads history, then shows the server message as
        // a toast if there is one, then closes the history detail sheet if it is visible.
        ussoTradingViewModel.mCancelStockLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { data, _ ->
                    callApiHistoryList()
                    activity?.let { activityPG ->
                        data ?: return@let
                        // Returning here leaves only the toast block, so with no message the
                        // history sheet below is still dismissed. The history reload above has
                        // already been started.
                        val mess = data.msg ?: return@let
                        activityPG.showCustomToast(mess)
                    }
                    if (optionStockTypeHistoryBottomSheet?.isVisible == true) {
                        optionStockTypeHistoryBottomSheet?.dismiss()
                    }

                })
        }

        // An error clears the position list. Returning false from onHandleError is part of the
        // handleResult contract.
        ussoTradingViewModel.stockPositionListLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { _, _ ->
                    transformToListStockPosition()
                },
                onHandleError = {
                    optionsStocksPositionAdapter?.setList(emptyList())
                    false
                }
            )
        }
        // Holdings feed only the transfer-in list; an error empties that list.
        ussoTradingViewModel.holdingUSLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { data, _ ->
                    observeHoldingUSDataSuccess(data)
                },
                onHandleError = {
                    optionsStocksTransferAdapter?.setList(emptyList())
                    false
                })
        }

        // Fills the history list or shows its placeholder, then records whether cancelling needs a
        // password; a response without the flag resets it to false.
        ussoViewModel.historyListLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { data, _ ->
                    if (data?.historyList.isNullOrEmpty()) {
                        checkViewIsEmpty(false, STOCK_HISTORY_INDEX)
                    } else {
                        checkViewIsEmpty(true, STOCK_HISTORY_INDEX)
                        optionsStocksTransferHistoryAdapter?.setList(data?.historyItemModel)
                    }
                    mPasswordRequire = data?.passwordRequire ?: false

                })
        }
        // Validation success closes the transfer sheet and shows a confirm dialog built from the
        // server's message and note. Confirming sends the submission with the returned auth token,
        // which may be null.
        ussoTradingViewModel.transferValidationLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { transferValidation, _ ->
                    btmSheetTransfer?.dismiss()
                    dialogGlobal = context?.let { it ->
                        it.showDialogConfirmDataWithDraw(
                            R.string.confirmTransferLabel,
                            getString(R.string.confirmTransferOptionLabel),
                            transferValidation?.confirmMessage ?: "",
                            "${getString(R.string.noteWithdrawLabel)} ${transferValidation?.note ?: ""}") {
                            callApiTypeTransferSubmission(transferValidation?.authToken)
                        }

                    }
                })
        }
        // Submission success shows a success toast and switches to the history tab, which also
        // starts the history request.
        ussoTradingViewModel.transferSubmissionLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { _, _ ->
                    activity?.let {
                        val toast = Toast(context)
                        toast.showCustomToast(getString(R.string.successLabel), it)
                    }
                    handleClickControlButton(STOCK_HISTORY_INDEX)
                })
        }
    }

    /**
     * convertToListStockPosition runs twice, once for the empty check and once for the adapter. A
     * null response counts as empty and shows the transfer placeholder.
     */
    private fun observeHoldingUSDataSuccess(data: HoldingsUSResponse?) {
        if (data?.convertToListStockPosition().isNullOrEmpty()) {
            checkViewIsEmpty(false, STOCK_TRANSFER_INDEX)
        } else {
            checkViewIsEmpty(true, STOCK_TRANSFER_INDEX)
            optionsStocksTransferAdapter?.setList(data?.convertToListStockPosition())
        }
    }

    /**
     * Reads the list from the LiveData's current value rather than from the callback argument. The
     * same positions also back the transfer-out list, which is refreshed only while the out
     * sub-tab is selected; with the in sub-tab, the transfer list is left to the holdings request.
     */
    private fun transformToListStockPosition() {
        val stockPositionModels =
            ussoTradingViewModel.stockPositionListLiveData.value?.data?.data
                ?: emptyList()
        if (stockPositionModels.isEmpty()) {
            checkViewIsEmpty(false, STOCK_POSITION_INDEX)
        } else {
            checkViewIsEmpty(true, STOCK_POSITION_INDEX)
            optionsStocksPositionAdapter?.setList(stockPositionModels)
        }
        if (tabTransferIndex == TRANSFER_OUT_INDEX) {
            if (stockPositionModels.isEmpty()) {
                checkViewIsEmpty(false, STOCK_TRANSFER_INDEX)
            } else {
                checkViewIsEmpty(true, STOCK_TRANSFER_INDEX)

                optionsStocksTransferAdapter?.setList(stockPositionModels)
            }
        }
    }
    /**
     * Toggles the loading shimmer for one tab and hides the other tabs' layouts. Position and
     * history share the top-level shimmer. Transfer uses the shimmer inside its own layout and
     * keeps its root visible, hiding only the data block while loading. For history, the list
     * layout stays hidden until isShow turns false.
     */
    private fun showShimmerOptionStock(isShow: Boolean, tabIndex: Int) {
        binding?.let {
            when (tabIndex) {
                STOCK_POSITION_INDEX -> {
                    it.layoutShimmerStockPosition.root.setShowShimmer(isShow)
                    it.layoutOptionsStocksPositions.root.isVisible = !isShow
                    it.layoutOptionsStocksTransfer.root.isGone = true
                    it.layoutOptionsStocksTransferHistory.root.isGone = true
                }
                STOCK_TRANSFER_INDEX -> {
                    it.layoutOptionsStocksTransfer.layoutShimmerStockPosition.root.setShowShimmer(
                        isShow
                    )
                    it.layoutOptionsStocksTransfer.llDataTransfer.isVisible = !isShow
                    it.layoutOptionsStocksTransfer.root.isVisible = true
                    it.layoutOptionsStocksPositions.root.isGone = true
                    it.layoutOptionsStocksTransferHistory.root.isGone = true
                }
                STOCK_HISTORY_INDEX -> {
                    it.layoutShimmerStockPosition.root.setShowShimmer(isShow)

                    it.layoutOptionsStocksPositions.root.isGone = true
                    it.layoutOptionsStocksTransfer.root.isGone = true
                    it.layoutOptionsStocksTransferHistory.root.isVisible = !isShow
                }

            }
        }
    }

    /**
     * Creates the three adapters and attaches each to its RecyclerView with a LinearLayoutManager
     * and a ReuseItemAnimator; tapping a history row opens the detail sheet.
     */
    private fun initView() {
        optionsStocksPositionAdapter = OptionsStocksPositionAdapter()

        optionsStocksTransferAdapter = OptionsStocksTransferAdapter()

        optionsStocksTransferHistoryAdapter = OptionsStocksTransferHistoryAdapter()
        optionsStocksTransferHistoryAdapter?.onClick = {
            showHistoryBottomSheet(it)
        }

        binding?.apply {
            //stock position
            layoutOptionsStocksPositions.rvData.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = optionsStocksPositionAdapter
                itemAnimator = ReuseItemAnimator()
            }

            //stock  transfer
            layoutOptionsStocksTransfer.rvData.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = optionsStocksTransferAdapter
                itemAnimator = ReuseItemAnimator()
            }

            //stock transfer history
            layoutOptionsStocksTransferHistory.rvData.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = optionsStocksTransferHistoryAdapter
                itemAnimator = ReuseItemAnimator()
            }

            // Clears the long-press tooltip on every transfer sub-tab.
            repeat(binding!!.layoutOptionsStocksTransfer.tabLayoutOptions.tabCount) { index ->
                binding!!.layoutOptionsStocksTransfer.tabLayoutOptions.getTabAt(index)?.view?.let {
                    TooltipCompat.setTooltipText(it, null)
                }

            }


            // The history reuses the transfer layout; its in/out tabs belong to the transfer alone.
            layoutOptionsStocksTransferHistory.tabLayoutOptions.isGone = true
            // Each list's captions over its columns; the history's own placeholder row is never filled.
            layoutOptionsStocksTransfer.layoutTitle.addView(TextRowViewHolder.captionRow(root,
                getString(R.string.stockLabel), getString(R.string.stockCodeLabel), getString(R.string.quantityLabel)))
            layoutOptionsStocksTransferHistory.layoutTitle.addView(TextRowViewHolder.captionRow(root,
                getString(R.string.stockLabel), getString(R.string.typeLabel), getString(R.string.quantityLabel),
                getString(R.string.statusLabel)))
            // The shimmer inside the history layout is never shown, because history loading uses
            // the top-level shimmer in showShimmerOptionStock.
            layoutOptionsStocksTransferHistory.layoutShimmerStockPosition.root.isGone = true

            //tab transfer
            binding!!.layoutOptionsStocksTransfer.tabLayoutOptions.getOnTabSelected(onTabSelected = { index ->
                tabTransferIndex = index
                callApiTransfer()
            })
        }
    }

    /**
     * Wires the three main tab buttons to handleClickControlButton and the three position column
     * headers to sorting. The name header listens on its container, layoutTradeFirst, while the
     * other two listen on the text views themselves.
     */
    private fun initListener() {
        binding?.apply {

            btnStockPosition.click {
                handleClickControlButton(STOCK_POSITION_INDEX)
            }
            btnStockTransfer.click {
                handleClickControlButton(STOCK_TRANSFER_INDEX)
            }
            btnTransferHistory.click {
                handleClickControlButton(STOCK_HISTORY_INDEX)
            }
            binding?.layoutOptionsStocksPositions?.apply {
                layoutTradeFirst.setOnClickListener {
                    sortListChildPositionByField(
                        tvTradeFirstControlBar,
                        PositionSortField.NAME_SORT.action
                    )
                }
                tvTradeSecondControlBar.setOnClickListener {
                    sortListChildPositionByField(
                        tvTradeSecondControlBar,
                        PositionSortField.STOCK_PRICE_SORT.action
                    )
                }
                tvTradeThirdControlBar.setOnClickListener {
                    sortListChildPositionByField(
                        tvTradeThirdControlBar,
                        PositionSortField.QTY_SORT.action
                    )
                }
            }

        }
    }

    /**
     * Resets all three header icons, advances the sort state, then sets this header's icon. A
     * NORMAL sort type restores the list in the view model's order; any other type sorts a copy,
     * so the LiveData list itself is never reordered.
     */
    private fun sortListChildPositionByField(textView: TextView, sort: String) {
        setImageNormalDefault()
        handleSortType(sort)
        textView.setRightDrawable(getSortDrawableID(sortField == sort, sortType))
        val newList =
            ArrayList(if (sortType == SortType.NORMAL.value) getListPositionsCurrency() else sortListByField())
        optionsStocksPositionAdapter?.setList(newList)

    }

    /**
     * Sorts a copy of the current positions by the selected field: ascending only for ASC_SORT,
     * and descending for every other type. Lists with fewer than two items are left as they are,
     * and Kotlin's sortBy is stable, so rows with equal keys keep their original order.
     */
    private fun sortListByField(): List<StockPositionModel> {
        val listSort = ArrayList(getListPositionsCurrency())
        if (sortType == SortType.ASC_SORT.value) {
            when (sortField) {
                PositionSortField.NAME_SORT.action -> {
                    if (listSort.size > 1)
                        listSort.sortBy { it.stockName }
                }
                PositionSortField.STOCK_PRICE_SORT.action -> {
                    if (listSort.size > 1)
                        listSort.sortBy { it.lastPrice }
                }
                else -> {
                    if (listSort.size > 1) {
                        listSort.sortBy { it.qty }
                    }
                }
            }

        } else {
            when (sortField) {
                PositionSortField.NAME_SORT.action -> {
                    if (listSort.size > 1)
                        listSort.sortByDescending { it.stockName }
                }
                PositionSortField.STOCK_PRICE_SORT.action -> {
                    if (listSort.size > 1)
                        listSort.sortByDescending { it.lastPrice }
                }
                else -> {
                    if (listSort.size > 1)
                        listSort.sortByDescending { it.qty }
                }
            }
        }
        return listSort


    }

    /**
     * Positions from the last stock-position response, or an empty list when there is no response
     * or no data yet.
     */
    fun getListPositionsCurrency(): List<StockPositionModel> {
        return ussoTradingViewModel.stockPositionListLiveData.value?.data?.data ?: emptyList()
    }



    /**
     * Puts the neutral ic_tab_control icon back on all three headers, so that afterwards only the
     * tapped header shows a direction.
     */
    private fun setImageNormalDefault() {
        binding?.apply {
            setImageDefault(layoutOptionsStocksPositions.tvTradeSecondControlBar)
            setImageDefault(layoutOptionsStocksPositions.tvTradeThirdControlBar)
            setImageDefault(layoutOptionsStocksPositions.tvTradeFirstControlBar)

        }
    }

    /**
     * Advances sortType by one modulo 3, so repeated taps on the same header cycle through three
     * values. Tapping a different header instead jumps straight to DES_SORT's value and records
     * the new field; for example, tapping price after name starts price at DES_SORT whatever the
     * previous type was.
     */
    private fun handleSortType(sorField: String) {
        var sType = sortType
        sType = (sType + 1) % 3
        if (this.sortField != sorField)
            sType = SortType.DES_SORT.value
        this.sortField = sorField

        this.sortType = sType

    }

    /**
     * With no context, the right drawable is cleared to null instead.
     */
    private fun setImageDefault(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_tab_control
                )
            }, null
        )
    }

    /**
     * Passes the chosen row, the current sub-tab and the password flag to the sheet; the sheet's
     * callback returns the model and the typed password to the validation step.
     */
    private fun showTransferBottomSheet(stockPosition: StockPositionModel?) {
        btmSheetTransfer =
            OptionsStocksTypeTransferBottomSheet.newInstance(stockPosition, tabTransferIndex, isShowPasswordRequire() ) {stockPositionModel, password ->
                callApiTypeTransferInValidation(stockPositionModel,password)
            }
        btmSheetTransfer?.show(
            childFragmentManager,
            "OptionsStocksTypeTransferBottomSheet"
        )
    }

    /**
     * The instance is kept so that a successful cancel can dismiss it.
     */
    private fun showHistoryBottomSheet(historyItem: HistoryItemModel) {
        optionStockTypeHistoryBottomSheet =
            OptionsStocksTypeHistoryBottomSheet.newInstance(historyItem)
        optionStockTypeHistoryBottomSheet?.show(
            childFragmentManager,
            "OptionsStocksTypeHistoryBottomSheet"
        )
    }

    /**
     * Transfer-in reads the flag from the holdings response and transfer-out from the position
     * response; when no response or no flag has loaded, a password is required.
     */
    private fun isShowPasswordRequire(): Boolean {
        return if (tabTransferIndex == TRANSFER_IN_INDEX) ussoTradingViewModel.holdingUSLiveData.value?.data?.passwordRequire
            ?:  true
        else ussoTradingViewModel.stockPositionListLiveData.value?.data?.passwordRequire ?: true
    }

    /**
     * Maps indexTab to its request; the transfer tab branches further on the sub-tab in
     * callApiTransfer.
     */
    private fun callApiBySelectedTab() {
        when (indexTab) {
            STOCK_POSITION_INDEX -> {
                callApiStockPosition()
            }
            STOCK_TRANSFER_INDEX -> {
                callApiTransfer()
            }
            STOCK_HISTORY_INDEX -> {
                callApiHistoryList()
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    /**
     * Sets the tab, updates the layout, then loads the data; every main-tab button and a
     * successful submission go through here.
     */
    private fun handleClickControlButton(index: Int) {
        indexTab = index
        initViewTabSelected(index)
        callApiBySelectedTab()
    }

    /**
     * Only the matching tab's layout is visible, and layoutRCV inside the transfer layout follows
     * the same rule. The parent listener is then told whether the transfer tab is current.
     */
    private fun initViewTabSelected(index: Int) {
        binding?.apply {
            setUITabTextSelected(tvStockPosition, index, STOCK_POSITION_INDEX)
            setUITabTextSelected(tvStockTransfer, index, STOCK_TRANSFER_INDEX)
            setUITabTextSelected(tvTransferHistory, index, STOCK_HISTORY_INDEX)
            layoutOptionsStocksPositions.root.isVisible = index == STOCK_POSITION_INDEX
            layoutOptionsStocksTransfer.root.isVisible = index == STOCK_TRANSFER_INDEX
            layoutOptionsStocksTransferHistory.root.isVisible= index == STOCK_HISTORY_INDEX
            layoutOptionsStocksTransfer.layoutRCV.isVisible = index == STOCK_TRANSFER_INDEX
        }
        isChoosingTabTransfer = index == STOCK_TRANSFER_INDEX
        callbackChooseTab?.invoke(isChoosingTabTransfer)
    }

    private fun setUITabTextSelected(textView: TextView, index: Int, tabSelected: Int) {
        if (index == tabSelected) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorHighLight))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorRegular))
        }
    }

    /**
     * Re-selects the stored sub-tab in the TabLayout and hides the placeholder before loading.
     * Transfer-in loads holdings; transfer-out loads positions, which transformToListStockPosition
     * also copies into the transfer list.
     */
    private fun callApiTransfer() {
        binding?.layoutOptionsStocksTransfer?.apply {
            tabLayoutOptions.selectTab(tabLayoutOptions.getTabAt(tabTransferIndex))
            tvPageNotData.isGone = true
        }

        if (tabTransferIndex == TRANSFER_IN_INDEX)
            callApiHoldingUS()
        else
            callApiStockPosition()
    }

    /**
     * Requests history for the current calendar month as a yyyyMM string; nothing is sent while
     * accountType is null. The loading flag drives the shimmer for whichever tab is current when
     * the callback fires.
     */
    private fun callApiHistoryList() {
        val time = Calendar.getInstance().time
        val month = TimeUtils.format(time, "yyyyMM")
        accountType?.let { accountType ->
            ussoViewModel.postHistoryList(
                accountType,
                month,
                false
            ) {
                showShimmerOptionStock(it, indexTab)
            }
        }

    }

    /**
     * Loads holdings for the transfer-in list; skipped while accountType is null.
     */
    private fun callApiHoldingUS() {
        accountType?.let { accountType ->
            ussoTradingViewModel.getHoldingUS(accountType,
                false,
                onLoading = {
                    showShimmerOptionStock(it, indexTab)
                })
        }
    }

    /**
     * Position data serves both the position tab and the transfer-out list, and this request needs
     * no account type.
     */
    private fun callApiStockPosition() {
        ussoTradingViewModel.getStockPosition(false,
            onLoading = {
                showShimmerOptionStock(it, indexTab)
            })
    }

    /**
     * Submits the row currently selected in the transfer adapter, not the model that was passed to
     * validation; with no selection, nothing is sent. qtyExchange is parsed as a Long, so "25"
     * sends 25 and a null or non-numeric value sends 0. Transfer-in also sends the holding name
     * and code, while transfer-out sends the stock name.
     */
    private fun callApiTypeTransferSubmission(pAuthToken: String?) {
        this.optionsStocksTransferAdapter?.itemStockPositionSelected?.let {
            if (tabTransferIndex == TRANSFER_IN_INDEX) {
                ussoTradingViewModel.postTransferInSubmission(
                    pAuthToken, it.counterId.orEmpty(),
                    it.qtyExchange?.toLongOrNull() ?: 0L,
                    accountType.orEmpty(),
                    it.nameTransferIn.orEmpty(),
                    it.stockCodeHoldings.orEmpty()
                )
            } else {
                ussoTradingViewModel.postTransferOutSubmission(
                    pAuthToken, it.counterId.orEmpty(),
                    it.qtyExchange?.toLongOrNull() ?: 0L,
                    accountType.orEmpty(),
                    it.stockName.orEmpty()
                )
            }
        }
    }

    /**
     * Applies the password policy to the typed password and encrypts the result before validation;
     * without a context, nothing is sent. The call and its fields follow the sub-tab, in the same
     * way as the submission.
     */
    private fun callApiTypeTransferInValidation(stockPositionModel: StockPositionModel, pass:String) {
        val passwordEncrypt = context?.let { EncryptUtil.encryptPassWord(it,context.getPassWordWithPolicy(pass)) }
        passwordEncrypt?.let {
            if (tabTransferIndex == TRANSFER_IN_INDEX) {
                ussoTradingViewModel.postTransferInValidation(
                    it,
                    stockPositionModel.counterId.orEmpty(),
                    stockPositionModel.qtyExchange?.toLongOrNull() ?: 0L,
                    accountType.orEmpty(),
                    stockPositionModel.nameTransferIn.orEmpty(),
                    stockPositionModel.stockCodeHoldings.orEmpty()
                )
            } else {
                ussoTradingViewModel.postTransferOutValidation(
                    it,
                    stockPositionModel.counterId.orEmpty(),
                    stockPositionModel.qtyExchange?.toLongOrNull() ?: 0L,
                    accountType.orEmpty(),
                    stockPositionModel.stockName.orEmpty()
                )
            }
        }
    }

    /**
     * Called by the parent: opens the transfer sheet for the selected row, or shows a choose-stock
     * alert when no row is selected and stores that alert in dialogGlobal.
     */
    fun dataFromParentScreen(){
        this.optionsStocksTransferAdapter?.itemStockPositionSelected?.let {
            showTransferBottomSheet(it)
        } ?: run {
            dialogGlobal = activity?.let {
                it.showAlertDialog(
                    getString(R.string.chooseStockLabel)
                )
            }
        }
    }

    /**
     * Registers the parent's listener, which is then called on each tab change and on each resume.
     */
    fun callbackChooseTab(userFollow: ((pageSelected: Boolean) -> Unit)) {
        callbackChooseTab = userFollow
    }

    /**
     * Closes the last stored dialog, if there is one; dialogGlobal keeps its reference afterwards.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.let {
            it.dismiss()
        }
    }

    /**
     * Passing true shows the list and its header and hides the placeholder; passing false shows
     * only the placeholder. Type values other than the three tab indexes change nothing.
     */
    fun checkViewIsEmpty(isEmpty: Boolean, type:Int) {
        when(type){
            STOCK_POSITION_INDEX -> {
                binding?.layoutOptionsStocksPositions?.apply {
                    rvData.isVisible = isEmpty
                    layoutTitle.isVisible = isEmpty
                    tvPageNotData.isGone = isEmpty
                }
            }

            STOCK_TRANSFER_INDEX -> {
                binding?.layoutOptionsStocksTransfer?.apply {
                    rvData.isVisible = isEmpty
                    layoutTitle.isVisible = isEmpty
                    tvPageNotData.isGone = isEmpty
                }
            }
            STOCK_HISTORY_INDEX -> {
                binding?.layoutOptionsStocksTransferHistory?.apply {
                    rvData.isVisible = isEmpty
                    layoutTitle.isVisible = isEmpty
                   tvPageNotData.isGone = isEmpty
                }
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    /**
     * Called from the history sheet. It opens a confirm dialog, passing mPasswordRequire from the
     * last history response, then cancels the item's processNo with the entered password; the
     * result arrives through mCancelStockLiveData.
     */
    override fun onCancelTransferStockHistory(item: HistoryItemModel?) {
        context?.let { it ->
            item?.let { item ->
                it.showCommonConfirmWithPasswordDialog(mPasswordRequire) {pass->
                    ussoTradingViewModel.cancelStock(it,true,pass,item.processNo)
                }
            }
        }
    }
}
