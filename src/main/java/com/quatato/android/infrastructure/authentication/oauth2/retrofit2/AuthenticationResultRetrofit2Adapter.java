/*
 * Turns either a Retrofit token response or a caught exception into an AuthenticationResult,
 * depending on which constructor built it. token and code read straight from the response and give
 * null when only an exception is held. error builds a Throwable from the held exception or from
 * the text of the response's error body, and gives null when there is neither.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import androidx.annotation.Nullable;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;

import java.io.IOException;

import retrofit2.Response;

/**
 * Adapts {@link AuthenticationResult} for use with the Retrofit2 API.
 */
final class AuthenticationResultRetrofit2Adapter extends AuthenticationResult {

    /**
     * The constructors set exactly one of these two fields and leave the other null.
     */
    @Nullable private final Response<AuthenticationAccessToken> response;
    @Nullable private final Exception exception;

    /**
     * Wraps a Retrofit {@link Response} in an AuthenticationResult.
     */
    AuthenticationResultRetrofit2Adapter(Response<AuthenticationAccessToken> response) {
        this.response = response;
        this.exception = null;
    }

    /**
     * Wraps an {@link Exception} in an AuthenticationResult.
     */
    AuthenticationResultRetrofit2Adapter(Exception exception) {
        this.response = null;
        this.exception = exception;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public final AuthenticationAccessToken token() {

        // A result built from an exception has no response, so it carries no token.
        if (response == null) return null;
        return response.body();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public final Throwable error() {

        try {

            // The exception is wrapped as the cause, not copied as a message.
            if (response == null && exception != null) {

                return new Throwable(exception);
            }
            else if (response != null && response.errorBody() != null) {

                // The error body's text becomes the message; an IOException while reading it is
                // caught below and wrapped instead.
                return new Throwable(response.errorBody().string());
            }
        }
        catch (IOException e) {

            return new Throwable(e);
        }

        // Reached for a response without an error body, such as a successful one.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public final Integer code() {

        // Built from an exception, there is no HTTP status to report.
        if (response == null) return null;
        return response.code();
    }
}
