/*
 * Binds a mixed list of NewsHeadline and DataNewFutures items into the same news row layout,
 * dispatching on each item's type during binding. A non-empty search keyword passed to setList
 * marks the list as search results, and headline titles are then run through setColorTextInString
 * with that keyword. Taps report the item's contentURI to the registered callback, using "" when
 * it is null.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCounterDetailNewsBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.DataNewFutures
import com.fenlaza.pmobile3.model.responseapimodel.NewsHeadline
import com.fenlaza.pmobile3.utils.spannable.setColorTextInString

class NewsItemAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {
    private var onItemClick: ((String) -> Unit)? = null
    /**
     * Typed Any so both item types can share one list; the type is only checked during binding.
     */
    private val mListCounterDetailNews = ArrayList<Any>()
    private var mIsSearch: Boolean? = false
    private var mKeyword: String? = ""

    fun setList(list: ArrayList<*>, keyword: String? = "") {
        // The list is cleared and refilled in place, so the adapter never holds a reference to the
        // caller's list.
        mListCounterDetailNews.clear()
        // The elements are not checked here; items that are neither NewsHeadline nor
        // DataNewFutures match no branch in onBindViewHolder and get no values set.
        @Suppress("UNCHECKED_CAST")
        mListCounterDetailNews.addAll(list as Collection<Any>)
        mKeyword = keyword
        // The search flag is worked out from the keyword at each setList call, so a call without a
        // keyword turns search mode off again.
        mIsSearch = keyword.isNotNullOrEmpty()
        notifyDataSetChanged()
    }

    fun clearData() {
        mListCounterDetailNews.clear()
    }

    fun setOnItemClickListener(callback: (url: String) -> Unit) {
        this.onItemClick = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
        val binding: ItemCounterDetailNewsBinding = ItemCounterDetailNewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return NewsItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mListCounterDetailNews.size

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        when (val item = mListCounterDetailNews[position]) {
            is NewsHeadline -> {
                holder.itemBinding.apply {
                    // Only NewsHeadline titles go through setColorTextInString; DataNewFutures
                    // titles below are always set as plain text.
                    tvNewsTitle.text = if (mIsSearch == true) {
                        item.title?.setColorTextInString(root.context, mKeyword.toString())
                    } else {
                        item.title ?: ""
                    }
                    tvNewsTime.text = item.publishedTime
                    root.setOnClickListener {
                        // A null contentURI is sent as an empty string, so the callback always
                        // receives a non-null value.
                        onItemClick?.invoke(item.contentURI ?: "")
                    }
                }
            }
            is DataNewFutures -> {
                holder.itemBinding.tvNewsTitle.text = item.title
                holder.itemBinding.tvNewsTime.text = item.publishedTime
                holder.itemBinding.root.setOnClickListener {
                    onItemClick?.invoke(item.contentURI ?: "")
                }
            }
        }
    }
}
