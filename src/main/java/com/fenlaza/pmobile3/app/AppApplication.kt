package com.fenlaza.pmobile3.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fenlaza.pmobile3.BuildConfig
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * The application of the manifest. Holds the process-wide instance, the activity on screen and
 * the flags that screens share (network dialog showing, signed in).
 */
class AppApplication : Application() {

    /**
     * The activity last resumed; cleared when that activity is destroyed.
     */
    var currentActivity: Activity? = null
        private set

    /** Activities started and not yet stopped: the app is in the foreground while any is. */
    private var startedActivities = 0

    fun isAppInForeground(): Boolean = startedActivities > 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        // Library manifests aren't merged, so Firebase's init provider doesn't run: start it here
        // from the google_app_id / api key string resources.
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    companion object {
        @get:JvmName("instanceProperty")
        lateinit var instance: AppApplication
            private set

        @JvmStatic
        fun getInstance(): AppApplication = instance

        /**
         * True while the no-network alert is on screen, so a second one isn't stacked on it.
         */
        @JvmField
        var isShowingNetworkDialog: Boolean = false

        @JvmStatic
        fun isShowingNetworkDialog(): Boolean = isShowingNetworkDialog

        @JvmStatic
        fun setShowingNetworkDialog(showing: Boolean) {
            isShowingNetworkDialog = showing
        }

        private var logined: Boolean = false

        @JvmStatic
        fun isLogined(): Boolean = logined

        @JvmStatic
        fun setLogined(value: Boolean) {
            logined = value
        }
    }
}
