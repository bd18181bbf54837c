/*
 * Renders article posts as RecyclerView rows, each showing title, reformatted date, view count,
 * rounded thumbnail, a strip of tag chips and the HTML body in an embedded WebView. The
 * ListAdapter diffs submitted lists with ArticleDiffCallBack, and onBindViewHolder hands each item
 * to bindData, which fills the text views and then calls initWebView to load the body. Taps on
 * image links inside a body go to the adapter-level shouldOverrideUrlLoading callback instead of
 * being loaded in the WebView. The adapter-wide isFromGuide flag, together with
 * ArticlesDetailScreen.isGuide, is read on every bind to choose the guide variant of the row.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemArticlesWebContentBinding
import com.fenlaza.pmobile3.databinding.ItemTagArticleBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.clickAbleImageHtml
import com.fenlaza.pmobile3.extensions.isImageUrl
import com.fenlaza.pmobile3.extensions.replaceHtmlSpace
import com.fenlaza.pmobile3.extensions.resetCss
import com.fenlaza.pmobile3.extensions.setSizeText
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.utils.convertToDate
import java.util.Locale

class ArticlesWebAdapter : ListAdapter<ArticlesPostModel, ArticlesWebAdapter.ArticlesViewHolder>(
    ArticleDiffCallBack()
) {

    /**
     * Receives the URL of an image link tapped in any row's body; when it is null the tap is still
     * consumed and nothing happens.
     */
    var shouldOverrideUrlLoading: ((String) -> Unit)? = null

    var isMarketJournal: Boolean = true

    /**
     * Defaults to true, so every row uses the guide layout unless a caller sets this to false
     * before binding.
     */
    var isFromGuide: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesViewHolder {
        return ArticlesViewHolder(
            ItemArticlesWebContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ArticlesViewHolder, position: Int) {
        val article = getItem(position)
        holder.bindData(article)
    }

    inner class ArticlesViewHolder(private val viewBinding: ItemArticlesWebContentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        @SuppressLint("SetJavaScriptEnabled")
        fun bindData(model: ArticlesPostModel) {
            // Parses postDate with the first pattern and formats it with the second in the device
            // locale; a null postDate leaves date null, so tvDate shows no text.
            val date = model.postDate?.convertToDate(
                "yyyy-MM-dd HH:mm:ss",
                "MMM dd, yyyy",
                Locale.getDefault()
            )

            // The count comes from the first postMeta entry keyed "ViewCount"; null meta or no
            // such key yields null, which shows as empty text.
            viewBinding.tvViewCount.text =
                model.postMeta?.firstOrNull { it.key == "ViewCount" }?.value

            // Guide rows hide the time-and-view strip and show the same count in the
            // guide-specific view instead.
            if (isFromGuide || ArticlesDetailScreen.isGuide == true) {
                viewBinding.layoutTimeAndView.visibility = View.GONE
                viewBinding.layoutViewedGuide.visibility = View.VISIBLE
                viewBinding.tvViewed.text =
                    model.postMeta?.firstOrNull { it.key == "ViewCount" }?.value
            }

            viewBinding.tvTitle.text = model.postTitle
            viewBinding.tvDate.text = date
            viewBinding.imvArticle.loadRoundedImage(
                model.imgThumbnail,
                defaultDrawableId = R.drawable.thumbnail_article_default
            )
            initWebView(viewBinding, model)

            // Holders are recycled, so chips from a previously bound item must be removed before
            // this item's tags are added.
            viewBinding.llTagArticle.removeAllViews()
            model.products?.forEach { tag ->
                val tagBinding = ItemTagArticleBinding.inflate(
                    LayoutInflater.from(viewBinding.root.context)
                ).apply {
                    // Gives each chip 12 horizontal and 4 vertical dimension units of padding,
                    // read from dimen resources.
                    tvTag.setPadding(
                        viewBinding.root.resources.getDimensionPixelOffset(R.dimen.dp12),
                        viewBinding.root.resources.getDimensionPixelOffset(R.dimen.dp4),
                        viewBinding.root.resources.getDimensionPixelOffset(R.dimen.dp12),
                        viewBinding.root.resources.getDimensionPixelOffset(R.dimen.dp4)
                    )
                    tvTag.text = tag
                    tvTag.setSizeText(R.dimen.sp12)


                }

                viewBinding.llTagArticle.addView(tagBinding.root)

            }

        }


        /**
         * Replaces the WebView client on every bind, prepares the HTML and loads it against the
         * asset folder.
         */
        private fun initWebView(
            binding: ItemArticlesWebContentBinding,
            model: ArticlesPostModel
        ) {
            binding.wedViewContentArticles.apply {
                webViewClient = object : WebViewClient() {

                    // After each page load, injects the main background and regular text colors
                    // through applyBgColorJS so the body matches the app theme.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@apply.applyBgColorJS(
                            R.color.colorMainBackground,
                            R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val urlPage = request?.url?.toString()
                        // Only URLs that isImageUrl accepts are intercepted; any other link falls
                        // through to the default WebViewClient handling.
                        if (urlPage?.isImageUrl() == true) {
                            shouldOverrideUrlLoading?.invoke(urlPage)
                            return true
                        }

                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                val dataContent = model.postContent?.replaceHtmlSpace()
                this@apply.resetCss(dataContent.orEmpty())
                settings.javaScriptEnabled = true
                // Prepends a stylesheet link and adds an inline colorRegular text color to every
                // table cell opening tag so table text follows the theme.
                val style =
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleGuide.css\"/>%s".format(
                        dataContent?.clickAbleImageHtml()?.replace(
                            "<td",
                            "<td style=\"color:${CommonUtils.getHexColorFromResource(context, R.color.colorRegular)}\""
                        )
                    )
                // The base URL makes the relative styleGuide.css reference resolve to the app's
                // assets folder.
                loadDataWithBaseURL("file:///android_asset/", style, "text/html", "utf-8", null)
            }
        }
    }

    /**
     * Both checks compare whole models with equals, so an edited post counts as a different item
     * rather than a changed one.
     */
    class ArticleDiffCallBack : DiffUtil.ItemCallback<ArticlesPostModel>() {
        override fun areItemsTheSame(
            oldItem: ArticlesPostModel,
            newItem: ArticlesPostModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArticlesPostModel,
            newItem: ArticlesPostModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
