/*
 * Shows AgentBankModel entries as single text rows through a diffing ListAdapter, so callers hand
 * over new lists with submitList and only changed rows are rebound. The item passed to
 * setItemSelected is drawn in the highlight colour and every other row in the regular colour, and
 * taps are forwarded to the function given to setOnClickItem.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemAgentBankBinding
import com.fenlaza.pmobile3.model.settingbankacinfo.AgentBankModel

class AgentBankAdapter : ListAdapter<AgentBankModel, AgentBankAdapter.AgentBankViewHolder>(COMPARATOR) {

    private var onClickItem: ((AgentBankModel) -> Unit)? = null

    /**
     * Read only while a row binds, and setting it triggers no refresh, so a new selection shows
     * its colour on rows bound afterwards.
     */
    private var itemSelected: AgentBankModel? = null

    fun setOnClickItem(clickItem: (AgentBankModel) -> Unit) {
        onClickItem = clickItem
    }

    fun setItemSelected(item: AgentBankModel) {
        itemSelected = item
    }

    inner class AgentBankViewHolder(val itemBinding: ItemAgentBankBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(model: AgentBankModel) {
            itemBinding.tvAgentBank.text = model.value
            // The binding's root view itself takes the text colour, and a row matches the
            // selection through equals rather than by id.
            itemBinding.root.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context,
                    if (model == itemSelected) R.color.colorHighLight else R.color.colorRegular
                )
            )
            itemBinding.root.setOnClickListener { onClickItem?.invoke(model) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentBankViewHolder {
        val binding = ItemAgentBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgentBankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgentBankViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<AgentBankModel>() {
            override fun areItemsTheSame(oldItem: AgentBankModel, newItem: AgentBankModel): Boolean {
                // Rows are matched by id, so an entry whose other fields change is updated in
                // place instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AgentBankModel, newItem: AgentBankModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
