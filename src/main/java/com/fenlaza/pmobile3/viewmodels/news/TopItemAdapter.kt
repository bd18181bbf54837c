/*
 * Shows news article content in a list, with each row rendered either as scrollable plain text or
 * inside a WebView. setData hands the list to ListAdapter, which diffs it with
 * ICommentDiffCallBack and then binds rows through bindData. The adapter-wide isUseContentFt flag
 * decides, at each bind, which of the two views is used. Each holder installs its WebViewClient
 * once when it is created, so every later load in that holder goes through the same
 * hide-while-loading and colouring hooks.
 */
package com.fenlaza.pmobile3.viewmodels.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.text.method.ScrollingMovementMethod
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeUrlWebView
import com.fenlaza.pmobile3.databinding.ItemTopNewBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.getCorrectHTMLString
import com.fenlaza.pmobile3.extensions.resetCssForAnnoucement
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentModel

class TopItemAdapter : ListAdapter<NewsContentModel, TopItemAdapter.TopItemViewHolder>(ICommentDiffCallBack()) {

    /**
     * This flag is read only inside bindData, so changing it does not redraw rows that are already
     * bound.
     */
    var isUseContentFt: Boolean = false

    fun setData(listPostModel: List<NewsContentModel>) {
        submitList(listPostModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopItemViewHolder {
        val binding =
            ItemTopNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    class ICommentDiffCallBack : DiffUtil.ItemCallback<NewsContentModel>() {
        override fun areItemsTheSame(
            oldItem: NewsContentModel,
            newItem: NewsContentModel
        ): Boolean {
            // Item identity uses full equality, so an edited item counts as a different item:
            // DiffUtil removes the old row and inserts a new one rather than updating it in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: NewsContentModel,
            newItem: NewsContentModel
        ): Boolean {
            return oldItem == newItem
        }

    }


    inner class TopItemViewHolder(private val viewBinding: ItemTopNewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.webViewNewsContent.apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Hiding the WebView while a new page starts keeps the previous page from
                        // showing during the load.
                        this@apply.visibility = View.GONE
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // The WebView becomes visible again once the new page's content is ready
                        // to draw.
                        this@apply.visibility = View.VISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Any request that has a URL is loaded in this same WebView, and returning
                        // true stops the default handling. Only a request with no URL falls
                        // through to super.
                        val url = request?.url?.toString()

                        url?.let {
                            loadUrl(url)
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        // This runs after every finished load, including pages reached through
                        // links, not only the content set in bindData.
                        applyBgColorJS(R.color.colorMainBackground, R.color.colorRegular)
                        super.onPageFinished(view, url)
                    }
                }
            }
        }

        fun bindData(newsContent: NewsContentModel) {
            // Exactly one of the text view and the WebView is visible, chosen by isUseContentFt.
            viewBinding.tvContentNewsArticle.visibility = if (isUseContentFt) View.VISIBLE else View.GONE
            viewBinding.webViewNewsContent.visibility = if (!isUseContentFt) View.VISIBLE else View.GONE

            // The label is hidden for null or empty source, but the source text is still set, so a
            // null value clears the old text.
            viewBinding.tvNewsArticleSourceLabel.visibility = if (newsContent.source.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvNewsArticleSource.text = newsContent.source
            viewBinding.tvContentNewsArticle.text = newsContent.content
            // Attaching a movement method lets long content scroll inside the TextView itself.
            viewBinding.tvContentNewsArticle.movementMethod = ScrollingMovementMethod()

            if (!isUseContentFt) {
                // Null content loads a blank page, so the WebView does not keep whatever this
                // holder last showed.
                if (newsContent.content == null) {
                    viewBinding.webViewNewsContent.loadUrl("about:blank")
                }
                newsContent.content?.let { content ->
                    if (newsContent.contentType == TypeUrlWebView.PDF.value) {
                        viewBinding.webViewNewsContent.loadPDFUrl(content)
                    } else {
                        viewBinding.webViewNewsContent.loadDataWithBaseURL(
                            null,
                            content,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        viewBinding.webViewNewsContent.resetCssForAnnoucement(
                            getCorrectHTMLString(content),
                            true
                        )
                        // Only the HTML branch turns zoom off. The PDF branch keeps whatever zoom
                        // setting the recycled holder already has.
                        viewBinding.webViewNewsContent.settings.setSupportZoom(false)
                    }
                }
            }
        }

    }

}
