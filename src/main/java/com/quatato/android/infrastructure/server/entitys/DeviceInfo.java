/*
 * Collects app, OS, device, locale, network, push and location details through setters for sending
 * with runtime requests. Location setters take primitives and box them, so those fields stay null
 * until set and a serializer that skips nulls leaves them out. Only pushToken can be read back,
 * and toString prints app, OS, device and locale but not the IP address, push token or location.
 */
package com.quatato.android.infrastructure.server.entitys;

/**
 * Device information sent with runtime requests.
 */
public class DeviceInfo {
    private String appName;
    private String appVersion;
    private String osVersion;
    private String osName;
    private String deviceType;
    private String manufacturer;
    private String model;
    private String locale;
    private String ipAddress;
    private String pushToken;
    /**
     * Boxed, not primitive, so an unset location is null rather than 0.0.
     */
    private Double locLatitude;
    private Double locLongitude;
    private Double locHorzAccuracy;
    /**
     * Time the location was last updated, as the caller supplies it; null until set.
     */
    private Long locLastUpdated;

    public void setAppName(String appName) { this.appName = appName; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setOsName(String osName) { this.osName = osName; }
    public void setDeiceType(String deviceType) { this.deviceType = deviceType; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public void setModel(String model) { this.model = model; }
    public void setLocale(String locale) { this.locale = locale; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setPushToken(String pushToken) { this.pushToken = pushToken; }
    public void setLocLatitude(double locLatitude) { this.locLatitude = locLatitude; }
    public void setLocLongitude(double locLongitude) { this.locLongitude = locLongitude; }
    public void setLocHorzAccuracy(double locHorzAccuracy) { this.locHorzAccuracy = locHorzAccuracy; }
    public void setLocLastUpdated(long locLastUpdated) { this.locLastUpdated = locLastUpdated; }

    public String getPushToken() { return pushToken; }

    @Override
    public String toString() {
        return "appName:" + appName + ", appVersion:" + appVersion + ", osName:" + osName + ", osVersion:" + osVersion
                + ", deviceType:" + deviceType + ", manufacturer:" + manufacturer + ", model:" + model + ", locale:" + locale;
    }
}
