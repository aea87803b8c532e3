package com.evdedex.messaging;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.infra.ICallback;
import com.evdedex.messaging.background.FileSharingManager;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.sdk.api.EvdeDex;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.net.InetSocketAddress;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The chat session through the public face against a test socket server: connect and set up the
 * session, receive the open conversation and the agent's reply, send text and an image, mark
 * urgent, resolve.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatSessionTest {

    private static final long WAIT = 10000;

    private TestSocketServer server;
    private Messaging messaging;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestSocketServer();
        messaging = MessagingFactory.getInstance().getController();
        EvdeDex.initialize(RuntimeEnvironment.getApplication(), "brand", "app", "127.0.0.1:1");
        messaging.mConnectionController.clear();
        messaging.mAccountsController.clear();
        messaging.amsConversations.clear();
        messaging.amsDialogs.clear();
        messaging.getMessagingEventSubscriptionManager().clearAllSubscriptions();
        Map<String, String> services = new HashMap<>();
        services.put("asyncMessagingEnt", server.url());
        messaging.mAccountsController.setServices("brand", services);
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
        server.close();
    }

    private static String jwt() {
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"consumer-1\",\"exp\":" + (now + 3600) + ",\"iat\":" + now + "}";
        return "e30." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }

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

    private static JSONObject conversationChange(String state, String ttrType, String closeReason) throws Exception {
        JSONObject details = new JSONObject().put("state", state).put("startTs", 1000L)
                .put("ttr", new JSONObject().put("ttrType", ttrType).put("value", 600000))
                .put("participants", new JSONArray().put(new JSONObject().put("id", "consumer-1").put("role", "CONSUMER"))
                        .put(new JSONObject().put("id", "agent-1").put("role", "ASSIGNED_AGENT")))
                .put("dialogs", new JSONArray().put(new JSONObject().put("dialogId", "conv-1").put("state", state)
                        .put("creationTs", 1000L).put("assignedAgentId", "agent-1")));
        if (closeReason != null) {
            details.put("endTs", 5000L).put("closeReason", closeReason);
            details.getJSONArray("dialogs").getJSONObject(0).put("endTs", 5000L).put("closeReason", closeReason);
        }
        return new JSONObject().put("kind", "notification").put("type", "cqm.ExConversationChangeNotification")
                .put("body", new JSONObject().put("subscriptionId", "sub-1").put("changes", new JSONArray()
                        .put(new JSONObject().put("type", "UPSERT").put("result", new JSONObject().put("convId", "conv-1")
                                .put("conversationDetails", details)))));
    }

    /**
     * Connects, answers the session setup, opens conversation conv-1 and delivers the agent's
     * first message.
     */
    private void connectAndReceiveAgentMessage() throws Exception {
        EvdeDex.connect(jwt(), null);
        server.reply(server.next(".GetClock", WAIT), new JSONObject().put("currentTime", System.currentTimeMillis()));
        JSONObject subscribe = server.next("cqm.SubscribeExConversations", WAIT);
        assertEquals("consumer-1", subscribe.getJSONObject("body").getString("consumerId"));
        server.reply(subscribe, new JSONObject().put("subscriptionId", "sub-1"));
        waitForEvent("onConnectionChanged:true");
        assertTrue(EvdeDex.isConnected());

        server.send(conversationChange("OPEN", "NORMAL", null));
        JSONObject events = server.next("ms.SubscribeMessagingEvents", WAIT);
        assertEquals("conv-1", events.getJSONObject("body").getString("dialogId"));
        server.reply(events, null);
        server.send(new JSONObject().put("kind", "notification").put("type", "ms.MessagingEventNotification")
                .put("body", new JSONObject().put("changes", new JSONArray().put(new JSONObject().put("sequence", 0)
                        .put("originatorId", "agent-1").put("serverTimestamp", 2000L).put("dialogId", "conv-1").put("eventId", "a-0")
                        .put("event", new JSONObject().put("type", "ContentEvent").put("message", "Hello, how can I help?"))))));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MessagingChatMessage> stored = messaging.amsMessages.loadMessages("conv-1").executeSynchronously();
                return stored.size() == 1 && "Hello, how can I help?".equals(stored.get(0).getMessage());
            }
        });
        assertTrue(EvdeDex.checkActiveConversation());
    }

    @Test
    public void theAgentsReplyArrivesAndTheConsumersMessageIsAcknowledged() throws Exception {
        connectAndReceiveAgentMessage();
        final AtomicReference<Integer> unread = new AtomicReference<>();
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
        assertEquals(1, (int) unread.get());

        EvdeDex.sendMessage("My bill is wrong");
        JSONObject publish = server.next("ms.PublishEvent", WAIT);
        JSONObject body = publish.getJSONObject("body");
        assertEquals("conv-1", body.getString("dialogId"));
        assertEquals("My bill is wrong", body.getJSONObject("event").getString("message"));
        server.reply(publish, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MessagingChatMessage> stored = messaging.amsMessages.loadMessages("conv-1").executeSynchronously();
                return stored.size() == 2 && stored.get(1).getMessageState() == MessagingChatMessage.MessageState.SENT;
            }
        });
    }

    @Test
    public void anImageGoesToTheFileStorageAndIsPublishedAsAFileMessage() throws Exception {
        final List<String> stored = new CopyOnWriteArrayList<>();
        HttpServer storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        storage.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int size = 0;
                while (exchange.getRequestBody().read() != -1) {
                    size++;
                }
                stored.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + size);
                exchange.sendResponseHeaders(201, -1);
                exchange.close();
            }
        });
        storage.start();
        try {
            Map<String, String> services = new HashMap<>();
            services.put("asyncMessagingEnt", server.url());
            services.put("swift", "http://127.0.0.1:" + storage.getAddress().getPort());
            messaging.mAccountsController.setServices("brand", services);
            connectAndReceiveAgentMessage();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return messaging.mConnectionController.isUpdated("brand");
                }
            });

            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            FileOutputStream out = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            final AtomicReference<String> done = new AtomicReference<>();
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

            JSONObject ask = server.next("ms.GenerateURLForUploadFile", WAIT);
            assertEquals("jpg", ask.getJSONObject("body").getString("fileType"));
            server.reply(ask, new JSONObject().put("relativePath", "/v1/files/img1.jpg").put("queryParams", new JSONObject().put("sig", "s1")));
            JSONObject publish = server.next("ms.PublishEvent", WAIT);
            JSONObject event = publish.getJSONObject("body").getJSONObject("event");
            assertEquals("hosted/file", event.getString("contentType"));
            assertEquals("/v1/files/img1.jpg", event.getJSONObject("message").getString("relativePath"));
            assertEquals("my photo", event.getJSONObject("message").getString("caption"));
            assertEquals(1, stored.size());
            assertTrue(stored.get(0), stored.get(0).startsWith("PUT /v1/files/img1.jpg?sig=s1 ") && !stored.get(0).endsWith(" 0"));
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "done".equals(done.get());
                }
            });
        } finally {
            storage.stop(0);
        }
    }

    @Test
    public void urgencyAndResolveFollowTheServer() throws Exception {
        connectAndReceiveAgentMessage();

        final AtomicReference<String> urgent = new AtomicReference<>();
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
        JSONObject ttr = server.next("cm.UpdateConversationField", WAIT);
        assertEquals("URGENT", ttr.getJSONObject("body").getJSONObject("conversationField").getString("ttrType"));
        server.reply(ttr, null);
        server.send(conversationChange("OPEN", "URGENT", null));
        waitForEvent("onConversationMarkedAsUrgent");
        assertEquals("conv-1", urgent.get());
        assertTrue(EvdeDex.isConversationUrgent());

        EvdeDex.resolveConversation(null);
        JSONObject resolve = server.next("cm.UpdateConversationField", WAIT);
        assertEquals("CLOSE", resolve.getJSONObject("body").getJSONObject("conversationField").getString("stage"));
        server.reply(resolve, null);
        server.send(conversationChange("CLOSE", "URGENT", "CONSUMER"));
        waitForEvent("onConversationResolved:CONSUMER");
        assertTrue(!EvdeDex.checkActiveConversation());
    }
}
