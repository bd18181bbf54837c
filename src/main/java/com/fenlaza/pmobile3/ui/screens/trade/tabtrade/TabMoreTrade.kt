/*
 * Shows one stock positions tab (intraday profit and loss, domestic holdings or foreign share
 * holdings), chosen by PrefData.mIndexTabPosition and by the tab argument. loadData and onResume
 * call getStockDataPosition, which asks the matching view model to load. Each LiveData observer
 * then refreshes the header, restores each row's saved sort and attaches the matching adapter to
 * the single shared RecyclerView. Adapter callbacks open detail dialogs or sort one row; the
 * sorted sublist is written back into the LiveData value and only that row is rebound.
 * isFirstTimeLoading is shared state: it gates the silent refresh in onResume and the reapplying
 * of saved holdings sorts, and the binding is null whenever no view exists.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradePositionHoldingItemAdapter
import com.fenlaza.pmobile3.adapter.TradePositionInsTraDayAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.CurrencyFlag
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionHoldingsSortField
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.databinding.FragmentTabMoreTradeBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.formatMarketValueTotal
import com.fenlaza.pmobile3.extensions.formatUnrealizedValue
import com.fenlaza.pmobile3.extensions.getFlagFromAccountID
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogDisclaimerTrade
import com.fenlaza.pmobile3.ui.common.DialogPositionDetail
import com.fenlaza.pmobile3.ui.common.DialogPositionHoldingDetail
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.tabtrade.TabTradeHolding
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.trade.TabTradePositionsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsHoldingViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Open so it can be subclassed. getStockDataPosition issues no request when the instance is a
 * TabTradeHolding, so that subclass must load its own data while still getting this class's view
 * setup, listeners and observers.
 */
open class TabMoreTrade : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     * Every UI access goes through ?. and does nothing at those times.
     */
    protected var mTabMoreTradeBinding: FragmentTabMoreTradeBinding? = null


    /**
     * Fragment-scoped, so its LiveData values and per-row sort map persist across this fragment's
     * onDestroyView/onCreateView cycles.
     */
    private val mTradePositionsViewModel: TradePositionsViewModel by viewModels()
    private val mTradePositionsHoldingViewModel: TradePositionsHoldingViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so it is the same instance the parent sees; only
     * setShowDisClaimer is called on it here. requireParentFragment throws if this fragment is not
     * nested.
     */
    private val parentViewModel: TabTradePositionsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy fragment fields, so the same adapters and their callbacks outlive each view;
     * initListener rewires them every time a view is created.
     */
    private val mTradePositionInsTraDayAdapter: TradePositionInsTraDayAdapter by lazy {
        TradePositionInsTraDayAdapter()
    }

    private val mTradePositionHoldingItemAdapter: TradePositionHoldingItemAdapter by lazy {
        TradePositionHoldingItemAdapter()
    }

    //get argument tag More Trade
    private val mTagFragment by lazy {
        arguments?.getInt(TAB_MORE_TRADE)
    }
    /**
     * True until the first data observer fires. While it is true, onResume skips its silent
     * refresh and the holdings observer does not reapply saved sorts. It is also passed to every
     * view-model request.
     */
    private var isFirstTimeLoading = true

    /**
     * Set true after every data observer run, and cleared by loadData and by the timer's finish.
     */
    private var isHavingReloading = false


    /**
     * One-shot countdown of 5000 ms with a single 5000 ms interval. onTick does nothing and
     * onFinish only clears isHavingReloading.
     */
    private val timer = object : CountDownTimer(5000, 5000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (isHavingReloading) {
                isHavingReloading = false
            }
        }
    }

    companion object {
        const val DIALOG_DISCLAIMER = "DIALOG_DISCLAIMER"
        private const val TAB_MORE_TRADE = "TAB_MORE_TRADE"
        private const val ARG_FROM_STOCK = "ARG_FROM_STOCK"

        @JvmStatic
        fun newInstance(tabFragment: Int? = null, isFromStock: Boolean = false): TabMoreTrade {
            val fragment = TabMoreTrade()
            val bundle = Bundle()
            tabFragment?.let { bundle.putInt(TAB_MORE_TRADE, it) }
            bundle.putBoolean(ARG_FROM_STOCK, isFromStock)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isFromStock = false

    /**
     * Explicit load: it clears the reload flag and requests with isFromLoadData = true and the
     * full shimmer callback, unlike the silent path in onResume.
     */
    override fun loadData() {
        super.loadData()
        if (isHavingReloading) isHavingReloading = false
        getStockDataPosition(isFromLoadData = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the from-stock flag once; the flag also gates logPositionEvent. The action is sent
        // only on fragment creation, not on each resume, and only for the intraday or holdings
        // index; other tabs send nothing.
        isFromStock = arguments?.getBoolean(ARG_FROM_STOCK, false) ?: false
        if (isFromStock) {
            val index = PrefData.mIndexTabPosition
            if (index == TypeModeTabPositionTrade.INTRADAY.value) {
                MarketoManager.sendAction(
                    MarketoAction.TRADE_STOCK_POSITION_INTRADAY.actionType,
                    MarketoAction.TRADE_STOCK_POSITION_INTRADAY.actionName,
                    MarketoAction.TRADE_STOCK_POSITION_INTRADAY.description
                )
            } else if (index == TypeModeTabPositionTrade.HOLDINGS.value) {
                MarketoManager.sendAction(
                    MarketoAction.TRADE_STOCK_POSITION_HOLDING.actionType,
                    MarketoAction.TRADE_STOCK_POSITION_HOLDING.actionName,
                    MarketoAction.TRADE_STOCK_POSITION_HOLDING.description
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // After the first load has been delivered, every resume refreshes in the background with a
        // no-op loading callback, so the current list stays on screen instead of being replaced by
        // the shimmer.
        if (!isFirstTimeLoading) {
            getStockDataPosition(isFromAutoReload = true)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the supplied one, and
        // without attaching to container; the returned root is what the fragment manager adds.
        mTabMoreTradeBinding = FragmentTabMoreTradeBinding.inflate(layoutInflater)
        return mTabMoreTradeBinding?.root
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so the RecyclerView is detached
        // from its adapter first; otherwise the adapter's registered observer would keep the
        // destroyed view hierarchy reachable.
        mTabMoreTradeBinding?.rvMoreTradeDetail?.adapter = null
        mTabMoreTradeBinding = null
        super.onDestroyView()
    }

    /**
     * Passed to view-model requests on non-silent loads. true shows the shimmer and hides
     * layoutData, false does the reverse, so the two are never visible together.
     */
    private val onLoading: ((Boolean) -> Unit) = {
        showLoadShimmer(isShow = it)
        showUiData(isShow = !it)
    }

    fun showLoadShimmer(isShow: Boolean) {
        mTabMoreTradeBinding?.shimmerLayout?.setShowShimmer(isShow)
    }

    fun showUiData(isShow: Boolean) {
        mTabMoreTradeBinding?.layoutData?.isVisible = isShow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: listeners and the layout manager must exist before initObserver, because
        // observing an already-filled LiveData delivers its value at once and attaches an adapter
        // to the RecyclerView.
        initForeignHoldingsViews()
        initListener()
        setupRecyclerView()
        initObserver()
    }

    /**
     * Read on first access and cached, so a later change of the stored account id is not seen
     * here; getStockDataPosition and showDiscLaiMerWithApi re-read the preference instead. Throws
     * if it is first used while the fragment is detached.
     */
    val mAccountId: String by lazy {
        PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "")
    }

    fun getTabTradeMoreBinding(): FragmentTabMoreTradeBinding? {
        return mTabMoreTradeBinding
    }

    //update UI
    fun initDataForLastUpdate(lastUpdated: String?) {
        mTabMoreTradeBinding?.let {
            // True for cash management, custodian or share financing accounts on the intraday tab.
            val hideTimeCDSAM =
                (mAccountId == AccountType.CASH_MANAGEMENT.accountType || mAccountId == AccountType.CUSTODIAN.accountType || mAccountId == AccountType.SHARE_FINANCING.accountType) &&
                        TypeModeTabPositionTrade.INTRADAY.value == PrefData.mIndexTabPosition
            val isTabIntraDayCSAccount =
                TypeModeTabPositionTrade.INTRADAY.value == PrefData.mIndexTabPosition && mAccountId == AccountType.CASH_TRADING.accountType
            // Simplifies to: invisible exactly when hideTimeCDSAM holds and isTabIntraDayCSAccount
            // does not. isInvisible keeps the row's space instead of collapsing it. Example: a
            // custodian account on the intraday tab gives invisible; a cash trading account on the
            // intraday tab gives visible.
            it.tvLastUpdate.isInvisible = !(hideTimeCDSAM.not() || isTabIntraDayCSAccount)
            // Defaults to the locally recorded update time. A non-empty server lastUpdated
            // replaces it, reformatted from "dd-MMM-yyyy hh:mmaa" to "dd MMMM yyyy hh:mm aa",
            // except for a cash trading account on the intraday tab, which always shows the local
            // time.
            var time: String? = TimeUtils.lastUpdateTimeLocal
            if (isTabIntraDayCSAccount.not() && !lastUpdated.isNullOrEmpty()) {
                time = lastUpdated.convertToDateStr(
                    "dd-MMM-yyyy hh:mmaa",
                    "dd MMMM yyyy hh:mm aa"
                )
            }
            it.tvLastUpdate.text =
                String.format(getString(R.string.lastUpdateFormatLabel), time)
        }
    }

    private fun initForeignHoldingsViews() {
        mTabMoreTradeBinding?.let {
            // True on the foreign share holding tab; there the unrealized label and value are both
            // hidden, and on other tabs both are shown. A missing tab argument reads as 0.
            val hideForeignHoldingsUI =
                arguments?.getInt(TAB_MORE_TRADE) == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value

            it.tvUnrealizedLabel.isVisible = !hideForeignHoldingsUI
            it.tvUnrealizedValue.isVisible = hideForeignHoldingsUI.not()

        }
    }

    private fun showHoldingPositionDetail(listModel: ListModel?) {
        listModel?.let {
            // The dialog gets HOLDINGS only when the current index is HOLDINGS; any other index,
            // including intraday, is sent as FOREIGN_SHARE_HOLDING. A null model shows nothing.
            // The navigation callback requires this fragment's grandparent to be a TradeScreen,
            // and the as-cast throws otherwise.
            DialogPositionHoldingDetail.newInstance(
                listModel,
                if (PrefData.mIndexTabPosition == TypeModeTabPositionTrade.HOLDINGS.value) {
                    TypeModeTabPositionTrade.HOLDINGS.value
                } else TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value,
                callback = { tickerId: String? ->
                    val activityParent = parentFragment?.parentFragment as TradeScreen
                    CounterDetailScreen.navigateToCounterDetail(
                        this@TabMoreTrade,
                        tickerId,
                        activityParent.mProduct
                    )
                }
            ).apply {
                // Shown on childFragmentManager so the dialog is tied to this fragment's
                // lifecycle.
                show(this@TabMoreTrade.childFragmentManager, "POSITION_DETAIL_HOLDING_ARG")
            }
        }

    }


    private fun showInsTraDayPositionDetail(indexParentItem: Int, indexChildItem: Int) {
        // Walks profitLoss[indexParentItem], then the first exchange group, then
        // list[indexChildItem], using getOrNull. A stale or out-of-range index from the adapter
        // therefore yields null and no dialog instead of an exception. Only the first exchange
        // group of a row is ever addressed.
        val tradePositionExchangeDetail =
            mTradePositionsViewModel.mTradePositionLiveData.value?.profitLoss?.getOrNull(
                indexParentItem
            )?.listExchange?.firstOrNull()?.list?.getOrNull(indexChildItem)

        tradePositionExchangeDetail?.let {
            // As with the holding dialog, the navigation callback casts the grandparent fragment
            // to TradeScreen to read its product.
            DialogPositionDetail.newInstance(
                it,
                callback = {
                    val activityParent = parentFragment?.parentFragment as TradeScreen
                    CounterDetailScreen.navigateToCounterDetail(
                        this@TabMoreTrade,
                        it,
                        activityParent.mProduct
                    )
                }
            ).apply {
                show(this@TabMoreTrade.childFragmentManager, "POSITION_DETAIL_ARG")
            }
        }
    }

    private fun onDiscLaiMer() {
        var disclaimer: String? = null
        var title = ""
        // Picks the disclaimer source by tab: intraday and holdings use their own responses, and
        // every other index falls through to the foreign holding model. Entries are joined with
        // newlines, and literal backslash-n sequences become real breaks. Example: entries "A",
        // backslash, "n", "B" and then "C" become three lines A, B, C.
        if (PrefData.mIndexTabPosition == TypeModeTabPositionTrade.INTRADAY.value) {
            disclaimer =
                mTradePositionsViewModel.mTradePositionLiveData.value?.disclaimers?.joinToString(
                    "\n"
                )?.replace("\\n", "\n")
            title = getString(R.string.intradayPositionsDisclaimerLabel)
        } else if (PrefData.mIndexTabPosition == TypeModeTabPositionTrade.HOLDINGS.value) {
            disclaimer =
                mTradePositionsHoldingViewModel.mTradePositionHoldingLiveData.value?.disclaimers?.joinToString(
                    "\n"
                )?.replace("\\n", "\n")
            title = getString(R.string.portfolioDisclaimerLabel)
        } else {
            disclaimer =
                mTradePositionsViewModel.mForeignHoldingModel.value?.disclaimers?.joinToString("\n")
                    ?.replace("\\n", "\n")
            title = getString(R.string.realizedPLDisclaimerLabel)
        }

        // A null list (no response or no disclaimers) shows nothing. An empty list joins to an
        // empty string and still opens the dialog.
        disclaimer?.let { disclaimerData ->
            DialogDisclaimerTrade(title, disclaimerData).show(
                childFragmentManager,
                DIALOG_DISCLAIMER
            )
        }

    }

    /**
     * Routes an adapter sort tap to the holdings or intraday sorter. The field string is passed on
     * unchanged, and a field that matches none of the four actions is ignored.
     */
    private fun sortTradePosition(isHolding: Boolean, field: String, position: Int) {
        val nameSortField = TradePositionSortField.NAME_SORT.action
        val qtySort = TradePositionSortField.QTY_SORT.action
        val lastPriceSort = TradePositionSortField.LAST_PRICE_SORT.action
        val unrealizedSort = TradePositionSortField.UNREALIZED_SORT.action
        when (field) {
            nameSortField -> {
                if (isHolding) {
                    sortListTradeHoldingByField(position, nameSortField)
                } else sortListTradePositionField(position, nameSortField)
            }
            qtySort -> {
                if (isHolding) {
                    //update data qty sort
                    sortListTradeHoldingByField(position, qtySort)
                } else sortListTradePositionField(position, qtySort)
            }
            lastPriceSort -> {
                if (isHolding) {
                    sortListTradeHoldingByField(position, lastPriceSort)
                } else sortListTradePositionField(position, lastPriceSort)
            }

            unrealizedSort -> {
                if (isHolding) {
                    sortListTradeHoldingByField(position, unrealizedSort)
                } else sortListTradePositionField(position, unrealizedSort)
            }
        }
    }

    /**
     * Foreign holdings accept name, market, quantity and closing price. Closing price is held in
     * lastPriceSort but compared as the CLOSING_PRICE_SORT action. Any other field does nothing.
     */
    private fun sortTradeForeignHoldings(field: String, position: Int) {
        val nameSortField = TradePositionHoldingsSortField.NAME_SORT.action
        val marketSort = TradePositionHoldingsSortField.MARKET_SORT.action
        val qtySort = TradePositionHoldingsSortField.QUANTITY_SORT.action
        val lastPriceSort = TradePositionHoldingsSortField.CLOSING_PRICE_SORT.action
        when (field) {
            nameSortField -> {
                sortListTradeForeignHoldingByField(position, nameSortField)
            }
            marketSort -> {
                sortListTradeForeignHoldingByField(position, marketSort)
            }
            qtySort -> {
                sortListTradeForeignHoldingByField(position, qtySort)
            }
            lastPriceSort -> {
                sortListTradeForeignHoldingByField(position, lastPriceSort)
            }
        }
    }

    private fun getStockDataPosition(isFromAutoReload: Boolean = false, isFromLoadData: Boolean = false) {
        // Returns without requesting when the fragment is detached, since every request below
        // needs a Context.
        val mContext = context ?: return
        // A missing or undecryptable session type becomes an empty string rather than null. It is
        // sent with the holdings and foreign holding requests, while intraday requests use the
        // account flag instead.
        val encryptTypeSession =
            EncryptUtil.decryptData(mContext, "ACCOUNT_TYPE_SESSION") ?: ""
        // Derived from the stored account id, re-read on every call rather than taken from the
        // cached mAccountId.
        val accountId = mContext.getFlagFromAccountID(
            PrefUtil.getInstance(mContext).getValue(KEY_ACCOUNT_ID, "")
        )

        // TabTradeHolding instances skip all requests here.
        if (this !is TabTradeHolding) {
            // Each branch passes isFirstTimeLoading and isFromLoadData through. When
            // isFromAutoReload is true it substitutes an empty loading callback, so the shimmer
            // never appears during background refreshes.
            when (PrefData.mIndexTabPosition) {
                TypeModeTabPositionTrade.INTRADAY.value -> {

                    mTradePositionsViewModel.getTradePosition(
                        mContext,
                        accountId,
                        isFromLoadData = isFromLoadData,
                        isFirstTimeLoading = this.isFirstTimeLoading,
                        onLoading = if (isFromAutoReload) {
                            {

                            }
                        } else onLoading
                    )
                }
                TypeModeTabPositionTrade.HOLDINGS.value -> {

                    mTradePositionsHoldingViewModel.getHoldings(
                        mContext, encryptTypeSession,
                        isFirstTimeLoading = this.isFirstTimeLoading,
                        isFromLoadData = isFromLoadData,
                        onLoading = if (isFromAutoReload) {
                            {

                            }
                        } else onLoading
                    )
                }
                TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value -> {
                    mTradePositionsViewModel.getForeignHolding(
                        mContext, encryptTypeSession, isFromLoadData = isFromLoadData,
                        isFirstTimeLoading = this.isFirstTimeLoading, onLoading = if (isFromAutoReload) {
                            {

                            }
                        } else onLoading
                    )
                }
                else -> {
                    // Any unrecognised tab index falls back to the intraday request.
                    mTradePositionsViewModel.getTradePosition(mContext, accountId, isFromLoadData = isFromLoadData, isFirstTimeLoading = this.isFirstTimeLoading,
                        onLoading = if (isFromAutoReload) {
                            {

                            }
                        } else onLoading)
                }
            }
        }
    }

    private fun initListener() {
        // Holding rows open the holding detail dialog. The rotate callback asks the host activity
        // to rotate and does nothing while detached.
        mTradePositionHoldingItemAdapter.apply {
            setCallback {
                //show detail position
                showHoldingPositionDetail(it)
            }
            this.setCallRotateScreen {
                activity?.rotateScreen()
            }

        }
        mTradePositionInsTraDayAdapter.apply {
            setCallback { indexParentItem: Int, indexChildItem: Int ->
                showInsTraDayPositionDetail(indexParentItem, indexChildItem)

            }

        }
        // Only the disclaimer text is clickable; onDiscLaiMer picks the content from the tab that
        // is current at tap time.
        mTabMoreTradeBinding?.tvDisclaimer?.clickLink {
            onDiscLaiMer()
        }

        mTradePositionInsTraDayAdapter.setCallBackSort { field, position ->
            sortTradePosition(false, field, position)
        }

        // The holding adapter serves both holdings and foreign holdings, so the tab argument
        // decides which sorter, and which view model's data, a tap affects.
        mTradePositionHoldingItemAdapter.setCallBackSort { field, position ->

            val tagFragment = arguments?.getInt(TAB_MORE_TRADE)
            if (tagFragment == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value) {
                sortTradeForeignHoldings(field, position)
            } else
                sortTradePosition(true, field, position)
        }

    }

    private fun sortListTradeHoldingByField(
        parentPosition: Int,
        fieldType: String,
        isFromReload: Boolean = false
    ) {
        // The view model returns the sorted child list for one holding row. isFromReload is true
        // only when a saved sort is reapplied after new data arrives.
        val sortList =
            mTradePositionsHoldingViewModel.sortListHoldingByField(
                parentPosition,
                fieldType,
                isFromReload
            )
        // Writes a copy into the row's first currency group so the LiveData value matches what is
        // displayed, and later rebinds or lookups see the sorted order. get throws if
        // parentPosition is outside holdings; a null value or an empty currencies list skips the
        // write.
        mTradePositionsHoldingViewModel.mTradePositionHoldingLiveData.value?.holdings?.get(parentPosition)?.currencies?.firstOrNull()
            ?.list = ArrayList(sortList)

        // Notifies only that row, with the sorted list as payload, so the adapter can rebind it
        // partially instead of reloading the whole list.
        mTradePositionHoldingItemAdapter.notifyItemChanged(parentPosition, sortList)

    }

    private fun sortListTradeForeignHoldingByField(
        parentPosition: Int,
        fieldType: String,
        isFromReload: Boolean = false
    ) {
        // Same steps as the holdings sorter, but against the foreign holding data in
        // mTradePositionsViewModel, which the holding adapter displays.
        val sortList =
            mTradePositionsViewModel.sortListHoldingForeignByField(
                parentPosition,
                fieldType,
                isFromReload
            )
        mTradePositionsViewModel.mForeignHoldingModel.value?.holdings?.get(parentPosition)?.currencies?.firstOrNull()
            ?.list = ArrayList(sortList)

        mTradePositionHoldingItemAdapter.notifyItemChanged(parentPosition, sortList)
    }

    private fun sortListTradePositionField(
        parentPosition: Int,
        fieldType: String,
        isFFromReload: Boolean = false
    ) {
        // Intraday variant: it stores the sorted copy through setList on the row's first exchange
        // group, the same group that showInsTraDayPositionDetail reads, so a tap after sorting
        // opens the matching item.
        val sortList =
            mTradePositionsViewModel.sortListTradePositionByField(
                parentPosition,
                fieldType,
                isFFromReload
            )
        mTradePositionsViewModel.mTradePositionLiveData.value?.profitLoss?.get(parentPosition)?.listExchange?.firstOrNull()
            ?.setList(ArrayList(sortList))

        mTradePositionInsTraDayAdapter.notifyItemChanged(parentPosition, sortList)
    }

    private fun setupRecyclerView() {
        // The layout manager is set once per view, but no adapter is attached here; the data
        // observers attach whichever adapter matches the data that arrives.
        val isForeignHoldingsUI =
            arguments?.getInt(TAB_MORE_TRADE) == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value

        mTabMoreTradeBinding?.rvMoreTradeDetail?.apply {
            layoutManager = LinearLayoutManager(activity)
            mTradePositionHoldingItemAdapter.setIsForeignHoldingsExist(isForeignHoldingsUI)
        }
    }

    private fun initObserver() {


        // A false value from either view model's session-timeout flag asks the parent to show its
        // disclaimer; true and null do nothing.
        mTradePositionsViewModel.isShowSessionTimeOut
            .observe(viewLifecycleOwner, {
                if (it == false) {
                    parentViewModel.setShowDisClaimer(true)
                }
            })

        mTradePositionsHoldingViewModel.isShowSessionTimeOut.observe(viewLifecycleOwner, {
            if (it == false) {
                parentViewModel.setShowDisClaimer(true)
            }
        })

        // Each data observer runs in the same order: refresh the header, fill the adapter, toggle
        // the empty state, reapply saved sorts, then attach the adapter. The attach comes last
        // because all three data sets share one RecyclerView.
        mTradePositionsViewModel.mTradePositionLiveData.observe(
            viewLifecycleOwner,
            { tradeInsTraDay ->

                initUIWithInsTraDay()
                showDiscLaiMerWithApi()
                // When statusUpdateDataSort is set, the new list is shown in server order.
                // Otherwise each row's saved sort type and field from hashMapSortValue, keyed by
                // row index, are stamped on its exchange groups, defaulting to NORMAL and "NAME".
                if (PrefData.statusUpdateDataSort) {
                    mTradePositionInsTraDayAdapter.setList(tradeInsTraDay.profitLoss ?: arrayListOf())
                    updateEmptyView(tradeInsTraDay.profitLoss)
                } else {
                    mTradePositionInsTraDayAdapter.setList(tradeInsTraDay.profitLoss?.mapIndexed { index, tradePositionProfitLos ->


                        tradePositionProfitLos.listExchange?.forEach {
                            it.sortType = mTradePositionsViewModel.hashMapSortValue[index]?.sortType ?: SortType.NORMAL.value
                            it.sortField = mTradePositionsViewModel.hashMapSortValue[index]?.sortField ?: "NAME"
                        }

                        tradePositionProfitLos
                    }?.let { ArrayList(it) } ?: arrayListOf())
                    updateEmptyView(tradeInsTraDay.profitLoss)
                    // A row is re-sorted when its saved type is not NORMAL. A row with no map
                    // entry reads null, which is not NORMAL, so it is sorted by "NAME" too.
                    // Example: for rows 0 to 2 with an entry only for row 1, set to NORMAL, rows 0
                    // and 2 are re-sorted.
                    tradeInsTraDay.profitLoss?.indices?.forEach {
                        if (mTradePositionsViewModel.hashMapSortValue[it]?.sortType != SortType.NORMAL.value) {
                            sortListTradePositionField(it, mTradePositionsViewModel.hashMapSortValue[it]?.sortField ?: "NAME", isFFromReload = true)
                        }
                    }
                }

                // Attaching here switches the shared list to intraday rows. The flag updates that
                // follow let onResume refresh silently from now on.
                mTabMoreTradeBinding?.rvMoreTradeDetail?.adapter = mTradePositionInsTraDayAdapter
                isHavingReloading = true
                isFirstTimeLoading = false
                isVisible
            }
        )

        // Holdings observer. It switches the shared holding adapter to HOLDINGS mode before
        // filling it, since the same adapter also renders foreign holdings.
        mTradePositionsHoldingViewModel.mTradePositionHoldingLiveData.observe(
            viewLifecycleOwner,
            { holdingModel ->
                //init ui
                initUIWithHolding(holdingModel)
                //init data list
                mTradePositionHoldingItemAdapter.setTypeScreen(TypeModeTabPositionTrade.HOLDINGS.value)

                if (PrefData.statusUpdateDataSort) {
                    mTradePositionHoldingItemAdapter.setList(holdingModel.holdings ?: arrayListOf())
                    updateEmptyView(holdingModel.holdings)
                } else {
                    //update but not effect sort item
                    mTradePositionHoldingItemAdapter.setList(holdingModel.holdings?.mapIndexed { index, data ->
                        data.currencies?.forEach {
                            it.sortType =
                                mTradePositionsHoldingViewModel.hashMapSortValue[index]?.sortType
                                    ?: SortType.NORMAL.value
                            it.sortField =
                                mTradePositionsHoldingViewModel.hashMapSortValue[index]?.sortField
                                    ?: "NAME"

                        }
                        data
                    }?.let { ArrayList(it) } ?: arrayListOf())
                    updateEmptyView(holdingModel.holdings)
                    // Unlike the intraday and foreign observers, saved holdings sorts are
                    // reapplied only after the first load; on the first delivery only the sort
                    // type and field are stamped onto the rows.
                    if (!isFirstTimeLoading) {
                        holdingModel.holdings?.indices?.forEach {
                            if (mTradePositionsHoldingViewModel.hashMapSortValue[it]?.sortType != SortType.NORMAL.value) {
                                sortListTradeHoldingByField(it, mTradePositionsHoldingViewModel.hashMapSortValue[it]?.sortField ?: "NAME", isFromReload = true)
                            }
                        }
                    }
                }
                // Replaces whichever adapter was attached before, such as the intraday one, on the
                // shared list.
                mTabMoreTradeBinding?.rvMoreTradeDetail?.adapter = mTradePositionHoldingItemAdapter
                isHavingReloading = true
                isFirstTimeLoading = false
                isVisible

            }
        )

        mTradePositionsViewModel.mForeignHoldingModel.observe(
            viewLifecycleOwner) { foreignHoldingModel ->
            initUTWithForeignHolding()
            // Switches the shared holding adapter to foreign mode. The sort callback still routes
            // by the tab argument, not by this mode.
            mTradePositionHoldingItemAdapter.setTypeScreen(TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value)

            // With statusUpdateDataSort set and null holdings, neither the list nor the empty view
            // is updated, so whatever was shown before remains.
            if (PrefData.statusUpdateDataSort) {
                foreignHoldingModel.holdings?.let {
                    mTradePositionHoldingItemAdapter.setList(it)
                    updateEmptyView(it)
                }

            } else {
                mTradePositionHoldingItemAdapter.setList(foreignHoldingModel.holdings?.mapIndexed { index, t ->
                    t.currencies?.forEach {
                        it.sortType =
                            mTradePositionsViewModel.hashMapSortValue[index]?.sortType ?: SortType.NORMAL.value
                        it.sortField =
                            mTradePositionsViewModel.hashMapSortValue[index]?.sortField ?: "NAME"

                    }
                    t
                }?.let { ArrayList(it) } ?: arrayListOf())
                updateEmptyView(foreignHoldingModel.holdings)
                // Saved foreign sorts are reapplied on every delivery, including the first, with
                // the same null-entry rule as intraday.
                foreignHoldingModel.holdings?.indices?.forEach {
                    if (mTradePositionsViewModel.hashMapSortValue[it]?.sortType != SortType.NORMAL.value) {
                        sortListTradeForeignHoldingByField(it,mTradePositionsViewModel.hashMapSortValue[it]?.sortField
                                ?: "NAME", isFromReload = true)
                    }
                }
            }

            mTabMoreTradeBinding?.rvMoreTradeDetail?.adapter = mTradePositionHoldingItemAdapter
            isHavingReloading = true
            isFirstTimeLoading = false
            isVisible

        } //end observe

    }

    /**
     * With a connection, the message is emptyRSPHoldings when isTradeUT is true and
     * emptyPositionLabel otherwise; without one, it is the network text with the error icon. The
     * placeholder shows and the list hides exactly when list is null or empty, so a call with no
     * arguments shows the empty state.
     */
    fun updateEmptyView(list: List<Any>? = null, isTradeUT: Boolean = false) {
        mTabMoreTradeBinding?.apply {
            val isHasConnection = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                message = getString(
                    if (isHasConnection)
                        if (isTradeUT)
                            R.string.emptyRSPHoldings
                        else R.string.emptyPositionLabel
                    else R.string.stockAnalystNotNetWorkLabel
                ),
                icon = if (isHasConnection) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                isVisible = list.isNullOrEmpty()
            )
            rvMoreTradeDetail.isVisible = !list.isNullOrEmpty()
        }
    }

    private fun showDiscLaiMerWithApi() {
        mTabMoreTradeBinding?.apply {
            val mAccountType = PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "")

            // The disclaimer link appears only on the intraday tab for the four listed account
            // types, and then only when the intraday response sets needDisclaimer; a null response
            // or flag hides it.
            var isShowDisclaimer = (mAccountType == AccountType.CASH_MANAGEMENT.accountType || mAccountType == AccountType.CUSTODIAN.accountType || mAccountType == AccountType.SHARE_FINANCING.accountType || mAccountType == AccountType.CASH_TRADING.accountType) &&
                    TypeModeTabPositionTrade.INTRADAY.value == PrefData.mIndexTabPosition


            if (isShowDisclaimer) {
                isShowDisclaimer = mTradePositionsViewModel.mTradePositionLiveData.value?.needDisclaimer ?: false

            }
            tvDisclaimer.isVisible = isShowDisclaimer
        }
    }


    //UI UPDATE
    private fun initUIWithInsTraDay() {
        mTabMoreTradeBinding?.run {
            // Reads the LiveData's current value, which is the value just delivered, since this
            // runs inside its observer.
            val data = mTradePositionsViewModel.mTradePositionLiveData.value

            data?.let {
                initDataForLastUpdate(it.lastUpdated)
                tvTotalMarketValue.text = formatMarketValueTotal(it.marktValuetotal, it.currency)
                // formatUnrealizedValue gets the US market marker only for US-currency totals, and
                // an empty string otherwise.
                val market =
                    if (CurrencyFlag.isUsMarket(it.currency)) ProductMarket.US.value else ""

                tvUnrealizedValue.text = formatUnrealizedValue(
                    context,
                    it.unrealizedPLtotal,
                    it.unrealizedPLtotalPercent,
                    ProductFlag.STOCK.nameID.product,
                    market
                )
                tvUnrealizedValue.setColorText(it.unrealizedPLtotal)
                // Runs on every delivery, including background refreshes, but logPositionEvent
                // sends only when the fragment was opened from stock.
                logPositionEvent(
                    true,
                    it.marktValuetotal,
                    it.unrealizedPLtotal
                )
            }
        }
    }

    private fun initUIWithHolding(holding: TradePositionHoldingModel) {
        mTabMoreTradeBinding?.run {

            val data = mTradePositionsHoldingViewModel.mTradePositionHoldingLiveData.value
            data?.let {
                // Holdings show the last-update row only when the server sent a time, with no
                // local fallback; a null time formats as an empty string.
                val isHavingLastUpdate = !it.lastUpdated.isNullOrEmpty()
                tvLastUpdate.isVisible = isHavingLastUpdate
                tvLastUpdate.text =
                    String.format(
                        getString(R.string.lastUpdateFormatLabel),
                        it.lastUpdated?.convertToDateStr(
                            "dd-MMM-yyyy hh:mmaa",
                            "dd MMMM yyyy hh:mm aa"
                        ) ?: ""
                    )
                tvTotalMarketValue.text =
                    formatMarketValueTotal(it.total_mktValue, it.currency)
                val market =
                    if (CurrencyFlag.isUsMarket(it.currency)) ProductMarket.US.value else ""
                tvUnrealizedValue.text =
                    formatUnrealizedValue(
                        context,
                        it.total,
                        it.unrealizedPLtotalPercent,
                        ProductFlag.STOCK.nameID.product,
                        market
                    )
                tvUnrealizedValue.setColorText(it.total)
                logPositionEvent(
                    false,
                    it.total_mktValue,
                    it.total
                )
            }

            // Visibility comes from the delivered model's needDisclaimers, and null counts as
            // false.
            tvDisclaimer.isVisible = holding.needDisclaimers == true
        }

    }

    private fun initUTWithForeignHolding() {
        mTabMoreTradeBinding?.run {
            val data = mTradePositionsViewModel.mForeignHoldingModel.value
            data?.let { foreignHolding ->
                val isHavingLastUpdate = !foreignHolding.lastUpdated.isNullOrEmpty()
                tvLastUpdate.isVisible = isHavingLastUpdate
                tvLastUpdate.text =
                    String.format(
                        getString(R.string.lastUpdateFormatLabel),
                        foreignHolding.lastUpdated?.convertToDateStr(
                            "dd-MMM-yyyy hh:mmaa",
                            "dd MMMM yyyy hh:mm aa"
                        ) ?: ""
                    )
                tvTotalMarketValue.text =
                    formatMarketValueTotal(foreignHolding.total, foreignHolding.currency)
                // Foreign holdings show no unrealized value; their total feeds the market value,
                // and setColorText is still applied to the hidden view.
                tvUnrealizedValue.isVisible = false
                tvUnrealizedValue.setColorText(foreignHolding.total)
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }

    //firebase log event position
    private fun logPositionEvent(isIntraday: Boolean, totalMarket: String?, unrealizedPL: String?) {
        // Sends nothing unless the fragment was opened with isFromStock; null totals go out as
        // empty strings. Intraday logs "intra" and the others "holdings", and holdings also send
        // the AppsflyerManager event, which carries only the market value.
        if (!isFromStock) return
        FirebaseExt.logTradeStockEvent(
            if (isIntraday) "intra" else "holdings",
            "total_market_value" to (totalMarket ?: ""),
            "unrealised_pl" to (unrealizedPL ?: "")
        )
        if (!isIntraday) {
            AppsflyerManager.sendEvent(
                context,
                "trade_stpos_holdings",
                hashMapOf("total_market_value" to (totalMarket ?: ""))
            )
        }
    }

}
