/*
 * Shows related documents as a diffed list: each row has the document name on one line and its
 * formatted effective date, and tapping a row passes the document's url to a callback. Rows arrive
 * through ListAdapter's submitList, and COMPARATOR decides whether each row is kept, moved or
 * rebound. The callback is optional, and until setOnClickItem is called, taps do nothing.
 */
package com.fenlaza.pmobile3.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemRelatedDocumentFilePdfBinding
import com.fenlaza.pmobile3.extensions.formatDateFromTimestamp
import com.fenlaza.pmobile3.model.RelatedDocumentModel

class RelatedDocumentAdapter : ListAdapter<RelatedDocumentModel, RelatedDocumentAdapter.DocumentViewHolder>(COMPARATOR) {
    /**
     * Read when the tap happens rather than at bind time, so a callback set after rows are bound
     * still reaches them.
     */
    private var onClickItem: ((path: String) -> Unit)? = null

    fun setOnClickItem(clickItem: ((path: String) -> Unit)) {
        onClickItem = clickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val itemBinding = ItemRelatedDocumentFilePdfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    inner class DocumentViewHolder(val itemBinding: ItemRelatedDocumentFilePdfBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(model: RelatedDocumentModel) {
            itemBinding.apply {
                tvFileName.ellipsize = TextUtils.TruncateAt.END
                tvFileName.maxLines = 1
                tvFileName.text = model.name
                // The effective date is formatted as "dd MMM yyyy" and inserted into the date
                // label string.
                tvFileDate.text = root.context.getString(
                    R.string.dateOfDocumentFundLabel,
                    model.effectiveDate.formatDateFromTimestamp("dd MMM yyyy")
                )
                root.setOnClickListener {
                    // A null url is passed on as an empty string, so the receiver has to handle ""
                    // rather than null.
                    onClickItem?.invoke(model.url.orEmpty())
                }
            }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<RelatedDocumentModel>() {
            // Uses ==, so whether a row with the same id is rebound depends on how
            // RelatedDocumentModel defines equals.
            override fun areContentsTheSame(oldItem: RelatedDocumentModel, newItem: RelatedDocumentModel): Boolean {
                return oldItem == newItem
            }

            // Rows with equal ids count as the same document, so an edited document updates in
            // place instead of being removed and re-added.
            override fun areItemsTheSame(oldItem: RelatedDocumentModel, newItem: RelatedDocumentModel): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
