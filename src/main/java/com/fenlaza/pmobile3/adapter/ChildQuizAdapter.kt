/*
 * Shows the answers of one quiz question as lettered choices and tracks which ones the user has
 * picked. setChildQuizList stores the question and redraws. A row click goes to
 * setSelectedQuizClick, which toggles that answer's selected flag and, unless the answer type is
 * MULTIPLE, clears the others. It then rebuilds answerList from the selected answer ids. After
 * that the click reports to two callbacks: mOnClicked gets the position and selection state, and
 * onSetData gets the question id, all answers and the selected ids. Once the question is marked
 * answered, rows show correct or incorrect styling and stop taking clicks.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemAppExplorerQuizQuestBinding
import com.fenlaza.pmobile3.model.QuizAnswerModel
import com.fenlaza.pmobile3.model.QuizQuestionModel

class ChildQuizAdapter : RecyclerView.Adapter<ChildQuizAdapter.AppExplorerQuizViewHolder>() {

    private var questionList: QuizQuestionModel? = null
    /**
     * Ids of the currently selected answers. This list is passed directly to the onSetData
     * callback.
     */
    private val answerList = mutableListOf<String>()
    private var mOnClicked: ((position: Int, selected: Boolean) -> Unit)? = null
    private var onSetData: ((
        questionID: String?,
        answerList: ArrayList<QuizAnswerModel>,
        answerSelectedList: List<String>
    ) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setChildQuizList(quiz: QuizQuestionModel?) {
        questionList = quiz
        notifyDataSetChanged()
    }

    /**
     * Toggles the answer at currentPosition, using currentSelected as its prior state. For a
     * question whose answerType is not MULTIPLE, every other answer is deselected, giving single
     * choice. A selected answer with a null id is recorded as an empty string. The answerList is
     * only replaced when id is non-null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedQuizClick(id: String?, currentSelected: Boolean, currentPosition: Int) {
        val answersSelected = mutableListOf<String>()
        questionList?.answers?.forEachIndexed { index, answerModel ->
            if (index == currentPosition) {
                answerModel.selected = !currentSelected
            } else {
                if (questionList?.answerType != MULTIPLE) {
                    answerModel.selected = false
                }
            }
            if (answerModel.selected) {
                answersSelected.add(answerModel.answerId.orEmpty())
            }
        }
        if (id != null) {
            answerList.clear()
            answerList.addAll(answersSelected)
        }
        notifyDataSetChanged()
    }

    fun setOnClicked(callBack: ((position: Int, selected: Boolean) -> Unit)?) {
        mOnClicked = callBack
    }

    fun setData(callBack: ((
        questionID: String?,
        answers: ArrayList<QuizAnswerModel>,
        answersSelected: List<String>
    ) -> Unit)?) {
        onSetData = callBack
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppExplorerQuizViewHolder {
        return AppExplorerQuizViewHolder(
            ItemAppExplorerQuizQuestBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppExplorerQuizViewHolder, position: Int) {
        holder.onBindData(position, questionList)
    }

    override fun getItemCount(): Int {
        // A missing question or answer list gives zero rows.
        return questionList?.answers?.size ?: 0
    }

    inner class AppExplorerQuizViewHolder(val binding: ItemAppExplorerQuizQuestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun onBindData(position: Int, quizQuestion: QuizQuestionModel?) {
            if (quizQuestion == null) {
                return
            }
            // Positions beyond the answer list bind nothing.
            val item = quizQuestion.answers?.getOrNull(position) ?: return
            // Turns the position into a letter label: 0 gives "A" and 2 gives "C".
            val index = ('A'.code + position).toChar().toString()

            binding.apply {
                tvQuiz.text = root.context.getString(R.string.answerQuizLabel, index, item.content)
                if (quizQuestion.answered) {
                    // isCorrect has three cases: true shows the pass style, false shows the fail
                    // style, and null shows neither.
                    when (item.isCorrect) {
                        true -> {
                            itemQuiz.setBackgroundResource(R.drawable.bg_quiz_quest_pass)
                            ivCheck.setImageResource(R.drawable.ic_quiz_checked)
                            tvQuiz.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    android.R.color.white
                                )
                            )
                            ivCheck.visibility = View.VISIBLE
                        }
                        false -> {
                            itemQuiz.setBackgroundResource(R.drawable.bg_quiz_quest_fail)
                            ivCheck.setImageResource(R.drawable.ic_quiz_checked_fail)
                            tvQuiz.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    android.R.color.white
                                )
                            )
                            ivCheck.visibility = View.VISIBLE
                        }
                        else -> {
                            itemQuiz.isSelected = false
                            ivCheck.visibility = View.GONE
                        }
                    }
                    // An answered question's rows no longer accept clicks.
                    root.isEnabled = false
                } else {
                    itemQuiz.isSelected = item.selected
                    ivCheck.visibility = View.GONE
                    root.isEnabled = true
                    tvQuiz.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if (item.selected) android.R.color.white else R.color.white
                        )
                    )
                }
                root.setOnClickListener {
                    // The root view's selected flag is passed as the prior state to be toggled.
                    setSelectedQuizClick(item.answerId, root.isSelected, position)
                    mOnClicked?.invoke(position, root.isSelected)
                    // onSetData is only called when the question has an answer list. It receives
                    // answerList as already updated by setSelectedQuizClick above.
                    questionList?.answers?.let { answers ->
                        onSetData?.invoke(questionList?.questionId, answers, answerList)
                    }
                }
            }
        }
    }

    companion object {
        const val START_ASC = 65 // The first Letter A = 65
        const val MULTIPLE = "MULTIPLE"
        private const val FIRST_POSITION = 0
    }
}
