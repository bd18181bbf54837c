/*
 * Shows one bond article detail row in a RecyclerView. onCreateViewHolder inflates the item
 * binding, and the holder's init step then sets up which views are visible. After that, each bind
 * fills the row from an ArticlesBondsDetailModel. The row shows the view count, title, reformatted
 * date and thumbnail, and the content rendered from HTML. Updates go through ListAdapter, which
 * compares old and new lists with the nested diff callback.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemArticlesWebContentBinding
import com.fenlaza.pmobile3.extensions.formatHtmlTextBreakDown
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.model.ArticlesBondsDetailModel
import com.fenlaza.pmobile3.utils.convertToDate

class ArticlesDetailBondAdapter :
    ListAdapter<ArticlesBondsDetailModel, ArticlesDetailBondAdapter.ArticlesDetailBondViewHolder>(
        ArticlesDetailBondDiffCallBack()
    ) {

    inner class ArticlesDetailBondViewHolder(private val viewBinding: ItemArticlesWebContentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Runs once per inflated holder, not on every rebind, so recycled rows keep this layout:
         * the tag row and web view stay hidden and only the plain text view shows content.
         */
        init {
            viewBinding.apply {
                llTagArticle.visibility = View.GONE
                wedViewContentArticles.visibility = View.GONE
                tvContentArticlesBonds.visibility = View.VISIBLE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindData(model: ArticlesBondsDetailModel) {

            // Parses creationDate with the first pattern and formats it with the second. A null
            // creationDate skips the call, so tvDate gets null.
            val date = model.creationDate?.convertToDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMM dd, yyyy"
            )

            viewBinding.apply {
                tvViewCount.text = model.viewCount.toString()
                tvTitle.text = model.title
                tvDate.text = date
                imvArticle.loadRoundedImage(
                    model.thumbnail,
                    defaultDrawableId = R.drawable.img_articles_bonds
                )
                // Null content becomes an empty string before parsing, so the text view is cleared
                // rather than showing stale text. Compact mode separates block elements with
                // single line breaks.
                tvContentArticlesBonds.text = Html.fromHtml(
                    model.content?.formatHtmlTextBreakDown().orEmpty(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        }
    }

    class ArticlesDetailBondDiffCallBack : DiffUtil.ItemCallback<ArticlesBondsDetailModel>() {
        override fun areItemsTheSame(
            oldItem: ArticlesBondsDetailModel,
            newItem: ArticlesBondsDetailModel
        ): Boolean {
            // Both checks compare whole models with ==, so a model with any changed field counts
            // as a different item, and areContentsTheSame is only reached for equal pairs.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArticlesBondsDetailModel,
            newItem: ArticlesBondsDetailModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticlesDetailBondViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        val binding =
            ItemArticlesWebContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticlesDetailBondViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticlesDetailBondViewHolder, position: Int) {
        // getItem reads from the list most recently submitted through submitList.
        holder.bindData(getItem(position))
    }
}
