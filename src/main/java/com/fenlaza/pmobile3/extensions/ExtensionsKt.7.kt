package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AmountColor
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.PopupHistoryDateBinding
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.CommonUtils

// Each title line contributes at most two lines to the control bar.
fun AppCompatTextView.setMaxLinesForControlBar(titles: String? = null) {
    val textTitles = titles ?: this.text.toString()
    var maxLine = 0
    textTitles.split("\n").forEach { title ->
        val lineHeight = calculateLineHeight(title, this)
        val again = lineHeight.first
        val lineBreak = lineHeight.second
        // When the first value is exactly 2 and the second is 1, the title counts as one line.
        // Otherwise the second value is used only when the first exceeds 2, and both are capped at
        // 2.
        val result = if (again == 2f && lineBreak == 1f) {
            lineBreak.coerceAtMost(2f)
        } else {
            when {
                again > 2f -> {
                    lineBreak.coerceAtMost(2f)
                }
                else -> {
                    again.coerceAtMost(2f)
                }
            }
        }
        // toInt truncates, so a fractional count of 1.5 adds only 1.
        maxLine += result.toInt()
    }
    maxLines = maxLine
}

fun LayoutTradeControlBarBinding.setMaxLinesForControlBar() {
    val view = root
    // Line counts depend on the final widths of the text views. If the root is not laid out yet or
    // a layout is pending, the work waits for the next layout pass.
    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so it runs only once and later layout changes
                // don't recount.
                view.removeOnLayoutChangeListener(this)
                tvTradeFirstControlBar.setMaxLinesForControlBar()
                tvTradeSecondControlBar.setMaxLinesForControlBar()
                tvTradeThirdControlBar.setMaxLinesForControlBar()
            }
        })
    } else {
        tvTradeFirstControlBar.setMaxLinesForControlBar()
        tvTradeSecondControlBar.setMaxLinesForControlBar()
        tvTradeThirdControlBar.setMaxLinesForControlBar()
    }
}

fun <T> List<T>?.toListOrEmpty(): List<T> {
    return this ?: listOf()
}

fun String?.setTextAmountColor(textView: TextView) {
    // Any failure, such as an unknown resource, is swallowed and the text color is left unchanged.
    runCatching {
        val resColorId = (this).getTextAmountColorId()
        val color = ContextCompat.getColor(textView.context, resColorId)
        textView.setTextColor(color)
    }
}

fun getWarningCssColor(context: Context): String {
    return (
        "javascript:( function () { " +
            "document.querySelectorAll('li')." +
            "forEach( h => h.style.color = '${CommonUtils.getHexColorFromResource(
                context,
                R.color.colorRegular
            )}');" +
            "document.querySelectorAll('a')." +
            "forEach( h => h.style.color = '${CommonUtils.getHexColorFromResource(
                context,
                R.color.colorRegular
            )}');} )" +
            " ()"
        )
}

@ColorRes
fun String?.getTextAmountColorId(): Int {
    return when (this?.lowercase()) {
        AmountColor.RED.value.lowercase() -> {
            R.color.colorNegative
        }
        AmountColor.GREEN.value.lowercase() -> {
            R.color.colorPositive
        }
        else -> {
            R.color.colorRegular
        }
    }
}

fun String?.formatHTMLListElement(): String? {
    return this?.replace("</li>", "</li><br>", ignoreCase = true)
}

fun TextView.setBigNumberTopCounter(value: String, highlightLength: Int? = null, highlightPosition: Int? = null) {
    text = value
    if (value.contains(".")) {
        val wordToSpan: Spannable = SpannableString(value)
        if (highlightPosition == null) return
        // The highlight starts highlightPosition characters after the first dot. For "12.3456"
        // with position 1 and length 2, the span covers indices 3 to 5, which is "34", drawn at
        // 1.5x. If either argument is null, the plain text set above stays.
        val currentPositionStartHighlight = value.indexOf(".") + highlightPosition
        if (highlightLength == null) return
        val currentPositionEndHighlight = highlightLength + currentPositionStartHighlight

        if (currentPositionStartHighlight < value.length) {
            wordToSpan.setSpan(
                RelativeSizeSpan(1.5f),
                currentPositionStartHighlight,
                if (currentPositionEndHighlight >= value.length) value.length else currentPositionEndHighlight,
                0
            )
        }
        text = wordToSpan
    }
}

fun RecyclerView.addOnScrollListenerVertical(scrollBy: (Int, Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scroll callbacks that arrive while the list is idle are not forwarded.
            when (recyclerView.scrollState) {
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollBy.invoke(dx, dy)
                }
            }
        }
    })
}

fun String?.toDefaultValueDash(): String {
    // Only null and "" become "-". Blank strings pass through.
    return if (this.isNullOrEmpty()) "-" else this
}

fun Activity.isFractionalShareEnabled(): Boolean {
    val config = getSettingsConfig()
    val configValue = config?.list?.firstOrNull { it.text == "FRACTIONAL_SHARE_ENABLE" }?.value
    // A missing config, list or key gives null, and null.equals returns false, so the feature
    // counts as disabled.
    return configValue.equals("Y", ignoreCase = true)
}

val isAccountSmartPark: Boolean
    get() {
        val accountId = PrefUtil.getInstance().getValue("KEY_ACCOUNT_ID", "")
        return accountId in listOf(
            AccountType.CUSTODIAN.accountType,
            AccountType.CASH_PLUS.accountType,
            AccountType.CASH_MANAGEMENT.accountType,
            AccountType.PREPAID.accountType,
            AccountType.MARGIN.accountType
        )
    }

/**
 * The cycle is NORMAL, then DES_SORT, then ASC_SORT, then back to NORMAL. A null or unknown value
 * starts at ASC_SORT.
 */
fun nextSortType(sortType: Int?): Int {
    return when (sortType) {
        SortType.NORMAL.value -> SortType.DES_SORT.value
        SortType.DES_SORT.value -> SortType.ASC_SORT.value
        SortType.ASC_SORT.value -> SortType.NORMAL.value
        else -> SortType.ASC_SORT.value
    }
}

fun View.setHeight(value: Int) {
    // This throws if the view has no layout params yet.
    val params: ViewGroup.LayoutParams = layoutParams
    params.height = value
    layoutParams = params
}

fun Spinner.setPopupOverlay(dropdown: View, adapter: ArrayAdapter<Any>, limitedSize: Int = 6) {
    val binding = PopupHistoryDateBinding.inflate(LayoutInflater.from(context))
    binding.popupHistoryDate.adapter = adapter
    var popupWindow: PopupWindow? = null
    binding.popupHistoryDate.scrollBarSize = 20
    binding.popupHistoryDate.setOnItemClickListener { _, _, position, _ ->
        setSelection(position)
        popupWindow?.dismiss()
        // Clearing the reference lets a later tap build a fresh window. Each new window reuses the
        // same inflated root.
        popupWindow = null
    }
    dropdown.setOnSafeClick {
        // Popup height fits `limitedSize` rows of the list
        val window = PopupWindow(
            binding.root,
            dropdown.width,
            context.resources.getDimensionPixelSize(R.dimen.height_spin_funding_history) * limitedSize,
            true
        )
        popupWindow = window
        window.animationStyle = R.style.popupHistoryDate
        window.setBackgroundDrawable(ColorDrawable(0))
        window.elevation = context.resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
        window.showAsDropDown(dropdown, 0, 0)
    }
}

fun Context.isEnableSparkChart(): Boolean {
    val config = getSettingsConfig()
    val configValue = config?.list?.firstOrNull { it.text == "SPARKCHART_ENABLE" }?.value
    return configValue.equals("Y", ignoreCase = true)
}

/**
 * compareValues orders null before any value. Nulls come first when ascending and last when
 * descending. Lists of zero or one element are left as they are.
 */
inline fun <T, R : Comparable<R>> MutableList<T>.directionalSortBy(isAscending: Boolean, crossinline selectorBlock: (T) -> R?) {
    if (isAscending) {
        if (size > 1) {
            sortWith { o1, o2 ->
                compareValues(selectorBlock(o1), selectorBlock(o2))
            }
        }
    } else {
        if (size > 1) {
            sortWith { o1, o2 ->
                compareValues(selectorBlock(o2), selectorBlock(o1))
            }
        }
    }
}

/**
 * The ranges are closed and share their bounds, so the first match wins. For example, 2.5 gives
 * Green4, 5.0 gives Green3, and -2.5 gives Red4. NaN matches nothing and falls to else.
 */
fun getColorBg(change: Float): Int {
    return when {
        change == 0f -> R.color.colorGray
        change in 0f..2.5f -> R.color.colorGreen4
        change in 2.5f..5.0f -> R.color.colorGreen3
        change in 5.0f..7.5f -> R.color.colorGreen2
        change > 7.5f -> R.color.colorGreen1
        change in -2.5f..0f -> R.color.colorRed4
        change in -5.0f..-2.5f -> R.color.colorRed3
        change in -7.5f..-5.0f -> R.color.colorRed2
        change < -7.5f -> R.color.colorRed1
        else -> R.color.red950000
    }
}

private fun checkColor(isTopVolume: Boolean, colorDefault: Int) = if (isTopVolume) R.color.WHITE else colorDefault

fun Int.isMainAPIError() =
    this == -348 ||
            this == -339 ||
            this == -43 ||
            this == -2
