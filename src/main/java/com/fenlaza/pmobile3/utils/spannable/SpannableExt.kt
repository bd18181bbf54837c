/*
 * Builds styled and clickable pieces of text for TextViews. Context.styleSpans runs a StyleSpans
 * block and returns the span objects it collected. The append helpers then add a piece of text to
 * a SpannableStringBuilder and set each given span over exactly that piece; the click helpers add
 * OnlyClickableSpan or ClickableStateSpan to that list. justify, fontSpanText and
 * setColorTextInString instead put spans on phrases already in the text. setLinkSpanText gives the
 * TextView the LinkMovementMethod that Android's clickable spans need to receive taps.
 */
package com.fenlaza.pmobile3.utils.spannable

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import kotlin.reflect.KClass

/**
 * Collects the spans of one styled piece of text: [typeface], [color], [underline] or any
 * [span] type. A block may also return an array of ready spans, which are added as they are.
 */
class StyleSpans(val context: Context) {
    /**
     * Spans in the order they were asked for; internal so that styleSpans can add the spans a
     * block returns in an array.
     */
    internal val spans = arrayListOf<Any>()

    /** Settings read when a [span] type is built: the style of a StyleSpan, the colour of a colour span. */
    class SpanConfig {
        // Defaults for whatever the block leaves unset: a StyleSpan of NORMAL, a colour span of
        // black.
        var style: Int = Typeface.NORMAL
        @ColorInt
        var color: Int = Color.BLACK
    }

    fun typeface(style: Int) {
        spans.add(StyleSpan(style))
    }

    /**
     * The resource is turned into a colour at once, through this context.
     */
    fun color(@ColorRes colorRes: Int) {
        spans.add(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))
    }

    fun underline() {
        spans.add(UnderlineSpan())
    }

    /**
     * Only StyleSpan, ForegroundColorSpan and BackgroundColorSpan read the config. Any other class
     * is made by reflection through its no-argument constructor, and the block's settings are
     * dropped; a class with no such constructor throws here.
     */
    fun <T : Any> span(type: KClass<T>, block: SpanConfig.() -> Unit = {}) {
        val config = SpanConfig().apply(block)
        spans.add(
            when (type) {
                StyleSpan::class -> StyleSpan(config.style)
                ForegroundColorSpan::class -> ForegroundColorSpan(config.color)
                BackgroundColorSpan::class -> BackgroundColorSpan(config.color)
                else -> type.java.getDeclaredConstructor().newInstance()
            }
        )
    }
}

/**
 * Spans added by calls in the block come first, then the non-null elements of an array the block
 * returns; any other return value, a List included, is ignored. Example: {
 * typeface(Typeface.BOLD); arrayOf(UnderlineSpan(), null) } gives [StyleSpan, UnderlineSpan]. The
 * result is a copy taken after the block has run.
 */
fun Context.styleSpans(block: StyleSpans.() -> Any?): List<Any> {
    val styleSpans = StyleSpans(this)
    val result = styleSpans.block()
    if (result is Array<*>) result.filterNotNull().forEach { styleSpans.spans.add(it) }
    return styleSpans.spans.toList()
}

/**
 * On the JVM the extension above already compiles to styleSpans(Context, Function1), so this
 * function needs another name for the two not to clash.
 */
@JvmName("styleSpansOf")
fun styleSpans(context: Context, block: StyleSpans.() -> Any?): List<Any> = context.styleSpans(block)

/**
 * start is read before the append, so each span covers just the new text: appending "cd" to "ab"
 * sets them over 2..4. Null text appends nothing and leaves the spans empty at the end.
 * EXCLUSIVE_EXCLUSIVE keeps text appended later outside them. A span object holds one range per
 * Spannable, so passing the same list to a second append moves its spans to the later text.
 */
private fun SpannableStringBuilder.appendWithSpans(text: CharSequence?, spans: List<Any>): SpannableStringBuilder {
    val start = length
    append(text ?: "")
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")

fun SpannableStringBuilder.appendThreeSpace(): SpannableStringBuilder = append("   ")

/** Appends [drawableId] scaled to [size] x [size] pixels. */
fun SpannableStringBuilder.appendIcon(context: Context, @DrawableRes drawableId: Int, size: Int): SpannableStringBuilder {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return this
    // ImageSpan draws the drawable at its bounds, so they are set here to the wanted size.
    drawable.setBounds(0, 0, size, size)
    // The image takes the place of one space, so the icon is one character long in the text.
    return appendWithSpans(" ", listOf(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)))
}

fun SpannableStringBuilder.withStyleSpan(text: CharSequence?, spans: List<Any>): SpannableStringBuilder =
    appendWithSpans(text, spans)

fun SpannableStringBuilder.withClickSpan(text: CharSequence?, spans: List<Any>, onClick: () -> Unit): SpannableStringBuilder =
    appendWithSpans(text, spans + OnlyClickableSpan { onClick() })

private fun SpannableStringBuilder.withClickColor(
    text: CharSequence?,
    @ColorInt normalColor: Int,
    @ColorInt pressedColor: Int,
    onClick: () -> Unit
): SpannableStringBuilder = appendWithSpans(text, listOf(ClickableStateSpan(normalColor, pressedColor) { onClick() }))

/**
 * A pressed colour of 0 is passed on as 0 rather than looked up, as 0 is no colour resource; the
 * normal colour is always looked up.
 */
private fun SpannableStringBuilder.withClickColorRes(
    context: Context,
    text: CharSequence?,
    @ColorRes normalColor: Int,
    @ColorRes pressedColor: Int,
    onClick: () -> Unit
): SpannableStringBuilder = withClickColor(
    text,
    ContextCompat.getColor(context, normalColor),
    if (pressedColor == 0) 0 else ContextCompat.getColor(context, pressedColor),
    onClick
)

fun SpannableStringBuilder.withClickLinkSpanBlueLight(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColorRes(context, text, R.color.colorHighLight, R.color.colorPressHighlight, onClick)

fun SpannableStringBuilder.withClickLinkSpanBlue(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColorRes(context, text, R.color.colorHighLight, R.color.colorPressHighlight, onClick)

/** As [withClickLinkSpanBlueLight], with no pressed colour. */
fun SpannableStringBuilder.withClickLinkSpanBlueLightNoEffect(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColorRes(context, text, R.color.colorHighLight, 0, onClick)

fun SpannableStringBuilder.withClickLinkSpanWhite(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColor(text, Color.WHITE, ContextCompat.getColor(context, R.color.colorPressHighlight), onClick)

fun SpannableStringBuilder.withLinkAlertsSetting(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColorRes(context, text, R.color.colorHighLight, R.color.colorPressHighlight, onClick)

/** The group name in the regular text colour, in bold. */
fun SpannableStringBuilder.withClickLinkNameGroup(context: Context, text: CharSequence?, onClick: () -> Unit): SpannableStringBuilder =
    appendWithSpans(
        text,
        listOf(ClickableStateSpan(ContextCompat.getColor(context, R.color.colorRegular)) { onClick() }, StyleSpan(Typeface.BOLD))
    )

fun SpannableStringBuilder.withClickLinkDigitalToken(context: Context, text: CharSequence?, onClick: () -> Unit) =
    withClickColorRes(context, text, R.color.colorHighLight, R.color.colorPressHighlight, onClick)

/** Text in [color], drawn in [backgroundColor] while pressed. */
fun SpannableStringBuilder.withClickStateSpan(
    text: CharSequence?,
    @ColorInt color: Int,
    @ColorInt backgroundColor: Int,
    onClick: () -> Unit
): SpannableStringBuilder = withClickColor(text, color, backgroundColor, onClick)

fun SpannableStringBuilder.withClickLinkSpanAnnouncements(
    text: CharSequence?,
    spans: List<Any>,
    @ColorInt normalColor: Int,
    onClick: () -> Unit
): SpannableStringBuilder = appendWithSpans(text, spans + ClickableStateSpan(normalColor) { onClick() })

/** Sets [text] and lets its clickable spans take taps, with no highlight behind a tapped link. */
fun TextView.setLinkSpanText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/** Justifies the text where the platform can (API 26+); each phrase of [spanData] found in the text gets its span. */
fun TextView.justify(spanData: List<Pair<String, CharacterStyle>>? = null) {
    // The text is copied and replaced only when there are spans to place. Each phrase gets its
    // span on its first, case-sensitive match only, and a phrase not found is skipped; a span
    // instance given twice ends on its last match.
    if (!spanData.isNullOrEmpty()) {
        val builder = SpannableStringBuilder(text)
        spanData.forEach { (phrase, span) ->
            val start = builder.indexOf(phrase)
            if (start >= 0) builder.setSpan(span, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
    }
    // Below API 26 the text stays unjustified, though the spans above are still set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    }
}

/** Sets [typeface] on the first occurrence of [text] in this builder. */
fun SpannableStringBuilder.fontSpanText(text: String, typeface: Typeface?) {
    // Case-sensitive and first match only; text not found leaves the builder unchanged.
    val start = indexOf(text)
    if (start >= 0) setSpan(CustomFontSpan(typeface), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Colours every occurrence of [keyword] (ignoring case) in the highlight colour. */
fun String.setColorTextInString(context: Context, keyword: String): CharSequence {
    val builder = SpannableStringBuilder(this)
    // Needed because indexOf with an empty keyword returns the same index each time, so the loop
    // below would never end.
    if (keyword.isEmpty()) return builder
    val color = ContextCompat.getColor(context, R.color.colorHighLight)
    // Searching the String while spanning the builder works because the builder was made from the
    // same text, so the indices match.
    var start = indexOf(keyword, ignoreCase = true)
    while (start >= 0) {
        builder.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The next search starts after the match, so matches don't overlap: "aaaa" with "aa" gives
        // 0..2 and 2..4. Each match gets its own ForegroundColorSpan, since one span object can
        // hold only one range.
        start = indexOf(keyword, start + keyword.length, ignoreCase = true)
    }
    return builder
}
