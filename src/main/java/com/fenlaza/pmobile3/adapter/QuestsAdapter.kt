/*
 * Shows a list of quests as RecyclerView rows, each with title, coin text, icon, progress bar,
 * description and percent text. setList copies the caller's quests into an internal list and
 * redraws every row. Each row hides its normal group and dims itself once the quest is complete. A
 * tapped row is passed to the optional click callback, but only when that quest has an id.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemQuestBinding
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.QuestDetailModel

class QuestsAdapter : RecyclerView.Adapter<QuestsAdapter.QuestsViewHolder>() {

    companion object {
        /**
         * Turns a fractional progress into a bar value, for example 0.42 * 100 gives 42.
         */
        private const val PROGRESS_PERCENT = 100
    }

    /**
     * The adapter owns this list, so later changes to the caller's list do not show until setList
     * is called again.
     */
    private val mListQuests = ArrayList<QuestDetailModel>()
    var mCallBackClick: ((QuestDetailModel) -> Unit)? = null

    /**
     * Replaces the whole content and refreshes every row, whatever changed.
     */
    fun setList(list: ArrayList<QuestDetailModel>) {
        mListQuests.clear()
        mListQuests.addAll(list)
        notifyDataSetChanged()
    }

    fun setCallBackClick(callback: ((QuestDetailModel) -> Unit)) {
        mCallBackClick = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestsViewHolder {
        val binding = LayoutItemQuestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestsViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound instead of throwing.
        mListQuests.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount() = mListQuests.size

    inner class QuestsViewHolder(
        var binding: LayoutItemQuestBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(quest: QuestDetailModel) {
            with(binding) {
                tvName.text = quest.title
                tvCoin.text = quest.coinNumberWithPlus
                ivIcon.loadImage(quest.image, R.drawable.ic_reward_empty)
                progressBar.progress = (quest.progress * PROGRESS_PERCENT).toInt()
                tvDescription.text = quest.description
                tvPercent.text = quest.percentText
                // A quest counts as finished when completed equals required, for example 3 of 3.
                val isFinish = quest.completed == quest.required
                groupNormal.visibility = if (isFinish) View.INVISIBLE else View.VISIBLE
                // This reads the visibility set just above, so exactly one of the two groups is
                // shown.
                groupComplete.visibility = if (groupNormal.isVisible) View.INVISIBLE else View.VISIBLE
                if (groupComplete.isVisible) {
                    llItem.alpha = 0.5f
                } else {
                    llItem.alpha = 1.0f
                }

                // Quests without an id ignore taps, so the callback always gets a quest with an
                // id.
                root.setOnClickListener {
                    if (quest.questId != null) {
                        mCallBackClick?.invoke(quest)
                    }
                }

                root.setOnClickListener {
                    if (quest.questId != null) {
                        mCallBackClick?.invoke(quest)
                    }
                }
            }
        }
    }
}
