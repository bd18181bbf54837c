/*
 * Shows a fixed list of account strings, each in a plain TextView built in code rather than
 * inflated from a layout. The list is taken at construction and never replaced, so the count and
 * binding read it directly.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/** The account numbers the password is being set or reset for, one a row. */
class AccountNumberAdapter(private val listAccount: List<String>) :
    RecyclerView.Adapter<AccountNumberAdapter.AccountNumberViewHolder>() {

    class AccountNumberViewHolder(val tvAccount: TextView) : RecyclerView.ViewHolder(tvAccount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountNumberViewHolder {
        val context = parent.context
        /**
         * This converts 8dp of vertical padding to pixels for the screen density, e.g. 8 px at
         * density 1.0 and 24 px at 3.0. toInt truncates any fraction.
         */
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        return AccountNumberViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, padding, 0, padding)
            // The size is given in sp, so it follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
        })
    }

    override fun getItemCount(): Int = listAccount.size

    override fun onBindViewHolder(holder: AccountNumberViewHolder, position: Int) {
        holder.tvAccount.text = listAccount[position]
    }
}
