package com.fenlaza.pmobile3.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.TaskCentreStreak

/**
 * The daily check-in streak of the task centre: one cell a day with its label and the coins it
 * gives; the days already checked in are marked.
 */
class DailyCheckInStreakAdapter : RecyclerView.Adapter<DailyCheckInStreakAdapter.StreakViewHolder>() {

    private var mListStreak: ArrayList<TaskCentreStreak> = arrayListOf()

    fun setList(list: List<TaskCentreStreak>?) {
        mListStreak = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val tvCoin = TextView(context).apply { gravity = Gravity.CENTER }
        val tvDay = TextView(context).apply { gravity = Gravity.CENTER }
        cell.addView(tvCoin)
        cell.addView(tvDay)
        return StreakViewHolder(cell, tvCoin, tvDay)
    }

    override fun onBindViewHolder(holder: StreakViewHolder, position: Int) {
        val streak = mListStreak[position]
        val context = holder.itemView.context
        holder.tvCoin.text = "+" + (streak.point?.points ?: 0)
        holder.tvDay.text = streak.day
        val isChecked = streak.status.equals(QuestDetailAdapter.STATUS_COMPLETED, true)
        holder.tvCoin.setTextColor(
            ContextCompat.getColor(context, if (isChecked) R.color.colorF89520 else R.color.black)
        )
        // A day already checked in is dimmed, as the finished quests are.
        holder.itemView.alpha = if (isChecked) 0.5f else 1.0f
    }

    override fun getItemCount(): Int = mListStreak.size

    class StreakViewHolder(view: LinearLayout, val tvCoin: TextView, val tvDay: TextView) :
        RecyclerView.ViewHolder(view)
}
