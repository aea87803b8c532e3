/*
 * OkHttp interceptor that turns a 302 response from an OAuth2 path into a 401 and clears the
 * shared access token. It lets the request proceed first, then inspects the response the chain
 * returned. Only that response is rewritten; every other response passes through untouched.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.quatato.android.services.authentication.AccessTokenHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {

    private final AccessTokenHolder accessTokenHolder;

    public RedirectInterceptor(final AccessTokenHolder accessTokenHolder) {
        this.accessTokenHolder = accessTokenHolder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        boolean isRedirect = response.code() == 302;
        // Joins the lowercased segments, each followed by a slash, so /One/OAuth2/token becomes
        // one/oauth2/token/, which contains one/oauth2.
        StringBuilder path = new StringBuilder();
        // Reads the path from response.request(), the request that produced this response.
        for (String segment : response.request().url().pathSegments()) {
            path.append(segment.toLowerCase());
            path.append("/");
        }
        boolean isOAuthPath = path.toString().contains("one/oauth2");

        // A redirect from the OAuth2 endpoint clears the token and is reported as 401.
        if (isRedirect && isOAuthPath) {
            accessTokenHolder.setToken(null);
            // Only the status code changes; headers and body are kept, so callers see 401 instead
            // of 302.
            Response.Builder responseBuilder = response.newBuilder().code(401);
            response = OkHttp3Instrumentation.body(responseBuilder, response.body()).build();
        }

        return response;
    }

}
