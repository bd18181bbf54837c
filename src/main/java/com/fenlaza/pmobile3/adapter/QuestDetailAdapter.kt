/*
 * Shows a quest's tasks as rows that switch between a completed layout and an in-progress layout.
 * The host refills the rows with setListTask and registers a handler with setOnClicked. Each
 * holder's bind picks the layout from the task status and fills it. It then wires the Go button to
 * report the row's current position together with its task.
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

class QuestDetailAdapter : RecyclerView.Adapter<QuestDetailAdapter.QuestDetailViewHolder>() {

    /**
     * Always the same list instance; setListTask refills it in place.
     */
    private var mListTask: ArrayList<TaskQuestModel> = arrayListOf()
    private var mOnClicked: ((Int, TaskQuestModel) -> Unit)? = null

    fun setListTask(list: ArrayList<TaskQuestModel>) {
        mListTask.clear()
        mListTask.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClicked(onClicked: ((Int, TaskQuestModel) -> Unit)?) {
        this.mOnClicked = onClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QuestDetailViewHolder(
            LayoutItemTaskQuestBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: QuestDetailViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing when the position is past the
        // end of the list.
        val task = mListTask.getOrNull(position)
        if (task != null) holder.bind(task)
    }

    override fun getItemCount(): Int {
        return mListTask.size
    }

    companion object {
        /**
         * Scales a 0 to 1 progress fraction to the bar's percentage scale.
         */
        private const val PROGRESS_PERCENT = 100
        const val STATUS_COMPLETED = "COMPLETED"
    }

    inner class QuestDetailViewHolder(val binding: LayoutItemTaskQuestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Made visible once per holder. bind sets its text but never changes its visibility.
            binding.tvDescriptionTaskComplete.isVisible = true
        }

        fun bind(data: TaskQuestModel) {

            // Case-insensitive, so "completed" also counts as finished; any other status,
            // including an empty one, shows the remaining layout.
            val isCompleted = data.status.equals(STATUS_COMPLETED, true)
            binding.llTaskComplete.isVisible = isCompleted
            binding.llTaskRemaining.isVisible = !isCompleted

            if (isCompleted) {
                binding.tvTitleTaskComplete.text = data.description
                binding.tvDescriptionTaskComplete.text =
                    binding.root.resources.getString(
                        R.string.youHaveEarnedCoin, data.coinNumberWithOutPlus
                    )

                // Highlights the coin amount inside the sentence just built from the same value.
                binding.tvDescriptionTaskComplete.setColorAPartOfText(data.coinNumberWithOutPlus)
            } else {
                // A progress of 0.456 gives 45.6, which toInt truncates to 45.
                binding.progressBarTask.progress = (data.progress * PROGRESS_PERCENT).toInt()
                binding.tvTitleTask.text = data.description
                binding.tvCoinTask.text = data.coinNumber
                binding.tvPercentTask.text = data.percent
            }

            binding.tvGo.setOneTimeClickListener {
                // The position is read when the click happens, not at bind time, so it follows
                // moves made after binding; RecyclerView gives NO_POSITION if the row has left the
                // adapter.
                mOnClicked?.invoke(absoluteAdapterPosition, data)
            }
        }
    }
}
