/*
 * Turns each public runtime call into a BaseRequest and hands it, with a reply handler and a
 * request-type code, to a QueueManager that posts to the host's runtime API path for the site key.
 * init must run first: it builds the queue, the offline tracker that is also set as the queue's
 * offline store, local storage and the optimizations handler, and every other method reads those
 * fields. Every request goes through newRequest, which resolves the interaction uri and stamps the
 * tid, the time and the device information. Interaction replies go to callbacks that are given the
 * optimizations handler and the activity interactions, and stored requests are replayed one at a
 * time through sendOfflineInteractionsRequest.
 */
package com.quatato;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.GetCallback;
import com.quatato.interfaces.InteractionCallback;
import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.offlineinteractions.OfflineInteractionsTracker;
import com.quatato.responsehandlers.BaseCallback;
import com.quatato.responsehandlers.BaseTouchpointPropertiesCallback;
import com.quatato.responsehandlers.SendInteractionCallback;
import com.quatato.responsehandlers.SendInteractionPropertiesCallback;
import com.quatato.responsehandlers.SendInteractionUserCallback;
import com.quatato.responsehandlers.SendTriggeredInteractionCallback;
import com.quatato.utils.Constants;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.PropertiesManager;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.QueueManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The runtime engine: builds the runtime API requests of the public calls (interactions,
 * properties, capture and tracking points, response codes, push token, profile clearing), queues
 * them with their reply handlers, and replays what was stored while offline.
 */
public class RuntimeNetworkController implements InteractionContextLoader, NotificationResponseSender {

    private NetworkController.ConnectionParameters connectionParameters;
    private OneBase quatatoObject;
    private OneActivityInteractions activityInteractions;
    private NotificationManager notificationManager;
    private PreferenceManager preferenceManager;
    private QueueManager queueManager;
    private OfflineInteractionsTracker offlineInteractionsTracker;
    private LocalStorageUtils localStorageUtils;
    private OptimizationsHandler optimizationsHandler;
    private final NetworkErrorHandler runtimeApiErrorHandler = new NetworkErrorHandler();
    /**
     * Callbacks the app registered per interaction name; concurrent because registration and
     * sending can happen on different threads.
     */
    private final Map<String, InteractionCallback> triggeredInteractionCallbacks = new ConcurrentHashMap<>();

    void init(@NonNull NetworkController.ConnectionParameters connectionParameters, @NonNull OneBase quatatoObject,
              @NonNull OneActivityInteractions activityInteractions, @NonNull OneModes mode, @NonNull Context context,
              @NonNull NotificationManager notificationManager, @NonNull PreferenceManager preferenceManager,
              @NonNull NetworkConnection networkConnectionHelper) {
        this.connectionParameters = connectionParameters;
        this.quatatoObject = quatatoObject;
        this.activityInteractions = activityInteractions;
        this.notificationManager = notificationManager;
        this.preferenceManager = preferenceManager;
        // The queue is built first because the offline tracker needs it, and the tracker is then
        // set back on the queue, so the two refer to each other.
        this.queueManager = new QueueManager(
                connectionParameters.getHostName() + Constants.ONE_RUNTIME_API_PATH + connectionParameters.getSiteKey(),
                connectionParameters.getApiKey(), connectionParameters.getSharedSecret(),
                networkConnectionHelper, OneInternalProvider.getOptOut());
        this.offlineInteractionsTracker = new OfflineInteractionsTracker(context, queueManager, OneInternalProvider.getOptOut());
        queueManager.setOfflineStore(offlineInteractionsTracker);
        this.localStorageUtils = OneInternalProvider.getLocalStorageUtils(context);
        // The controller passes itself as the response sender, so response codes of notifications
        // come back through sendResponseCodeForOptimizationPoint.
        this.optimizationsHandler = new OptimizationsHandler(notificationManager, connectionParameters.getHostName(), this);

        // The install interaction is sent only in user mode, and again at each init until its
        // success handler records that it was sent.
        if (mode == OneModes.USER_MODE && !preferenceManager.isAppInstallInteractionSent()) {
            sendAppInstallInteraction();
        }
    }

    /**
     * The interaction uri the server knows: a path of this touchpoint is put under its uri, a
     * path of another touchpoint (scheme://host/path) is sent as it is.
     */
    private String toInteractionUri(String interactionPath) {
        if (interactionPath.matches(".+://\\S+/\\S+")) {
            return interactionPath;
        }
        String touchpointUri = connectionParameters.getTouchpointUri();
        if (touchpointUri.endsWith("/") && interactionPath.startsWith("/")) {
            return touchpointUri + interactionPath.substring(1);
        }
        return touchpointUri + interactionPath;
    }

    private BaseRequest newRequest(String interactionPath, @Nullable Map<String, String> properties) {
        BaseRequest request = new BaseRequest(toInteractionUri(interactionPath));
        // Properties are attached only when there is at least one; an empty tid is left off the
        // request.
        if (properties != null && !properties.isEmpty()) {
            request.setProperties(new PropertiesManager(interactionPath, properties).addCustomProperties(null));
        }
        String tid = preferenceManager.getTid();
        if (!tid.isEmpty()) {
            request.setTid(tid);
        }
        request.setTimestamp(System.currentTimeMillis());
        // Device information is added without a push token; sendStoredPushToken calls this again
        // with its token afterwards.
        quatatoObject.setDeviceInfo(request, null);
        return request;
    }

    private void enqueue(BaseRequest request, @Nullable BaseCallback callback, int requestType) {
        queueManager.addToQueue(new QueueManager.QueueItem(connectionParameters.getSiteKey(), request, callback, requestType));
    }

    private SendInteractionCallback interactionCallback(String interactionPath) {
        // An interaction with a registered callback gets the triggered handler, which also
        // receives that callback; all others get the plain interaction handler.
        InteractionCallback triggered = triggeredInteractionCallbacks.get(interactionPath);
        if (triggered != null) {
            return new SendTriggeredInteractionCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler,
                    optimizationsHandler, activityInteractions, connectionParameters.getTouchpointUri(), triggered);
        }
        return new SendInteractionCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler,
                optimizationsHandler, activityInteractions, connectionParameters.getTouchpointUri());
    }

    @Override
    public void sendInteractionRequest(@NonNull String interactionName, @Nullable HashMap<String, String> additionalAttributes) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Send interaction: " + interactionName);
        // Notifications are hidden before the new interaction is queued.
        notificationManager.hideOnNewInteraction(interactionName);
        enqueue(newRequest(interactionName, additionalAttributes), interactionCallback(interactionName),
                Constants.RequestTypes.SEND_INTERACTION_TYPE);
    }

    public void sendInteraction(@NonNull String interactionName, @NonNull GetCallback<BaseResponse> callback) {
        sendInteraction(interactionName, null, callback);
    }

    public void sendInteraction(@NonNull String interactionName, @Nullable HashMap<String, String> properties,
                                @NonNull GetCallback<BaseResponse> callback) {
        // The app's own callback gets the reply through SendInteractionUserCallback rather than
        // through the interaction handler, and handleUserProcessedResponse lets the app pass that
        // reply back for optimizations and caching.
        enqueue(newRequest(interactionName, properties),
                new SendInteractionUserCallback(callback, interactionName, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_INTERACTION_TYPE);
    }

    /**
     * Processes a reply the app got through its own callback as if it had come for the interaction.
     */
    public void handleUserProcessedResponse(@NonNull String interactionName, @NonNull BaseResponse response) {
        // Notifications built from a reply passed in this way are not tied to the interaction
        // being on screen.
        optimizationsHandler.processOptimizations(interactionName, response, false);
        activityInteractions.cacheTrackInteractionResponse(interactionName, response);
    }

    public void registerTriggeredInteractionCallback(@NonNull String interactionName, @NonNull InteractionCallback callback) {
        triggeredInteractionCallbacks.put(interactionName, callback);
    }

    public void unregisterTriggeredInteractionCallback(@NonNull String interactionName) {
        triggeredInteractionCallbacks.remove(interactionName);
    }

    public void sendCapturePoint(String interactionPath, String capturePointType, Object capturePointPayload) {
        Map<String, String> captures = new HashMap<>();
        // The payload is turned into text with String.valueOf, so a null payload is sent as the
        // text "null".
        captures.put(capturePointType, String.valueOf(capturePointPayload));
        BaseRequest request = newRequest(interactionPath, null);
        request.setCaptures(captures);
        enqueue(request, new BaseCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_CAPTURE_POINT_TYPE);
    }

    public void sendCapturePointsBundle(String interactionPath, ArrayMap<String, String> capturePointsBundle) {
        BaseRequest request = newRequest(interactionPath, null);
        // The bundle is copied into a HashMap for the request.
        request.setCaptures(new HashMap<>(capturePointsBundle));
        enqueue(request, new BaseCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_CAPTURES_DATA_BUNDLE_TYPE);
    }

    public void sendTrackingPoint(String interactionPath, String trackingPointType) {
        BaseRequest request = newRequest(interactionPath, null);
        request.setTrackers(new String[]{trackingPointType});
        enqueue(request, new BaseCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_TRACKING_POINT_TYPE);
    }

    public void sendTrackingPoints(String interactionPath, List<String> trackingPointIds) {
        BaseRequest request = newRequest(interactionPath, null);
        // Unlike sendTrackingPoint, the whole list goes in one request with the raw tracking type.
        request.setTrackers(trackingPointIds.toArray(new String[0]));
        enqueue(request, new BaseCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_TRACKING_POINT_RAW_TYPE);
    }

    /**
     * Offline, the properties are kept in a file and sent when the network returns.
     */
    public void setInteractionProperties(String interactionPath, HashMap<String, String> properties, boolean isOffline) {
        String fileName = LocalStorageUtils.PROPERTIES_FILE_NAME + interactionPath.replace("/", "").replace(":", "_");
        if (isOffline) {
            localStorageUtils.saveObject(fileName, new PropertiesManager(interactionPath, properties));
            return;
        }
        sendInteractionProperties(interactionPath, properties, false);
    }

    void sendInteractionProperties(String interactionPath, Map<String, String> properties, boolean removeFile) {
        // The removeFile flag is passed to the reply handler with local storage; the stored-file
        // path passes true where the direct call passes false.
        BaseRequest request = newRequest(interactionPath, properties);
        enqueue(request, new SendInteractionPropertiesCallback(interactionPath, queueManager, preferenceManager,
                        runtimeApiErrorHandler, localStorageUtils, removeFile),
                Constants.RequestTypes.SEND_INTERACTION_PROPERTIES_TYPE);
    }

    public void setBaseTouchpointProperties(HashMap<String, String> properties, boolean isOffline) {
        if (isOffline) {
            localStorageUtils.saveObject(LocalStorageUtils.TOUCHPOINT_PROPERTIES_FILE_NAME,
                    new PropertiesManager(Constants.BASE_TOUCHPOINT_URI, properties));
            return;
        }
        sendBaseTouchpointProperties(properties, false);
    }

    void sendBaseTouchpointProperties(Map<String, String> properties, boolean removeFile) {
        // Touchpoint-wide properties are sent under the base touchpoint uri rather than an
        // interaction.
        BaseRequest request = newRequest(Constants.BASE_TOUCHPOINT_URI, properties);
        enqueue(request, new BaseTouchpointPropertiesCallback(Constants.BASE_TOUCHPOINT_URI, queueManager, preferenceManager,
                        runtimeApiErrorHandler, localStorageUtils, removeFile),
                Constants.RequestTypes.SEND_BASE_TOUCHPOINT_PROPERTIES_TYPE);
    }

    @Override
    public void sendResponseCodeForOptimizationPoint(String responseCode, String interactionPath) {
        BaseRequest request = newRequest(interactionPath, null);
        request.setResponseCode(responseCode);
        enqueue(request, new BaseCallback(interactionPath, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_RESPONSE_OPTIMIZATION_POINTS_TYPE);
    }

    public void clearUserProfile() {
        BaseRequest request = newRequest(Constants.BASE_TOUCHPOINT_URI, null);
        // The request is sent under the base touchpoint uri with only the clear-profile flag set.
        request.setClearProfile(true);
        enqueue(request, new BaseCallback(Constants.BASE_TOUCHPOINT_URI, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.CLEAR_USER_PROFILE);
    }

    public void sendPushToken(String token) {
        // Only stores the token with a true flag; no request is queued here.
        localStorageUtils.savePushToken(token, true);
    }

    /**
     * Sends the stored push token with the device information of a base touchpoint request.
     */
    void sendStoredPushToken(String token) {
        BaseRequest request = newRequest(Constants.BASE_TOUCHPOINT_URI, null);
        quatatoObject.setDeviceInfo(request, token);
        enqueue(request, new BaseCallback(Constants.BASE_TOUCHPOINT_URI, queueManager, preferenceManager, runtimeApiErrorHandler),
                Constants.RequestTypes.SEND_PUSH_TOKEN_TYPE);
    }

    @Nullable
    public String getPushToken() {
        return localStorageUtils.getPushToken();
    }

    /**
     * The anonymous handler records the install as sent only on a successful reply, so a failed
     * attempt is tried again at the next init in user mode.
     */
    private void sendAppInstallInteraction() {
        enqueue(newRequest(Constants.ONE_APP_INSTALL_INTERACTION, null),
                new BaseCallback(Constants.ONE_APP_INSTALL_INTERACTION, queueManager, preferenceManager, runtimeApiErrorHandler) {
                    @Override
                    protected void successExtension(@NonNull BaseResponse response) {
                        preferenceManager.appInstallInteractionSent();
                    }
                },
                Constants.RequestTypes.SEND_ONE_APP_INSTALL_TYPE);
    }

    /**
     * Sends the properties kept while offline and replays the stored requests.
     */
    public void onInternetBecomeAvailable() {
        localStorageUtils.sendPropertiesFromFiles();
        // The tracker's processing check keeps a second replay chain from starting while one is
        // running.
        if (!offlineInteractionsTracker.isProcessing()) {
            offlineInteractionsTracker.processSavedInteractions();
        }
    }

    /**
     * Sends one stored request; on success its row is removed and the next one is read.
     */
    public void sendOfflineInteractionsRequest(BaseRequest request, final long requestId) {
        // The handler is keyed by the stored request's own uri, since the request was already
        // resolved when it was saved.
        enqueue(request, new BaseCallback(request.getUri(), queueManager, preferenceManager, runtimeApiErrorHandler) {
                    @Override
                    protected void successExtension(@NonNull BaseResponse response) {
                        replayed();
                    }

                    @Override
                    protected void nullResponseExtension() {
                        replayed();
                    }

                    // The row is removed before the next one is read, so a null reply counts as
                    // done and the same row is not sent again.
                    private void replayed() {
                        offlineInteractionsTracker.removeOfflineInteraction(requestId);
                        offlineInteractionsTracker.processSavedInteractions();
                    }

                    @Override
                    protected void failureExtension(@Nullable NetworkOperationError e) {
                        // On failure the row is not removed here; the tracker is told so it can
                        // stop or retry.
                        offlineInteractionsTracker.failureOfflineInteractionSend();
                    }
                },
                Constants.RequestTypes.SEND_OFFLINE_INTERACTION_TYPE);
    }

    OfflineInteractionsTracker getOfflineInteractionsTracker() {
        return offlineInteractionsTracker;
    }
}
