/*
 * Implements the design-time API with Retrofit. Each operation takes a fresh call from a service
 * interface, whose endpoints all sit under one API prefix on the host, and enqueues it. A single
 * helper turns the outcome into the callback: a 2xx reply gives its deserialized body, while a
 * non-2xx reply or a transport failure gives an Rv2NetworkOperationError. The service is built on
 * the first operation from the host and the design-time client, so One must be set up before any
 * operation runs.
 */
package com.quatato.connectivity.transport.retrofitv2;

import androidx.annotation.NonNull;

import com.quatato.OneInternalProvider;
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
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.OneDesignTimeApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * {@link OneDesignTimeApi} over Retrofit: replies and failures come back to the callbacks on the
 * main thread, HTTP errors as {@link Rv2NetworkOperationError}.
 */
public class Rv2OneDesignTimeApi implements OneDesignTimeApi {

    /**
     * Prefix of every endpoint. It has no leading slash, so Retrofit resolves it under the host's
     * own path.
     */
    private static final String API = "one/oauth2/api/2.0/";

    /**
     * Retrofit generates the implementation of this interface. Each method maps to one HTTP verb
     * and path under API, and Gson reads the reply into the declared type.
     */
    interface Service {
        @GET(API + "releases")
        Call<GetAllReleasesResponse> releases();

        @GET(API + "interactions")
        Call<InteractionRegionResponse> interaction(@Query("path") String hierarchy);

        @POST(API + "interactions")
        Call<InteractionRegionResponse> createInteraction(@Body Map<String, String> parameters);

        @PUT(API + "interactions/{id}")
        Call<InteractionRegionResponse> renameInteraction(@Path("id") String id, @Query("name") String name, @Query("path") String cacheKey);

        @POST(API + "tracking-points")
        Call<AddEditTrackingPointResponse> createTrackingPoint(@Body AddTrackingPointRequest request);

        @PUT(API + "tracking-points/{id}")
        Call<AddEditTrackingPointResponse> updateTrackingPoint(@Path("id") String id, @Body EditTrackingPointRequest request);

        @DELETE(API + "tracking-points/{id}")
        Call<AddEditTrackingPointResponse> deleteTrackingPoint(@Path("id") String id);

        @POST(API + "capture-points")
        Call<AddEditCapturePointResponse> addCapturePoint(@Body AddEditCapturePointRequest request);

        @PUT(API + "capture-points/{id}")
        Call<AddEditCapturePointResponse> updateCapturePoint(@Path("id") String id, @Body AddEditCapturePointRequest request);

        @DELETE(API + "capture-points/{id}")
        Call<AddEditCapturePointResponse> deleteCapturePoint(@Path("id") String id);

        @POST(API + "data-attributes")
        Call<AddNewDataAttributeResponse> createDataAttribute(@Body AddNewDataAttributeRequest request, @Query("customerMetaDataId") String customerMetaDataId);

        @GET(API + "propositions")
        Call<PropositionResponse> propositions();

        @GET(API + "data-attributes")
        Call<DataAttributesListResponse> dataAttributes();

        @GET(API + "activity-types")
        Call<ActivityTypesResponse> activityTypes();
    }

    private final String host;
    /**
     * Null until the first operation, and written only inside the synchronized service().
     */
    private Service service;

    public Rv2OneDesignTimeApi(@NonNull String host) {
        // Retrofit requires a base URL that ends in a slash, so one is appended when missing: a
        // host given as h becomes h/.
        this.host = host.endsWith("/") ? host : host + "/";
    }

    /**
     * Built on first use: the design-time client needs One initialized.
     */
    private synchronized Service service() {
        // The check and the build run under the same lock, so concurrent first calls still build
        // only one service.
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(OneInternalProvider.getDesignTimeClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    private static <T> void enqueue(Call<T> call, final NetworkOperationCallback<T> callback) {
        // Returns at once; Retrofit later calls exactly one of the two methods below.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Successful means a 2xx status. The body can still be null, for example on a 204,
                // and is passed on as it is.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // A non-2xx reply counts as a failure, and the error is built from the whole
                    // response.
                    callback.onFailure(new Rv2NetworkOperationError(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors, timeouts, cancellation and bodies that Gson could not read all
                // end here.
                callback.onFailure(new Rv2NetworkOperationError(t));
            }
        });
    }

    @Override
    public void loadAvailableReleases(NetworkOperationCallback<GetAllReleasesResponse> callback) {
        // Each operation builds a new Call, because a Retrofit Call can be enqueued only once.
        enqueue(service().releases(), callback);
    }

    @Override
    public void loadInteractionContext(String hierarchy, NetworkOperationCallback<InteractionRegionResponse> callback) {
        enqueue(service().interaction(hierarchy), callback);
    }

    @Override
    public void createInteractionRegion(Map<String, String> parameters, NetworkOperationCallback<InteractionRegionResponse> callback) {
        enqueue(service().createInteraction(parameters), callback);
    }

    @Override
    public void createTrackingPoint(AddTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        enqueue(service().createTrackingPoint(request), callback);
    }

    @Override
    public void updateTrackingPoint(String id, EditTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        enqueue(service().updateTrackingPoint(id, request), callback);
    }

    @Override
    public void deleteTrackingPoint(String id, NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        // A DELETE with no body; the typed reply still comes back through the callback.
        enqueue(service().deleteTrackingPoint(id), callback);
    }

    @Override
    public void editInteractionName(String interactionId, String interactionName, String cacheKey, NetworkOperationCallback<InteractionRegionResponse> callback) {
        // The interaction id fills the path, and the cache key goes as the path query parameter
        // next to the new name.
        enqueue(service().renameInteraction(interactionId, interactionName, cacheKey), callback);
    }

    @Override
    public void addCapturePoint(AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(service().addCapturePoint(request), callback);
    }

    @Override
    public void updateCapturePoint(String id, AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(service().updateCapturePoint(id, request), callback);
    }

    @Override
    public void deleteCapturePoint(String id, NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(service().deleteCapturePoint(id), callback);
    }

    @Override
    public void createNewDataAttribute(AddNewDataAttributeRequest request, String customerMetaDataId, NetworkOperationCallback<AddNewDataAttributeResponse> callback) {
        // The body and the query parameter are passed in the order the service method declares
        // them.
        enqueue(service().createDataAttribute(request, customerMetaDataId), callback);
    }

    @Override
    public void loadPropositions(NetworkOperationCallback<PropositionResponse> callback) {
        // The reply is a PropositionResponse whose data array holds the propositions.
        enqueue(service().propositions(), callback);
    }

    @Override
    public void loadDataAttributes(NetworkOperationCallback<DataAttributesListResponse> callback) {
        enqueue(service().dataAttributes(), callback);
    }

    @Override
    public void loadActivityTypes(NetworkOperationCallback<ActivityTypesResponse> callback) {
        enqueue(service().activityTypes(), callback);
    }
}
