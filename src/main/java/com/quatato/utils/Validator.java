/*
 * Static checks and normalisers for configuration and tracking inputs such as keys, hostnames,
 * touchpoint URIs, interaction paths and property maps. Boolean validators return false for null
 * or blank input, and normalisers return null for it. Every rejection writes an error through
 * QuatatoLogger. Some normalisers also rewrite the value, by adding a scheme, trimming or
 * truncating, and validatePropertiesMap edits the caller's map in place.
 */
package com.quatato.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Validator {

    private Validator() {}

    private static final String ANDROID_PREFIX = "android://";

    private static final String INTERACTION_PATH_PATTERN = "/\\S+";
    public static final String OTHER_TOUCHPOINT_INTERACTION_PATH_PATTERN = ".+://\\S+/\\S+";
    static final int INTERACTION_PATH_MAX_LENGTH = 2000;

    private static final String HTTPS_PREFIX = "https://";

    public static String getValidTouchpointUri(String touchpointUri) {
        if (touchpointUri == null || touchpointUri.trim().isEmpty()) {
            QuatatoLogger.errorLog("Touchpoint Uri equal null or empty");
            return null;
        }

        Uri modelUri = Uri.parse(touchpointUri);
        String scheme = modelUri.getScheme();


        if (scheme == null || scheme.isEmpty()) {
            if (checkValidTouchpointUri(touchpointUri)) {
                return ANDROID_PREFIX + touchpointUri;
            } else {
                return null;
            }
        } else {
            String sanityUri = touchpointUri.replace(scheme + "://", "");
            if (checkValidTouchpointUri(sanityUri)) {
                return touchpointUri;
            } else {
                return null;
            }
        }
    }

    public static boolean validateSiteKey(String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            QuatatoLogger.errorLog("Site key equal null or empty");
            return false;
        }

        return true;
    }

    private static boolean checkValidTouchpointUri(String uri) {
        if (uri.matches(".*[\\[:/\u2116].*") || uri.length() == 1 && uri.matches(".*[#?@*].*")) {
            QuatatoLogger.errorLog("Touchpoint Uri contains unavailable characters");
            return false;
        }

        return true;
    }

    public static boolean validateApiKey(String apiKey) {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            QuatatoLogger.errorLog("API key equal null or empty");
            return false;
        }

        return true;
    }

    public static boolean validateSharedSecret(String sharedSecret) {
        if (sharedSecret == null || sharedSecret.trim().isEmpty()) {
            QuatatoLogger.errorLog("Shared secret equal null or empty");
            return false;
        }

        return true;
    }

    public static boolean validateUserID(String userID) {
        if (userID == null || userID.trim().isEmpty()) {
            QuatatoLogger.errorLog("User ID equal null or empty");
            return false;
        }

        return true;
    }

    public static String getValidHostname(String hostname) {
        if (hostname == null || hostname.trim().isEmpty()) {
            QuatatoLogger.errorLog("Hostname equal null or empty");
            return null;
        }

        // All spaces are removed before parsing, so "my host.com" becomes "myhost.com".
        hostname = hostname.replaceAll(" ", "");
        Uri modelUri = Uri.parse(hostname);
        String scheme = modelUri.getScheme();

        if (scheme == null || scheme.isEmpty()) {
            hostname = HTTPS_PREFIX + hostname;
        }

        return hostname;
    }

    public static String getValidInteractionPath(String interactionPath) {
        if (interactionPath == null || interactionPath.trim().isEmpty()) {
            QuatatoLogger.errorLog("Interaction path should not null or empty");
            return null;
        }

        interactionPath = interactionPath.trim();

        if (!interactionPath.matches(INTERACTION_PATH_PATTERN) && !interactionPath.matches(
                OTHER_TOUCHPOINT_INTERACTION_PATH_PATTERN) && !interactionPath.equals("/")) {
            QuatatoLogger.errorLog(
                    "Interaction path should be in a valid format \"/loginInteraction\" or "
                            + "\"android://testTouchpoint/loginInteraction\". Yours: " + interactionPath);

            return null;
        }

        if (interactionPath.length() > INTERACTION_PATH_MAX_LENGTH) {
            QuatatoLogger.log(
                    QuatatoLogger.WEB_SERVICE_LEVEL,
                    "Interaction path should be up to " + INTERACTION_PATH_MAX_LENGTH + " characters length.");

            // Overlong paths are cut to their first 2000 characters instead of being rejected.
            interactionPath = interactionPath.substring(0, INTERACTION_PATH_MAX_LENGTH);
        }

        return interactionPath;
    }

    public static boolean validateElementName(String elementName) {
        if (elementName == null || elementName.trim().isEmpty()) {
            QuatatoLogger.errorLog("Element path is null or empty");
            return false;
        }

        return true;
    }

    /**
     * Removes null or blank keys from the caller's map itself. Returns false when the map was null
     * or empty, or when every key was removed; for example, {"": "x"} ends up empty and returns
     * false.
     */
    public static boolean validatePropertiesMap(HashMap<String, String> properties) {

        if (properties == null || properties.isEmpty()) {
            QuatatoLogger.errorLog("Properties map is null or empty");
            return false;
        }

        Set<String> keysToRemove = null;

        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its keySet throws ConcurrentModificationException.
        for (String key : properties.keySet()) {
            if (key == null || key.trim().isEmpty()) {

                if (keysToRemove == null) {
                    keysToRemove = new HashSet<>();
                }

                keysToRemove.add(key);
            }
        }

        if (keysToRemove != null) {
            QuatatoLogger.errorLog(
                    "Provided properties map contains null or empty keys. These keys "
                            + "will be ignored and won't be sent to a server.");

            for (String key : keysToRemove) {
                properties.remove(key);
            }
        }

        return ! properties.isEmpty();
    }

    public static boolean isStringEmpty(String string) {
        return string == null || string.trim().isEmpty();
    }
}
