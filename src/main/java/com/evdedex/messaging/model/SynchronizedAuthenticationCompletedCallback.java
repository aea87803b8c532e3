package com.evdedex.messaging.model;

import com.evdedex.infra.ICallback;
import com.evdedex.messaging.controller.AccountsController;

/**
 * Runs the callback once the brand is signed in: at once when it is (the result is then true),
 * or when the sign-in completes (the result is then false, so the caller may start it).
 */
public class SynchronizedAuthenticationCompletedCallback {

    private final AccountsController mAccountsController;
    private final String mBrandId;
    private final ICallback<Void, Exception> mCallback;

    public SynchronizedAuthenticationCompletedCallback(AccountsController accountsController, String brandId, ICallback<Void, Exception> callback) {
        mAccountsController = accountsController;
        mBrandId = brandId;
        mCallback = callback;
    }

    public boolean executeWithReturnValue() {
        if (mAccountsController.addAuthenticationListener(mBrandId, mCallback)) {
            return false;
        }
        mCallback.onSuccess(null);
        return true;
    }
}
