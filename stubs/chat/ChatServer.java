// Stand-in for the chat service that the messaging SDK (com.evdedex) talks to, which can't be had
// here: service discovery (GET /csdr/account/{brand}/service/baseURI.json), the consumer web socket
// (/ws_api/account/{brand}/messaging/consumer, signed in with "Authorization: jwt <JWT>", HS256
// with the key given at the start), push registration, file storage, the conversation history and
// the monitoring endpoints. One server on 127.0.0.1 (every service has its address), conversations
// kept in memory; an agent (a test, or a person typing at the console of the start command) posts
// replies, and each message to a consumer with no open socket is kept as the push it would send.
package chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ChatServer {

    private static final Gson GSON = new Gson();
    public static final String AGENT_ID = "agent-1";

    /** One conversation of a consumer; its one dialog has the conversation's id. */
    public static class Conversation {
        public final String id, consumerId;
        public String state = "OPEN", ttrType = "NORMAL", closeReason;
        public long startTs = System.currentTimeMillis(), endTs = -1;
        public final List<JsonObject> events = new CopyOnWriteArrayList<>();

        Conversation(String id, String consumerId) {
            this.id = id;
            this.consumerId = consumerId;
        }
    }

    /** A consumer's open socket. */
    private static class Session {
        final String consumerId;
        final WebSocket socket;
        volatile String subscriptionId;
        final Map<String, Boolean> dialogs = new ConcurrentHashMap<>();

        Session(String consumerId, WebSocket socket) {
            this.consumerId = consumerId;
            this.socket = socket;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final byte[] key;
    private final String agentName;
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Push registrations: consumer id to {consumerId, appId, deviceToken, platform}. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The pushes that were sent: {token, data:{brandId, conversationId, originatorName, message, unreadCount}}. */
    public final List<JsonObject> pushes = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final ThreadLocal<List<Object[]>> deferred = new ThreadLocal<>();
    /** Every socket request and HTTP call, in order ("type" or "METHOD path"). */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private ChatServer(byte[] key, String agentName) {
        this.key = key;
        this.agentName = agentName;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) taking the JWTs signed with the HS256 key. */
    public static ChatServer start(int port, byte[] key) throws IOException {
        final ChatServer chat = new ChatServer(key, "Alex from support");
        chat.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return chat.http(request);
                } catch (RuntimeException e) {
                    return json(400, obj("error", String.valueOf(e.getMessage())));
                }
            }
        });
        chat.server.start(InetAddress.getByName("127.0.0.1"), port);
        return chat;
    }

    public int port() {
        return server.getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        for (Session session : sessions) {
            session.socket.close(1001, "server stops");
        }
        server.shutdown();
    }

    /** The service discovery's reply: every service of the brand is this server. */
    public String discovery() {
        JsonArray list = new JsonArray();
        for (String service : new String[]{"asyncMessagingEnt", "pusher", "swift", "msgHist", "smt", "idp"}) {
            list.add(obj("service", service, "baseURI", baseUrl()));
        }
        return GSON.toJson(obj("baseURIs", list));
    }

    // ---- The agent's side

    /** The consumer's newest conversation, or null. */
    public synchronized Conversation latest(String consumerId) {
        Conversation found = null;
        for (Conversation conversation : conversations.values()) {
            if (consumerId == null || conversation.consumerId.equals(consumerId)) {
                found = conversation;
            }
        }
        return found;
    }

    /** The agent posts a message to the conversation. */
    public void agentSays(String conversationId, String text) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(conversationId);
        }
        publish(conversation, AGENT_ID, UUID.randomUUID().toString(), obj("type", "ContentEvent", "contentType", "text/plain", "message", text));
    }

    /** The agent closes the conversation. */
    public void agentResolves(String conversationId) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(conversationId);
            conversation.state = "CLOSE";
            conversation.closeReason = "AGENT";
            conversation.endTs = System.currentTimeMillis();
        }
        notifyChange(conversation);
    }

    /** Reads agent commands: "say <text>" to the newest conversation, "resolve", "list". */
    public void console(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            Conversation conversation = latest(null);
            if (line.equals("list")) {
                for (Conversation c : conversations.values()) {
                    System.out.println(c.id + " " + c.consumerId + " " + c.state + " " + c.ttrType + " " + c.events.size() + " messages");
                    for (JsonObject event : c.events) {
                        System.out.println("  " + s(event, "originatorId") + ": " + s(event.getAsJsonObject("event"), "message"));
                    }
                }
            } else if (conversation == null) {
                System.out.println("no conversation yet");
            } else if (line.startsWith("say ")) {
                agentSays(conversation.id, line.substring(4));
            } else if (line.equals("resolve")) {
                agentResolves(conversation.id);
            } else {
                System.out.println("commands: list, say <text>, resolve");
            }
        }
    }

    // ---- HTTP

    private MockResponse http(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        log.add(request.getMethod() + " " + path);
        if (path.startsWith("/csdr/account/")) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(discovery());
        }
        if (path.startsWith("/v1/files/")) {
            if (!url.queryParameter("sig").equals(sign(path))) {
                return json(403, obj("error", "bad signature"));
            }
            if (request.getMethod().equals("PUT")) {
                files.put(path, request.getBody().readByteArray());
                return new MockResponse().setResponseCode(201);
            }
            byte[] file = files.get(path);
            return file == null ? json(404, obj("error", "no file")) : new MockResponse().setBody(new Buffer().write(file));
        }
        String consumerId = consumer(request.getHeader("Authorization"));
        if (path.matches("/ws_api/account/[^/]+/messaging/consumer")) {
            if (consumerId == null) {
                return json(401, obj("error", "bad token"));
            }
            final String id = consumerId.isEmpty() ? "anon-" + UUID.randomUUID() : consumerId;
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                Session session;

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    session = new Session(id, webSocket);
                    sessions.add(session);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    onRequest(session, new JsonParser().parse(text).getAsJsonObject());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    sessions.remove(session);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    sessions.remove(session);
                }
            });
        }
        if (path.startsWith("/api/account/") && path.contains("/app/")) {
            return monitoring(request, url);
        }
        if (consumerId == null || consumerId.isEmpty()) {
            return json(401, obj("error", "not signed in"));
        }
        if (path.matches("/api/account/[^/]+/device/register") && request.getMethod().equals("POST")) {
            JsonObject device = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
            if (!consumerId.equals(s(device, "consumerId"))) {
                return json(403, obj("error", "another consumer"));
            }
            device.addProperty("brandId", path.split("/")[3]);
            devices.put(consumerId, device);
            return json(200, new JsonObject());
        }
        if (path.endsWith("/messaging/consumer/file/downloadUrl")) {
            return json(200, signed(url.queryParameter("relativePath")));
        }
        if (path.endsWith("/conversations/consumer/search")) {
            long from = Long.parseLong(url.queryParameter("startFrom"));
            long to = Long.parseLong(url.queryParameter("startTo"));
            JsonArray records = new JsonArray();
            synchronized (this) {
                for (Conversation c : conversations.values()) {
                    if (c.consumerId.equals(consumerId) && c.startTs >= from && c.startTs <= to) {
                        records.add(details(c));
                    }
                }
            }
            return json(200, obj("conversationHistoryRecords", records));
        }
        if (path.endsWith("/conversations/conversation/search")) {
            Conversation c;
            synchronized (this) {
                c = conversations.get(url.queryParameter("conversationId"));
            }
            if (c == null || !c.consumerId.equals(consumerId)) {
                return json(404, obj("error", "no conversation"));
            }
            JsonArray messages = new JsonArray();
            for (JsonObject event : c.events) {
                messages.add(event);
            }
            return json(200, obj("messages", messages));
        }
        return json(404, obj("error", "no such path " + path));
    }

    /** Engagement (POST .../engagement): a visitor and session id for the caller; report (PUT .../report): accepted. */
    private MockResponse monitoring(RecordedRequest request, HttpUrl url) {
        String visitor = url.queryParameter("vid") != null ? url.queryParameter("vid") : "V" + UUID.randomUUID();
        String session = url.queryParameter("sid") != null ? url.queryParameter("sid") : "S" + UUID.randomUUID();
        if (request.getMethod().equals("POST") && url.encodedPath().endsWith("/engagement")) {
            JsonArray engagements = new JsonArray();
            engagements.add(obj("connectorId", "consumer-jwt", "engagementId", "chat"));
            return json(200, obj("pageId", UUID.randomUUID().toString(), "sessionId", session, "visitorId", visitor,
                    "engagementDetails", engagements));
        }
        if (request.getMethod().equals("PUT") && url.encodedPath().endsWith("/report")) {
            return json(200, obj("pageId", UUID.randomUUID().toString(), "sessionId", session, "visitorId", visitor));
        }
        return json(404, obj("error", "no such path"));
    }

    /**
     * The consumer id of an Authorization header: the JWT's "sub" when it is signed with the key
     * and not expired, "" with no header (unauthenticated), null for a bad or expired token.
     */
    String consumer(String authorization) {
        if (authorization == null) {
            return "";
        }
        String[] parts = authorization.replaceFirst("^jwt ", "").split("\\.");
        // The stub never decodes the JWT's header segment, so it does not check the token's alg
        // and always assumes HS256. Under the JWT and JWS standards, a recipient rejects a token
        // whose alg it does not accept.
        if (parts.length != 3 || !parts[2].equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(parts[0] + "." + parts[1])))) {
            return null;
        }
        JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!claims.has("exp") || claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            return null;
        }
        return s(claims, "sub");
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String sign(String path) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hmac("file " + path));
    }

    private JsonObject signed(String relativePath) {
        return obj("relativePath", relativePath, "queryParams", obj("sig", sign(relativePath)));
    }

    // ---- The socket

    private void onRequest(Session session, JsonObject request) {
        String type = s(request, "type");
        log.add(type);
        JsonObject body = request.has("body") && request.get("body").isJsonObject() ? request.getAsJsonObject("body") : new JsonObject();
        JsonElement reply;
        deferred.set(new ArrayList<Object[]>());
        try {
            reply = handle(session, type, body);
        } catch (RuntimeException e) {
            deferred.remove();
            send(session, obj("kind", "resp", "reqId", s(request, "id"), "code", 400, "body", String.valueOf(e.getMessage())));
            return;
        }
        List<Object[]> later = deferred.get();
        deferred.remove();
        send(session, obj("kind", "resp", "reqId", s(request, "id"), "code", 200, "type", type + "$Response", "body", reply));
        for (Object[] message : later) {
            send((Session) message[0], (JsonObject) message[1]);
        }
        if (type.equals("cqm.SubscribeExConversations")) {
            // The socket service keeps the open conversations and those closed in the last 24 hours;
            // older ones are only in the history service.
            long since = System.currentTimeMillis() - 24 * 3600 * 1000L;
            JsonArray changes = new JsonArray();
            synchronized (this) {
                for (Conversation c : conversations.values()) {
                    if (c.consumerId.equals(session.consumerId) && (c.endTs == -1 || c.endTs > since)) {
                        changes.add(obj("type", "UPSERT", "result", obj("convId", c.id, "conversationDetails", details(c))));
                    }
                }
            }
            send(session, obj("kind", "notification", "type", "cqm.ExConversationChangeNotification",
                    "body", obj("subscriptionId", session.subscriptionId, "changes", changes)));
        } else if (type.equals("ms.SubscribeMessagingEvents")) {
            Conversation c = own(session, s(body, "dialogId"));
            int from = body.has("fromSeq") ? body.get("fromSeq").getAsInt() : 0;
            JsonArray events = new JsonArray();
            for (JsonObject event : c.events) {
                if (event.get("sequence").getAsInt() >= from) {
                    events.add(event);
                }
            }
            if (events.size() > 0) {
                send(session, obj("kind", "notification", "type", "ms.MessagingEventNotification", "body", obj("changes", events)));
            }
        }
    }

    private JsonElement handle(Session session, String type, JsonObject body) {
        switch (type) {
            case ".GetClock":
                return obj("currentTime", System.currentTimeMillis());
            case "userprofile.GetUserProfile":
                if (!body.has("userId") || session.consumerId.equals(s(body, "userId"))) {
                    return obj("userId", session.consumerId, "userType", "CONSUMER");
                }
                if (!AGENT_ID.equals(s(body, "userId"))) {
                    throw new IllegalArgumentException("no user " + s(body, "userId"));
                }
                return obj("firstName", agentName, "nickname", agentName, "userType", "AGENT");
            case "userprofile.SetUserProfile":
                return new JsonObject();
            case "cqm.SubscribeExConversations":
                session.subscriptionId = UUID.randomUUID().toString();
                return obj("subscriptionId", session.subscriptionId);
            case "cqm.UnsubscribeExConversations":
                session.subscriptionId = null;
                return new JsonObject();
            case "cm.RequestConversation": {
                Conversation c;
                synchronized (this) {
                    for (Conversation open : conversations.values()) {
                        if (open.consumerId.equals(session.consumerId) && !open.state.equals("CLOSE")) {
                            throw new IllegalStateException("the consumer has an open conversation");
                        }
                    }
                    c = new Conversation(UUID.randomUUID().toString(), session.consumerId);
                    conversations.put(c.id, c);
                }
                notifyChange(c);
                return obj("conversationId", c.id);
            }
            case "ms.SubscribeMessagingEvents":
                session.dialogs.put(own(session, s(body, "dialogId")).id, true);
                return new JsonObject();
            case ".ams.ms.QueryMessages": {
                Conversation c = own(session, s(body, "dialogId"));
                long newer = body.has("newerThanSequence") ? body.get("newerThanSequence").getAsLong() : -1;
                long older = body.has("olderThanSequence") ? body.get("olderThanSequence").getAsLong() : Long.MAX_VALUE;
                int max = body.has("maxQuantity") ? body.get("maxQuantity").getAsInt() : Integer.MAX_VALUE;
                JsonArray events = new JsonArray();
                for (JsonObject event : c.events) {
                    long sequence = event.get("sequence").getAsLong();
                    if (sequence > newer && sequence < older && events.size() < max) {
                        events.add(event);
                    }
                }
                return events;
            }
            case "ms.PublishEvent": {
                Conversation c = own(session, s(body, "dialogId"));
                if (c.state.equals("CLOSE")) {
                    throw new IllegalStateException("the conversation is closed");
                }
                return obj("sequence", publish(c, session.consumerId, s(body, "eventId"), body.getAsJsonObject("event")));
            }
            case "cm.UpdateConversationField": {
                Conversation c = own(session, s(body, "conversationId"));
                JsonObject field = body.getAsJsonObject("conversationField");
                synchronized (this) {
                    switch (s(field, "field")) {
                        case "TTRField":
                            c.ttrType = s(field, "ttrType");
                            break;
                        case "Stage":
                        case "ConversationStateField": {
                            String state = s(field, field.has("stage") ? "stage" : "conversationState");
                            if (state.equals("CLOSE") && !c.state.equals("CLOSE")) {
                                c.closeReason = "CONSUMER";
                                c.endTs = System.currentTimeMillis();
                            }
                            c.state = state;
                            break;
                        }
                        default:
                            throw new IllegalArgumentException("field " + s(field, "field") + " is not kept");
                    }
                }
                notifyChange(c);
                return new JsonObject();
            }
            case "ms.GenerateURLForUploadFile":
                return signed("/v1/files/" + UUID.randomUUID() + "." + s(body, "fileType"));
            case "ms.GenerateURLForDownloadFile":
                return signed(s(body, "relativePath"));
            default:
                throw new IllegalArgumentException("unknown request " + type);
        }
    }

    private Conversation own(Session session, String id) {
        Conversation c;
        synchronized (this) {
            c = conversations.get(id);
        }
        if (c == null || !c.consumerId.equals(session.consumerId)) {
            throw new IllegalArgumentException("no conversation " + id);
        }
        return c;
    }

    /** Stores an event of the conversation and sends it to the sockets subscribed to it; returns its sequence. */
    private int publish(Conversation c, String originatorId, String eventId, JsonObject event) {
        JsonObject stored;
        synchronized (this) {
            stored = obj("sequence", c.events.size(), "originatorId", originatorId, "serverTimestamp", System.currentTimeMillis(),
                    "dialogId", c.id, "conversationId", c.id, "eventId", eventId, "event", event);
            c.events.add(stored);
        }
        JsonArray changes = new JsonArray();
        changes.add(stored);
        boolean delivered = false;
        for (Session session : sessions) {
            if (session.consumerId.equals(c.consumerId)) {
                delivered = true;
                if (session.dialogs.containsKey(c.id)) {
                    send(session, obj("kind", "notification", "type", "ms.MessagingEventNotification", "body", obj("changes", changes)));
                }
            }
        }
        JsonObject device = devices.get(c.consumerId);
        if (!delivered && device != null && !originatorId.equals(c.consumerId)) {
            int unread = 0; // the others' messages since the consumer's last one
            for (JsonObject e : c.events) {
                unread = s(e, "originatorId").equals(c.consumerId) ? 0 : unread + 1;
            }
            pushes.add(obj("token", s(device, "deviceToken"), "data", obj("brandId", s(device, "brandId"), "conversationId", c.id,
                    "originatorName", agentName, "message", s(event, "message"), "unreadCount", String.valueOf(unread))));
        }
        return stored.get("sequence").getAsInt();
    }

    private void notifyChange(Conversation c) {
        JsonArray changes = new JsonArray();
        changes.add(obj("type", "UPSERT", "result", obj("convId", c.id, "conversationDetails", details(c))));
        for (Session session : sessions) {
            if (session.consumerId.equals(c.consumerId) && session.subscriptionId != null) {
                send(session, obj("kind", "notification", "type", "cqm.ExConversationChangeNotification",
                        "body", obj("subscriptionId", session.subscriptionId, "changes", changes)));
            }
        }
    }

    private synchronized JsonObject details(Conversation c) {
        JsonArray participants = new JsonArray();
        participants.add(obj("id", c.consumerId, "role", "CONSUMER"));
        participants.add(obj("id", AGENT_ID, "role", "ASSIGNED_AGENT"));
        JsonObject dialog = obj("dialogId", c.id, "state", c.state, "creationTs", c.startTs, "assignedAgentId", AGENT_ID);
        JsonObject details = obj("conversationId", c.id, "state", c.state, "startTs", c.startTs, "ttr", obj("ttrType", c.ttrType, "value", 600000),
                "participants", participants);
        if (c.endTs != -1) {
            details.addProperty("endTs", c.endTs);
            details.addProperty("closeReason", c.closeReason);
            dialog.addProperty("endTs", c.endTs);
            dialog.addProperty("closeReason", c.closeReason);
        }
        JsonArray dialogs = new JsonArray();
        dialogs.add(dialog);
        details.add("dialogs", dialogs);
        return details;
    }

    /** Sends a message; while a request is handled, its notifications wait until its reply is sent. */
    private void send(Session session, JsonObject message) {
        List<Object[]> later = deferred.get();
        if (later != null) {
            later.add(new Object[]{session, message});
        } else {
            session.socket.send(GSON.toJson(message));
        }
    }

    // ---- JSON helpers

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static void main(String[] args) throws IOException {
        byte[] key = (args.length > 1 ? args[1] : "chat").getBytes(StandardCharsets.UTF_8);
        ChatServer chat = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, key);
        System.out.println("Chat stand-in listening on " + chat.baseUrl() + " (commands: list, say <text>, resolve)");
        chat.console(System.in);
    }
}
