/*
 * Robolectric tests that build messaging requests and parse their output with org.json. They check
 * the envelope keys, the conversation field each update sends, and that optional query and
 * subscribe values are left out when unset.
 */
package com.evdedex.api.request;

import android.app.Application;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.messaging.network.socket.requests.ResolveConversationRequest;
import com.evdedex.messaging.network.socket.requests.UpdateTTRRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric with a plain Application, so the Android org.json classes work in a JVM
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestJsonTest {

    @Test
    public void resolveSendsTheConversationStageClose() throws Exception {
        ResolveConversationRequest request = new ResolveConversationRequest("ws://127.0.0.1/x", "conv-1");
        JSONObject json = new JSONObject(request.getData());
        // Envelope: kind must be req, and id must be the request's own id written as a string.
        assertEquals("req", json.getString("kind"));
        assertEquals(String.valueOf(request.getRequestId()), json.getString("id"));
        assertEquals("cm.UpdateConversationField", json.getString("type"));
        JSONObject body = json.getJSONObject("body");
        assertEquals("conv-1", body.getString("conversationId"));
        JSONObject field = body.getJSONObject("conversationField");
        assertEquals("Stage", field.getString("field"));
        assertEquals("CLOSE", field.getString("stage"));
    }

    @Test
    public void markAsUrgentSendsTheTtrField() throws Exception {
        // The trailing null is passed through; only the field name and ttrType are checked.
        JSONObject field = new JSONObject(new UpdateTTRRequest("ws://127.0.0.1/x", "conv-1", TTRType.URGENT, null).getData())
                .getJSONObject("body").getJSONObject("conversationField");
        assertEquals("TTRField", field.getString("field"));
        assertEquals("URGENT", field.getString("ttrType"));
    }

    @Test
    public void aParticipantsChangeSendsItsUserAndRole() throws Exception {
        // The cast selects the constructor overload taking a ConversationState for the null. type,
        // userId and role are set as fields after construction.
        UpdateConversationField request = new UpdateConversationField("conv-1", UpdateConversationField.PARTICIPANTS_CHANGE_FIELD, (ConversationState) null);
        request.type = "ADD";
        request.userId = "agent-7";
        request.role = "ASSIGNED_AGENT";
        // toJsonString takes the id to write; joining the three values checks all of them in one
        // assert.
        JSONObject field = new JSONObject(request.toJsonString(3)).getJSONObject("body").getJSONObject("conversationField");
        assertEquals("ADD agent-7 ASSIGNED_AGENT", field.getString("type") + " " + field.getString("userId") + " " + field.getString("role"));
    }

    @Test
    public void optionalQueryAndSubscribeFieldsAreLeftOut() throws Exception {
        // The two -1 arguments are expected to leave maxQuantity and olderThanSequence out of the
        // body, while 5 appears as newerThanSequence.
        JSONObject query = new JSONObject(new QueryMessages("d1", -1, -1, 5).toJsonString(7)).getJSONObject("body");
        assertEquals("d1", query.getString("dialogId"));
        assertEquals(5, query.getLong("newerThanSequence"));
        assertFalse(query.has("maxQuantity"));
        assertFalse(query.has("olderThanSequence"));

        // A null last argument must leave fromSeq out; the next case passes 3 and expects fromSeq
        // to be present.
        JSONObject subscribe = new JSONObject(new SubscribeMessagingEvents("c1", "d1", null).toJsonString(8)).getJSONObject("body");
        assertEquals("d1", subscribe.getString("dialogId"));
        assertFalse(subscribe.has("fromSeq"));
        assertTrue(new JSONObject(new SubscribeMessagingEvents("c1", "d1", 3).toJsonString(9)).getJSONObject("body").has("fromSeq"));
    }
}
