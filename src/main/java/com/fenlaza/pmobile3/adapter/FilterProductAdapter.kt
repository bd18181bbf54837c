/*
 * Shows search options as a single-choice list of labels and reports the binary flag of the chosen
 * option. setList replaces the data and redraws every row, and each bind marks a row selected when
 * its position equals chosenItem. A click moves chosenItem, stores the position in PrefUtil under
 * PRODUCT_ITEM_SEARCH, refreshes the affected rows and passes the flag to the callback given to
 * setCallBack. getBinaryFlag lets callers read the current choice without waiting for a click.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSearchProductIconBinding
import com.fenlaza.pmobile3.extensions.setCheckChangeWithAnimation
import com.fenlaza.pmobile3.local.PRODUCT_ITEM_SEARCH
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.SearchOption

class FilterProductAdapter : RecyclerView.Adapter<FilterProductAdapter.FilterProductViewHolder>() {

    /**
     * Index of the selected row, starting at the first row; getBinaryFlag indexes the list with
     * it, so it must stay within the list's range whenever the list is non-empty.
     */
    var chosenItem = 0

    private var mListFilter = ArrayList<SearchOption>()

    private var mCallBack: ((Int?) -> Unit?)? = null

    fun setList(list: ArrayList<SearchOption>) {
        mListFilter = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: ((Int?) -> Unit?)) {
        mCallBack = callback
    }

    inner class FilterProductViewHolder(val itemBinding: ItemSearchProductIconBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FilterProductViewHolder {
        return FilterProductViewHolder(
            ItemSearchProductIconBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterProductViewHolder, position: Int) {
        val item = mListFilter[position]
        val itemBinding = holder.itemBinding
        itemBinding.tvProductIconSearch.text = item.nameDisplay
        itemBinding.root.run {
            val prefUtil = PrefUtil.getInstance()
            // The stored position is read when the row is bound, not when it is clicked, so the
            // click below refreshes the row that was stored at bind time.
            val oldPosition = prefUtil.getValue(PRODUCT_ITEM_SEARCH, 0)
            setOnClickListener {
                // Redraws the previously selected row so it loses its selected state, then the new
                // row and the stored position are redrawn once chosenItem and the preference have
                // been updated.
                notifyItemChanged(chosenItem)
                chosenItem = position
                prefUtil.putValue(PRODUCT_ITEM_SEARCH, position)
                notifyItemChanged(chosenItem)
                notifyItemChanged(oldPosition)
                itemBinding.tvProductIconSearch.setCheckChangeWithAnimation(chosenItem == position)
                mCallBack?.let {
                    // A null flag is sent to the callback as 0.
                    it.invoke(item.binaryFlag ?: 0)
                }
            }
            this.isSelected = position == chosenItem
        }
    }

    fun getBinaryFlag(): Int? {
        // Returns null for an empty list; otherwise it returns the flag at chosenItem, which may
        // itself be null.
        return if (mListFilter.isEmpty()) null else mListFilter[chosenItem].binaryFlag
    }

    override fun getItemCount(): Int {
        return mListFilter.size
    }
}
