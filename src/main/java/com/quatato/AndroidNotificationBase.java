/*
 * Holds one optimization notification's content, look, timing and responses. configure fills it
 * from a server asset, and prepare loads any image on a new thread before signalling ready. show
 * logs the display and resets consumed. consume reports completion to the manager once per
 * showing, and openResponseTarget opens a response's URL on the current screen activity.
 * Subclasses supply dismiss and the four action handlers.
 */
package com.quatato;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.quatato.android.infrastructure.server.entitys.OptimizationActions;
import com.quatato.testsupport.OneEspressoCountingIdleResource;
import com.quatato.utils.NotificationWebViewHelper;
import com.quatato.utils.QuatatoLogger;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A notification shown in an activity: its message, look, presentation time and the responses
 * the user can give. Subclasses decide how it shows and what each action does.
 */
abstract class AndroidNotificationBase extends Notification implements OptimizationResponseSender {

    /**
     * Told once per showing when the notification is consumed.
     */
    interface OnNotificationConsumed {
        void onNotificationCompleted(AndroidNotificationBase notification);
    }

    /**
     * Presentation time used when the asset gives none.
     */
    static final long DEFAULT_PRESENTATION_TIME = 10000L;

    /**
     * Filled by configure. Each configure call appends to it, so configuring twice keeps both
     * sets.
     */
    protected final List<OptimizationResponse> responses = new ArrayList<>();
    protected Bitmap bitmap;
    protected String imageUrl;
    protected String message = "";
    protected int textColor = Color.WHITE;
    protected float textSize = 16f;
    protected int backgroundColor = Color.DKGRAY;
    protected long presentationTime = DEFAULT_PRESENTATION_TIME;
    protected boolean showOnTop = false;
    protected OneEspressoCountingIdleResource countingIdlingResource;
    private OnNotificationConsumed onConsumedCallback;
    /**
     * Guards consume against reporting twice; show sets it back to false.
     */
    private boolean consumed = false;

    /**
     * Fills the notification from an optimization asset.
     */
    void configure(String contextInteraction, OptimizationActions.Action.Asset asset, boolean dependenceOnScreen) {
        this.contextInteraction = contextInteraction;
        this.dependenceOnScreen = dependenceOnScreen;
        // With no asset, only the interaction context and screen dependence change; every look and
        // timing field keeps its default.
        if (asset == null) {
            return;
        }
        if (asset.getMessage() != null) {
            message = asset.getMessage();
        }
        imageUrl = asset.getImageUrl();
        textColor = parseColor(asset.getTextColor(), textColor);
        // A missing or unparsable color keeps the current value: "#zz" makes Color.parseColor
        // throw, and parseColor returns the fallback.
        backgroundColor = parseColor(asset.getBackgroundColor(), backgroundColor);
        if (asset.getTextSize() != null) {
            textSize = asset.getTextSize();
        }
        if (asset.getPresentationTime() != null) {
            presentationTime = asset.getPresentationTime();
        }
        if (asset.getResponses() != null) {
            for (OptimizationActions.Action.Asset.Response response : asset.getResponses()) {
                // Each response is wrapped with this notification as the one that sends its
                // result.
                responses.add(new OptimizationResponseImpl(response, this));
            }
        }
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    String getContextInteraction() {
        return contextInteraction;
    }

    /**
     * Loads the image, if any, on a worker thread, then reports ready (or failed).
     */
    @Override
    void prepare() {
        // Each prepare starts its own thread. The ready listener is called even when the image
        // failed or there is none, leaving bitmap null, so subclasses must allow a missing image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                    try (InputStream in = new URL(imageUrl).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        QuatatoLogger.errorLog("Can't load the optimization image: " + e.getMessage());
                    }
                }
                if (onNotificationReadyListener != null) {
                    onNotificationReadyListener.onNotificationReady(AndroidNotificationBase.this);
                }
            }
        }).start();
    }

    void setCountingIdlingResource(OneEspressoCountingIdleResource countingIdlingResource) {
        this.countingIdlingResource = countingIdlingResource;
    }

    void setOnConsumedCallback(OnNotificationConsumed onConsumedCallback) {
        this.onConsumedCallback = onConsumedCallback;
    }

    void show(Activity parent) {
        // Resetting here lets a notification shown again be consumed again.
        consumed = false;
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, NotificationManager.NOTIFICATION_STRING + getType() + " shown for " + contextInteraction);
    }

    abstract void dismiss();

    /**
     * By default there is no animation; subclasses may override.
     */
    void dismissWithAnimation() {
        dismiss();
    }

    void onConfigurationWillChange() {
    }

    void cancel() {
        isCancelled = true;
    }

    /**
     * Marks the notification done and tells the manager, once.
     */
    void consume() {
        // A second call, before the next show, does nothing.
        if (consumed) {
            return;
        }
        consumed = true;
        if (onConsumedCallback != null) {
            onConsumedCallback.onNotificationCompleted(this);
        }
    }

    /**
     * Opens the response's target url through the redirect link, which records the response
     * code; true when it was opened.
     */
    boolean openResponseTarget(OptimizationResponse response) {
        // Needs the activity on screen to open anything. Without one, or without a target URL, it
        // returns false and opens nothing.
        Activity activity = OneInternalProvider.oneExists() ? OneInternalProvider.provideOnScreenActivity() : null;
        if (activity == null || response.getTargetUrl() == null) {
            return false;
        }
        // With a host set, the redirect URL is opened instead of the raw target.
        String url = host != null ? getRedirectURL(response) : response.getTargetUrl();
        try {
            // A "WEBVIEW" target, in any letter case, opens in the SDK's web view. Any other
            // target goes to the system with ACTION_VIEW.
            if ("WEBVIEW".equalsIgnoreCase(response.getTarget())) {
                new NotificationWebViewHelper(url).show(activity);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        } catch (Exception e) {
            QuatatoLogger.errorLog("Can't open the optimization target: " + e.getMessage());
            return false;
        }
    }

    public abstract void onPositiveAction();

    public abstract void onNegativeAction();

    public abstract void onNeutralAction();

    public abstract void onNotificationTimeExpired();
}
