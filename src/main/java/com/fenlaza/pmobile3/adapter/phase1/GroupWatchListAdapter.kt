/*
 * Shows a reorderable list of watchlist groups in which a tap opens a group and a long press
 * starts a drag. The adapter keeps its own list, filled by setList and read back by getWatchLists.
 * Taps and long presses on a row, or on its edit icon, go either to the position callback or to
 * startDragListener. During a drag the touch contract calls onRowMoved to swap entries in that
 * list, and then onRowClear to report through the swap listener that the reordering has finished.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemGroupWatchlistSettingBinding
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import java.util.Collections

class GroupWatchListAdapter : RecyclerView.Adapter<GroupWatchListAdapter.GroupWatchListViewHolder>(), ItemMoveCallback.ItemTouchHelperContract  {
    /**
     * Holds the row binding so that onBindViewHolder can reach the label and the edit icon without
     * looking up views again.
     */
    inner class GroupWatchListViewHolder(var mItemGroupsSettingScreenBinding: ItemGroupWatchlistSettingBinding) : RecyclerView.ViewHolder(mItemGroupsSettingScreenBinding.root)

    /**
     * Receives the row's current adapter position on a tap; it does nothing until setCallBack
     * replaces it.
     */
    private var mCallBack: (position: Int) -> Unit = { _ -> }
    /**
     * Called from onRowClear once a dragged row is released, so the owner can read the new order
     * from getWatchLists.
     */
    private var mOnSwapItemListener: (()-> Unit) = {}
    fun setOnSwapItemListener(listener: (()-> Unit)) {
        this.mOnSwapItemListener = listener
    }
    private val mListWatchListMenuItem: ArrayList<WatchlistData> = ArrayList()
    var startDragListener: StartDragListener? = null

    fun getWatchLists(): ArrayList<WatchlistData> {
        // Returns the adapter's own list, not a copy, so it shows every swap made by onRowMoved.
        return mListWatchListMenuItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupWatchListViewHolder {
        // The parent's context must be an Activity, or this cast throws.
        return GroupWatchListViewHolder(ItemGroupWatchlistSettingBinding.inflate((parent.context as Activity).layoutInflater, parent, false))
    }

    fun setCallBack(callBack: (position: Int) -> Unit) {
        mCallBack = callBack
    }

    /**
     * Copies the entries into the adapter's list, so later changes to the caller's list do not
     * change the rows.
     */
    fun setList(list: ArrayList<WatchlistData>) {
        mListWatchListMenuItem.clear()
        mListWatchListMenuItem.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GroupWatchListViewHolder, position: Int) {
        val data = mListWatchListMenuItem[position]
        val mItemGroupsSettingScreenBinding = holder.mItemGroupsSettingScreenBinding
        mItemGroupsSettingScreenBinding.tvNameWatchList.text = data.labelTab
        mItemGroupsSettingScreenBinding.root.setOnClickListener {
            // Reads the position at tap time instead of capturing the bound position, because
            // swaps move rows without binding them again; NO_POSITION means the row is no longer
            // in the adapter.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) mCallBack.invoke(current)
        }
        mItemGroupsSettingScreenBinding.root.setOnLongClickListener {
            startDragListener?.requestDrag(holder)
            // Returning false leaves the long press unconsumed after the drag has been requested.
            return@setOnLongClickListener false
        }
        mItemGroupsSettingScreenBinding.imgEditGroup.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) mCallBack.invoke(current)
        }
        mItemGroupsSettingScreenBinding.imgEditGroup.setOnLongClickListener {
            startDragListener?.requestDrag(holder)
            return@setOnLongClickListener false
        }
    }

    override fun getItemCount(): Int {
        return mListWatchListMenuItem.size
    }

    override fun onRowMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int) {
        // Swaps exactly two entries; for example, moving from 0 to 1 turns [A, B, C] into [B, A,
        // C].
        Collections.swap(mListWatchListMenuItem, fromPosition, toPosition)
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        mOnSwapItemListener()
    }
}
