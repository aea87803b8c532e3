/*
 * Shows a mini notification through a MiniOptimizationViewController built on each show call, and
 * turns user actions and timeouts into consuming the notification. The positive action either
 * opens a response's target URL or sends a response code. Before a configuration change the
 * controller's elapsed time is saved, so the next show can restore the view at that point instead
 * of animating it in. The controller is held weakly, so each dismiss path checks it before use and
 * then consumes regardless.
 */
package com.quatato;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Mini notification placed at the bottom or top of the screen.
 */
class MiniNotification extends AndroidNotificationBase {

    /**
     * Fixed to the bottom position. Actual placement uses the inherited showOnTop.
     */
    private Notification.TYPE type = Notification.TYPE.MINI_NOTIFICATION_BOTTOM;

    /**
     * Elapsed presentation time captured before a configuration change and passed to showRestored.
     */
    private long totalElapsedTime;
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    WeakReference<MiniOptimizationViewController> ongoingNotificationControllerWeak;

    /**
     * Once set by onConfigurationWillChange, it stays true, so every later show restores rather
     * than animates.
     */
    private boolean restoreViewAfterConfigurationChange;

    @Override
    Notification.TYPE getType() {
        return type;
    }

    /**
     * The first response with a non-blank target URL wins and stops the scan. If opening it
     * returns true, nothing is sent and the notification is not consumed. Otherwise the code sends
     * the URL response or, when no URL was found, the last positive response seen. For example,
     * with [positive A, positive B], B is sent and then the notification is consumed.
     */
    @Override
    public void onPositiveAction() {
        boolean handledByUrl = false;
        OptimizationResponse positiveFallback = null;
        OptimizationResponse targetedResponse = null;
        Iterator<OptimizationResponse> iterator = responses.iterator();
        while (iterator.hasNext()) {
            OptimizationResponse r = iterator.next();
            String url = r.getTargetUrl();
            if (url != null && !url.trim().isEmpty()) {
                targetedResponse = r;
                handledByUrl = openResponseTarget(r);
                break;
            } else if (OptimizationResponse.SENTIMENT.POSITIVE.equals(r.getSentiment())) {
                positiveFallback = r;
            }
        }
        if (!handledByUrl) {
            if (targetedResponse == null) {
                targetedResponse = positiveFallback;
            }
            if (targetedResponse != null) {
                sendResponse(targetedResponse);
            }
            consume();
        }
    }

    @Override
    public void onNegativeAction() {
        consume();
    }

    @Override
    public void onNeutralAction() {
        consume();
    }

    @Override
    public void onNotificationTimeExpired() {
        consume();
    }

    @Override
    void show(Activity parent) {
        super.show(parent);

        MiniNotificationView miniNotificationView = new MiniNotificationView.Builder(parent)
                .setBitmap(bitmap)
                .setMessage(message)
                .setTextColor(textColor)
                .setTextSize(textSize)
                .setBackgroundColor(backgroundColor)
                .build();

        // Each show creates a new controller, and the weak reference is replaced to point at it.
        MiniOptimizationViewController ongoingNotificationController = new MiniOptimizationViewController(parent, miniNotificationView, this, restoreViewAfterConfigurationChange, presentationTime, showOnTop);
        ongoingNotificationController.setIdleResource(countingIdlingResource);
        ongoingNotificationControllerWeak = new WeakReference<>(ongoingNotificationController);

        if (restoreViewAfterConfigurationChange) {
            ongoingNotificationController.showRestored(totalElapsedTime);
        } else {
            ongoingNotificationController.showWithAnimation();
        }
    }

    @Override
    void dismiss() {
        // Each dismiss variant consumes the notification even when the controller is already gone.
        if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
            ongoingNotificationControllerWeak.get().dismiss(false, showOnTop);
        }
        consume();
    }

    void dismissImmediately() {
        if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
            ongoingNotificationControllerWeak.get().dismissImmediately();
        }
        consume();
    }

    @Override
    void dismissWithAnimation() {
        if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
            ongoingNotificationControllerWeak.get().dismiss(true, showOnTop);
        }
        consume();
    }

    @Override
    void onConfigurationWillChange() {
        // Set before the null checks, so the next show restores even when no controller is alive.
        restoreViewAfterConfigurationChange = true;
        if (ongoingNotificationControllerWeak == null) {
            return;
        }

        final MiniOptimizationViewController ongoingNotificationController = ongoingNotificationControllerWeak.get();
        if (ongoingNotificationController == null) {
            return;
        }

        totalElapsedTime = ongoingNotificationController.getTotalElapsedTime();
        ongoingNotificationController.onConfigurationWillChange();
    }

    @Override
    public void sendResponse(OptimizationResponse response) {
        // Without a response sender, the response is dropped silently.
        if (notificationResponseSender != null) {
            notificationResponseSender.sendResponseCodeForOptimizationPoint(response.getCode(), contextInteraction);
        }
    }

}
