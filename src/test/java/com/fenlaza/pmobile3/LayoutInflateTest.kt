package com.fenlaza.pmobile3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.databinding.FragmentLoginAccountBinding
import com.fenlaza.pmobile3.databinding.FragmentLoginEmailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its binding class, with the views and types the binding binds, and shows no text made of a view's id. */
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
        val idTexts = mutableListOf<String>()
        val failures = bindings.mapNotNull { name ->
            runCatching {
                val binding = Class.forName(name)
                // A <merge> layout's binding inflates into its parent: inflate(inflater, parent).
                runCatching { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType) }
                    .map { it.invoke(null, inflater, FrameLayout(context), false) }
                    .getOrElse { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context)) }
            }.onSuccess { idTexts += idMadeTexts((it as ViewBinding).root).map { text -> "$name: $text" } }
                .exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.drop(1).map { it.toString() }.joinToString(" <- ")}" }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        assertEquals(idTexts.joinToString("\n"), 0, idTexts.size)
    }

    @Test
    fun loginPasswordSitsInThePasswordsWrapper() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get())
        FragmentLoginAccountBinding.inflate(inflater).run { assertSame(ctContentPassWord, tlContentPassWord.editText); assertSame(edtInputAccount, tlInputAccount.editText) }
        FragmentLoginEmailBinding.inflate(inflater).run { assertSame(ctContentPassWord, tlContentPassWord.editText); assertSame(textInputAccount, tlInputAccount.editText) }
    }

    /** Texts and hints such as "Total Notification Unread" on tvTotalNotificationUnread: the id's last words, each capitalised. */
    private fun idMadeTexts(view: View): List<String> {
        val texts = (view as? TextView)?.let { listOfNotNull(it.text, it.hint).map(CharSequence::toString) }.orEmpty()
        val id = view.id.takeIf { it != View.NO_ID && it ushr 24 != 0 }?.let { runCatching { view.resources.getResourceEntryName(it).replaceFirstChar(Char::uppercase) }.getOrNull() }.orEmpty()
        val own = texts.filter { ' ' in it && it.split(" ").all { word -> word.firstOrNull()?.isUpperCase() == true } && id.endsWith(it.replace(" ", "")) }
        return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { idMadeTexts(group.getChildAt(it)) } } ?: emptyList())
    }
}
