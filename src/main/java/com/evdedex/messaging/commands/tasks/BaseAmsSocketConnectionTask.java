package com.evdedex.messaging.commands.tasks;

import com.evdedex.infra.Command;

/**
 * A step of the session setup on an open socket; it reports to its callback.
 */
public abstract class BaseAmsSocketConnectionTask implements Command {

    protected String mBrandId;
    protected BaseAmsSocketConnectionCallback mCallback;

    public void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    public void setCallback(BaseAmsSocketConnectionCallback callback) {
        mCallback = callback;
    }
}
