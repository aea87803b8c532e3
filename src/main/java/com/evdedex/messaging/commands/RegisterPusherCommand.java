/*
 * Registers a device push token for a brand with that brand's pusher service. The registration is
 * wrapped in SynchronizedAuthenticationCompletedCallback. On success it builds the register URL
 * and sends a PushRequest carrying the consumer id, app id, push token, account token and
 * certificate pinning keys. Auth errors go to the optional completion callback. If
 * executeWithReturnValue returns false, the command falls back to connecting the brand, but only
 * when auth params were supplied.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.Nullable;

import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.requests.PushRequest;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.SynchronizedAuthenticationCompletedCallback;

import java.util.List;

/**
 * Used to register the application to an Android PNS for receiving push notifications
 */
public class RegisterPusherCommand implements Command {

    private static final String TAG = "RegisterPusherCommand";

    /**
     * Filled with the pusher service base URL and the brand id; for base B and brand 123 it gives
     * B/api/account/123/device/register.
     */
    private static final String PUSHER_URL = "%s/api/account/%s/device/register";
    private String mBrandId;
    private String mToken;
    private String mAppId;
    private final Messaging mController;
    /**
     * May be null; onError checks for that before calling it.
     */
    @Nullable
    private ICallback<Void, Exception> mRegistrationCompletedCallback;
    private final LPAuthenticationParams mLpAuthParams;

    public RegisterPusherCommand(Messaging controller, String brandId, String appId, String token, LPAuthenticationParams lpAuthParams,
                                 ICallback<Void, Exception> mRegistrationCompletedCallback) {
        this.mController = controller;
        this.mBrandId = brandId;
        this.mToken = token;
        this.mAppId = appId;
        this.mLpAuthParams = lpAuthParams;
        this.mRegistrationCompletedCallback = mRegistrationCompletedCallback;
    }

    @Override
    public void execute() {
        LPMobileLog.i(TAG, "execute with token");

        // The boolean result decides the fallback: only a false return leads to the connect branch
        // below.
        if (!new SynchronizedAuthenticationCompletedCallback(mController.mAccountsController, mBrandId, new ICallback<Void, Exception>() {
            @Override
            public void onSuccess(Void data) {
                final List<String> certificatePinningKeys = mController.mAccountsController.getCertificatePinningKeys(mBrandId);
                // The base URL is looked up under the "pusher" service name for this brand at run
                // time, not when the command is built.
                final String pusherUrl = String.format(PUSHER_URL, mController.mAccountsController.getServiceBaseUrl(mBrandId, "pusher"), mBrandId);
                LPMobileLog.i(TAG, "Running register pusher with token");
                new PushRequest(pusherUrl, mController.amsUsers.getConsumerId(mBrandId), mAppId, mToken, mController.mAccountsController.getToken(mBrandId), certificatePinningKeys)
                        .setCallback(mRegistrationCompletedCallback)
                        .execute();
            }

            @Override
            public void onError(Exception e) {
                // Without a completion callback, an error is dropped after this point.
                if (mRegistrationCompletedCallback != null) {
                    mRegistrationCompletedCallback.onError(e);
                }
            }
        }).executeWithReturnValue()) {
            //Could not send register pusher request. Init a session instead
            if(mLpAuthParams != null) {
                // This is only reached when registration could not go ahead and auth params exist;
                // without them the command does nothing further.
                mController.connect(mBrandId, mLpAuthParams, null ,true, false);
            }
        }
    }

}
