package com.quatato.utils;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

public final class WidgetTypeResolver {

    private WidgetTypeResolver() {}

    /**
     * Determines whether the view is a button.
     *
     * @param view the view to be checked.
     * @return {@code true} if the view is a button or {@code false} otherwise.
     */
    public static boolean isViewButton(@Nullable View view) {
        if (view == null) {
            return false;
        }

        if (!(view instanceof Button)) {
            return false;
        }

        // CompoundButton extends Button, so checkboxes, switches, radio and toggle buttons would
        // otherwise count as buttons. They are excluded here.
        if (view instanceof CompoundButton) {
            return false;
        }

        return true;
    }


}
