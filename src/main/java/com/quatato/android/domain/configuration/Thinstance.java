package com.quatato.android.domain.configuration;

import androidx.annotation.NonNull;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The server instance the SDK talks to, by its base URI.
 */
public final class Thinstance {
    private final URI uri;

    public Thinstance(@NonNull URI uri) {
        this.uri = uri;
    }

    public Thinstance(@NonNull Thinstance other) throws URISyntaxException {
        this.uri = new URI(other.uri.toString());
    }

    @NonNull
    public URI getUri() {
        return uri;
    }
}
