/*
 * Adds a mini notification bar to the activity's content frame, pinned to the top or bottom, and
 * tracks how long it has been shown. attach schedules an expiry for whatever presentation time is
 * left after any earlier elapsed time. getTotalElapsedTime and showRestored carry that time across
 * a configuration change, and onConfigurationWillChange cancels the pending expiry. A tap or the
 * timer slides and fades the bar out, then reports a positive action or an expiry to the
 * notification. dismissImmediately removes the view at once.
 */
package com.quatato;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatato.testsupport.OneEspressoCountingIdleResource;

/**
 * Shows a mini notification over the activity's content for its presentation time: a tap is the
 * positive action, the time running out expires it.
 */
class MiniOptimizationViewController {

    /**
     * Duration in milliseconds of both the fade-in and the fade-out with slide.
     */
    private static final long ANIMATION_MILLIS = 300L;

    private final Activity activity;
    private final MiniNotificationView view;
    private final MiniNotification notification;
    private final long presentationTime;
    private final boolean showOnTop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OneEspressoCountingIdleResource idleResource;
    /**
     * Uptime at the last attach; elapsedBefore holds the time shown before that, as passed to
     * showRestored.
     */
    private long shownAt;
    private long elapsedBefore;
    private boolean attached;
    private boolean dismissing;

    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            // The bar is dismissed before the notification is told its time ran out.
            dismiss(true, showOnTop);
            notification.onNotificationTimeExpired();
        }
    };

    MiniOptimizationViewController(Activity activity, MiniNotificationView view, MiniNotification notification,
                                   boolean restore, long presentationTime, boolean showOnTop) {
        this.activity = activity;
        this.view = view;
        this.notification = notification;
        this.presentationTime = presentationTime;
        this.showOnTop = showOnTop;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored once a dismissal has started, so the positive action is
                // reported only once per showing.
                if (dismissing) {
                    return;
                }
                dismiss(true, MiniOptimizationViewController.this.showOnTop);
                MiniOptimizationViewController.this.notification.onPositiveAction();
            }
        });
    }

    void setIdleResource(OneEspressoCountingIdleResource idleResource) {
        this.idleResource = idleResource;
    }

    private void attach() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A second attach is ignored, so the view is never added twice and no second timer is
        // posted.
        if (content == null || attached) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, showOnTop ? Gravity.TOP : Gravity.BOTTOM);
        content.addView(view, params);
        attached = true;
        // Cleared so a bar attached again after a dismissal accepts taps.
        dismissing = false;
        shownAt = SystemClock.uptimeMillis();
        // Example: a presentation time of 5000 with 1200 already elapsed posts the expiry at 3800.
        // When the time is already used up, the delay is clamped to 0.
        handler.postDelayed(expire, Math.max(0, presentationTime - elapsedBefore));
    }

    void showWithAnimation() {
        attach();
        // The bar starts transparent and fades in over 300 ms; showRestored skips this and shows
        // the bar at once.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
    }

    /**
     * Shows again after a configuration change, for the time that was left.
     */
    void showRestored(long totalElapsedTime) {
        // Must be set before attach, which subtracts it from the presentation time.
        elapsedBefore = totalElapsedTime;
        attach();
    }

    long getTotalElapsedTime() {
        // Uses uptime, not wall-clock time, so changes to the device clock do not affect it.
        // Example: elapsedBefore 1200 and 800 ms since attach gives 2000.
        return elapsedBefore + (attached ? SystemClock.uptimeMillis() - shownAt : 0);
    }

    void onConfigurationWillChange() {
        // Only the timer is cancelled; the view stays attached.
        handler.removeCallbacks(expire);
    }

    /**
     * onTop sets the slide direction: up by the view's height for a top bar, down for a bottom
     * one.
     */
    void dismiss(boolean animate, boolean onTop) {
        handler.removeCallbacks(expire);
        // When the bar is not attached there is nothing to animate, but the timer was still
        // cancelled above.
        if (!attached) {
            return;
        }
        dismissing = true;
        if (animate) {
            view.animate().alpha(0f).translationY(onTop ? -view.getHeight() : view.getHeight())
                    .setDuration(ANIMATION_MILLIS).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            dismissImmediately();
                        }
                    }).start();
        } else {
            dismissImmediately();
        }
    }

    void dismissImmediately() {
        handler.removeCallbacks(expire);
        // The view is removed from whatever parent holds it now, and attached is cleared in any
        // case so a later attach can add it again.
        if (attached && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        attached = false;
    }
}
