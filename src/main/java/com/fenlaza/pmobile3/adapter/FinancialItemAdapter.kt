/*
 * Draws a financial summary table in which each row is a title followed by a run of value cells,
 * one inflated for each entry of the item's values. Row 0 acts as the header: it uses the medium
 * font and colorRegular values, while later rows use the font set through setTypeFaceContent and
 * gray values. setWidthOfChildItem gives every value cell the same width. Neither setter redraws,
 * so they affect only rows bound afterwards.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemFinancialDateBinding
import com.fenlaza.pmobile3.databinding.ItemFinancialSummaryTableBinding
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryItemModel

class FinancialItemAdapter :
    RecyclerView.Adapter<FinancialItemAdapter.FinancialTableItemViewHolder>() {

    private var mListFinancialItem: List<FinancialSummaryItemModel> = emptyList()

    /**
     * Width in pixels for each value cell; while this is null, each cell keeps the width from its
     * layout.
     */
    private var widthChild: Int? = null

    private var typeFaceContent: Int = R.font.d_din_pro_regular

    inner class FinancialTableItemViewHolder(var itemBinding: ItemFinancialSummaryTableBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    companion object {
        private const val INDEX_FIRST = 0
    }

    fun setTypeFaceContent(font: Int) {
        typeFaceContent = font
    }

    fun setWidthOfChildItem(widthItem: Int) {
        widthChild = widthItem
    }

    /**
     * A null list keeps the current data but still redraws every row.
     */
    fun setList(list: List<FinancialSummaryItemModel>?) {
        list?.let {
            mListFinancialItem = list
        }
        notifyDataSetChanged()
    }

    fun getListFinancial() = mListFinancialItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialTableItemViewHolder {
        // The parent's context is cast to Activity, so the list must be hosted with an Activity
        // context or the cast throws.
        return FinancialTableItemViewHolder(
            ItemFinancialSummaryTableBinding.inflate(
                LayoutInflater.from(parent.context as Activity), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FinancialTableItemViewHolder, position: Int) {

        val item = mListFinancialItem[position]
        val itemBinding = holder.itemBinding

        // Holders are reused, so value cells from the previous binding are removed first; without
        // this, every rebind would append another set of cells.
        itemBinding.layoutFinancialValue.removeAllViews()

        // One typeface is loaded per bind and shared by the title and all value cells of the row;
        // for example, position 0 gets d_din_pro_medium and position 3 gets typeFaceContent.
        val typeface =
            ResourcesCompat.getFont(
                itemBinding.root.context,
                if (position == INDEX_FIRST) R.font.d_din_pro_medium else typeFaceContent
            )

        itemBinding.tvFinancialTitle.run {
            text = item.description
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorSubText
                )
            )
            this.typeface = typeface
        }

        item.values?.forEach { dateVal ->
            with(
                ItemFinancialDateBinding.inflate(
                    LayoutInflater.from(itemBinding.root.context as Activity),
                    itemBinding.layoutFinancialValue,
                    false
                )
            ) {
                // Inflating against layoutFinancialValue with attachToRoot false gives the cell
                // layout params, which the fixed width then overrides.
                widthChild?.let { width ->
                    tvFinancialDate.layoutParams.width = width
                }
                tvFinancialDate.run {
                    text = dateVal
                    /*set color by position*/
                    if (position == INDEX_FIRST) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorRegular
                            )
                        )
                    } else {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray999999
                            )
                        )
                    }
                    this.typeface = typeface
                }
                itemBinding.layoutFinancialValue.addView(this.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListFinancialItem.size
    }
}
