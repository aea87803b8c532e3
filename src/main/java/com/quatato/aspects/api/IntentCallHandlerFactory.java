/*
 * Chooses how an outgoing Intent is processed before startActivity, based on its data Uri. An
 * intent with no Uri passes through untouched. An http or https Uri is tracked as an outbound link
 * and may be rewritten for identity transfer. Any other scheme is only tracked. Each handler keeps
 * the context and intent given at construction, and the shared helper in the abstract base checks
 * One and the tracking flag before reporting.
 */
package com.quatato.aspects.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.quatato.One;
import com.quatato.OneInternalProvider;
import com.quatato.utils.QuatatoLogger;

/**
 * Factory to determine the strategy of intent handling.
 */
public class IntentCallHandlerFactory {
    /**
     * Compared with equals, so matching is case-sensitive against whatever getScheme returns; any
     * other value goes to the tracking-only handler.
     */
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    @NonNull
    public static IntentCallHandler createIntentCallHandler(@NonNull Context context, @NonNull Intent intent) {
        // Intents without data, such as action-only ones, get the pass-through handler.
        Uri uri = intent.getData();
        if (uri == null) {
            return new NullUriIntentHandler(context, intent);
        } else if (SCHEME_HTTP.equals(uri.getScheme()) || SCHEME_HTTPS.equals(uri.getScheme())) {
            return new WebUrlIntentHandler(context, intent);
        } else {
            return new BaseUriCallHandler(context, intent);
        }
    }

    /**
     * Holds the context and intent that handleIntentCall works on; the fields are protected, so
     * subclasses read them directly.
     */
    protected static abstract class AbstractIntentHandler implements IntentCallHandler {
        protected Context context;
        protected Intent intent;

        AbstractIntentHandler(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        /**
         * Reports the Uri unless One is uninitialized, tracking is disabled or getInstance returns
         * null; it returns nothing, so callers carry on either way.
         */
        void sendInteractionForOutboundLink(@NonNull Uri uri) {
            if (!OneInternalProvider.oneExists()) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Can't process an intent due to One has not been initialized yet");
                return;
            }

            if (!OneInternalProvider.provideDisableAutomaticOutboundLinkTracking()) {
                One one = One.getInstance(context);
                if (one != null) {
                    one.sendInteractionForOutboundLink(uri);
                }
            }
        }
    }

    /**
     * Returns the very intent it was given, with no tracking or rewriting.
     */
    public static class NullUriIntentHandler extends AbstractIntentHandler {
        NullUriIntentHandler(Context context, Intent intent) {
            super(context, intent);
        }

        @NonNull
        @Override
        public Intent handleIntentCall() {
            return this.intent;
        }
    }

    public static class WebUrlIntentHandler extends AbstractIntentHandler {
        WebUrlIntentHandler(Context context, Intent intent) {
            super(context, intent);
        }

        @NonNull
        @Override
        public Intent handleIntentCall() {
            // Without One, neither tracking nor rewriting happens.
            if (!OneInternalProvider.oneExists()) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Can't process an intent due to One has not been initialized yet");
                return this.intent;
            }
            Uri data = this.intent.getData();

            // The factory picks this handler only for non-null data; this check still guards the
            // intent held here.
            if (data == null) {
                return this.intent;
            }

            // Tracking runs before any rewrite, so the interaction records the original Uri, not
            // the identity-transfer one.
            sendInteractionForOutboundLink(data);

            if (!OneInternalProvider.provideDisableIdentityTransferState()) {
                // A copy is changed so the caller's intent keeps its original data; if getInstance
                // returns null, the copy goes back with the same data.
                Intent processedIntent = new Intent(this.intent);

                One one = One.getInstance(context);
                if (one != null) {
                    Uri uri = one.getUriForIdentityTransfer(data);
                    processedIntent.setData(uri);
                }

                return processedIntent;
            } else {
                return this.intent;
            }

        }
    }

    /**
     * Used for non-http(s) schemes such as mailto or tel: it tracks the link but never rewrites
     * it, returning the same intent.
     */
    public static class BaseUriCallHandler extends AbstractIntentHandler {
        BaseUriCallHandler(Context context, Intent intent) {
            super(context, intent);
        }

        @NonNull
        @Override
        public Intent handleIntentCall() {
            Uri data = this.intent.getData();

            if (data == null) {
                return this.intent;
            }

            sendInteractionForOutboundLink(data);

            return this.intent;
        }
    }
}
