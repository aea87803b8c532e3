/*
 * Tests how incoming messaging events reach the store, how a message query fails when its
 * subscription cannot be sent, and the conversation screen over stored messages. setUp gives the
 * controller a consumer id and an open active dialog dialog-1 of conv-1, and points the socket
 * service at a closed port. The notification helper builds one MessagingEventNotification with
 * three changes that the first and third tests feed straight into
 * MessagingEventNotificationHandler.
 */
package com.evdedex.messaging;

import android.app.Application;

import com.evdedex.api.response.types.DialogState;
import com.evdedex.messaging.commands.QueryMessagesUMSCommand;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.socket.MessagingEventNotificationHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationSyncTest {

    private Messaging messaging;

    @Before
    public void setUp() {
        messaging = MessagingFactory.getInstance().getController();
        messaging.init(RuntimeEnvironment.getApplication(), "brand", "app", "127.0.0.1:1");
        Map<String, String> services = new HashMap<>();
        // A socket URL on a closed port, so socket requests such as the query subscription cannot
        // be sent.
        services.put("asyncMessagingEnt", "ws://127.0.0.1:1");
        messaging.mAccountsController.setServices("brand", services);
        // Events whose originatorId equals consumer-1 are stored as the consumer's own messages.
        messaging.amsUsers.setConsumerId("brand", "consumer-1");
        Dialog dialog = new Dialog("brand", "brand", "conv-1", "dialog-1", DialogState.OPEN, 1000L);
        // The dialog is both created as current and made active, with the conv-1 and dialog-1 ids
        // that the events and the query name.
        messaging.amsDialogs.createNewCurrentDialog(dialog);
        messaging.amsDialogs.setActiveDialog(dialog);
        // Clearing subscriptions starts the query test without one already in place.
        messaging.getMessagingEventSubscriptionManager().clearAllSubscriptions();
    }

    /**
     * Changes are listed as the consumer's message (sequence 3), the agent's message (sequence 4)
     * and a change with only a sequence and dialog id (sequence 5).
     */
    private static String notification() throws Exception {
        JSONObject agent = new JSONObject().put("sequence", 4).put("originatorId", "agent-1").put("serverTimestamp", 2000L)
                .put("dialogId", "dialog-1").put("eventId", "ev-agent")
                .put("event", new JSONObject().put("type", "ContentEvent").put("message", "How can I help?").put("contentType", "text/plain"));
        JSONObject mine = new JSONObject().put("sequence", 3).put("originatorId", "consumer-1").put("serverTimestamp", 1500L)
                .put("dialogId", "dialog-1").put("eventId", "ev-mine")
                .put("event", new JSONObject().put("type", "ContentEvent").put("message", "Hi").put("contentType", "text/plain"));
        // Has no originatorId, eventId or event, and the first test shows it yields no stored
        // message.
        JSONObject broken = new JSONObject().put("sequence", 5).put("dialogId", "dialog-1");
        return new JSONObject().put("kind", "notification").put("type", "ms.MessagingEventNotification")
                .put("body", new JSONObject().put("changes", new org.json.JSONArray().put(mine).put(agent).put(broken))).toString();
    }

    @Test
    public void eventsAreStoredAsAgentOrOwnMessagesAndMoveTheDialogSequence() throws Exception {
        // The handler is fed the parsed notification directly, with no socket involved.
        new MessagingEventNotificationHandler(messaging).handleResponse(new JSONObject(notification()));

        ArrayList<MessagingChatMessage> stored = messaging.amsMessages.loadMessages("dialog-1").executeSynchronously();
        // Only two rows, consumer then agent: the change without an event adds nothing.
        assertEquals(2, stored.size());
        assertEquals(MessagingChatMessage.MessageType.CONSUMER, stored.get(0).getMessageType());
        assertEquals(MessagingChatMessage.MessageState.SENT, stored.get(0).getMessageState());
        assertEquals("How can I help?", stored.get(1).getMessage());
        assertEquals(MessagingChatMessage.MessageType.AGENT, stored.get(1).getMessageType());
        assertEquals(MessagingChatMessage.MessageState.RECEIVED, stored.get(1).getMessageState());
        // The last server sequence is 4, from the agent's change, not 5 from the change without an
        // event.
        assertEquals(4, messaging.amsDialogs.getDialogById("dialog-1").getLastServerSequence());
        // Only the agent's message counts as unread for consumer-1.
        assertEquals(1, messaging.amsMessages.getUnreadCount("brand", "consumer-1"));
    }

    @Test
    public void aSubscriptionThatCannotBeSentFailsTheQueryOfItsDialog() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        // Queries the conv-1 and dialog-1 of the active dialog.
        QueryMessagesUMSCommand query = new QueryMessagesUMSCommand(messaging, "brand", "brand", "conv-1", "dialog-1", 2, true);
        query.setResponseCallBack(new BaseAmsSocketConnectionCallback() {
            @Override
            public void onTaskSuccess() {
                result.set("success");
            }

            @Override
            public void onTaskError(SocketTaskType type, Throwable exception) {
                result.set("error " + type);
            }
        });
        // With the socket unreachable, the callback reports an error of type QUERY_MESSAGES within
        // the 3000 wait.
        query.execute();
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        }, 3000));
        assertEquals("error QUERY_MESSAGES", result.get());
    }

    @Test
    public void theConversationScreenShowsTheDialogMarksItReadAndSends() throws Exception {
        new MessagingEventNotificationHandler(messaging).handleResponse(new JSONObject(notification()));
        // setup() brings the FragmentActivity to resumed so the fragment can be added at once.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        try {
            showConversation(screen.get());
        } finally {
            // the screen's receiver is unregistered when it pauses
            screen.pause().stop().destroy();
        }
    }

    private void showConversation(androidx.fragment.app.FragmentActivity activity) throws Exception {
        // commitNow adds the conversation fragment synchronously, so its views can be found right
        // after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.evdedex.messaging.sdk.api.EvdeDex.getConversationFragment()).commitNow();
        final androidx.recyclerview.widget.RecyclerView list = activity.findViewById(com.evdedex.infra.messaging_ui.R.id.lpui_recycler_view);
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two rows for the two messages stored from the notification.
                return list.getAdapter().getItemCount() == 2;
            }
        }, 3000));
        // Showing the dialog marks its messages read, so the unread count drops from 1 to 0.
        assertEquals(0, messaging.amsMessages.getUnreadCount("brand", "consumer-1"));

        ((android.widget.EditText) activity.findViewById(com.evdedex.infra.messaging_ui.R.id.lpui_enter_message_text)).setText("Thanks");
        // Sending Thanks adds a third row to the list.
        activity.findViewById(com.evdedex.infra.messaging_ui.R.id.lpui_enter_message_send).performClick();
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        }, 3000));
    }
}
