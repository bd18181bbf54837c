/*
 * Shows education articles in a list built on NewLoadingAdapter. Each row gets a title, excerpt,
 * view count and rounded thumbnail, and a tap passes that row's article to the callback set with
 * setCallBack.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemEducationCategoryPageBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel

class EducationGuidesAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ArticlesPostModel>(layoutManager) {

    private var mOnclick: ((ArticlesPostModel) -> Unit)? =
        null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEducationCategoryPageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GuidesViewHolder(binding)
    }

    fun setCallBack(callBack: (ArticlesPostModel) -> Unit) {
        mOnclick = callBack
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GuidesViewHolder rows are bound here; holders of any other type are left as
        // created.
        if (holder is GuidesViewHolder) {
            val model = itemList[position] as ArticlesPostModel
            holder.bind(model)
            // The listener is reassigned on every bind, so a recycled row reports the article it
            // now shows.
            holder.itemView.setOnClickListener {
                mOnclick?.invoke(model)
            }
        }
    }

    class GuidesViewHolder(var itemBinding: ItemEducationCategoryPageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: ArticlesPostModel) {
            itemBinding.apply {
                tvDescription.text = model.postExcerpt
                tvTitle.text = model.postTitle
                tvViewed.text =
                    model.postMeta?.firstOrNull { it.key == "ViewCount" }?.value ?: "0"
                val url = model.postMeta?.firstOrNull { it.key == "thumbnail" }?.value
                // A thumbnail meta value wins; when it is null or empty, the featured image URL is
                // used instead, which may itself be null.
                imvCategory.loadRoundedImage(if (url.isNullOrEmpty()) model.featuredImage?.url else url)
            }
        }
    }
}
