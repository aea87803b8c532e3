/*
 * Decodes the optimizations of an interaction reply and turns each action into a notification
 * handed to the notification manager. Each notification is given the host and the response sender
 * before it is configured and queued.
 */
package com.quatato;

import androidx.annotation.NonNull;

import com.quatato.android.infrastructure.server.entitys.OptimizationActions;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.utils.Base64Utils;
import com.quatato.utils.Constants;
import com.quatato.utils.QuatatoLogger;

/**
 * Turns the optimizations of an interaction reply into in-app notifications.
 */
public class OptimizationsHandler {

    private final NotificationManager notificationManager;
    private final String host;
    private final NotificationResponseSender responseSender;

    OptimizationsHandler(NotificationManager notificationManager, String host, NotificationResponseSender responseSender) {
        this.notificationManager = notificationManager;
        this.host = host;
        this.responseSender = responseSender;
    }

    /**
     * @param dependenceOnScreen true when a notification may only show while its interaction is
     *                           on screen
     */
    public void processOptimizations(@NonNull String interactionPath, @NonNull BaseResponse response, boolean dependenceOnScreen) {
        // A reply without optimizations does nothing.
        String[] optimizations = response.getOptimizations();
        if (optimizations == null) {
            return;
        }
        for (String optimization : optimizations) {
            OptimizationActions actions;
            try {
                actions = Base64Utils.decode(optimization);
            } catch (RuntimeException e) {
                QuatatoLogger.errorLog(Constants.MALFORMED_OPTIMIZATION_JSON + " " + e.getMessage());
                continue;
            }
            if (actions == null || actions.getActions() == null) {
                continue;
            }
            for (OptimizationActions.Action action : actions.getActions()) {
                Notification notification = NotificationFactory.newNotification(action.getType());
                // The factory's result is used only if it is an AndroidNotificationBase; any other
                // result, null included, is logged as unknown and skipped.
                if (!(notification instanceof AndroidNotificationBase)) {
                    QuatatoLogger.errorLog("Unknown optimization type: " + action.getType());
                    continue;
                }
                AndroidNotificationBase androidNotification = (AndroidNotificationBase) notification;
                // Host and sender are set before configure and addNotification, so the
                // notification has both when it reaches the manager.
                androidNotification.setHost(host);
                androidNotification.setNetworkAdapterLink(responseSender);
                androidNotification.configure(interactionPath, action.getAsset(), dependenceOnScreen);
                notificationManager.addNotification(androidNotification);
            }
        }
    }
}
