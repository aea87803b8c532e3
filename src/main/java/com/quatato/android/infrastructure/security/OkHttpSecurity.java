/*
 * Configures an OkHttp builder, only on API levels 16 through 21, with a socket factory built from
 * a TLSv1.2 SSLContext and the platform's default trust manager; other levels get the builder back
 * unchanged. A failure before the factory is set is logged and the builder is returned without it.
 */
package com.quatato.android.infrastructure.security;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quatato.utils.QuatatoLogger;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Turns TLS 1.2 on for clients on platforms that have it but don't enable it by default.
 */
public final class OkHttpSecurity {

    /**
     * Static helper only; no instances.
     */
    private OkHttpSecurity() {
    }

    @NonNull
    public static OkHttpClient.Builder configureTls(@NonNull OkHttpClient.Builder builder) {
        // 16 to 21 inclusive, since the bound 22 is exclusive.
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store makes the factory use the system's default trusted
                // certificates.
                factory.init((KeyStore) null);
                TrustManager[] trustManagers = factory.getTrustManagers();
                // OkHttp's sslSocketFactory needs exactly one X509TrustManager, so any other set
                // is thrown and ends in the catch below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected trust managers: " + Arrays.toString(trustManagers));
                }
                SSLContext context = SSLContext.getInstance("TLSv1.2");
                context.init(null, trustManagers, null);
                // The same trust manager goes with the wrapped factory so both agree on which
                // certificates are trusted.
                builder.sslSocketFactory(new Tls12SSLSocketFactory(context.getSocketFactory()), (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                QuatatoLogger.errorLog(e);
            }
        }
        return builder;
    }
}
