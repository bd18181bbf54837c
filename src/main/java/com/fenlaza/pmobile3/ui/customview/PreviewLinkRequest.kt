package com.fenlaza.pmobile3.ui.customview

import com.fenlaza.pmobile3.model.MetaData
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

private const val PREVIEW_TIMEOUT_MS = 10_000
private const val PREVIEW_USER_AGENT = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Mobile"

/**
 * Reads the page behind [link] for its link preview (title, image, site icon, thumbnail, its
 * canonical url) and hands it to [onSuccess]. A page that can't be read shows the card of an
 * invalid link instead. Runs on the caller's (IO) thread; both outcomes switch to Main themselves.
 */
internal fun previewLinkRequest(link: String, view: PreviewLinkCustom, onSuccess: (MetaData) -> Unit) {
    val document = try {
        Jsoup.connect(link).userAgent(PREVIEW_USER_AGENT).timeout(PREVIEW_TIMEOUT_MS).get()
    } catch (e: Exception) {
        view.showPreviewLinkYInvalid(MetaData(url = link))
        return
    }
    onSuccess(document.toMetaData(link))
}

private fun Document.toMetaData(link: String): MetaData {
    fun meta(vararg names: String): String = names.firstNotNullOfOrNull { name ->
        select("meta[property=$name], meta[name=$name]").firstOrNull()?.attr("abs:content")?.ifBlank { null }
            ?: select("meta[property=$name], meta[name=$name]").firstOrNull()?.attr("content")?.ifBlank { null }
    }.orEmpty()

    return MetaData(
        webIcon = select("link[rel~=(?i)^(shortcut )?icon$], link[rel=apple-touch-icon]").firstOrNull()
            ?.attr("abs:href").orEmpty(),
        pageTitle = meta("og:title", "twitter:title").ifBlank { title() },
        url = meta("og:url").ifBlank { location().ifBlank { link } },
        imageurl = meta("og:image", "og:image:url", "og:image:secure_url"),
        thunbnail = meta("twitter:image", "thumbnail")
    )
}
