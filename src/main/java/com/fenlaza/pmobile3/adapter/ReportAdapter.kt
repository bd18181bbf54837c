/*
 * Shows report reasons as checkboxes that allow at most one checked reason, and tells the host
 * whether any reason is selected. setList swaps the list without notifying, so the rows only
 * change on the next redraw. setCallBack must run before the first tap, because mCallBack is
 * lateinit and invoking it unset throws.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemReasonPostBinding
import com.fenlaza.pmobile3.model.SettingOption

class ReportAdapter : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {
    /**
     * The checked state lives on the SettingOption objects themselves, so the caller's list sees
     * the changes.
     */
    var mReasons = arrayListOf<SettingOption>()
    private lateinit var mCallBack: (isEnableBtn: Boolean) -> Unit

    fun setCallBack(callBack: (isEnableBtn: Boolean) -> Unit) {
        mCallBack = callBack
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val context = parent.context
        // The parent's context must be an Activity, otherwise this cast throws ClassCastException.
        val layoutInflater = LayoutInflater.from(context as Activity)
        val itemBinding = ItemReasonPostBinding.inflate(layoutInflater, parent, false)
        return ReportViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val settingOption = mReasons[position]

        holder.itemBinding.apply {
            cbSettingOption.text = settingOption.text
            cbSettingOption.isChecked = settingOption.isChecked
            cbSettingOption.setOnClickListener {
                setSelectableItem(position)
            }
        }
    }

    inner class ReportViewHolder(val itemBinding: ItemReasonPostBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int = mReasons.size

    fun setList(list: ArrayList<SettingOption>) {
        mReasons = list
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectableItem(position: Int) {
        val item = mReasons[position]
        // isNormal is true when the tapped reason was unchecked before this tap.
        val isNormal = !item.isChecked
        // Only one reason may be selected at a time
        if (isNormal) {
            // Example: reason 2 is checked and the user taps reason 0. Reason 2 is cleared and
            // redrawn, reason 0 becomes checked, and the callback gets true. Tapping reason 0
            // again skips this loop and unchecks it, so the callback gets false.
            for ((index, indexItem) in mReasons.withIndex()) {
                if (indexItem.isChecked) {
                    indexItem.isChecked = false
                    notifyItemChanged(index)
                }
            }
        }

        // The tapped row isn't notified, because the checkbox already toggled itself on click.
        item.isChecked = !item.isChecked
        val isEnable = mReasons.any { it.isChecked }
        mCallBack.invoke(isEnable)
    }
}
