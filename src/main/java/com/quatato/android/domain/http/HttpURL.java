/*
 * Wraps an OkHttp HttpUrl so other layers parse and build URLs through this type alone. Instances
 * come only from parse or from the nested Builder, and each path hands a finished OkHttp HttpUrl
 * to the private constructor. The Builder forwards every call to an OkHttp HttpUrl.Builder and
 * returns itself for chaining.
 */
package com.quatato.android.domain.http;

import okhttp3.HttpUrl;

/**
 * An adapter for OkHttp HttpUrl. This allows for decoupling everywhere outside of the
 * infrastructure layer.
 */
public final class HttpURL {
    private final HttpUrl okhttpURL;

    private HttpURL(final HttpUrl httpUrl) {
        this.okhttpURL = httpUrl;
    }

    /**
     * OkHttp's HttpUrl.parse returns null for input it cannot parse, and the adapter then throws
     * an IllegalArgumentException instead of wrapping that null.
     */
    public static HttpURL parse(final String url) {
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Unparseable URL: " + url);
        }
        return new HttpURL(parsed);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // Delegates to OkHttp, so the text uses OkHttp's canonical, percent-encoded form of the
        // URL.
        return okhttpURL.toString();
    }

    public static class Builder {

        private final HttpUrl.Builder okhttpBuilder;

        private Builder() {
            okhttpBuilder = new HttpUrl.Builder();
        }

        public HttpURL build() {
            // OkHttp throws IllegalStateException here when scheme or host has not been set, so
            // both calls must come before build.
            return new HttpURL(okhttpBuilder.build());
        }

        public Builder scheme(final String scheme) {
            // OkHttp accepts only http or https here and throws IllegalArgumentException for any
            // other scheme.
            okhttpBuilder.scheme(scheme);
            return this;
        }

        public Builder host(final String host) {
            okhttpBuilder.host(host);
            return this;
        }

        public Builder addPathSegment(final String pathSegment) {
            // Adds exactly one segment; OkHttp percent-encodes a slash inside it, so a/b stays a
            // single segment.
            okhttpBuilder.addPathSegment(pathSegment);
            return this;
        }

        public Builder addQueryParameter(final String name, final String value) {
            okhttpBuilder.addQueryParameter(name, value);
            return this;
        }

        public Builder addPathSegments(final String pathSegments) {
            // Splits on slashes, so a/b adds two segments, unlike addPathSegment.
            okhttpBuilder.addPathSegments(pathSegments);
            return this;
        }

        public Builder fragment(final String fragment) {
            okhttpBuilder.fragment(fragment);
            return this;
        }
    }
}
