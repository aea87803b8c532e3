package com.evdedex.infra.network.socket;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A request sent over a socket. Each gets a request id, which the server's reply carries back as
 * "reqId"; the reply goes to getResponseHandler.
 */
public abstract class BaseSocketRequest {

    private static final AtomicLong sRequestIds = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);

    protected long mRequestId = createRequestId();

    public static long createRequestId() {
        return sRequestIds.incrementAndGet();
    }

    public long getRequestId() {
        return mRequestId;
    }

    public abstract String getSocketUrl();

    /**
     * The JSON text to send.
     */
    public abstract String getData();

    public abstract String getRequestName();

    /**
     * The handler of the reply, or null when the reply needs no handling.
     */
    public BaseResponseHandler getResponseHandler() {
        return null;
    }

    /**
     * Called when the request could not be sent (no open socket).
     */
    public void onSendFailed(Throwable reason) {
    }

    @Override
    public String toString() {
        return getRequestName() + "#" + mRequestId;
    }
}
