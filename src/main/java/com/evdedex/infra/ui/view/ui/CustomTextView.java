/*
 * An AppCompatTextView that adds no behaviour: each of the three constructors passes its arguments
 * to the matching super constructor, so it can be built from code or inflated with attributes and
 * a default style.
 */
package com.evdedex.infra.ui.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The SDK's text view in its bubbles.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
