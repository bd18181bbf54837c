/*
 * Shows a checklist of counters with their names and prices, working on its own copies of the
 * items. It also keeps a running count of the checked ones. setList replaces the copies and
 * recounts them. Each checkbox tap flips one item, adjusts the count and tells the callback
 * whether anything is still selected, along with the tapped item. updateList copies buy amounts
 * and preference flags across by counterID and leaves selections alone.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCounterRspBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp

class CounterSbpAdapter : RecyclerView.Adapter<CounterSbpAdapter.CounterSbpHolder>() {
    /**
     * Receives whether at least one item is checked, plus the item just toggled, or null when
     * called from setList.
     */
    private var mCallBack: ((isCheck: Boolean, mClickItem: CounterSbp?) -> Unit)? = null
    /**
     * Recounted from isCheck only in setList; each tap adds or removes one.
     */
    private var mCountSelectedItem: Int = 0
    private var mListCounterRsp = ArrayList<CounterSbp>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterSbpHolder {
        val binding = ItemCounterRspBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent, false
        )
        return CounterSbpHolder(binding)
    }

    fun setCallBack(callback: (isCheck: Boolean, mClickItem: CounterSbp?) -> Unit) {
        this.mCallBack = callback
    }

    fun setList(listCounterRsp: ArrayList<CounterSbp>) {
        // Keep copies so that selection changes do not affect the caller's items
        this.mListCounterRsp = ArrayList(listCounterRsp.map { it.copy() })
        mCountSelectedItem = mListCounterRsp.count { it.isCheck }
        mCallBack?.invoke(mCountSelectedItem != 0, null)
        notifyDataSetChanged()
    }

    fun getList() = mListCounterRsp

    override fun onBindViewHolder(holder: CounterSbpHolder, position: Int) {
        val item = mListCounterRsp[position]
        holder.itemBinding.apply {
            cbStockSbp.text = item.companyName
            tvPriceCounterSbp.text = item.ldp
            cbStockSbp.isChecked = item.isCheck
            cbStockSbp.setOnClickListener {
                item.isCheck = !item.isCheck
                if (item.isCheck) {
                    mCountSelectedItem += 1
                    // A newly checked item gets an index one above the highest in the list, so
                    // indexes 0, 2 and 3 give 4 and the latest check holds the largest index.
                    item.editScreenIndex = mListCounterRsp.maxOf { it.editScreenIndex } + 1
                } else mCountSelectedItem -= 1
                mCallBack?.invoke(
                    mCountSelectedItem != 0,
                    item
                )
            }
        }
    }

    fun updateList(list: ArrayList<CounterSbp>) {
        // Incoming items whose counterID has no match are skipped; a match is the first item with
        // that counterID.
        list.forEach { item ->
            mListCounterRsp.firstOrNull {
                it.counterID == item.counterID
            }?.valueOfBuyAmount = item.valueOfBuyAmount
            mListCounterRsp.firstOrNull {
                it.counterID == item.counterID
            }?.preffered = item.preffered
        }
        notifyDataSetChanged()
    }

    fun getListSelectedItem() = mListCounterRsp.filter { it.isCheck }
    override fun getItemCount(): Int = mListCounterRsp.size
    fun clearList() = mListCounterRsp.clear()

    inner class CounterSbpHolder(var itemBinding: ItemCounterRspBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

}
