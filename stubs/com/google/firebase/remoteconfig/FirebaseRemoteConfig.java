// Stand-in for Firebase Remote Config (not served by the registry): only the members this app
// calls. Instead of the Firebase backend, fetch() reads a flat JSON object of key/value pairs from
// the URL in the static field configUrl (null, the default, means no server: the fetch succeeds
// with nothing new). Tasks are real play-services Tasks.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    /** What getString returns for a key with no value, as in the real library. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /**
     * Where fetch() reads the config from: a JSON object such as {"key": "value", ...}. Values
     * that are not strings (numbers, arrays, objects) are kept as their JSON text. Null means
     * there is no server.
     */
    public static volatile String configUrl = null;

    private static final int TIMEOUT_MS = 15000;

    private static final ExecutorService FETCH_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RemoteConfigFetch");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> active = Collections.emptyMap();
    /** Values fetched but not yet activated; null when there are none. */
    private Map<String, String> fetched = null;
    /** When the last fetch from the server succeeded; 0 if none did. */
    private long lastFetchMillis = 0;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current;
        synchronized (this) {
            current = settings;
        }
        return () -> current;
    }

    /**
     * Fetches on a background thread. If the last successful fetch is younger than
     * cacheExpirationSeconds, the task succeeds at once without going to the server.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final String url = configUrl;
        long maxAgeMillis = cacheExpirationSeconds >= Long.MAX_VALUE / 1000
                ? Long.MAX_VALUE : Math.max(0, cacheExpirationSeconds) * 1000;
        synchronized (this) {
            if (url == null
                    || (lastFetchMillis > 0 && System.currentTimeMillis() - lastFetchMillis < maxAgeMillis)) {
                source.setResult(null);
                return source.getTask();
            }
        }
        FETCH_EXECUTOR.execute(() -> {
            try {
                Map<String, String> values = download(url);
                synchronized (FirebaseRemoteConfig.this) {
                    fetched = values;
                    lastFetchMillis = System.currentTimeMillis();
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * Makes the last fetched values the active ones. Returns false if there were none to
     * activate.
     */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    private static Map<String, String> download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Remote config fetch failed: HTTP " + code);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                body = new String(out.toByteArray(), "UTF-8");
            }
            Map<String, String> values = new HashMap<>();
            try {
                JSONObject json = new JSONObject(body);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value != JSONObject.NULL) {
                        values.put(key, value instanceof String ? (String) value : value.toString());
                    }
                }
            } catch (org.json.JSONException e) {
                throw new IOException("Remote config response is not a JSON object", e);
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
