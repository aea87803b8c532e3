package com.quatato.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.VisibleForTesting;

import com.quatato.WebViewActivity;

/**
 * This class is a helper to open the targetUrl in a WebViewActivity.
 */
public final class NotificationWebViewHelper {

    private String targetUrl = "";

    public NotificationWebViewHelper(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Starts the WebViewActivity with the targetUrl.
     *
     * @param context The Context object
     */
    public final void show(final Context context) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK allows starting from a non-Activity context. REORDER_TO_FRONT brings an
        // existing WebViewActivity forward instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The URL travels under the plain "TARGET_URL" extra key; any reader must use the same
        // key.
        intent.putExtra("TARGET_URL", targetUrl);
        context.startActivity(intent);
    }

    @VisibleForTesting
    final String getTargetUrl() {
        return targetUrl;
    }

}
