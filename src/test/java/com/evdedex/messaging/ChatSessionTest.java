/*
 * Each test starts a fresh ChatServer with the shared KEY, initializes EvdeDex against its base
 * URL and records every EvdeDexCallback call as a string in events. Tests drive the public EvdeDex
 * calls, then poll with waitFor until the event list, the server's own conversation records or the
 * local message store reaches the expected state. connect and connectAndTalk build the common
 * starting point: a connected, updated brand with one consumer message and one agent reply stored.
 * tearDown disconnects the brand before stopping the server.
 */
package com.evdedex.messaging;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.infra.ICallback;
import com.evdedex.messaging.background.FileSharingManager;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.sdk.api.EvdeDex;

import com.evdedex.messaging.model.FileMessage;
import com.google.gson.JsonObject;

import chat.ChatServer;
import com.symetia.android.myt.host.AppOnBackend;

import okhttp3.WebSocketListener;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat session through the public face against the chat stand-in (stubs/chat): connect and
 * set up the session, open a conversation, the agent's reply, an image to the file storage and
 * back, urgency, resolve, the history of old conversations and push registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatSessionTest {

    /**
     * Upper bound handed to TestWait.until by every waitFor; a condition not met in time fails the
     * test.
     */
    private static final long WAIT = 10000;
    /**
     * Used both to start the server and to sign tokens in jwt(), so the tests' tokens use the key
     * the server was started with.
     */
    private static final byte[] KEY = "test-key".getBytes();

    private ChatServer chat;
    private Messaging messaging;
    /**
     * Copy-on-write so the test thread can poll contains() while callbacks add to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppOnBackend.endChatSdk();
        chat = ChatServer.start(0, KEY);
        messaging = MessagingFactory.getInstance().getController();
        // The app id "app" given here is what the push registration test later finds stored on the
        // server.
        EvdeDex.initialize(RuntimeEnvironment.getApplication(), "brand", "app", chat.baseUrl());
        // Every callback is logged as its method name, plus ":" and the first argument when there
        // are arguments; onConnectionChanged(true) becomes "onConnectionChanged:true".
        EvdeDex.setCallback((EvdeDexCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{EvdeDexCallback.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        events.add(method.getName() + (args == null ? "" : ":" + args[0]));
                        return null;
                    }
                }));
    }

    @After
    public void tearDown() throws Exception {
        messaging.mConnectionController.disconnect("brand");
        chat.stop();
    }

    /** A consumer's JWT as the app's backend signs it (HS256). */
    static String jwt(String consumerId, byte[] key) throws Exception {
        // Times are whole seconds and the token is valid for one hour, e.g. iat 1000 gives exp
        // 4600.
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"" + consumerId + "\",\"exp\":" + (now + 3600) + ",\"iat\":" + now + "}";
        // URL-safe, unwrapped and unpadded Base64, the encoding JWT segments use.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String unsigned = Base64.encodeToString("{\"alg\":\"HS256\"}".getBytes(), flags) + "." + Base64.encodeToString(payload.getBytes(), flags);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        // The signature is HMAC-SHA256 over the bytes of the header.payload string, appended as
        // the third segment.
        return unsigned + "." + Base64.encodeToString(mac.doFinal(unsigned.getBytes()), flags);
    }

    /**
     * Fails the test when the condition does not become true within WAIT.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(TestWait.until(condition, WAIT));
    }

    private void waitForEvent(final String event) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains(event);
            }
        });
    }

    /**
     * Loads all stored messages of a dialog synchronously; the tests pass a server conversation id
     * as the dialog id.
     */
    private List<MessagingChatMessage> stored(String dialogId) {
        return messaging.amsMessages.loadMessages(dialogId).executeSynchronously();
    }

    private void connect() throws Exception {
        // The consumer id consumer-1 in the token is also the key under which the server's
        // conversations and devices are looked up.
        EvdeDex.connect(jwt("consumer-1", KEY), null);
        waitForEvent("onConnectionChanged:true");
        assertTrue(EvdeDex.isConnected());
        // Being connected is not enough: the tests also wait until the controller reports the
        // brand as updated before sending or querying.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return messaging.mConnectionController.isUpdated("brand");
            }
        });
    }

    /**
     * Connects, opens a conversation with the consumer's first message and delivers the agent's
     * reply; returns the conversation.
     */
    private ChatServer.Conversation connectAndTalk() throws Exception {
        connect();
        EvdeDex.sendMessage("My bill is wrong");
        // Waiting for exactly one server event makes sure the consumer's message arrived before
        // the agent answers, so the reply is stored second.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ChatServer.Conversation c = chat.latest("consumer-1");
                return c != null && c.events.size() == 1;
            }
        });
        final ChatServer.Conversation conversation = chat.latest("consumer-1");
        chat.agentSays(conversation.id, "Hello, how can I help?");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MessagingChatMessage> messages = stored(conversation.id);
                // Index 1 is the reply; index 0 is the consumer's message checked in the first
                // test.
                return messages.size() == 2 && "Hello, how can I help?".equals(messages.get(1).getMessage());
            }
        });
        assertTrue(EvdeDex.checkActiveConversation());
        return conversation;
    }

    @Test
    public void theAgentsReplyArrivesAndTheConsumersMessageIsAcknowledged() throws Exception {
        ChatServer.Conversation conversation = connectAndTalk();
        assertEquals("My bill is wrong", stored(conversation.id).get(0).getMessage());
        // SENT shows the consumer's message was acknowledged by the server.
        assertEquals(MessagingChatMessage.MessageState.SENT, stored(conversation.id).get(0).getMessageState());
        final AtomicReference<Integer> unread = new AtomicReference<>();
        // onError is empty, so a failed count leaves unread null and waitFor fails on timeout.
        EvdeDex.getUnreadMessagesCount(new ICallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer value) {
                unread.set(value);
            }

            @Override
            public void onError(Exception exception) {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unread.get() != null;
            }
        });
        // Of the two stored messages only the agent's reply counts as unread.
        assertEquals(1, (int) unread.get());
    }

    @Test
    public void anImageGoesToTheFileStorageAndComesBack() throws Exception {
        final ChatServer.Conversation conversation = connectAndTalk();
        // A 40 by 30 bitmap written as PNG to the cache dir gives a real file to upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(image);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final AtomicReference<String> done = new AtomicReference<>();
        // onFailedUpload sets a "failed" string, which keeps the wait condition false until it
        // times out.
        messaging.getFileSharingManager().uploadFile(FileSharingType.IMAGE, "brand", "brand", Uri.fromFile(image).toString(), "my photo",
                false, new FileSharingManager.FileUploadProgressListener() {
                    @Override
                    public void onFailedUpload(Throwable error) {
                        done.set("failed " + error);
                    }

                    @Override
                    public void onDoneUpload() {
                        done.set("done");
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three server events: the first message, the agent's reply and the file message.
                return "done".equals(done.get()) && conversation.events.size() == 3;
            }
        });
        JsonObject event = conversation.events.get(2).getAsJsonObject("event");
        assertEquals("hosted/file", event.get("contentType").getAsString());
        assertEquals("my photo", event.getAsJsonObject("message").get("caption").getAsString());
        // relativePath is the key under which the server kept the uploaded bytes in chat.files.
        String relativePath = event.getAsJsonObject("message").get("relativePath").getAsString();
        byte[] uploaded = chat.files.get(relativePath);
        assertTrue(uploaded.length > 0);

        // A file row for the same relativePath is made first, since downloadFile takes its row id
        // and the local path is read back from that row.
        final long fileRowId = messaging.amsFiles.addFile(-1, new FileMessage(null, "jpg", null, relativePath, -1)).executeSynchronously();
        final AtomicReference<String> downloaded = new AtomicReference<>();
        messaging.getFileSharingManager().downloadFile(FileSharingType.IMAGE, "brand", "brand", relativePath, -1, fileRowId, conversation.id,
                new FileSharingManager.FileDownloadProgressListener() {
                    @Override
                    public void onFailedDownload(Throwable error) {
                        downloaded.set("failed " + error);
                    }

                    @Override
                    public void onDoneDownload() {
                        downloaded.set("done");
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return downloaded.get() != null;
            }
        });
        assertEquals("done", downloaded.get());
        String localPath = messaging.amsFiles.getFileByFileRowId(fileRowId).executeSynchronously().getLocalUrl();
        // The downloaded file must match the uploaded bytes exactly.
        assertArrayEquals(uploaded, java.nio.file.Files.readAllBytes(new File(localPath).toPath()));
    }

    @Test
    public void anUploadWithoutAFileFailsThroughItsListener() throws Exception {
        final AtomicReference<String> done = new AtomicReference<>();
        // A null file URI, without even connecting, must end in onFailedUpload rather than
        // onDoneUpload.
        messaging.getFileSharingManager().uploadFile(FileSharingType.IMAGE, "brand", "brand", null, "no photo",
                false, new FileSharingManager.FileUploadProgressListener() {
                    @Override
                    public void onFailedUpload(Throwable error) {
                        done.set("failed");
                    }

                    @Override
                    public void onDoneUpload() {
                        done.set("done");
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.get() != null;
            }
        });
        assertEquals("failed", done.get());
    }

    @Test
    public void urgencyAndResolveFollowTheServer() throws Exception {
        ChatServer.Conversation conversation = connectAndTalk();

        final AtomicReference<String> urgent = new AtomicReference<>();
        // onSuccess receives the conversation id, compared with the server's id below.
        EvdeDex.markConversationAsUrgent(new ICallback<String, Throwable>() {
            @Override
            public void onSuccess(String value) {
                urgent.set(value);
            }

            @Override
            public void onError(Throwable exception) {
                urgent.set("error");
            }
        });
        // Both the callback event and the ICallback result are awaited, since they arrive
        // separately.
        waitForEvent("onConversationMarkedAsUrgent");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return urgent.get() != null;
            }
        });
        assertEquals(conversation.id, urgent.get());
        // ttrType and state are the server's records of the conversation, changed by the client's
        // requests.
        assertEquals("URGENT", conversation.ttrType);
        assertTrue(EvdeDex.isConversationUrgent());

        // Resolving from the client is reported as resolved by CONSUMER, and the server closes the
        // conversation.
        EvdeDex.resolveConversation(null);
        waitForEvent("onConversationResolved:CONSUMER");
        assertEquals("CLOSE", conversation.state);
        assertFalse(EvdeDex.checkActiveConversation());
    }

    @Test
    public void reconnectWithANewTokenEndsConnectedAndTheAgentsMessagesFlow() throws Exception {
        final ChatServer.Conversation conversation = connectAndTalk();
        // The old socket's close comes back late, while the new socket of the same URL connects.
        String url = messaging.mAccountsController.getConnectionUrl("brand");
        // Reads SocketManager's private mSockets map, keyed by connection URL, to get the listener
        // of the socket in use now.
        Field sockets = SocketManager.class.getDeclaredField("mSockets");
        sockets.setAccessible(true);
        final WebSocketListener old = (WebSocketListener) ((Map<?, ?>) sockets.get(SocketManager.getInstance())).get(url);
        SocketManager.getInstance().addSocketStateListener(url, new SocketManager.SocketStateListener() {
            @Override
            public void onStateChanged(SocketState state) {
                // onClosed on the old listener, with normal-closure code 1000, is replayed the
                // moment the new socket reaches CONNECTING.
                if (state == SocketState.CONNECTING) {
                    old.onClosed(null, 1000, "disconnect");
                }
            }

            @Override
            public void onDisconnected(String reason, int code) {
            }
        });
        // Cleared so the next wait only matches the connection event of the reconnect.
        events.clear();
        EvdeDex.reconnect(jwt("consumer-1", KEY));
        waitForEvent("onConnectionChanged:true");
        // A third stored message shows agent messages still flow over the new socket.
        chat.agentSays(conversation.id, "Your bill is fixed");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored(conversation.id).size() == 3;
            }
        });
        assertTrue(EvdeDex.isConnected());
    }

    @Test
    public void conversationsClosedLongAgoComeFromTheHistoryService() throws Exception {
        ChatServer.Conversation old = connectAndTalk();
        chat.agentResolves(old.id);
        waitForEvent("onConversationResolved:AGENT");
        messaging.mConnectionController.disconnect("brand");
        waitForEvent("onConnectionChanged:false");
        // Moves the server conversation's start and end three days back (3 * 24 * 3600 * 1000 =
        // 259,200,000 ms) after the client has disconnected.
        old.startTs -= 3 * 24 * 3600 * 1000L;
        old.endTs -= 3 * 24 * 3600 * 1000L;
        // Every local store and subscription is cleared so the reconnect starts with no record of
        // the old conversation.
        messaging.amsConversations.clear();
        messaging.amsDialogs.clear();
        messaging.getMessagingEventSubscriptionManager().clearAllSubscriptions();
        com.evdedex.infra.database.DBHelper.getInstance().clearAll();
        messaging.mConnectionController.clear();
        events.clear();

        connect();
        // The two old messages must be restored, and the server log shows they were fetched
        // through the history search endpoint.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored(old.id).size() == 2;
            }
        });
        assertTrue(chat.log.contains("GET /messaging_history/api/account/brand/conversations/consumer/search"));
        assertEquals("Hello, how can I help?", stored(old.id).get(1).getMessage());
    }

    @Test
    public void thePushTokenIsRegisteredForTheSignedInConsumer() throws Exception {
        connect();
        final AtomicReference<String> result = new AtomicReference<>();
        // The same consumer token goes with the device token; the server keeps the registration
        // under consumer-1.
        EvdeDex.registerPusher("device-token-1", jwt("consumer-1", KEY), new ICallback<Void, Exception>() {
            @Override
            public void onSuccess(Void value) {
                result.set("ok");
            }

            @Override
            public void onError(Exception exception) {
                result.set("error " + exception);
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        });
        assertEquals("ok", result.get());
        // The stored appId is the "app" given to EvdeDex.initialize in setUp.
        assertEquals("device-token-1", chat.devices.get("consumer-1").get("deviceToken").getAsString());
        assertEquals("app", chat.devices.get("consumer-1").get("appId").getAsString());
    }
}
