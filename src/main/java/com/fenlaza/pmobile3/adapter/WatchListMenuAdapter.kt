/*
 * Backs a drawer list of watchlists that the user can reorder by long-press drag, show or hide
 * with an eye icon, open, or edit. setList must come first: it adopts the caller's list as the
 * live list and keeps a copied snapshot. Every swap and visibility toggle then writes straight
 * into the caller's list while the snapshot stays as loaded. Drags start from the long-click
 * handlers through startDragListener and come back through ItemMoveCallback into onRowMoved.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemWatchListMenuDrawleftBinding
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import java.util.ArrayList
import java.util.Collections

class WatchListMenuAdapter :
    RecyclerView.Adapter<WatchListMenuAdapter.GroupWatchListViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {
    /**
     * After setList this is the same object the caller passed in, not a copy.
     */
    private var mListWatchListMenuItem: MutableList<WatchlistData> = arrayListOf()
    /**
     * Copies of each element taken in setList, used only as the baseline for isColumnsChanged.
     */
    private var mWatchListsOriginal: ArrayList<WatchlistData> = arrayListOf()
    fun isColumnsChanged(): Boolean {
        // Compares element by element in order using WatchlistData's equals, so a change in size
        // or a differing element at any index makes it true.
        return mWatchListsOriginal != mListWatchListMenuItem
    }
    private var mCallBackClickEdit: ((watchListID: Int) -> Unit)? = null
    private var mCallBackClickItem: ((position: Int, item: WatchlistData) -> Unit)? = null

    var startDragListener: StartDragListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupWatchListViewHolder {
        val binding = ItemWatchListMenuDrawleftBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent, false
        )
        return GroupWatchListViewHolder(binding)
    }

    inner class GroupWatchListViewHolder(var itemBinding: ItemWatchListMenuDrawleftBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(listMenu: ArrayList<WatchlistData>) {
        mListWatchListMenuItem = listMenu
        mWatchListsOriginal = ArrayList(listMenu.map { it.copy() })
        notifyDataSetChanged()
    }

    fun getListWatchListShow(): List<WatchlistData> {
        // Items whose enabled is null or false are left out.
        return mListWatchListMenuItem.filter { it.enabled == true }
    }

    fun getWatchLists(): List<WatchlistData> {
        return mListWatchListMenuItem
    }

    fun setCallBackClickEdit(callBack: (watchListID: Int) -> Unit) {
        mCallBackClickEdit = callBack
    }

    fun setCallBackClickItem(callBack: (position: Int, item: WatchlistData) -> Unit) {
        mCallBackClickItem = callBack
    }

    override fun getItemCount(): Int {
        return mListWatchListMenuItem.size
    }

    override fun onBindViewHolder(holder: GroupWatchListViewHolder, position: Int) {

        val item = mListWatchListMenuItem[position]
        val binding = holder.itemBinding
        binding.tvNameWatchListMenu.text = item.labelTab
        binding.cardView.setOnClickListener {
            if (item.enabled == false) return@setOnClickListener
            // adapterPosition is read at click time because notifyItemMoved does not rebind, so
            // the bound position can be stale after a drag.
            mCallBackClickItem?.invoke(holder.adapterPosition, item)
        }
        binding.imgEditMenu.setOnClickListener {
            // A null watchlistID is sent as 0.
            mCallBackClickEdit?.invoke(item.watchlistID ?: 0)
        }
        setBackGroundEye(item.enabled == true, binding.imgEyeMenu)
        // The flip treats null as false, so a null enabled becomes true on the first tap; hiding
        // the only visible watchlist flips it to false, finds zero enabled items and flips it
        // back, leaving the icon unchanged.
        binding.imgEyeMenu.setOnClickListener { view ->
            item.enabled = item.enabled != true

            // At least one watchlist must stay visible: revert the toggle otherwise
            if (mListWatchListMenuItem.filter { it.enabled == true }.size == 0) {
                item.enabled = item.enabled != true
            } else {
                setBackGroundEye(item.enabled == true, view as ImageView)
            }
        }
        binding.cardView.setOnLongClickListener {
            startDragListener?.requestDrag(holder)
            // Returning false leaves the long-click unconsumed; the drag itself is started by the
            // listener.
            return@setOnLongClickListener false
        }
        binding.imgEyeMenu.setOnLongClickListener {
            startDragListener?.requestDrag(holder)
            return@setOnLongClickListener false
        }
        binding.imgEditMenu.setOnLongClickListener {
            startDragListener?.requestDrag(holder)
            return@setOnLongClickListener false
        }


    }

    private fun setBackGroundEye(statusWatchListToShow: Boolean, imageView: ImageView?) {
        imageView?.setImageResource(if (statusWatchListToShow) R.drawable.ic_eye_menu else R.drawable.ic_eye_slash)
    }

    //move
    override fun onRowMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int) {
        // Exchanges exactly the two entries, so moving an item several rows needs one call per
        // adjacent step, for example 0→1, 1→2, 2→3.
        Collections.swap(mListWatchListMenuItem, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {

    }
}
