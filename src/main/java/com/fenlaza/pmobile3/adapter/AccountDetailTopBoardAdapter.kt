/*
 * Lays out AmountModel items in a three-column grid, using one layout for the third column of each
 * row and another for the rest. Each bind shortens certain titles, then hands the formatted
 * amount, colorChange and a shared show flag to showPass. The flag lives on the adapter, so
 * calling the adapter's showPass updates it and rebinds every row without touching the data.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemGridAmountEndBinding
import com.fenlaza.pmobile3.databinding.ItemGridAmountStartBinding
import com.fenlaza.pmobile3.extensions.formatAccountDetailTopBoard
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.AmountModel

@SuppressLint("NotifyDataSetChanged")
class AccountDetailTopBoardAdapter : RecyclerView.Adapter<AccountDetailTopBoardAdapter.TopBoardViewHolder>() {

    /**
     * Read by every bind and changed only by showPass. It starts as false.
     */
    private var isShowPass = false

    private val itemList: MutableList<AmountModel> = mutableListOf()

    class TopBoardViewHolder(val itemBinding: ViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: AmountModel, isShowPass: Boolean) {
            when (itemBinding) {
                is ItemGridAmountStartBinding -> {
                    // Both layout branches fill the same two views in the same way; only the
                    // binding type differs.
                    itemBinding.tvTitle.text = getTitle(itemBinding.tvTitle.context, item.title)
                    itemBinding.tvValue.showPass(
                        isShowPass,
                        item.amount.formatAccountDetailTopBoard(),
                        item.colorChange
                    )
                }
                is ItemGridAmountEndBinding -> {
                    itemBinding.tvTitle.text = getTitle(itemBinding.tvTitle.context, item.title)
                    itemBinding.tvValue.showPass(
                        isShowPass,
                        item.amount.formatAccountDetailTopBoard(),
                        item.colorChange
                    )
                }
            }
        }

            private fun getTitle(context: Context, title: String): String {
                var name = title
                // Titles are compared against localized strings from the view's context. A title
                // equal to accDetailUnrealizedPl becomes unrealizedLabel, one equal to
                // unrealizedPercent becomes unrealizedLabel plus " (%)", and any other title is
                // shown unchanged.
                if (title == context.getString(R.string.accDetailUnrealizedPl)) {
                    name = context.getString(R.string.unrealizedLabel)
                } else if (title == context.getString(R.string.unrealizedPercent)) {
                    name = context.getString(R.string.unrealizedLabel) + " (%)"
                }
                return name
            }
    }

    companion object {

        /**
         * The two view type values only need to differ from each other.
         */
        private const val VIEW_TYPE_ITEM_START = 100
        private const val VIEW_TYPE_ITEM_END = 200
        /**
         * The end layout lands on the last column only while the grid shows this many items per
         * row.
         */
        const val COLUMN_NUMBER = 3
    }

    // The last column of each row uses the end layout
    override fun getItemViewType(position: Int): Int {

        // Position 5 gives 5 % 3 = 2 and uses the end layout; position 3 gives 0 and uses the
        // start layout.
        val itemIncrements = position % COLUMN_NUMBER
        return when (itemIncrements) {
            2 -> {
                VIEW_TYPE_ITEM_END
            }
            else -> {
                VIEW_TYPE_ITEM_START
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopBoardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the end value inflates the start layout. The binding's class
        // then picks the branch in bind.
        val binding = when (viewType) {
            VIEW_TYPE_ITEM_END -> {
                ItemGridAmountEndBinding.inflate(inflater, parent, false)
            }
            else -> {
                ItemGridAmountStartBinding.inflate(inflater, parent, false)
            }
        }
        return TopBoardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopBoardViewHolder, position: Int) {

        holder.bind(itemList[position], isShowPass)
    }

    override fun getItemCount(): Int {

        return itemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AmountModel>) {

        itemList.clear()
        itemList.addAll(list)

        notifyDataSetChanged()
    }

    fun showPass(isShow: Boolean) {

        isShowPass = isShow
        notifyItemRangeChanged(0, itemCount)
    }
}
