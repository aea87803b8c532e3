/*
 * Static helpers that turn a socket request and reply into a blocking call and move whole files
 * over HTTP. askSigned parks the caller on a latch until the reply body, an error or the timeout.
 * signedUrl joins the storage domain, relative path and query parameters. put and get send or
 * fetch the entire payload in memory and turn any non-2xx status into an IOException. Every call
 * blocks the calling thread, so the upload and download tasks run them on worker threads.
 */
package com.evdedex.messaging.background.filesharing;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.network.socket.requests.AmsSocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The file storage ("swift") transfers: a signed URL is asked over the socket
 * (ms.GenerateURLForUploadFile / ms.GenerateURLForDownloadFile, reply body {"relativePath",
 * "queryParams":{..}}), then the bytes are PUT to or GET from {swift}{relativePath}?{queryParams}.
 */
public final class FileTransfer {

    private FileTransfer() {
    }

    /**
     * Sends the request and waits (up to timeoutMs) for the reply's body.
     */
    public static JSONObject askSigned(String socketUrl, final String type, final JSONObject requestBody, int timeoutMs) throws IOException {
        // The one-element arrays carry the socket callbacks' outcome to this thread. countDown
        // happens-before await returns, so they are visible below.
        final JSONObject[] result = new JSONObject[1];
        final Throwable[] error = new Throwable[1];
        final CountDownLatch latch = new CountDownLatch(1);
        SocketManager.getInstance().send(new AmsSocketRequest(socketUrl) {
            @Override
            protected AbstractRequest getApiRequest() {
                return new AbstractRequest() {
                    @Override
                    public String getMessageType() {
                        return type;
                    }

                    @Override
                    protected void putBody(JSONObject message) throws JSONException {
                        message.put("body", requestBody);
                    }
                };
            }

            @Override
            protected void onSuccess(JSONObject reply) throws JSONException {
                // Only the reply's "body" object is returned; the rest of the reply is dropped.
                result[0] = reply.getJSONObject("body");
                latch.countDown();
            }

            @Override
            protected void onError(Throwable e) {
                error[0] = e;
                latch.countDown();
            }
        });
        try {
            // On timeout the message names the message type, e.g. "ms.GenerateURLForUploadFile
            // timed out".
            if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                throw new IOException(type + " timed out");
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers further up still see it, and the
            // interruption is reported as an IOException.
            Thread.currentThread().interrupt();
            throw new IOException(type + " interrupted");
        }
        if (error[0] != null) {
            // The socket error is wrapped, keeping only its message text.
            throw new IOException(type + " failed: " + error[0].getMessage());
        }
        return result[0];
    }

    public static String signedUrl(String swiftDomain, String relativePath, JSONObject queryParams) {
        StringBuilder url = new StringBuilder(swiftDomain.contains("://") ? swiftDomain : "https://" + swiftDomain);
        url.append(relativePath.startsWith("/") ? "" : "/").append(relativePath);
        if (queryParams != null) {
            // The first pair gets '?' and every later pair gets '&'. With null or empty parameters
            // no query is appended.
            char separator = '?';
            for (Iterator<String> keys = queryParams.keys(); keys.hasNext(); ) {
                String key = keys.next();
                url.append(separator).append(android.net.Uri.encode(key)).append('=').append(android.net.Uri.encode(queryParams.optString(key)));
                separator = '&';
            }
        }
        return url.toString();
    }

    public static void put(String url, byte[] data, String contentType, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // The whole array is written and the stream closed before getResponseCode, which
            // completes the exchange.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            int code = connection.getResponseCode();
            // Any status outside 200–299, e.g. 403, becomes an IOException carrying the code.
            if (code < 200 || code >= 300) {
                throw new IOException("upload failed with HTTP " + code);
            }
        } finally {
            // The connection is disconnected in finally, on success or on any failure.
            connection.disconnect();
        }
    }

    public static byte[] get(String url, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // No method is set, so HttpURLConnection uses its default, GET.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("download failed with HTTP " + code);
            }
            // readAll closes the stream once it has read everything.
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Copies 8 KB at a time until read returns -1, and closes the stream even if a read fails. An
     * empty stream yields an empty array.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
