/*
 * Lists rules numbered from 1, each with a title and content. setListRule replaces the list and
 * redraws every row.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemRulesGroupBinding
import com.fenlaza.pmobile3.model.RuleData

class RulesGroupAdapter : RecyclerView.Adapter<RulesGroupAdapter.RuleHolder>() {
    private var mRule = arrayListOf<RuleData>()

    inner class RuleHolder(var binding: ItemRulesGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleHolder {
        val context = parent.context
        // The parent's context must be an Activity, otherwise this cast throws ClassCastException.
        val layoutInflater = (context as Activity).layoutInflater
        val binding = ItemRulesGroupBinding.inflate(layoutInflater, parent, false)
        return RuleHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListRule(itemRule: List<RuleData>) {
        // The given list must be an ArrayList at runtime or this cast throws ClassCastException.
        // The adapter then keeps that same object rather than a copy.
        mRule = itemRule as ArrayList<RuleData>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RuleHolder, position: Int) {
        val data = mRule[position]

        holder.binding.apply {
            // Numbering comes from the adapter position, so position 0 shows "1. " before its
            // title.
            tvNameRule.text = "${position + 1}. ${data.ruleTitle}"
            tvContentRule.text = data.ruleContent
        }
    }

    override fun getItemCount(): Int = mRule.size
}
