/*
 * Stand-in for the Marketo Mobile SDK (com.marketo), a vendor library that no package registry here
 * serves. Only the members this app calls: it keeps the settings, leads and actions it is given in
 * memory and contacts no server.
 */
package com.marketo;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class Marketo {
    private static Marketo sInstance;
    private static final List<String> sPendingActions = new ArrayList<>();

    private final Context mContext;
    private String mEdition;
    private String mAccountId;
    private String mSecretKey;
    private MarketoLead mLead;
    private String mPushToken;

    private Marketo(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** One instance per process, bound to the application context. */
    public static synchronized Marketo getInstance(Context context) {
        if (sInstance == null) sInstance = new Marketo(context);
        return sInstance;
    }

    public void initializeSDK(String edition, String accountId, String secretKey) {
        mEdition = edition;
        mAccountId = accountId;
        mSecretKey = secretKey;
    }

    public void associateLead(MarketoLead lead) {
        mLead = lead;
    }

    public void setPushNotificationToken(String token) {
        mPushToken = token;
    }

    /** Marketo pushes are shown by the SDK; this stand-in shows none. */
    public void showPushNotification(RemoteMessage remoteMessage) {
    }

    /** Actions are queued until reportAll. */
    public static synchronized void reportAction(String actionName, MarketoActionMetaData metaData) {
        sPendingActions.add(actionName);
    }

    /** Sending would happen here; with no server the queue is simply emptied. */
    public static synchronized void reportAll() {
        sPendingActions.clear();
    }
}
