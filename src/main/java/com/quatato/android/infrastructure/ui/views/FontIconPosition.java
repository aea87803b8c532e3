package com.quatato.android.infrastructure.ui.views;

/**
 * Where a font icon is drawn beside a view's text.
 */
public enum FontIconPosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
