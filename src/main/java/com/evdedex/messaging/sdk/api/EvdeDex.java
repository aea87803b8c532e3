package com.evdedex.messaging.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.callbacks.ShutDownEvdeDexCallBack;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.Utils.TokenUtils;
import com.evdedex.messaging.commands.RegisterPusherCommand;
import com.evdedex.messaging.model.SynchronizedAuthenticationCompletedCallback;

import java.util.Map;

/**
 * The SDK's public face for the host app: init for a brand, sign in and connect, callbacks,
 * send, resolve and urgency, unread count, push and logout. The brand id, the app id and the
 * service-discovery domain are the host's settings.
 */
public class EvdeDex {

    private EvdeDex() {
    }

    private static Messaging controller() {
        return MessagingFactory.getInstance().getController();
    }

    public static void initialize(Context context, String brandId, String appId, String csdsDomain) {
        controller().init(context, brandId, appId, csdsDomain);
    }

    public static String getBrandId() {
        return controller().getBrandId();
    }

    public static void setCallback(EvdeDexCallback callback) {
        controller().mEventsProxy.setCallback(callback);
    }

    public static void removeCallback() {
        controller().mEventsProxy.removeCallback();
    }

    /**
     * Connects with the host's JWT (null or empty: unauthenticated). An expired JWT is not used:
     * the host is asked for a new one through onTokenExpired, and the callback waits for the
     * sign-in of the reconnect with it.
     */
    public static void connect(String jwt, ICallback<Void, Exception> callback) {
        Messaging controller = controller();
        if (!TextUtils.isEmpty(jwt) && TokenUtils.isJwtExpired(jwt)) {
            if (callback != null) {
                new SynchronizedAuthenticationCompletedCallback(controller.mAccountsController, controller.getBrandId(), callback)
                        .executeWithReturnValue();
            }
            controller.mEventsProxy.onTokenExpired();
            return;
        }
        controller.connect(controller.getBrandId(), new LPAuthenticationParams(jwt), callback, false, true);
    }

    /**
     * Replaces the JWT and connects again with it.
     */
    public static void reconnect(String jwt) {
        Messaging controller = controller();
        controller.mConnectionController.disconnect(controller.getBrandId());
        connect(jwt, null);
    }

    /**
     * The conversation screen to place in the host's layout.
     */
    public static androidx.fragment.app.Fragment getConversationFragment() {
        return new ConversationFragment();
    }

    /**
     * The others' messages count as read (e.g. when the host clears its badges).
     */
    public static void markMessagesAsRead() {
        controller().amsMessages.markAsRead(controller().getBrandId()).execute();
    }

    public static boolean isConnected() {
        return controller().mConnectionController.isSocketReady(controller().getBrandId());
    }

    public static void sendMessage(String message) {
        Messaging controller = controller();
        controller.sendMessage(controller.getBrandId(), controller.getBrandId(), message, null);
    }

    public static void resolveConversation(ICallback<String, Throwable> callback) {
        controller().resolveConversation(controller().getBrandId(), callback);
    }

    public static void markConversationAsUrgent(ICallback<String, Throwable> callback) {
        controller().markConversationAsUrgent(controller().getBrandId(), true, callback);
    }

    public static void markConversationAsNormal(ICallback<String, Throwable> callback) {
        controller().markConversationAsUrgent(controller().getBrandId(), false, callback);
    }

    public static boolean isConversationUrgent() {
        return controller().isConversationUrgent(controller().getBrandId());
    }

    public static boolean checkActiveConversation() {
        return controller().amsConversations.isConversationActive(controller().getBrandId());
    }

    /**
     * The number of agent messages not yet read, on the main thread.
     */
    public static void getUnreadMessagesCount(final ICallback<Integer, Exception> callback) {
        final Messaging controller = controller();
        new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                return controller.amsMessages.getUnreadCount(controller.getBrandId(), controller.amsUsers.getConsumerId(controller.getBrandId()));
            }
        }).setPostQueryOnUI(new DataBaseCommand.QueryCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                callback.onSuccess(result);
            }
        }).execute();
    }

    /**
     * Registers the device's push token with the push service once signed in.
     */
    public static void registerPusher(String pushToken, String jwt, ICallback<Void, Exception> callback) {
        Messaging controller = controller();
        new RegisterPusherCommand(controller, controller.getBrandId(), controller.getAppId(), pushToken,
                TextUtils.isEmpty(jwt) ? null : new LPAuthenticationParams(jwt), callback).execute();
    }

    /**
     * The chat push of a data message (keys "brandId", "conversationId", "from"/"originatorName",
     * "message", "unreadCount"), or null when the message isn't one.
     */
    public static PushMessage handlePushMessage(Map<String, String> data) {
        if (data == null || !controller().getBrandId().equals(data.get("brandId"))) {
            return null;
        }
        int unread = 0;
        try {
            unread = Integer.parseInt(data.get("unreadCount"));
        } catch (NumberFormatException ignored) {
        }
        String from = data.containsKey("from") ? data.get("from") : data.get("originatorName");
        return new PushMessage(data.get("brandId"), data.get("conversationId"), from, data.get("message"), unread);
    }

    public static void logOut(final ShutDownEvdeDexCallBack callback) {
        controller().logout(new ShutDownCompletionListener() {
            @Override
            public void shutDownCompleted() {
                if (callback != null) {
                    callback.onShutDownSucceed();
                }
            }

            @Override
            public void shutDownFailed() {
                if (callback != null) {
                    callback.onShutDownFailed(new Exception("logout failed"));
                }
            }
        });
    }
}
