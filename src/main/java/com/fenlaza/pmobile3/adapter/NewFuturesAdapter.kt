/*
 * Binds a list of DataNewFutures items to rows showing a title and publish time, and reports a row
 * tap by passing that item's contentURI to a callback the host registers. The host calls setList
 * to replace the data and setOnItemClickListener to receive taps; the two can be called in either
 * order, since the click handler reads onItemClick only when a tap happens.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCounterDetailNewsBinding
import com.fenlaza.pmobile3.model.responseapimodel.DataNewFutures

class NewFuturesAdapter : RecyclerView.Adapter<NewFuturesAdapter.NewsItemViewHolder>() {
    private var onItemClick: ((String?) -> Unit)? = null
    private var mListCounterDetailNews = ArrayList<DataNewFutures>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        val context: Activity = parent.context as Activity

        val binding: ItemCounterDetailNewsBinding = ItemCounterDetailNewsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return NewsItemViewHolder(binding)
    }

    fun setOnItemClickListener(callback: (url: String?) -> Unit) {
        this.onItemClick = callback
    }

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        val item = mListCounterDetailNews[position]
        holder.itemBinding.tvNewsTitle.text = item.title
        holder.itemBinding.tvNewsTime.text = item.publishedTime
        holder.itemBinding.root.setOnClickListener {
            // If contentURI is null the tap does nothing, so the callback never receives null even
            // though its type allows it.
            item.contentURI?.let { url ->
                onItemClick?.invoke(url)
            }
        }
    }

    override fun getItemCount(): Int = mListCounterDetailNews.size

    /**
     * The caller's list is stored as is, not copied, so changes the caller makes to it later show
     * up at the next bind without any notify call.
     */
    fun setList(list: ArrayList<DataNewFutures>) {
        this.mListCounterDetailNews = list
        notifyDataSetChanged()
    }

    inner class NewsItemViewHolder(
        var itemBinding: ItemCounterDetailNewsBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)

}
