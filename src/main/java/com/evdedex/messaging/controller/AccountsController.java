package com.evdedex.messaging.controller;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per brand: the services found by service discovery (service name to host), the sign-in
 * parameters and whether the socket sign-in has completed. A service value that holds a scheme
 * ("ws://127.0.0.1:8080") is used as the base URL as it is; a bare host gets wss:// (socket) or
 * https:// (REST).
 */
public class AccountsController {

    public static final String SERVICE_ASYNC_MESSAGING = "asyncMessagingEnt";
    public static final String SOCKET_PATH = "/ws_api/account/%s/messaging/consumer?v=3";

    private final Map<String, Map<String, String>> mServices = new HashMap<>();
    private final Map<String, LPAuthenticationParams> mAuthParams = new HashMap<>();
    private final Map<String, Boolean> mAuthenticated = new HashMap<>();
    private final Map<String, List<ICallback<Void, Exception>>> mAuthListeners = new HashMap<>();
    private final Map<String, List<String>> mCertificatePinningKeys = new HashMap<>();

    public static final String CSDS_PATH = "/csdr/account/%s/service/baseURI.json?version=1.0";

    /**
     * Service discovery: GET {csds}/csdr/account/{brandId}/service/baseURI.json?version=1.0
     * (https:// unless csdsDomain has a scheme), reply {"baseURIs":[{"service","baseURI"}]}.
     * The services are kept for the brand; an empty list means the brand is unknown.
     */
    public void discoverServices(final String brandId, String csdsDomain, final ICallback<Void, Exception> callback) {
        String base = csdsDomain.contains("://") ? csdsDomain : "https://" + csdsDomain;
        HttpGetRequest request = new HttpGetRequest(base + String.format(CSDS_PATH, brandId));
        request.setTimeout(30 * 1000);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONArray list = new JSONObject(body).optJSONArray("baseURIs");
                    if (list == null || list.length() == 0) {
                        callback.onError(new Exception("CSDS: brand " + brandId + " not found"));
                        return;
                    }
                    Map<String, String> services = new HashMap<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject service = list.getJSONObject(i);
                        services.put(service.optString("service"), service.optString("baseURI"));
                    }
                    setServices(brandId, services);
                    callback.onSuccess(null);
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }
        });
        HttpHandler.execute(request);
    }

    public synchronized void setServices(String brandId, Map<String, String> services) {
        mServices.put(brandId, new HashMap<>(services));
    }

    public synchronized boolean hasServices(String brandId) {
        return mServices.containsKey(brandId);
    }

    public synchronized String getServiceUrl(String brandId, String service) {
        Map<String, String> services = mServices.get(brandId);
        return services == null ? null : services.get(service);
    }

    /**
     * The base URL of a REST service of the brand (https:// unless the value has a scheme), or
     * null before service discovery.
     */
    public synchronized String getServiceBaseUrl(String brandId, String service) {
        String base = getServiceUrl(brandId, service);
        if (base == null) {
            return null;
        }
        return base.contains("://") ? base : "https://" + base;
    }

    /**
     * The socket URL of the brand, or null before service discovery.
     */
    public synchronized String getConnectionUrl(String brandId) {
        String base = getServiceUrl(brandId, SERVICE_ASYNC_MESSAGING);
        if (base == null) {
            return null;
        }
        if (!base.contains("://")) {
            base = "wss://" + base;
        }
        return base + String.format(SOCKET_PATH, brandId);
    }

    public synchronized void setAuthParams(String brandId, LPAuthenticationParams params) {
        mAuthParams.put(brandId, params);
    }

    public synchronized LPAuthenticationParams getAuthParams(String brandId) {
        return mAuthParams.get(brandId);
    }

    /**
     * The token the brand's services take (the host app's JWT), or null when unauthenticated.
     */
    public synchronized String getToken(String brandId) {
        LPAuthenticationParams params = mAuthParams.get(brandId);
        return params == null ? null : params.getHostAppJWT();
    }

    public synchronized List<String> getCertificatePinningKeys(String brandId) {
        List<String> keys = mCertificatePinningKeys.get(brandId);
        return keys == null ? new ArrayList<String>() : keys;
    }

    public synchronized void setCertificatePinningKeys(String brandId, List<String> keys) {
        mCertificatePinningKeys.put(brandId, keys);
    }

    public synchronized boolean isAuthenticated(String brandId) {
        Boolean authenticated = mAuthenticated.get(brandId);
        return authenticated != null && authenticated;
    }

    /**
     * Waits for the sign-in of the brand; with it done already, false is returned and the
     * callback is not kept.
     */
    public synchronized boolean addAuthenticationListener(String brandId, ICallback<Void, Exception> callback) {
        if (isAuthenticated(brandId)) {
            return false;
        }
        List<ICallback<Void, Exception>> listeners = mAuthListeners.get(brandId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mAuthListeners.put(brandId, listeners);
        }
        listeners.add(callback);
        return true;
    }

    public void setAuthenticated(String brandId, boolean authenticated, Exception error) {
        List<ICallback<Void, Exception>> listeners;
        synchronized (this) {
            mAuthenticated.put(brandId, authenticated);
            listeners = mAuthListeners.remove(brandId);
        }
        if (listeners != null) {
            for (ICallback<Void, Exception> listener : listeners) {
                if (authenticated) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(error == null ? new Exception("authentication failed") : error);
                }
            }
        }
    }

    public synchronized void clear() {
        mServices.clear();
        mAuthParams.clear();
        mAuthenticated.clear();
        mAuthListeners.clear();
    }
}
