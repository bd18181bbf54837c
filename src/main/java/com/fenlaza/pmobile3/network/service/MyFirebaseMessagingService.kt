/*
 * Receives Firebase Cloud Messaging traffic: a rotated token is handed to AppsFlyer, Marketo and
 * local preferences, and each incoming data message is routed by its payload. AppsFlyer uninstall
 * pings are dropped. Messages without a "message" field go to the Marketo SDK, followed at most by
 * a one-time prompt to raise the Marketo channel's importance. All other messages set four type
 * flags on the instance, then go to showNotification. showNotification calls getIntent, which
 * builds a NotificationModel, sends broadcasts or starts MainActivity, and returns the tap intent;
 * the notification is posted only in background or for flagged types.
 */
package com.fenlaza.pmobile3.network.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.marketo.Marketo
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.ACTION_NOTIFICATION_DIGITAL_ASSET
import com.fenlaza.pmobile3.constant.ACTION_NOTIFICATION_ORDER_ALERT_BONDS
import com.fenlaza.pmobile3.constant.ACTION_UPDATE_USER_STATUS
import com.fenlaza.pmobile3.constant.ANNOUNCEMENT_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.CLIENT_ID_NOTIFICATION_BONDS
import com.fenlaza.pmobile3.constant.DATE_NOTIFICATION_BONDS
import com.fenlaza.pmobile3.constant.DEEPLINK_KEY
import com.fenlaza.pmobile3.constant.DIGITAL_ASSET_NOTIFICATION_PAYLOAD_KEY
import com.fenlaza.pmobile3.constant.DIGITAL_ASSET_NOTIFICATION_TYPE_KEY
import com.fenlaza.pmobile3.constant.ISSUER_NAME_NOTIFICATION_BONDS
import com.fenlaza.pmobile3.constant.KEY_ASK_FOR_POP_UP_MARKETO
import com.fenlaza.pmobile3.constant.KEY_IS_ALREADY_SENT_APPEAL
import com.fenlaza.pmobile3.constant.KEY_NOTI_TIME
import com.fenlaza.pmobile3.constant.KEY_NOTI_TYPE
import com.fenlaza.pmobile3.constant.KEY_REASON
import com.fenlaza.pmobile3.constant.MODEL_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.NOTIFICATION_PRODUCT_KEY
import com.fenlaza.pmobile3.constant.NOTIFY_TYPE_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.REFERENCE_NOTIFICATION_BONDS
import com.fenlaza.pmobile3.constant.SCREENLINK_KEY
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.parseJSONObject
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FirebaseDeepLinkModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.utils.EncryptUtil
import kotlin.random.Random

/**
 * The service instance keeps the per-message type flags between onMessageReceived and the helpers
 * it calls, so those helpers must run after the flags are set for the same message.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Both ids hold the same string, so the popup's channel lookup by POP_UP_ID and the
         * channel it creates under CHANGE_ID refer to one channel, the one showNotification also
         * uses.
         */
        private const val POP_UP_ID = "CHANGE_ID"
        private const val CHANGE_ID = "CHANGE_ID"
        private const val NAME_NOTIFICATION_CHANNEL = "NAME_NOTIFICATION_CHANNEL"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }

    /**
     * These four flags are overwritten only by non-Marketo messages in onMessageReceived and read
     * in getIntent and showNotification; they keep the last such message's values, not the current
     * one's, while a Marketo message is handled.
     */
    private var isRewardNotify = false
    private var isCommentNotify = false
    private var isDigitalAssetNotify = false
    private var isCorporateActionNotify = false

    /**
     * The rotated token must reach AppsFlyer, Marketo and the stored token, or their pushes go to a stale
     * token.
     */
    override fun onNewToken(tokenFirebase: String) {
        super.onNewToken(tokenFirebase)

        // The register push token of AppsFlyer
        AppsFlyerLib.getInstance()?.updateServerUninstallToken(
            applicationContext,
            tokenFirebase
        )

        // The register push token of Marketo
        Marketo.getInstance(applicationContext).setPushNotificationToken(tokenFirebase)

        // The notification settings read the token from here (as LoginViewModel.getFireBaseToken keeps it)
        PrefUtil.getInstance(applicationContext).putValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, tokenFirebase)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A message carrying this key is consumed silently: no notification, no Marketo handling.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        val message = remoteMessage.data[MESSAGE]
        // A missing or empty "message" field is the test for a Marketo push; for example, data
        // with only "title" goes down this branch.
        if (message.isNullOrEmpty()) {
            // Pass the handling of incoming push notification to Marketo Push SDK
            Marketo.getInstance(applicationContext).showPushNotification(remoteMessage)
            // The preference defaults to true and showPopupNotification sets it to false after
            // posting, so once the prompt has been shown every later Marketo push returns here.
            if (!PrefUtil.getInstance(applicationContext)
                    .getValue(KEY_ASK_FOR_POP_UP_MARKETO, true)
            ) {
                return
            }
            // Check whether the Marketo notification channel is accessible by the user; if not, let them know how to enable it.
            // Notification channels are only available for Android 8 (API O) or above.
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The channel is matched by its display name "Marketo", not its id; if no channel
                // has that name, firstOrNull gives null and no prompt is shown.
                val marketoChannel = notificationManager.notificationChannels.firstOrNull { it.name == "Marketo" }
                // For example, a user-lowered IMPORTANCE_DEFAULT (3) is below IMPORTANCE_HIGH (4),
                // so the prompt is posted with that channel's real id.
                if (marketoChannel != null && marketoChannel.importance < NotificationManager.IMPORTANCE_HIGH) {
                    showPopupNotification(marketoChannel.id)
                }
            }
        } else {
            // A missing type key makes the safe-call chain null, and null never equals an Int, so
            // all four flags come out false for an untyped message.
            isRewardNotify =
                remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY]?.convertStringToNumber()
                    ?.toInt() == NotificationType.REWARD_SCREEN.type

            isCommentNotify =
                remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY]?.convertStringToNumber()
                    ?.toInt() == NotificationType.COMMENT_POST.type

            isDigitalAssetNotify =
                remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY]?.convertStringToNumber()
                    ?.toInt() == NotificationType.DIGITAL_ASSET.type

            isCorporateActionNotify =
                remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY]?.convertStringToNumber()
                    ?.toInt() == NotificationType.CORPORATE_ACTION.type

            showNotification(remoteMessage)
        }
    }

    /**
     * Besides returning the tap intent for the notification, this has side effects every time it
     * runs: status broadcasts, a bonds or digital-asset broadcast, or an immediate start of
     * MainActivity. The only caller uses the default isFromService = false.
     */
    private fun getIntent(remoteMessage: RemoteMessage, isFromService: Boolean = false): Intent {
        val sessionEncrypt = EncryptUtil.decryptData(applicationContext, "ACCOUNT_NO_SESSION")
        // The user counts as logged in whenever decryption of the session entry returns non-null.
        val isLoggedIn = sessionEncrypt != null

        // get data push notification handle intent data
        val type: Int? = remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY]?.convertStringToNumber()?.toInt()

        // The key picks which data field becomes announcementId; for example, type PRICE_ALERT
        // reads data["CounterID"], while other types look up the empty key.
        val key = when (type) {
            NotificationType.ANNOUNCEMENT.type -> ANNOUNCEMENT_NOTIFICATION_KEY
            NotificationType.PRICE_ALERT.type, NotificationType.ORDER_ALERT.type -> "CounterID"
            NotificationType.ACCOUNT_ALERT.type -> NOTIFICATION_PRODUCT_KEY
            else -> ""
        }

        val deeplinkValue = getDeepLinkValue(remoteMessage)

        // Util data from payload notification
        val payloadNoti = if (remoteMessage.data.containsKey(DIGITAL_ASSET_NOTIFICATION_PAYLOAD_KEY)) {
            remoteMessage.data[DIGITAL_ASSET_NOTIFICATION_PAYLOAD_KEY]
        } else ""
        val payloadJson = payloadNoti?.parseJSONObject()

        // isAlreadySentAppeal uses Kotlin's String?.toBoolean, so only a case-insensitive "true"
        // gives true and a missing key gives false.
        val model = NotificationModel(
            /* announcementId = */ remoteMessage.data[key],
            /* title = */ remoteMessage.data[TITLE],
            /* message = */ remoteMessage.data[MESSAGE],
            /* notifyType = */ remoteMessage.data[NOTIFY_TYPE_NOTIFICATION_KEY],
            /* notiType = */ remoteMessage.data[KEY_NOTI_TYPE],
            /* notiID = */ remoteMessage.data["notiId"],
            /* hasSession = */ isLoggedIn,
            /* isFromService = */ isFromService,
            /* counterID = */ remoteMessage.data["CounterID"],
            /* productKey = */ remoteMessage.data[NOTIFICATION_PRODUCT_KEY],
            /* postID = */ remoteMessage.data["postId"],
            /* groupID = */ remoteMessage.data["groupId"],
            /* clientID = */ remoteMessage.data[CLIENT_ID_NOTIFICATION_BONDS],
            /* reference = */ remoteMessage.data[REFERENCE_NOTIFICATION_BONDS],
            /* issuerName = */ remoteMessage.data[ISSUER_NAME_NOTIFICATION_BONDS],
            /* transDate = */ remoteMessage.data[DATE_NOTIFICATION_BONDS],
            /* screen = */ deeplinkValue?.screenName,
            /* stockCode = */ deeplinkValue?.code,
            /* awardedId = */ deeplinkValue?.awardedId,
            /* screenLink = */ remoteMessage.data[SCREENLINK_KEY],
            /* notificationType = */ payloadJson?.optString(DIGITAL_ASSET_NOTIFICATION_TYPE_KEY, null),
            /* isAlreadySentAppeal = */ remoteMessage.data[KEY_IS_ALREADY_SENT_APPEAL].toBoolean(),
            /* notificationPayloadId = */ payloadJson?.optString("notiId", null),
            /* reason = */ remoteMessage.data[KEY_REASON],
            /* notiTime = */ remoteMessage.data[KEY_NOTI_TIME]
        )

        // Message Handling
        // If receiving this notification => broadcast that the user status changed
        if (model.notiType == "SN15" ||
            model.notiType == "SN18") {
            // This status broadcast goes out with only an action and no permission, before and
            // independent of the routing below.
            val intentUpdateStatus = Intent()
            intentUpdateStatus.action = ACTION_UPDATE_USER_STATUS
            sendBroadcast(intentUpdateStatus)
        }

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context; SINGLE_TOP
        // lets an existing top MainActivity receive the intent instead of a new instance being
        // created.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(MODEL_NOTIFICATION_KEY, model)

        // Routing order: a bonds product wins first and goes out as a permission-protected
        // broadcast. Reward, comment and corporate-action types get no immediate action.
        // Digital-asset types go out only as a local broadcast, and everything else starts
        // MainActivity at once. For example, type DIGITAL_ASSET with a non-bonds product only
        // triggers the local broadcast.
        if (remoteMessage.data[NOTIFICATION_PRODUCT_KEY] == ProductFlag.BONDS.nameID.product) {
            val intentAlert = Intent()
            intentAlert.action = ACTION_NOTIFICATION_ORDER_ALERT_BONDS
            intentAlert.putExtra(MODEL_NOTIFICATION_KEY, model)
            sendBroadcast(intentAlert, PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS)
        } else if (!isRewardNotify && !isCommentNotify && !isCorporateActionNotify) {
            if (isDigitalAssetNotify) {
                val intentDataNoti = Intent()
                intentDataNoti.action = ACTION_NOTIFICATION_DIGITAL_ASSET
                intentDataNoti.putExtra(MODEL_NOTIFICATION_KEY, model)
                LocalBroadcastManager.getInstance(AppApplication.getInstance())
                    .sendBroadcast(intentDataNoti)
            } else {
                startActivity(intent)
            }
        }
        return intent
    }

    /**
     * Gson returns null for a null string, so a message without the deep-link key yields null.
     * Malformed JSON throws and is caught here, so the three deep-link fields in the model become
     * null instead of the message failing.
     */
    private fun getDeepLinkValue(remoteMessage: RemoteMessage?): FirebaseDeepLinkModel? {
        try {
            val gson = Gson()
            val deepLinkData = remoteMessage?.data?.get(DEEPLINK_KEY)
            return gson.fromJson(deepLinkData, FirebaseDeepLinkModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        // A random id keeps notifications from replacing each other. It is also the PendingIntent
        // request code, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // notification's intent.
        var mNotificationId = Math.abs(Random.nextInt())
        val soundNoti = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // setDefaults(-1) equals DEFAULT_ALL, requesting the default sound, vibration and lights
        // alongside the explicit sound set below.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANGE_ID)
            .setContentTitle(remoteMessage.data[TITLE])
            .setContentText(remoteMessage.data[MESSAGE])
            .setSmallIcon(R.drawable.ic_noti_poem)
            .setDefaults(-1)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(soundNoti)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.data[MESSAGE]))

        // getIntent runs here even if the notification is not posted later, so its broadcasts or
        // activity start happen for every non-Marketo message.
        val intent = this.getIntent(remoteMessage)
        // An explicit mutability flag such as FLAG_IMMUTABLE is required on Android 12 and above;
        // the extras are fixed, so immutable is enough.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            mNotificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentIntent(pendingIntent)

        // The channel is created only on first use; the builder already carries CHANGE_ID from its
        // constructor, so it targets that channel even when this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager?.getNotificationChannel(CHANGE_ID) == null) {
            notificationBuilder.setChannelId(CHANGE_ID)
            val notificationChanel = NotificationChannel(
                CHANGE_ID,
                NAME_NOTIFICATION_CHANNEL,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChanel.enableVibration(true)
            notificationManager?.createNotificationChannel(notificationChanel)
        }

        val application = application as? AppApplication
        // A non-AppApplication application, or one that reports not being in the foreground,
        // counts as background.
        val isAppInBackGround : Boolean = application == null || !application.isAppInForeground()

        // For example, a foreground announcement is not posted, because getIntent has already
        // started MainActivity for it, while a foreground reward message is posted since nothing
        // else surfaced it.
        if (isAppInBackGround || isRewardNotify || isCommentNotify || isDigitalAssetNotify || isCorporateActionNotify) {
            if (notificationManager != null) {
                notificationManager.notify(mNotificationId, notificationBuilder.build())
            }
        }
    }

    /**
     * Posts a one-off prompt whose tap opens the system settings page for the given channel. The
     * caller invokes it only on API 26+, where ACTION_CHANNEL_NOTIFICATION_SETTINGS exists;
     * afterwards it disables further prompts.
     */
    fun showPopupNotification(notificationChannelId: String) {
        var mNotificationId = Math.abs(Random.nextInt())
        val soundNoti = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager: NotificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder = NotificationCompat.Builder(applicationContext, POP_UP_ID)
        notificationBuilder.setContentTitle(applicationContext.getString(R.string.app_name))
        notificationBuilder.setContentText(applicationContext.getString(R.string.configureSettings))
        notificationBuilder.setSmallIcon(R.drawable.ic_noti_poem)
        notificationBuilder.setDefaults(-1)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setSound(soundNoti)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(applicationContext.getString(R.string.configureSettings))
        )

        val intentPopup = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intentPopup.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intentPopup.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
        // The id passed in is the Marketo channel's own id, so the settings screen opens on that
        // channel rather than on this app's prompt channel.
        intentPopup.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannelId)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            mNotificationId,
            intentPopup,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentIntent(pendingIntent)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                POP_UP_ID
            ) == null
        ) {
            notificationBuilder.setChannelId(CHANGE_ID)
            val notificationChanel = NotificationChannel(
                CHANGE_ID,
                NAME_NOTIFICATION_CHANNEL,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChanel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChanel)
        }
        // The flag is cleared only after notify, so onMessageReceived stops asking once this
        // prompt has actually been posted.
        notificationManager.notify(mNotificationId, notificationBuilder.build())
        PrefUtil.getInstance(applicationContext)
            .putValue(KEY_ASK_FOR_POP_UP_MARKETO, false)
    }
}
