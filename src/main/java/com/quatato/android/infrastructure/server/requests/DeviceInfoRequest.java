/*
 * Carries an optional device description for a server request; once a device is set it cannot be
 * cleared, and the text form stays empty until one is set.
 */
package com.quatato.android.infrastructure.server.requests;

import androidx.annotation.VisibleForTesting;

import com.quatato.android.infrastructure.server.entitys.DeviceInfo;

public class DeviceInfoRequest {

    protected DeviceInfo device = null;


    /**
     * A null argument is ignored, so any device set earlier stays in place.
     */
    public void setDeviceInfo(final DeviceInfo device) {
        if (null == device) {
            return;
        }
        this.device = device;
    }

    @Override
    public String toString() {
        StringBuilder valuesBuilder = new StringBuilder();
        if (null != device) {
            valuesBuilder.append("device:[").append(device.toString()).append("]");
        }
        return valuesBuilder.toString();
    }

    @VisibleForTesting(otherwise = 5)
    public DeviceInfo getDeviceInfo() {
        return device;
    }

}
