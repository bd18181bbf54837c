/*
 * Shows the detail of one outstanding position in a bottom sheet, built only from the argument
 * bundle that newInstance fills with a dialog type string, an OutstandingPositionDetailModel and
 * an UnsettledPositionItemModel. onViewCreated runs a fixed sequence: it creates the detail
 * adapter, sets static labels, wires the grid and contra list, fills the views from the arguments,
 * then attaches click listeners. TradePositionsViewModel turns the detail model into grid rows,
 * using a fund list for funds and a contract or contra list otherwise. For tradable positions the
 * sheet offers trade actions that may post a fragment result, navigate to the trade ticket and
 * then dismiss. The binding exists only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogOutstandingPositionContractsAdapter
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.DialogOustandingDetailBinding
import com.fenlaza.pmobile3.extensions.getNullOrEmpty
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.UnsettledPositionItemModel
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.ui.customview.SimpleDividerItemDecoration
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock.TopPriceDetailCounterST
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel
import timber.log.Timber

class DialogOutStandingDetail : BottomSheetDialogFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so a
     * callback that runs after the view is gone does nothing instead of crashing.
     */
    private var mBinding: DialogOustandingDetailBinding? = null
    /**
     * Created in onViewCreated before initRecyclerView, which reads it both as the grid adapter
     * and inside the span lookup, so that order must be kept.
     */
    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null
    /**
     * Built on first use and then kept for the fragment's lifetime; initRecyclerView attaches it
     * and initViewContraDetail fills it.
     */
    private val mDialogOutstandingPositionContractsAdapter by lazy { DialogOutstandingPositionContractsAdapter() }
    private val mTradePositionsViewModel: TradePositionsViewModel by viewModels()
    /**
     * Read from arguments once; API 33+ uses the typed getParcelable, while older versions read
     * untyped and safe-cast, so a missing or differently typed value yields null.
     */
    private val positionItemModel: UnsettledPositionItemModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(
                    EXTRA_POSITION_ITEM_MODEL,
                    UnsettledPositionItemModel::class.java
                )
            else
                it.getParcelable<Parcelable>(EXTRA_POSITION_ITEM_MODEL) as? UnsettledPositionItemModel
        }
    }

    /**
     * Same version split as positionItemModel; several methods below read this key again with the
     * untyped getParcelable instead of using this property.
     */
    private val outStandingPositionDetail: OutstandingPositionDetailModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(
                    OUTSTANDING_POSITION_DETAIL_MODEL,
                    OutstandingPositionDetailModel::class.java
                )
            else
                it.getParcelable<Parcelable>(OUTSTANDING_POSITION_DETAIL_MODEL) as? OutstandingPositionDetailModel

        }
    }

    /**
     * TYPE_CONTRACT_DIALOG selects the contract layout and divider rows; any other value selects
     * the contra ones.
     */
    private val typeDialog: String? by lazy {
        arguments?.getString(TYPE_OUTSTANDING_POSITION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("nameScreen: ${javaClass.simpleName}")
    }


    /**
     * Opens the sheet fully expanded rather than at its peek height; if the dialog is not a
     * BottomSheetDialog the cast gives null and the dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to the container.
        mBinding = DialogOustandingDetailBinding.inflate(layoutInflater, container, false)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before initRecyclerView and updateDataForViews, which both use it.
        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()
        initViews()
        initRecyclerView()
        updateDataForViews()
        initListener()
    }

    private fun initListener() {

        // Passes no action, so no fragment result is posted; the click only navigates and
        // dismisses.
        mBinding?.tvTradeOutstandingPosition?.setOnClickListener {
            gotoTradeTicketScreen()
        }

        // Buy and sell pass a ticket type, so gotoTradeTicketScreen posts it as a fragment result
        // before navigating.
        mBinding?.tvActionBuy?.setOnSafeClick {
            gotoTradeTicketScreen(TradeTicketType.BUY)
        }

        mBinding?.tvActionSell?.setOnSafeClick {
            gotoTradeTicketScreen(TradeTicketType.SELL)
        }
    }

    private fun initRecyclerView() {

        mBinding?.recycleItemDetail?.apply {
            this.adapter = mDialogTradePositionDetailAdapter
            // For stock products, rows the adapter flags with isSpanSize take all 3 columns and
            // all other rows take 1; for any other product every row takes 1. For example, for a
            // stock a flagged row fills its own line, while for a fund three rows share each line.
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    mDialogTradePositionDetailAdapter?.let { adapterPM ->
                        if (adapterPM.isSpanSize(
                                this@apply.context,
                                position
                            ) && this@DialogOutStandingDetail.isStock(outStandingPositionDetail?.product)
                        )
                            return SPAN_COUNT_DIALOG_TRADE_POSITION // 3
                    }
                    return 1
                }
            }
            // The grid has SPAN_COUNT_DIALOG_TRADE_POSITION columns, matching the full-width span
            // returned above.
            val gridLayout = GridLayoutManager(activity, SPAN_COUNT_DIALOG_TRADE_POSITION)
            gridLayout.spanSizeLookup = spanSizeLookup
            layoutManager = gridLayout
            context?.let {
                SimpleDividerItemDecoration(
                    it,
                    R.drawable.divider_surface_primary,
                    SPAN_COUNT_DIALOG_TRADE_POSITION,
                    arguments?.getParcelable<OutstandingPositionDetailModel?>(
                        OUTSTANDING_POSITION_DETAIL_MODEL
                    )?.product.toString()
                ).apply {
                    // For stocks only, the contract dialog passes rows 3, 4 and 5 to the
                    // decoration's exclude list and every other dialog passes rows 1, 2 and 3.
                    if (this@DialogOutStandingDetail.isStock(outStandingPositionDetail?.product))
                        this.setListRowExcludeDivider(
                            if (typeDialog == TYPE_CONTRACT_DIALOG) listOf(3, 4, 5) else listOf(
                                1,
                                2,
                                3
                            )
                        )
                }.let { item -> addItemDecoration(item) }
            }
            mDialogTradePositionDetailAdapter?.resetMargin(false)
        }
        // newInstance stores nothing under TYPE_CONTRA_DIALOG, so for dialogs it builds this
        // lookup returns null and the contra list is always wired up.
        if (arguments?.getString(TYPE_CONTRA_DIALOG) != TYPE_CONTRACT_DIALOG) {
            mBinding?.recycleContraDetail?.apply {
                this.adapter = mDialogOutstandingPositionContractsAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }

    }


    /**
     * Everything here depends on the detail model; if it is absent nothing is filled in and the
     * layout keeps its defaults.
     */
    private fun updateDataForViews() {
        arguments?.let {
            it.getParcelable<OutstandingPositionDetailModel>(OUTSTANDING_POSITION_DETAIL_MODEL)
                ?.let { outstandingPositionModel ->
                    mBinding?.apply {
                        // The single trade link and the buy/sell pair are exclusive: a tradable
                        // non-stock shows the link, a tradable stock shows buy/sell, and a
                        // non-tradable position shows neither.
                        tvTradeOutstandingPosition.isVisible =
                            outstandingPositionModel.tradable == true && !isStock(
                                outstandingPositionModel.product
                            )
                        llBuySell.isVisible =
                            outstandingPositionModel.tradable == true && isStock(
                                outstandingPositionModel.product
                            )
                        layoutStockProduct.tvStockName.text = outstandingPositionModel.name
                        // Funds get the "UT" badge and the market symbol line; every other product
                        // gets "EQ".
                        layoutStockProduct.tvProductIcon.text =
                            if (outstandingPositionModel.product == ProductFlag.FUNDS.nameID.product) "UT" else "EQ"
                        if (outstandingPositionModel.product == ProductFlag.FUNDS.nameID.product)
                            setTextMarket()
                        outstandingPositionModel.product?.let { product ->
                            layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(
                                product
                            )
                        }
                    }

                    // The price header is embedded only for tradable positions with a non-empty
                    // counter ID while attached to a context; replace swaps out any fragment
                    // already in the container rather than stacking a second one.
                    if (outstandingPositionModel.tradable == true) {
                        (outstandingPositionModel.counterID)?.let { counterID ->
                            if (context != null && counterID.isNotEmpty()) {
                                childFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.containerCounterInfo,
                                        TopPriceDetailCounterST.newInstance(
                                            counterID,
                                            null,
                                            R.color.color_surface_primary
                                        )
                                    )
                                    .commit()
                            }
                        }
                    }


                    // Setup data for model detail

                    it.getString(TYPE_OUTSTANDING_POSITION_DIALOG)?.let { it1 ->
                        mDialogTradePositionDetailAdapter?.let { adapter ->
                            val listItem = if (outstandingPositionModel.product.equals(ProductFlag.FUNDS.nameID.product, true))
                                    // The fund check here ignores case; the non-fund path also
                                    // passes whether this is the contract dialog and the unsettled
                                    // item, so the view model can choose the rows for each layout.
                                    mTradePositionsViewModel.getListItemOutStandingDetailForFund(requireContext(), outstandingPositionModel)
                                else
                                    mTradePositionsViewModel.getListItemOutStandingDetail(
                                        requireContext(),
                                        outstandingPositionModel,
                                        it1 == TYPE_CONTRACT_DIALOG,
                                        positionItemModel
                                    )
                            // The product is passed along with the rows; the adapter's span
                            // answers feed the lookup set up in initRecyclerView.
                            adapter.setList(
                                listItem,
                                product = outstandingPositionModel.product
                            )
                        }

                        // The due date row is hidden for funds; the date is reformatted from
                        // "dd-MMM-yyyy" to "dd MMM yyyy", and a blank or null result shows "-".
                        mBinding?.layoutDueDate?.root?.isVisible = !outstandingPositionModel.product.equals(ProductFlag.FUNDS.nameID.product, true)
                        mBinding?.layoutDueDate?.tvTitleContract?.setText(R.string.dueDateLabel)
                        mBinding?.layoutDueDate?.tvValueContract?.text =
                            outstandingPositionModel.dueDate?.convertToDateStr(
                                "dd-MMM-yyyy",
                                "dd MMM yyyy"
                            )
                                .ifBlankOrNull { "-" }

                        // The indicator row is shown only when the display text is non-empty and
                        // not "-"; this code never hides it, so otherwise it keeps its layout
                        // default.
                        val showIndicator = positionItemModel?.indicatorDisplay.isNotNullOrEmpty() && positionItemModel?.indicatorDisplay != "-"
                        if (showIndicator) {
                            mBinding?.layoutIndicator?.root?.isVisible = true
                            mBinding?.layoutIndicator?.tvTitleContract?.setText(R.string.descriptionLabel)
                            mBinding?.layoutIndicator?.tvValueContract?.text = positionItemModel?.indicatorDisplay
                        }

                        // The dialog type picks which fills the contract number and date rows: the
                        // contract layout or the contra layout with its contracts list.
                        if (it1 == TYPE_CONTRACT_DIALOG) initViewContractDetail(
                            outstandingPositionModel
                        )
                        else
                            initViewContraDetail(outstandingPositionModel)
                    }

                }
        }
    }

    /**
     * Called only for funds; rereads the detail model and sets the symbol line from its product
     * and counter ID in the outstanding-detail mode.
     */
    private fun setTextMarket() {
        arguments?.let {
            it.getParcelable<OutstandingPositionDetailModel>(OUTSTANDING_POSITION_DETAIL_MODEL)
                ?.let { outstandingPositionModel ->
                    mBinding?.layoutStockProduct?.tvSymbol?.setTextSymbolCounter(
                        outstandingPositionModel.product,
                        counterID = outstandingPositionModel.counterID,
                        isFromOutStandingDetail = true
                    )

                }
        }
    }


    /**
     * Funds relabel the number row as the transaction reference and show the transaction number
     * and date; other products show contract number and date. Dates only have hyphens swapped for
     * spaces before getNullOrEmpty. Stocks also show the trade type, coloured positive when it
     * equals "BUY" ignoring case and negative for anything else, including the "-" shown when it
     * is blank.
     */
    @SuppressLint("SetTextI18n")
    private fun initViewContractDetail(outstandingPositionModel: OutstandingPositionDetailModel) {
        mBinding?.apply {
            if (outstandingPositionModel.product == ProductFlag.FUNDS.nameID.product) {
                layoutContractNo.tvTitleContract.setText(R.string.transactionRefNo)
                layoutContractNo.tvValueContract.text =
                    outstandingPositionModel.transactionNo
                layoutContractDate.tvValueContract.text =
                    outstandingPositionModel.transactionDate?.replace("-", " ")
                        ?.getNullOrEmpty()
            }
            else {
                layoutContractNo.tvValueContract.text =
                    outstandingPositionModel.contractNo
                layoutContractDate.tvValueContract.text =
                    outstandingPositionModel.contractDate?.replace("-", " ")?.getNullOrEmpty()
                if (isStock(outstandingPositionModel.product)) {
                    tvTradeType.isVisible = true
                    tvTradeType.text =
                        positionItemModel?.tradeType.ifBlankOrNull { "-" }
                    tvTradeType.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if ("BUY".equals(
                                    positionItemModel?.tradeType,
                                    true
                                )
                            )
                                R.color.color_text_positive else R.color.color_text_negative
                        )
                    )
                }
            }

        }
    }

    /**
     * The contra layout shows the contracts heading and list, puts the contra number in the number
     * row, reformats the date like the due date, and hides the trade type. The list is filled only
     * when contracts is non-null, so a null list leaves the adapter's current items.
     */
    @SuppressLint("SetTextI18n")
    private fun initViewContraDetail(outstandingPositionModel: OutstandingPositionDetailModel) {
        mBinding?.apply {
            tvTitleContracts.isVisible = true
            recycleContraDetail.isVisible = true
            layoutContractNo.tvValueContract.text = outstandingPositionModel.contraNo
            layoutContractDate.tvValueContract.text =
                outstandingPositionModel.date?.convertToDateStr(
                    "dd-MMM-yyyy",
                    "dd MMM yyyy"
                )
            tvTradeType.isVisible = false
        }
        outstandingPositionModel.contracts?.let {
            mDialogOutstandingPositionContractsAdapter.setList(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive while the
        // fragment instance stays around.
        mBinding = null
    }

    private fun initViews() {
        mBinding?.apply {
            // Default row titles; initViewContractDetail overwrites the number title for funds.
            layoutContractNo.tvTitleContract.text = context?.getString(R.string.contractNoLabel)
            layoutContractDate.tvTitleContract.text = context?.getString(R.string.contractDateLabel)
            tvOrderClose.setOnClickListener {
                // The close button only dismisses; unlike the trade actions it posts no result.
                dialog?.dismiss()
            }
            layoutStockProduct.root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.color_surface_primary
                )
            )
        }
    }

    /**
     * True only when the product string equals the stock flag's product id; used for layout, span
     * and colour decisions throughout.
     */
    fun isStock(product: String?) = ProductFlag.STOCK.nameID.product == product

    /**
     * When an action is given it is posted under KEY_ACTION_TRADE_TICKET before navigating, so a
     * listener receives it alongside the new screen. The navigation bundle carries the counter ID,
     * the market and a null hash map. dismiss runs even when the detail model is missing and
     * nothing was navigated.
     */
    private fun gotoTradeTicketScreen(actionTrade: TradeTicketType? = null) {
        arguments?.let {
            it.getParcelable<OutstandingPositionDetailModel>(OUTSTANDING_POSITION_DETAIL_MODEL)
                ?.let { outstandingPositionModel ->
                    actionTrade?.let { type ->
                        settingFragmentResult(
                            KEY_ACTION_TRADE_TICKET,
                            bundleOf(
                                KEY_DATA_TRADE_TICKET to type
                            )
                        )
                    }
                    val bundle = bundleOf(
                        "COUNTER_ID" to outstandingPositionModel.counterID,
                        "MARKET" to outstandingPositionModel.market,
                        "COUNTER_DETAIL_HASH_MAP_BUNDLE" to null,
                    )

                    findNavController().navigateWithAnim(
                        R.id.nav_detail_trade_ticket, bundle
                    )

                }
        }
        dismiss()
    }


    companion object {
        const val TYPE_OUTSTANDING_POSITION_DIALOG = "TYPE_OUTSTANDING_POSITION_DIALOG"
        const val TYPE_CONTRACT_DIALOG = "TYPE_CONTRACT_DIALOG"
        const val TYPE_CONTRA_DIALOG = "TYPE_CONTRA_DIALOG"
        const val OUTSTANDING_POSITION_DETAIL_MODEL = "OUTSTANDING_POSITION_DETAIL_MODEL"
        const val DETAIL_OUTSTANDING_POSITION = "DETAIL_OUTSTANDING_POSITION"
        /**
         * Column count of the detail grid; full-width rows use this same value as their span size.
         */
        const val SPAN_COUNT_DIALOG_TRADE_POSITION = 3
        const val EXTRA_POSITION_ITEM_MODEL = "EXTRA_POSITION_ITEM_MODEL"

        /**
         * This is the only place shown that sets the arguments; typeDialog should be
         * TYPE_CONTRACT_DIALOG for the contract layout, and any other string yields the contra
         * layout.
         */
        @JvmStatic
        fun newInstance(
            typeDialog: String,
            outstandingPositionDetailModel: OutstandingPositionDetailModel,
            unsettledExpanseModel : UnsettledPositionItemModel
        ) = DialogOutStandingDetail().apply {
            arguments = Bundle().apply {
                putString(TYPE_OUTSTANDING_POSITION_DIALOG, typeDialog)
                putParcelable(OUTSTANDING_POSITION_DETAIL_MODEL, outstandingPositionDetailModel)
                putParcelable(EXTRA_POSITION_ITEM_MODEL, unsettledExpanseModel)
            }
        }
    }
}
