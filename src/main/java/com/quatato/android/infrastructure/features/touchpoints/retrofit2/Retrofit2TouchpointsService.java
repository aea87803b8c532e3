/*
 * Retrofit builds the implementation; create returns an unexecuted Call that posts the arguments
 * as JSON-style body and yields a Touchpoint.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.features.touchpoints.Touchpoint;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The design-time touchpoints endpoint.
 */
public interface Retrofit2TouchpointsService {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance.
     */
    @POST("one/oauth2/api/2.0/touchpoints")
    Call<Touchpoint> create(@Body CreateTouchpointArguments arguments);
}
