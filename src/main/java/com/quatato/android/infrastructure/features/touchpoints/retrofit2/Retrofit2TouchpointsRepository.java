/*
 * Sends a create request asynchronously and maps the outcome to one of two optional callbacks. A
 * touchpoint with an id goes to onSuccess with TOUCHPOINT_CREATED; every other outcome goes to
 * callback as an ErrorResult whose code says why. When the matching callback is null, that outcome
 * is dropped without notice. Which thread runs the callbacks depends on the Retrofit instance
 * behind the service; on Android this is the main thread by default.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.features.touchpoints.Touchpoint;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.result.ErrorResult;
import com.quatato.android.domain.result.SuccessResult;
import com.quatato.android.domain.systemcodes.RetrofitCode;
import com.quatato.android.domain.systemcodes.TouchpointCode;
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates touchpoints through the Retrofit service.
 */
public class Retrofit2TouchpointsRepository implements TouchpointsRepository {

    private final Retrofit2TouchpointsService service;

    public Retrofit2TouchpointsRepository(@NonNull Retrofit2TouchpointsService service) {
        this.service = service;
    }

    @Override
    public void create(@NonNull CreateTouchpointArguments createTouchpointArguments,
                       @Nullable final Action<ErrorResult<Exception>> callback,
                       @Nullable final Action<SuccessResult<Touchpoint>> onSuccess) {
        // enqueue returns at once; the callbacks arrive later.
        service.create(createTouchpointArguments).enqueue(new Callback<Touchpoint>() {
            @Override
            public void onResponse(Call<Touchpoint> call, Response<Touchpoint> response) {
                // body() is null for non-2xx responses, so both checks lead to TOUCHPOINT_NO_DATA.
                // The exception message is the HTTP reason phrase, which can be empty.
                Touchpoint touchpoint = response.body();
                if (!response.isSuccessful() || touchpoint == null) {
                    if (callback != null) {
                        callback.apply(new ErrorResult<Exception>(new Exception(response.message()), TouchpointCode.TOUCHPOINT_NO_DATA));
                    }
                } else if (touchpoint.getId() == null) {
                    // A 2xx body without an id is rejected as TOUCHPOINT_MISSING_ID, so onSuccess
                    // only ever receives a touchpoint with a non-null id.
                    if (callback != null) {
                        callback.apply(new ErrorResult<Exception>(new Exception("No touchpoint id"), TouchpointCode.TOUCHPOINT_MISSING_ID));
                    }
                } else if (onSuccess != null) {
                    onSuccess.apply(new SuccessResult<>(touchpoint, TouchpointCode.TOUCHPOINT_CREATED));
                }
            }

            @Override
            public void onFailure(Call<Touchpoint> call, Throwable t) {
                // Covers transport errors such as no connection or a timeout. The throwable
                // becomes the cause of the wrapped exception.
                if (callback != null) {
                    callback.apply(new ErrorResult<Exception>(new Exception(t), RetrofitCode.RETROFIT2_ERROR));
                }
            }
        });
    }
}
