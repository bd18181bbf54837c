package com.fenlaza.pmobile3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Not a test (surefire's default includes skip it): starts the program as Android does, under
 * Robolectric. The API stand-in runs on 127.0.0.1 and the app's base URLs point at it; the
 * manifest's launcher activity starts from its launcher intent, the main looper runs until the
 * app settles, and each activity it hands over to starts in turn. Prints the visible views with
 * their ids and texts and writes a PNG screenshot per screen to target/screens/.
 * Then it plays the steps of -Dapp.steps, separated by ';', on the last activity, showing the
 * screen after each: `click:<view id name>` or `type:<view id name>=<text>`.
 * Run:  mvn -q test-compile exec:java@run-app -pl app -am
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {
    @Test
    fun run() {
        val start = AppStart()
        val app = start.app
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent!!, 0).first().activityInfo.name
        intent.setClassName(app, launcher)
        var screen = 0
        var activity: Activity? = null
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            start.settle()
            screen++
            println("=== screen $screen: ${cls.simpleName} ===")
            show(activity, "screen$screen.png")
            intent = shadowOf(app).nextStartedActivity
        }
        System.getProperty("app.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            val (action, arg) = step.trim().split(':', limit = 2)
            val (idName, text) = (arg.split('=', limit = 2) + "").let { it[0] to it[1] }
            val view = activity!!.findViewById<View>(app.resources.getIdentifier(idName, "id", app.packageName))
                ?: error("no view #$idName on screen")
            when (action) {
                "click" -> view.performClick()
                "type" -> (view as TextView).text = text
                else -> error("unknown step $step")
            }
            start.settle()
            screen++
            println("=== screen $screen: after $step ===")
            show(activity, "screen$screen.png")
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        dump(activity.findViewById<View>(android.R.id.content)!!, 0)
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

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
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
