/*
 * Checks how Messaging handles a message that is sent while no socket can be reached. The
 * controller is pointed at port 1 on the loopback address, and its conversation and dialog stores
 * are emptied before each test. The first test sends with no active dialog. It follows the message
 * into a queued temporary dialog and conversation, through a fresh query of the active dialog, and
 * through the change to the server's conversation id. The second test opens a dialog first, then
 * polls through TestWait until the stored message reaches ERROR.
 */
package com.evdedex.messaging;

import android.app.Application;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.messaging.model.ConversationData;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendOfflineTest {

    private Messaging messaging;

    @Before
    public void setUp() {
        // The controller comes from a shared factory instance, so init and the clears below run
        // again before each test; otherwise conversations and dialogs left by the other test would
        // still be there.
        messaging = MessagingFactory.getInstance().getController();
        messaging.init(RuntimeEnvironment.getApplication(), "brand", "app", "127.0.0.1:1");
        Map<String, String> services = new HashMap<>();
        // The asyncMessagingEnt service uses the same loopback port 1 as init, so any socket that
        // the send path opens has no server to reach.
        services.put("asyncMessagingEnt", "ws://127.0.0.1:1");
        messaging.mAccountsController.setServices("brand", services);
        messaging.amsConversations.clear();
        messaging.amsDialogs.clear();
    }

    @Test
    public void withNoOpenDialogTheMessageWaitsInAQueuedConversation() {
        messaging.sendMessage("brand", "brand", "first words", null);

        Dialog dialog = messaging.amsDialogs.getActiveDialog();
        assertEquals(DialogState.QUEUED, dialog.getState());
        assertTrue(dialog.getDialogId().startsWith(Dialog.TEMP_PREFIX));
        assertEquals(dialog.getConversationId(), messaging.amsConversations.getTempConversationId());
        assertEquals(ConversationState.QUEUED, messaging.amsConversations.getConversation("brand").getState());
        assertEquals(1, dialog.getPendingData().getPendingMessages().size());
        // loadMessages is keyed by the temporary dialog id and runs synchronously, so the stored
        // row can be checked without idling the looper.
        List<MessagingChatMessage> stored = messaging.amsMessages.loadMessages(dialog.getDialogId()).executeSynchronously();
        assertEquals("first words", stored.get(0).getMessage());
        assertEquals(MessagingChatMessage.MessageState.QUEUED, stored.get(0).getMessageState());

        // The conversations list that arrives meanwhile reloads the open dialog: the waiting message stays in it.
        assertEquals(1, messaging.amsDialogs.queryActiveDialog("brand").executeSynchronously().getPendingData().getPendingMessages().size());
        // Another dialog made active before the server's id arrives: the queued dialog still hands its message on.
        messaging.amsDialogs.setActiveDialog(new Dialog("brand", "brand", "conv-2", "conv-2", DialogState.OPEN, 1000L));
        ConversationData created = new ConversationData();
        created.conversationId = "conv-1";
        // The temporary dialog id is passed here even though conv-2 is now active, so the pending
        // message has to follow that id rather than whichever dialog is current.
        Dialog open = messaging.amsDialogs.updateCurrentDialogServerId(dialog.getDialogId(), created).executeSynchronously();
        assertEquals(1, open.getPendingData().getPendingMessages().size());
    }

    @Test
    public void aMessageToAnOpenDialogWithNoSocketEndsInError() throws Exception {
        Dialog dialog = new Dialog("brand", "brand", "conv-1", "dialog-1", DialogState.OPEN, 1000L);
        messaging.amsDialogs.createNewCurrentDialog(dialog);
        messaging.amsDialogs.setActiveDialog(dialog);

        messaging.sendMessage("brand", "brand", "are you there?", null);

        // The send to an open dialog finishes on other threads, so TestWait idles the main looper
        // about every 20 ms for up to 3 seconds, until exactly one stored message is in ERROR.
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MessagingChatMessage> stored = messaging.amsMessages.loadMessages("dialog-1").executeSynchronously();
                return stored.size() == 1 && stored.get(0).getMessageState() == MessagingChatMessage.MessageState.ERROR;
            }
        }, 3000));
    }
}
