/*
 * Keeps one OkHttp web socket per URL and routes its traffic. connect registers a SocketWrapper
 * under the URL and opens it; OkHttp then calls the wrapper, which moves its state, tells the
 * URL's state listeners and passes each text message to onSocketMessage. send stores a request
 * that expects a reply under its id before writing it, and onSocketMessage takes it out again by
 * the reply's reqId. Any other message goes to the handler that the URL's general response handler
 * gives for its type, so putGeneralHandlerMap must be called for a URL before its notifications
 * arrive.
 */
package com.evdedex.infra.network.socket;

import com.evdedex.infra.log.LPMobileLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The SDK's web sockets, one per URL (the URL comes from the brand's service discovery, so it is
 * whatever the settings point at). Replies are matched to their request by "reqId"; other
 * messages go by their "type" to the URL's general response handler.
 */
public class SocketManager {

    private static final String TAG = "SocketManager";

    public interface SocketStateListener {
        void onStateChanged(SocketState state);

        void onDisconnected(String reason, int code);
    }

    private static final SocketManager sInstance = new SocketManager();

    /**
     * OkHttp pings every 30 seconds, so a peer that stops answering ends in onFailure rather than
     * leaving the socket silently open.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Map<String, SocketWrapper> mSockets = new ConcurrentHashMap<>();
    private final Map<String, GeneralResponseHandler> mGeneralHandlers = new ConcurrentHashMap<>();
    /**
     * Listeners are kept by URL, not by socket, so they outlive disconnects and hear every later
     * socket of the same URL; shutDown does not empty this map.
     */
    private final Map<String, CopyOnWriteArrayList<SocketStateListener>> mListeners = new ConcurrentHashMap<>();
    /**
     * Requests awaiting a reply, by request id; an entry leaves when its reply arrives or its send
     * is refused, and shutDown drops all of them.
     */
    private final Map<Long, BaseSocketRequest> mPendingRequests = new ConcurrentHashMap<>();

    public static SocketManager getInstance() {
        return sInstance;
    }

    /**
     * The state field is volatile because OkHttp's thread writes it while connect, send and
     * getSocketState read it on other threads.
     */
    private class SocketWrapper extends WebSocketListener {
        final String url;
        volatile WebSocket webSocket;
        volatile SocketState state = SocketState.INIT;

        SocketWrapper(String url) {
            this.url = url;
        }

        void setState(SocketState newState) {
            state = newState;
            LPMobileLog.d(TAG, url + " -> " + newState);
            // Listeners run on the thread that changes the state: the caller's thread for connect
            // and disconnect, OkHttp's thread for socket events.
            for (SocketStateListener listener : listeners(url)) {
                listener.onStateChanged(newState);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            setState(SocketState.OPEN);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            onSocketMessage(url, text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close frame with the same code, so the closing handshake
            // completes and onClosed follows.
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(reason, code);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LPMobileLog.w(TAG, "socket failure " + url, t);
            // response is null when the failure came before any HTTP response, and the listeners
            // then get code -1.
            closed(String.valueOf(t.getMessage()), response == null ? -1 : response.code());
        }

        private void closed(String reason, int code) {
            if (state == SocketState.CLOSED) {
                return; // disconnected already: its late close must not reach the URL's next socket's listeners
            }
            // A reconnect may already have put a newer wrapper under this URL; only this wrapper's
            // own entry is removed.
            if (mSockets.get(url) == this) {
                mSockets.remove(url);
            }
            // Listeners get onStateChanged(CLOSED) first, then onDisconnected; a local disconnect
            // sets CLOSED itself, so it gives the state change but no onDisconnected.
            setState(SocketState.CLOSED);
            for (SocketStateListener listener : listeners(url)) {
                listener.onDisconnected(reason, code);
            }
        }
    }

    /**
     * synchronized so two threads asking for a new URL at once share one list instead of each
     * creating its own.
     */
    private synchronized CopyOnWriteArrayList<SocketStateListener> listeners(String url) {
        CopyOnWriteArrayList<SocketStateListener> list = mListeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mListeners.put(url, list);
        }
        return list;
    }

    public void addSocketStateListener(String url, SocketStateListener listener) {
        listeners(url).addIfAbsent(listener);
    }

    public void removeSocketStateListener(String url, SocketStateListener listener) {
        listeners(url).remove(listener);
    }

    public void putGeneralHandlerMap(String url, GeneralResponseHandler handler) {
        mGeneralHandlers.put(url, handler);
    }

    /**
     * Opens the socket of the URL (with the given headers, e.g. the authorization) unless it is
     * open or opening.
     */
    public synchronized void connect(String url, Map<String, String> headers) {
        SocketWrapper existing = mSockets.get(url);
        // No wrapper, or one in INIT, CLOSING or CLOSED, lets a new socket replace it; an OPEN or
        // CONNECTING socket makes the call do nothing, and the given headers are ignored.
        if (existing != null && (existing.state == SocketState.OPEN || existing.state == SocketState.CONNECTING)) {
            return;
        }
        SocketWrapper wrapper = new SocketWrapper(url);
        mSockets.put(url, wrapper);
        wrapper.setState(SocketState.CONNECTING);
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // newWebSocket returns at once and connects in the background; onOpen or onFailure moves
        // the state on later.
        wrapper.webSocket = mClient.newWebSocket(builder.build(), wrapper);
    }

    public void connect(String url) {
        connect(url, new HashMap<String, String>());
    }

    public synchronized void disconnect(String url) {
        // Taken out of the map first, so sends fail at once and the wrapper's later closed() finds
        // CLOSED and returns early.
        SocketWrapper wrapper = mSockets.remove(url);
        if (wrapper != null && wrapper.webSocket != null) {
            wrapper.setState(SocketState.CLOSING);
            // 1000 is the web socket's normal-closure code.
            wrapper.webSocket.close(1000, "disconnect");
            wrapper.setState(SocketState.CLOSED);
        }
    }

    public SocketState getSocketState(String url) {
        SocketWrapper wrapper = url == null ? null : mSockets.get(url);
        return wrapper == null ? SocketState.CLOSED : wrapper.state;
    }

    /**
     * Sends the request on its URL's socket; with no open socket, the request's onSendFailed runs.
     */
    public void send(BaseSocketRequest request) {
        SocketWrapper wrapper = request.getSocketUrl() == null ? null : mSockets.get(request.getSocketUrl());
        if (wrapper == null || wrapper.state != SocketState.OPEN || wrapper.webSocket == null) {
            LPMobileLog.w(TAG, "send: socket not open for " + request);
            request.onSendFailed(new IllegalStateException("socket is not open"));
            return;
        }
        if (request.getResponseHandler() != null) {
            mPendingRequests.put(request.getRequestId(), request);
        }
        String data = request.getData();
        LPMobileLog.d(TAG, "send " + request + ": " + data);
        // false means OkHttp would not queue the message, for example because the socket is
        // closing; the pending entry is dropped so no reply is awaited.
        if (!wrapper.webSocket.send(data)) {
            mPendingRequests.remove(request.getRequestId());
            request.onSendFailed(new IllegalStateException("socket refused the message"));
        }
    }

    void onSocketMessage(String url, String text) {
        LPMobileLog.d(TAG, "received: " + text);
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "not JSON: " + text);
            return;
        }
        // -1 means the message has no reqId, as with notifications. A message with reqId 42 whose
        // request was stored goes to that request's handler, whatever its type.
        long reqId = json.optLong("reqId", -1);
        BaseSocketRequest request = reqId == -1 ? null : mPendingRequests.remove(reqId);
        if (request != null) {
            request.getResponseHandler().handleResponse(json);
            return;
        }
        String type = json.optString("type");
        GeneralResponseHandler general = mGeneralHandlers.get(url);
        BaseResponseHandler handler = general == null ? null : general.getHandler(type);
        if (handler != null) {
            handler.handleResponse(json);
        } else {
            LPMobileLog.d(TAG, "no handler for " + type);
        }
    }

    public synchronized void shutDown() {
        // disconnect removes entries from this concurrent map during the loop, which its iteration
        // tolerates; being synchronized like connect, no socket is added meanwhile.
        for (String url : mSockets.keySet()) {
            disconnect(url);
        }
        mPendingRequests.clear();
        mGeneralHandlers.clear();
    }
}
