/*
 * Plays a YouTube video in a JavaScript-enabled base web view, using a link found in post text.
 * getLinkByContent extracts a link from content that may hold JSON tags wrapped in [[[ and ]]],
 * with help from getListTag. getLinkEmbedByContent cuts an 11-character video id after a known URL
 * marker and prefixes it with the embed URL. setLink chains these steps and hands the result to
 * loadFullScreenVideo.
 */
package com.fenlaza.pmobile3.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.common.MyBaseWebView

class VideoWebView : MyBaseWebView {

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initSettings()
    }

    private fun initSettings() {
        settings.run {
            javaScriptEnabled = true
        }
    }

    fun getLinkByContent(content: String?): String? {
        if(content == null){
            return null
        }
        val arrTag = getListTag(content)
        // Only the first hyperlink tag is considered; getListTag maps unknown tag types to
        // HYPERLINK as well.
        val linkTag = arrTag.find { it.tagType != null && it.tagType == TagType.HYPERLINK.value }
        val linkOut = linkTag?.id
        val indexLinkOut = if (linkTag != null && linkOut != null) {
            // The position of the tag's id inside the raw content, used to see which link comes
            // first.
            content.indexOf(linkOut)
        } else {
            null
        }
        val regex = """(ftp:\/\/|www\.|https?:\/\/){1}[a-zA-Z0-9u00a1-\uffff0-]{1,}\.[a-zA-Z0-9u00a1-\uffff0-]{1,}(\S*)""".toRegex()
        val outLink = regex.find(content)
        val indexOutLink = outLink?.range?.first
        // A match that runs into the end of a hyperlink tag's JSON is dropped, so raw tag text is
        // never returned as a plain link.
        val link = outLink?.value.takeIf {
            it?.contains(NOT_A_LINK) == false
        }

        return if (linkTag != null && link != null) {
            // When both exist, the one appearing earlier wins. Example: a plain link at index 4
            // and a tag id at index 40 give 40 > 4, so the plain link is returned. A missing index
            // counts as 0.
            if ((indexLinkOut ?: 0) > (indexOutLink ?: 0)) {
                link
            } else {
                linkTag.id
            }
        } else linkTag?.id ?: link
    }

    fun getLinkEmbedByContent(link: String?): String? {
        val startIndex = if (link?.contains(SHORT_LINK_YV) == true) {
            link.indexOf("be/") + 3
        } else if (link?.contains(WATCH_LINK_YV) == true) {
            link.indexOf("v=") + 2
        } else if (link?.contains(EMBED_LINK_YV) == true) {
            link.indexOf("bed/") + 4
        } else if (link?.contains(LIVE_LINK_YV) == true) {
            link.indexOf(LIVE_LINK_YV) + 5
        } else if (link?.contains(SHORTS_LINK_YV) == true) {
            link.indexOf(SHORTS_LINK_YV) + 7
        } else {
            -1
        }
        if (startIndex == -1) return null
        // At least 11 characters must follow the start index, otherwise the result is null.
        val ytbId = if (link != null && startIndex + NUMBER_TEN >= 0 && startIndex + NUMBER_TEN < link.length) {
            link.substring(startIndex, startIndex + NUMBER_ELEVENTH)
        } else {
            return null
        }
        return LINK_VIDEO_EMBED + ytbId
    }

    fun setLink(link: String?, activity: Activity?) {
        // Applied even when no embed link is found and the method returns early.
        this.setBackgroundColor(Color.BLACK)
        val linkFullScreen = getLinkEmbedByContent(link) ?: return
        // Any WebViewClient makes page navigation stay inside this view instead of being handed to
        // another app.
        webViewClient = object : WebViewClient() {}
        loadFullScreenVideo(linkFullScreen, activity)
    }

    private fun getListTag(content: String): Set<SuggestionTagModel> {
        val arrTag = mutableSetOf<SuggestionTagModel>()
        try {
            arrTag.clear()
            var startIndex: Int
            var endIndex = 0
            // endIndex only grows because each search starts at endIndex + 3, so the loop ends
            // once no further "]]]" is found.
            while (endIndex != -1) {
                // A missing "[[[" gives -1, and that pair is skipped, but scanning continues from
                // the next "]]]".
                startIndex = content.indexOf("[[[", startIndex = endIndex)
                endIndex = content.indexOf("]]]", startIndex = endIndex + 3)
                if (startIndex >= 0 && endIndex >= 0) {
                    val strTmpContentTag = content.subSequence(startIndex + 3, endIndex).toString()
                    val tag = JsonHelper.getObject(strTmpContentTag, TagContent::class.java)
                    tag?.also {
                        // The tag's string type is compared with each numeric value's text, and
                        // any other type counts as a hyperlink.
                        val tagType = when (tag.type) {
                            TagType.TOPIC.value.toString() -> TagType.TOPIC.value
                            TagType.PEOPLE.value.toString() -> TagType.PEOPLE.value
                            TagType.COUNTER.value.toString() -> TagType.COUNTER.value
                            else -> TagType.HYPERLINK.value
                        }
                        arrTag.addAll(
                            listOf(
                                SuggestionTagModel(
                                    tagType,
                                    tag.id,
                                    tag.title.removePrefix(tagType.toString()),
                                    ""
                                )
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Parsing errors stop the scan, and the tags collected so far are still returned.
            e.printStackTrace()
        }
        return arrTag
    }

    companion object {
        const val LINK_VIDEO_EMBED = "https://www.youtube.com/embed/"
        /**
         * The text that closes a hyperlink tag's JSON, as used by the filter in getLinkByContent.
         */
        const val NOT_A_LINK = "\"type\":\"h\"}]]]"
        const val NUMBER_ELEVENTH = 11
        /**
         * Used only for the bounds check, so that a full 11-character id fits.
         */
        const val NUMBER_TEN = 10
        const val WATCH_LINK_YV = "watch?v="
        const val SHORT_LINK_YV = "youtu.be"
        const val EMBED_LINK_YV = "embed"
        const val LIVE_LINK_YV = "live/"
        const val SHORTS_LINK_YV = "shorts/"
    }
}
