package com.fenlaza.pmobile3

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
        start.tap("RSP")
        start.tap("Transaction history")
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        for (name in listOf("rcTransactionHistory", "layoutShimmer", "spinnerDate", "vpSbpActive")) {
            val id = start.id(name)
            for (v in all(start.activity().window.decorView).filter { it.id == id }) {
                if (v is ViewGroup) all(v).forEach { c -> if (c is android.widget.TextView) println("PROBE text " + c.text + " r=" + run { val r = android.graphics.Rect(); c.getGlobalVisibleRect(r); r }) }
                println("PROBE $name vis=${v.visibility} shown=${v.isShown} h=${v.height} w=${v.width} x=${v.x} y=${v.y} " + ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount))
            }
        }
    }
}
