/*
 * Each start command tells the shared connection controller that the service started for the
 * intent's brand, then hands the intent to the file sharing manager. When an action succeeds or
 * fails and nothing is left pending, it reports the stop for that brand and stops this start id.
 */
package com.evdedex.messaging.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evdedex.messaging.MessagingFactory;

/**
 * Runs file uploads and downloads while the chat screen may be gone: each start intent goes to
 * the file sharing manager (extras "extra_action_type" 1 upload, 2 download, 3 re-upload and
 * "extra_file_type"); the service stops once nothing is pending.
 */
public class BackgroundActionsService extends Service {

    public interface ServiceActioner {
        void actionFromService(Intent intent, ServiceActionCallbackListener listener);

        boolean isPendingActions();
    }

    public interface ServiceActionCallbackListener {
        void onSuccess(String brandId);

        void onFail(String brandId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ServiceActioner actioner = MessagingFactory.getInstance().getController().getFileSharingManager();
        // Without an intent there is nothing to act on, so this start id stops at once and
        // serviceStarted is never called, which keeps started and stopped reports paired.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        MessagingFactory.getInstance().getController().mConnectionController.serviceStarted(
                intent.getStringExtra(FileSharingManager.SERVICE_EXTRA_BRAND_ID));
        actioner.actionFromService(intent, new ServiceActionCallbackListener() {
            @Override
            public void onSuccess(String brandId) {
                done(brandId);
            }

            @Override
            public void onFail(String brandId) {
                done(brandId);
            }

            private void done(String brandId) {
                // Success and failure end the same way. The service stops only when no actions are
                // left, so with two uploads in flight the first completion leaves it running.
                // Also, Android's stopSelf(int) only stops the service if startId is the most
                // recent start.
                if (!actioner.isPendingActions()) {
                    MessagingFactory.getInstance().getController().mConnectionController.serviceStopped(brandId);
                    stopSelf(startId);
                }
            }
        });
        // If the process is killed, Android does not recreate the service for this intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through start intents.
        return null;
    }
}
