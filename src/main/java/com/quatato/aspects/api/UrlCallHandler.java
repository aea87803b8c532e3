package com.quatato.aspects.api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Both methods accept null input and may return null, so callers must check the result before
 * using it.
 */
public interface UrlCallHandler {
    /**
     * Call it to handle URI-string to be passed to a webview.
     * The method also makes calls to the One API.
     * <p>
     * <p>
     * One API call:
     * `interaction` call as a result of the `sendInteractionForOutboundLink` call
     *
     * @param context Application context
     * @param stringUrl an url to be processed
     * @return an URI. Can be the same as provided as input.
     */
    @Nullable
    String handleUrlCall(@NonNull Context context, String stringUrl);

    /**
     * Call it to handle URI to be passed to a web view.
     * The method also makes calls to the One API.
     * <p>
     * <p>
     * One API call:
     * `interaction` call as a result of the `sendInteractionForOutboundLink` call
     *
     * @param context Application context
     * @param uri the URI to be processed
     * @return an URI. Can be the same as provided as input.
     */
    @Nullable
    Uri handleUrlCall(@NonNull Context context, Uri uri);
}
