/*
 * Builds the interceptor of the design-time client, which asks for JSON and scopes each request to
 * the current workspace.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.NetworkController;
import com.quatato.utils.TextUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptors of the design-time client.
 */
public final class RequestInterceptorsFactory {

    static final String WORKSPACE_ID_PARAMETER = "workspaceId";

    private RequestInterceptorsFactory() {
    }

    /**
     * Asks for JSON and adds the workspace signed in to, when there is one.
     */
    public static Interceptor getDesignTimeRequestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header replaces any Accept value the request already had.
                Request.Builder builder = request.newBuilder().header("Accept", "application/json");
                String workspaceId = NetworkController.getInstance().getWorkspaceId();
                // An empty or absent workspace id adds nothing, and a request that already names a
                // workspaceId keeps its own, so the parameter is never added twice.
                if (!TextUtil.isEmpty(workspaceId) && request.url().queryParameter(WORKSPACE_ID_PARAMETER) == null) {
                    // Existing query parameters are kept and workspaceId is appended, so a request
                    // for releases gains workspaceId followed by the id.
                    HttpUrl url = request.url().newBuilder().addQueryParameter(WORKSPACE_ID_PARAMETER, workspaceId).build();
                    builder.url(url);
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
