/*
 * Renders each transaction information entry as one line of styled text: the entry's text in bold,
 * followed by its value. The adapter reads straight from the list given to its constructor and has
 * no method to replace it. Any change to that list appears only after the owner notifies the
 * adapter.
 */
package com.fenlaza.pmobile3.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemStatusInformationBinding
import com.fenlaza.pmobile3.model.responseapimodel.TransactionInformationUT
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withStyleSpan

class StatusInformationAdapter(val mListInformation: ArrayList<TransactionInformationUT>) :
    RecyclerView.Adapter<StatusInformationAdapter.ViewHolder>() {
    class ViewHolder(val mBinding: ItemStatusInformationBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * A null text becomes an empty bold run, so the row starts with the spaces and the dash.
         */
        fun bind(data: TransactionInformationUT) {
            // Bold label, two spaces, then " - value"
            val spanText = SpannableStringBuilder()
                .withStyleSpan(
                    data.text.orEmpty(),
                    itemView.context.styleSpans { typeface(Typeface.BOLD) }
                )
                .appendSpace()
                .appendSpace()
                .append(" - ".plus(data.value))
            mBinding.run {
                tvInformation.text = spanText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemStatusInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mListInformation[position])
    }

    override fun getItemCount(): Int = mListInformation.size
}
