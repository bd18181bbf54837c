package com.fenlaza.pmobile3

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.system.exitProcess

/**
 * Not a test (surefire's default includes skip it): starts the program as Android does, under
 * Robolectric (see [AppStart]): the API stand-in on 127.0.0.1, the manifest's launcher activity
 * from its launcher intent, and each activity it hands over to. Prints the visible views of the
 * window on top with their ids and texts, each shown web view with the address or page it was
 * given (a page of the stand-in's with its title and text), and the newest toast when the step
 * showed one, and writes a PNG screenshot per screen to target/screens/. Then it plays the steps of -Dapp.steps, separated by ';', on what is on top
 * (the newest activity, or a dialog, sheet or popup over it), showing the screen after each:
 *   click:<id>  click:<id>@<n>   the first (n-th, from 1) shown view with that id
 *   tap:<text>  tap:<text>@<n>   the shown view with exactly that text, or its clickable parent
 *   pick:<text>  pick:<text>@<n>   the row with exactly that text in a list on top (a spinner's dropdown)
 *   type:<id>=<text>  type:<id>@<n>=<text>   text typed into the first (n-th) shown field, focused by the touch
 *   back                         the system back press
 *   wait:<seconds>               the user waits on the screen
 *   scroll:<id>=<n>              a list or pager brought to item n (from 0)
 *   span:<text>                  the link <text> inside a shown text (a post's @mention, $counter, #tag, address)
 *   push:<key>=<value>,...       a push message with these data arrives (a value may hold commas)
 *   notice                       the newest notification tapped
 *   link:<url>                   the host hands the app a link (as -Dapp.link, but mid-run)
 *   token:<value>                the host hands the messaging service a new device token
 *   swipe:<id>  swipe:<id>@<n>   a swipe control (motion layout) swiped to its end
 *   drag:<id>=<from>,<to>        a list's row <from> held and dragged onto row <to> (from 0)
 *   js:<interface>.<method>=<a>,<b>  a page's script calls the JavaScript interface the app added to the shown web view
 *   loaded                       the web views on top finish their pages, as a renderer tells their clients (onPageFinished)
 * What the app hands to another app (a browser, the dialer, the share chooser ...) prints as "outside app:" with the
 * intent's action and address (or the text shared), and a PDF viewer prints what it was given ("pdf:", the address or the bytes, and the document's size).
 * A click or tap on a disabled view fails the run ("disabled").
 * With -Dapp.link=<url> the program starts from that link instead (see [AppStart.openLink]).
 * Run:  mvn -q test-compile exec:java@run-app -pl app -am -Dapp.steps="click:btnLogin"
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {
    @Test
    fun run() {
        val start = AppStart()
        System.getProperty("app.link")?.let { start.openLink(it) } ?: start.start(start.launcherIntent())
        var screen = 1
        println("=== screen $screen: ${start.topName()} ===")
        show(start, "screen$screen.png", 0)
        System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (action, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            val (target, n) = arg.substringBeforeLast('@') to (arg.substringAfterLast('@', "1").toIntOrNull() ?: 1)
            val toasts = ShadowToast.shownToastCount()
            val left = start.leftTheApp.size
            when (action) {
                "click" -> start.click(target, n)
                "tap" -> if (arg.substringAfterLast('@', "").toIntOrNull() != null) start.tap(target, n) else start.tap(arg)
                "pick" -> start.pick(target, n)
                "type" -> arg.split('=', limit = 2).let {
                    val field = it[0].substringBeforeLast('@')
                    start.type(field, it.getOrElse(1) { "" }, it[0].substringAfterLast('@', "1").toIntOrNull() ?: 1)
                }
                "scroll" -> arg.split('=', limit = 2).let { start.scroll(it[0], it[1].toInt()) }
                "span" -> start.tapLink(arg)
                "link" -> start.openLink(arg)
                "push" -> start.push(*arg.split(Regex(",(?=[A-Za-z_]+=)")).map { it.substringBefore('=') to it.substringAfter('=') }.toTypedArray())
                "token" -> start.token(arg)
                "swipe" -> start.swipe(target, n)
                "drag" -> arg.split('=', ',').let { start.drag(it[0], it[1].toInt(), it[2].toInt()) }
                "js" -> arg.split('=', limit = 2).let { call ->
                    start.js(call[0].substringBefore('.'), call[0].substringAfter('.'), *call.getOrNull(1)?.split(',').orEmpty().toTypedArray())
                }
                "loaded" -> start.pagesLoaded()
                "notice" -> start.tapNotification()
                "back" -> start.back()
                "wait" -> start.waitOnScreen(arg.toLong())
                else -> error("unknown step $step")
            }
            screen++
            println("=== screen $screen: ${start.topName()}, after $step ===")
            show(start, "screen$screen.png", toasts)
            start.leftTheApp.drop(left).forEach { out -> (out.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: out).let {
                println("outside app: ${out.action} ${it.dataString ?: it.getStringExtra(Intent.EXTRA_TEXT).orEmpty()}" + (it.type?.let { t -> " ($t)" } ?: "")) } }
        }
    }

    private fun show(start: AppStart, name: String, toasts: Int) {
        val root = start.top()
        // and each shown web view, which has no size when it is sized by a page that the host doesn't render
        val shown = start.shown().toSet() + start.webViews().flatMap { generateSequence<View>(it) { v -> v.parent as? View }.toList() }
        dump(root, 0, shown)
        // a toast shows over any window, for a while after the step that showed it
        if (ShadowToast.shownToastCount() > toasts) ShadowToast.getLatestToast()?.let { toast ->
            val texts = toast.view?.let { v -> views(v).mapNotNull { (it as? TextView)?.text?.takeIf { t -> t.isNotBlank() } } }
            println("toast: " + (texts?.joinToString(" | ") ?: ShadowToast.getTextOfLatestToast()))
        }
        try {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
            FileOutputStream(File(dir, name)).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + File(dir, name).path)
        } catch (t: Throwable) {
            println("screenshot failed: $t")
        }
    }

    /** The views a user sees: [shown], with their ids and texts. */
    private fun dump(v: View, depth: Int, shown: Set<View>) {
        if (v !in shown) return
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is WebView) page(v, "  ".repeat(depth + 1))
        if (v is PDFView) pdf(v, "  ".repeat(depth + 1))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, shown)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What a web view was given (Robolectric renders no page): its address, with the page's title and text where the page is the stand-in's, or the page itself. */
    private fun page(web: WebView, indent: String) {
        val shadow = shadowOf(web)
        shadow.lastLoadedUrl?.let { url ->
            println(indent + "address: " + url)
            if (url.startsWith(AppStart.server.baseUrl())) runCatching {
                val http = URL(url).openConnection() as HttpURLConnection
                shadow.lastAdditionalHttpHeaders?.forEach { (k, v) -> http.setRequestProperty(k, v) }
                val type = http.contentType.orEmpty()
                val body = (http.errorStream ?: http.inputStream).readBytes()
                println(indent + "page: " + if (type.startsWith("text/html")) text(body.decodeToString())
                    else if ("json" in type) body.decodeToString().take(400) else "$type, ${body.size} bytes")
            }
        }
        (shadow.lastLoadDataWithBaseURL?.data ?: shadow.lastLoadData?.data)?.let { println(indent + "data: " + text(it)) }
    }

    /**
     * What a PDF viewer was given (Robolectric has no PDF renderer): the document's bytes, or the
     * address that its screen streams the document from, with the document's size where the
     * address is the stand-in's.
     */
    private fun pdf(view: PDFView, indent: String) {
        fun field(o: Any?, name: String): Any? = o?.javaClass?.let { c -> generateSequence<Class<*>>(c) { it.superclass }
            .firstNotNullOfOrNull { k -> runCatching { k.getDeclaredField(name) }.getOrNull() } }?.apply { isAccessible = true }?.get(o)
        val source = field(field(view, "decodingAsyncTask"), "docSource") ?: field(field(view, "waitingDocumentConfigurator"), "documentSource")
        (field(source, "data") as? ByteArray)?.let { bytes ->
            return println(indent + "pdf: ${bytes.size} bytes" + if (bytes.decodeToString(0, minOf(5, bytes.size)) == "%PDF-") ", a PDF document" else "")
        }
        val screen = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
        val address = screen?.javaClass?.methods?.firstOrNull { it.name == "linkPdf" && it.parameterCount == 0 }?.invoke(screen) as? String ?: return
        val size = if (address.startsWith(AppStart.server.baseUrl())) runCatching { URL(address).openStream().use { it.readBytes().size } }.getOrNull() else null
        println(indent + "pdf: address: $address" + (size?.let { ", $it bytes" } ?: if (source == null) " (not loaded: not on this machine)" else ""))
    }

    /** A page's title and text, as a browser shows them. */
    private fun text(html: String): String {
        val title = Regex("(?is)<title>(.*?)</title>").find(html)?.groupValues?.get(1)?.trim()
        val body = html.replace(Regex("(?is)<(head|script|style)\\b.*?</\\1>"), " ").replace(Regex("<[^>]*>"), " ")
            .replace("&nbsp;", " ").replace("&amp;", "&").replace(Regex("\\s+"), " ").trim()
        return (title?.let { "\"$it\" " } ?: "") + body.take(400) + if (body.length > 400) " ..." else ""
    }
}

/** main(): runs AppDriver through JUnitCore, so that exec:java starts the program. */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppDriver::class.java)
        result.failures.forEach { println(it.trace) }
        println("RunApp: " + if (result.wasSuccessful()) "ok" else "FAILED")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
