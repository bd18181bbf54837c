/*
 * Builds a dropdown-style list of Action entries, highlighting the one whose text matches the
 * chosen item. setList stores the caller's list and redraws, and chooseItem records the text to
 * highlight. A tap on a row's text passes that Action to the callback set through setCallBack.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDropDownEnetBinding
import com.fenlaza.pmobile3.model.Action
import java.util.ArrayList

class ConditionTradeTicketAdapter :
    RecyclerView.Adapter<ConditionTradeTicketAdapter.ConditionTradeTicketViewHolder>() {

    /**
     * lateinit: setCallBack must run before any row is tapped, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: ((action: Action) -> Unit)
    private var mListCondition = ArrayList<Action>()
    private var itemSelected: String = ""

    fun setList(list: ArrayList<Action>) {
        // Keeps the caller's list object itself, so later changes to it are seen on the next bind.
        mListCondition = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: ((action: Action) -> Unit)) {
        this.mCallBack = callback
    }

    /**
     * Does not trigger a redraw. The highlight only appears on rows bound after this call, so call
     * it before setList or refresh the list afterwards.
     */
    fun chooseItem(item: String) {
        itemSelected = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ConditionTradeTicketViewHolder {
        val binding = ItemDropDownEnetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ConditionTradeTicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConditionTradeTicketViewHolder, position: Int) {
        val currentItem = mListCondition[position]
        with(holder.itemBinding) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorDragOverBackground
                )
            )
            tvAccountNoEnet.apply {
                text = currentItem.text
                setTextColor(
                    ContextCompat.getColor(
                        context, if (currentItem.text == itemSelected) {
                            R.color.colorSecondary
                        } else {
                            R.color.colorRegular
                        }
                    )
                )
            }
            tvAccountNoEnet.setOnClickListener {
                mCallBack.invoke(currentItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListCondition.size
    }

    inner class ConditionTradeTicketViewHolder(val itemBinding: ItemDropDownEnetBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
