/*
 * Shows the child orders of one holding, which arrives as a serialized argument: initData fills
 * the header from it, caches it, and passes its sub-list to the adapter. The four control bar
 * labels sort that sub-list. Each tap goes through handleSortType, which updates the shared
 * mSortField/mSortType state, and then through sortListChildPositionByField, which rebuilds the
 * adapter list. Every sort starts again from the cached holding's sub-list, so the NORMAL state
 * gives back the original order. Tapping a row asks TradeCFDViewModel for that order's detail.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradePositionOrderChildAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.databinding.FragmentTradePositionOrderChildBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.model.responseapimodel.HoldingListModel
import com.fenlaza.pmobile3.model.responseapimodel.SubListModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeCFDViewModel

class TradePositionOrderChildScreen : BaseFragment() {

    /**
     * Read from the arguments in initView, falling back to 0 when no arguments are set.
     */
    private var position: Int = 0
    private var positionChild: Int = 0

    /**
     * Exists only between onCreateView and onDestroyView, and every access goes through ?., so
     * calls made while there is no view do nothing.
     */
    private var binding: FragmentTradePositionOrderChildBinding? = null
    private val mTradeCFDViewModel by viewModels<TradeCFDViewModel>()

    /**
     * Created in onCreate, so the adapter outlives each view instance and is reattached to the new
     * RecyclerView whenever initRecyclerView runs again.
     */
    private var mTradePositionOrderChildAdapter: TradePositionOrderChildAdapter? = null
    /**
     * The holding from the arguments. getListTradeCurrency reads its sub-list as the starting
     * point for every sort and for the unsorted state.
     */
    private var holdingListModelDefault: HoldingListModel? = null

    /**
     * Holds a TradePositionSortField action once a column has been tapped, and stays empty before
     * that; handleSortType and the sort helpers read it.
     */
    private var mSortField = ""
    private var mSortType = SortType.NORMAL.value

    private var isFirstTimeLoading: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTradePositionOrderChildBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment, so it is detached here to stop it staying attached
        // to the RecyclerView of a destroyed view.
        binding?.rvchildModel?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTradePositionOrderChildAdapter = TradePositionOrderChildAdapter()
    }

    /**
     * initListener and initRecyclerView wire the binding views and the adapter before initData
     * loads the list and may reapply a sort to the header labels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        initRecyclerView()
        initData()
    }

    private fun initListener() {
        // For the tapped item, the detail request uses its counterID and its detailURI with the
        // first "/" removed; for example "/a/b" becomes "a/b". An OrderDetailCallback wraps the
        // item and this fragment.
        mTradePositionOrderChildAdapter?.setCallback {
            activity?.let { activity ->
                mTradeCFDViewModel?.getOrderDetailCFD(
                    activity,
                    it.counterID.toString(),
                    it.detailURI.toString().replaceFirst("/", ""),
                    OrderDetailCallback(it, this)
                )
            }
        }
        binding?.apply {
            // The fragment is the click listener for all five views, and onClick tells them apart
            // by which view was passed in.
            toolbar.btnBack.setOnClickListener(this@TradePositionOrderChildScreen)
            containerControlBar.apply {
                tvTradeThirdControlBar.setOnClickListener(this@TradePositionOrderChildScreen)
                tvTradeFirstControlBar.setOnClickListener(this@TradePositionOrderChildScreen)
                tvTradeSecondControlBar.setOnClickListener(this@TradePositionOrderChildScreen)
                tvStockNameLabel.setOnClickListener(this@TradePositionOrderChildScreen)
            }
        }
    }

    private fun initRecyclerView() {
        binding?.rvchildModel?.apply {
            adapter = mTradePositionOrderChildAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun initView() {
        binding?.apply {
            toolbar.imgLeftCommon.visibility = View.GONE
            toolbar.imgRightCommon.visibility = View.GONE
            toolbar.tvTitleCommon.text = getString(R.string.childOrdersLabel)
            position = arguments?.getInt(TAB_MORE_CHILD_ORDER_POSITION) ?: 0
            positionChild = arguments?.getInt(TAB_MORE_CHILD_ORDER_POSITION_CHILD) ?: 0
        }
    }

    private fun initData() {

        // The as? cast yields null when the argument is missing or is not a HoldingListModel. The
        // header is then left unfilled, the cache stays null, and the adapter gets an empty list.
        val holdingListModel = arguments?.getSerializable(TAB_MORE_CHILD_MODEL) as? HoldingListModel
        holdingListModel?.let {
            /**
             * default [HoldingListModel] parse to view
             * cache data in to default variable as well
             * */
            holdingListModelDefault = it
            parseDataToView(it)
        }

        // The sub-list is copied into a new ArrayList, so the adapter never receives the model's
        // own list; the holding's product is passed along with it.
        mTradePositionOrderChildAdapter?.setList(
            ArrayList(holdingListModel?.subList ?: emptyList()),
            holdingListModel?.product
        )

        // A sort is reapplied only when a non-NORMAL sort type is already set. It passes true so
        // the stored sort state is kept rather than advanced, and any field other than the three
        // named strings maps to the unrealized P/L column.
        if (mSortType != SortType.NORMAL.value) {
            binding?.let {
                when (mSortField) {
                    "QUANTITY" -> sortListChildPositionByField(
                        (it.containerControlBar.tvTradeFirstControlBar),
                        TradePositionSortField.QTY_SORT.action,
                        true
                    )
                    "NAME" -> sortListChildPositionByField(
                        (it.containerControlBar.tvStockNameLabel),
                        TradePositionSortField.NAME_SORT.action,
                        true
                    )
                    "LAST_DONE" -> sortListChildPositionByField(
                        (it.containerControlBar.tvTradeSecondControlBar),
                        TradePositionSortField.LAST_PRICE_SORT.action,
                        true
                    )
                    else -> sortListChildPositionByField(
                        (it.containerControlBar.tvTradeThirdControlBar),
                        TradePositionSortField.UNREALIZED_SORT.action,
                        true
                    )
                }
            }
            isFirstTimeLoading = false
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        binding?.let {
            // The when compares the clicked view with each binding view; a view that matches none
            // of them is ignored.
            when (view) {
                it.containerControlBar.tvStockNameLabel -> {
                    sortListChildPositionByField(
                        (it.containerControlBar.tvStockNameLabel),
                        TradePositionSortField.NAME_SORT.action
                    )
                }
                it.containerControlBar.tvTradeFirstControlBar -> {
                    sortListChildPositionByField(
                        (it.containerControlBar.tvTradeFirstControlBar),
                        TradePositionSortField.QTY_SORT.action,
                    )
                }
                it.containerControlBar.tvTradeSecondControlBar -> {
                    sortListChildPositionByField(
                        (it.containerControlBar.tvTradeSecondControlBar),
                        TradePositionSortField.LAST_PRICE_SORT.action
                    )
                }
                it.containerControlBar.tvTradeThirdControlBar -> {
                    sortListChildPositionByField(
                        (it.containerControlBar.tvTradeThirdControlBar),
                        TradePositionSortField.UNREALIZED_SORT.action
                    )
                }
                it.toolbar.btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    /**
     * A user tap (isSoftFromReload false) resets all four header icons and advances the sort
     * state. A reload skips both steps. In either case only the given label gets the icon for the
     * current state, and the adapter receives a fresh list: descending, ascending, or the original
     * order for any other type.
     */
    private fun sortListChildPositionByField(
        textView: TextView, sort: String, isSoftFromReload: Boolean = false
    ) {
        if (!isSoftFromReload) {
            setImageNormalDefault()
            handleSortType(sort)
        }
        textView.setRightDrawable(getSortDrawableID(mSortField == sort, mSortType))
        // Only the name column uses the alphabet comparators; the other columns sort by numeric
        // values parsed from strings.
        val isSortAlphabet = mSortField == TradePositionSortField.NAME_SORT.action
        mTradePositionOrderChildAdapter?.setList(
            ArrayList(
                when {
                    mSortType == SortType.DES_SORT.value -> sortDesListByField(isSortAlphabet)
                    mSortType == SortType.ASC_SORT.value -> sortAscListByField(isSortAlphabet)
                    else -> getListTradeCurrency()
                }
            )
        )
    }

    private fun parseDataToView(holdingCFDModel: HoldingListModel) {
        /**
         * init binding
         * and set visibility for rotate screen gone
         * */
        binding?.apply {
            containerControlBar.root.apply {

                // The rotate-screen control in the control bar is hidden on this screen.
                containerControlBar.ivRotateScreen.visibility = View.GONE

                /** tv Trade Control Bar*/
                /** first */
                containerControlBar.tvTradeFirstControlBar.text =
                    getString(R.string.quantityContractValLabel)
                /** second */
                containerControlBar.tvTradeSecondControlBar.text =
                    context.getString(R.string.lastPriceRolloverPLabel)
            }

            containerProductChildOrder.apply {

                layoutProductParent.setBackgroundResource(R.color.colorGrayBackground1)

                tvProductName.text = holdingCFDModel.name
                // After removing "\r\n", a productIcon that equals the CFD_DMA product id shows
                // the CFD_DMA icon text instead. Any other value is shown raw, line breaks
                // included.
                tvProductCounter.text = if ((holdingCFDModel.productIcon?.replace(
                        "\r\n",
                        ""
                    ) == ProductFlag.CFD_DMA.nameID.product)
                ) ProductFlag.CFD_DMA.nameID.icon else holdingCFDModel.productIcon
                // The card color comes from the product string; a null product is passed as "null"
                // because of toString.
                cvProductSymbol.setCardBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        ProductFlag.getColorOf(holdingCFDModel.product.toString())
                    )
                )
                tvSymbolDisplay.setTextSymbolCounter(
                    holdingCFDModel.product,
                    holdingCFDModel.counterID,
                    symbol = holdingCFDModel.symbol ?: "",
                    exchangeDisplays = holdingCFDModel.exchange ?: ""
                )

                layoutTradeItemFirst.apply {
                    tvTitle.text = holdingCFDModel.qty
                    // The contract value is formatted with at most 10 decimal places.
                    tvContent.text = holdingCFDModel.contractValue.formatDecimal(maxDecimal = 10)
                }
                layoutTradeItemSecond.apply {
                    tvTitle.text = holdingCFDModel.markToMarket
                    tvContent.text = holdingCFDModel.rolloverPrice
                }
                layoutTradeItemThird.apply {
                    // The unrealized P/L text is colored by its sign. INVISIBLE hides the unused
                    // content line but keeps its space, so the layout stays aligned with the other
                    // two items.
                    tvTitle.setTextColorByDataAndSign(holdingCFDModel.unrealizedPL)
                    tvContent.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Picking a different column always starts at DES_SORT. Each further tap on the same column
     * adds one to the current value until it goes past ASC_SORT, which resets it to NORMAL.
     */
    private fun handleSortType(sortField: String) {
        var sortType = mSortType + 1
        if (mSortField != sortField) sortType = SortType.DES_SORT.value
        if (sortType > SortType.ASC_SORT.value) sortType = SortType.NORMAL.value

        mSortField = sortField
        mSortType = sortType
    }

    /**
     * Puts the neutral ic_tab_control drawable on the right of the label; when the fragment has no
     * context, the right drawable is cleared instead.
     */
    private fun setImageDefault(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_tab_control) }, null
        )
    }

    /**
     * Apart from the name column, the key is the parsed quantity, mark-to-market, or unrealized
     * P/L, and the else branch covers any other field. sortedByDescending is stable, so rows with
     * equal keys keep their original relative order.
     */
    private fun sortDesListByField(isSortAlphabet: Boolean): List<SubListModel> {
        return if (isSortAlphabet) getListTradeCurrency().sortedWith(SortDesAlphabetComparator())
        else getListTradeCurrency().sortedByDescending {
            when (this.mSortField) {
                TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                TradePositionSortField.LAST_PRICE_SORT.action -> it.markToMarket.convertStringToNumber()
                else -> it.unrealizedPL.convertStringToNumber()
            }
        }
    }

    /**
     * Mirrors sortDesListByField with ascending order and the ascending alphabet comparator, using
     * the same per-field keys.
     */
    private fun sortAscListByField(isSortAlphabet: Boolean): List<SubListModel> {
        return if (isSortAlphabet) getListTradeCurrency().sortedWith(SortAscAlphabetComparator())
        else getListTradeCurrency().sortedBy {
            when (this.mSortField) {
                TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                TradePositionSortField.LAST_PRICE_SORT.action -> it.markToMarket.convertStringToNumber()
                else -> it.unrealizedPL.convertStringToNumber()
            }
        }
    }

    /**
     * Clears all four column icons before a new sort, so that only the active column shows a sort
     * arrow.
     */
    private fun setImageNormalDefault() {
        binding?.apply {
            with(this.containerControlBar) {
                setImageDefault(tvTradeSecondControlBar)
                setImageDefault(tvTradeThirdControlBar)
                setImageDefault(tvTradeFirstControlBar)
                setImageDefault(tvStockNameLabel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Falls back to an empty list when no holding was cached, so sorting then shows an empty list.
     */
    private fun getListTradeCurrency() = holdingListModelDefault?.subList ?: emptyList()

    companion object {
        // Argument keys: callers put the holding under TAB_MORE_CHILD_MODEL as a Serializable and
        // the two positions as Ints.
        const val TAB_MORE_CHILD_MODEL = "TAB_MORE_CHILD_MODEL"
        const val TAB_MORE_CHILD_ORDER_POSITION_CHILD = "TAB_MORE_CHILD_ORDER_POSITION_CHILD"
        const val TAB_MORE_CHILD_ORDER_POSITION = "TAB_MORE_CHILD_ORDER_POSITION"
    }
}
