package com.fenlaza.pmobile3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Not a test (surefire's default includes skip it): starts the program as Android does, under
 * Robolectric (see [AppStart]): the API stand-in on 127.0.0.1, the manifest's launcher activity
 * from its launcher intent, and each activity it hands over to. Prints the visible views of the
 * window on top with their ids and texts and writes a PNG screenshot per screen to
 * target/screens/. Then it plays the steps of -Dapp.steps, separated by ';', on what is on top
 * (the newest activity, or a dialog, sheet or popup over it), showing the screen after each:
 *   click:<id>  click:<id>@<n>   the first (n-th, from 1) shown view with that id
 *   tap:<text>  tap:<text>@<n>   the shown view with exactly that text, or its clickable parent
 *   pick:<text>  pick:<text>@<n>   the row with exactly that text in a list on top (a spinner's dropdown)
 *   type:<id>=<text>  type:<id>@<n>=<text>   text typed into the first (n-th) shown field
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
        show(start, "screen$screen.png")
        System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (action, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            val (target, n) = arg.substringBeforeLast('@') to (arg.substringAfterLast('@', "1").toIntOrNull() ?: 1)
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
                "notice" -> start.tapNotification()
                "back" -> start.back()
                "wait" -> start.waitOnScreen(arg.toLong())
                else -> error("unknown step $step")
            }
            screen++
            println("=== screen $screen: ${start.topName()}, after $step ===")
            show(start, "screen$screen.png")
        }
    }

    private fun show(start: AppStart, name: String) {
        val root = start.top()
        val shown = start.shown().toSet()
        dump(root, 0, shown)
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
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, shown)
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
