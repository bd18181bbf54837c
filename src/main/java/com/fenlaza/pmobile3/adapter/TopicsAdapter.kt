/*
 * Lists hashtag search results on top of NewLoadingAdapter, which supplies itemList. Each row
 * shows the tag name and its post count, and a tap hands the tag to the callback given to
 * callSearchTopic. The callback is read at tap time, so setting it after binding still takes
 * effect; with none set, taps do nothing.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSearchTopicsBinding
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.HashTagModel

class TopicsAdapter(layoutManager: RecyclerView.LayoutManager) : NewLoadingAdapter<HashTagModel>(layoutManager) {
    private var mCallBack: ((HashTagModel) -> Unit)? = null

    fun callSearchTopic(data: (HashTagModel) -> Unit) {
        mCallBack = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are not bound here.
        if (holder is TopicHolder) {
            val item: HashTagModel = itemList[position]
            val context = holder.binding.root.context
            // A null count shows as 0; the plural suffix is passed only above 1, so 0 and 1 pass
            // an empty string and 2 passes "s".
            val sizeCount = item.postsNumber ?: 0
            holder.binding.apply {
                tvKeyTopic.text = item.hashtagName
                tvSizeResult.text = context.getString(
                    R.string.numberPostsLabel,
                    sizeCount,
                    if (sizeCount > 1) "s" else ""
                )
            }
            holder.binding.root.setOnClickListener {
                mCallBack?.invoke(item)
            }

        }
    }

    private class TopicHolder(var binding: ItemSearchTopicsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): TopicHolder {
                val binding = ItemSearchTopicsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TopicHolder(binding)
            }
        }

    }

}
