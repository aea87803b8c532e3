/*
 * Sets a view's background colour or a text view's text colour from a colour resource, resolved
 * through the view's own context; a null view is skipped.
 */
package com.evdedex.infra.ui.view.resources;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ResourceHelper {

    private ResourceHelper() {
    }

    public static void updateBackgroundColor(View view, @ColorRes int colorRes) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void updateTextColor(TextView textView, @ColorRes int colorRes) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }
}
