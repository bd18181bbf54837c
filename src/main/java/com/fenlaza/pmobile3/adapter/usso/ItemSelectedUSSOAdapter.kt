/*
 * Shows a single-choice list of ItemTypeUSSOModel labels, tinting the selected one blue and the
 * rest in the sub-text colour. Selection is kept both in each model's isSelected flag and as an
 * index in oldPos: setList preselects index 0, and a tap on another row fires the callback, moves
 * the flag from oldPos to the tapped row and redraws all rows.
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
import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel

class ItemSelectedUSSOAdapter : RecyclerView.Adapter<ItemSelectedUSSOAdapter.SelectItemHolder>() {

    private var mListItem = listOf<ItemTypeUSSOModel>()
    private var mCallBack: ((ItemTypeUSSOModel, Int) -> Unit)? = null
    private var oldPos = -1
    private lateinit var context : Context

    inner class SelectItemHolder(var itemBinding: ItemSelectBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemHolder {
        /**
         * The cast needs the list to be hosted in an Activity; the context cached here feeds the
         * tint lookup in onBindViewHolder.
         */
        val itemBinding = ItemSelectBinding.inflate(
            (parent.context as Activity).layoutInflater, parent, false
        )
        context = parent.context
        return SelectItemHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        val model = mListItem[position]
        holder.itemBinding.run {

            tvName.text = model.value

            tvName.click {
                // Re-tapping the selected row does nothing; e.g. with row 0 selected, tapping row
                // 2 invokes the callback, sets row 2, clears row 0 and makes oldPos 2.
                if (oldPos != position) {
                    mCallBack?.invoke(model, position)
                    mListItem[position].isSelected = true
                    mListItem[oldPos].isSelected = false
                    oldPos = position
                    notifyDataSetChanged()
                }
            }
            tvName.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,if(model.isSelected) R.color.blue2571E7 else R.color.colorSubText))
        }
    }

    override fun getItemCount() = mListItem.size

    fun setList(list: List<ItemTypeUSSOModel>) {
        mListItem = list
        oldPos = 0
        // Preselects the first item; an empty list clears the options.
        list.firstOrNull()?.isSelected = true
        notifyDataSetChanged()
    }

    fun setOnClickItem(callBack: (ItemTypeUSSOModel,Int) -> Unit) {
        mCallBack = callBack
    }
}
