package com.quatato.identitytransfer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;

/**
 * Sends tracking URLs one at a time. The next URL is sent only after the previous one reports
 * completion.
 */
public class SafeCustomTabsOneTidTransferHandler implements TrackingURLSentListener {

    private Context context;
    /**
     * Queue of pending URLs. The head of the list is the URL currently being sent.
     */
    private ArrayList<String> trackingURLList = new ArrayList<>();

    // Trigger tid share
    //
    // @param context - context
    // @param tid - tid value to share
    //
    public void shareTidToCustomTabs(@NonNull Context context, @NonNull String tid) {
        // The tid is dropped without being queued when Custom Tabs is unavailable.
        if (this.hasCustomTabsDependency()) {
            new CustomTabsOneTidTransferHandler(context, tid).shareTid();
        }
    }

    // Share tracking url tid value via custom tabs.
    //
    // @param context Context
    // @param trackingUrl Tracking url from server response
    //
    public void sharePixelTrackingURL(@NonNull Context context, @NonNull String trackingUrl) {
        // The latest context is kept and used for every later queued send.
        this.context = context;

        trackingURLList.add(trackingUrl);
        // A send starts only when the queue was empty. Otherwise the URL waits for trackingURLSent
        // to reach it.
        if (trackingURLList.size() == 1) {
            shareTrackingUrl(trackingUrl);
        }
    }

    //
    // Checking if custom tabs dependency available
    //
    private boolean hasCustomTabsDependency() {
        if (!CustomTabsApiChecker.hasCustomTabsDependency()) {
            String message =
                    "Unable to transfer identity via custom tabs because the app has no custom tabs dependency";
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, message);
            return false;
        }
        return true;
    }

    @Override
    public void trackingURLSent() {
        // Ignores completions that arrive when nothing is queued.
        if (trackingURLList.size() > 0) {
            // Remove sent url from the list
            trackingURLList.remove(0);

            // If there are more urls to send
            if (trackingURLList.size() > 0) {
                // Share the next url
                shareTrackingUrl(trackingURLList.get(0));
            }
        }
    }

    /**
     * Share tracking url tid value via custom tabs.
     *
     * @param trackingURL Tracking url from server response
     */
    private void shareTrackingUrl(@NonNull String trackingURL) {
        if (this.hasCustomTabsDependency()) {
            // Passing this as the listener makes completion call trackingURLSent, which sends the
            // next URL.
            new CustomTabsOneTidTransferHandler(context, trackingURL, false, this).shareTid();
        } else {
            // We are missing a dependency to handle this share.
            this.trackingURLSent();
        }
    }
}
