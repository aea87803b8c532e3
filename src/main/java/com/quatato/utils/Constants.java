/*
 * Shared string constants: internal process names, human-readable process labels, ON/OFF flag
 * values, an error message and server path fragments. It also holds a set of integer request-type
 * codes.
 */
package com.quatato.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class Constants {
    /**
     * The PROCESS_ values read like method names, while INIT_PROCESS and the two after it are
     * readable labels.
     */
    public static final String PROCESS_SEND_TRACKING_POINT = "sendTrackingPoint";

    public static final String PROCESS_SEND_PROPERTIES = "sendProperties";

    public static final String PROCESS_SEND_INTERACTION = "sendInteraction";

    public static final String PROCESS_SEND_CAPTURE_POINT = "sendCapturePoint";

    public static final String PROCESS_SEND_BASE_TOUCHPOINT_PROPERTIES = "sendBaseTouchpointProperties";

    public static final String PROCESS_SET_RESPONSE_CODE_FOR_OPTIMIZATION_POINT = "sentResponseCodeForOptimizationPoint";

    public static final String INIT_PROCESS = "Quatato Android SDK initialization";

    public static final String ENABLE_PUSH_NOTIFICATION_PROCESS = "Enable Push Notifications";

    public static final String SEND_RESPONSE_CODE_PROCESS = "Send Response Code";

    /**
     * Textual forms of a boolean flag.
     */
    public static final String TYPE_TRUE = "ON";
    public static final String TYPE_FALSE = "OFF";

    public static final String MALFORMED_OPTIMIZATION_JSON = "Malformed optimization JSON.";

    /**
     * Ends with a query key and no value, so a value is expected to be appended to it.
     */
    public static final String ONE_RUNTIME_API_PATH = "/one/oauth1/rt/api/2.0/interaction?sk=";

    public static final String BASE_TOUCHPOINT_URI = "/";

    public static final String ONE_APP_INSTALL_INTERACTION = "/one-appInstall";

    /**
     * Source-retention annotation that only groups the request codes. Its int values are not
     * enforced by the compiler at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestTypes {
       /**
        * Codes are listed out of numeric order and skip some numbers. Any new code must differ
        * from every existing one.
        */
       int SEND_CAPTURE_POINT_TYPE = 3;
       int SEND_RESPONSE_OPTIMIZATION_POINTS_TYPE = 5;
       int SEND_TRACKING_POINT_TYPE = 4;
       int SEND_INTERACTION_PROPERTIES_TYPE = 6;
       int SEND_BASE_TOUCHPOINT_PROPERTIES_TYPE = 1;
       int SEND_INTERACTION_TYPE = 8;
       int SEND_TRACKING_POINT_RAW_TYPE = 10;
       int SEND_CAPTURES_DATA_BUNDLE_TYPE = 9;
       int SEND_REPEAT_PROPERTIES_TYPE = 12;
       int CLEAR_USER_PROFILE = 11;
       int SEND_PUSH_TOKEN_TYPE = 13;
       int SEND_ONE_APP_INSTALL_TYPE = 14;
       int SEND_OFFLINE_INTERACTION_TYPE = 15;
    }
}
