package com.quatato.identitytransfer;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.quatato.NetworkController;
import com.quatato.utils.QuatatoLogger;

/**
 * Hands the tid to the web through the browser behind Custom Tabs: the tracking url (with
 * one-tid) is loaded by the browser in the background, so the web pages opened later in it know
 * the visitor. Without a Custom Tabs browser nothing is loaded.
 */
class CustomTabsOneTidTransferHandler extends CustomTabsServiceConnection {

    private static final String ONE_TID = "one-tid";

    private final Context context;
    private final String trackingUrl;
    private final boolean openTab;
    @Nullable
    private final TrackingURLSentListener listener;

    /**
     * Hands the tid to the runtime server's site.
     */
    CustomTabsOneTidTransferHandler(@NonNull Context context, @NonNull String tid) {
        this(context, Uri.parse(NetworkController.getInstance().getHostName()).buildUpon()
                .appendQueryParameter(ONE_TID, tid).build().toString(), false, null);
    }

    /**
     * @param openTab true to show the url in a tab, false to load it in the background
     */
    CustomTabsOneTidTransferHandler(@NonNull Context context, @NonNull String trackingUrl, boolean openTab,
                                    @Nullable TrackingURLSentListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.trackingUrl = trackingUrl;
        this.openTab = openTab;
        this.listener = listener;
    }

    void shareTid() {
        String browser = CustomTabsClient.getPackageName(context, null);
        if (openTab) {
            CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
            intent.intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.launchUrl(context, Uri.parse(trackingUrl));
            sent();
            return;
        }
        if (browser == null || !CustomTabsClient.bindCustomTabsService(context, browser, this)) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "No Custom Tabs browser to hand the tid to.");
            sent();
        }
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0);
        CustomTabsSession session = client.newSession(null);
        if (session != null) {
            session.mayLaunchUrl(Uri.parse(trackingUrl), null, null);
        }
        try {
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            QuatatoLogger.errorLog(e);
        }
        sent();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    private void sent() {
        if (listener != null) {
            listener.trackingURLSent();
        }
    }
}
