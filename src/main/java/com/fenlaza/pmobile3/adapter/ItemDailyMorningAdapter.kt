/*
 * Shows a list of daily-morning posts, each as a title plus a WebView that renders the post value
 * as an image, a podcast embed or raw HTML. setListDailyMorning sorts and filters the incoming
 * posts through sortData, stores the result and redraws, and onBindViewHolder then picks a
 * renderer from each post key. Every renderer installs a WebViewClient that hands tapped links to
 * the callback from setInitListener instead of navigating, so setInitListener should be called
 * before the list is shown for taps to reach the host. Two post keys start with the WebView hidden
 * behind an arrow that toggles it.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.IdeasCommunity.*
import com.fenlaza.pmobile3.databinding.ItemDailyMorningAdapterBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.model.PostMetaMarketCall
import com.fenlaza.pmobile3.ui.common.MyBaseWebView

class ItemDailyMorningAdapter : RecyclerView.Adapter<ItemDailyMorningAdapter.Holder>() {

    /**
     * Holds the sorted, filtered posts; setListDailyMorning replaces it as a whole and
     * onBindViewHolder reads it by position.
     */
    private var mItem = arrayListOf<PostMetaMarketCall>()
    /**
     * Defaults to a no-op, so link taps before setInitListener are dropped instead of failing.
     */
    private var onOpenLink: (String) -> Unit = {}

    inner class Holder(var binding: ItemDailyMorningAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The parent context is cast to Activity for its inflater, so the RecyclerView must sit in an
     * Activity context or this throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemDailyMorningAdapterBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    fun setListDailyMorning(itemDaily: List<PostMetaMarketCall>? = null) {
        // A null list leaves the current items and display untouched.
        if (itemDaily != null) {
            mItem = sortData(itemDaily) as ArrayList<PostMetaMarketCall>
            notifyDataSetChanged()
        }
    }

    fun setInitListener(onOpenLink: (String) -> Unit = {}) {
        this.onOpenLink = onOpenLink
    }

    /**
     * Gives each post a display slot from its key, from the video embed at 0 to the disclaimer at
     * 7, keeps only posts whose sortPosition is non-negative and orders them by it. It writes
     * sortPosition onto the caller's own objects, and posts with keys not listed here keep
     * whatever sortPosition they already had.
     */
    private fun sortData(itemDaily: List<PostMetaMarketCall>): List<PostMetaMarketCall> {
        itemDaily.forEach { item ->
            when (item.key) {
                VIDEO_EMBED_CODE.key -> {
                    item.sortPosition = 0
                }
                PHILLIP_SUMMARY.key -> {
                    item.sortPosition = 1
                }
                BRAKING_NEWS.key -> {
                    item.sortPosition = 2
                }
                UPCOMNING_WEBINAR.key -> {
                    item.sortPosition = 3
                }
                POEMS_PODCAST.key -> {
                    item.sortPosition = 4
                }
                RESEARCH_VIDEO.key -> {
                    item.sortPosition = 5
                }
                PHILLIP_RESEARCH_3_MIN.key -> {
                    item.sortPosition = 6
                }
                DISCLAIMER.key -> {
                    item.sortPosition = 7
                }
            }
        }
        val itemWithSortPosition = itemDaily.filter { it.sortPosition >= 0 } as ArrayList

        if (itemWithSortPosition.size > 1) {
            // sortBy is stable, so posts that share a slot keep their input order; inputs with
            // positions 7, 0, 1 come out as 0, 1, 7.
            itemWithSortPosition.sortBy { it.sortPosition }
        }

        return itemWithSortPosition

    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mItem[position]
        holder.binding.apply {
            // The arrow listener below captures isShow for this bind. It starts false only for the
            // two image-style keys, which matches their WebView starting hidden.
            var isShow = item.key != PHILLIP_SUMMARY.key && item.key != BRAKING_NEWS.key
            val isImage =
                (item.key == PHILLIP_SUMMARY.key) || (item.key == BRAKING_NEWS.key)
            ivShowHideContent.visibility = if (isImage) View.VISIBLE else View.GONE
            wvDailyMorning.visibility = if (isImage) View.GONE else View.VISIBLE
            ivShowHideContent.setImageResource(R.drawable.ic_community_arrow_down)
            // Each bind replaces this listener, so a recycled holder's toggle state restarts from
            // the new post's default and does not carry over.
            ivShowHideContent.setOnClickListener {
                isShow = !isShow
                wvDailyMorning.visibility = if (isShow) View.VISIBLE else View.GONE
                ivShowHideContent.setImageResource(
                    if (!isShow)
                        R.drawable.ic_community_arrow_down
                    else
                        R.drawable.ic_community_arrow_up
                )
            }
            tvTextTitle.visibility = if (item.key == VIDEO_EMBED_CODE.key) View.GONE else View.VISIBLE
            // The title shows the raw key string.
            tvTextTitle.text = item.key

            when (item.key) {
                FEATURED_IMG.key -> {
                    item.value?.let { initializeImageWebView(wvDailyMorning, it) }
                }
                OTHER_EPISODES_DMN.key, OTHER_EPISODES_SCI.key, OTHER_EPISODES_MNS.key -> {
                    // Values of 30 characters or fewer are skipped, which also keeps the prefix
                    // substring in initializeSpotifyWebView from running past the end of a short
                    // string.
                    if ((item.value?.length ?: 0) > 30) {
                        item.value?.let { initializeSpotifyWebView(wvDailyMorning, it) }
                    }
                }
                else -> {
                    // Any other key has its value treated as an HTML fragment and rendered as it
                    // is.
                    item.value?.let { initViewVideo(wvDailyMorning, it) }
                }
            }
        }
    }

    //only display image
    private fun initializeImageWebView(mWebView: WebView, url: String) {
        with(mWebView) {
            // Both shouldOverrideUrlLoading overloads are overridden so that link taps reach
            // onOpenLink on both newer and older platform versions. Returning true stops the
            // WebView from navigating itself, and the default handling runs only when the request
            // or URL is null.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        onOpenLink(it.toString())
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let {
                        onOpenLink(it)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            // A wide viewport with overview mode scales the image page to fit the WebView width.
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            // The URL is HTML-escaped because it goes inside double-quoted attributes of the
            // generated img tag.
            val encodedUrl = TextUtils.htmlEncode(url)
            // The asset base URL lets relative references resolve against the app's bundled
            // assets.
            loadDataWithBaseURL(
                "file:///android_asset/",
                "<img src=\"$encodedUrl\" rel=\"stylesheet\" type=\"text/css\" href=\"$encodedUrl\" style=\"max-width:100% ;height:auto;\">",
                TEXT_HTML,
                UTF_8,
                null
            )
        }
    }

    // embed spotify podcast link
    private fun initializeSpotifyWebView(mWebView: MyBaseWebView, url: String) {
        with(mWebView) {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        onOpenLink(it.toString())
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let {
                        onOpenLink(it)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            settings.apply {
                useWideViewPort = true
            }
            // Splits the value at the length of the fixed site prefix and inserts embed-podcast/
            // after that point. For a value of prefix plus show/abc, embedSrc becomes prefix plus
            // embed-podcast/show/abc&nd=1 before escaping. Values that do not start with that
            // prefix are still cut at the same length.
            val embedLinkTail = url.substring(0, "https://open.spotify.com/".length)
            val embedLinkHead = url.substring("https://open.spotify.com/".length, url.length)
            val embedSrc = TextUtils.htmlEncode("${embedLinkTail}embed-podcast/$embedLinkHead&nd=1")

            loadDataWithBaseURL(
                "file:///android_asset/",
                "<iframe rel=\"stylesheet\" type=\"text/css\" href=\"styleGuide.css\" src=\"$embedSrc\" width=\"100%\" height=\"232\" frameBorder=\"0\" allowfullscreen=\"\" allow=\"autoplay; clipboard-write; encrypted-media; fullscreen; picture-in-picture\"></iframe>",
                TEXT_HTML,
                UTF_8,
                null
            )

        }
    }

    /** Init video view **/
    private fun initViewVideo(view: WebView, url: String) {

        with(view) {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        onOpenLink(it.toString())
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let {
                        onOpenLink(it)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // Runs after the page has loaded, so applyBgColorJS works on the finished document
                // with the primary and regular color resources.
                override fun onPageFinished(view: WebView?, url: String?) {
                    this@with.applyBgColorJS(R.color.colorPrimary, R.color.colorRegular)
                    super.onPageFinished(view, url)
                }

            }
            // The value is appended raw after a link to styleGuide.css from assets, so its own
            // markup is rendered directly.
            loadDataWithBaseURL(
                "file:///android_asset/",
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"styleGuide.css\"/>$url",
                TEXT_HTML,
                UTF_8,
                null
            )
        }
    }


    /**
     * Counts the filtered list, so posts that sortData drops produce no rows.
     */
    override fun getItemCount(): Int {
        return mItem.size
    }

    companion object {
        private const val TEXT_HTML = "text/html"
        private const val UTF_8 = "utf-8"
    }
}
