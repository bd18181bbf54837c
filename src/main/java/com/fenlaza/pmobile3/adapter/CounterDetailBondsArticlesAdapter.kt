/*
 * Binds bond articles from the NewLoadingAdapter base into rows that show a title, a rounded
 * thumbnail, a formatted creation date and a view count. When a row is tapped, the article id goes
 * to the callback set through setClickItemCallBack. The view count shown in that row then rises by
 * one.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemArticlesBondsBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.ArticlesBondsModel
import com.fenlaza.pmobile3.utils.convertToDate

class CounterDetailBondsArticlesAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ArticlesBondsModel>(layoutManager) {

    private var mClickItemCallBack: ((articleId: String) -> Unit)? = null
    fun setClickItemCallBack(mCallBack: (articleId: String) -> Unit) {
        this.mClickItemCallBack = mCallBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesViewHolder =
        ArticlesViewHolder(
            ItemArticlesBondsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = itemList.size

    /**
     * Only ArticlesViewHolder rows are filled in; any other holder type passed in by the base is
     * left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticlesViewHolder) {
            val item = itemList[position]
            val itemBinding = holder.itemViewBinding
            itemBinding.tvTitleArticles.text = item.title
            itemBinding.imgArticles.loadRoundedCropImage(
                item.thumbnail,
                0,
                R.drawable.img_articles_bonds
            )
            // The stored date is parsed with the first pattern and shown with the second; when
            // creationDate is null, the text is set to null.
            itemBinding.tvDatetime.text = item.creationDate?.convertToDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMMM dd, yyyy"
            )
            itemBinding.tvViews.text = item.viewCount.toString()
            itemBinding.root.setOnClickListener {
                // A null articleId is passed as an empty string, and the callback runs before the
                // count is raised.
                mClickItemCallBack?.invoke(item.articleId ?: "")
                updateViewCount(itemBinding,item)

            }
        }
    }

    private fun updateViewCount(itemBinding:ItemArticlesBondsBinding,item: ArticlesBondsModel){
        // Writes the new count back into the model itself, so a rebind keeps it, for example 5
        // becomes 6; a null count stays null.
        item.viewCount = item.viewCount?.plus(1)
        itemBinding.tvViews.text = (item.viewCount).toString()
    }

    fun isCheckNoData() = itemList.isEmpty()

    inner class ArticlesViewHolder(var itemViewBinding: ItemArticlesBondsBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)
}
