/*
 * Processes URLs bound for a web view. The String overload returns null, listed literal strings
 * and unparseable input unchanged; it converts the rest to a Uri and passes it to the Uri
 * overload. The Uri overload reports an outbound-link interaction and may rewrite the Uri for
 * identity transfer, each step gated by its own provider flag. Both overloads return their input
 * untouched while One is not initialized.
 */
package com.quatato.aspects.api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.One;
import com.quatato.OneInternalProvider;
import com.quatato.utils.QuatatoLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Class responsible for handling UrlCalls.
 * By default it returns the Uri after outbound link tracking and, if necessary, passing the identity.
 * If you need extended capabilities, subclass BaseUrlCallHandler and override <code>handleUrlCall</code> methods.
 */
public class BaseUrlCallHandler implements UrlCallHandler {
    /**
     * Exact strings that the String overload returns without parsing or tracking; HashSet matching
     * is whole-string, so "about:blank#x" does not match.
     */
    private static Set<String> customSchemes = new HashSet<>();

    static {
        customSchemes.add("about:blank");
    }

    @Nullable
    @Override
    public String handleUrlCall(@NonNull Context context, String stringUrl) {
        // Checked before the null test, so a null input with One uninitialized also comes back as
        // null, but after the debug log.
        if (!OneInternalProvider.oneExists()) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Can't process a string url due to One has not been initialized yet");
            return stringUrl;
        }
        if (stringUrl == null) {
            return null;
        }

        if (customSchemes.contains(stringUrl)) {
            return stringUrl;
        }

        // toUri yields null only when Uri.parse throws.
        Uri uri = UriConverter.toUri(stringUrl);
        if (uri == null) {
            // unable to parse
            // might be a custom scheme
            // we should return original string
            return stringUrl;
        }

        String handledUrl;
        try {
            // Goes through the Uri overload, so a subclass overriding it changes this path too; an
            // UnsupportedOperationException there falls back to the original string.
            handledUrl = UriConverter.toString(handleUrlCall(context, uri));
        } catch (UnsupportedOperationException uoe) {
            handledUrl = stringUrl;
        }

        return handledUrl;
    }

    @Nullable
    @Override
    public Uri handleUrlCall(@NonNull Context context, Uri uri) {
        if (!OneInternalProvider.oneExists()) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Can't process an uri due to One has not been initialized yet");
            return uri;
        }
        if (uri == null) {
            return null;
        }

        // An UnsupportedOperationException from either One call is swallowed and the original uri
        // returned; if tracking already ran before the exception, that interaction stays sent.
        try {
            One one = One.getInstance(context);
            if (one != null) {
                // Tracking and identity transfer are independent: with transfer disabled, the link
                // is still tracked and the unchanged uri reaches the final return.
                if (!OneInternalProvider.provideDisableAutomaticOutboundLinkTracking()) {
                    one.sendInteractionForOutboundLink(uri);
                }
                if (!OneInternalProvider.provideDisableIdentityTransferState()) {
                    return one.getUriForIdentityTransfer(uri);

                }
            }
        } catch (UnsupportedOperationException ignored) {
        }

        return uri;
    }
}
