/*
 * Binds each TaskQuestModel into an inflated quest-task row with two alternative blocks. A
 * completed status shows only the completed block; any other status shows only the progress block.
 * setList copies the given list, or empties it on null, and redraws. The Go handler from
 * setOnClicked is attached on every bind to whichever task the holder now shows.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemTaskQuestBinding
import com.fenlaza.pmobile3.extensions.setColorAPartOfText
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.model.TaskQuestModel

/**
 * The daily tasks of the task centre, in the row form of the quest tasks: a finished task shows
 * the coins earned, an open one its progress, its coins and a "Go" that hands the task back.
 */
class TaskCentreDailyAdapter : RecyclerView.Adapter<TaskCentreDailyAdapter.TaskCentreDailyViewHolder>() {

    private var mListTask: ArrayList<TaskQuestModel> = arrayListOf()
    private var mOnClicked: ((TaskQuestModel) -> Unit)? = null

    fun setList(list: List<TaskQuestModel>?) {
        mListTask = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun setOnClicked(onClicked: (TaskQuestModel) -> Unit) {
        mOnClicked = onClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCentreDailyViewHolder {
        return TaskCentreDailyViewHolder(
            LayoutItemTaskQuestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TaskCentreDailyViewHolder, position: Int) {
        // A position outside the list binds nothing, so the holder keeps what it showed before.
        mListTask.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = mListTask.size

    inner class TaskCentreDailyViewHolder(val binding: LayoutItemTaskQuestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TaskQuestModel) {
            // Case is ignored, so the completed status matches in any letter case.
            val isCompleted = data.status.equals(QuestDetailAdapter.STATUS_COMPLETED, true)
            // Sets the visibility of both blocks on every bind because holders are recycled
            // between completed and open tasks.
            binding.llTaskComplete.isVisible = isCompleted
            binding.llTaskRemaining.isVisible = !isCompleted
            if (isCompleted) {
                binding.tvTitleTaskComplete.text = data.description
                binding.tvDescriptionTaskComplete.isVisible = true
                binding.tvDescriptionTaskComplete.text =
                    binding.root.resources.getString(R.string.youHaveEarnedCoin, data.coinNumberWithOutPlus)
                // Highlights the coin number inside the earned message it was just put into.
                binding.tvDescriptionTaskComplete.setColorAPartOfText(data.coinNumberWithOutPlus)
            } else {
                // Scales the progress value by 100 and truncates it, so 0.357 gives 35.
                binding.progressBarTask.progress = (data.progress * PROGRESS_PERCENT).toInt()
                binding.tvTitleTask.text = data.description
                binding.tvCoinTask.text = data.coinNumber
                binding.tvPercentTask.text = data.percent
            }
            // Attached for every task, completed or not.
            binding.tvGo.setOneTimeClickListener {
                mOnClicked?.invoke(data)
            }
        }
    }

    companion object {
        private const val PROGRESS_PERCENT = 100
    }
}
