/*
 * Keeps one process-wide set of cookie strings, taken from the Set-Cookie headers of the latest
 * accepted response.
 */
package com.quatato.utils;

import com.quatato.connectivity.GenericNetworkResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CookieManager {
    private static CookieManager cookieManager;
    private Set<String> cookies = new HashSet<>();

    /**
     * Synchronized lazy creation, so concurrent first calls share a single instance.
     */
    public static synchronized CookieManager getInstance() {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager;
    }

    /**
     * Returns false and keeps the previous cookies when the response or its header map is null.
     */
    public boolean saveCookies(GenericNetworkResponse response){
        Set<String> tempCookies = new HashSet<>();
        if(response == null){
            return false;
        }
        Map<String, List<String>> headers = response.getHeaders();
        if(headers == null){
            return false;
        }
        Set<Map.Entry<String, List<String>>> entrySet = headers.entrySet();
        for(Map.Entry<String, List<String>> entry : entrySet) {
            // The header name is matched case-insensitively by suffix.
            if(entry.getKey().toLowerCase(Locale.ROOT).endsWith("set-cookie")) {
                List<String> allCookiesInThisHeader = entry.getValue();
                if( !allCookiesInThisHeader.isEmpty()) {
                    tempCookies.addAll(allCookiesInThisHeader);
                }
            }
        }
        // Replaces the whole set. A response with headers but no Set-Cookie entries empties the
        // stored cookies.
        cookies = tempCookies;
        return true;
    }

    /**
     * Returns the stored set itself, so clearCookie also empties a set a caller already holds.
     */
    public Set<String> getCookies(){
        return cookies;
    }

    public void clearCookie(){
        cookies.clear();
    }
}
