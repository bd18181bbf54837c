/*
 * Shows cash dividend data in a RecyclerView list, mixing company name rows with content rows that
 * carry amount, currency, quantity and process date. Each item's subclass picks a layout resource
 * id that serves as its view type. onCreateViewHolder maps that id back to the matching binding
 * and holder, and onBindViewHolder casts the item back to that subclass. Both holders report a
 * click with the row position only, so the caller must look the item up itself.
 */
package com.fenlaza.pmobile3.adapter.corporateaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCompanyColumCorporateActionBinding
import com.fenlaza.pmobile3.databinding.ItemContentColumCorporateActionBinding
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.toDefaultValueDash
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.ItemCashDividend

class CashDividendsAdapter(private val onItemClicked: (position: Int) -> Unit) :
    ListAdapter<ItemCashDividend, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Rows are matched by id, so a row whose id survives a submitList call is rebound in place
         * rather than removed and reinserted.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<ItemCashDividend>() {

            override fun areItemsTheSame(
                oldItem: ItemCashDividend,
                newItem: ItemCashDividend
            ) =
                oldItem.id == newItem.id

            // Whole items are compared here, so an item that keeps its id but changes its amount
            // or date is rebound by the diff.
            override fun areContentsTheSame(
                oldItem: ItemCashDividend,
                newItem: ItemCashDividend
            ) =
                oldItem == newItem

        }
    }

    /**
     * Layout ids double as view types, which keeps the two row kinds distinct; the when has no
     * else branch, so it compiles only because NameCompany and ContentCompany cover every
     * ItemCashDividend.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ItemCashDividend.NameCompany -> R.layout.item_company_colum_corporate_action

            is ItemCashDividend.ContentCompany -> R.layout.item_content_colum_corporate_action
        }
    }


    /**
     * Inflating with attachToRoot false leaves attaching the view to RecyclerView; a view type
     * other than the two layout ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_company_colum_corporate_action -> {
                val binding = ItemCompanyColumCorporateActionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                NameViewHolder(binding, onItemClicked)
            }

            R.layout.item_content_colum_corporate_action -> {
                val binding = ItemContentColumCorporateActionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ContentViewHolder(binding, onItemClicked)
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }

    /**
     * The casts hold because a holder is only created for the layout id of its item's subclass; a
     * mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NameViewHolder -> {
                holder.bind(getItem(position) as ItemCashDividend.NameCompany)
            }
            is ContentViewHolder -> {
                holder.bind(getItem(position) as ItemCashDividend.ContentCompany)
            }
        }
    }

    class NameViewHolder(
        private val binding: ItemCompanyColumCorporateActionBinding,
        private val onItemClicked: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemCashDividend.NameCompany) = with(binding) {
            // A null name also goes through toDefaultValueDash.
            tvName.text = item.name.toDefaultValueDash()
            // position is read when the click fires, not captured at bind, so the callback gets
            // the row's position at click time.
            root.setOnSafeClick {
                onItemClicked(position)
            }
        }
    }

    class ContentViewHolder(
        private val binding: ItemContentColumCorporateActionBinding,
        private val onItemClicked: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemCashDividend.ContentCompany) = with(binding) {
            // These fields are shown as given, without the dash default the name row applies.
            tvAmount.text = item.amount
            tvCurrency.text = item.currency
            tvQuantity.text = item.quantity
            tvProcessDate.text = item.processDate
            root.setOnSafeClick {
                onItemClicked(position)
            }
        }
    }

}
