/*
 * Builds a quiz screen as one RecyclerView whose first item is an intro text and whose last item
 * is either a pass or fail result or an empty placeholder, with the quiz questions in between.
 * getItemViewType uses only the position: the first and last items share one header layout and
 * holder, and every middle item gets a question layout. Each question row makes its own
 * ChildQuizAdapter, whose answer callback writes the chosen answer ids into a map keyed by
 * question id. getAnswer turns that map into the list of answers to send.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutAppExplorerQuizBinding
import com.fenlaza.pmobile3.databinding.LayoutAppExplorerQuizQuestBinding
import com.fenlaza.pmobile3.extensions.setColorAPartOfTextQuiz
import com.fenlaza.pmobile3.model.QuizQuestionModel
import com.fenlaza.pmobile3.model.QuizzesModel
import com.fenlaza.pmobile3.model.SentAnswerModel

class QuizAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_VIEW_INTRO = 0
        private const val ITEM_VIEW_NORMAL = 1
        private const val ITEM_VIEW_CORRECT = 2
        private const val FIRST_POSITION = 0
    }

    private val mQuizList = ArrayList<QuizQuestionModel>()
    /**
     * Maps each question id to the answer ids last chosen for it, so choosing again for the same
     * question replaces the earlier entry; a null id is stored under the empty-string key.
     */
    private val mapAnswer = HashMap<String, List<String>>()
    /**
     * Set through setOnClicked and passed on to each child adapter when a question row binds.
     */
    private var mOnClicked: ((position: Int, isNextPage: Boolean) -> Unit)? = null
    /**
     * Score strings in the form "required/total" and "correct/total"; current is only set when the
     * quiz is finished and is then used to color the score in the result header.
     */
    private var target: String? = null
    private var current: String? = null

    /**
     * Gives one SentAnswerModel per answered question, in HashMap order rather than question
     * order, and an empty list if nothing was answered.
     */
    fun getAnswer() = kotlin.run {
        mapAnswer.entries.map {
            SentAnswerModel(it.key, it.value)
        }
    }

    fun setQuizList(context: Context, type: String, model: QuizzesModel) {
        mQuizList.clear()
        // For example, 3 required out of 5 gives "3/5"; a missing count shows as 0.
        target = "${model.requiredCorrectQuestions ?: 0}/${model.totalQuestions ?: 0}"
        mQuizList.add(
            FIRST_POSITION,
            QuizQuestionModel(
                choiceList = arrayListOf(),
                content = getIntroString(context, target!!)
            )
        )
        // Questions come after the intro, so question i sits at position i + 1.
        mQuizList.addAll(model.quizQuestions ?: listOf())
        // In finished mode the result text shows the achieved score, for example "4/5", and
        // isCorrect picks the pass or the fail string.
        if (type == "KEY_FINISH_QUIZ") {
            current = "${model.correctQuestions ?: 0}/${model.totalQuestions ?: 0}"
            if (model.isCorrect) {
                mQuizList.add(
                    QuizQuestionModel(
                        choiceList = arrayListOf(),
                        content = getPassString(context, current!!)
                    )
                )
            } else {
                mQuizList.add(
                    QuizQuestionModel(
                        choiceList = arrayListOf(),
                        content = getFailString(context, current!!)
                    )
                )
            }
        } else {
            // The empty placeholder still fills the last position, so the real questions never
            // take the slot that getItemViewType keeps for the header layout.
            mQuizList.add(
                QuizQuestionModel(
                    choiceList = arrayListOf(),
                    content = ""
                )
            )
        }
        notifyDataSetChanged()
    }

    private fun getIntroString(context: Context, minMax: String) =
        context.getString(R.string.quizDescLabel, minMax)

    private fun getFailString(context: Context, minMax: String) =
        context.getString(R.string.quizFailLabel, minMax)

    private fun getPassString(context: Context, minMax: String) =
        context.getString(R.string.quizPassLabel, minMax)

    /**
     * Child adapters get this callback when their row binds, so rows that are already bound keep
     * the callback they had then.
     */
    fun setOnClicked(onClicked: ((Int, Boolean) -> Unit)?) {
        mOnClicked = onClicked
    }

    /**
     * With N questions there are N + 2 items: position 0 is the intro, N + 1 is the result, and
     * every position in between is a question.
     */
    override fun getItemViewType(position: Int) = when (position) {
        FIRST_POSITION -> ITEM_VIEW_INTRO
        (itemCount - 1) -> ITEM_VIEW_CORRECT
        else -> ITEM_VIEW_NORMAL
    }

    /**
     * Both layouts are inflated through the parent's context cast to Activity, so a context that
     * is not an Activity throws ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_NORMAL) {
            val binding = LayoutAppExplorerQuizQuestBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
            QuizViewHolder(binding)
        } else {
            val binding = LayoutAppExplorerQuizBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
            QuizViewIntroHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mQuizList[position]
        when (holder) {
            is QuizViewHolder -> {
                holder.onBindData(position, model)
            }
            is QuizViewIntroHolder -> {
                holder.onBindData(position, model)
            }
        }
    }

    override fun getItemCount() = mQuizList.size

    // Show intro header and Correct header
    inner class QuizViewIntroHolder(val binding: LayoutAppExplorerQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindData(position: Int, quiz: QuizQuestionModel) {
            with(binding) {
                // The size and margin changes below only apply when the logo sits in a
                // LinearLayout, because otherwise params is null.
                val params = (ivLogo.layoutParams as? LinearLayout.LayoutParams)
                with(ivLogo.context.resources) {
                    if (position == FIRST_POSITION) {
                        // Intro
                        tvTitle.text = quiz.content
                        quiz.content?.let {
                            // When the intro contains quiz1DescLabel, ignoring case, both
                            // description labels are stripped and the rest is passed to
                            // setColorAPartOfTextQuiz.
                            if (it.contains(tvTitle.context.getString(R.string.quiz1DescLabel), true)
                            ) {
                                tvTitle.setColorAPartOfTextQuiz(
                                    it.replace(
                                        tvTitle.context.getString(R.string.quiz1DescLabel),
                                        ""
                                    ).replace(tvTitle.context.getString(R.string.quiz2DescLabel), "")
                                )
                            }
                        }
                        // The intro uses the large clock logo, with its own size and top and
                        // bottom margins.
                        params?.width = getDimensionPixelSize(R.dimen.dp252)
                        params?.height = getDimensionPixelSize(R.dimen.dp213)
                        params?.setMargins(
                            params.leftMargin,
                            getDimensionPixelSize(R.dimen.dp36),
                            params.rightMargin,
                            getDimensionPixelSize(R.dimen.dp21)
                        )
                        ivLogo.layoutParams = params
                        ivLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivLogo.context,
                                R.drawable.ic_quiz_clock
                            )
                        )
                    } else {
                        // Correct
                        tvTitle.text = quiz.content
                        // Only the score substring is colored, for example "4/5"; the empty
                        // placeholder never matches, so nothing is colored there.
                        current?.let { currentMinMax ->
                            quiz.content?.let {
                                if (it.contains(currentMinMax)) {
                                    tvTitle.setColorAPartOfTextQuiz(currentMinMax)
                                }
                            }
                        }
                        // These fail-style size, margins and drawable are the default, and the
                        // pass branch below overrides them.
                        params?.width = getDimensionPixelSize(R.dimen.dp160)
                        params?.height = getDimensionPixelSize(R.dimen.dp141)
                        params?.setMargins(
                            params.leftMargin,
                            getDimensionPixelSize(R.dimen.dp50),
                            params.rightMargin,
                            getDimensionPixelSize(R.dimen.dp38)
                        )
                        ivLogo.layoutParams = params
                        ivLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivLogo.context,
                                R.drawable.ic_quiz_correct_fail
                            )
                        )

                        // A pass is found by searching the text for congratulationsLabel rather
                        // than by reading model.isCorrect, so the look depends on the string
                        // setQuizList built.
                        val isCorrect = quiz.content?.contains(
                            tvTitle.context.getString(
                                R.string.congratulationsLabel
                            )
                        ) == true
                        if (isCorrect) {
                            tvTitle.setColorAPartOfTextQuiz(tvTitle.context.getString(R.string.congratulationsLabel))
                            // Overrides the default fail-style size, margins and drawable set just
                            // above.
                            params?.width = getDimensionPixelSize(R.dimen.dp207)
                            params?.height = getDimensionPixelSize(R.dimen.dp170)
                            params?.setMargins(
                                params.leftMargin,
                                getDimensionPixelSize(R.dimen.dp32),
                                params.rightMargin,
                                getDimensionPixelSize(R.dimen.dp19)
                            )
                            ivLogo.layoutParams = params
                            ivLogo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivLogo.context,
                                    R.drawable.ic_quiz_correct
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Show question and its answer options
    inner class QuizViewHolder(val binding: LayoutAppExplorerQuizQuestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindData(position: Int, quiz: QuizQuestionModel) {
            with(binding) {
                tvTitle.text = quiz.content
                // Each bind creates a new child adapter for the question's choices, so any state
                // kept in the previous child adapter is dropped when the row is rebound.
                val adapter = ChildQuizAdapter().apply {
                    setChildQuizList(quiz)
                    setOnClicked(mOnClicked)
                    // Stores the latest selection in the shared map that getAnswer reads.
                    setData { questionId, _, answerIds ->
                        // Record the chosen answers for this question
                        mapAnswer[questionId.orEmpty()] = answerIds
                    }
                }
                rvQuiz.adapter = adapter
            }
        }
    }
}
