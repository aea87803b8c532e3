/*
 * Sends each HttpRequest with HttpURLConnection on a two-thread scheduled pool, either at once
 * (execute) or after a delay (executeDelayed), and makes at most one callback call per request:
 * onSuccess with the body for 2xx, onError otherwise. perform opens the connection, applies the
 * timeout, pinning, headers and body, reads the response, and always disconnects. Pinning is
 * checked twice: first by a hostname verifier during the TLS handshake, then on the server
 * certificates after the response code is read.
 */
package com.evdedex.infra.network.http;

import android.util.Base64;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Runs HttpRequests on a background pool (HttpURLConnection) and reports to their callbacks on
 * that pool. With certificate pinning keys set ("sha256/<base64>"), an https connection is refused,
 * before the request is sent, unless a certificate of the chain has one of those public-key hashes.
 */
public class HttpHandler {

    private static final String TAG = "HttpHandler";
    /**
     * Two threads, so at most two requests run at once. Others wait in the queue, and delayed ones
     * start after their delay once a thread is free.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    private HttpHandler() {
    }

    public static void execute(final HttpRequest request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
    }

    public static void executeDelayed(final HttpRequest request, int delayMs) {
        EXECUTOR.schedule(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    static void perform(HttpRequest request) {
        ICallback<String, Exception> callback = request.getCallback();
        HttpURLConnection connection = null;
        // Set just before a callback is called, so an exception thrown inside that callback is
        // only logged and is not reported again through onError.
        boolean delivered = false;
        try {
            LPMobileLog.d(TAG, request.getMethod() + " " + request.getUrl());
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod());
            // The same value, in milliseconds, limits both connecting and each read.
            // DEFAULT_TIMEOUT gives 30000.
            connection.setConnectTimeout(request.getTimeout());
            connection.setReadTimeout(request.getTimeout());
            if (connection instanceof HttpsURLConnection && !request.getCertificatePinningKeys().isEmpty()) {
                final HttpsURLConnection https = (HttpsURLConnection) connection;
                final HostnameVerifier hostnameVerifier = https.getHostnameVerifier();
                final HttpRequest pinnedRequest = request;
                https.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Wraps the connection's own verifier, so the normal hostname check must
                        // still pass and the pins are required on top of it. Returning false
                        // aborts the handshake before any request bytes go out.
                        return hostnameVerifier.verify(hostname, session) && isPinned(session, pinnedRequest);
                    }
                });
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getBody() != null) {
                byte[] bytes = request.getBody().get().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // Set after the header loop, so it replaces any Content-Type the caller added as a
                // header.
                connection.setRequestProperty("Content-Type", request.getBody().getContentType());
                OutputStream out = connection.getOutputStream();
                out.write(bytes);
                out.close();
            }
            int code = connection.getResponseCode();
            checkPinning(connection, request);
            // For example, a 404 reads the error stream and the callback gets "HTTP 404 for <url>,
            // body:<text>". A 3xx reads the normal stream but also ends in onError, because only
            // 200–299 count as success.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = read(in);
            if (code >= 200 && code < 300) {
                if (callback != null) {
                    delivered = true;
                    callback.onSuccess(body);
                }
            } else if (callback != null) {
                delivered = true;
                callback.onError(new Exception("HTTP " + code + " for " + request.getUrl() + ", body:" + body));
            }
        } catch (Exception e) {
            LPMobileLog.w(TAG, "request failed: " + request.getUrl(), e);
            if (callback != null && !delivered) {
                callback.onError(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void checkPinning(HttpURLConnection connection, HttpRequest request) throws Exception {
        if (request.getCertificatePinningKeys().isEmpty() || !(connection instanceof HttpsURLConnection)) {
            return;
        }
        for (Certificate certificate : ((HttpsURLConnection) connection).getServerCertificates()) {
            // A pin is the SHA-256 of the certificate's encoded public key: 32 bytes, which Base64
            // with padding turns into 44 characters after "sha256/". The whole chain is tried, and
            // a match on any certificate passes.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            String pin = "sha256/" + Base64.encodeToString(hash, Base64.NO_WRAP);
            if (request.getCertificatePinningKeys().contains(pin)) {
                return;
            }
        }
        // Thrown inside perform's try block, so it reaches the callback as onError.
        throw new IOException("certificate pinning failed for " + request.getUrl());
    }

    private static boolean isPinned(SSLSession session, HttpRequest request) {
        try {
            for (Certificate certificate : session.getPeerCertificates()) {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
                if (request.getCertificatePinningKeys().contains("sha256/" + Base64.encodeToString(hash, Base64.NO_WRAP))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while reading the chain counts as unpinned, which makes the verifier
            // reject the connection.
            LPMobileLog.w(TAG, "pin check failed: " + request.getUrl(), e);
        }
        return false;
    }

    private static String read(InputStream in) throws IOException {
        // A null stream, which getErrorStream can return, reads as an empty body.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
