/*
 * Shows documents as rows with a title and a date inserted into a string resource, and passes the
 * tapped document's url to onClick.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemFilePdfBinding
import com.fenlaza.pmobile3.model.responseapimodel.Document

class DocumentAdapter : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {
    private var mListDocument: ArrayList<Document> = arrayListOf()
    /**
     * Public, so it can be assigned directly or through setCallBack.
     */
    var onClick:((url:String) -> Unit)? =null

    fun setList(list: ArrayList<Document>) {
        // The caller's list is kept by reference and the whole list is redrawn.
        this.mListDocument = list
        notifyDataSetChanged()
    }

    fun setCallBack(click: (url:String) -> Unit) {
        this.onClick = click
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentViewHolder {
        return DocumentViewHolder(
            ItemFilePdfBinding.inflate(
                LayoutInflater.from(parent.context as Activity), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mListDocument.size
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = mListDocument[position]
        with(holder.itemBinding) {
            tvFileName.text = item.title
            tvFileDate.text = root.context.getString(R.string.dateOfDocumentFundLabel,item.date)
            root.setOnClickListener {
                // Does nothing when no click handler has been set.
                onClick?.invoke(item.url)
            }
        }
    }

    inner class DocumentViewHolder(var itemBinding: ItemFilePdfBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
