/*
 * Shows a list of counters as rows of configurable price columns, which can be followed by an Add
 * Counter button row. setList feeds counters into an AsyncListDiffer, and the item count, view
 * types and bindings all read its current list. setUpColumnsFromSetting supplies the column
 * settings that decide which child views of each row are shown and what each one displays. A full
 * bind first fills the columns and tags each child with its column value, and then showPreMarket
 * reads those tags to pick the columns that show pre-market data. Changing mIsShowPreMarketST
 * updates only that pre-market state, through a payload.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.PayloadType
import com.fenlaza.pmobile3.databinding.ItemButtonAddCounterBinding
import com.fenlaza.pmobile3.databinding.ItemPmpFiledsBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.ui.customview.PmpFieldCustomView2

/**
 * A null context is not counted as portrait in getItemCount, so the last list item is then left
 * out of the count.
 */
class PmpFieldsAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onClickItem: ((position: Int) -> Unit)? = null
    private var mListColumnPmp: List<WatchListColumnsSettingModel> = emptyList()
    private var onAddCounterClick: ((index: IntArray?) -> Unit)? = null
    /**
     * Setting this notifies every row with the SHOW_PRE_MARKET_SETTING payload, so the payload
     * overload of onBindViewHolder reruns only showPreMarket and leaves the columns as they are.
     */
    var mIsShowPreMarketST = true
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount, PayloadType.SHOW_PRE_MARKET_SETTING)
        }
    private val mDiffer =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<CounterDetail>() {
            // Both checks use equality, so a counter whose fields changed counts as a different
            // item, and the diff removes and inserts it instead of rebinding it in place.
            override fun areItemsTheSame(oldItem: CounterDetail, newItem: CounterDetail): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CounterDetail, newItem: CounterDetail): Boolean {
                return oldItem == newItem
            }
        })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 builds a column row; any other type, including the 1 returned for
            // positions outside the list, builds the Add Counter button holder.
            0 -> {
                val binding = ItemPmpFiledsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ColumnsStockInfoHolder(binding)
            }
            else -> {
                val binding = ItemButtonAddCounterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CountersNameAdapter.AddCountersButtonVH(binding)
            }
        }
    }

    /**
     * Replaces the column settings and notifies every row without a payload, so each row runs the
     * full bind and its children are shown, hidden and retagged for the new columns.
     */
    fun setUpColumnsFromSetting(listCounterFieldsSetting: List<WatchListColumnsSettingModel>, isUpdateColumns: Boolean = false) {
        mListColumnPmp = listCounterFieldsSetting
        notifyItemRangeChanged(0, itemCount)
    }

    fun setList(list: ArrayList<CounterDetail>, isResetList: Boolean) {
        // The button item is appended to the caller's own list, so the list passed in is changed.
        if (isResetList.not()) {
            // trailing item rendered as the Add Counter button
            list.add(CounterDetail(itemType = 1))
        }
        // Submitting null first clears the differ, so the new list is not diffed against the old
        // one and is applied even when it is the same list instance as before.
        mDiffer.submitList(null)
        mDiffer.submitList(list)
    }

    fun getList(): ArrayList<CounterDetail> {
        // The copy still holds the button item whenever setList added one.
        return ArrayList(mDiffer.currentList)
    }

    override fun getItemCount(): Int {
        // In portrait every item is counted, including the button. Otherwise the count is
        // lastIndex floored at 0: 5 items give 4, and an empty list gives 0 instead of -1.
        return if (context?.isPortTraitScreen == true) mDiffer.currentList.size
        else mDiffer.currentList.lastIndex.coerceAtLeast(0) // minus Add Counter Button
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= mDiffer.currentList.size) return
        when (holder) {
            is ColumnsStockInfoHolder -> {
                // bindPmpFields must run before showPreMarket, because showPreMarket reads the
                // column tags that bindPmpFields sets on the child views.
                holder.bindPmpFields(position)
                holder.showPreMarket(position)
                holder.viewBinding.root.setOnClickListener {
                    // Reports the position captured when this row was bound.
                    onClickItem?.invoke(position)
                }
                holder.viewBinding.executePendingBindings()
            }
            is CountersNameAdapter.AddCountersButtonVH -> {
                holder.bindData(onAddCounterClick, isShowNameCounter = false)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the SHOW_PRE_MARKET_SETTING payload on a column row is acted on, and other payloads
        // leave the row unchanged. With no payloads the call falls through to the full bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is PayloadType) {
                    if (holder is ColumnsStockInfoHolder && payload == PayloadType.SHOW_PRE_MARKET_SETTING) {
                        holder.showPreMarket(position)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun onItemCounterClick(onItemCounterClick: (position: Int) -> Unit) {
        this.onClickItem = onItemCounterClick
    }

    fun setOnAddCounterClick(listener: (IntArray?) -> Unit) {
        onAddCounterClick = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the current list report type 1, the button type.
        return if (position in mDiffer.currentList.indices) {
            mDiffer.currentList[position].itemType // type add counter or pmp fields
        } else 1
    }

    override fun getItemId(position: Int): Long {
        // An Int's hashCode is the value itself, so each id equals its position.
        return position.hashCode().toLong()
    }


    inner class ColumnsStockInfoHolder(var viewBinding: ItemPmpFiledsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindPmpFields(position: Int) {
            // This writes to the item held in the differ's list, so any later reader of that item
            // sees the cleared blink flag.
            mDiffer.currentList[position].isBlinkPmp = false
            with(viewBinding) {
                // Child i of llRootView shows column i of mListColumnPmp. With 3 columns and 5
                // children, children 3 and 4 are hidden.
                llRootView.children.forEachIndexed { index, view ->
                    if (index in mListColumnPmp.indices) {
                        view.visibility = View.VISIBLE
                        view.tag =
                            mListColumnPmp.getOrNull(index)?.value // read back by isColumnVisible
                        if (view is PmpFieldCustomView2) {
                            // This is 3 only when the row's item is a BO product and the column is
                            // the ask price; every other case passes 0.
                            val isBlock2 =
                                if (mDiffer.currentList[position].isBOProduct() && mListColumnPmp.getOrNull(
                                        index
                                    ).isAskBlockType()
                                ) {
                                    3
                                } else {
                                    0
                                }
                            view.initData(
                                isBlock2,
                                mListColumnPmp.getOrNull(index),
                                mDiffer.currentList[position].product,
                                mDiffer.currentList[position].market,
                                mDiffer.currentList[position]
                            )
                        }
                    } else {
                        view.visibility = View.GONE
                    }
                }
                // Sets the binding's data variable, which onBindViewHolder then flushes with
                // executePendingBindings.
                counterDetailModel = mDiffer.currentList[position]
            }
        }

        fun showPreMarket(position: Int) {
            val counterDetail = mDiffer.currentList[position]
            counterDetail.run {
                // Pre-market values show only when the adapter-wide setting is on and either the
                // extended-market flag is true with isExtPreOrMarket(), or the pre-market flag is
                // true with isPreMarket; a null isPreMarket counts as false.
                val isShowPreMarket =
                    mIsShowPreMarketST &&
                        ((isUSExtMarketEnable == true && isExtPreOrMarket()) || (isUSPreMarketEnable == true && isPreMarket ?: false))
                viewBinding.llRootView.children.forEach { childView ->
                    if (childView is PmpFieldCustomView2) {
                        // Even then, only children tagged as the net change or percent change
                        // column show it, and the rest are passed false.
                        childView.showPreMarket(isShowPreMarket && isColumnVisible(childView))
                    }
                }
            }
        }

        private fun isColumnVisible(childView: View): Boolean {
            return childView.tag == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value || childView.tag == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
        }
    }

    private fun WatchListColumnsSettingModel?.isAskBlockType(): Boolean {
        // A null column setting is never the ask type.
        return this?.value == PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value
    }
}
