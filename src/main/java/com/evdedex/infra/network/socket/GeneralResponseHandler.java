package com.evdedex.infra.network.socket;

/**
 * Gives the handler for a server message that answers no request of ours (a notification), by its
 * type. a returns null for types it doesn't know.
 */
public abstract class GeneralResponseHandler {

    protected abstract BaseResponseHandler a(String eventName);

    public BaseResponseHandler getHandler(String eventName) {
        return a(eventName);
    }
}
