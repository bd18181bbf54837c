/*
 * Lists corporate action types in a RecyclerView, each row showing a type's name and whether it is
 * selected. The click callback is handed to each holder at bind time, and a click returns the
 * model together with its layout position. Selection is read only from the model's isSelected
 * flag, so changing what is shown as selected takes a new list from the owner.
 */
package com.fenlaza.pmobile3.adapter.corporateaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSearchProductIconBinding
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setOnlyCheckedWithAnimation
import com.fenlaza.pmobile3.model.CorporateActionTypeModel

class CorporateActionTypeAdapter (val onClickItem : (CorporateActionTypeModel, Int) -> Unit) :
ListAdapter<CorporateActionTypeModel, CorporateActionTypeAdapter.CorporateActionTypeAdapterViewHolder>(
    COMPARATOR
) {
    companion object {
        private val COMPARATOR =
            object : DiffUtil.ItemCallback<CorporateActionTypeModel>() {
                // Whole-object equality serves as identity, so an item whose isSelected flips
                // counts as a different item and is removed and reinserted rather than rebound;
                // areContentsTheSame is then only asked about pairs already equal.
                override fun areItemsTheSame(
                    oldItem: CorporateActionTypeModel,
                    newItem: CorporateActionTypeModel
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: CorporateActionTypeModel,
                    newItem: CorporateActionTypeModel
                ) = oldItem == newItem
            }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CorporateActionTypeAdapterViewHolder {
        val binding =
            ItemSearchProductIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CorporateActionTypeAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CorporateActionTypeAdapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,onClickItem)
    }

    class CorporateActionTypeAdapterViewHolder(private val binding: ItemSearchProductIconBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CorporateActionTypeModel,onClickItem : (CorporateActionTypeModel, Int) -> Unit) {
            with(binding) {
                tvProductIconSearch.text = item.name
                // Both the selected flag and setOnlyCheckedWithAnimation follow the same
                // isSelected value, so a recycled row takes on the new model's state on every
                // bind.
                root.isSelected = item.isSelected
                root.setOnlyCheckedWithAnimation(item.isSelected)
                // layoutPosition is read when the click fires, not when the row is bound.
                root.setOnSafeClick{
                    onClickItem(item,layoutPosition)
                }
            }
        }
    }
}
