/*
 * Looks up a brand's service base URIs. execute builds the lookup URL from domain and brand id,
 * sends a GET with a 30-second timeout through HttpHandler, and reports back through the
 * monitoring callback. On success, the response's "baseURIs" array becomes a map from service name
 * to base URI. An empty body, a missing or empty array, unparsable JSON or a transport error each
 * become a CSDS_ERROR. The monitoring callback is called from inside the request's callback, not
 * directly from execute.
 */
package com.evdedex.monitoring.requests;

import android.text.TextUtils;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.monitoring.Command;
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CSDS request
 */
public class CSDSRequest implements Command {
    private static final String TAG = "CSDSRequest";
    private static final String CSDS_URL = "%1$s/csdr/account/%2$s/service/baseURI.json?version=1.0";
    private static final int CSDS_REQUEST_TIMEOUT = 30 * 1000; // 30 sec
    private IMonitoringCallback mCallback;
    private String mBrandId;
    private String mDomain;

    public CSDSRequest(String domain, String brandId, IMonitoringCallback callback) {
        mCallback = callback;
        mBrandId = brandId;
        mDomain = domain;
    }

    @Override
    public void execute() {
        // Domain and brand id are inserted as given, with no encoding.
        // https:// unless the domain has a scheme, so that a setting can point it at this machine.
        final String cSDSRequestUrl = String.format(CSDS_URL, mDomain.contains("://") ? mDomain : "https://" + mDomain, mBrandId);
        final HttpGetRequest request = new HttpGetRequest(cSDSRequestUrl);
        request.setTimeout(CSDS_REQUEST_TIMEOUT);

        request.setCallback(new ICallback<String, Exception>() {

            @Override
            public void onSuccess(String result) {
                // TextUtils.isEmpty treats null and "" alike, so both take the empty-body branch
                // below.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Parse the CSDS servers string into JSON
                        JSONObject jCsdsServers = JSONObjectInstrumentation.init(result);
                        JSONArray jServiceList = jCsdsServers.optJSONArray("baseURIs");

                        // A body that parses but has no non-empty "baseURIs" array is reported as
                        // an unknown brand, not as a parse failure.
                        if (jServiceList == null || jServiceList.length() == 0) {
                            mCallback.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: Brand not found. url = " + cSDSRequestUrl));
                        } else {
                            HashMap<String, String> csdsServers = parseCSDSResponse(jServiceList);
                            mCallback.onSuccess(csdsServers);
                        }

                    } catch (JSONException e) {
                        mCallback.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: cannot parse. url = " + cSDSRequestUrl, e));
                    }
                } else {
                    mCallback.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: csdsString is empty"));
                }
            }

            @Override
            public void onError(final Exception e) {
                // Only the transport exception's message is kept; unlike the parse-failure branch,
                // the exception is not attached as the cause.
                mCallback.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS failed! url = " + cSDSRequestUrl +". error: "+ e.getMessage()));
            }
        });

        HttpHandler.execute(request);
    }

    private HashMap<String, String> parseCSDSResponse(JSONArray serviceList) throws JSONException {
        final HashMap<String, String> csdsMap = new HashMap<>(serviceList.length());
        for (int i = 0; i < serviceList.length(); i++) {
            // optString returns "" for a missing field. When two entries share a service name, put
            // keeps only the later entry's URI.
            final JSONObject service = serviceList.optJSONObject(i);
            final String serviceName = service.optString("service");
            final String serviceUrl = service.optString("baseURI");
            LPMobileLog.d(TAG, "serviceName: " + serviceName + " : " + serviceUrl);
            csdsMap.put(serviceName, serviceUrl);
        }
        return csdsMap;
    }


}
