package com.fenlaza.pmobile3

import androidx.core.os.bundleOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TradeTicketJobsTest {
    private val start = AppStart()

    @Test
    fun scratch() {
        val main = start.logIn("1234567", "Alice1234")
        dump()
        for (s in System.getProperty("t.steps", "").split(";").filter { it.isNotBlank() }) {
            val (k, v) = s.split(":", limit = 2)
            when (k) {
                "click" -> v.split("@").let { start.click(it[0], it.getOrElse(1) { "1" }.toInt()) }
                "tap" -> start.tap(v)
                "scroll" -> v.split("=").let { start.scroll(it[0], it[1].toInt()) }
                "back" -> start.back()
                "sleep" -> { Thread.sleep(v.toLong()); start.settle() }
                "debug" -> start.fragment(main, com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen::class.java)?.let { f ->
                    for (fld in f.javaClass.declaredFields) { fld.isAccessible = true; println("FLD ${fld.name} = ${runCatching { fld.get(f) }.getOrNull()}") }
                }
                "type" -> v.split("=", limit = 2).let { p -> p[0].split("@").let { start.step2(it[0], it.getOrElse(1) { "1" }.toInt(), p[1]) } }
            }
            println("AFTER $s"); dump()
            fun walk(fs: List<androidx.fragment.app.Fragment>, d: String) { for (f in fs) { println("FRAG $d${f.javaClass.simpleName} ${f.isAdded} ${(f as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing}"); walk(f.childFragmentManager.fragments, "$d  ") } }
            walk(main.supportFragmentManager.fragments, "")
            val global = Class.forName("android.view.WindowManagerGlobal")
            val inst = global.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(inst) as List<android.view.View>
            for (w in views) println("WIN ${w.javaClass.simpleName} att=${w.isAttachedToWindow} vis=${w.visibility} wvis=${w.windowVisibility} ${w.width}x${w.height}")
        }
    }

    private fun wins(t: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val inst = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(inst) as List<android.view.View>
        for (w in views) println("WIN $t ${w.javaClass.simpleName} att=${w.isAttachedToWindow} vis=${w.visibility} wvis=${w.windowVisibility} ${w.width}x${w.height}")
    }

    private fun dump() {
        println("TOP " + start.topName())
        for (v in start.shown()) println("  " + v.javaClass.simpleName + " #" + (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "") + " " + ((v as? android.widget.TextView)?.text ?: ""))
    }

    private fun AppStart.step2(name: String, n: Int, text: String) {
        find<android.widget.TextView>(name, n).text = text
        settle()
    }
}
