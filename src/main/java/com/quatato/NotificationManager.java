/*
 * Runs notifications through three slots. Pending holds the one being prepared, ongoing the one on
 * screen, and retained a bottom mini notification kept across a configuration change.
 * addNotification filters by mode and type, fills the pending slot and starts prepare. The ready
 * or failed callback frees the slot, and a ready one is shown on the main thread only when no
 * other notification is ongoing or retained. Activity lifecycle, mode and release changes dismiss
 * the ongoing notification and cancel the pending one. Each accepted notification raises the
 * Espresso idle counter once, and the ready or failed path lowers it again.
 */
package com.quatato;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import com.quatato.model.PreviewModeModel;
import com.quatato.model.PreviewUIStateConsumer;
import com.quatato.model.PreviewUIStateProvider;
import com.quatato.testsupport.IdleResourceFactory;
import com.quatato.testsupport.OneEspressoCountingIdleResource;
import com.quatato.utils.QuatatoLogger;

class NotificationManager extends NotificationManagerBase<Notification>
        implements AndroidNotificationBase.OnNotificationConsumed,
        Notification.OnNotificationReadyListener,
        PreviewModeModel.OnActiveReleaseChangeListener, PreviewModeModel.OnModeChangedListener, PreviewUIStateConsumer {

    private final static String TAG = "NotificationManager";
    public static final String NOTIFICATION_STRING = "Notification ";

    /**
     * Lets onNotificationReady, called on a worker thread, do its slot checks and showing on the
     * main thread.
     */
    private Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    protected AndroidNotificationBase ongoingNotification;
    private AndroidNotificationBase retainedNotification;
    /**
     * Read and written through synchronized accessors, because callbacks from worker threads also
     * clear it.
     */
    private AndroidNotificationBase pendingNotification;

    public OneEspressoCountingIdleResource idleResource;
    private PreviewUIStateProvider previewUIStateProvider;

    public NotificationManager(One one) {
        super(one);
        idleResource = IdleResourceFactory.createCountingIdleResource("NOTIFICATION_MANAGER");
    }

    private synchronized AndroidNotificationBase getPendingNotification() {
        return pendingNotification;
    }

    private synchronized void setPendingNotification(AndroidNotificationBase pendingNotification) {
        this.pendingNotification = pendingNotification;
    }

    /**
     * Dismiss current optimization whoes context interaction equals interactionName.
     *
     *
     * @param interactionName interaction name
     */
    void onInteractionRemoved(String interactionName) {
        // Fullscreen notifications are never dismissed by an interaction being removed.
        if(ongoingNotification != null && ongoingNotification instanceof FullscreenNotification) {
            return;
        }
        if(ongoingNotification != null && ongoingNotification.getContextInteraction().equals(interactionName)) {
            ongoingNotification.dismissWithAnimation();
            removeNotification(ongoingNotification);
        }
    }

    private void showNotification() {
        if(ongoingNotification != null) {
            // Shows nothing while the preview panel is open; a null provider counts as the panel
            // being hidden.
            if (previewUIStateProvider != null && previewUIStateProvider.isPreviewPanelShown()) {
                ongoingNotification.dismiss();
                return;
            }

            Activity activity = one.quatatoContext.getOnScreenActivity();
            if (activity == null) {
                ongoingNotification.dismiss();
                return; // it looks like it is just started. just remove it.
            }
            ongoingNotification.setCountingIdlingResource(idleResource);
            ongoingNotification.show(activity);
        }
    }

    /**
     * Dismiss current optimization in other contexts.
     *
     * @param interactionName interaction name.
     */
    void hideOnNewInteraction(String interactionName) {
        // Only a notification tied to a different interaction is dismissed, but the pending one is
        // always cancelled.
        if (ongoingNotification != null && !ongoingNotification.contextInteraction.equals(interactionName)) {
            ongoingNotification.dismiss();
        }
        cancelPendingNotifications();
    }

    private synchronized void cancelPendingNotifications(){
        if(getPendingNotification() != null) {
            getPendingNotification().cancel();
            // Once cleared, a later ready callback from the cancelled notification no longer
            // matches the slot and cannot free a newer one.
            setPendingNotification(null);
        }
    }

    void onActivityPaused(Activity activity) {
        if (ongoingNotification != null &&
                Notification.TYPE.MINI_NOTIFICATION_BOTTOM.equals(ongoingNotification.getType())) {
            // For example on rotation, pause keeps this notification as retained, start dismisses
            // it at once and clears ongoing, and resume shows it again on the new activity.
            if (activity.isChangingConfigurations()) {
                ongoingNotification.onConfigurationWillChange();
                retainedNotification = ongoingNotification;
            }
        }
    }

    void onActivityStarted(Activity activity) {
        /*
            Dismiss the ongoing optimization when another activity starts,
            unless a full-screen optimization is opening its own screen.
         */
        if(!(ongoingNotification instanceof FullscreenNotification) ||
            !(activity instanceof FullScreenNotificationScreen)) {
            // A null ongoing passes the check above, so pending notifications are cancelled on
            // every activity start except fullscreen-on-fullscreen.
            if (ongoingNotification != null) {
                if (ongoingNotification instanceof MiniNotification) {
                    ((MiniNotification)ongoingNotification).dismissImmediately();
                } else {
                    ongoingNotification.dismiss();
                }
            }
            ongoingNotification = null;
            cancelPendingNotifications();
        }
    }

    void onActivityResumed(Activity activity){
        // Internal activities do not get the retained notification; it waits until a non-internal
        // activity resumes.
        if(!ActivityTransparencyRules.isInternalActivity(activity)
                && retainedNotification != null) {
            ongoingNotification = retainedNotification;
            retainedNotification = null;
            ongoingNotification.show(activity);
        }
    }

    void removeNotification(AndroidNotificationBase notification){
        synchronized(this){
            // Compares identity, so a late completion from an older notification leaves a newer
            // ongoing one in place.
            if(ongoingNotification == notification){
                ongoingNotification = null;
            }
        }
    }

    @Override
    public void onNotificationCompleted(AndroidNotificationBase notification){
        removeNotification(notification);
    }

    @Override
    void addNotification(Notification notification) {

        if (notification == null) {
            return;
        }

        // Only preview and user modes show notifications; any other mode drops them.
        int mode = OneInternalProvider.provideAdminModeModel().getMode();
        if (mode != PreviewModeModel.Mode.PREVIEW && mode != PreviewModeModel.Mode.USER) {
            return;
        }

        // A top mini notification is rejected here even though the factory builds one for that
        // type.
        if (Notification.TYPE.MINI_NOTIFICATION_BOTTOM != notification.getType() && Notification.TYPE.FULL != notification.getType()) {
            return;
        }

        // A second notification that arrives while one is being prepared is dropped, not queued.
        if(getPendingNotification() != null) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Skipping an optimization because another one is going to be shown");
            return;
        }
        notification.setOnNotificationReadyListener(this);
        // The slot is filled before prepare(), so a ready or failed callback, even an immediate
        // one, finds it and frees it.
        setPendingNotification((AndroidNotificationBase) notification);
        // Counts work for Espresso idling. The count is decremented once the notification is ready or has failed.
        if (idleResource != null) {
            idleResource.increment();
        }
        notification.prepare();
    }

    @WorkerThread
    @Override
    public void onNotificationReady(Notification notification) {
        uiThreadHandler.post(new Runnable() {
            public void run() {
                // Freed first if this notification still holds the slot.
                synchronized (NotificationManager.this) {
                    if (getPendingNotification() == notification) {
                        setPendingNotification(null);
                    }
                }
                // A cancelled notification still lowers the idle counter that addNotification
                // raised.
                if (notification.isCancelled) {
                    if (idleResource != null) {
                        idleResource.decrement();
                    }
                    return;
                }

                // Never replaces a visible or retained notification; a ready one arriving then is
                // dropped.
                if(ongoingNotification == null && retainedNotification == null) {
                    AndroidNotificationBase notificationBase = (AndroidNotificationBase)notification;
                    // Shown when its interaction is currently on screen, or when it does not
                    // depend on the screen at all.
                    if (OneInternalProvider.getOneInternal().
                            quatatoContext.isInteractionOnScreen(notification.contextInteraction) ||
                            !notification.isDependenceOnScreen()) {
                        ongoingNotification = notificationBase;
                        ongoingNotification.setOnConsumedCallback(NotificationManager.this);
                        showNotification();
                    }
                }

                // Runs on every path that does not return early, so each increment from
                // addNotification is matched exactly once here.
                if (idleResource != null) {
                    idleResource.decrement();
                }
            }
        });
    }

    @WorkerThread
    @Override
    public void onNotificationFailed(Notification notification) {
        // Frees the slot, if this notification still holds it, so the next addNotification is accepted.
        synchronized (this) {
            if (getPendingNotification() == notification) {
                setPendingNotification(null);
            }
        }
        // Lowered on the calling thread, unlike the ready path, which lowers it on the main
        // thread.
        if (idleResource != null) {
            idleResource.decrement();
        }
    }

    @Override
    public void onNewReleaseSelected() {
        // Dismisses but leaves ongoingNotification set; clearing it goes through
        // removeNotification.
        if(ongoingNotification != null) {
            ongoingNotification.dismiss();
        }
        cancelPendingNotifications();
    }

    @Override
    public void onModeChanged(int mode) {
        // The new mode value is not used; any change dismisses the ongoing notification and
        // cancels the pending one.
        if(ongoingNotification != null)  {
            ongoingNotification.dismiss();
        }
        cancelPendingNotifications();
    }

    @Override
    public void setPreviewUIStateProvider(PreviewUIStateProvider previewUIStateProvider) {
        this.previewUIStateProvider = previewUIStateProvider;
    }
}
