/*
 * Shows reset-password security questions, with each row holding either a text answer or a date
 * answer, and writes what the user types straight back into the QuestionModel objects held in
 * mListData. After each edit, the adapter tells mOnTextChangeListener whether the first three
 * questions all have a non-blank answer. Each view holder detaches its old text watchers before
 * filling its fields, so a recycled row does not write one question's text into another question's
 * model.
 */
package com.fenlaza.pmobile3.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemQuestionResetPwBinding
import com.fenlaza.pmobile3.model.resetpw.QuestionModel

class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.QuestionVH>() {

    var mListData: List<QuestionModel> = mutableListOf()
    var mOnTextChangeListener: ((isShowEnableButton: Boolean) -> Unit)? = null

    private val mDiffer =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<QuestionModel>() {
            override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem == newItem
            }
        })

    fun setOnTextChange(listener: (isShowEnableButton: Boolean) -> Unit) {
        mOnTextChangeListener = listener
    }

    fun setList(list: List<QuestionModel>) {
        // The models are kept as given, so answers typed later are written into the caller's
        // objects.
        mListData = list
        notifyDataSetChanged()
    }

    fun getList(): List<QuestionModel> {
        return mListData
    }

    fun get3Questions(): List<QuestionModel>  {
        // Takes at most three, so a list of two returns both.
        return mListData.take(3)
    }

    /**
     * Each watcher is tied to one model. For example, if the first three answers are "a", "" and
     * "b", the listener gets false until the second field holds non-blank text, and clearing any
     * of the three gives false again.
     */
    fun handleTextWatcher(data: QuestionModel): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                data.answer = s?.toString()
                mOnTextChangeListener?.invoke(get3Questions().all { !it.answer.isNullOrBlank() })
            }
        }
    }

    /**
     * Gaining focus clears the hint and shows the label. Losing focus restores the hint and hides
     * the label only when the field is blank, so a filled field keeps its label. Setting the
     * listener replaces any listener set on an earlier bind.
     */
    private fun handleFocusChange(editText: EditText, relatedView: TextView, hint: String?) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editText.hint = null
                relatedView.isVisible = true
            } else {
                if (editText.text.isNotBlank()) return@setOnFocusChangeListener
                editText.hint = hint
                relatedView.isVisible = false
            }
        }
    }

    inner class QuestionVH(val binding: ItemQuestionResetPwBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // watchers currently attached, so a rebind can detach them
        private var answerWatcher: TextWatcher? = null
        private var birthDayWatcher: TextWatcher? = null

        fun bind(data: QuestionModel) {
            with(binding) {
                // The watchers come off before setText, so loading this model's answer neither
                // runs the previous model's watchers, which would overwrite that model's answer,
                // nor fires the listener.
                edtAnswer.removeTextChangedListener(answerWatcher)
                tvBirthDayValue.removeTextChangedListener(birthDayWatcher)

                edtAnswer.setText(data.answer ?: "")
                // Both fields show the same answer and both watchers write to the same model,
                // while the type check below decides which of the two layouts is visible.
                tvBirthDayValue.setText(data.answer ?: "")

                // Type 1 shows the date layout; every other type shows the text layout.
                llQuestion.isVisible = data.type != 1
                llQuestionDate.isVisible = data.type == 1

                // A label starts out visible only when an answer already exists, which matches the
                // focus rule for filled fields.
                tvQuestion.isVisible = !data.answer.isNullOrEmpty()
                tvQuestion.text = data.description
                edtAnswer.hint = data.description

                tvDateOfBirth.isVisible = !data.answer.isNullOrEmpty()
                tvDateOfBirth.text = data.description
                tvBirthDayValue.hint = data.description

                handleFocusChange(edtAnswer, tvQuestion, data.description)
                handleFocusChange(tvBirthDayValue, tvDateOfBirth, data.description)

                answerWatcher = handleTextWatcher(data).also { edtAnswer.addTextChangedListener(it) }
                birthDayWatcher = handleTextWatcher(data).also { tvBirthDayValue.addTextChangedListener(it) }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionVH {
        val holder = ItemQuestionResetPwBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestionVH(holder)
    }

    override fun onBindViewHolder(holder: QuestionVH, position: Int) {
        // Rows are read from mListData by position.
        holder.bind(mListData[position])
    }

    override fun getItemCount(): Int {
        return mListData.size
    }
}
