/*
 * Extensions that load HTML or script into a WebView styled with app colors and asset stylesheets.
 * CommonUtils turns color resources into hex strings using the view's context. Those strings are
 * then either injected through javascript: URLs or formatted into a URL template supplied by the
 * caller.
 */
package com.fenlaza.pmobile3.extensions

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.common.CommonUtils

@SuppressLint("SetJavaScriptEnabled")
fun WebView.applyBgColorJS(@ColorRes resIdColorBg : Int? = null, @ColorRes resIdColorText : Int? = null, fontSize:String? = null) {

    val colorBg = if (resIdColorBg != null) CommonUtils.getHexColorFromResource(context, resIdColorBg) else  null
    val textColor = if (resIdColorText != null) CommonUtils.getHexColorFromResource(context, resIdColorText) else  null

    // The later javascript: prefixes parse as statement labels, so the joined string runs as one
    // script. fontSize is used verbatim as a CSS value, for example 14px.
    val cmd = if (fontSize == null) {
        "javascript:document.body.style.setProperty(\"background-color\", \"$colorBg\");" +
                "javascript:document.body.style.setProperty( \"color\", \"$textColor\");"
    } else {
        "javascript:document.body.style.setProperty(\"background-color\", \"$colorBg\");" +
                "javascript:document.body.style.setProperty( \"color\", \"$textColor\");" +
                "javascript:document.body.style.setProperty( \"font-size\", \"$fontSize\");"
    }

        // Runs against the page currently loaded, and takes effect only if JavaScript is enabled
        // in this WebView's settings.
        loadUrl(cmd)

}

fun WebView.resetCss(content: String) {
    // The asset base URL lets the relative href css/reset.css resolve inside the app's assets, and
    // the stylesheet link is placed before the content.
    loadDataWithBaseURL("file:///android_asset/", "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/reset.css\" />"+content, "text/html", "utf-8", null)
}

fun WebView.resetCssForAnnoucement(content: String, isMarketsTabNew: Boolean? = false) {
    val body = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/resetAnnouncement.css\" />$content"
    val bodyTabMarketsNew = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/resetAnnouncementMarkets.css\" />$content"
    // A null isMarketsTabNew is treated as false, so the plain announcement stylesheet is used.
    loadDataWithBaseURL("file:///android_asset/", if(isMarketsTabNew == true) bodyTabMarketsNew else body, "text/html", "utf-8", null)
}

fun WebView.applyBackgroundWebViewWithURL(url: String) {
    val color = CommonUtils.getHexColorFromResource(context, R.color.colorMainBackground)
    // url must be a format pattern whose first placeholder receives the hex color.
    val formattedUrl = String.format(url, color)
    loadUrl(formattedUrl)
}

fun WebView.applyThemeWebViewWithURL(url: String, @ColorRes backgroundColorId: Int, @ColorRes textColorId: Int) {
    val backgroundColorHex = CommonUtils.getHexColorFromResource(context, backgroundColorId)
    val textColorHex = CommonUtils.getHexColorFromResource(context, textColorId)
    // The pattern receives the background color first and the text color second.
    val formattedUrl = String.format(url, backgroundColorHex, textColorHex)

    loadUrl(formattedUrl)
}

fun WebView.getColorHexCodeFormResource(@DrawableRes drawableResId: Int): String = CommonUtils.getHexColorFromResource(context, drawableResId)
