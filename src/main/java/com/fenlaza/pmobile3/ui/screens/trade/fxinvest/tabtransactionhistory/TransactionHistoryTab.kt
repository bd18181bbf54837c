/*
 * Shows the user's transaction history as two collapsible lists, FX invest orders and online fund
 * withdrawals, filtered by a history-type spinner and sortable by column. loadData first checks
 * product access and the no-more-trade flag, then asks the view model for the history types. The
 * type LiveData fills the spinner, and a spinner selection requests the history for that entry's
 * uri. The history LiveData then fills both adapters and the empty view. A single column/direction
 * sort state is shared by both control bars, and the adapters are built in onCreate before
 * onViewCreated wires observers, listeners and fragment-result listeners.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FxInvestAdapter
import com.fenlaza.pmobile3.adapter.HistoryTypeAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistoryFeatureFXDisplay
import com.fenlaza.pmobile3.databinding.FragmentTransactionHistoryTabBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.local.KEY_CHECK_TRADABLE_ACCOUNT
import com.fenlaza.pmobile3.local.KEY_REQUEST_WITHDRAW_SUCCESSFULLY
import com.fenlaza.pmobile3.local.KEY_SHOW_HISTORY_TODAY
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.FxInvest
import com.fenlaza.pmobile3.model.HistoryType
import com.fenlaza.pmobile3.model.TransactionHistoryInvestModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogFundsWithDrawal
import com.fenlaza.pmobile3.ui.common.DialogTransactionDetailFxInvest
import com.fenlaza.pmobile3.ui.common.DialogWithDrawAmendTransHistoryFxInvest
import com.fenlaza.pmobile3.viewmodels.fxinvest.TransactionHistoryViewModel

class TransactionHistoryTab : BaseFragment() {
    /**
     * Built directly rather than through a ViewModelProvider, so it belongs to this fragment
     * object and its LiveData is observed with viewLifecycleOwner in initObserver.
     */
    private val mTransactionHistoryViewModel: TransactionHistoryViewModel by lazy { TransactionHistoryViewModel() }
    private lateinit var mAdapterTransactionFx: FxInvestAdapter
    /**
     * Direction of the current sort, cycled by setSortTransaction; null until the first column
     * tap.
     */
    private var mTypeModeSort: SortType? = null
    private lateinit var mAdapterTransactionFunds: FxInvestAdapter
    /**
     * Key of the column last sorted. It is shared by the FX and fund control bars, so a tap on the
     * same column in the other bar continues the same direction cycle.
     */
    private var mModeSort: String? = null
    /**
     * Records what the next tap on the section header does: false means the next tap collapses the
     * section, true means it expands it.
     */
    private var mIsShowFxInvest = false
    private var mIsShowFundsWithdrawal = false
    private lateinit var mAdapterHistoryType: HistoryTypeAdapter
    /**
     * Spinner position of the chosen history type, reapplied whenever setUpSpinner rebuilds the
     * spinner.
     */
    private var mSelectedDate = 0
    /**
     * Set to true only by the KEY_CHECK_TRADABLE_ACCOUNT fragment result; once true, loadData
     * stops requesting history.
     */
    private var isNoMoreTrade: Boolean? = false
    var dialogTransaction: DialogTransactionDetailFxInvest? = null

    private var mBinding: FragmentTransactionHistoryTabBinding? = null

    /**
     * The adapters are created here rather than in onCreateView, so their lists outlive a
     * destroyed and recreated view; setUpRecyclerView reattaches them to the new RecyclerViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapterTransactionFx = FxInvestAdapter(FX_INVEST)
        mAdapterTransactionFunds = FxInvestAdapter(null)
    }

    override fun loadData() {
        super.loadData()
        // Without FX or FT access, or after the account was flagged as not tradable, only the
        // scroll view is made visible and no request is sent.
        if (isHaveFutureFx().not() || isNoMoreTrade == true) {
            mBinding?.apply {
                SvTransHistory.visibility = View.VISIBLE
            }
            return
        }
        context?.let {
            mTransactionHistoryViewModel.getTransactionHistoryType(it, { showShimmer(true) }, { showShimmer(false) })
        }
        // The analytics event is sent only when newInstance was called with
        // isFromMeTabToTransHistory = true.
        if (arguments?.getBoolean(ME_TAB_TO_TRANS_HISTORY_TAB_FLOW) == true) {
            AppsflyerManager.sendEvent(context, "me_transactionHistory_futFx", hashMapOf())
        }
    }

    /**
     * Whether the customer has access to the FX or the FT product.
     */
    private fun isHaveFutureFx(): Boolean {
        // A null product access, or a null FX and FT entry, yields false.
        val productAccess = PrefData.getProductAccess()
        var result = (productAccess?.FX?.access == true)
        if (!result) {
            result = (productAccess?.FT?.access == true)
        }
        return result
    }

    /**
     * Arrow up when the flag is true, arrow down when it is false.
     */
    private fun setIconExpand(tvFxInvest: TextView, isShowFxInvest: Boolean) {
        tvFxInvest.setRightDrawable(if (isShowFxInvest) R.drawable.ic_sm_arrow_up else R.drawable.ic_sm_arrow_down)
    }

    private fun initListener() {
        mBinding?.apply {
            iclControlBarFxInvest.tvStockNameLabel.clickLinkOpacity(this@TransactionHistoryTab)
            iclControlBarFxInvest.tvTradeFirstControlBar.clickLinkOpacity(this@TransactionHistoryTab)
            iclControlBarFxInvest.tvTradeSecondControlBar.clickLinkOpacity(this@TransactionHistoryTab)
            iclControlBarFund.tvStockNameLabel.clickLinkOpacity(this@TransactionHistoryTab)
            iclControlBarFund.tvTradeFirstControlBar.clickLinkOpacity(this@TransactionHistoryTab)
            iclControlBarFund.tvTradeSecondControlBar.clickLinkOpacity(this@TransactionHistoryTab)
            clickToSort(iclControlBarFxInvest, true)
            clickToSort(iclControlBarFund, false)

            // Trace from the start, with the flag false: the first tap shows the down arrow and
            // hides the control bar and list, then sets the flag to true; the second tap shows the
            // up arrow and reveals them again.
            tvFxInvest.setOnClickListener {
                setIconExpand(tvFxInvest, mIsShowFxInvest)
                iclControlBarFxInvest.root.visibility = if (mIsShowFxInvest) View.VISIBLE else View.GONE
                rvTransactionHistoryInvest.visibility = if (mIsShowFxInvest) View.VISIBLE else View.GONE
                mIsShowFxInvest = !mIsShowFxInvest
            }

            tvFundWithdrawal.setOnClickListener {
                setIconExpand(tvFundWithdrawal, mIsShowFundsWithdrawal)
                iclControlBarFund.root.visibility = if (mIsShowFundsWithdrawal) View.VISIBLE else View.GONE
                rvFundWithdrawal.visibility = if (mIsShowFundsWithdrawal) View.VISIBLE else View.GONE
                mIsShowFundsWithdrawal = !mIsShowFundsWithdrawal
            }
        }

        // Row taps on either list open a detail dialog; the boolean picks the FX dialog or the
        // fund withdrawal dialog.
        mAdapterTransactionFx.callBack = {
            showDialogPosition(true, it.orderDetailURI)
        }

        mAdapterTransactionFunds.callBack = {
            showDialogPosition(false, it.orderDetailURI)
        }
    }

    override fun handleError(
        throwable: Throwable,
        onHandleError: (e: AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        // After the base class handles the error, the empty view is refreshed so a failed request
        // shows the no-data or no-network message.
        super.handleError(throwable, onHandleError, onRetry)
        updateEmptyView()
    }

    /** Show detail of transaction has selected include [DialogTransactionDetailFxInvest] or [DialogFundsWithDrawal] */
    private fun showDialogPosition(isShowFxInvest: Boolean, orderDetailURI: String?) {
        context?.let {
            // replaceFirst removes the first slash wherever it is, so "/orders/7" becomes the key
            // "orders/7". A null orderDetailURI or a null context opens nothing.
            orderDetailURI?.replaceFirst("/", "")?.let { key ->
                mTransactionHistoryViewModel.getTransactionHistoryDetailFundWithdraw(it, key) { position ->
                    if (isShowFxInvest) {
                        // The FX dialog is kept in a field so the amend/withdraw dialog opened
                        // from it can close it through onCloseParentDialog.
                        dialogTransaction = DialogTransactionDetailFxInvest.newInstance(isShowFxInvest, position) { isShowAmen ->
                            val amenWithDrawal =
                                DialogWithDrawAmendTransHistoryFxInvest.newInstance(position, isShowAmen).apply {
                                    onCloseParentDialog = {
                                        dialogTransaction?.dismissAllowingStateLoss()
                                    }
                                }
                            amenWithDrawal.show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                        }
                        dialogTransaction?.show(childFragmentManager, "POSITION_DETAIL_HOLDING_ARG")
                    } else {
                        DialogFundsWithDrawal.newInstance(position).show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                    }
                }
            }
        }
    }

    /**
     * Puts the default sort icon on the symbol, status, price and order-type columns except the
     * tapped one. The third (quantity) column is never included because it is not sortable and its
     * drawables are cleared in setControlBar.
     */
    private fun resetSortDrawable(viewBinding: LayoutTradeControlBarBinding, currentView: View) {
        listOf(
            viewBinding.tvStockNameLabel,
            viewBinding.tvTradeFirstControlBar,
            viewBinding.tvTradeSecondControlBar,
            viewBinding.tvTradeFourthControlBar
        ).apply {
            filter {
                (it != currentView)
            }.forEach {
                setImageDefault(it)
            }
        }
    }

    /** Sort transaction when click view */
    private fun clickToSort(layoutTradeControlBarFX: LayoutTradeControlBarBinding, isFxInvest: Boolean) {
        // Wires four of the five columns to sort keys: symbol, status, price and order type. The
        // cast to TextView holds because each clicked view is one of the bar's TextViews.
        layoutTradeControlBarFX.tvStockNameLabel.clickLinkOpacity {
            resetSortDrawable(layoutTradeControlBarFX, it)
            setSortTransaction(SORT_BY_SYMBOL, it as TextView, layoutTradeControlBarFX, isFxInvest)
        }

        layoutTradeControlBarFX.tvTradeFirstControlBar.clickLinkOpacity {
            resetSortDrawable(layoutTradeControlBarFX, it)
            setSortTransaction(SORT_BY_STATUS, it as TextView, layoutTradeControlBarFX, isFxInvest)
        }

        layoutTradeControlBarFX.tvTradeSecondControlBar.clickLinkOpacity {
            resetSortDrawable(layoutTradeControlBarFX, it)
            setSortTransaction(SORT_BY_PRICE, it as TextView, layoutTradeControlBarFX, isFxInvest)
        }

        layoutTradeControlBarFX.tvTradeFourthControlBar.clickLinkOpacity {
            resetSortDrawable(layoutTradeControlBarFX, it)
            setSortTransaction(SORT_BY_ORDER_TYPE, it as TextView, layoutTradeControlBarFX, isFxInvest)
        }
    }

    /**
     * Resets the icon on all four sortable columns, including the one just tapped.
     */
    private fun setImageNormalDefault(layoutTradeControlBarFX: LayoutTradeControlBarBinding) {
        layoutTradeControlBarFX.tvStockNameLabel.apply {
            setImageDefault(this)
        }
        layoutTradeControlBarFX.tvTradeFirstControlBar.apply {
            setImageDefault(this)
        }
        layoutTradeControlBarFX.tvTradeSecondControlBar.apply {
            setImageDefault(this)
        }
        layoutTradeControlBarFX.tvTradeFourthControlBar.apply {
            setImageDefault(this)
        }
    }

    /**
     * In portrait the third and fourth columns are hidden and the adapters are told the screen is
     * not landscape, so sorting by order type is possible only in landscape. This runs from
     * initView and again on each configuration change.
     */
    private fun setUpUiWithOrientation() {
        mBinding?.apply {
            val isPortrait = activity?.isPortTraitScreen == true
            mAdapterTransactionFx.mIsLandScapeScreen = isPortrait.not()
            mAdapterTransactionFunds.mIsLandScapeScreen = isPortrait.not()
            iclControlBarFxInvest.tvTradeThirdControlBar.visibility =
                if (isPortrait) View.GONE else View.VISIBLE
            iclControlBarFxInvest.tvTradeFourthControlBar.visibility =
                if (isPortrait) View.GONE else View.VISIBLE

            iclControlBarFund.tvTradeThirdControlBar.visibility =
                if (isPortrait) View.GONE else View.VISIBLE
            iclControlBarFund.tvTradeFourthControlBar.visibility =
                if (isPortrait) View.GONE else View.VISIBLE
        }
    }

    private fun setSortTransaction(
        sortModel: String,
        view: TextView,
        layoutTradeControlBarFX: LayoutTradeControlBarBinding,
        isFxInvest: Boolean
    ) {
        // Switching to another column restarts the cycle at NORMAL, so the first tap on any column
        // sorts descending. Worked cycle on one column: tap 1 goes NORMAL → DES_SORT with the
        // descending icon; tap 2 goes DES_SORT → ASC_SORT with the ascending icon; tap 3 goes
        // ASC_SORT → NORMAL with the default icon and the unsorted order.
        mTypeModeSort = if (mModeSort != sortModel) SortType.NORMAL else mTypeModeSort
        mModeSort = sortModel
        // This puts the default icon on every sortable column. The tapped view then gets the icon
        // for its new state.
        setImageNormalDefault(layoutTradeControlBarFX)
        // Each branch stores the next state first and then asks the view model for the list in
        // that order, so mTypeModeSort always matches the icon shown.
        when (mTypeModeSort) {
            SortType.NORMAL -> {
                mTypeModeSort = SortType.DES_SORT
                setImageDescending(view)
                setListSortToRecycler(
                    isFxInvest,
                    mTransactionHistoryViewModel.sortTransactionHistory(sortModel, SortType.DES_SORT.value, isFxInvest)
                )
            }
            SortType.DES_SORT -> {
                mTypeModeSort = SortType.ASC_SORT
                setImageAscending(view)
                setListSortToRecycler(
                    isFxInvest,
                    mTransactionHistoryViewModel.sortTransactionHistory(sortModel, SortType.ASC_SORT.value, isFxInvest)
                )
            }
            SortType.ASC_SORT -> {
                mTypeModeSort = SortType.NORMAL
                setImageDefault(view)
                setListSortToRecycler(
                    isFxInvest,
                    mTransactionHistoryViewModel.sortTransactionHistory(sortModel, SortType.NORMAL.value, isFxInvest)
                )
            }
            else -> Unit
        }
    }

    /**
     * The sorted list replaces the adapter's list for the bar that was tapped; the other list
     * keeps its order.
     */
    private fun setListSortToRecycler(isFxInvest: Boolean, arrayList: ArrayList<FxInvest>) {
        if (isFxInvest) {
            mAdapterTransactionFx.setList(arrayList)
        } else {
            mAdapterTransactionFunds.setList(arrayList)
        }
    }

    /**
     * The three icon helpers set only the right-hand drawable and clear the others; with no
     * attached context the right drawable becomes null.
     */
    private fun setImageAscending(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_ascending
                )
            },
            null
        )
    }

    private fun setImageDescending(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_descending
                )
            },
            null
        )
    }

    private fun setImageDefault(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_tab_control
                )
            },
            null
        )
    }

    /**
     * Applies labels and orientation visibility first, then adjusts layout params of both control
     * bars so they wrap their content.
     */
    private fun initView() {
        mBinding?.apply {
            setControlBar(iclControlBarFxInvest)
            setControlBar(iclControlBarFund)
            setUpUiWithOrientation()
            iclControlBarFxInvest.tvTradeThirdControlBar.apply {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            iclControlBarFxInvest.ctControlBar.resetMarginViews()

            iclControlBarFund.tvTradeThirdControlBar.apply {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            iclControlBarFund.ctControlBar.resetMarginViews()

            iclControlBarFxInvest.root.minimumHeight = 0
            iclControlBarFund.root.minimumHeight = 0

            iclControlBarFxInvest.ivRotateScreen.setImageResource(R.drawable.ic_slew_gray)
            iclControlBarFund.ivRotateScreen.setImageResource(R.drawable.ic_slew_gray)
        }
    }

    /** Replace the layout params of a view with match-parent width, wrap-content height and no margins */
    private fun View.resetMarginViews() {
        // The new params are LinearLayout params, so any previous margins and layout rules on the
        // view are discarded.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, 0)
        }
    }

    private fun setControlBar(layoutTradeControlBarFX: LayoutTradeControlBarBinding) {
        layoutTradeControlBarFX.apply {
            tvStockNameLabel.text = getString(R.string.ccyOptionLabel)
            tvTradeFirstControlBar.text = getString(R.string.statusLabel)
            tvTradeSecondControlBar.text = getString(R.string.PriceLabel)
            tvTradeThirdControlBar.text = getString(R.string.quantityToAndFrom)
            tvTradeFourthControlBar.text = getString(R.string.orderTypeLabel)

            // Passing 0 for each position removes every drawable from the quantity column, which
            // has no sort icon.
            tvTradeThirdControlBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Places the guideline at 45% of the bar's width, splitting the symbol column from the
            // rest.
            glTradeControlBar.setGuidelinePercent(0.45f)

            ivRotateScreen.setOnClickListener {
                activity?.rotateScreen()
            }
        }
    }

    /**
     * Recomputes column visibility and the adapters' landscape flag when the screen rotates
     * without the fragment being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUpUiWithOrientation()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears
     * mBinding.
     */
    private fun initObserver() {
        mTransactionHistoryViewModel.mTransactionTypeLiveData.observe(viewLifecycleOwner) { it ->
            setUpSpinner(it)
            updateEmptyView()
        }

        mTransactionHistoryViewModel.mTransactionHistoryLiveData.observe(viewLifecycleOwner) { it ->
            setUpRecyclerView(it)
        }
    }

    private fun setUpRecyclerView(investModel: TransactionHistoryInvestModel) {
        mBinding?.apply {
            rvTransactionHistoryInvest.adapter = mAdapterTransactionFx
            rvFundWithdrawal.adapter = mAdapterTransactionFunds
            setImageNormalDefault(iclControlBarFxInvest)
            setImageNormalDefault(iclControlBarFund)
            // Null lists become empty lists. Fresh data arrives unsorted, so the sort icons are
            // reset above. mModeSort and mTypeModeSort are kept, so the next tap on the
            // last-sorted column continues its cycle.
            mAdapterTransactionFx.setList(ArrayList(investModel.data?.fxInvest ?: arrayListOf()))
            mAdapterTransactionFunds.setList(ArrayList(investModel.data?.onlineWithdrawal ?: arrayListOf()))
            updateEmptyView()
        }
    }

    /**
     * transactionHistoryType is the list from the view model; arrayList is a copy used only for
     * display.
     */
    private fun setUpSpinner(transactionHistoryType: ArrayList<HistoryType>) {
        mBinding?.apply {
            spinnerTransactionInvest?.let { spinner ->
                val arrayList = ArrayList(transactionHistoryType)
                // With no types from the server, one placeholder entry per
                // TransactionHistoryFeatureFXDisplay value is shown. These placeholders have empty
                // uris and never trigger a load, because the check below uses the original, still
                // empty list.
                if (arrayList.isEmpty()) {
                    TransactionHistoryFeatureFXDisplay.values()
                        .map { items ->
                            arrayList.add(HistoryType("", getString(items.display), ""))
                        }

                }
                mAdapterHistoryType = HistoryTypeAdapter(spinner.context, arrayList)
                spinner.adapter = mAdapterHistoryType
                // The saved position is applied to both the adapter highlight and the spinner, so
                // a rebuilt spinner keeps the earlier choice.
                mAdapterHistoryType.setChoose(mSelectedDate)
                spinner.setSelection(mSelectedDate)
                spinner.onItemSelected { position ->
                    mAdapterHistoryType.setChoose(position)
                    // When the server list is non-empty the copy has the same order, so position
                    // indexes both lists alike.
                    if (transactionHistoryType.isNotEmpty()) {
                        loadDataWithDate(transactionHistoryType[position].uri)
                    }
                    mSelectedDate = position
                }
            }
        }
    }

    /**
     * A null uri is sent as an empty string; the shimmer follows the request's loading state
     * through the callback.
     */
    private fun loadDataWithDate(uri: String?) {
        context?.let {
            mTransactionHistoryViewModel.getTransactionHistoryInvest(
                it,
                uri ?: ""
            ) { isShow -> showShimmer(isShow) }
        }
    }

    /**
     * The listeners are registered on the activity's fragment manager, so results must be set
     * there, and they stop with this view's lifecycle.
     */
    private fun initFragmentResultListener() {
        activity?.let { act ->
            act.supportFragmentManager.apply {
                // Moves the spinner back to its first entry.
                setFragmentResultListener(KEY_SHOW_HISTORY_TODAY, viewLifecycleOwner) { _, _ ->
                    mBinding?.spinnerTransactionInvest?.setSelection(0)
                }
                // The today history is reloaded only when the result bundle carries IS_RELOAD_DATA
                // = true.
                setFragmentResultListener(KEY_REQUEST_WITHDRAW_SUCCESSFULLY, viewLifecycleOwner) { _, bundle ->
                    if (bundle.getBoolean(IS_RELOAD_DATA)) {
                        mTransactionHistoryViewModel.getTransactionHistoryInvestToday(act)
                    }
                }

                // Only sets the flag; the effect appears on the next loadData call.
                setFragmentResultListener(KEY_CHECK_TRADABLE_ACCOUNT, viewLifecycleOwner) { _, _ ->
                    isNoMoreTrade = true
                }
            }
        }
    }

    /**
     * While loading, the empty text and the scroll view are hidden. When loading ends, the scroll
     * view returns but the empty text stays hidden until updateEmptyView decides.
     */
    fun showShimmer(isShow: Boolean) {
        mBinding?.apply {
            if (isShow) tvPageNotData?.visibility = View.GONE
            shimmerLayout?.setShowShimmer(isShow)
            SvTransHistory.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    fun updateEmptyView() {
        mBinding?.apply {
            // A detached fragment has no context and is treated as offline, so it shows the
            // network error text and icon.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                message = when {
                    isNetworkAvailable.not() -> getString(R.string.stockAnalystNotNetWorkLabel)
                    // A missing message argument is stored as 0, which is no valid resource id
                    else -> getString(
                        arguments?.getInt(EMPTY_MESSAGE_ARG)?.takeIf { it != 0 } ?: R.string.emptyENetsHistoryLabel
                    )
                },
                icon = if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                isVisible = mAdapterTransactionFunds.isEmpty() && mAdapterTransactionFx.isEmpty()
            )

            // The data area and the empty page use the same test: the data area is hidden only
            // when both lists are empty.
            llHaveData.visibility =
                if (mAdapterTransactionFunds.isEmpty() && mAdapterTransactionFx.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The binding is inflated without the container and nulled in onDestroyView, so every later UI
     * access goes through mBinding?.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTransactionHistoryTabBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
        initListener()
        initFragmentResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Sets the base class's isSensitivePage flag to true on every resume.
     */
    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    companion object {
        const val SORT_BY_SYMBOL = "SORT_BY_SYMBOL"
        const val SORT_BY_STATUS = "SORT_BY_STATUS"
        const val SORT_BY_PRICE = "SORT_BY_PRICE"
        const val SORT_BY_QTY = "SORT_BY_QTY"
        const val SORT_BY_ORDER_TYPE = "SORT_BY_ORDER_TYPE"
        const val FX_INVEST = "FX_INVEST"
        const val EMPTY_MESSAGE_ARG = "EMPTY_MESSAGE_ARG"
        const val ME_TAB_TO_TRANS_HISTORY_TAB_FLOW = "ME_TAB_TO_TRANS_HISTORY_TAB_FLOW"
        const val IS_RELOAD_DATA = "IS_RELOAD_DATA"

        @JvmStatic
        fun newInstance(emptyMessage: Int? = null, isFromMeTabToTransHistory: Boolean? = false) =
            TransactionHistoryTab().apply {
                // A null emptyMessage is stored as null in the bundle and read back by getInt as
                // 0, which updateEmptyView replaces with the default empty message.
                arguments = bundleOf(
                    EMPTY_MESSAGE_ARG to emptyMessage,
                    ME_TAB_TO_TRANS_HISTORY_TAB_FLOW to isFromMeTabToTransHistory
                )
            }
    }
}
