/*
 * Immutable name and uri for a new touchpoint. Retrofit2TouchpointsRepository passes it unchanged
 * to the service's create call; neither value is null-checked.
 */
package com.quatato.android.domain.features.touchpoints;

/**
 * What a new touchpoint is created with.
 */
public class CreateTouchpointArguments {
    private final String name;
    private final String uri;

    public CreateTouchpointArguments(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
