/*
 * Shows a list of yes/no questions, followed by one extra row for an agreement, and writes each
 * answer back into its question object. The data list holds only questions. The extra row reads
 * and writes a separate object, lasQuestionnaireInfo. Each answer tap updates the question and
 * then calls onItemInteraction, so the host can check isSelectedAll, isAgreementChecked and
 * getAllAnswer. lasQuestionnaireInfo should be set before the extra row binds, or that row's texts
 * are left as they were.
 */
package com.fenlaza.pmobile3.adapter.marketlivedata

import androidx.databinding.ViewDataBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.common.adapter.BaseAdapter
import com.fenlaza.pmobile3.common.adapter.BaseVH
import com.fenlaza.pmobile3.databinding.ItemLastQuestionnaireInfoMarketDataBinding
import com.fenlaza.pmobile3.databinding.ItemQuestionnaireInfoMarketDataBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.marketdata.domain.AgreementQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionAnswer

class QuestionnaireInfoAdapter : BaseAdapter() {

    /**
     * Holds the data for the extra row. It is kept apart from the data list and read each time
     * that row binds.
     */
    var lasQuestionnaireInfo: AgreementQuestion? = null
    var onItemInteraction: OnItemInteraction? = null

    companion object {
        const val NORMAL_TYPE = 1
        const val ITEM_ADDED_MORE_COUNT = 1
        const val LAST_ITEM_TYPE = 2
    }

    // One extra row at the end holds the agreement section
    override fun getItemCount(): Int {
        return getDataList().size + ITEM_ADDED_MORE_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to the list size is the extra row. With 3 questions, positions 0 to 2
        // are NORMAL_TYPE and 3 is LAST_ITEM_TYPE. With an empty list, position 0 is the extra
        // row.
        if (position == getDataList().size) {
            return LAST_ITEM_TYPE
        }
        return NORMAL_TYPE
    }

    inner class QuestionnaireInfoVH(val binding: ViewDataBinding) :
        BaseVH<ChildQuestion>(binding) {

        /**
         * The cast holds because getLayoutResource and onCreateViewHolder both use the question
         * layout for NORMAL_TYPE.
         */
        val viewBinding = binding as ItemQuestionnaireInfoMarketDataBinding

        init {
            viewBinding.rbYes.setOnClickListener {
                handleCheckItem(QuestionAnswer.YES)
            }
            viewBinding.rbNo.setOnClickListener {
                handleCheckItem(QuestionAnswer.NO)
            }
        }

        override fun onBind(data: ChildQuestion) {
            viewBinding.tvQuestionnaireInfoMarketDataTitle.text = data.content
            // Any other answer, such as "" after a deselect, clears the group so a reused row
            // doesn't show another question's choice.
            when (data.answer) {
                QuestionAnswer.YES.value -> viewBinding.rbYes.isChecked = true
                QuestionAnswer.NO.value -> viewBinding.rbNo.isChecked = true
                else -> viewBinding.rgQuestionnaireInfoMarketData.clearCheck()
            }
        }

        /**
         * Tapping the answer already chosen clears it to "" and unchecks the group. Any other tap
         * stores the new value. The listener is called in both cases.
         */
        private fun handleCheckItem(questionAnswer: QuestionAnswer) {
            // A position outside the list returns a plain Any, so the type check below skips the
            // update.
            val item = getDataAtPosition(bindingAdapterPosition)
            if (item is ChildQuestion) {
                if (item.answer == questionAnswer.value) {
                    viewBinding.rgQuestionnaireInfoMarketData.clearCheck()
                    item.answer = ""
                } else {
                    item.answer = questionAnswer.value
                }
            }
            onItemInteraction?.onQuestionChanged()
        }
    }

    inner class LastQuestionnaireInfoVH(val binding: ViewDataBinding) :
        BaseVH<Any>(binding) {

        val viewBinding = binding as ItemLastQuestionnaireInfoMarketDataBinding

        init {
            viewBinding.clLastQuestionInfoFirst.setOnSafeClick {
                onItemInteraction?.onViewAgreement()
            }
            // Reports the checked state the box has after the tap.
            viewBinding.cbLastQuestionInfoSecond.setOnClickListener {
                onItemInteraction?.onConfirm(viewBinding.cbLastQuestionInfoSecond.isChecked)
            }
            viewBinding.tvLastQuestionDisclaimer.setOnSafeClick {
                onItemInteraction?.onDisclaimerClick()
            }
            viewBinding.tvLastQuesTnC.setOnSafeClick {
                onItemInteraction?.onTnCClicked()
            }
        }

        override fun onBind(data: Any) {
            lasQuestionnaireInfo?.let { item ->
                if (item.note == null) {
                    viewBinding.tvLastQuestionInfoSubTitle.hide()
                } else {
                    viewBinding.tvLastQuestionInfoSubTitle.show()
                    viewBinding.tvLastQuestionInfoSubTitle.text = item.note
                }
                viewBinding.tvLastQAgreeTitle.text = item.agreementTitle
                viewBinding.tvLastQConfirmNote.text = item.confirmDescription
                viewBinding.cbLastQuestionInfoSecond.isChecked = item.isAgreed
            }
            // The listener is set again on each bind and keeps isAgreed in step with the box when
            // the user toggles it.
            viewBinding.cbLastQuestionInfoSecond.setOnCheckedChangeListener { _, isChecked ->
                lasQuestionnaireInfo?.isAgreed = isChecked
            }
        }
    }

    override fun onCreateViewHolder(viewType: Int, binding: ViewDataBinding): BaseVH<*> {
        return if (viewType == NORMAL_TYPE) {
            QuestionnaireInfoVH(binding)
        } else {
            LastQuestionnaireInfoVH(binding)
        }
    }

    /**
     * Any valid position is cast to ChildQuestion, so the list must contain only questions.
     */
    override fun getDataAtPosition(position: Int): Any {
        return if (position >= 0 && position < getDataList().size) {
            getDataList()[position] as ChildQuestion
        } else {
            Any()
        }
    }

    /**
     * Skips submitting when the new list equals the current one element by element.
     */
    override fun submitList(dataList: List<Any>) {
        if (dataList != getDataList()) {
            super.submitList(dataList)
        }
    }

    fun isSelectedAll(): Boolean {
        // A non-question item counts as unanswered. An empty list gives true.
        return getDataList().find { (it as? ChildQuestion)?.answer.isNullOrEmpty() } == null
    }

    fun isAgreementChecked(): Boolean {
        // Returns false when no agreement data is set.
        return lasQuestionnaireInfo?.isAgreed == true
    }

    fun getAllAnswer(): List<ChildQuestion> {
        // Throws ClassCastException if any entry is not a ChildQuestion.
        return getDataList().map {
            it as ChildQuestion
        }
    }

    override fun getLayoutResource(viewType: Int): Int {
        // Any type other than NORMAL_TYPE gets the agreement layout, which matches
        // onCreateViewHolder.
        return if (viewType == NORMAL_TYPE) {
            R.layout.item_questionnaire_info_market_data
        } else {
            R.layout.item_last_questionnaire_info_market_data
        }
    }

    interface OnItemInteraction {
        fun onQuestionChanged()
        fun onDisclaimerClick()
        fun onTnCClicked()
        fun onViewAgreement()
        fun onConfirm(isChecked: Boolean)
    }
}
