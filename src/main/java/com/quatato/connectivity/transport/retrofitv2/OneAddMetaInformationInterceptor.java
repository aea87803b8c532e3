/*
 * An OkHttp interceptor that tags each request with the SDK platform and a fixed version, adds the
 * version of each cross-platform plugin the SDK was started with, and then passes the request on.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.OneInternalProvider;
import com.quatato.SdkExtraParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the SDK's platform and version, and the plugin versions passed in, as request headers.
 */
public class OneAddMetaInformationInterceptor implements Interceptor {

    static final String SDK_PLATFORM_HEADER = "X-One-Sdk-Platform";
    static final String SDK_VERSION_HEADER = "X-One-Sdk-Version";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any value already set under the same name.
        Request.Builder builder = chain.request().newBuilder()
                .header(SDK_PLATFORM_HEADER, "android")
                .header(SDK_VERSION_HEADER, "3.0.0");
        // Plugin headers are added only when One exists, so a request made before that carries
        // just the two SDK headers.
        SdkExtraParams extraParams = OneInternalProvider.oneExists() ? OneInternalProvider.getExtraParams() : null;
        if (extraParams != null) {
            String[] keys = {SdkExtraParams.PluginsApiParametersKeys.PARAMETER_CORDOVA_VERSION,
                    SdkExtraParams.PluginsApiParametersKeys.PARAMETER_REACT_NATIVE_VERSION};
            for (String key : keys) {
                String value = extraParams.getStringProperty(key);
                // An absent plugin version adds no header; each present one goes out as X-One-
                // followed by its key.
                if (value != null) {
                    builder.header("X-One-" + key, value);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
