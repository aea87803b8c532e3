package com.quatato;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * A notification that covers the screen: it opens {@link FullScreenNotificationScreen}, which
 * shows its message and one button per response.
 */
class FullscreenNotification extends AndroidNotificationBase {

    /**
     * The notification the screen shows; one at a time.
     */
    static FullscreenNotification current;
    WeakReference<FullScreenNotificationScreen> screen;

    @Override
    TYPE getType() {
        return TYPE.FULL;
    }

    @Override
    void show(Activity parent) {
        super.show(parent);
        current = this;
        parent.startActivity(new Intent(parent, FullScreenNotificationScreen.class));
    }

    @Override
    void dismiss() {
        FullScreenNotificationScreen activity = screen != null ? screen.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        if (current == this) {
            current = null;
        }
        consume();
    }

    /**
     * Sends the response chosen on the screen, opening its target when it has one.
     */
    void onResponseChosen(OptimizationResponse response) {
        if (response.getTargetUrl() == null || response.getTargetUrl().trim().isEmpty() || !openResponseTarget(response)) {
            sendResponse(response);
        }
        dismiss();
    }

    @Override
    public void sendResponse(OptimizationResponse response) {
        if (notificationResponseSender != null) {
            notificationResponseSender.sendResponseCodeForOptimizationPoint(response.getCode(), contextInteraction);
        }
    }

    @Override
    public void onPositiveAction() {
        for (OptimizationResponse response : responses) {
            if (OptimizationResponse.SENTIMENT.POSITIVE == response.getSentiment()) {
                onResponseChosen(response);
                return;
            }
        }
        dismiss();
    }

    @Override
    public void onNegativeAction() {
        dismiss();
    }

    @Override
    public void onNeutralAction() {
        dismiss();
    }

    @Override
    public void onNotificationTimeExpired() {
        dismiss();
    }
}
