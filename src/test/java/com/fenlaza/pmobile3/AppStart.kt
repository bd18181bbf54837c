package com.fenlaza.pmobile3

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.fenlaza.pmobile3.ui.screens.auth.login.account.LoginAccountScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The program's start as Android runs it, for the tests: the API stand-in on 127.0.0.1 with the
 * app's base URLs pointed at it, the launcher activity from its launcher intent, and the activity
 * it hands over to, on a host made to look like a device (see [asDevice]).
 */
class AppStart {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    init {
        System.setProperty("pmobile3.api.baseUrl", server.baseUrl().trimEnd('/'))
        asDevice(app)
    }

    /** Launches the launcher activity and returns the one it started (MainActivity). */
    fun launch(): AppCompatActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup()
        settle()
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out AppCompatActivity>, next).setup().get()
        settle()
        return main
    }

    /** From the start: Log in, the account tab filled in, its Log in button tapped. */
    fun logIn(account: String, password: String): AppCompatActivity {
        val main = launch()
        main.findViewById<View>(R.id.btnLogin)!!.performClick()
        settle()
        val tab = fragment(main, LoginAccountScreen::class.java)!!
        view<TextView>(tab, R.id.edtInputAccount).text = account
        view<TextView>(tab, R.id.ctContentPassWord).text = password
        view<View>(tab, R.id.buttonPlaceholder).performClick()
        settle()
        return main
    }

    fun nav(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The shown fragment of [type] anywhere under the activity's fragments. */
    fun <T : Fragment> fragment(activity: AppCompatActivity, type: Class<T>): T? {
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f) && f.isResumed) f else find(f.childFragmentManager.fragments)
        }
        return type.cast(find(activity.supportFragmentManager.fragments))
    }

    fun <V : View> view(fragment: Fragment, id: Int): V = fragment.requireView().findViewById<V>(id)!!

    /** Runs the main looper while the app's network calls (on their own threads) come back. */
    fun settle() = repeat(40) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    companion object {
        /**
         * One stand-in for all the tests of a run: the app keeps its base URLs once made, so a
         * stand-in on a new port per test would not be reached.
         */
        val server: ApiStubServer by lazy { ApiStubServer.start(0) }

        /**
         * What the host lacks of a device: Retrofit and OkHttp take their Android platform (calls
         * answered on the main thread) only on a "Dalvik" VM, and the emulated active network gets
         * the internet capability that the app checks before each call.
         */
        fun asDevice(app: android.app.Application) {
            System.setProperty("java.vm.name", "Dalvik")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }
    }
}
