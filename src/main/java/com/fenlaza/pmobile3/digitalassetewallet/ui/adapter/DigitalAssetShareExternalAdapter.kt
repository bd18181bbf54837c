/*
 * Shows a list of DigitalAssetShareModel entries in a RecyclerView, with ListAdapter diffing each
 * submitted list against the current one through ITEM_COMPARATOR. Each row is inflated from a
 * data-binding layout, receives its item through a binding variable, and sends taps to
 * onClickItem, which the owner sets.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel

class DigitalAssetShareExternalAdapter : ListAdapter<DigitalAssetShareModel, DigitalAssetShareExternalAdapter.BindingHolder>(
    ITEM_COMPARATOR
) {
    class BindingHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows are matched by name, so two models with the same name count as one row that moved
         * or changed. For matched rows, a change in any field compared by == makes DiffUtil rebind
         * that row.
         */
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<DigitalAssetShareModel>() {
            override fun areItemsTheSame(
                oldItem: DigitalAssetShareModel,
                newItem: DigitalAssetShareModel
            ): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: DigitalAssetShareModel,
                newItem: DigitalAssetShareModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The default is a no-op, so taps before the owner assigns a handler do nothing. The property
     * is read at click time, so reassigning it also affects rows already bound.
     */
    var onClickItem: (item: DigitalAssetShareModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Typing the result as the base ViewDataBinding keeps the holder independent of the
        // layout's generated class. attachToRoot is false because RecyclerView attaches the view
        // itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_digital_asset_share_external,
            parent,
            false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // generated binding variable id of the layout's item model
            setVariable(3, item)
            // Applies the new variable immediately, so a recycled row does not briefly show the
            // previous item's data until the next frame.
            executePendingBindings()
            // The listener captures the item from this bind, and each rebind replaces it.
            holder.itemView.setOnClickListener { onClickItem.invoke(item) }
        }
    }
}
