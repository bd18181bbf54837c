/*
 * Keeps a single-selection set of title buttons. setList marks the last item selected and records
 * its index in oldPos. A tap on another row reports the item and its position through the
 * callback, then moves the isSelected flag and redraws every row. Selected rows are tinted
 * blue2571E7 and the others GRAY.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSelectBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.model.usso.model.ItemTypeModel

class ButtonSelectItemAdapter : RecyclerView.Adapter<ButtonSelectItemAdapter.SelectItemHolder>() {
    private var mListItem: List<ItemTypeModel> = emptyList()
    private var mCallBack: ((ItemTypeModel, Int) -> Unit)? = null
    private lateinit var context: Context
    private var oldPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemHolder {
        // The parent's context must be an Activity, because the cast throws otherwise. That
        // context is also kept for the color lookups done while binding.
        val layoutInflater = (parent.context as Activity).layoutInflater
        val binding = ItemSelectBinding.inflate(layoutInflater, parent, false)
        context = parent.context
        return SelectItemHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        val model = mListItem[position]
        holder.itemBinding.tvName.text = model.title

        holder.itemBinding.tvName.click {
            // Tapping the row that is already selected does nothing. With three items, setList
            // leaves oldPos at 2; tapping row 0 calls back with (item, 0), sets row 0 selected,
            // clears row 2 and sets oldPos to 0.
            if (oldPos != position){
                mCallBack?.invoke(model, position)
                mListItem[position].isSelected = true
                mListItem[oldPos].isSelected = false
                oldPos = position
                notifyDataSetChanged()
            }
        }

        holder.itemBinding.tvName.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if(model.isSelected) R.color.blue2571E7 else R.color.GRAY
            )
        )
    }

    override fun getItemCount(): Int {
        return mListItem.size
    }

    fun setList(list: List<ItemTypeModel>){
        mListItem = list
        oldPos = list.size - 1
        // The last item starts out selected
        if (oldPos >= 0) {
            mListItem[oldPos].isSelected = true
        }
        notifyDataSetChanged()
    }

    fun setOnClickItem(callBack: (ItemTypeModel, Int) -> Unit){
        mCallBack = callBack
    }

    inner class SelectItemHolder(var itemBinding: ItemSelectBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
