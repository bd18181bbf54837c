// Stand-in for the legacy Google Analytics campaign receiver (play-services-analytics, whose
// implementation no registry here serves). A plain stand-in of an analytics service: it takes the
// install-referrer broadcast and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
