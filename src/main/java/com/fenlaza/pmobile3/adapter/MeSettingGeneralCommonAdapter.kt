/*
 * Shows setting options as a single-choice list of checkbox rows. Tapping a row checks every
 * option whose value matches the tapped one, clears the rest, redraws all rows and then passes the
 * tapped option to onItemCallback. Callers replace items as a whole, and read the current choice
 * back with getItemsSelected.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemMeSettingGeneralCommonBinding
import com.fenlaza.pmobile3.model.SettingOption

class MeSettingGeneralCommonAdapter : RecyclerView.Adapter<MeSettingGeneralCommonAdapter.MeSettingVH>() {

    var onItemCallback: ((SettingOption) -> Unit)? = null

    /**
     * Assigning a new list redraws every row, but changing isChecked on existing elements in place
     * does not.
     */
    var items: List<SettingOption> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var lastPositionChange = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeSettingVH {
        val binding = ItemMeSettingGeneralCommonBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return MeSettingVH(binding)
    }

    fun getItemsSelected(): SettingOption? {
        // Returns the first checked option in list order, or null when none is checked or the list
        // is empty.
        return items.firstOrNull { it.isChecked }
    }

    private fun setSelectableItem(position: Int) {
        val option = items[position]

        items.forEach {
            // Matches by value rather than identity, so two options sharing a value would both end
            // up checked.
            it.isChecked = (option.value == it.value)
        }
        // Refreshes the whole list because any row's checkbox may have flipped.
        notifyDataSetChanged()
        onItemCallback?.invoke(option)
    }

    override fun onBindViewHolder(holder: MeSettingVH, position: Int) {
        val option = items[position]
        holder.binding.cbSettingOption.text = option.text
        holder.binding.cbSettingOption.isChecked = option.isChecked
        holder.binding.cbSettingOption.setOnClickListener {
            setSelectableItem(position)
        }
    }

    override fun getItemCount() = items.size


    inner class MeSettingVH(val binding: ItemMeSettingGeneralCommonBinding) : RecyclerView.ViewHolder(binding.root)

}
