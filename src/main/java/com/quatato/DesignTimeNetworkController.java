/*
 * Acts as the admin-mode client for the design-time API: it loads releases and the server context
 * of every interaction visible on screen, and adds, edits and deletes tracking points, capture
 * points, data attributes and interaction names. init must run before any other call, because it
 * sets the connection parameters, the API transport, the error handler and the One object that
 * every request path reads. Each operation reports back through a NetworkOperationUICallback, and
 * server or transport failures also go to the error handler together with the current on-screen
 * activity. Loaded interaction contexts are kept in an in-memory web cache keyed by interaction
 * hierarchy id; later edits, deletes and removals read from and write back to that cache.
 */
package com.quatato;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quatato.adminscreens.CapturePointModel;
import com.quatato.adminscreens.ModelFactory;
import com.quatato.adminscreens.TrackingPointModel;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.requests.AddEditCapturePointRequest;
import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
import com.quatato.android.infrastructure.server.requests.AddOnClickTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.AddOnLoadTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.AddTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.EditTrackingPointRequest;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.android.infrastructure.server.responses.AddEditCapturePointResponse;
import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.android.infrastructure.server.responses.AddNewDataAttributeResponse;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.server.responses.PropositionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.connectivity.TransportImplFactory;
import com.quatato.highlight.InteractionVisibilityResolver;
import com.quatato.utils.AdminErrorHandler;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.TextUtil;
import com.quatato.utils.QuatatoLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class to work with design-time API
 */

public class DesignTimeNetworkController implements PreviewModeDataLoader {

    /**
     * Set by init through a cast from OneBase. In this class it is read only to get the on-screen
     * activity that is passed to the error handler.
     */
    private One quatatoObject = null;
    /**
     * Checked for internet access before the context-loading and rename requests. The other
     * requests go out without this check.
     */
    private NetworkConnection networkConnectionHelper;
    /**
     * The ConnectionParameters instance passed to init, not a copy. It supplies the host,
     * credentials, workspace id and touchpoint URI used to build interaction URLs.
     */
    private NetworkController.ConnectionParameters connectionParameters;
    private OneDesignTimeApi designTimeApi;
    private NetworkErrorHandler designTimeNetworkErrorHandler;
    private OneActivityInteractions interactionsActivityContext;
    /**
     * Created once per controller and never replaced. It is emptied at the start of each
     * loadInteractionsContext run and then filled with one entry per interaction hierarchy id.
     */
    private final InteractionsDesignTimeWebCache interactionsAdminModeWebCache = new InteractionsDesignTimeWebCacheImpl();

    /**
     * Leaves every field except the cache null, so init has to be called before the controller is
     * used.
     */
    DesignTimeNetworkController() {
    }

    /**
     * Replaces the activity interactions object that init stored.
     */
    void setActivityInteractions(OneActivityInteractions oneActivityInteractions) {
        interactionsActivityContext = oneActivityInteractions;
    }

    /**
     * Reads the ConnectionParameters given to init, so calling this before init throws a
     * NullPointerException.
     */
    public String getWorkspaceId() {
        return this.connectionParameters.getWorkspaceId();
    }

    /**
     * Writes into the shared ConnectionParameters object itself. The empty-workspace checks in
     * loadInteractionsContext and editInteractionName then see the new value.
     */
    void setWorkspaceId(String workspaceId) {
        this.connectionParameters.setWorkspaceId(workspaceId);
    }

    public String getHost() {
        return this.connectionParameters.getHostName();
    }

    /**
     * Casts quatatoObject to One, so passing any other OneBase subtype throws ClassCastException.
     * The API transport is built once here from the host, API key and shared secret, so later
     * changes to those parameters do not reach it.
     */
    void init(@NonNull NetworkController.ConnectionParameters connectionParameters,
                     @NonNull OneBase quatatoObject,
                     @NonNull OneActivityInteractions oneActivityInteractions,
                     @NonNull Context context,
                     @NonNull NetworkConnection networkConnection) {
        this.quatatoObject = (One) quatatoObject;
        this.interactionsActivityContext = oneActivityInteractions;
        this.connectionParameters = connectionParameters;
        this.networkConnectionHelper = networkConnection;

        // Overwrites any handler injected earlier through setDesignTimeNetworkErrorHandler. A test
        // handler therefore has to be set after init.
        designTimeNetworkErrorHandler = new AdminErrorHandler();

        designTimeApi = TransportImplFactory.getDesignTimeServiceApi(connectionParameters.getHostName(),
                                                                        connectionParameters.getApiKey(),
                                                                        connectionParameters.getSharedSecret());
    }

    /**
     * Returns the same cache instance on every call. ModelFactory reads the models for
     * deleteCapturePoint and deleteTrackingPoint from it.
     */
    @NonNull
    InteractionsDesignTimeWebCache getAdminModeWebCache() {
        return interactionsAdminModeWebCache;
    }

    @VisibleForTesting
    void setDesignTimeNetworkErrorHandler(NetworkErrorHandler networkErrorHandler) {
        this.designTimeNetworkErrorHandler = networkErrorHandler;
    }

    /**
     * Passes the response straight through when it is non-null. A null body is turned into failure
     * code 1, and transport errors go to the error handler along with the UI callback so it can
     * notify the caller.
     */
    @Override
    public void loadPreviewReleasesData(final NetworkOperationUICallback<GetAllReleasesResponse> callback) {
        designTimeApi.loadAvailableReleases(new NetworkOperationCallback<GetAllReleasesResponse>() {
            @Override
            public void onSuccess(GetAllReleasesResponse response) {
                // A successful call with no body is still a failure. The handler is notified
                // first, then the callback with an empty message.
                if (response == null) {
                    designTimeNetworkErrorHandler.errorProcessing(
                            quatatoObject.getOnScreenActivity(),
                            1,
                            null,
                            null);
                    callback.onFailure(1, "");
                    return;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                        quatatoObject.getOnScreenActivity(),
                        error,
                        callback);
            }
        });

    }

    /**
     * The caller passes the full URL, made of the touchpoint URI plus the hierarchy id, not the
     * bare id.
     */
    private void getInteractionContext(String hierarchy, final NetworkOperationCallback<InteractionRegionResponse> callback) {
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "An interaction region context request sent" + " for interaction: " + hierarchy);
        designTimeApi.loadInteractionContext(hierarchy, callback);
    }

    /**
     * Loads the design-time context of every interaction currently visible on screen
     */
    public void loadInteractionsContext(final NetworkOperationUICallback callback) {
        // Preconditions are checked in a fixed order: connectivity (code 2), then a non-empty
        // workspace id (code 20), then at least one visible interaction (code 7). Each failure is
        // reported to the callback before the error handler is called, and no request is sent.
        if (!this.networkConnectionHelper.hasInternet()) {
            callback.onFailure(2, "");
            designTimeNetworkErrorHandler.errorProcessing(
                    this.quatatoObject.getOnScreenActivity(),
                    2,
                    null,
                    null);
            return;
        }

        if (TextUtil.isEmpty(getWorkspaceId())) {
            callback.onFailure(20, "");
            designTimeNetworkErrorHandler.errorProcessing(
                    this.quatatoObject.getOnScreenActivity(),
                    20,
                    null,
                    null);
            return;
        }

        // The cache is cleared before the visibility scan, so a run that finds no interactions
        // still leaves the cache empty rather than holding contexts from an earlier screen.
        interactionsAdminModeWebCache.clear();
        final Set<String> foundInteractionsHierarchyElementIds;

        // Reads the activity through One.getInstance() rather than the quatatoObject field set by
        // init.
        foundInteractionsHierarchyElementIds = InteractionVisibilityResolver.getAvailableInteractions(
                One.getInstance().getOnScreenActivity(), OneInternalProvider.provideInteractionRootViews());

        // This guard is required: sendInteractionsRequests with an empty set sends nothing and
        // never calls the callback, so the caller would wait forever.
        if (foundInteractionsHierarchyElementIds.size() == 0) {
            callback.onFailure(7, "");
            designTimeNetworkErrorHandler.errorProcessing(
                    this.quatatoObject.getOnScreenActivity(),
                    7,
                    null,
                    null);
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL,"Trying to load interaction's context but no interactions where detected");
            return;
        }

        sendInteractionsRequests(foundInteractionsHierarchyElementIds, callback);
    }

    /**
     * Sends one context request per hierarchy id. Ids whose context comes back without data are
     * created on the server, and every resulting context is cached under the bare id. The callback
     * receives exactly one onFailure, or a single onSuccess once every request has finished.
     * Callbacks must arrive after the loop has finished, so every increment happens before the
     * first zero check. With an empty set nothing is sent and the callback is never called.
     */
    void sendInteractionsRequests(Set <String> foundInteractionsHierarchyElementIds, final NetworkOperationUICallback callback) {
        // Counts pending requests; success is reported once all of them have completed
        final int[] requestsCount = {0};
        // One-element arrays serve as mutable holders because the anonymous callbacks can capture
        // only effectively final locals. failure makes sure only the first error is reported.
        final boolean[] failure = {false};

        for (final String requestInteraction : foundInteractionsHierarchyElementIds) {
            // Example with ids A and B: the count reaches 2. A returns data, so the count drops to
            // 1 and A is cached without reporting. B returns no data, so the count drops to 0,
            // goes back to 1 for the create request, and the create's 200 response drops it to 0
            // and triggers onSuccess.
            requestsCount[0]++;

            getInteractionContext(this.connectionParameters.getTouchpointUri() + requestInteraction,
                    new NetworkOperationCallback<InteractionRegionResponse>() {
                @Override
                public void onSuccess(InteractionRegionResponse response) {
                    // The count is decremented before the failure check, so callbacks that arrive
                    // after an error still keep the count balanced.
                    requestsCount[0]--;

                    if (failure[0]) {
                        return;
                    }

                    if (response == null) {
                        failure[0] = true;
                        callback.onFailure(1, "Can not load interaction context: an empty response received");
                        return;
                    }

                    // Both the success flag and an HTTP-style status of 200 are required. Anything
                    // else fails the whole batch.
                    if (response.isSuccess() && response.getStatus() == 200) {
                        if (response.getData() == null) {
                            // The count is raised again before the create request is sent, so
                            // another request finishing meanwhile cannot see zero and report
                            // success while this interaction is still pending.
                            requestsCount[0]++;
                            sendCreateInteraction(requestInteraction,
                                    new NetworkOperationCallback<InteractionRegionResponse>() {
                                @Override
                                public void onSuccess(InteractionRegionResponse response) {
                                    requestsCount[0]--;
                                    if (failure[0]) {
                                        return;
                                    }
                                    if (response == null) {
                                        failure[0] = true;
                                        callback.onFailure(1, "Can't create new interaction: an empty response received");
                                        return;
                                    }

                                    if (response.getStatus() == 200) {
                                        // The created context is cached under the bare hierarchy
                                        // id, not under the full URL used for the request.
                                        interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(requestInteraction, response);
                                        if (requestsCount[0] == 0) {
                                            callback.onSuccess();
                                        }
                                    } else {
                                        // A non-200 create response fails the whole batch. An
                                        // empty server message is replaced with "Unknown error".
                                        failure[0] = true;
                                        String errorMessage = response.getMessage();
                                        if (errorMessage == null || errorMessage.isEmpty()) {
                                            errorMessage = "Unknown error";
                                        }
                                        QuatatoLogger.errorLog("Can't create new interaction: " + errorMessage);
                                        callback.onFailure(1, errorMessage);
                                    }
                                }

                                @Override
                                public void onFailure(NetworkOperationError error) {
                                    requestsCount[0]--;

                                    if (failure[0]) {
                                        return;
                                    }

                                    // Transport errors on the create request are handed to the
                                    // error handler with the UI callback, and the failure flag
                                    // suppresses any later reports.
                                    failure[0] = true;
                                    designTimeNetworkErrorHandler.handleInteractionRegionError(quatatoObject.getOnScreenActivity(),
                                            error,
                                            callback);
                                }
                            });

                        } else {
                            // A context that already has data is cached as received. Only the
                            // request whose completion brings the count to zero reports success.
                            interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(requestInteraction, response);
                            if (requestsCount[0] == 0) {
                                callback.onSuccess();
                            }
                        }
                    } else {
                        // A response that fails either the isSuccess or the status-200 check ends
                        // the batch. Later callbacks only decrement the count.
                        failure[0] = true;
                        String errorMessage = response.getMessage();
                        if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = "Unknown error";
                        }
                        QuatatoLogger.errorLog("Can not load interaction context: " + errorMessage);
                        callback.onFailure(1, errorMessage);
                    }
                }

                @Override
                public void onFailure(NetworkOperationError error) {
                    requestsCount[0]--;

                    if (failure[0]) {
                        return;
                    }

                    failure[0] = true;
                    designTimeNetworkErrorHandler.handleInteractionRegionError(quatatoObject.getOnScreenActivity(),
                            error,
                            callback);
                }
            });
        }
    }

    /**
     * Registers a new interaction region. The page name is derived from the hierarchy path, both
     * flags start as "false", and the url is the same touchpoint URI plus hierarchy string used
     * for the context lookup.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public void sendCreateInteraction(String hierarchy, NetworkOperationCallback<InteractionRegionResponse> callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("pagename", InteractionIdHelper.generateInteractionNameFromPath(hierarchy));
        parameters.put("propositionCompleted", "false");
        parameters.put("verified", "false");
        parameters.put("url", this.connectionParameters.getTouchpointUri() + hierarchy);
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Create interaction request sent" + " for interaction: " + hierarchy + " with parameters:\n" + parameters.toString());

        designTimeApi.createInteractionRegion(parameters, callback);
    }

    /**
     * Only the exact, case-sensitive type strings "ON_LOAD" and "ON_CLICK" are accepted, and only
     * the on-click request carries the element path. A null callback makes this return after
     * logging without sending anything, and a null tracking point type throws a
     * NullPointerException.
     */
    public void addTrackingPoint(TrackingPointModel newTrackingPointModel, final NetworkOperationUICallback callback) {
        if (callback == null) {
            QuatatoLogger.errorLog("Callback parameter is null while sending add activity capture point request");
            return;
        }

        AddTrackingPointRequest request;

        if ((newTrackingPointModel.getTrackingPointType().equals("ON_LOAD")))
            request = new AddOnLoadTrackingPointRequest();
        else if (newTrackingPointModel.getTrackingPointType().equals("ON_CLICK"))
            request = new AddOnClickTrackingPointRequest(newTrackingPointModel.getPath());
        else {
            QuatatoLogger.errorLog("Unknown tracking point type: " + newTrackingPointModel.getTrackingPointType());
            callback.onFailure(1, "Unknown tracking point type: " + newTrackingPointModel.getTrackingPointType());
            return;
        }

        // The same fields are copied for both request types after the subtype has been chosen.
        request.setInteractionId(newTrackingPointModel.getInteractionId());
        request.setPropositionId(newTrackingPointModel.getPropositionId());
        request.setDataAdapterAttributeId(newTrackingPointModel.getAttributeId());
        request.setDataAdapterAttributeName(newTrackingPointModel.getAttributeName());
        request.setEventTypeId(newTrackingPointModel.getEventTypeId());
        request.setName(newTrackingPointModel.getName());
        request.setEnabled(newTrackingPointModel.isEnabled());

        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, request.toString());

        designTimeApi.createTrackingPoint(request, new NetworkOperationCallback<AddEditTrackingPointResponse>() {
            @Override
            public void onSuccess(AddEditTrackingPointResponse response) {
                if (response == null) {
                    callback.onFailure(1, "Can not load interaction context: an empty response received");
                    return;
                }

                // The server has to echo a data section for the add to count as successful.
                if (response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                    return;
                }

                callback.onSuccess();
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                        quatatoObject.getOnScreenActivity(),
                        error,
                        callback);
            }
        });
    }

    /**
     * Builds a full update request even when the model is flagged for deletion. A delete sends
     * only the id, so the request body matters only for updates.
     */
    public void editTrackingPoint(TrackingPointModel trackingPointModel, final NetworkOperationUICallback callback) {
        EditTrackingPointRequest request = new EditTrackingPointRequest(trackingPointModel.getTrackingPointType());
        request.setName(trackingPointModel.getName());
        request.setPath(trackingPointModel.getPath());
        request.setPropositionName(trackingPointModel.getPropositionName());
        request.setPropositionId(trackingPointModel.getPropositionId());
        request.setDataAdapterAttributeId(trackingPointModel.getAttributeId());
        request.setDataAdapterAttributeName(trackingPointModel.getAttributeName());
        request.setEventTypeName(trackingPointModel.getEventTypeName());
        request.setEventTypeId(trackingPointModel.getEventTypeId());
        request.setGoalCompletion(trackingPointModel.isCompletionActivity());
        request.setEnabled(trackingPointModel.isEnabled());
        request.setEnabled(trackingPointModel.isEnabled());
        request.setInteractionId(trackingPointModel.getInteractionId());
        request.setId(trackingPointModel.getId());

        // The same success rules apply to update and delete: a non-null response with a data
        // section.
        NetworkOperationCallback operationCallback = new NetworkOperationCallback<AddEditTrackingPointResponse>() {

            @Override
            public void onSuccess(AddEditTrackingPointResponse response) {
                if (response == null) {
                    callback.onFailure(1, "Null response");
                    return;
                }

                if (response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                    return;
                }

                callback.onSuccess();
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                        quatatoObject.getOnScreenActivity(),
                        error,
                        callback);
            }
        };

        // The delete flag, set by deleteTrackingPoint, selects the delete endpoint.
        if (trackingPointModel.isDelete()) {
            designTimeApi.deleteTrackingPoint(trackingPointModel.getId(), operationCallback);
        } else {
            designTimeApi.updateTrackingPoint(trackingPointModel.getId(), request, operationCallback);
        }
    }

    /**
     * Applies the same connectivity and workspace checks as loadInteractionsContext, with codes 2
     * and 20. The callback is dereferenced without a null check in those early failures, but it is
     * null-checked inside the success handler.
     */
    public void editInteractionName(String interactionId,
                                    final String cacheKey,
                                    String interactionName,
                                    final NetworkOperationUICallback networkOperationCallback) {

        if (!this.networkConnectionHelper.hasInternet()) {
            networkOperationCallback.onFailure(2, "");
            designTimeNetworkErrorHandler.errorProcessing(
                    this.quatatoObject.getOnScreenActivity(),
                    2,
                    null,
                    null);
            return;
        }

        if (TextUtil.isEmpty(getWorkspaceId())) {
            networkOperationCallback.onFailure(20, "");
            designTimeNetworkErrorHandler.errorProcessing(
                    this.quatatoObject.getOnScreenActivity(),
                    20,
                    null,
                    null);
            return;
        }

        designTimeApi.editInteractionName(interactionId, interactionName, cacheKey, new NetworkOperationCallback<InteractionRegionResponse>() {
            @Override
            public void onSuccess(InteractionRegionResponse response) {
                if (response == null) {
                    designTimeNetworkErrorHandler.logNetworkError("Null data in the EditInteractionRegion response");
                    if (networkOperationCallback != null) {
                        networkOperationCallback.onFailure(1, "Can not load interaction context: an empty response received");
                    }
                    return;
                }

                if (response.getStatus() == 200) {
                    // On a 200 response the cached context for cacheKey is replaced, so later
                    // reads from the cache see the new name.
                    interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(cacheKey, response);
                    if (networkOperationCallback != null) {
                        networkOperationCallback.onSuccess();
                    }
                } else {
                    String errorMessage = response.getMessage();
                    if (errorMessage == null || errorMessage.isEmpty()) {
                        errorMessage = "Unknown error";
                    }
                    designTimeNetworkErrorHandler.logNetworkError("Can't create new interaction: " + errorMessage);
                    if (networkOperationCallback != null) {
                        networkOperationCallback.onFailure(1, errorMessage);
                    }
                }
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                        quatatoObject.getOnScreenActivity(),
                        error,
                        networkOperationCallback);
            }
        });
    }

    /**
     * A model carrying the sentinel id "NEW_DATA_ATTRIBUTE_ID" first creates a data attribute and
     * then saves the capture point with the id the server returns. Any other id saves the point
     * directly. A null callback stops the operation after logging.
     */
    public void addEditCapturePoint(CapturePointModel capturePointModel, final NetworkOperationUICallback callback) {

        if (callback == null) {
            QuatatoLogger.errorLog("Callback parameter is null while sending add capture point request");
            return;
        }

        if (capturePointModel.getDataAdapterAttributeId().equals("NEW_DATA_ATTRIBUTE_ID")) {
            addNewDataAttribute(capturePointModel, callback);
        } else {
            sendRequestAddEditCapturePoint(capturePointModel, callback);
        }
    }

    /**
     * Builds the request from the model and then sends it as an add, update or delete according to
     * the model's flags.
     */
    private void sendRequestAddEditCapturePoint(CapturePointModel capturePointModel, final NetworkOperationUICallback callback) {
        AddEditCapturePointRequest request = getCapturePointRequest(capturePointModel);

        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Send add/edit capture point request:" + request.toString());

        setAddEditCapturePointRequest(request, capturePointModel, callback);
    }

    /**
     * Name, path, enabled flag, interaction id, attribute id, element type and domain type are
     * always copied. Attribute, capture delay and type, proposition, element name and type name
     * are copied only for points that already exist.
     */
    private AddEditCapturePointRequest getCapturePointRequest(CapturePointModel capturePointModel) {
        AddEditCapturePointRequest request = new AddEditCapturePointRequest();

        request.setName(capturePointModel.getName());
        request.setPath(capturePointModel.getPath());
        request.setEnabled(capturePointModel.isEnabled());
        request.setInteractionId(capturePointModel.getInteractionId());
        request.setDataAdapterAttributeId(capturePointModel.getDataAdapterAttributeId());
        request.setElementType(capturePointModel.getElementType());
        request.setDomainType(capturePointModel.getDomainType());

        if (!capturePointModel.isNew()) {

            request.setAttribute(capturePointModel.getAttribute());
            request.setCaptureDelay(capturePointModel.getCaptureDelay());
            request.setCaptureType(capturePointModel.getCaptureType());
            request.setPropositionId(capturePointModel.getPropositionId());
            request.setElementName(capturePointModel.getElementName());
            request.setTypeName(capturePointModel.getTypeName());
        }
        return request;
    }

    private void addNewDataAttribute(CapturePointModel capturePointModel, final NetworkOperationUICallback callback) {
        AddNewDataAttributeRequest request;
        // The numbering for name-conflict retries starts at 1.
        int tempId = 1;

        // Only the attribute type and the capture point name are taken from the model. The other
        // arguments are fixed.
        request = new AddNewDataAttributeRequest(null,
                                                 1,
                                                 1,
                                                 null,
                                                 capturePointModel.getAttributeType() ,
                                                 null,
                                                capturePointModel.getName(),
                                                null);

        sendRequestAddNewDataAttribute(capturePointModel, callback, request, tempId);
    }

    /**
     * Creates the data attribute under the model's customer metadata id. With no API set it
     * returns silently without calling the callback.
     */
    private void sendRequestAddNewDataAttribute (final CapturePointModel capturePointModel, final NetworkOperationUICallback callback, final AddNewDataAttributeRequest request, final int tempId) {
        if (designTimeApi == null) return;

        NetworkOperationCallback dataAttributeCallback = new NetworkOperationCallback<AddNewDataAttributeResponse>() {

            @Override
            public void onSuccess(AddNewDataAttributeResponse response) {
                if (response == null || response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                    return;
                }
                // The model now holds the server-assigned attribute id and name, so the capture
                // point request that follows refers to the real attribute instead of the sentinel.
                capturePointModel.setDataAdapterAttributeId(response.getData().getId());
                capturePointModel.setAttributeName(response.getData().getName());

                sendRequestAddEditCapturePoint(capturePointModel, callback);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                // Name conflict: retry with a numbered suffix
                if (error.getHttpStatusCode() == 409){
                    // The suffix is always added to the model's unchanged name, so suffixes do not
                    // pile up. For a name "Price", the first 409 retries as "Price - 1" and the
                    // second as "Price - 2", and each further 409 triggers another attempt with
                    // the next number.
                    request.setName(capturePointModel.getName() +" - " + tempId);
                    sendRequestAddNewDataAttribute(capturePointModel, callback, request, tempId+1);
                } else {
                    // Any status other than 409 is reported to the callback with the HTTP status
                    // and message, and then also passed to the error handler.
                    callback.onFailure(error.getHttpStatusCode(), error.getMessage());
                    designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                            quatatoObject.getOnScreenActivity(),
                            error,
                            callback);
                }
            }
        };

        designTimeApi.createNewDataAttribute(request, capturePointModel.getCustomerMetaDataId(), dataAttributeCallback);
    }

    /**
     * Rebuilds the capture point model from the cached interaction context. The delete flag is set
     * after the request is built, and the delete itself sends only the model id.
     */
    public void deleteCapturePoint(String id, String eventName, String interactionId, final NetworkOperationUICallback callback) {
        CapturePointModel capturePointModel = ModelFactory.createCapturePointModelFromCache(getAdminModeWebCache(), id, eventName, interactionId);

        AddEditCapturePointRequest request = getCapturePointRequest(capturePointModel);
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "delete capture point request:" + request.toString());

        capturePointModel.setDelete(true);
        setAddEditCapturePointRequest(request, capturePointModel, callback);
    }

    /**
     * Falls back to the interaction id when the cached model has no tracking point id.
     */
    public void deleteTrackingPoint(String id, String eventType, String interactionId, final NetworkOperationUICallback callback) {
        TrackingPointModel trackingPointModel = ModelFactory.createTrackingPointModelFromCache(getAdminModeWebCache(), id, eventType, interactionId);

        if (trackingPointModel.getId() == null) {
            trackingPointModel.setId(interactionId);
        }

        trackingPointModel.setDelete(true);
        editTrackingPoint(trackingPointModel, callback);
    }

    /**
     * Sends the capture point request to one endpoint. isNew is checked before isDelete, so a
     * model reported as new is always added, even when it is flagged for deletion.
     */
    private void setAddEditCapturePointRequest(AddEditCapturePointRequest request, final CapturePointModel capturePointModel, final NetworkOperationUICallback callback) {
        NetworkOperationCallback operationCallback = new NetworkOperationCallback<AddEditCapturePointResponse>() {

            @Override
            public void onSuccess(AddEditCapturePointResponse response) {
                if (response == null) {
                    callback.onFailure(1, "Null response");
                    return;
                }

                if (response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                    return;
                }

                callback.onSuccess();
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(
                        quatatoObject.getOnScreenActivity(),
                        error,
                        callback);
            }
        };

        // Update and delete both address the point by the model id. Only the add and update calls
        // send the request body.
        if (capturePointModel.isNew()) {
            designTimeApi.addCapturePoint(request, operationCallback);
        } else {
            if ( capturePointModel.isDelete() ) {
                designTimeApi.deleteCapturePoint(capturePointModel.getId(), operationCallback);
            } else {
                designTimeApi.updateCapturePoint(capturePointModel.getId(), request, operationCallback);
            }
        }
    }

    /**
     * Changes only the local cache: the first capture point whose id equals eventName is replaced
     * in place with an empty Captures, so the array keeps its length. An uncached key does
     * nothing, while a cached entry without data throws a NullPointerException.
     */
    public void removeCapturePointById(String cacheKey, String eventName){
        InteractionRegionResponse cachedResponse = interactionsAdminModeWebCache.getCachedContextResponseForInteraction(cacheKey);
        if (cachedResponse != null) {
            Captures [] capturePoints  = cachedResponse.getData().getCapturePoints();

            for (int i = 0; i < capturePoints.length; i++){
                if (capturePoints[i].getId() != null && capturePoints[i].getId().equals(eventName)) {
                    capturePoints[i] = new Captures();
                    break;
                }
            }
        }
    }

    /**
     * Works like removeCapturePointById on the tracking points array: the first entry whose id
     * equals eventType is replaced with an empty TrackingPointData, and the array length stays the
     * same.
     */
    public void removeTrackingPointById(String cacheKey, String eventType){
        InteractionRegionResponse cachedResponse = interactionsAdminModeWebCache.getCachedContextResponseForInteraction(cacheKey);
        if (cachedResponse != null) {
            TrackingPointData[] trackingPoints  = cachedResponse.getData().getTrackingPoints();

            for (int i = 0; i < trackingPoints.length; i++){
                if (trackingPoints[i].getId() != null && trackingPoints[i].getId().equals(eventType)) {
                    trackingPoints[i] = new TrackingPointData();
                    break;
                }
            }
        }
    }

    /**
     * Passes the caller's callback straight to the API without the connectivity or workspace
     * checks or any error-handler routing.
     */
    public void loadPropositionList(NetworkOperationCallback<PropositionResponse> callback) {
        designTimeApi.loadPropositions(callback);
    }

    /**
     * A pass-through with no preconditions, like loadPropositionList.
     */
    public void loadListOfDataAttributes(NetworkOperationCallback<DataAttributesListResponse> callback) {
        designTimeApi.loadDataAttributes(callback);
    }

    /**
     * A pass-through with no preconditions, like loadPropositionList.
     */
    public void loadActivityTypesList(NetworkOperationCallback<ActivityTypesResponse> callback) {
        designTimeApi.loadActivityTypes(callback);
    }

    /**
     * Returns the transport built by init, or the one injected through setDesignTimeApi.
     */
    OneDesignTimeApi getDesignTimeApi() {
        return designTimeApi;
    }

    /**
     * Replaces the transport used by every request method. Calling init again overwrites it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    void setDesignTimeApi(OneDesignTimeApi designTimeApi) {
        this.designTimeApi = designTimeApi;
    }

    /**
     * Writes directly into the shared web cache, bypassing any network request.
     */
    @VisibleForTesting
    public void cacheInteractionRegionContextResponse(String cacheKey, InteractionRegionResponse response) {
        interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(cacheKey, response);
    }

}
