package com.fenlaza.pmobile3

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import apistub.ApiStubServer
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.messaging.RemoteMessage
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.service.MyFirebaseMessagingService
import com.fenlaza.pmobile3.network.isExpied
import com.fenlaza.pmobile3.network.isValid
import com.fenlaza.pmobile3.ui.common.isShowingAlertDialog
import com.fenlaza.pmobile3.local.appdatabase.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.json.JSONObject
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * The program's start as Android runs it, for the tests and the start command: the API stand-in
 * on 127.0.0.1 with the app's base URLs pointed at it, the launcher activity from its launcher
 * intent, each activity it starts in turn, on a host made to look like a device (see [asDevice]).
 * The steps act on what a user sees on top: the newest activity, or a dialog, bottom sheet or
 * popup window shown over it.
 */
class AppStart {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** What the app handed to other apps (the dialer, a browser ...), oldest first. */
    val leftTheApp = mutableListOf<Intent>()

    /** The activities started so far that have not finished, oldest first. */
    val activities = mutableListOf<ActivityController<out Activity>>()

    init {
        System.setProperty("pmobile3.api.baseUrl", server.baseUrl().trimEnd('/'))
        // a device fires a spinner's listener when its selection changes, not on each setSelection
        // as Robolectric does by default (a screen that sets its selection on each load reloads without end)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        asDevice(app)
        // a device has been up a while when the app starts
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // Each test gets a new install: the app's preferences and database singletons, made from
        // an earlier test's Application in this JVM, are made anew from this one.
        PrefUtil.mPrefUtils = null
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AppApplication.setLogined(false)
        // and no alert of an earlier test's process is still counted as shown
        isShowingAlertDialog = false
        AppApplication.setShowingNetworkDialog(false)
        isExpied = false
        isValid = false
    }

    /** Launches the launcher activity and returns the one it hands over to (MainActivity). */
    fun launch(): AppCompatActivity {
        val splash = launcherIntent()
        start(splash)
        // the splash hands over once its own work (on the app's threads) is done: wait for it
        repeat(50) { if (activity().javaClass.name != splash.component!!.className) return activity() as AppCompatActivity; Thread.sleep(20); settle() }
        return activity() as AppCompatActivity
    }

    fun launcherIntent(): Intent {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name)
    }

    /** Starts the activity of [intent] as the host does (a launcher, a link, a notification's tap). */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
        settle()
        return activity()
    }

    /**
     * A campaign link opened on the device: SplashActivity starts with the link's intent, and the
     * attribution service, having matched the link, hands its query values to the deep-link
     * callback that the app subscribed.
     */
    fun openLink(url: String): Activity {
        val uri = Uri.parse(url)
        start(Intent(Intent.ACTION_VIEW, uri).setClassName(app, launcherIntent().component!!.className))
        val seen = HashSet<Any>()
        fun find(o: Any?, depth: Int): DeepLinkListener? {
            if (o == null || depth > 4 || !seen.add(o)) return null
            if (o is DeepLinkListener) return o
            if (!o.javaClass.name.startsWith("com.appsflyer")) return null
            var c: Class<*>? = o.javaClass
            while (c != null) {
                for (f in c.declaredFields) {
                    if (f.type.isPrimitive || Modifier.isStatic(f.modifiers)) continue
                    f.isAccessible = true
                    find(f.get(o), depth + 1)?.let { return it }
                }
                c = c.superclass
            }
            return null
        }
        val listener = find(AppsFlyerLib.getInstance(), 0) ?: error("the app subscribed no deep-link callback")
        val values = JSONObject(uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })
        listener.onDeepLinking(DeepLinkResult(DeepLink.values(values), null))
        settle()
        return activity()
    }

    /** From the start: Log in, the account tab filled in, its Log in button tapped. */
    fun logIn(account: String, password: String): AppCompatActivity {
        val main = launch()
        click("btnLogin")
        type("edtInputAccount", account)
        type("ctContentPassWord", password)
        click("buttonPlaceholder")
        // a sign-in runs several calls and the app's own threads in turn: a user taps once and
        // waits until it leaves the login screen or answers with a dialog (a second tap would start
        // a second sign-in, whose presession replaces the session that the first one goes on with)
        repeat(50) {
            if (nav(main).currentDestination?.id != R.id.loginScreen || top() !== main.window.decorView) return main
            Thread.sleep(20)
            settle()
        }
        error("the sign-in stayed on the login screen with nothing in flight: ${texts()}")
    }

    /** The next test starts on a clean screen: this one's activities and their windows go. */
    fun close() = activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The newest activity that is still running. */
    fun activity(): Activity = activities.last().get()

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

    // ---- what is on top ----

    /** The windows shown, bottom first: activities, dialogs, sheets and popups. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // the windows of this run's activities (an earlier test's stay in this JVM's window
        // manager); an activity's window under its dialogs, and those under popups
        val running = activities.map { it.get() }
        fun owner(v: View): Activity? {
            running.firstOrNull { it.window.decorView === v }?.let { return it }
            var c: Context? = v.context
            while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
            return null
        }
        return views.toList().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && owner(it) in running }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }
    }

    /** The window a user sees on top. */
    fun top(): View = windows().lastOrNull() ?: activity().window.decorView

    /** What is on top, by name: the activity, and the dialog or sheet over it. */
    fun topName(): String {
        val root = top()
        val act = activity().javaClass.simpleName
        if (root === activity().window.decorView) return act
        val dialog = (activity() as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it.fragments) }
            ?.firstOrNull { it.dialog?.window?.decorView === root }
        return "$act, " + (dialog?.javaClass?.simpleName?.let { "dialog $it" } ?: "a dialog or popup")
    }

    private fun dialogs(fragments: List<Fragment>): List<DialogFragment> =
        fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + dialogs(f.childFragmentManager.fragments) }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The views of the top window that a user sees, in drawing order. */
    fun shown(root: View = top()): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val onScreen = out.filter { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()) }
        return onScreen.ifEmpty { out }
    }

    /** The texts on top, as a user reads them. */
    fun texts(): List<String> = shown().mapNotNull { (it as? TextView)?.text?.toString()?.trim()?.takeIf { t -> t.isNotEmpty() } }

    fun id(name: String): Int = app.resources.getIdentifier(name, "id", app.packageName).also {
        require(it != 0) { "no id named $name" }
    }

    /** The [n]-th (from 1) shown view with the id [name] on top. */
    fun <V : View> find(name: String, n: Int = 1): V {
        val id = id(name)
        // on screen; else shown though not laid out on screen (a web view the host renders no page in)
        val found = shown().filter { it.id == id }.ifEmpty { all(top()).filter { it.id == id && it.isShown } }
        @Suppress("UNCHECKED_CAST")
        return (found.getOrNull(n - 1) ?: error("no view #$name@$n on ${topName()} (${found.size} shown)")) as V
    }

    // ---- the steps ----

    /** Taps the [n]-th shown view with the id [name]: a touch that it doesn't take goes to its clickable parent. */
    fun click(name: String, n: Int = 1) = step { press(find(name, n)) }

    /** A touch on [view], taken by it or its nearest clickable parent (none takes it: it only moves the focus); one that is disabled does nothing, and the step fails. */
    private fun press(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        val target = v ?: return touch(view)
        check(target.isEnabled) { "disabled: " + ((target as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            ?: runCatching { "#" + app.resources.getResourceEntryName(target.id) }.getOrDefault(target.javaClass.simpleName)) + " on ${topName()}" }
        touch(target)
        target.performClick()
    }

    /** A touch moves the focus as on a device: a field touched takes it, and the one that had it loses it when something else is touched. */
    private fun touch(view: View) {
        if (view.isFocusableInTouchMode) view.requestFocus() else view.rootView.findFocus()?.takeIf { it !== view }?.clearFocus()
    }

    /**
     * Taps the shown view that shows exactly [text], or its nearest clickable parent; a tab off
     * screen in a scrolling tab bar is first brought on screen, as a user's swipe of the bar does.
     */
    fun tap(text: String, n: Int = 1) = step {
        val views = shown().filter { (it as? TextView)?.text?.toString()?.trim() == text || it.contentDescription?.toString() == text }
            .ifEmpty { offScreenTabs(text) }
        press(views.getOrNull(n - 1) ?: error("no \"$text\" on ${topName()}: ${texts()}"))
    }

    private fun offScreenTabs(text: String): List<View> {
        val bars = shown().filterIsInstance<HorizontalScrollView>()
        return all(top()).filter { v ->
            v.isShown && (v as? TextView)?.text?.toString()?.trim() == text &&
                generateSequence(v.parent as? View) { it.parent as? View }.any { it in bars }
        }.onEach { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
    }

    /** Picks the row that shows exactly [text] in a list on top (a spinner's dropdown), as a touch on the row does. */
    fun pick(text: String, n: Int = 1) = step {
        var row = shown().filter { (it as? TextView)?.text?.toString()?.trim() == text }.getOrNull(n - 1)
            ?: error("no \"$text\" on ${topName()}: ${texts()}")
        while (row.parent !is android.widget.AdapterView<*>) row = row.parent as? View ?: error("\"$text\" is in no list")
        val list = row.parent as android.widget.AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
    }

    /** Types [text] into the [n]-th shown field [name], which the touch on it gives the focus first. */
    fun type(name: String, text: String, n: Int = 1) = step { find<TextView>(name, n).also { touch(it) }.text = text }

    /** The web views shown on top, laid out or not (the host renders no page, so one sized by its page has no size). */
    fun webViews(): List<WebView> = all(top()).filter { it is WebView && it.isShown }.map { it as WebView }

    /**
     * What a page's script does (Robolectric runs no page): calls [method] of the JavaScript
     * interface [name] that the app added to a shown web view, with [args] as the parameters' types
     * take them, on a thread of its own as the web view's bridge calls it.
     */
    fun js(name: String, method: String, vararg args: String) = step {
        val bridge = webViews().firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface(name) }
            ?: error("no web view on ${topName()} has the interface $name")
        val call = bridge.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: error("$name has no page method $method of ${args.size} arguments")
        val values = call.parameterTypes.zip(args).map { (type, arg) ->
            when (type.kotlin.javaObjectType) {
                Int::class.javaObjectType -> arg.toInt()
                Long::class.javaObjectType -> arg.toLong()
                Double::class.javaObjectType -> arg.toDouble()
                Boolean::class.javaObjectType -> arg.toBoolean()
                else -> arg
            }
        }
        var failed: Throwable? = null
        Thread({ runCatching { call.invoke(bridge, *values.toTypedArray()) }.onFailure { failed = it.cause ?: it } }, "JavaBridge").apply { start(); join() }
        failed?.let { throw it }
    }

    /**
     * What a renderer does once a page is drawn (Robolectric renders none): each web view on top
     * that was given an address or a page, shown or not yet, tells its client that the page finished.
     */
    fun pagesLoaded() = step {
        all(top()).filterIsInstance<WebView>().forEach { web ->
            val given = shadowOf(web).let { it.lastLoadedUrl ?: it.lastLoadDataWithBaseURL?.let { d -> d.historyUrl ?: d.baseUrl ?: "about:blank" } ?: it.lastLoadData?.let { "about:blank" } }
            if (given != null) shadowOf(web).webViewClient?.onPageFinished(web, given)
        }
    }

    /** A push message with [data] arrives: the app's messaging service takes it as the host delivers it. */
    fun push(vararg data: Pair<String, String>) = step {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    /** A tap on the link [text] in a shown text, handed to its span as LinkMovementMethod does (Robolectric maps no touch to a character). */
    fun tapLink(text: String) = step {
        val view = shown().filterIsInstance<TextView>().first { it.text is Spanned && text in it.text }
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        touch(view)
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
    }

    /** The newest notification in the shade tapped. */
    fun tapNotification() = step { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send() }

    /** The host hands the app's messaging service a new device [token]. */
    fun token(token: String) = step { Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken(token) }

    /** A finished swipe on the motion layout [name]: driven to its end and drawn as the host draws frames (its clock is the JVM's). */
    fun swipe(name: String, n: Int = 1) = step {
        val swipe = find<MotionLayout>(name, n)
        val frame = Canvas(Bitmap.createBitmap(swipe.width, swipe.height, Bitmap.Config.ARGB_8888))
        swipe.transitionToEnd()
        swipe.draw(frame)
        Thread.sleep(400)
        swipe.draw(frame)
    }

    /** Row [from] of the list [name] held down and dragged onto row [to], a frame a move. */
    fun drag(name: String, from: Int, to: Int) = step {
        val list = find<RecyclerView>(name)
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        val target = list.findViewHolderForAdapterPosition(to)!!.itemView
        val down = SystemClock.uptimeMillis()
        val x = row.width / 2f
        val y0 = row.top + row.height / 2f
        val y1 = y0 + if (to < from) target.top - row.top - row.height / 4f else target.bottom - row.bottom + row.height / 4f
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let {
            list.dispatchTouchEvent(it)
            it.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, y0)
        row.performLongClick()
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10)
        touch(MotionEvent.ACTION_UP, y1)
    }

    /** The user waits [seconds] on the screen (a timer of the app's runs out meanwhile, a download that it gave the system is done). */
    fun waitOnScreen(seconds: Long) = step {
        // the app's own java.util.Timer tasks (an animation's end) run in real time
        Thread.sleep(seconds * 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // and the system's download manager finishes what it was given, which its broadcast tells
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        (0L..downloads.requestCount).filter { downloads.getRequest(it)?.let { r -> shadowOf(r).status != DownloadManager.STATUS_SUCCESSFUL } == true }.forEach {
            shadowOf(downloads.getRequest(it)).status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, it))
        }
    }

    /** The system back press: the dialog on top, else the newest activity. */
    fun back() = step {
        val act = activity()
        if (top() !== act.window.decorView) {
            val dialog = (act as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it.fragments) }
                ?.firstOrNull { it.dialog?.window?.decorView === top() }?.dialog
            if (dialog != null) dialog.onBackPressed() else top().dispatchKeyEvent(android.view.KeyEvent(
                android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)).also {
                top().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            }
        } else {
            @Suppress("DEPRECATION")
            act.onBackPressed()
        }
    }

    /**
     * Brings item [n] (from 0) of a list, pager or scrolling view on screen, scrolling the views
     * around it too, so that rows below the screen can be reached.
     */
    fun scroll(name: String, n: Int) {
        val v = runCatching { find<View>(name) }.getOrNull() ?: all(top()).firstOrNull { it.id == id(name) && it.isShown }
            ?: error("no view #$name on ${topName()}")
        step {
            when (v) {
                is RecyclerView -> v.scrollToPosition(n)
                is ViewPager2 -> v.setCurrentItem(n, false)
                is ViewPager -> v.setCurrentItem(n, false)
                is AbsListView -> v.setSelection(n)
            }
        }
        if (v is ViewPager2 || v is ViewPager) return
        val item = when (v) {
            is RecyclerView -> v.findViewHolderForAdapterPosition(n)?.itemView
            is AbsListView -> v.getChildAt(n - v.firstVisiblePosition)
            is ScrollView, is NestedScrollView, is HorizontalScrollView -> ((v as ViewGroup).getChildAt(0) as? ViewGroup)?.getChildAt(n)
            is ViewGroup -> v.getChildAt(n)
            else -> null
        } ?: error("#$name has no item $n")
        step { item.requestRectangleOnScreen(Rect(0, 0, item.width, item.height), true) }
    }

    /**
     * One step at a user's pace (a second and a half after the last, so that the app's guards
     * against double taps let it through, and a call that a timer started meanwhile, its loading
     * dialog over the screen, has ended, as a user waits for it): done, then the app settles and
     * any activity it started is followed.
     */
    private fun step(action: () -> Unit) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1500))
        while (busy()) { Thread.sleep(3); looper.idle() }
        looper.idle()
        action()
        settle()
    }

    /**
     * Runs the main looper until the app is quiet: no call of its HTTP clients in flight, no
     * request in the stand-in, nothing due on the looper soon; then starts each activity that the
     * app asked for and drops those that finished. The looper's clock is moved on to what is due
     * within 3 s, 10 s of it at most (a timer that repeats, a price poll or a cursor's blink, would
     * be chased without end); past that it still runs what falls due within 3 s of the step's last
     * work (a call in flight, an activity started), so a frame or runnable that follows a list's
     * answer runs, but the reads of a timer that repeats (the price poll) run then extend nothing:
     * they are not the step's work, and one after another they kept a loaded machine busy without
     * end. It fails when the app stays busy a minute, rather than returning mid-work.
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var faked = 0L
        var quiet = 0
        // the looper's time of the step's last work: the step itself, then each call and activity
        // that it led to before the clock was moved past the budget; work that a task run past the
        // budget starts (a repeating timer's read) is waited for but is not the step's
        var worked = SystemClock.uptimeMillis()
        var past = false
        while (true) {
            looper.idle()
            if (follow()) { quiet = 0; if (!past) worked = SystemClock.uptimeMillis(); continue }
            if (busy()) {
                check(System.currentTimeMillis() - start < 60_000) { "the app stayed busy for a minute on ${topName()}: ${texts()}" }
                quiet = 0; if (!past) worked = SystemClock.uptimeMillis(); Thread.sleep(3); continue
            }
            val next = looper.nextScheduledTaskTime.toMillis()
            val due = maxOf(next - SystemClock.uptimeMillis(), 1)
            val chase = due <= 3_000 && faked < 10_000
            if (next > 0 && (chase || next - worked < 3_000)) {
                looper.idleFor(Duration.ofMillis(due))
                faked += due
                // only chasing counts as work: what falls due after the step's last work does not
                if (chase) { quiet = 0; continue }
                past = true
            }
            // quiet for a while: a call just enqueued may not have reached its thread yet
            if (++quiet >= 15) return
            Thread.sleep(10)
        }
    }

    /** Starts what the app asked for and drops finished activities; true when anything changed. */
    private fun follow(): Boolean {
        var changed = false
        activities.filter { it.get().isFinishing }.forEach {
            it.pause().stop().destroy()
            activities -= it
            changed = true
        }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
                leftTheApp += next
                continue
            }
            // CLEAR_TOP finishes what stands above a running instance; with SINGLE_TOP (or on top
            // already with SINGLE_TOP) that instance takes the intent in onNewIntent
            val flags = next.flags
            val running = activities.lastOrNull { it.get().javaClass == cls }
            val clearTop = flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
            val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
            if (running != null && (clearTop || (singleTop && running === activities.last()))) {
                activities.subList(activities.indexOf(running) + 1, activities.size).toList().forEach {
                    it.pause().stop().destroy()
                    activities -= it
                }
                if (singleTop) {
                    // as on a device: paused, handed the intent, resumed
                    running.pause().newIntent(next).resume()
                    changed = true
                    continue
                }
                running.pause().stop().destroy()
                activities -= running
            }
            @Suppress("UNCHECKED_CAST")
            activities += Robolectric.buildActivity(cls as Class<out Activity>, next).setup()
            changed = true
        }
        // a service the app started runs as the system runs it
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            val cls = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } ?: continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(cls as Class<out Service>, next).create().startCommand(0, 1)
            changed = true
        }
        return changed
    }

    /**
     * A call in flight: an OkHttp call's thread (named for its URL while it runs), a client or
     * coroutine thread at work, or a request in the stand-in.
     */
    private fun busy(): Boolean {
        var group = Thread.currentThread().threadGroup!!
        while (group.parent != null) group = group.parent
        val threads = arrayOfNulls<Thread>(group.activeCount() * 2 + 16)
        val n = group.enumerate(threads, true)
        return server.inFlight() > 0 || coroutinesBusy() || diffsBusy() || threads.take(n).any {
            (it!!.name.startsWith("OkHttp http") ||
                ((it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher-worker")) && it.state == Thread.State.RUNNABLE)) &&
                // a web socket's reader waits for messages as long as it is open
                it.stackTrace.none { f -> f.className.endsWith("RealWebSocket") }
        }
    }

    /**
     * True while the coroutine pool has work queued or running: a coroutine launched on IO or
     * Default counts from its launch, before a thread takes it (a loaded machine may take long).
     */
    private fun coroutinesBusy(): Boolean {
        val pool = (kotlinx.coroutines.Dispatchers.Default as kotlinx.coroutines.ExecutorCoroutineDispatcher).executor.toString()
        return poolCounts.findAll(pool).any { it.groupValues[2] != "0" }
    }

    /**
     * True while a list adapter's diff runs or waits on RecyclerView's background pool (its rows follow on the looper):
     * counted from its submission to its end, since a task that a thread has just taken is neither queued nor active yet.
     */
    private fun diffsBusy(): Boolean {
        val pool = diffExecutor.get(null) as? java.util.concurrent.ThreadPoolExecutor ?: return false
        return pool.taskCount > pool.completedTaskCount
    }

    companion object {
        /** The coroutine pool's counts of waiting and running work, in its description. */
        private val poolCounts = Regex("(queue size|blocking tasks|CPUs acquired) = (\\d+)")

        /** RecyclerView's diff pool, made at the first diff (settle asks it at every turn). */
        private val diffExecutor = androidx.recyclerview.widget.AsyncDifferConfig.Builder::class.java
            .getDeclaredField("sDiffExecutor").apply { isAccessible = true }

        /**
         * One stand-in for all the tests of a run: the app keeps its base URLs once made, so a
         * stand-in on a new port per test would not be reached. A free port, unless the setting
         * apistub.port names one (a start command's step may then give a page's address on it).
         */
        val server: ApiStubServer by lazy { ApiStubServer.start(Integer.getInteger("apistub.port", 0)) }

        /**
         * What the host lacks of a device: Retrofit and OkHttp take their Android platform (calls
         * answered on the main thread) only on a "Dalvik" VM, the emulated active network gets
         * the internet capability that the app checks before each call, and there is a browser
         * (web addresses, and the Custom Tabs service that the app binds to open one in a tab),
         * and the system's chooser, which takes what the app shares (ACTION_CHOOSER).
         */
        fun asDevice(app: android.app.Application) {
            System.setProperty("java.vm.name", "Dalvik")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val browser = ComponentName("com.android.chrome", "com.android.chrome.Main")
            shadowOf(app.packageManager).run {
                addActivityIfNotPresent(browser)
                addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
                val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
                addActivityIfNotPresent(chooser)
                addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser.packageName), browser,
                object : CustomTabsService() {
                    override fun warmup(flags: Long) = true
                    override fun newSession(session: CustomTabsSessionToken) = true
                    override fun mayLaunchUrl(session: CustomTabsSessionToken, url: Uri?, extras: Bundle?, others: MutableList<Bundle>?) = true
                    override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
                    override fun updateVisuals(session: CustomTabsSessionToken, bundle: Bundle?) = false
                    override fun requestPostMessageChannel(session: CustomTabsSessionToken, postMessageOrigin: Uri) = false
                    override fun postMessage(session: CustomTabsSessionToken, message: String, extras: Bundle?) = CustomTabsService.RESULT_FAILURE_DISALLOWED
                    override fun validateRelationship(session: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
                    override fun receiveFile(session: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
                }.onBind(Intent()))
        }
    }
}
