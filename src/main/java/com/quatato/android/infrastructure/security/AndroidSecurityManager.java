/*
 * Asks Google Play Services to install or update the platform security provider, then reports the
 * outcome through callbacks. updateSsl first checks that ProviderInstaller can be loaded and that
 * the weakly held Context still exists. It then posts an SslInstaller to that context's main
 * looper. The installer calls installIfNeededAsync and turns the listener result into success or a
 * SecurityCode error. Errors found before posting reach the caller at once; provider results
 * arrive later on the main thread.
 */
package com.quatato.android.infrastructure.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.security.ProviderInstaller;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.functional.Unit;
import com.quatato.android.domain.systemcodes.SecurityCode;
import com.quatato.android.domain.systemcodes.SystemCode;
import com.quatato.utils.QuatatoLogger;

import java.lang.ref.WeakReference;

public final class AndroidSecurityManager implements com.quatato.android.services.security.SecurityManager {

    /**
     * Held weakly so the manager does not keep the Context alive; once it has been collected,
     * updateSsl reports the no-context code instead.
     */
    private final WeakReference<Context> weakContext;

    public AndroidSecurityManager(final Context context) {
        this.weakContext = new WeakReference<>(context);
    }

    @Override
    public final void updateSsl(final Action<SystemCode> error, final Unit success) {
        try {
            // Throws when Play Services' ProviderInstaller is not available
            Class.forName("com.google.android.gms.security.ProviderInstaller");

            final Context context = this.weakContext.get();
            if ((context == null) || (context.getMainLooper() == null)) {
                error.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE_NO_CONTEXT);
                return;
            }

            final Runnable installer = new SslInstaller(context, success, error);
            // Handler.post returns false when the message cannot be queued, typically because the
            // looper is exiting, so the installer would never run.
            if (!new Handler(context.getMainLooper()).post(installer)) {
                error.apply(SecurityCode.SECURITY_UPDATE_SSL_THREAD_FAILURE);
            }

        } catch (final ClassNotFoundException exception) {
            QuatatoLogger.errorLog(exception);
            error.apply(SecurityCode.SECURITY_UPDATE_SSL_NO_PROVIDER);

        } catch (final Exception exception) {
            QuatatoLogger.errorLog(exception);
            error.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE);
        }
    }

    /**
     * A static nested class keeps no reference to the outer manager, but it does hold the Context
     * strongly until run finishes.
     */
    private static class SslInstaller implements Runnable {

        private final Context context;
        private final Unit success;
        private final Action<SystemCode> error;

        SslInstaller(final Context context, final Unit success, final Action<SystemCode> error) {
            this.context = context;
            this.success = success;
            this.error = error;
        }

        @Override
        public void run() {
            try {
                // installIfNeededAsync is documented to require the UI thread, which is why
                // updateSsl posts this to the main looper.
                ProviderInstaller.installIfNeededAsync(this.context, new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {
                        success.apply();
                    }

                    @Override
                    public void onProviderInstallFailed(final int errorCode, Intent intent) {
                        // The Play Services error code is only logged; every install failure maps
                        // to the single provider-failure code.
                        QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "ProviderInstaller error code: " + errorCode);
                        error.apply(SecurityCode.SECURITY_UPDATE_SSL_PROVIDER_FAILURE);
                    }
                });
            } catch (Exception exception) {
                QuatatoLogger.errorLog(exception);
                error.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE);
            }
        }
    }

}
