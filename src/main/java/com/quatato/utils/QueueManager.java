/*
 * Runs queued requests strictly one at a time. addToQueue appends an item and calls sendNext,
 * which takes the head under the object lock and sets sending, then either parks the item offline
 * or hands it to the single background thread for execute. execute signs and posts the request,
 * parses the reply and calls finish. finish clears sending and posts to the main thread, which
 * delivers the callback and calls sendNext again. The queue and sending are guarded by this
 * object's monitor; the response cache is a separate concurrent map keyed by request type.
 */
package com.quatato.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.quatato.NetworkConnection;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.transport.ServiceConstants;
import com.quatato.connectivity.transport.retrofitv2.oauth.HttpRequestAdapter;
import com.quatato.offlineinteractions.OfflineInteractionsTrackerInterface;
import com.quatato.responsehandlers.ExtensibleRuntimeBaseNetworkOperationCallback;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oauth.signpost.AbstractOAuthConsumer;
import oauth.signpost.http.HttpRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The serial queue of runtime API requests. Requests are POSTed one at a time as JSON to the
 * runtime API, signed with OAuth 1 (consumer key and secret, no token); replies come back to the
 * item's callback on the main thread. While the device is offline, requests go to the offline
 * store and are replayed when the network returns.
 */
public class QueueManager {

    /**
     * Content type of every request body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A request waiting in the queue with the callback for its reply.
     */
    public static class QueueItem {
        private final String siteKey;
        private final BaseRequest baseRequest;
        private final ExtensibleRuntimeBaseNetworkOperationCallback callback;
        /**
         * Decides offline handling: items of SEND_OFFLINE_INTERACTION_TYPE are never written back
         * to the offline store.
         */
        private final int requestType;

        public QueueItem(String siteKey, @NonNull BaseRequest baseRequest,
                         @Nullable ExtensibleRuntimeBaseNetworkOperationCallback callback, int requestType) {
            this.siteKey = siteKey;
            this.baseRequest = baseRequest;
            this.callback = callback;
            this.requestType = requestType;
        }

        public String getSiteKey() {
            return siteKey;
        }

        public BaseRequest getBaseRequest() {
            return baseRequest;
        }

        public ExtensibleRuntimeBaseNetworkOperationCallback getCallback() {
            return callback;
        }

        public int getRequestType() {
            return requestType;
        }
    }

    private final String apiUrl;
    private final OkHttpClient client;
    private final OkHttpSigner signer;
    private final NetworkConnection networkConnection;
    private final OptOut optOut;
    private final Gson gson = new Gson();
    /**
     * Not thread-safe on its own; read and changed only inside synchronized blocks, from caller
     * threads and from the main thread.
     */
    private final ArrayDeque<QueueItem> queue = new ArrayDeque<>();
    /**
     * Holds one response per request type; a later save replaces the earlier one.
     */
    private final Map<Integer, BaseResponse> responseCache = new ConcurrentHashMap<>();
    /**
     * A single worker thread, so at most one HTTP call runs at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until setOfflineStore is called; while it is null, offline items fail instead of being
     * stored, and no replay is started.
     */
    private OfflineInteractionsTrackerInterface offlineStore;
    /**
     * Set when sendNext takes an item and cleared in finish; guarded by this.
     */
    private boolean sending = false;

    /**
     * @param apiUrl the runtime API url with the site key, e.g. https://host/one/oauth1/rt/api/2.0/interaction?sk=KEY
     */
    public QueueManager(@NonNull String apiUrl, @NonNull String consumerKey, @NonNull String consumerSecret,
                        @NonNull NetworkConnection networkConnection, @NonNull OptOut optOut) {
        this.apiUrl = apiUrl;
        this.signer = new OkHttpSigner(consumerKey, consumerSecret);
        this.networkConnection = networkConnection;
        this.optOut = optOut;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(ServiceConstants.TIMEOUT, ServiceConstants.TIME_UNIT)
                .readTimeout(ServiceConstants.TIMEOUT, ServiceConstants.TIME_UNIT)
                .build();
    }

    public void setOfflineStore(OfflineInteractionsTrackerInterface offlineStore) {
        this.offlineStore = offlineStore;
    }

    public void addToQueue(@NonNull QueueItem item) {
        // Checked only at enqueue time; items already queued are still sent.
        if (optOut.isOptedOut()) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Request for " + item.getBaseRequest().getUri() + " dropped: opted out of tracking.");
            return;
        }
        synchronized (this) {
            queue.add(item);
        }
        sendNext();
    }

    /**
     * True while requests wait in the queue or one is being sent.
     */
    public synchronized boolean hasOfflineInteraction() {
        // Counts the in-flight item, so it is true even after the queue empties until finish runs.
        return sending || !queue.isEmpty();
    }

    public void saveToCache(BaseResponse response, int requestType) {
        // Null responses are ignored, so they never replace a cached one.
        if (response != null) {
            responseCache.put(requestType, response);
        }
    }

    @Nullable
    public BaseResponse getCachedResponse(int requestType) {
        return responseCache.get(requestType);
    }

    private void sendNext() {
        final QueueItem item;
        synchronized (this) {
            // While an item is in flight, later calls return here; finish starts the next one.
            if (sending || queue.isEmpty()) {
                return;
            }
            item = queue.poll();
            sending = true;
        }
        if (item.getCallback() != null) {
            // The callback learns its item before any outcome is reported.
            item.getCallback().setQueueItem(item);
        }
        if (!networkConnection.hasInternet()) {
            // Replays of stored requests are not stored again.
            if (offlineStore != null && item.getRequestType() != Constants.RequestTypes.SEND_OFFLINE_INTERACTION_TYPE) {
                // Flags the request as offline before it is saved; report is false, so its
                // callback gets no reply for this attempt.
                item.getBaseRequest().setOffline(true);
                offlineStore.saveRequestToDB(item.getBaseRequest());
                finish(item, null, null, false);
            } else {
                // With no store, or for a replayed item, the failure is reported with an
                // IOException.
                finish(item, null, new NetworkOperationError(new IOException("No internet connection")), true);
            }
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                execute(item);
            }
        });
    }

    private void execute(QueueItem item) {
        // The JSON body is the Gson form of the request object.
        String body = gson.toJson(item.getBaseRequest());
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Request type " + item.getRequestType() + " to " + apiUrl + ". Body:" + body);
        try {
            // signRequest returns the signed request; that is the one sent.
            Request request = signer.signRequest(new Request.Builder()
                    .url(apiUrl)
                    .post(RequestBody.create(JSON, body))
                    .build());
            // A blocking call, safe here because it runs on the worker thread.
            final Response response = client.newCall(request).execute();
            try {
                // The body can be read only once, so the text is kept for both the error path and
                // the success path.
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    // A non-2xx reply becomes an error that carries the status code, message and
                    // body, and its cookies are not saved.
                    finish(item, null, new NetworkOperationError(response.code(), response.message(), text), true);
                    return;
                }
                CookieManager.getInstance().saveCookies(new GenericNetworkResponse() {
                    @Override
                    public Map<String, List<String>> getHeaders() {
                        return response.headers().toMultimap();
                    }
                });
                QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Response for " + item.getBaseRequest().getUri() + ": " + text);
                // A blank body reaches onSuccess as null; a malformed body throws in fromJson and
                // is reported as a failure below.
                BaseResponse baseResponse = text.trim().isEmpty() ? null : gson.fromJson(text, BaseResponse.class);
                finish(item, baseResponse, null, true);
            } finally {
                // Closes the response on every path, including the early return after an error
                // reply.
                response.close();
            }
        } catch (Exception e) {
            // Signing, I/O and parse failures all arrive here as one error.
            finish(item, null, new NetworkOperationError(e), true);
        }
    }

    private void finish(final QueueItem item, final BaseResponse response, final NetworkOperationError error, final boolean report) {
        synchronized (this) {
            // Cleared before the post, so a sendNext called from another thread may start the next
            // item before this callback runs.
            sending = false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Parked offline items pass report false and get no callback; otherwise an error
                // wins over a response.
                if (report && item.getCallback() != null) {
                    if (error != null) {
                        item.getCallback().onFailure(error);
                    } else {
                        item.getCallback().onSuccess(response);
                    }
                }
                sendNext();
                // A drained queue asks for the stored requests it held back (a replay asks itself).
                if (offlineStore != null && item.getRequestType() != Constants.RequestTypes.SEND_OFFLINE_INTERACTION_TYPE
                        && !hasOfflineInteraction() && !offlineStore.isProcessing() && networkConnection.hasInternet()) {
                    // Runs only when the item was not a replay, nothing is queued or sending, the
                    // store is idle and the network is up; for example, a last live request that
                    // succeeds online starts the replay.
                    offlineStore.processSavedInteractions();
                }
            }
        });
    }

    /**
     * OAuth 1 signer for okhttp requests (two-legged: consumer key and secret only).
     */
    static class OkHttpSigner extends AbstractOAuthConsumer {
        OkHttpSigner(String consumerKey, String consumerSecret) {
            super(consumerKey, consumerSecret);
        }

        @Override
        protected HttpRequest wrap(Object request) {
            // The cast assumes that only okhttp Requests are passed to sign.
            return new HttpRequestAdapter((Request) request);
        }

        Request signRequest(Request request) throws Exception {
            // Exceptions from signing propagate to execute, which reports them as failures.
            return (Request) sign(request).unwrap();
        }
    }
}
