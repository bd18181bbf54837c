/*
 * Shows order-status rows in a RecyclerView, choosing a bond layout or a general product layout
 * for each row from the item's productType. Lists go through an AsyncListDiffer: setList replaces
 * the content, and addItemLoadMore appends a page and stores the callback that fires when the last
 * row is bound. Every bind reads two shared flags. isSummary switches product rows between
 * buy/sell summary figures and per-order details, and hasSyntheticOrder reweights the three
 * columns. Row taps go to the callback given to setCallback, and taps on the sync icon go to
 * showTooltip.
 */
package com.fenlaza.pmobile3.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemTradeBondsOrderBinding
import com.fenlaza.pmobile3.databinding.ItemTradeProductBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameWithSingleLanguage
import com.fenlaza.pmobile3.extensions.getDataSymbolDisplay
import com.fenlaza.pmobile3.extensions.getDataSymbolDisplayBonds
import com.fenlaza.pmobile3.extensions.getOrderTypeDisplay
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.extensions.upToCaseFirstCharacter
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel

class TradeOderItemAdapter : RecyclerView.Adapter<TradeOderItemAdapter.TradeOderItemViewHolder>() {
    /**
     * Receives the tapped row's model; while it is null, row taps do nothing.
     */
    private var mCallback: ((OrderStatusDetailModel)-> Unit)? = null
    /**
     * Replaced on each addItemLoadMore call and never cleared, so after a later setList, reaching
     * the end still fires the last stored callback.
     */
    private var mCallbackLoadMore: (() -> Unit)? = null
    var isSummary: Boolean = false
        set(value) {
            // Only a real change acts. The listener runs before the field is written, so inside it
            // isSummary still reads the old value while the argument carries the new one.
            // notifyDataSetChanged then rebinds every row, since both binders read this flag.
            if (field != value) {
                onChangeSummary?.invoke(value)
                field = value
                notifyDataSetChanged()
            }

        }
    /**
     * Invoked by the sync icon's clickable span with the status text view, the trigger flag (false
     * when null) and the clicked widget's measured width.
     */
    var showTooltip: ((view: View, isTriggered: Boolean, iconWidth: Int) -> Unit)? = null

    var onChangeSummary: ((isSummary: Boolean) -> Unit)? = null
    /**
     * Compares each submitted list against the current one using DIFF_CALLBACK and posts the
     * changes to this adapter; currentList backs the counts and binding.
     */
    private val mListTradeOrderItem = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * Replaces the whole content; the load-more callback from an earlier addItemLoadMore stays
     * set.
     */
    fun setList(list: ArrayList<OrderStatusDetailModel>) {
        mListTradeOrderItem.submitList(list)
    }

    /**
     * Builds a new list of the current items plus the new page, because AsyncListDiffer ignores a
     * resubmitted identical list. For example, 20 shown plus 10 new gives a list of 30, and rows
     * 20–29 are inserted.
     */
    fun addItemLoadMore(list: ArrayList<OrderStatusDetailModel>, callback: () -> Unit) {
        val mList = arrayListOf<OrderStatusDetailModel>()
            mList.addAll(mListTradeOrderItem.currentList)
        mList.addAll(list)
        mListTradeOrderItem.submitList(mList)
        mCallbackLoadMore = callback
    }

    fun setCallback(callback: (OrderStatusDetailModel)-> Unit) {
        mCallback = callback
    }

    /**
     * The item's productType doubles as the view type: 0 (POSITION_START) selects the bond layout
     * in onCreateViewHolder, and any other value selects the product layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mListTradeOrderItem.currentList[position].productType
    }

    /**
     * Read by resizeColumns on each product-row bind; setting it does not itself rebind rows.
     */
    var hasSyntheticOrder = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeOderItemViewHolder {
        val binding = when (viewType) {
            POSITION_START -> ItemTradeBondsOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemTradeProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return TradeOderItemViewHolder(binding)
    }

    /**
     * Partial-bind path. With no payloads, the default call falls through to the full bind. An
     * ArrayList payload is read as updated models: element i is bound into child i+1 of the
     * holder's layoutTradeProduct, so child 0 is skipped. The same element is written into slot i
     * of a copy of the current list, which is then resubmitted. For example, payload [a, b]
     * redraws children 1 and 2 and replaces list positions 0 and 1. Other payload types are
     * ignored.
     */
    override fun onBindViewHolder(
        holder: TradeOderItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.firstOrNull()?.let { updatePayload ->
                if (updatePayload is ArrayList<*>) {
                    val updatedList = ArrayList(mListTradeOrderItem.currentList)
                    updatePayload.forEachIndexed { index, item ->
                        val indexSumView = index + 1
                        // Bond holders yield null here, so for them only the list update below
                        // applies.
                        val itemBinding = holder.itemBinding as? ItemTradeProductBinding
                        val view = itemBinding?.layoutTradeProduct?.getChildAt(indexSumView)
                        val model = item as? OrderStatusDetailModel
                        if (view != null && model != null) {
                             val bind = ItemTradeProductBinding.bind(view)
                             initViewsWithData(bind, model)
                        }

                        if (index < updatedList.size && model != null) {
                            updatedList[index] = model
                            // The index is the position within the payload, not the holder's
                            // adapter position.
                            notifyItemChanged(index)
                        }
                    }
                    mListTradeOrderItem.submitList(updatedList)
                }
            }
        }
    }

    /**
     * Full bind: the binder is chosen by the holder's binding class. Binding the last index fires
     * the stored load-more callback, and it fires again each time that row is rebound.
     */
    override fun onBindViewHolder(holder: TradeOderItemViewHolder, position: Int) {
        val data = mListTradeOrderItem.currentList[position]

        when (val viewBinding = holder.itemBinding) {
            is ItemTradeProductBinding -> {
                initViewsWithData(viewBinding, data)
                if (position == mListTradeOrderItem.currentList.lastIndex) mCallbackLoadMore?.invoke()
            }
            is ItemTradeBondsOrderBinding -> {
                initViewsWithDataForBond(viewBinding, data)
                if (position == mListTradeOrderItem.currentList.lastIndex) mCallbackLoadMore?.invoke()
            }
        }

    }

    /**
     * Binds a bond row. The action title is drawn in the regular colour in summary mode and in the
     * action's colour otherwise. The status column hides its content line, and quantities show as
     * executed over submitted.
     */
    private fun initViewsWithDataForBond(viewBinding: ItemTradeBondsOrderBinding, data: OrderStatusDetailModel) {
        viewBinding.cvProductSymbol.setBackGroundProductIcon("${data.product}")
        viewBinding.tvProductName.text = data.name
        viewBinding.tvProductCounter.text = data.productIcon
        viewBinding.tvSymbolDisplay.text = data.getDataSymbolDisplayBonds(viewBinding.tvSymbolDisplay.context)
        viewBinding.layoutTradeItemFirst.tvTitle.setTextColor(ContextCompat.getColor(viewBinding.layoutTradeItemFirst.root.context, if (isSummary) {
            R.color.colorRegular
        } else {
            OrderDetailType.getColor(data.action)
        }))
        viewBinding.layoutTradeItemFirst.tvTitle.upToCaseFirstCharacter(data.action.orEmpty())
        viewBinding.layoutTradeItemFirst.tvContent.text = data.submittedPrice.ifBlankOrNull { "-" }

       viewBinding.layoutTradeItemSecond.also {
           it.tvTitle.ellipsize = TextUtils.TruncateAt.END
           it.tvTitle.text = data.orderStatusDesc
           // A status colour equal to the blackColorLabel string is swapped for regularColorLabel
           // before the colour lookup.
           var colorName = data.statusColor
           val context = it.root.context
           if (colorName == context.getString(R.string.blackColorLabel)) {
               colorName = context.getString(R.string.regularColorLabel)
           }
           it.tvTitle.setTextColor(it.root.context.getColorResourcesByName(colorName))
       }
        // Both quantities are formatted as nominal amounts for the order-status module.
        viewBinding.layoutTradeItemThird.tvTitle.text = data.executedQty.formatDecimalBO(ModuleDecimal.ORDER_STATUS, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT)
        viewBinding.layoutTradeItemThird.tvContent.text = data.submittedQty.formatDecimalBO(ModuleDecimal.ORDER_STATUS, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT)
        // Bond rows use setOneTimeClickListener, whereas product rows use a plain
        // setOnClickListener.
        viewBinding.root.setOneTimeClickListener{
            mCallback?.invoke(data)
        }
        viewBinding.layoutTradeItemSecond.tvContent.visibility = View.GONE

    }

    /**
     * Runs on every product-row bind, because a recycled holder keeps the layout params of its
     * previous row. With hasSyntheticOrder set, weights of 0.8/1.4/0.8 give the status column
     * 1.4/3.0, about 47% of the width; otherwise each column gets a third. A width of 0 lets the
     * weight decide the size.
     */
    private fun resizeColumns(viewBinding: ItemTradeProductBinding) {
        if(hasSyntheticOrder) {
            val firstColumnWeight = 0.8f
            val secondColumnWeight = 1.4f
            val thirdColumnWeight = 0.8f

            viewBinding.layoutTradeItemFirst.root.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, firstColumnWeight)

            viewBinding.layoutTradeItemSecondContainer.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, secondColumnWeight)

            viewBinding.layoutTradeItemThird.root.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, thirdColumnWeight)
        }
        else {
            val defaultWeight = 1f

            viewBinding.layoutTradeItemFirst.root.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, defaultWeight)

            viewBinding.layoutTradeItemSecondContainer.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, defaultWeight)

            viewBinding.layoutTradeItemThird.root.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, defaultWeight)
        }
    }

    /**
     * Binds a product row. Column one shows the action and price, or the buy summary. Column two
     * shows the order status and order type, or the sell summary. Column three shows executed and
     * submitted quantities, or the net quantity and average price.
     */
    private fun initViewsWithData(viewBinding: ItemTradeProductBinding, data: OrderStatusDetailModel) {

        resizeColumns(viewBinding)

        viewBinding.cvProductSymbol.setBackGroundProductIcon("${if (data.productIcon == ProductFlag.ETF.nameID.icon) data.productIcon else null ?: data.product}")
        viewBinding.tvProductName.text = data.nameByProduct
        // Four listed products show their flag's icon text as the counter label; all others show
        // data.productIcon.
        viewBinding.tvProductCounter.text = when(data.product) {
            ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
            ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
            ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
            ProductFlag.FUNDS_RSP.nameID.product -> ProductFlag.FUNDS_RSP.nameID.icon
            else -> data.productIcon
        }
        // The flag passed is true only for RED_FX, FUTURE_FX, FX_INVEST and MINI_FX products.
        viewBinding.tvSymbolDisplay.text = data.getDataSymbolDisplay((data.product == ProductFlag.RED_FX.nameID.product) || (data.product == ProductFlag.FUTURE_FX.nameID.product) || data.product == ProductFlag.FX_INVEST.nameID.product
                || data.product == ProductFlag.MINI_FX.nameID.product)

        // Summary mode forces the regular colour; otherwise OrderDetailType.getColor(action) picks
        // it.
        viewBinding.layoutTradeItemFirst.tvTitle.setTextColor(ContextCompat.getColor(viewBinding.layoutTradeItemFirst.root.context, (if (isSummary) {
            R.color.colorRegular
        } else {
            null
        }) ?: OrderDetailType.getColor(data.action)))

        val isFundsFamily = data.product == ProductFlag.FUNDS.nameID.product.toString() && data.product == ProductFlag.FUNDS_RSP.nameID.product.toString()
        if (isSummary) {
            viewBinding.layoutTradeItemFirst.tvTitle.text = data.buyDoneQly
        } else {
            viewBinding.layoutTradeItemFirst.tvTitle.upToCaseFirstCharacter(data.action.orEmpty())
        }
        // When isSummary or isFundsFamily holds, column one shows buyAvgPrice. Otherwise it shows
        // submittedPrice, or "-" when that is blank. formatDecimalTradeOrders also yields "-" when
        // formatting returns null.
        val contentFirst = (if (isSummary || isFundsFamily) null else data.submittedPrice.ifBlankOrNull { "-" }) ?: data.buyAvgPrice
        viewBinding.layoutTradeItemFirst.tvContent.text = contentFirst.formatDecimalTradeOrders(data.product, data.market)

       viewBinding.layoutTradeItemSecond.also {
           if (isSummary) {
               it.tvTitle.text = data.sellDoneQly
               it.tvContent.text = data.sellAvgPrice
               it.tvTitle.setTextColor(ContextCompat.getColor(
                   it.root.context, R.color.colorRegular))
           } else {
               // A synced order's status is prefixed with STRING_TO_DISPLAY_IMAGE, and the icon is
               // chosen by isTriggered, where null counts as not triggered.
               if (data.isSynOrder == true) {
                   val iconSynchronize = ImageSpan(it.root.context,
                       if(data.isTriggered == true) R.drawable.ic_triggered_trade else R.drawable.ic_not_trigger_trade)

                   val stringOrderStatus = "${STRING_TO_DISPLAY_IMAGE}${data.orderStatusDesc}"
                   val spanTooltip = SpannableStringBuilder(stringOrderStatus).apply {

                       // Both spans cover [0,1), only the first placeholder character, so the icon
                       // and its tap target coincide and the second space stays as a gap before
                       // the status text.
                       setSpan(iconSynchronize, 0, 1,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                       setSpan(object : ClickableSpan() {
                           override fun onClick(widget: View) {
                               showTooltip?.invoke(
                                   it.tvTitle,
                                   data.isTriggered ?: false,
                                   widget.measuredWidth
                               )
                           }
                       }, 0, 1,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                   }
                   it.tvTitle.text = spanTooltip
                   // Without LinkMovementMethod, the ClickableSpan never receives taps.
                   it.tvTitle.movementMethod = LinkMovementMethod.getInstance()
               } else {
                   it.tvTitle.text = data.orderStatusDesc
               }
               val regularColorLabel= it.root.context.getString(R.string.regularColorLabel)
               // Here the colour is compared with the literal "BLACK", not with the string
               // resource used for bond rows.
               val colorName = if(data.statusColor == "BLACK") regularColorLabel else data.statusColor
               it.tvTitle.setTextColor(it.root.context.getColorResourcesByNameWithSingleLanguage(colorName))
               it.tvContent.text = data.orderType?.getOrderTypeDisplay()
           }
       }
        viewBinding.layoutTradeItemThird.also {
            if (isSummary) {
                // setDataStock reformats these values only for STOCK products; other products keep
                // the raw string or "-".
                it.tvTitle.text = data.netQly.ifBlankOrNull { "-" }.setDataStock(data.product, FieldDecimal.PRICE)
                it.tvContent.text = data.avgPrice.ifBlankOrNull { "-" }.setDataStock(data.product, FieldDecimal.PRICE)
            } else {
                // Unit-trust rows (isProductUT) show valueAmount here, and all other rows show
                // executedQtyBasedOnFractional.
                it.tvTitle.text =
                    (if (data.isProductUT) data.valueAmount else data.executedQtyBasedOnFractional).ifBlankOrNull { "-" }
                // Fractional-share orders show submittedQtyBaseOnAmountIn. Otherwise, unit trusts
                // show getValueCurrency and fall back to submittedQty when it is null, and all
                // others show submittedQty, with "-" for blank.
                if (data.isFromFractionalShare) {
                    val action = data.action
                    it.tvContent.text = data.submittedQtyBaseOnAmountIn
                } else {
                    val currencyName = data.getValueCurrency(it.root.context)
                    val content =
                        (if (!data.isProductUT) null else currencyName) ?: data.submittedQty
                    it.tvContent.text = content.ifBlankOrNull { "-" }
                }
            }
        }
        // Funds hide the price line and the order-type line. The else branch restores visibility
        // because a recycled holder may have hidden them for a funds row.
        if (data.product == ProductFlag.FUNDS.nameID.product || data.product == ProductFlag.FUNDS_RSP.nameID.product) {
            viewBinding.layoutTradeItemFirst.tvContent.visibility = View.GONE
            viewBinding.layoutTradeItemSecond.tvContent.visibility = View.GONE
        } else {
            viewBinding.layoutTradeItemFirst.tvContent.visibility = View.VISIBLE
            viewBinding.layoutTradeItemSecond.tvContent.visibility = View.VISIBLE
        }
        viewBinding.root.setOnClickListener{
            mCallback?.invoke(data)
        }
    }

    /**
     * STOCK products are formatted with formatDecimalST for the TRADE_SCREEN module and the
     * "SG,US" market list, keeping the original string if that returns null; other products are
     * returned unchanged.
     */
    private fun String.setDataStock(product: String?= null, field: FieldDecimal) : String {
        if (product == ProductFlag.STOCK.nameID.product.toString()) {
            return this.formatDecimalST(ModuleDecimal.TRADE_SCREEN, "SG,US", field) ?: this
        }
        return this
    }

    /**
     * Maps the product through ProductDecimal.mappingProduct, formats the value for the
     * ORDER_STATUS module, and returns "-" when formatDecimal gives null.
     */
    private fun String?.formatDecimalTradeOrders(product: String?, market: String?, fieldDecimal: FieldDecimal = FieldDecimal.PRICE ) : String {
        return this.formatDecimal(
            product = ProductDecimal.mappingProduct(product),
            module = ModuleDecimal.ORDER_STATUS,
            market = market,
            field = fieldDecimal
        ) ?: "-"
    }



    override fun getItemCount(): Int = mListTradeOrderItem.currentList.size

    /**
     * Stores the binding as a plain ViewBinding; the binders cast it back to the concrete type
     * that onCreateViewHolder inflated.
     */
    inner class TradeOderItemViewHolder(itemBinding: ViewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding: ViewBinding = itemBinding

    }

    companion object {
        private const val POSITION_START = 0
        // Leading placeholder characters that the sync icon span is drawn over
        private const val STRING_TO_DISPLAY_IMAGE = "  "
        /**
         * Item identity is hash-code equality and content equality is equals. Two items with equal
         * hashes but different fields are treated as one item that changed, so the row is rebound
         * in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderStatusDetailModel>() {
            override fun areItemsTheSame(
                oldItem: OrderStatusDetailModel,
                newItem: OrderStatusDetailModel
            ): Boolean = oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(
                oldItem: OrderStatusDetailModel,
                newItem: OrderStatusDetailModel
            ): Boolean = oldItem == newItem


        }
    }
}
