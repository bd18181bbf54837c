/*
 * Binds article posts into a paged RecyclerView built on NewLoadingAdapter, which supplies
 * itemList. Each article row shows a rounded image, title, reformatted date, view count read from
 * postMeta, and a row of tag views built from products. Clicks report the post id and the bound
 * position to mOnItemClick. updateCount writes a new view count into the model and refreshes that
 * row. Only ArticlesViewHolder rows are filled here, and other holder types are left untouched.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemArticlesEducationBinding
import com.fenlaza.pmobile3.databinding.ItemTagArticleBinding
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.utils.convertToDateStr

class ArticlesAdapter(layoutManager: RecyclerView.LayoutManager) :
    NewLoadingAdapter<ArticlesPostModel>(layoutManager) {
    companion object {
        const val KEY_THUMBNAIL = "thumbnail"
        const val KEY_VIEW_COUNT = "ViewCount"
    }

    /**
     * Read only while binding, and the setter does not notify, so it affects rows bound after the
     * call.
     */
    private var mIsHideTagArticle = false
    fun setHideTagArticle(isHide: Boolean) {
        mIsHideTagArticle = isHide
    }

    var mOnItemClick: ((postId: Int, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticlesViewHolder(
            ItemArticlesEducationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticlesViewHolder) {
            // Assumes every row that reaches an ArticlesViewHolder holds an ArticlesPostModel, or
            // the cast throws.
            val item = itemList[position] as ArticlesPostModel
            holder.bind(item, mIsHideTagArticle)
            holder.itemView.setOnClickListener {
                // Posts with a null id ignore clicks, and the position passed is the one from bind
                // time.
                item.id?.let { id -> mOnItemClick?.invoke(id, position) }
            }

            // handling tag
            addViewTagArticles(holder.itemBinding, position)
        }
    }

    private fun addViewTagArticles(
        itemBinding: ItemArticlesEducationBinding,
        position: Int
    ) {
        // A recycled holder still has the previous article's tags, so they are removed before new
        // ones are added, and a null products list leaves the row empty.
        itemBinding.linearLayoutTag.removeAllViews()
        (itemList[position] as ArticlesPostModel).products?.forEach {
            // Inflated without a parent, so addView gives the tag the LinearLayout's default
            // layout params.
            val tag = ItemTagArticleBinding.inflate(
                LayoutInflater.from(itemBinding.root.context)
            )
            tag.tvTag.text = it
            itemBinding.linearLayoutTag.addView(tag.root)
        }
    }

    fun updateCount(position: Int, newViewed: String, offset: Int = 0) {
        // Positions outside itemList are ignored, and no refresh happens.
        if (position < 0 || position >= itemList.size) {
            return
        }

        // Loop for finding the "ViewCount" item
        val currentPostItem = itemList[position] as ArticlesPostModel
        val viewCountPostMeta =
            currentPostItem.postMeta?.find { it.key == KEY_VIEW_COUNT }
        // If there is no ViewCount entry, the model stays unchanged but the row is still
        // refreshed.
        viewCountPostMeta?.let {
            viewCountPostMeta.value = newViewed
        }

        // The offset shifts the notified adapter row. For example, position 3 with offset 1
        // refreshes row 4.
        notifyItemChanged(position + offset)
    }

    class ArticlesViewHolder(val itemBinding: ItemArticlesEducationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: ArticlesPostModel, isHideTagArticle: Boolean) {
            itemBinding.imgItemInvestment.loadRoundedCropImage(
                model.featuredImage?.url,
                R.dimen.dp4,
                R.drawable.thumbnail_article_default
            )
            itemBinding.tvTitleInvestment.text = model.postTitle
            itemBinding.tvDateInvestment.text =
                model.postDate?.convertToDateStr("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy")
            itemBinding.tvViewCount.text =
                model.postMeta?.firstOrNull { it.key == KEY_VIEW_COUNT }?.value

            itemBinding.linearLayoutTag.isVisible = !isHideTagArticle
        }

        /**
         * Increments the stored count by one in the model itself, so "41" becomes "42", and a
         * missing entry leaves the text null.
         */
        fun updateViewCount(model: ArticlesPostModel) {
            // Loop for finding the "ViewCount" item
            val viewCountPostMeta =
                model.postMeta?.find { it.key == KEY_VIEW_COUNT }
            val newCount =
                viewCountPostMeta?.value?.let { it.convertStringToInt() + 1 }
            viewCountPostMeta?.value = newCount?.toString()
            itemBinding.tvViewCount.text = viewCountPostMeta?.value
        }
    }
}
