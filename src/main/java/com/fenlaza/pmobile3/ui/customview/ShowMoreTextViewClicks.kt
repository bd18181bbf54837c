package com.fenlaza.pmobile3.ui.customview

/*
 * Taps on the whole ShowMoreTextView. A tap on its "read more" / "view less" label also reaches
 * the label's own span, which switches the text first; these handlers run after it (they are
 * posted to the main thread) and switch only when the text is still in the state they were set
 * for, so one tap never switches twice.
 */

private fun ShowMoreTextView.isCollapsed(): Boolean =
    readMoreText != null && text.toString() == secondContent && secondContent?.endsWith("$readMoreText ") == true

/** The view was tapped while cut short: shows the full text. */
internal fun showLessTextClick(view: ShowMoreTextView) {
    if (view.isCollapsed()) view.showMoreText()
}

/** The view was tapped while showing the full text: cuts it short again. */
internal fun showMoreTextClick(view: ShowMoreTextView) {
    if (!view.isCollapsed()) view.showLessText()
}

/** As [showMoreTextClick], for the full text whose "view less" label sits on its own line. */
internal fun showMoreTextClickAgain(view: ShowMoreTextView) {
    if (!view.isCollapsed()) view.showLessText()
}
