package com.fenlaza.pmobile3

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityDbgTest {
    private val start = AppStart()

    @Test
    fun dbg() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.click("tvBrowseOthersGroup")
        val id = start.id("rvYourGroup")
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(start.top()).filter { it.id == id }.forEach { rv ->
            rv as androidx.recyclerview.widget.RecyclerView
            val p = rv.parent as android.view.ViewGroup; (0 until p.childCount).map { p.getChildAt(it) }.forEach { c -> println("DBG child ${runCatching { c.resources.getResourceEntryName(c.id) }.getOrNull()} vis=${c.visibility} h=${c.height}") }
            println("DBG rv vis=${rv.visibility} w=${rv.width} h=${rv.height} items=${rv.adapter?.itemCount} parentVis=${(rv.parent as android.view.View).visibility} ph=${(rv.parent as android.view.View).height}")
        }
    }
}
