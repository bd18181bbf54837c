/*
 * Lists statement groups, each a tappable date header over nested statement rows that are inflated
 * fresh on every bind. A header tap opens or shuts its group in place. Collapsed groups are
 * remembered in a set keyed by object identity, so that state survives scrolling and rebinding.
 * Tapping a statement row passes its StatementXModel to the callback registered with
 * onItemClickStatementDate.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemGroupStatementBinding
import com.fenlaza.pmobile3.databinding.ItemStatementBinding
import com.fenlaza.pmobile3.model.responseapimodel.StatementModel
import com.fenlaza.pmobile3.model.responseapimodel.StatementXModel
import com.fenlaza.pmobile3.utils.TimeUtils
import java.util.Collections
import java.util.IdentityHashMap

class StatementDateItemAdapter :
    RecyclerView.Adapter<StatementDateItemAdapter.StatementDateItemViewHolder>() {
    private var onClickStatementDate: ((StatementXModel) -> Unit)? = null
    private var mListStatementDateItem = arrayListOf<StatementModel>()
    /**
     * Uses reference identity rather than equals, so groups handed to setList as new objects start
     * expanded even if they match earlier ones.
     */
    private val collapsedStatementDates: MutableSet<StatementModel> =
        Collections.newSetFromMap(IdentityHashMap())

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<StatementModel>) {
        // Keeps the caller's list object itself rather than copying its elements.
        mListStatementDateItem = list
        notifyDataSetChanged()
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun onItemClickStatementDate(callback: (StatementXModel) -> Unit) {
        onClickStatementDate = callback
    }

    inner class StatementDateItemViewHolder(var itemBinding: ItemGroupStatementBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementDateItemViewHolder =
        StatementDateItemViewHolder(
            ItemGroupStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: StatementDateItemViewHolder, position: Int) {
        val statementDateItem = mListStatementDateItem[position]
        holder.itemBinding.run {
            // The holder may be recycled from another group, so its old child rows are removed
            // before this group's are added.
            llEStatement.removeAllViews()
            // If the date conversion throws, the raw contractDate string is shown instead.
            val statementDate = try {
                TimeUtils.convertStringYYYYMMDDtoDate(statementDateItem.contractDate)
            } catch (e: Exception) {
                statementDateItem.contractDate
            }
            tvTitleDateStatement.text = statementDate
            // Groups start expanded; a group the user collapsed stays collapsed across binds.
            statementDateItem.isExpand = statementDateItem !in collapsedStatementDates
            tvTitleIDStatement.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down.takeIf { statementDateItem.isExpand }
                    ?: R.drawable.ic_right_arrow,
                0
            )
            // One child view is inflated per statement on every bind. Each row's click hands that
            // statement to onClickStatementDate, which does nothing until a callback is
            // registered.
            for (item in statementDateItem.statements) {
                val statementChildBinding = ItemStatementBinding.inflate(
                    LayoutInflater.from(llEStatement.context),
                    llEStatement,
                    false
                )
                statementChildBinding.run {
                    tvTitleStatement.text = item.displayName
                    tvAccountStatement.text =
                        "${root.context.getString(R.string.accountLabel)}: ${item.accountNo}"
                    llEStatement.addView(statementChildBinding.root)
                    llEStatement.visibility =
                        View.VISIBLE.takeIf { statementDateItem.isExpand } ?: View.GONE
                    root.setOnClickListener {
                        onClickStatementDate?.invoke(item)
                    }
                }
            }

            // Toggling updates views directly without notifying the adapter. The arrow icon
            // is set on bind and updated here.
            llStatementDate.setOnClickListener {
                // Flip first, then sync the set: expanding removes the group from
                // collapsedStatementDates and collapsing adds it, so the next bind recomputes the
                // same isExpand.
                statementDateItem.isExpand = !statementDateItem.isExpand
                if (statementDateItem.isExpand) collapsedStatementDates.remove(statementDateItem)
                else collapsedStatementDates.add(statementDateItem)
                llEStatement.visibility =
                    View.VISIBLE.takeIf { statementDateItem.isExpand } ?: View.GONE
                tvTitleIDStatement.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down.takeIf { statementDateItem.isExpand }
                        ?: R.drawable.ic_right_arrow,
                    0
                )
            }
        }
    }

    override fun getItemCount(): Int = mListStatementDateItem.size
}
