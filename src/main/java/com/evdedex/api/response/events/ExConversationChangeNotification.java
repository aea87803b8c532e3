/*
 * Parses a conversation-change notification. The AbstractResponse constructor reads the envelope
 * fields, then Body parses the required body, keeping its subscription id and one Change per entry
 * of changes. getResponseHandler pairs this type with a handler built on the given Messaging.
 */
package com.evdedex.api.response.events;

import com.evdedex.api.response.AbstractResponse;
import com.evdedex.api.response.model.Change;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.network.socket.ExConversationChangeNotificationResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * cqm.ExConversationChangeNotification: {"body":{"subscriptionId":..,"changes":[..]}}, the
 * changes of the conversations of a subscription.
 */
public class ExConversationChangeNotification extends AbstractResponse<ExConversationChangeNotification.Body> {

    public static final String TYPE = "cqm.ExConversationChangeNotification";

    public static class Body {
        private final String mSubscriptionId;
        private final List<Change> mChanges = new ArrayList<>();

        /**
         * subscriptionId is required and throws JSONException when missing; a missing changes
         * array leaves the list empty rather than null.
         */
        Body(JSONObject json) throws JSONException {
            mSubscriptionId = json.getString("subscriptionId");
            JSONArray changes = json.optJSONArray("changes");
            if (changes != null) {
                for (int i = 0; i < changes.length(); i++) {
                    // A non-object entry throws JSONException, and the whole notification fails.
                    mChanges.add(new Change(changes.getJSONObject(i)));
                }
            }
        }

        public String getSubscriptionId() {
            return mSubscriptionId;
        }

        /**
         * Returns the internal list itself, so any change a caller makes is seen by every later
         * reader.
         */
        public List<Change> getChanges() {
            return mChanges;
        }
    }

    public final Body notificationBody;

    public ExConversationChangeNotification(JSONObject json) throws JSONException {
        super(json);
        notificationBody = new Body(json.getJSONObject("body"));
    }

    @Override
    public Body getBody() {
        return notificationBody;
    }

    public static String getType() {
        return TYPE;
    }

    /**
     * Builds a new handler on each call.
     */
    public static ExConversationChangeNotificationResponseHandler getResponseHandler(Messaging messaging) {
        return new ExConversationChangeNotificationResponseHandler(messaging);
    }
}
