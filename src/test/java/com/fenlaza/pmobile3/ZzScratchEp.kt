package com.fenlaza.pmobile3

import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.FileDownloadService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZzScratchEp {
    private val start = AppStart()

    @Test
    fun t() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.tap("Follow")
        println("TEXTS0 " + start.texts())
        val rv = start.find<androidx.recyclerview.widget.RecyclerView>("recyclerFlow")
        val ad = (rv.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<com.fenlaza.pmobile3.adapter.FollowAdapter>().first()
        println("ITEMS " + ad.itemList.map { it.postId + ":" + it.resources })
        val fp = rv.findViewById<android.view.View>(R.id.llFileParent)
        println("FP " + fp + " vis=" + fp?.visibility + " h=" + fp?.height)
        start.tap("hk-tech-volumes.csv")
        val intent = shadowOf(start.app).nextStartedService
        println("SERVICE $intent")
        Robolectric.buildService(FileDownloadService::class.java, intent).create().startCommand(0, 1)
        start.settle()
        Thread.sleep(500); start.settle()
        val toast = ShadowToast.getLatestToast()
        println("TOAST " + toast?.view?.findViewById<android.widget.TextView>(R.id.tvToastText)?.text)
        println("TEXTS1 " + start.texts())
    }
}
