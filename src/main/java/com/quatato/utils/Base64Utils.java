/*
 * Turns a Base64 string into UTF-8 JSON text and parses it into OptimizationActions using Gson.
 * Parsing goes through New Relic's instrumentation wrapper.
 */
package com.quatato.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {
    /**
     * Private constructor: the class is only a holder for its static method.
     */
    private Base64Utils() {
    }


    public static OptimizationActions decode(String optimizationActionsBase64String) {
        byte[] optimizationActionsJSON_Data = Base64.decode(optimizationActionsBase64String, Base64.DEFAULT);
        // If the charset conversion throws, the error is logged and parsing continues with this
        // initial value.
        String optimizationActionsJSON_Response = "";
        try {
            optimizationActionsJSON_Response = new String(optimizationActionsJSON_Data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            QuatatoLogger.errorLog(e);
        }
        Gson gson = new Gson();
        OptimizationActions optimizationActions = GsonInstrumentation.fromJson(gson, optimizationActionsJSON_Response, OptimizationActions.class);

        return optimizationActions;
    }
}
