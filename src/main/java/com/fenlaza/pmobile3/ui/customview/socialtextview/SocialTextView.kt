package com.fenlaza.pmobile3.ui.customview.socialtextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import androidx.appcompat.widget.AppCompatTextView
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagPeople
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.customview.socialtextview.extensions.PatternSocialTextUtils
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLightNoEffect
import java.util.regex.Pattern

/**
 * Text of a community post or comment. Tags stored in the text as [[[json]]] blocks (counters,
 * people, topics, hyperlinks), #hashtags and web addresses are shown as links and reported to the
 * link listener. A long text is folded to a few lines; a tap on it unfolds or folds it again and
 * tells the see-more listener the new state.
 */
class SocialTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onLinkClickListener: ((LinkedType, String, TagContent) -> Unit)? = null
    private var onSeeMoreClickListener: ((Boolean) -> Unit)? = null
    private var listUserTag: List<TagPeople>? = null
    private var isExpanded = false

    init {
        setOnClickListener {
            if (layout != null && (isExpanded || isFolded())) {
                isExpanded = !isExpanded
                applyExpandState()
                onSeeMoreClickListener?.invoke(isExpanded)
            }
        }
    }

    fun setLinkClickListener(listener: ((LinkedType, String, TagContent) -> Unit)?) {
        onLinkClickListener = listener
    }

    fun setOnSeeMoreClickListener(listener: ((Boolean) -> Unit)?) {
        onSeeMoreClickListener = listener
    }

    /** The people tagged in the post; their mentions come in the text as [[[json]]] blocks. */
    fun setListUserTag(list: List<TagPeople>?) {
        listUserTag = list
    }

    fun setLinkText(text: CharSequence?) {
        setLinkSpanText(buildSocialSpan(text ?: ""))
        applyExpandState()
    }

    /** Shows the text unfolded or folded, as the item last left it. */
    fun onExpandText(isPostExpandMap: Boolean) {
        isExpanded = isPostExpandMap
        applyExpandState()
    }

    fun onResetSeeMore() {
        isExpanded = false
        applyExpandState()
    }

    fun buildSocialSpan(source: CharSequence): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        val matcher = Pattern.compile(TAG_BLOCK_PATTERN).matcher(source)
        var last = 0
        while (matcher.find()) {
            appendPlain(result, source.subSequence(last, matcher.start()))
            val json = matcher.group(1).orEmpty()
            val tag = JsonHelper.getObject(json, TagContent::class.java)
            if (tag != null) appendLink(result, tag.title, linkTypeOf(tag.type), tag)
            else result.append(source, matcher.start(), matcher.end())
            last = matcher.end()
        }
        appendPlain(result, source.subSequence(last, source.length))
        return result
    }

    /** Appends text in which #hashtags and web addresses become links. */
    private fun appendPlain(result: SpannableStringBuilder, text: CharSequence) {
        val matcher = Pattern.compile("${PatternSocialTextUtils.PATTERN_HASHTAG_STR}|${Patterns.WEB_URL.pattern()}").matcher(text)
        var last = 0
        while (matcher.find()) {
            var start = matcher.start()
            // A hashtag match may begin with the space before it, which stays plain text.
            if (text[start].isWhitespace()) start++
            result.append(text, last, start)
            val word = text.subSequence(start, matcher.end()).toString()
            if (word.startsWith("#")) {
                appendLink(result, word, LinkedType.HASHTAG, TagContent.hashtag(word))
            } else {
                appendLink(result, word, LinkedType.URL, TagContent(word, word, TagType.HYPERLINK.value.toString(), null))
            }
            last = matcher.end()
        }
        result.append(text, last, text.length)
    }

    private fun appendLink(result: SpannableStringBuilder, title: String, type: LinkedType, tag: TagContent) {
        result.withClickLinkSpanBlueLightNoEffect(context, title) {
            onLinkClickListener?.invoke(type, title, tag)
        }
    }

    private fun linkTypeOf(type: String): LinkedType = when (type) {
        TagType.PEOPLE.value.toString() -> LinkedType.MENTION
        TagType.COUNTER.value.toString() -> LinkedType.COUNTER
        TagType.TOPIC.value.toString() -> LinkedType.HASHTAG
        TagType.HYPERLINK.value.toString() -> LinkedType.HYPERLINK
        else -> LinkedType.TEXT
    }

    private fun isFolded(): Boolean {
        val textLayout = layout ?: return false
        return textLayout.lineCount > 0 && textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0
    }

    private fun applyExpandState() {
        if (isExpanded) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = COLLAPSED_MAX_LINES
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    companion object {
        private const val COLLAPSED_MAX_LINES = 5
        private const val TAG_BLOCK_PATTERN = "\\[\\[\\[(.*?)]]]"
    }
}
