package com.fenlaza.pmobile3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its binding class, with the views and types the binding binds. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // A fragment of an activity of the app's theme hosts the fragments that some layouts name
        // (FragmentContainerView); held at CREATED, it creates them without running their screens.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = Fragment()
        context.supportFragmentManager.beginTransaction().add(host, "host").setMaxLifecycle(host, Lifecycle.State.CREATED).commitNow()
        val inflater = host.layoutInflater
        val dir = File(javaClass.classLoader!!.getResource("com/fenlaza/pmobile3/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { "com.fenlaza.pmobile3.databinding." + it.removeSuffix(".class") }
        val failures = bindings.mapNotNull { name ->
            runCatching {
                val binding = Class.forName(name)
                // A <merge> layout's binding inflates into its parent: inflate(inflater, parent).
                runCatching { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType) }
                    .map { it.invoke(null, inflater, FrameLayout(context), false) }
                    .getOrElse { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context)) }
            }.exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.drop(1).map { it.toString() }.joinToString(" <- ")}" }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
