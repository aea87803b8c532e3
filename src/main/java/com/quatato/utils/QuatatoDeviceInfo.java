/*
 * Holds a snapshot of app and device details plus the last known location and push token, and
 * copies them into the device-info part of outgoing server requests. loadDeviceInformation fills
 * the app, locale, model, type, manufacturer and OS fields once; until it runs, those fields stay
 * empty strings. updateLocation and setPushToken may be called at any time to refresh the location
 * and token. wrapRequest reads whatever is cached at that moment into a new DeviceInfo on the
 * given BaseRequest. toString renders the same cached values for logging.
 */
package com.quatato.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.DeviceInfo;
import com.quatato.android.infrastructure.server.requests.BaseRequest;

import java.util.Locale;

public class QuatatoDeviceInfo {

    private Context context;
    private PackageManager packageManager;

    /**
     * Sent as the OS name on every wrapped request, whatever the loaded fields hold.
     */
    private static final String OS_NAME = "ANDROID";

    // Loggable
    private String appName = "";
    private String appVersion = "";
    private String osVersion = "";
    private String deviceModel = "";
    private String deviceType = "";
    private String manufacturer = "";
    private String locale = "";
    /**
     * Nothing in this class reassigns this field, so every wrapped request and every toString call
     * reports this initial text.
     */
    private String ipAddress = "detect";
    private double locationLatitude = 0.0;
    private double locationLongitude = 0.0;
    private double locationAccuracy = 0.0;
    /**
     * A value of 0 means no location has been received yet; wrapRequest uses this as the sign that
     * the three coordinates are real.
     */
    private long locationLastUpdateDate = 0;
    /**
     * Null means no token is known, and wrapRequest then leaves the token unset on the request.
     */
    private String pushToken = null;
    // Loggable end

    public QuatatoDeviceInfo(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public String getOsVersion() {
        return osVersion;
    }

    @NonNull
    public String getAppName() {
        return appName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getAppVersionName() {
        return appVersion;
    }

    public String getLocale() {
        return locale;
    }

    public String getDeviceType() {
        return deviceType;
    }

    double getUserLastLocationLongitude() {
        return locationLongitude;
    }

    double getUserLastLocationLatitude() {
        return locationLatitude;
    }

    double getUserLastLocationAccuracy() {
        return locationAccuracy;
    }

    public long getLastUpdateUserLocationDate() {
        return locationLastUpdateDate;
    }

    /**
     * Each loader writes only its own fields, so the order does not matter, and calling this again
     * refreshes them. None of them touches the location, the push token or the IP address.
     */
    public void loadDeviceInformation() {
        loadAppVersionAndName();
        loadLocale();
        loadDeviceModelAndType();
        loadManufacturer();
        loadOsVersion();
    }

    private void loadAppVersionAndName() {
        String appName = context.getPackageName();

        if (appName != null) {
            this.appName = appName;
        }

        String appVersionName = "";

        // If versionName is null or the lookup throws, appVersion keeps its previous value, which
        // is "" on the first load. Flags 0 request no extra package data.
        try {
            appVersionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            QuatatoLogger.errorLog("System information constructed with a context that apparently doesn't exist.");
        } catch (Exception e) {
            QuatatoLogger.errorLog(e);
        }

        if (appVersionName != null) {
            this.appVersion = appVersionName;
        }
    }

    private void loadLocale() {
        // Locale.toString joins language and country with an underscore, for example "en_US".
        String locale = Locale.getDefault().toString();

        if (locale != null) {
            this.locale = locale;
        }
    }

    private void loadDeviceModelAndType() {
        String deviceModel = Build.MODEL;

        if (deviceModel != null) {
            this.deviceModel = deviceModel;
        }

        String[] deviceTypes = {"SMARTPHONE", "TABLET"};

        // The resource boolean selects the entry: true gives index 1, "TABLET", and false gives
        // index 0, "SMARTPHONE".
        boolean isTablet = context.getResources().getBoolean(R.bool.th_boolean_is_tablet);
        String deviceType = isTablet ? deviceTypes[1] : deviceTypes[0];

        if (deviceModel != null) {
            this.deviceType = deviceType;
        }
    }

    private void loadManufacturer() {
        String manufacturer = Build.MANUFACTURER;

        if (manufacturer != null) {
            this.manufacturer = manufacturer;
        }
    }

    private void loadOsVersion() {
        String osVersion = Build.VERSION.RELEASE;

        if (osVersion != null) {
            this.osVersion = osVersion;
        }
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Builds a new DeviceInfo on each call and sets it on the request, so values cached after this
     * call do not reach an earlier request.
     */
    public void wrapRequest(BaseRequest request) {
        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.setAppName(appName);
        deviceInfo.setAppVersion(appVersion);
        deviceInfo.setOsVersion(osVersion);
        deviceInfo.setOsName(OS_NAME);
        deviceInfo.setDeiceType(deviceType);
        deviceInfo.setManufacturer(manufacturer);
        deviceInfo.setModel(deviceModel);
        deviceInfo.setLocale(locale);
        deviceInfo.setIpAddress(ipAddress);

        if (pushToken != null) {
            deviceInfo.setPushToken(pushToken);
        }

        // A location timestamp of 0 keeps all four location fields off the request instead of
        // sending coordinates of 0.0, 0.0.
        if (locationLastUpdateDate != 0) {
            deviceInfo.setLocLatitude(locationLatitude);
            deviceInfo.setLocLongitude(locationLongitude);
            deviceInfo.setLocHorzAccuracy(locationAccuracy);
            deviceInfo.setLocLastUpdated(locationLastUpdateDate);
        }

        request.setDeviceInfo(deviceInfo);
    }

    /**
     * A null location is ignored and the previous fix is kept. getTime is the fix time in
     * milliseconds since the Unix epoch, which is never 0 for a real fix, so the wrapRequest gate
     * opens after the first update.
     */
    public void updateLocation(Location location) {
        if (location == null) {
            return;
        }

        locationLatitude = location.getLatitude();
        locationLongitude = location.getLongitude();
        locationAccuracy = location.getAccuracy();
        locationLastUpdateDate = location.getTime();

        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "User location update received.");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Application name: ").append(this.appName).append(";\n");
        builder.append("Application Version: ").append(this.appVersion).append(";\n");
        builder.append("Os Version: ").append(this.osVersion).append(";\n");
        builder.append("Os Name: ").append(OS_NAME).append(";\n");
        builder.append("Type: ").append(this.deviceType).append(";\n");
        builder.append("Manufacturer: ").append(this.manufacturer).append(";\n");
        builder.append("Model: ").append(this.deviceModel).append(";\n");
        builder.append("Latitude: ").append(this.locationLatitude).append(";\n");
        builder.append("Longitude: ").append(this.locationLongitude).append(";\n");
        builder.append("Accuracy: ").append(this.locationAccuracy).append(";\n");
        builder.append("Location last update time: ").append(this.locationLastUpdateDate).append(";\n");
        builder.append("Location: ").append(this.locale).append(";\n");
        builder.append("Ip Address: ").append(this.ipAddress).append(";\n");

        if (pushToken != null) {
            builder.append("Push Token: ").append(pushToken).append(";\n");
        }

        return builder.toString();
    }
}
