/*
 * Shows CFD holdings in a RecyclerView, with one row per group that shows an exchange code, a
 * total market value, unrealized profit or loss, and a panel that can be opened or closed. Opening
 * a row rebuilds the panel: a sort control bar sits at child 0, and after it comes one product
 * view for each HoldingListModel in the group. Whether a row is open is kept in the model's
 * isExpand, so it comes back on every full bind. Partial updates arrive as an ArrayList payload;
 * they rebind the product views already in place and store the new models in the list. Taps on
 * items, child orders and sorting go out through callbacks set by the caller, and a callback that
 * was never set is skipped.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.databinding.ItemTradeProductBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.HoldingCFDModel
import com.fenlaza.pmobile3.model.responseapimodel.HoldingListModel

class TradePositionCFDAdapter :
    RecyclerView.Adapter<TradePositionCFDAdapter.TradePositionUTHoldingViewHolder>() {
    /**
     * setList stores the caller's list itself, so the payload bind writes its models into that
     * same list.
     */
    private var mListTradeCFD: ArrayList<HoldingCFDModel> = arrayListOf()
    /**
     * Gets the sort action string and the position of the group whose control bar was tapped.
     */
    private var mCallbackSort: ((String, Int) -> Unit)? = null
    /**
     * Gets the group position, the product's index inside that group and the symbol text shown for
     * it.
     */
    private var mCallbackChildOrder: ((position: Int, positionChildOrder: Int, symbol: String) -> Unit)? = null
    private var mCallbackClickItem: ((modelCFD: HoldingListModel, symbol: String) -> Unit)? = null

    fun setCallBackSort(callback: (String, Int) -> Unit) {
        mCallbackSort = callback
    }

    /**
     * Rows open or closed by the isExpand values that the new models carry.
     */
    fun setList(list: ArrayList<HoldingCFDModel>) {
        mListTradeCFD = list
        notifyDataSetChanged()
    }

    fun setCallBackChildOrder(callback: (position: Int, positionChildOrder: Int, symbol: String) -> Unit) {
        mCallbackChildOrder = callback
    }

    fun setCallbackClickItem(callbackClickItem: (modelCFD: HoldingListModel, symbol: String) -> Unit) {
        this.mCallbackClickItem = callbackClickItem
    }

    inner class TradePositionUTHoldingViewHolder(val itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePositionUTHoldingViewHolder {
        /**
         * The parent's context must be an Activity, or this cast throws.
         */
        val mInflater: LayoutInflater = LayoutInflater.from(parent.context as Activity)
        val itemBinding: LayoutTradeMarketBinding =
            LayoutTradeMarketBinding.inflate(mInflater, parent, false)
        return TradePositionUTHoldingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TradePositionUTHoldingViewHolder, position: Int) {
        val model = mListTradeCFD[position]

        holder.itemBinding.tvNameMarket.text = model.exchangeCode
        // The first product's market decides the decimals for the group totals; a null or empty
        // list passes a null market.
        val valueMarket =
            model.totalMarketValue.formatDecimalAcctHoldings(model.list?.firstOrNull()?.market, FieldDecimal.TOTALS)
        holder.itemBinding.tvMartKetPrice.text =
            "$valueMarket ${model.currencyCode}"
        holder.itemBinding.tvMartKetGrowPercent.setTextColorByDataAndSign(
            model.unrealizedProfitLoss.formatDecimalAcctHoldings(
                model.list?.firstOrNull()?.market,
                FieldDecimal.PRICE_CHANGE
            )
        )

        /*handle sub list add/remove*/
        holder.itemBinding.llSubDetail.visibility = if (model.isExpand) View.VISIBLE else View.GONE
        // A recycled holder may still hold another group's product views, so an open row rebuilds
        // its panel on each full bind.
        clickExpend(model, position, holder.itemBinding)
        holder.itemBinding.tvMartKetGrowPercent.setDrawableRightByArrow(
            model.isExpand
        )



        // The tap flips the flag on the model and rebuilds or hides the panel in place, with no
        // adapter notify call. The position captured here is the one from this bind.
        holder.itemBinding.root.setOnClickListener {
            model.isExpand = !model.isExpand

            holder.itemBinding.tvMartKetGrowPercent.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(
                    holder.itemBinding.root.context,
                    if (model.isExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_sm
                ),
                null
            )
            clickExpend(model, position, holder.itemBinding)
        }
    }

    /**
     * When formatDecimalCFD returns null, the text shown is "-".
     */
    private fun String?.formatDecimalAcctHoldings(market: String?, fieldDecimal: FieldDecimal): String {
        return this.formatDecimalCFD(ModuleDecimal.ACCOUNT_MANAGER_HOLDING, market, fieldDecimal) ?: "-"
    }


    /**
     * Closing only hides the panel; its child views stay until the next open clears them.
     */
    private fun clickExpend(data: HoldingCFDModel, position: Int, viewBinding: LayoutTradeMarketBinding?) {
        viewBinding?.llSubDetail?.visibility =
            if (data.isExpand) View.VISIBLE else View.GONE
        if (data.isExpand) {
            addChildViews(data, position, viewBinding)
        }
    }

    private fun addChildViews(data: HoldingCFDModel, position: Int, viewBinding: LayoutTradeMarketBinding?) {
        viewBinding?.let {
            // Clearing first keeps the layout fixed: child 0 is the control bar and child i+1 is
            // product i. The payload bind depends on this layout.
            viewBinding.llSubDetail.removeAllViews()
            LayoutTradeControlBarBinding.inflate(LayoutInflater.from(viewBinding.root.context)).apply {
                tvTradeFirstControlBar.text = root.context.getString(R.string.quantityContractValLabel)
                tvTradeSecondControlBar.text = root.context.getString(R.string.lastPriceRolloverPLabel)
                tvTradeThirdControlBar.text = root.context.getString(R.string.unrealizedLabel)
                // Sorting is wired only when the group has at least one product, and the sort
                // state is kept on that first product.
                data.list?.firstOrNull()?.let { controlBarListener(this, position, it) }
            }.also {
                viewBinding.llSubDetail.addView(it.root)
            }
            data.list?.forEachIndexed { index, modelCFD ->
                ItemTradeProductBinding.inflate(LayoutInflater.from(viewBinding.root.context)).apply {
                    updateChildViews(this, modelCFD, position, index)
                }.also {
                    viewBinding.llSubDetail.addView(it.root)
                }
            }
        }
    }

    /**
     * Gets partial updates: the payload is a list of fresh HoldingListModel objects in the same
     * order as the group's products.
     */
    override fun onBindViewHolder(
        holder: TradePositionUTHoldingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read; a payload that is not an ArrayList updates nothing.
            when (val data = payloads[0]) {
                is ArrayList<*> -> {
                    data.forEachIndexed { index, any ->
                        // child 0 is the control bar, products start at 1
                        val mView = holder.itemBinding.llSubDetail.getChildAt(index + 1)
                        // Every element must be a HoldingListModel, or the cast throws.
                        val modelCFD = any as HoldingListModel
                        // If the panel is closed, or has no view at that index, only the stored
                        // model is replaced; its view is built on the next open.
                        mView?.let {
                            ItemTradeProductBinding.bind(it).apply {
                                updateChildViews(this, modelCFD, position, index)
                            }
                        }
                        // The payload index must exist in the group's list, because set replaces
                        // an entry and cannot grow the list.
                        mListTradeCFD[position].list?.set(index, modelCFD)
                    }
                }
            }
        } else {
            // With no payload, the call falls through to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun updateChildViews(
        bind: ItemTradeProductBinding,
        subSetting: HoldingListModel,
        position: Int,
        positionChild: Int
    ) {
        bind.tvProductName.text = subSetting.name
        // productIcon is compared after its CRLF pairs are removed; a match on the CFD DMA product
        // shows that flag's icon, and any other value shows the raw productIcon.
        bind.tvProductCounter.text =
            if (subSetting.productIcon?.replace("\r\n", "") == ProductFlag.CFD_DMA.nameID.product) ProductFlag.CFD_DMA.nameID.icon else subSetting.productIcon
        bind.cvProductSymbol.setCardBackgroundColor(
            ContextCompat.getColor(
                bind.root.context,
                ProductFlag.getColorOf(subSetting.product.toString())
            )
        )
        bind.tvSymbolDisplay.setTextSymbolCounter(
            product = subSetting.product,
            counterID = subSetting.counterID,
            symbol = subSetting.symbol ?: "",
            exchangeDisplays = subSetting.exchange ?: ""
        )

        bind.layoutTradeItemFirst.apply {
            tvTitle.text = subSetting.qty
            tvContent.text = subSetting.contractValue
        }

        // The second column shows mark-to-market as the title and the rollover price, formatted as
        // a price for the product's market, as the content.
        bind.layoutTradeItemSecond.apply {
            tvTitle.text = subSetting.markToMarket
            tvContent.text =
                subSetting.rolloverPrice.formatDecimalAcctHoldings(subSetting.market, FieldDecimal.PRICE)
        }

        bind.layoutTradeItemThird.apply {
            tvTitle.setTextColorByDataAndSign(
                subSetting.unrealizedPL.formatDecimalAcctHoldings(subSetting.market, FieldDecimal.PRICE_CHANGE)
            )
            // The third column uses only its title, for unrealized profit or loss coloured by
            // sign, so the content line is hidden.
            tvContent.visibility = View.GONE
        }

        bind.tvChildOrder.apply {
            // A null subList counts as empty, so the child-order link stays hidden.
            visibility = if (subSetting.subList?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        bind.tvChildOrder.setOnClickListener {
            // The symbol passed on is the text that setTextSymbolCounter put on screen, not the
            // raw symbol field.
            mCallbackChildOrder?.invoke(position, positionChild, bind.tvSymbolDisplay.text.toString())
        }

        // A tap on the row opens child orders when the link is visible. Otherwise it looks up the
        // current model again by index; getOrNull makes an index that is out of range do nothing.
        bind.root.setOnClickListener {
            if (bind.tvChildOrder.visibility == View.VISIBLE) {
                mCallbackChildOrder?.invoke(position, positionChild, bind.tvSymbolDisplay.text.toString())
            } else {
                mListTradeCFD.getOrNull(position)?.list?.getOrNull(positionChild)
                    ?.let { mCallbackClickItem?.invoke(it, bind.tvSymbolDisplay.text.toString()) }
            }
        }
    }

    override fun getItemCount(): Int {
        return mListTradeCFD.size
    }

    private fun controlBarListener(controlBarBinding: LayoutTradeControlBarBinding?, position: Int, data: HoldingListModel) {
        controlBarBinding?.apply {
            // The rotate icon is hidden in this embedded control bar.
            ivRotateScreen.visibility = View.GONE
            setMaxLinesForControlBar()
            // The list order maps each label to TradePositionSortField.values() by index; for
            // example, tapping tvTradeSecondControlBar uses values()[2]. The enum therefore needs
            // at least four entries in this order.
            val listSortText = arrayListOf(
                tvStockNameLabel, tvTradeFirstControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar
            )
            setCurrentSortField(listSortText, data)

            listSortText.forEachIndexed { index, tv ->
                tv.clickLinkOpacity {
                    // The model's sort state is updated first, then the caller is told, then the
                    // icons are redrawn from the updated state.
                    data.handleSortField(TradePositionSortField.values()[index].action)
                    mCallbackSort?.invoke(TradePositionSortField.values()[index].action, position)
                    setCurrentSortField(listSortText, data)
                }
            }
        }
    }

    /**
     * A label shows the active sort icon only when its action equals data.sortField, and the
     * icon's direction comes from data.sortType.
     */
    private fun setCurrentSortField(list: ArrayList<TextView>, data: HoldingListModel) {
        list.forEachIndexed { index, textView ->
            textView.setRightDrawable(
                getSortDrawableID(
                    TradePositionSortField.values()[index].action == data.sortField, data.sortType
                )
            )
        }
    }


}
