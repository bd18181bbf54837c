/*
 * Shows world index counters followed by a trailing edit-indices button row, using two view types
 * keyed by CounterDataModel.itemType. setList fills the adapter's own list and, unless asked to
 * reset, appends a marker item of the edit type. getItemViewType reads that type,
 * onCreateViewHolder picks the matching binding, and onBindViewHolder dispatches on the holder
 * class. The edit row forwards taps to onClickEditIndices and scales its text view by the system
 * font scale.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemEditIndicesBinding
import com.fenlaza.pmobile3.databinding.ItemWorldIndicesWatchListBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import java.util.ArrayList

class WorldIndicesWatchListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object{
        const val ITEM_DEFAULT = 0
        const val ITEM_EDIT_INDICES = 1
    }
    private var mListWorldIndices: MutableList<CounterDataModel> = arrayListOf()
    var onClickEditIndices: (() -> Unit)? = null
    /**
     * The marker is added to the caller's list itself, so that list grows by one on each call
     * without isResetList; with isResetList true the list is shown as given, with no edit row
     * unless it already holds one.
     */
    fun setList(list: ArrayList<CounterDataModel>, isResetList: Boolean = false) {
        if (!isResetList) {
            list.add(CounterDataModel(itemType = ITEM_EDIT_INDICES))
        }
        // Cập nhật dữ liệu mới
        mListWorldIndices.clear()
        // Copying into the adapter's own list keeps later additions or removals on the caller's
        // list from reaching the adapter without another setList.
        mListWorldIndices.addAll(list)
        notifyDataSetChanged()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to the edit type instead of throwing.
        return if(position>=0 && position < mListWorldIndices.size){
            mListWorldIndices[position].itemType
        }
        else{
            ITEM_EDIT_INDICES
        }
    }
    inner class WorldIndicesWatchListViewHolder(var itemBinding: ItemWorldIndicesWatchListBinding) :
        RecyclerView.ViewHolder(itemBinding.root){
        fun bind(itemData: CounterDataModel) {
            itemBinding.counterIndices = itemData
            itemBinding.counterIndicesView.initData(
                itemData.product,
                itemData.market,
                itemData.shortName
            )
        }
    }

    inner class ItemEditIndicesViewHolder(var itemBinding: ItemEditIndicesBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind() {
            val textView = itemBinding.tvEditIndices
            textView.setOnClickListener {
                onClickEditIndices?.invoke()
            }
            val isAccessibilityEnabled: Float = textView.context.resources.configuration.fontScale
            // A font scale above 1 multiplies by 1.33, exactly 1 by 1.15, and below 1 keeps the
            // base size; for example a 40 px dimension becomes 46 px at scale 1.0 and 53 px at
            // scale 1.3.
            val heightIcon:Float =if(isAccessibilityEnabled>1){
                1.33f
            }else if(isAccessibilityEnabled ==1f){
                1.15f
            }else{
                1f
            }
            val params = textView.layoutParams as? LinearLayout.LayoutParams
            // The elvis returns from bind when resources is null, and toInt truncates the scaled
            // dimension.
            params?.height = ((textView.resources?:return).getDimension(R.dimen.height_indices)*(heightIcon)).toInt()
            params?.width = ((textView.resources?:return).getDimension(R.dimen.width_indices)*(heightIcon)).toInt()
            textView.layoutParams = params
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only ITEM_DEFAULT gets the counter row; any other view type gets the edit row.
        return if (viewType == ITEM_DEFAULT) {
            val binding = ItemWorldIndicesWatchListBinding.inflate(inflater, parent, false)
            WorldIndicesWatchListViewHolder(binding)
        } else {
            val binding = ItemEditIndicesBinding.inflate(inflater, parent, false)
            ItemEditIndicesViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return mListWorldIndices.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions outside the list.
        if(position <0 || position >= mListWorldIndices.size){
            return
        }
        when (holder) {
            is WorldIndicesWatchListViewHolder -> {
                val model = mListWorldIndices[position]
                holder.bind(model)
            }
            is ItemEditIndicesViewHolder -> {
                holder.bind()
            }
        }
    }
    override fun getItemId(position: Int): Long {
        // An Int's hashCode is the value itself, so the id equals the position, e.g. 3 for
        // position 3.
        return position.hashCode().toLong()
    }

}
