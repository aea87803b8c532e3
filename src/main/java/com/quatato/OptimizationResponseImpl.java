/*
 * Wraps one server-supplied optimization asset response. Each getter forwards to that response,
 * and getSentiment maps its sentiment string through SENTIMENT.getFromString. send hands this
 * wrapper to the optimization sender when one was supplied at construction.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

/**
 * Response for calls arising from Responses which originated through optimizations.
 */
public class OptimizationResponseImpl implements OptimizationResponse {

    final OptimizationActions.Action.Asset.Response responseObject;
    final OptimizationResponseSender sender;

    /**
     * Package-private. Both fields are final and are assigned only here.
     */
    OptimizationResponseImpl(OptimizationActions.Action.Asset.Response response, OptimizationResponseSender s) {
        responseObject = response;
        sender = s;
    }

    /**
     * Sends the response with its response code back to Quatato.
     */
    @Override
    public void send() {
        // With a null sender, send returns without doing anything and reports nothing.
        if(sender != null) sender.sendResponse(this);
    }

    @Override
    public String getCode() {
        return responseObject.getCode();
    }

    @Override
    public String getImageUrl() {
        return responseObject.getImageUrl();
    }

    @Override
    public String getLabel() {
        return responseObject.getLabel();
    }


    @Override
    public String getSentimentText() {
        return responseObject.getSentiment();
    }

    @Override
    public SENTIMENT getSentiment() {
        // getSentimentText exposes the same raw string this converts. What an unrecognised or null
        // value maps to is decided by getFromString.
        return SENTIMENT.getFromString(responseObject.getSentiment());
    }

    @Override
    public String getTarget() {
        return responseObject.getTarget();
    }

    @Override
    public String getTargetUrl() {
        return responseObject.getTargetUrl();
    }

    @Override
    public String toString() {
        return "OptimizationResponseImpl{" +
                "responseObject=" + responseObject +
                ", sender=" + sender +
                '}';
    }
}
