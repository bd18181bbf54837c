/*
 * Lists strings as single text rows through ListAdapter. The caller hands new lists to submitList,
 * and DiffUtil works out the row changes from DIFF.
 */
package com.fenlaza.pmobile3.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/** The account numbers of a user, one a row. */
class ListAccountAdapter : ListAdapter<String, ListAccountAdapter.AccountViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val context = parent.context
        // Turns 8dp into pixels for this screen's density and truncates the result, so at a
        // density of 2.625 it is 21 pixels.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        return AccountViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, padding, 0, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
        })
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.tvAccount.text = getItem(position)
    }

    class AccountViewHolder(val tvAccount: TextView) : RecyclerView.ViewHolder(tvAccount)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            // A string is its own identity, so equal account numbers count as the same item. Two
            // equal entries in one list cannot be told apart by the diff.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
