@file:JvmName("ExtensionsKt")

package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.LinkGenerator
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.LayoutTooltipCounterPartyBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipFontChangeBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeUnitShareTicketBinding
import com.fenlaza.pmobile3.extensions.dialog.ProgressDialogFragment
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.ui.customview.Tooltip
import kotlin.math.roundToInt

// Extension helpers that build and show tooltips, set the status bar
// appearance, and generate share links.

/** This function is to see the symbol Of the CFD Index */
fun getSymbolCFDIndex(counterId: String?): String {
    // Returns the text after the last "/". Text with no "/" comes back whole, and null gives "".
    return counterId?.split("/")?.last() ?: ""
}

/**
 * split always returns at least one element, so index 0 is always present. For example, "A/B/C"
 * gives "A". A null receiver gives "".
 */
fun String?.getProduct(): String {
    return this?.let { it.split("/").getOrNull(0).toString() } ?: ""
}

fun String?.getMarket(): String {
    return this?.let { it.split("/").getOrNull(1).toString() } ?: ""
}

/**
 * This function replaces the underscores in the counter ID with slashes
 */
fun String?.formatUnderlinedInCounterID(): String {
    // Every "_" becomes "/", for example "A_B" becomes "A/B".
    return this?.replace("_", "/", true).toString()
}

/**
 * Sets the soft input mode and reapplies the status bar appearance
 */
fun Window?.setSoftInputModeWithNoChangeColorStatusBar(
    inputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
) {
    this?.let {
        it.setSoftInputMode(inputMode)
        // Runs after the input mode is set, so the bar follows the current theme setting.
        applyStatusBarColor()
    }
}

fun Window?.applyStatusBarColor() {
    if (this == null) return
    when (context.getSettingGeneralApp().theme) {
        ThemeApp.Light -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The mask limits the change to the light-status-bar bit, so other system bar
                // appearance flags stay as they are. Light theme turns on dark status bar icons.
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // This replaces the whole systemUiVisibility value, not just the light-status-bar
                // flag.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        else -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Passing 0 with the same mask clears only the light-status-bar bit.
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Clears every systemUiVisibility flag, not only the light-status-bar one.
                decorView.systemUiVisibility = 0
            }
        }
    }
}

fun LineDataSet?.orEmptyLineDataSet(): LineDataSet {
    // A null set becomes an empty set with an empty label, so callers never get null.
    return this ?: LineDataSet(emptyList(), "")
}

fun Context.showInfoTooltip(anchor: View, content: String, xoff: Int, yoff: Int, isDefaultBg: Boolean = false) {
    val viewInflate = LayoutTooltipTradeTicketBinding
            .inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isDefaultBg) R.drawable.ic_arrow_up_tool_tip_default else R.drawable.ic_arrow_up_tool_tip
            )
    )
    viewInflate.layoutContent.background =
        ContextCompat.getDrawable(
            this,
            if (isDefaultBg) R.drawable.bg_tooltip_trade_ticket_default else R.drawable.bg_tooltip_trade_ticket
        )
    // A focusable popup takes input focus while it is shown.
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    // A transparent window background lets only the layout's own tooltip shapes show.
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

fun Context.showSyntheticTooltip(anchor: View, content: String, xoff: Int, yoff: Int) {
    val viewInflate = LayoutTooltipTradeTicketBinding.inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_tool_tip_counter_party))
    viewInflate.layoutContent.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_counter_party)
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

fun Context.showInfoCounterParty(anchor: View, content: String, xoff: Int, yoff: Int, xItem: Float) {
    val viewInflate = LayoutTooltipCounterPartyBinding.inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(
        ContextCompat.getDrawable(
            this,
            R.drawable.ic_arrow_up_tool_tip_counter_party
        )
    )
    viewInflate.layoutContent.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_counter_party)
    // Moves the arrow horizontally inside the full-width tooltip so it points at the chosen item.
    viewInflate.ivArrow.x = xItem
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

fun Context.showInfoTooltipFullScreen(
    anchor: View,
    content: String,
    xoff: Int,
    yoff: Int,
    xItem: Float,
    showDefault: Boolean = true
) {
    val viewInflate = LayoutTooltipTradeUnitShareTicketBinding
        .inflate(LayoutInflater.from(this))
    val html: Spanned = HtmlCompat.fromHtml(
        content,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
    )
    viewInflate.tvContent.text = html
    // Exactly one arrow is visible: up when showDefault is true, down otherwise. Both get the same
    // x.
    viewInflate.ivArrowUp.isVisible = showDefault
    viewInflate.ivArrowDown.isVisible = !showDefault
    viewInflate.ivArrowUp.x = xItem
    viewInflate.ivArrowDown.x = xItem
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

fun Activity.showToolTipMarket(anchor: View, content: String) {
    val html: Spanned =
        HtmlCompat.fromHtml(
            content,
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
    // Drops the final character of the parsed text, so "ab" becomes "a". The empty check keeps
    // subSequence from getting an end of -1.
    val htmlForToolTip = if (html.isNotEmpty()) html.subSequence(0, html.length - 1) else ""
    Tooltip(anchor, htmlForToolTip.toString()).show()
}

fun Context.showFontChangeTooltip(anchor: View, width: Int, height: Int, xoff: Int, yoff: Int, currentTextSize: Float, onTextSizeSelected: (Float) -> Unit) {
    val binding = LayoutTooltipFontChangeBinding.inflate(LayoutInflater.from(this))

    // Compares against each option's textSize in pixels with exact Float equality. If
    // currentTextSize matches none of them, all three keep their layout colours.
    when (currentTextSize) {
        binding.tv14.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
        }

        binding.tv16.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
        }

        binding.tv18.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
        }
    }

    val popup = PopupWindow(binding.tooltip, width, height, true)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)

    // Listeners are attached after showing. Each one captures the popup so that a selection also
    // closes it.
    binding.tv14.setOnClickListener {
        // The callback gets the option's size in pixels, the same unit the highlight check above
        // compares against.
        onTextSizeSelected(binding.tv14.textSize)
        popup.dismiss()
    }

    binding.tv16.setOnClickListener {
        onTextSizeSelected(binding.tv16.textSize)
        popup.dismiss()
    }

    binding.tv18.setOnClickListener {
        onTextSizeSelected(binding.tv18.textSize)
        popup.dismiss()
    }
}

fun String.formatAccountDetailTopBoard(): String {
    return when {
        this.isEmpty() -> "-"
        // Only an exact "0" is widened; "0.0" and other values pass through unchanged. Empty text
        // shows as "-".
        this == "0" -> "0.00"
        else -> this
    }
}

fun Fragment.onGenerateLink(data: LinkShareDataModel, onGenLink: (generatedLink: String) -> Unit) {
    val progressDialog = ProgressDialogFragment()
    if (!progressDialog.isVisible) {
        progressDialog.show(childFragmentManager)
    }

    val linkGenerator = LinkGenerator("User_invite")
    linkGenerator.addParameter(AppsFlyerKey.SCREEN_NAME.value, data.screenName)
    data.groupId?.let { linkGenerator.addParameter(AppsFlyerKey.GROUP_ID.value, it) }
    data.postId?.let { linkGenerator.addParameter(AppsFlyerKey.POST_ID.value, it) }
    data.analystId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ANALYST_CALL_ID.value, it)
    }
    data.contentURI?.let {
        linkGenerator.addParameter(AppsFlyerKey.CONTENT_URI.value, it)
    }
    data.articleId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ID.value, it)
    }
    data.counterId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ID.value, it)
    }
    data.counterArticleId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ARTICLE_ID.value, it)
    }
    // Without an image URL, the link falls back to a fixed logo image.
    linkGenerator.addParameter(
        AppsFlyerKey.AF_IMAGE.value,
        data.imageUrl ?: "https://www.tradeapp.example/images/logo.jpg"
    )
    linkGenerator.addParameter(
        AppsFlyerKey.AF_DESCRIPTION.value,
        data.description.ifBlankOrNull {
            ""
        }
    )
    linkGenerator.addParameter(
        AppsFlyerKey.AF_TITLE.value,
        data.title.ifBlankOrNull {
            // Without a usable title, the shared link uses the app's default share title.
            getString(R.string.share_default_title)
        }
    )
    linkGenerator.setBrandDomain("app.tradeapp.example")
    linkGenerator.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
        override fun onResponse(s: String) {
            if (progressDialog.isVisible) {
                progressDialog.dismiss()
            }
            // Closes the progress dialog before handing the link to the caller.
            onGenLink(s)
        }

        // On error the dialog is closed, but onGenLink is never called.
        override fun onResponseError(s: String) {
            if (progressDialog.isVisible) {
                progressDialog.dismiss()
            }
        }
    })
}

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Scales by the screen's physical horizontal dpi (xdpi), not the logical density, over the 160
    // baseline. For example, xdpi 320 gives a factor of 2, so 8 dp becomes 16 px, rounded to the
    // nearest pixel.
    return (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}
