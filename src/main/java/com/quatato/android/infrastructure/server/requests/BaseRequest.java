/*
 * Holds one runtime request: the uri is fixed at construction and the other fields are filled by
 * setters before sending or storing offline. Boxed timestamp, clearProfile and offline stay null
 * until their setter runs, so Gson, which skips nulls by default, leaves them out of the JSON, as
 * it does unset arrays and the map. Device fields come from DeviceInfoRequest, whose toString is
 * appended after uri and tid.
 */
package com.quatato.android.infrastructure.server.requests;

import androidx.annotation.NonNull;

import com.quatato.android.infrastructure.server.entitys.Property;

import java.util.Map;

/**
 * Body of a runtime API request: the interaction uri with what is sent for it (properties,
 * captured values, tracking point ids, an optimization response code), the tid and the device.
 * Serialized with Gson, also into the offline store.
 */
public class BaseRequest extends DeviceInfoRequest {
    /**
     * No setter: a request targets one interaction uri for its whole life.
     */
    protected String uri;
    protected Property[] properties;
    protected String tid;
    /**
     * getTimestamp returns null until setTimestamp is called.
     */
    protected Long timestamp;
    protected Map<String, String> captures;
    protected String[] trackers;
    protected String responseCode;
    /**
     * Written only through setClearProfile and setOffline and never read in this class; null means
     * not set.
     */
    protected Boolean clearProfile;
    protected Boolean offline;

    public BaseRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public Property[] getProperties() {
        return properties;
    }

    public void setProperties(Property[] properties) {
        this.properties = properties;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, String> getCaptures() {
        return captures;
    }

    public void setCaptures(Map<String, String> captures) {
        this.captures = captures;
    }

    public String[] getTrackers() {
        return trackers;
    }

    public void setTrackers(String[] trackers) {
        this.trackers = trackers;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setClearProfile(boolean clearProfile) {
        this.clearProfile = clearProfile;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    @NonNull
    @Override
    public String toString() {
        return "[uri:" + uri + ", tid:" + tid + ", " + super.toString() + "]";
    }
}
