/*
 * Builds its view in code: a scroll view holding the question text and one radio button per
 * answer, each tagged with its 0-based answer index. The question and its answers are read from
 * JSON in the parent's view model, trying several key names in turn, so an unfamiliar shape gives
 * an empty label or no buttons rather than an error. Checking a button runs onAnswerSelected,
 * which updates the shared answer list and the parent's progress, then either advances the current
 * question or navigates.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO2
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.SelfAssessmentScreen.Companion.INVALID_ANSWER
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.SelfAssessmentScreen.Companion.SIZE_OF_LIST_WHEN_USER_NOT_YET_REACH_TO_QUESTION3
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.SelfAssessmentScreen.Companion.TRUE_ANSWER_QUESTION2
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * One page of the robo self-assessment (job 105): the question at [questionIndex] of the
 * questionnaire loaded by the parent [SelfAssessmentScreen], with its answers as a radio list.
 *
 * Choosing an answer stores "<question no>.<answer no>" (1-based, e.g. "2.1") at the question's
 * index in the view model's stateQuestionAnswer, marks the step in the parent's progress bar and
 * moves on; answering the last question opens the plan preview with the joined answers
 * (ANSWER_IDS, e.g. "1.3,2.1,3.3,4.3,5.3,6.3,7.3"), the goal ids and the portfolio type.
 * Question 2 only lets the user go on with its first answer (TRUE_ANSWER_QUESTION2).
 */
class SelfAssessmentQuestionScreen : BaseFragment() {

    companion object {
        private const val ARG_QUESTION_INDEX = "ARG_QUESTION_INDEX"

        @JvmStatic
        fun newInstance(questionIndex: Int) = SelfAssessmentQuestionScreen().apply {
            arguments = bundleOf(ARG_QUESTION_INDEX to questionIndex)
        }
    }

    /**
     * Defaults to 0 when no argument is set, which shows the first question.
     */
    private val questionIndex: Int get() = arguments?.getInt(ARG_QUESTION_INDEX) ?: 0
    private val parentScreen: SelfAssessmentScreen? get() = parentFragment as? SelfAssessmentScreen

    private var mRadioGroup: RadioGroup? = null
    /**
     * 0-based index of the checked answer; it stays INVALID_ANSWER until an answer is chosen or
     * restored.
     */
    private var mSelectedAnswer: Int = INVALID_ANSWER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp converted to pixels for the display's density; at density 2.0 this is 32px, and
        // each answer gets half of it above and below.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val question = questionAt(questionIndex)
        content.addView(TextView(context).apply {
            text = question?.let { textOf(it, "question", "questionText", "questionDesc", "title", "description") }.orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(0, 0, 0, padding)
        })
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        // The tag equals the child position, so a saved index can select its button with
        // getChildAt.
        answersOf(question).forEachIndexed { index, answer ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = index
                text = textOf(answer, "answer", "answerText", "answerDesc", "text", "description", "title").orEmpty()
                setPadding(0, padding / 2, 0, padding / 2)
            })
        }
        // A saved answer (resumed questionnaire) is shown checked again.
        savedAnswerIndex()?.let { saved ->
            (group.getChildAt(saved) as? RadioButton)?.isChecked = true
            mSelectedAnswer = saved
        }
        // The listener is attached after a saved answer is checked, so restoring an answer does
        // not run onAnswerSelected and does not move on by itself.
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val answerIndex = radioGroup.findViewById<View>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            onAnswerSelected(answerIndex)
        }
        content.addView(group)
        mRadioGroup = group
        return ScrollView(context).apply { addView(content) }
    }

    override fun onDestroyView() {
        mRadioGroup = null
        super.onDestroyView()
    }

    /** True when question 2 is answered with the answer that lets the user go on. */
    fun checkValidAnswerAtQuestion2(): Boolean = mSelectedAnswer == TRUE_ANSWER_QUESTION2

    private fun onAnswerSelected(answerIndex: Int) {
        val parent = parentScreen ?: return
        val viewModel = parent.viewModel
        mSelectedAnswer = answerIndex
        val answers = viewModel.stateQuestionAnswer
        // For example, questionIndex 1 with answerIndex 0 gives "2.1".
        val answerId = "${questionIndex + 1}.${answerIndex + 1}"
        // Answering a question again replaces its stored id; otherwise the id is appended to the
        // end of the list.
        if (questionIndex < answers.size) {
            answers[questionIndex] = answerId
        } else {
            answers.add(answerId)
        }
        // An answer to question 2 that does not let the user go on drops the later answers.
        if (questionIndex == QUESTION_NO2.index && !checkValidAnswerAtQuestion2()) {
            // Trims from the end until at most SIZE_OF_LIST_WHEN_USER_NOT_YET_REACH_TO_QUESTION3
            // entries remain.
            while (answers.size > SIZE_OF_LIST_WHEN_USER_NOT_YET_REACH_TO_QUESTION3) {
                answers.removeAt(answers.lastIndex)
            }
        }
        // Progress is 1-based: answering question index 2 marks step 3.
        parent.setProgressUserAnswer(questionIndex + 1)
        val count = questionCount()
        // Before the last question, currentQuestion is set to the next index. On the last
        // question, navigation happens only when the list holds at least one answer per question;
        // otherwise nothing moves on.
        if (questionIndex + 1 < count) {
            viewModel.currentQuestion.value = questionIndex + 1
        } else if (answers.size >= count) {
            findNavController().navigateWithAnim(
                R.id.toPreviewOpenAccountRobo,
                bundleOf(
                    SelfAssessmentScreen.ANSWER_IDS to answers.joinToString(","),
                    "GOAL_IDS" to parent.goalIDs,
                    PreviewOpenAccountRoboScreen.PORTFOLIO_TYPE_KEY to parent.portfolioType
                )
            )
        }
    }

    private fun savedAnswerIndex(): Int? {
        val saved = parentScreen?.viewModel?.stateQuestionAnswer?.getOrNull(questionIndex) ?: return null
        // Turns a stored id back into a 0-based index: "2.3" gives 2. An id with no dot or a
        // non-numeric answer part gives null, and then no button is checked.
        return saved.substringAfter('.', "").toIntOrNull()?.minus(1)
    }

    /**
     * Empty when the parent, its response or its list is missing, which makes questionCount 0.
     */
    private fun questionList(): List<JsonElement> =
        parentScreen?.viewModel?.questionAndAnswerResponse?.value?.data()?.data?.questionAndAnswerList.orEmpty()

    private fun questionCount(): Int = questionList().size

    /**
     * Null for an out-of-range index or for an element that is not an object.
     */
    private fun questionAt(index: Int): JsonObject? = questionList().getOrNull(index)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun answersOf(question: JsonObject?): List<JsonObject> {
        // The first key whose value is an array wins; entries in it that are not objects are
        // dropped.
        val array = listOf("answers", "answerList", "answer", "options")
            .firstNotNullOfOrNull { key -> question?.get(key)?.takeIf { it.isJsonArray }?.asJsonArray }
            ?: return emptyList()
        return array.filter { it.isJsonObject }.map { it.asJsonObject }
    }

    /**
     * The first key whose value is a primitive wins and is read as a string; nested objects,
     * arrays and JSON null are skipped, giving null when no key matches.
     */
    private fun textOf(json: JsonObject, vararg keys: String): String? =
        keys.firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
}
