/*
 * Builds a HighlightHelper for the activity given at construction, pairing it with a new
 * PopoverHelper and DimViewHelper.
 */
package com.quatato.highlight;

import android.app.Activity;

import androidx.annotation.NonNull;

public class DefaultHighlightHelperFactory {
    private Activity activity;

    public DefaultHighlightHelperFactory(@NonNull Activity activity) {
        this.activity = activity;
    }

    public HighlightHelper createHighlightHelper() {
        // Nothing is cached, so each call returns a separate helper with its own new
        // collaborators.
        return new HighlightHelper(activity, new PopoverHelper(), new DimViewHelper());
    }
}
