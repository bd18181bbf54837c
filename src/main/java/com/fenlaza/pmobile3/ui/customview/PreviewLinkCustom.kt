/*
 * Builds the link preview card for a post, choosing among an embedded video player, a rich card
 * for other links and a card for links whose fetch failed. setPostModel or setLinkPreview is the
 * entry point: it hides all three children, wires click navigation, then either shows the player
 * directly or starts a background metadata fetch whose result lands in showPreviewLinkOther on the
 * main thread. previewJob and fetchingLink are shared across calls so that results from a link the
 * view no longer shows are dropped.
 */
package com.fenlaza.pmobile3.ui.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.LayoutLinkCustomBinding
import com.fenlaza.pmobile3.extensions.getPathLink
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.model.MetaData
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PreviewLinkCustom : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    /**
     * Null until initView runs; every method reaches the children through ?. so it does nothing if
     * inflation has not happened.
     */
    var mBinding: LayoutLinkCustomBinding? = null

    private var previewJob: Job? = null
    /**
     * Holds the guessed URL being fetched, or null after a reset; showPreviewLinkYInvalid compares
     * metaData.url against it, so failure metadata must carry this guessed form to be shown.
     */
    private var fetchingLink: String? = null

    fun initView() {
        // Attaching to this makes the inflated layout a child of the view, so the constructors
        // need no addView call.
        mBinding = LayoutLinkCustomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each listener returns true, which consumes every touch so the player and both cards never
     * see taps or clicks.
     */
    fun canNotTouchVideo() {
        mBinding?.apply {
            vwPlayVideo.setOnTouchListener { _, _ -> true }
            iclPreviewLinkInvalid.root.setOnTouchListener { _, _ -> true }
            iclPreviewOtherLink.root.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * set up data for preview on item post.
     */
    fun setPostModel(postModel: PostModel, activity: Activity? = null) {
        // Prefers the embed form of the link found in the content and flags it as embedded only
        // when that form is non-empty. The visibility set afterwards overrides the one set inside
        // setLinkPreview: a post with images and a link still starts the preview but stays GONE.
        mBinding?.apply {
            (vwPlayVideo.getLinkByContent(postModel.content)).let { link ->
                (vwPlayVideo.getLinkEmbedByContent(link)).let { linkEmbed ->
                    (linkEmbed ?: link)?.let {
                        setLinkPreview(it, linkEmbed.isNotNullOrEmpty(), activity)
                    }
                }

                this@PreviewLinkCustom.visibility =
                    if (postModel.imageResources.isNullOrEmpty() && link.isNotNullOrEmpty() && postModel.share == null)
                        VISIBLE
                    else
                        GONE
            }
        }
    }

    /**
     * display embedded video preview
     */
    private fun showPreviewLinkY(video: String, activity: Activity? = null) {
        // Launched on the main dispatcher, so the view updates are posted rather than run inline.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                vwPlayVideo.setLink(video, activity)
                vwPlayVideo.visibility = VISIBLE
                iclPreviewLinkInvalid.root.visibility = GONE
                iclPreviewOtherLink.root.visibility = GONE
            }
        }
    }

    /**
     * display link invalid
     */
    internal fun showPreviewLinkYInvalid(metaData: MetaData) {
        CoroutineScope(Dispatchers.Main).launch {
            // A failed fetch of a link that this view no longer shows changes nothing.
            if (metaData.url != fetchingLink) return@launch
            mBinding?.apply {
                // Uses the page image when the site icon string is empty.
                iclPreviewLinkInvalid.imgWebIcon.loadRoundedImage(
                    metaData.webIcon.ifEmpty { metaData.imageurl }
                )
                iclPreviewLinkInvalid.tvTitleWeb.text = metaData.pageTitle.ifBlankOrNull { metaData.url }
                iclPreviewLinkInvalid.tvLinkInvalid.text = metaData.url
                iclPreviewLinkInvalid.root.visibility = VISIBLE
                vwPlayVideo.visibility = GONE
                iclPreviewOtherLink.root.visibility = GONE
            }
        }
    }

    /**
     * display other link
     */
    internal fun showPreviewLinkOther(metaData: MetaData, link: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                // The cast yields null when the context is not an Activity, and then loading
                // proceeds.
                if ((context as? Activity)?.isDestroyed == true) return@launch
                iclPreviewOtherLink.imgPreviewLink.loadRoundedCropImage(
                    resolveURL(
                        metaData.url,
                        if (metaData.imageurl.isNotNullOrEmpty()) {
                            metaData.imageurl
                        } else {
                            // Image order: page image first; else the site icon when getPathLink
                            // of the link is null or empty; else the thumbnail; else the site
                            // icon. So a bare domain with an icon shows the icon, while a deeper
                            // page with a thumbnail shows the thumbnail.
                            when {
                                link?.getPathLink().isNullOrEmpty() && metaData.webIcon.isNotNullOrEmpty() -> {
                                    metaData.webIcon
                                }
                                metaData.thunbnail.isNotNullOrEmpty() -> {
                                    metaData.thunbnail
                                }
                                else -> {
                                    metaData.webIcon
                                }
                            }
                        }
                    )
                )
                iclPreviewOtherLink.tvTitleLink.text = metaData.pageTitle.ifBlankOrNull { metaData.url }
                // A null link or an unparsable one throws inside runCatching, and a URI with no
                // host gives null; both fall back to metaData.url.
                iclPreviewOtherLink.tvLink.text = runCatching { URI(link).host }.getOrNull().ifBlankOrNull { metaData.url }
                iclPreviewOtherLink.root.visibility = VISIBLE
                iclPreviewLinkInvalid.root.visibility = GONE
                vwPlayVideo.visibility = GONE
            }
        }
    }

    /**
     * init and display link preview
     */
    fun setLinkPreview(
        link: String,
        isEmbedLink: Boolean,
        activity: Activity? = null
    ) {
        // Cancelling and clearing fetchingLink first means a late success from the previous link
        // fails its isActive check and a late failure fails the URL check.
        previewJob?.cancel()
        fetchingLink = null
        clickPreviewListener(link, activity)
        mBinding?.apply {
            vwPlayVideo.visibility = GONE
            iclPreviewOtherLink.root.visibility = GONE
            iclPreviewLinkInvalid.root.visibility = GONE
            // link is a non-null String here, so this only tests for emptiness.
            if (link.isNotNullOrEmpty()) {
                mBinding?.root?.visibility = VISIBLE
                if (isEmbedLink) {
                    showPreviewLinkY(link, activity)
                } else {
                    previewLink(URLUtil.guessUrl(link)) { metaData ->
                        showPreviewLinkOther(metaData, link)
                    }
                }
            } else {
                mBinding?.root?.visibility = GONE
            }
        }
    }

    private fun previewLink(link: String, onSuccess: (MetaData) -> Unit) {
        fetchingLink = link
        // Runs on the IO dispatcher; the callback forwards metadata only while this job is still
        // active, and showPreviewLinkOther then switches back to the main thread.
        previewJob = CoroutineScope(Dispatchers.IO).launch {
            previewLinkRequest(link, this@PreviewLinkCustom) { if (isActive) onSuccess(it) }
        }
    }

    /**
     * config fragment navigate when link app or deeplink
     */
    private fun clickPreviewListener(source: String, activity: Activity? = null) {
        mBinding?.apply {
            // Both cards navigate with the raw source link, not the guessed URL.
            iclPreviewLinkInvalid.root.setOnClickListener {
                onNavigateDeepLinkAppsflyer(source, activity)
            }
            iclPreviewOtherLink.root.setOnClickListener {
                onNavigateDeepLinkAppsflyer(source, activity)
            }
        }
    }

    /**
     * start processing to navigate link appsflyer
     */
    fun onNavigateDeepLinkAppsflyer(link: String, activity: Activity?) {
        (activity as? MainActivity)?.apply {
            // The progress indicator is shown only for links containing the one-link URL or the
            // fixed host string. Navigation happens for every link, but only when the activity is
            // a MainActivity; otherwise nothing happens.
            if (link.contains(AppsflyerManager.getOneLinkUrl()) || link.contains(
                    "app.broker.example"
                )
            ) showProgress()
            // Returns to the dashboard screen and passes the link in the bundle under
            // KEY_PERFORM_DEEPLINK.
            findNavController()?.navigateBackWithAnim(
                R.id.dashBoardScreen,
                bundleOf("KEY_PERFORM_DEEPLINK" to link)
            )
        }
    }

    /**
     * resolve a relative image path against the page url
     */
    internal fun resolveURL(baseURL: String, part: String): String {
        kotlin.runCatching {
            return if (URLUtil.isValidUrl(part)) {
                part
            } else {
                URI(baseURL).resolve(part).toString()
            }
        }.onFailure {
            it.printStackTrace()
        }
        return ""
    }
}
