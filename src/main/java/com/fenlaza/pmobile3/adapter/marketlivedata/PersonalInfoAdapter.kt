/*
 * An adapter that shows a list of ChildQuestion items as text fields, writes each trimmed edit
 * back into the bound question's answer and reports through the onContentChange callback whether
 * that row's answer is acceptable. Each view holder caps input length at charLimit and floats the
 * hint label up or down with animator sets as focus and content change. It also picks NEXT or DONE
 * as the keyboard action by row position and enables the field from isEditable. isFullFillAll and
 * getPersonalInfoList let callers check every row and read the answers back.
 */
package com.fenlaza.pmobile3.adapter.marketlivedata

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.common.adapter.BaseAdapter
import com.fenlaza.pmobile3.common.adapter.BaseVH
import com.fenlaza.pmobile3.databinding.ItemPersonalInformBinding
import com.fenlaza.pmobile3.extensions.getAppDimensionDivDestiny
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion

class PersonalInfoAdapter : BaseAdapter() {
    /**
     * Allows letters of any script, digits, spaces and # . , / ) @ ( - &. Because of the trailing
     * * an empty string matches, so emptiness is checked separately. "Apt 4B, #12" passes, while
     * "a_b" fails on the underscore.
     */
    private val answerRegex = Regex("^[\\p{L}0-9#.,/\\)@\\(\\-& ]*\$")
    /**
     * Receives a verdict for the row being edited only, not the whole list; callers can use
     * isFullFillAll for that.
     */
    private var onContentChange: ((isFullFill: Boolean) -> Unit)? = null
    private var description: String? = null

    fun getOnContentChange(): ((isFullFill: Boolean) -> Unit)? {
        return onContentChange
    }

    fun setOnContentChange(value: ((isFullFill: Boolean) -> Unit)?) {
        onContentChange = value
    }

    fun getDescription(): String? = description

    fun setDescription(value: String?) {
        description = value
    }

    override fun onCreateViewHolder(itemViewType: Int, binding: ViewDataBinding): BaseVH<*> {
        return QuestionnaireInfoVH(binding)
    }

    /**
     * Throws ClassCastException if the list holds any other type.
     */
    override fun getDataAtPosition(index: Int): ChildQuestion {
        return dataList[index] as ChildQuestion
    }

    /**
     * Full-name questions always pass, even when empty. A null question fails. An answer of "   "
     * trims to empty and fails.
     */
    private fun isValidAnswer(question: ChildQuestion?): Boolean {
        return if (question?.isFullNameQuestion() == true) {
            true
        } else {
            question?.answer?.trim()?.isNotEmpty() == true &&
                    question?.answer?.matches(answerRegex) == true
        }
    }

    /**
     * Returns true for an empty list. Any item that is not a ChildQuestion makes the result false.
     */
    fun isFullFillAll(): Boolean {
        return dataList.all { data ->
            data is ChildQuestion && isValidAnswer(data)
        }
    }

    /**
     * Unlike isFullFillAll, a non-ChildQuestion item here throws instead of being skipped.
     */
    fun getPersonalInfoList(): List<ChildQuestion> {
        return dataList.map {
            it as ChildQuestion
        }
    }

    override fun getLayoutResource(itemViewType: Int): Int {
        return R.layout.item_personal_inform
    }

    inner class QuestionnaireInfoVH(val binding: ViewDataBinding) : BaseVH<ChildQuestion>(binding) {

        val viewBinding: ItemPersonalInformBinding
        /**
         * Assigned in onBind; the watcher writes into this object, so typing mutates the item held
         * in dataList.
         */
        var childQuestion: ChildQuestion? = null

        init {
            viewBinding = binding as ItemPersonalInformBinding
            // Registered once per holder. The lambda reads childQuestion when it runs, so after a
            // rebind it writes to the newly bound question.
            viewBinding.tietPersonalInformContent.watchText {
                childQuestion?.answer = it.toString().trim()
                validateAnswer()
            }
        }

        override fun onBind(data: ChildQuestion) {
            childQuestion = data
            setEdtLimitation(data)
            viewBinding.run {
                with(viewBinding) {
                    tvPersonalInformHint.text = data.content
                    // Raises the hint by dp45 over 150 ms; the paired textSize animator starts and
                    // ends at sp14, so the size stays constant.
                    val animTranslationY = ObjectAnimator
                        .ofFloat(
                            tvPersonalInformHint,
                            "translationY",
                            0f,
                            -getAppDimensionDivDestiny(R.dimen.dp45)
                        )
                    animTranslationY.duration = 150

                    val animTextSize = ObjectAnimator
                        .ofFloat(
                            tvPersonalInformHint,
                            "textSize",
                            getAppDimensionDivDestiny(R.dimen.sp14),
                            getAppDimensionDivDestiny(R.dimen.sp14)
                        )
                    animTextSize.duration = 150
                    // play(...).with(...) runs the move and the size animators together.
                    val onFocusTextHintUp = AnimatorSet()
                    onFocusTextHintUp.play(animTranslationY).apply {
                        with(animTextSize)
                    }

                    val animReserverTranslationY = ObjectAnimator
                        .ofFloat(
                            tvPersonalInformHint, "translationY",
                            -getAppDimensionDivDestiny(R.dimen.dp45), 0f
                        )
                    animReserverTranslationY.duration = 150
                    // Returns the hint from -dp45 back to its resting position at 0.
                    val onFocusDoNothing = AnimatorSet()
                    onFocusDoNothing.play(animReserverTranslationY).with(animTextSize)
                    /*editText live in tietPersonalInformContent*/
                    tietPersonalInformContent.run {
                        // Replaced on every bind so that focus changes drive this binding's
                        // animators.
                        onFocusChangeListener =
                            View.OnFocusChangeListener { _, hasFocus ->
                                onFocusChange(
                                    hasFocus,
                                    onFocusTextHintUp,
                                    onFocusDoNothing
                                )
                            }
                    }


                    // A prefilled answer puts the hint up at once. Otherwise translationY is reset
                    // directly, because a recycled holder may still have the hint raised.
                    if (isNotNullOrEmpty(data.answer)) {
                        tietPersonalInformContent.setText(SpannableStringBuilder(data.answer))
                        onFocusTextHintUp.start()
                    } else {
                        tietPersonalInformContent.setText("")
                        tvPersonalInformHint.translationY = 0f
                    }
                    // With 3 rows, positions 0 and 1 get NEXT and position 2 gets DONE.
                    tietPersonalInformContent.imeOptions =
                        if (bindingAdapterPosition != dataList.size - 1) EditorInfo.IME_ACTION_NEXT
                        else EditorInfo.IME_ACTION_DONE

                    tietPersonalInformContent.isEnabled = data.isEditable()
                    tilPersonalInformTitle.isEnabled = data.isEditable()

                }
            }
        }

        /**
         * An empty answer clears the message and reports false, even for a full-name question. A
         * valid answer clears it and reports true. Anything else, including a null answer on other
         * questions, shows the special-character warning and reports false.
         */
        internal fun validateAnswer() {
            with(binding) {
                if (childQuestion?.answer?.isEmpty() == true) {
                    showError()
                    getOnContentChange()?.invoke(false)
                } else if (isValidAnswer(childQuestion)) {
                    showError()
                    getOnContentChange()?.invoke(true)
                } else {
                    showError(root.context.getString(R.string.msg_special_character_warning))
                    getOnContentChange()?.invoke(false)
                }
            }
        }

        /**
         * getOrNull returns null for an unbound position such as -1, so the method exits. With a
         * null answer the hint follows focus. With an answer present the cursor moves to the
         * start, and the hint drops on blur or rises on focus only while that answer is empty.
         */
        private fun onFocusChange(
            hasFocus: Boolean,
            focusAnim: AnimatorSet,
            notFocusAnim: AnimatorSet
        ) {
            val data = dataList.getOrNull(bindingAdapterPosition) as? ChildQuestion ?: return
            if (data.answer == null) {
                if (hasFocus) {
                    focusAnim.start()
                } else {
                    notFocusAnim.start()
                }
            } else {
                viewBinding.tietPersonalInformContent.setSelection(0)
                if (!hasFocus && data.answer?.isEmpty() == true) {
                    notFocusAnim.start()
                    return
                }
                if (data.answer?.isEmpty() == true) focusAnim.start()
            }
        }

        /**
         * Replaces any existing input filters, leaving only the length cap.
         */
        private fun setEdtLimitation(data: ChildQuestion) {

            viewBinding.tietPersonalInformContent.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(data.charLimit)
                )
        }

        /**
         * Calling it with no message hides the error text; a message shows it.
         */
        private fun showError(msg: String? = null) {
            viewBinding.run {

                msg?.let {
                    tvErrorMsg.show()
                    tvErrorMsg.text = it
                } ?: run { tvErrorMsg.hide() }
            }
        }
    }

}
