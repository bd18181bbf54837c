/*
 * Shows a list of market groups as a three-level expandable tree. Each group row can open to show
 * net-position rows, and each of those can open to show child position rows. Open/closed state
 * lives in the `isExpand` flags on the model objects, not in the views, so a recycled row is
 * redrawn from its model on every bind. Clicking a child position row passes that row's
 * `NetPositionModel` to the callback set through `setCallback`.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemChildTradePositionFeatureBinding
import com.fenlaza.pmobile3.databinding.ItemTradeNetPositionBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.responseapimodel.NetPositionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryFeatureModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryFeatureModifyModel
import java.util.ArrayList

class TradePositionFeatureAdapter :
    RecyclerView.Adapter<TradePositionFeatureAdapter.TradePositionFeatureFXViewHolder>() {

    companion object

    /**
     * Holds the list reference passed to `setList` (no copy), so the click handlers' changes to
     * `isExpand` are made on the caller's objects.
     */
    private var mListTradePositionItem = arrayListOf<TradeSummaryFeatureModifyModel>()
    /**
     * Read only when a child position row is clicked; while it is null, those clicks do nothing.
     */
    private var mCallback: ((NetPositionModel) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row, so each group is bound again from its stored
     * `isExpand` flag.
     */
    fun setList(list: ArrayList<TradeSummaryFeatureModifyModel>) {
        mListTradePositionItem = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (NetPositionModel) -> Unit) {
        mCallback = callback
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradePositionFeatureFXViewHolder {
        // The cast needs `parent.context` to be an `Activity`; any other context throws a
        // `ClassCastException` here.
        val binding = LayoutTradeMarketBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )
        return TradePositionFeatureFXViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TradePositionFeatureFXViewHolder, position: Int) {
        // Every visual setting below comes from this model, so a view holder reused from another
        // position shows no leftover arrow or child rows.
        val tradeModel = mListTradePositionItem[position]
        with(holder.itemBinding) {
            containerTotal.background =
                ContextCompat.getDrawable(
                    root.context,
                    R.drawable.ripple_gray_background_1
                )
            // Only "\r\n" pairs are removed, so "A\r\nB" becomes "AB" while a lone "\n" stays; a
            // null name shows as "".
            tvNameMarket.text = replaceData(tradeModel.name)
            tvNameMarket.setTextColor(ContextCompat.getColor(root.context, R.color.colorRegular))

            updateUIWithListener(this, tradeModel.isExpand)
            clickExpend(tradeModel, this)
            // The flag is toggled on the model first, and the arrow and child rows are then
            // redrawn from it.
            containerTotal.setOnClickListener {
                tradeModel.isExpand = !tradeModel.isExpand
                updateUIWithListener(this, tradeModel.isExpand)
                clickExpend(tradeModel, this)
            }
        }
    }

    private fun replaceData(data: String?): String {
        return data?.replace("\r\n", "") ?: ""
    }

    /**
     * Collapsing only hides `llSubDetail`. Expanding rebuilds its net-position rows from scratch
     * each time.
     */
    private fun clickExpend(
        tradePositionModel: TradeSummaryFeatureModifyModel,
        viewBinding: LayoutTradeMarketBinding?
    ) {
        if (viewBinding != null) {
            viewBinding.llSubDetail.visibility =
                if (tradePositionModel.isExpand) View.VISIBLE else View.GONE
            if (tradePositionModel.isExpand) {
                addChildViews(tradePositionModel, viewBinding)
            }
        }
    }

    private fun addChildViews(
        tradePositionModel: TradeSummaryFeatureModifyModel,
        viewBinding: LayoutTradeMarketBinding?
    ) {
        if (viewBinding != null) {
            // Clearing first stops rows from piling up when the same group is bound or expanded
            // again.
            viewBinding.llSubDetail.removeAllViews()
            if (tradePositionModel.isExpand) {
                tradePositionModel.data?.forEach { childItem ->
                    val view = ItemTradeNetPositionBinding.inflate(
                        LayoutInflater.from(viewBinding.root.context)
                    )
                    view.tvStockNameLabel.text = childItem.name
                    view.tvTradePositionSymbol.text = childItem.productIcon?.removeBreakLineAndSpaces()
                    view.tvTradePositionBroughtFw.text = childItem.broughtForward
                    view.tvTradePositionIntraDay.text = childItem.intraday
                    view.tvTradePositionNet.text = childItem.net
                    // When `productIcon` matches the ETF icon it picks the badge style; otherwise
                    // `product` does. String templates turn a null value into the text "null".
                    view.cvTradePositionSymbol.setBackGroundProductIcon(if (childItem.productIcon == ProductFlag.ETF.nameID.icon) {
                        "${childItem.productIcon}"
                    } else {
                        "${childItem.product}"
                    })

                    // A net-position row that was open before the rebuild opens again here,
                    // because its flag is on the model.
                    updateUIWithListener(view, childItem.isExpand)
                    collapseItem(childItem, view)

                    view.ctTradeNetPosition.setOnClickListener {
                        childItem.isExpand = !childItem.isExpand
                        updateUIWithListener(view, childItem.isExpand)
                        collapseItem(childItem, view)
                    }

                    viewBinding.llSubDetail.addView(view.root)
                }
            }
        }
    }

    /**
     * Child rows are built only if `llTradeSubItem` is empty. Collapsing keeps them, so reopening
     * the same view reuses them.
     */
    private fun collapseItem(data: TradeSummaryFeatureModel, viewBinding: ItemTradeNetPositionBinding) {
        viewBinding.llTradeSubItem.visibility =  if (data.isExpand) View.VISIBLE else View.GONE
        if(data.isExpand) {
            if(viewBinding.llTradeSubItem.childCount <= 0) {
                addChildViewsItemCollapse(data, viewBinding)
            }
        }
    }

    private fun addChildViewsItemCollapse(data: TradeSummaryFeatureModel, viewBinding: ItemTradeNetPositionBinding?){
        if (viewBinding != null) {
            // Starts from an empty container so calling this again never duplicates child rows.
            viewBinding.llTradeSubItem.removeAllViews()
            if (data.isExpand)
                data.netPositionList?.forEach { model ->
                    val view = ItemChildTradePositionFeatureBinding.inflate(
                        LayoutInflater.from(viewBinding.root.context)
                    )
                    view.tvStockNameLabel.text = model.name
                    view.tvTradePositionBroughtFw.text = model.broughtForward
                    view.tvTradePositionIntraDay.text = model.intraDay
                    view.tvTradePositionNet.text = model.netPosition

                    viewBinding.llTradeSubItem.addView(view.root)

                    // Uses `mCallback` as it is at click time, so a callback set after these rows
                    // were built still receives the click.
                    view.root.setOnClickListener{
                        mCallback?.invoke(model)
                    }
                }
        }
    }

    /**
     * Picks the target by binding type: a group row shows the arrow as the end drawable of
     * `tvMartKetGrowPercent`, and a net-position row uses `ivTradeNetPositionArrow`. The down
     * arrow means expanded and the right arrow means collapsed. Any other binding type is left
     * unchanged.
     */
    private fun updateUIWithListener(viewBinding: ViewBinding, isExpand: Boolean) {
        if (viewBinding is LayoutTradeMarketBinding) {
            viewBinding.tvMartKetGrowPercent.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    viewBinding.root.context,
                    if (isExpand) R.drawable.ic_arrow_down else R.drawable.ic_right_arrow
                ),
                null
            )
        }

        if (viewBinding is ItemTradeNetPositionBinding) {
            viewBinding.ivTradeNetPositionArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    viewBinding.root.context,
                    if (isExpand) R.drawable.ic_arrow_down else R.drawable.ic_right_arrow
                )
            )
        }
    }

    /**
     * Keeps the group row binding so `onBindViewHolder` can reach its views without looking them
     * up.
     */
    inner class TradePositionFeatureFXViewHolder(var itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    /**
     * One row per top-level group; nested rows are built inside each group row and are not
     * counted.
     */
    override fun getItemCount() = mListTradePositionItem.size

}
