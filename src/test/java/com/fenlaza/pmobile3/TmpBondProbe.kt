package com.fenlaza.pmobile3

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TmpBondProbe {
    @Test
    fun probe() {
        val start = AppStart()
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Bonds")
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val id = start.id("nestedScroll")
        val pager = start.find<androidx.viewpager2.widget.ViewPager2>("viewPaperTrade")
        println("PROBE pager current=" + pager.currentItem)
        val ns = start.find<ViewGroup>("nestedScroll"); val ll = ns.getChildAt(0) as ViewGroup
        for (i in 0 until ll.childCount) { val c = ll.getChildAt(i); println("PROBE child $i ${c.javaClass.simpleName} id=${runCatching { c.resources.getResourceEntryName(c.id) }.getOrNull()} vis=${c.visibility} y=${c.y} h=${c.height}") }
        start.scroll("nestedScroll", 17)
        println("PROBE scrollY=" + ns.scrollY + " texts=" + start.texts())
        for (v in all(start.activity().window.decorView).filter { it.id == id }) {
            val r = Rect(); val vis = v.getGlobalVisibleRect(r)
            var p: View? = v; var frag = ""
            println("PROBE nested shown=${v.isShown} vis=$vis rect=$r h=${v.height} parentChain=" + generateSequence(v.parent as? View) { it.parent as? View }.take(6).map { it.javaClass.simpleName + "@" + it.x.toInt() }.toList())
        }
    }
}
