/*
 * Backs a reorderable, checkable list of counters. setList stores a copy of the items and a
 * snapshot of their counterIDs in the order given. Each row toggles its item's selection and can
 * start a drag through startDragListener, and onRowMoved reorders the backing list. Callers then
 * read the selected IDs, the current order as a string, and whether that order differs from the
 * snapshot.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemAddedColumnsSettingBinding
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import java.util.Collections

class EditCounterFxInvestItemAdapter : RecyclerView.Adapter<EditCounterFxInvestItemAdapter.DetailCounterItemViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {
    private var mListCounterDetail = arrayListOf<CounterDefaultFxInvest>()
    private var mCallback: ((Boolean) -> Unit)? = null
    var startDragListener: StartDragListener? = null
    private var mCountersOriginal: List<String> = emptyList()

    fun setList(list: List<CounterDefaultFxInvest>) {
        // Copying into a new ArrayList lets onRowMoved reorder rows without touching the caller's
        // list. Items with a null counterID still show as rows but are left out of the snapshot
        // and every ID list below.
        mListCounterDetail = ArrayList(list)
        mCountersOriginal = list.mapNotNull { it.counterID }
        notifyDataSetChanged()
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailCounterItemViewHolder {
        val binding = ItemAddedColumnsSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailCounterItemViewHolder(binding)
    }

    fun getCountersIdSelected(): List<String> {
        return mListCounterDetail.filter { it.isSelected }.mapNotNull { it.counterID }
    }

    /**
     * Lists are compared element by element, so only the order or membership of IDs matters: [A,
     * B, C] dragged to [B, A, C] returns true, while toggling checkboxes never changes the result.
     */
    fun isUpdateCounterSequence(): Boolean {
        return mCountersOriginal != mListCounterDetail.mapNotNull { it.counterID }
    }

    fun getCountersStr(): String {
        // The transform returns each ID unchanged, so this joins the IDs in current row order with
        // the default ", " separator, e.g. "A, B".
        return mListCounterDetail.mapNotNull { it.counterID }.joinToString(transform = { return@joinToString it })
    }

    override fun getItemCount() = mListCounterDetail.size

    override fun onBindViewHolder(holder: DetailCounterItemViewHolder, position: Int) {
        val data = mListCounterDetail[position]
        holder.bind(data, holder)
    }

    override fun onRowMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int) {
        // Swapping the backing list before notifying keeps data positions matching the shown rows;
        // moving 0 to 1 in [A, B, C] gives [B, A, C].
        Collections.swap(mListCounterDetail, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        // NO-OP
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // NO-OP
    }

    inner class DetailCounterItemViewHolder(val binding: ItemAddedColumnsSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CounterDefaultFxInvest, holder: DetailCounterItemViewHolder) {
            binding.apply {
                cbSettingItem.isChecked = data.isSelected
                cbSettingItem.setOnClickListener {
                    // This flips the flag on the list's own item, so getCountersIdSelected sees it
                    // at once; the callback gets true while any row is checked.
                    data.isSelected = !data.isSelected
                    mCallback?.invoke(getCountersIdSelected().isNotEmpty())
                }
                tvTitleItemSetting.text = data.name
                lnSymbol.visibility = View.VISIBLE

                tvExchangeDisplay.text = data.exchangeDisplay

                tvSymbol.text = data.code
                cardView.setOnLongClickListener {
                    startDragListener?.requestDrag(holder)
                    // Returning false asks for a drag but leaves the long click unconsumed.
                    false
                }
                cbSettingItem.setOnLongClickListener {
                    startDragListener?.requestDrag(holder)
                    false
                }
            }
        }

    }
}
