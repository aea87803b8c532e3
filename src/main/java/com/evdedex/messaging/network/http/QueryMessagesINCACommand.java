/*
 * Fetches one dialog's messages over HTTP from the same history service the conversations list
 * uses, and feeds them into the shared event store. execute resolves the base URL, adds the jwt
 * header and pins, and hands the request to HttpHandler. The reply is parsed into content events
 * and saved through MessagingEventNotificationHandler.storeEvents. The outcome goes to the
 * inherited responseCallback as a task success or a QUERY_MESSAGES task error.
 */
package com.evdedex.messaging.network.http;

import com.evdedex.api.exception.BadMessageException;
import com.evdedex.api.response.events.ContentEventNotification;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.BasicQueryMessagesCommand;
import com.evdedex.messaging.network.socket.MessagingEventNotificationHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the messages of a past dialog from the history service: GET {base}/messaging_history/api/
 * account/{brandId}/conversations/conversation/search?conversationId=..&dialogId=.., reply
 * {"messages":[events]}; they are stored like live events.
 */
public class QueryMessagesINCACommand extends BasicQueryMessagesCommand {

    private static final String TAG = "QueryMessagesINCACommand";
    private static final String PATH = "%s/messaging_history/api/account/%s/conversations/conversation/search?conversationId=%s&dialogId=%s";

    public QueryMessagesINCACommand(Messaging messaging, String brandId, String targetId, String conversationId, String dialogId,
                                    boolean shouldUpdateUI) {
        super(messaging, brandId, targetId, conversationId, dialogId, shouldUpdateUI);
    }

    @Override
    public void execute() {
        // Reuses the conversations request's service key, so both calls resolve the same base URL
        // for a brand.
        String base = messaging.mAccountsController.getServiceBaseUrl(brandId, IncaGetConversationsListRequest.SERVICE);
        if (base == null) {
            fail(new Exception("no history service for brand " + brandId));
            return;
        }
        // Both ids are percent-encoded so characters such as & or = inside them cannot split the
        // query string; no Locale is needed since every slot is %s.
        HttpGetRequest request = new HttpGetRequest(String.format(PATH, base, brandId, android.net.Uri.encode(conversationId),
                android.net.Uri.encode(dialogId)));
        String token = messaging.mAccountsController.getToken(brandId);
        if (token != null) {
            request.addHeader("Authorization", "jwt " + token);
        }
        request.setCertificatePinningKeys(messaging.mAccountsController.getCertificatePinningKeys(brandId));
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONArray array = new JSONObject(body).optJSONArray("messages");
                    ArrayList<ContentEventNotification> events = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        // A malformed event is logged and dropped on its own, so one bad entry
                        // does not lose the rest of the reply.
                        try {
                            events.add(new ContentEventNotification(array.getJSONObject(i)));
                        } catch (BadMessageException e) {
                            LPMobileLog.w(TAG, "Bad message: " + e.getMessage());
                        }
                    }
                    // Runs synchronously on the HTTP callback's thread, so success is reported
                    // only after every event has been written.
                    MessagingEventNotificationHandler.storeEvents(messaging, brandId, events, shouldUpdateUI);
                    if (responseCallback != null) {
                        responseCallback.onTaskSuccess();
                    }
                } catch (JSONException e) {
                    // Covers a body that is not a JSON object or an array entry that is not an
                    // object; nothing collected so far is stored in that case.
                    fail(e);
                }
            }

            @Override
            public void onError(Exception exception) {
                fail(exception);
            }
        });
        HttpHandler.execute(request);
    }

    /**
     * Shared by the no-service, network and parse failures; with no responseCallback the failure
     * is not reported.
     */
    private void fail(Exception e) {
        if (responseCallback != null) {
            responseCallback.onTaskError(SocketTaskType.QUERY_MESSAGES, e);
        }
    }
}
