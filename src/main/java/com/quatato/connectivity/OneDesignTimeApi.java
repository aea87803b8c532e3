/*
 * Lists the design-time operations of the admin mode. It loads releases, interaction context,
 * propositions, data attributes and activity types. It creates and renames interactions, creates,
 * updates and deletes tracking points and capture points, and creates data attributes. Every
 * method returns void and reports its result, or a NetworkOperationError, through a
 * NetworkOperationCallback typed by its response.
 */
package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.AddEditCapturePointRequest;
import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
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

import java.util.Map;

/**
 * The design-time API of the admin mode.
 */
public interface OneDesignTimeApi {

    void loadAvailableReleases(NetworkOperationCallback<GetAllReleasesResponse> callback);

    /**
     * In the Retrofit transport the hierarchy is sent as the path query parameter.
     */
    void loadInteractionContext(String hierarchy, NetworkOperationCallback<InteractionRegionResponse> callback);

    /**
     * The parameters map is sent as the request body.
     */
    void createInteractionRegion(Map<String, String> parameters, NetworkOperationCallback<InteractionRegionResponse> callback);

    void createTrackingPoint(AddTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    /**
     * The id selects the tracking point that the request replaces.
     */
    void updateTrackingPoint(String id, EditTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    void deleteTrackingPoint(String id, NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    /**
     * The id selects the interaction; in the Retrofit transport the name and the cacheKey go as
     * the name and path query parameters.
     */
    void editInteractionName(String interactionId, String interactionName, String cacheKey, NetworkOperationCallback<InteractionRegionResponse> callback);

    void addCapturePoint(AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback);

    /**
     * The id selects the capture point; the same request type serves both add and update.
     */
    void updateCapturePoint(String id, AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback);

    void deleteCapturePoint(String id, NetworkOperationCallback<AddEditCapturePointResponse> callback);

    /**
     * customerMetaDataId goes as a query parameter beside the request body.
     */
    void createNewDataAttribute(AddNewDataAttributeRequest request, String customerMetaDataId, NetworkOperationCallback<AddNewDataAttributeResponse> callback);

    void loadPropositions(NetworkOperationCallback<PropositionResponse> callback);

    void loadDataAttributes(NetworkOperationCallback<DataAttributesListResponse> callback);

    void loadActivityTypes(NetworkOperationCallback<ActivityTypesResponse> callback);
}
