/*
 * Renders one column of financial summary rows. The first row is a header whose text depends on
 * the type given to `setListNameFinancial`. The other rows show each item's description. Each
 * row's height is forced to the item's `height`. The header uses the medium font and the other
 * rows use the font set through `setTypeFaceContent`.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FinancialsInfoItem
import com.fenlaza.pmobile3.databinding.ItemNameFinancialBinding
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryItemModel

class NameFinancialAdapter : RecyclerView.Adapter<NameFinancialAdapter.MyViewHolder>() {

    companion object {
        /**
         * Position 0 is always the header, so the first item's description is never shown.
         */
        const val INDEX_FIRST = 0
    }

    inner class MyViewHolder(var itemBinding: ItemNameFinancialBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Holds a font resource id. `setTypeFaceContent` does not notify, so a new font shows only on
     * rows bound afterwards.
     */
    private var typeFaceContent = R.font.d_din_pro_regular
    fun setTypeFaceContent(font: Int) {
        typeFaceContent = font
    }


    private var mListFinancialItem = listOf<FinancialSummaryItemModel>()
    /**
     * Null, the default, makes the header show the fiscal year label.
     */
    private var mTypeAdapter: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val activity = parent.context as Activity
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        return MyViewHolder(
            ItemNameFinancialBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    fun setListNameFinancial(
        list: ArrayList<FinancialSummaryItemModel>,
        typeAdapter: Int? = null
    ) {
        // Copies the list, so later changes to the caller's list do not alter the rows shown.
        mListFinancialItem = ArrayList(list)
        mTypeAdapter = typeAdapter
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: FinancialSummaryItemModel = mListFinancialItem[position]
        holder.itemBinding.let {
            val font = ResourcesCompat.getFont(
                it.root.context,
                if (position == INDEX_FIRST) R.font.d_din_pro_medium else typeFaceContent
            )
            // Writing the height field does not trigger a new layout by itself, which is why
            // `requestLayout` follows.
            it.llContentName.layoutParams.height = model.height
            it.llContentName.requestLayout()
            with(it.tvContent) {
                text = if (position == INDEX_FIRST) makeTitleFirst(context) else model.description
                // The color is set on every bind, so recycled rows never keep a different color.
                setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                typeface = font
            }
        }
    }

    fun makeTitleFirst(context: Context): String {
        // Matches the stored type against each enum index. For example, `BUSINESS.index` gives the
        // name label, while null or any other value gives the fiscal year label.
        return when (mTypeAdapter) {
            FinancialsInfoItem.BUSINESS.index -> context.getString(R.string.nameLabel)
            FinancialsInfoItem.INDUSTRY_PEERS.index -> context.getString(R.string.industryPeersLabel)
            else -> context.getString(R.string.fiscalYearLabel)
        }
    }

    override fun getItemCount(): Int {
        return mListFinancialItem.size
    }
}
