package com.quatato.connectivity;

import androidx.annotation.NonNull;

import com.quatato.connectivity.transport.retrofitv2.Rv2OneDesignTimeApi;

/**
 * Builds the transport of the design-time API.
 */
public final class TransportImplFactory {

    private TransportImplFactory() {
    }

    /**
     * The design-time API of the server at the host, on the shared design-time client (OAuth2
     * token, retry authenticator). The key and secret sign runtime requests only.
     */
    @NonNull
    public static OneDesignTimeApi getDesignTimeServiceApi(@NonNull String host, @NonNull String apiKey, @NonNull String sharedSecret) {
        return new Rv2OneDesignTimeApi(host);
    }
}
