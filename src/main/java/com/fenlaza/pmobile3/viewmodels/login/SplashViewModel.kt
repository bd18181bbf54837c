/*
 * Decides what the splash screen opens with, and signals when it may move on. An incoming
 * notification is read either as a parcelable extra or rebuilt from plain string extras. Deep
 * links are handed to Firebase dynamic links and to Appsflyer, and each of them reports back
 * through onNextLiveData. The af* fields are written before that signal, so observers can read
 * them once it arrives. The chosen app theme is applied app-wide through AppCompatDelegate.
 */
package com.fenlaza.pmobile3.viewmodels.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MODEL_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.NOTIFY_TYPE_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.firebase.FirebaseDynamic
import com.fenlaza.pmobile3.model.FirebaseDeepLinkModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.utils.SingleLiveEvent

class SplashViewModel : ViewModel() {
    private val appsflyerManager: AppsflyerManager? = AppsflyerManager.getInstance()
    var afRawData: String? = null
        private set
    var afScreenName: String? = null
        private set
    var afDeepLinkError: String? = null
        private set
    /**
     * Posted from background callbacks as well as the main thread. On the deep-link path, both
     * Firebase and Appsflyer may post, so observers can receive more than one signal.
     */
    val onNextLiveData = SingleLiveEvent<Boolean>()

    fun getNotificationIfNeed(intent: Intent?) : NotificationModel? {
        // API 33 and above use the typed getParcelableExtra overload. Older versions fall back to
        // the deprecated untyped overload.
        val notificationModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent?.getParcelableExtra(MODEL_NOTIFICATION_KEY, NotificationModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(MODEL_NOTIFICATION_KEY)
        }

        if (notificationModel != null){
            return notificationModel
        }

        // Reached only when no parcelable model came with the intent. The model is then rebuilt
        // from string extras, chosen by the notify type.
        val message = intent?.extras?.getString("message")

        val notifyType = intent?.extras?.getString(NOTIFY_TYPE_NOTIFICATION_KEY)

        var notification : NotificationModel? = null
        if (notifyType == NotificationType.REWARD_SCREEN.type.toString()){
            val screenLink = intent?.extras?.getString("screenlink")
            // notificationModel is always null at this point, so getDeepLinkValue goes on to parse
            // the deeplink extra.
            val firebaseDeepLinkModel = getDeepLinkValue(intent = intent, notificationModel)
            notification = NotificationModel(
                message = message,
                notifyType = notifyType,
                screenName = firebaseDeepLinkModel?.screenName,
                code = firebaseDeepLinkModel?.code,
                awardedId = firebaseDeepLinkModel?.awardedId,
                screenlink = screenLink)
        }else if (notifyType == NotificationType.COMMENT_POST.type.toString()){
            val groupId = intent?.extras?.getString("groupId")
            val postId = intent?.extras?.getString("postId")
            val commentId = intent?.extras?.getString("commentId")
            val subCommentId = intent?.extras?.getString("subCommentId")
            notification = NotificationModel(
                message = message,
                notifyType = notifyType,
                postId = postId,
                groupId = groupId,
                commentId = commentId,
                subCommentId = subCommentId
            )
        }

        // Null when the notify type is missing, or is neither REWARD_SCREEN nor COMMENT_POST.
        return notification
    }

    fun getDeepLinkValue(
        intent: Intent?,
        notification: NotificationModel?
    ): FirebaseDeepLinkModel? {
        // A notification already delivered by the intent carries no deep link to parse
        if (notification != null) {
            return null
        }
        return try {
            val deepLink = intent?.extras?.getString("deeplink")
            // Gson returns null for a missing (null) extra. Malformed JSON throws, and the catch
            // below returns null.
            Gson().fromJson(deepLink, FirebaseDeepLinkModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun onHandleDeepLink(intent: Intent?, activity: Activity) {
        intent?.let {
            // Any intent without the launcher category, such as one from a notification or a link,
            // counts as a deep link.
            if (it.isComeFromDeepLink()) {
                // A failed dynamic link posts nothing here. The splash then moves on only if the
                // Appsflyer callback fires.
                FirebaseDynamic.handleDynamicLink(it, activity) { isSuccess ->
                    if (isSuccess) {
                        onNextLiveData.postValue(true)
                    }
                }
                onConfigAppsflyer(it, activity)

            } else {
                onNextLiveData.postValue(true)
            }
        } ?: run {
            onNextLiveData.postValue(true)
        }
    }

    private fun Intent.isComeFromDeepLink(): Boolean = !(this.hasCategory(Intent.CATEGORY_LAUNCHER))

    private fun onConfigAppsflyer(intent: Intent, activity: Activity) {
        appsflyerManager?.performOnDeepLinking(intent, activity)
        // Both the success callback and the error callback record their data, then release the
        // splash. If appsflyerManager is null, nothing is subscribed.
        appsflyerManager?.onSubscribeForDeepLink(callbackDeeplinkSuccess = { screenName: String, rawData: String ->

            afScreenName = screenName
            afRawData = rawData
            onNextLiveData.postValue(true)

        },
            callbackDeeplinkError = {
                afDeepLinkError = it.name
                onNextLiveData.postValue(true)
            })
    }

    fun applyThemeApp(theme: ThemeApp){
        // Every theme other than Light turns night mode on. Changing the default night mode can
        // recreate running AppCompat activities.
        when(theme){
            ThemeApp.Light -> {
                turnOffNightTheme()
            }
            else -> {
                turnOnNightTheme()
            }
        }
    }

    private fun turnOffNightTheme(){
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun turnOnNightTheme(){
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
}
