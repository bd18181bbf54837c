/*
 * Shows a long text cut to a line limit with a trailing read-more label, and can expand it to the
 * full text with a view-less label. setContent stores the texts, icons and limit, shows the full
 * text and waits for a layout to record its line count. showLessText then cuts the text at the
 * layout's line ends, and showMoreText rebuilds the full text. Each attaches a highlight colour,
 * an icon on the last character and a clickable span that calls the other method, so the two
 * states alternate. setContent must run first because both methods read its stored strings with
 * !!.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowMoreTextView : AppCompatTextView {
    /**
     * Full text passed to setContent; both display states are built from it.
     */
    private var mainContent: String? = null
    /**
     * Text currently shown together with its label; every span offset is computed from its length.
     */
    internal var secondContent: String? = null
    internal var readMoreText: String? = null
    private var viewLessText: String? = null
    private var iconReadmore: Int = 0
    private var iconViewless: Int = 0
    /**
     * Line count of the full text at its first layout with lines; showMoreText compares against it
     * to detect a wrapped label.
     */
    private var lineNumber: Int = 0
    private var functionalTextColor = 0
    private var limitLine = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun setContent(
        content: String,
        readMoreText: String,
        viewLessText: String,
        functionalTextColor: Int,
        readmoreIcon: Int,
        viewlessIcon: Int,
        limitLine: Int = LIMIT_LINE,
    ) {
        mainContent = content
        this.readMoreText = readMoreText
        this.viewLessText = viewLessText
        iconReadmore = readmoreIcon
        iconViewless = viewlessIcon
        this.functionalTextColor = functionalTextColor
        this.limitLine = limitLine

        text = mainContent
        getLineNumber()
    }

    private fun getLineNumber() {
        val observer = viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                lineNumber = lineCount
                if (lineNumber > 0) {
                    showLessText()
                    // Removed only once a layout yields lines, so empty layouts keep waiting and
                    // later relayouts do not cut the text again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    internal fun showLessText() {
        // When the text fits within limitLine lines nothing changes and the full text set by
        // setContent stays.
        if (limitLine < lineNumber) {
            val plainLines = limitLine
            val endOfLastLine = layout.getLineEnd(plainLines - 1)
            // Removes the label length plus four characters from the end of the last allowed line
            // so that " label " fits; a line end of 300 and a 9-character label keep 287
            // characters, and the cut is clamped to 0 for short lines.
            var visibleText =
                mainContent!!.substring(0, (endOfLastLine - readMoreText!!.length - 1 - 3).coerceAtLeast(0))

            secondContent = "$visibleText $readMoreText "
            val wordToSpan = SpannableString(secondContent)
            // With 287 kept characters secondContent has length 298, so the colour spans 288 to
            // 298 (label and trailing space), the icon replaces index 297, and the click range 288
            // to 297 is the label alone.
            wordToSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorHighLight)),
                secondContent!!.length - readMoreText!!.length - 1, secondContent!!.length,
                0
            )
            wordToSpan.setSpan(
                ImageSpan(context, iconReadmore, DynamicDrawableSpan.ALIGN_BOTTOM),
                wordToSpan.length - 1,
                wordToSpan.length,
                0
            )
            wordToSpan.setSpan(
                viewLessText?.let { MyClickableSpan(it) { showMoreText() } },
                secondContent!!.length - readMoreText!!.length - 1,
                secondContent!!.length - 1,
                0
            )
            text = wordToSpan
            // Transparent so that tapping the clickable label draws no highlight background.
            highlightColor = Color.TRANSPARENT

            // The whole view also gets a click listener, which launches showLessTextClick with
            // this view on the main dispatcher.
            this.setOnClickListener { CoroutineScope(Dispatchers.Main).launch { showLessTextClick(this@ShowMoreTextView) } }
        }

    }

    internal fun showMoreText() {
        // With two trailing spaces the colour covers the label and both spaces, the click range
        // stops before the last space, and the icon replaces that last space.
        secondContent = "$mainContent $viewLessText  "
        val wordToSpan = SpannableString(secondContent)
        wordToSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorHighLight)),
            secondContent!!.length - viewLessText!!.length - 2,
            secondContent!!.length,
            0
        )
        wordToSpan.setSpan(
            ImageSpan(context, iconViewless, DynamicDrawableSpan.ALIGN_BOTTOM),
            wordToSpan.length - 1,
            wordToSpan.length,
            0
        )
        wordToSpan.setSpan(
            readMoreText?.let { MyClickableSpan(it) { showLessText() } },
            secondContent!!.length - viewLessText!!.length - 2,
            secondContent!!.length - 1,
            0
        )

        highlightColor = Color.TRANSPARENT

        text = wordToSpan
        this.setOnClickListener { CoroutineScope(Dispatchers.Main).launch { showMoreTextClick(this@ShowMoreTextView) } }

        // The "view less" label wrapped onto an extra line, so put it on its own line instead
        if (lineCount > lineNumber) {
            // Same spans as above, but a newline comes before the label in place of the space.
            secondContent = "$mainContent\n$viewLessText  "
            val wordToSpan1 = SpannableString(secondContent)
            wordToSpan1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorHighLight)),
                secondContent!!.length - viewLessText!!.length - 2,
                secondContent!!.length,
                0
            )
            wordToSpan1.setSpan(
                ImageSpan(context, iconViewless, DynamicDrawableSpan.ALIGN_BOTTOM),
                wordToSpan1.length - 1,
                wordToSpan1.length,
                0
            )
            wordToSpan1.setSpan(
                readMoreText?.let { MyClickableSpan(it) { showLessText() } },
                secondContent!!.length - viewLessText!!.length - 2,
                secondContent!!.length - 1,
                0
            )

            highlightColor = Color.TRANSPARENT

            text = wordToSpan1
            this.setOnClickListener { CoroutineScope(Dispatchers.Main).launch { showMoreTextClickAgain(this@ShowMoreTextView) } }
        }
    }

    companion object {
        /**
         * Default line limit used by setContent.
         */
        const val LIMIT_LINE = 6
    }
}
