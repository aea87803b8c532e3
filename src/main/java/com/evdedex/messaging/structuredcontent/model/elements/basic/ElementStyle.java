/*
 * Holds an element's look, parsed from a JSON style object: bold, italic, text, background and
 * border colours, border radius and size. Each key is read in its own try block, so a missing or
 * bad value falls back to that field's default without stopping the rest. A null object keeps
 * every default.
 */
package com.evdedex.messaging.structuredcontent.model.elements.basic;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementStyle {
    private boolean mBold = false;
    private boolean mItalic = false;
    /**
     * Text and border colours stay null when not given, so callers can tell "unset" from a real
     * colour. The background always holds a colour, white by default.
     */
    @ColorInt
    private Integer mTextColor = null;
    @ColorInt
    private int mBackgroundColor = Color.WHITE;
    @ColorInt
    private Integer mBorderColor = null;
    private ElementSize mSize = ElementSize.small;
    private Integer mBorderRadius = null;

    public enum ElementSize {small, medium, large}

    public ElementStyle(JSONObject json) throws JSONException {
        if (json != null) {
            mBold = json.optBoolean("bold", false);
            mItalic = json.optBoolean("italic", false);

            try {
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour
                // names. An unrecognised string throws IllegalArgumentException, which is treated
                // like a missing key.
                mTextColor = Color.parseColor(json.getString("color"));
            } catch (IllegalArgumentException | JSONException e) {
                // ignore
            }

            try {
                mBackgroundColor = Color.parseColor(json.getString("background-color"));
            } catch (IllegalArgumentException | JSONException e) {
                // Background colour by default is white
                mBackgroundColor = Color.WHITE;
            }

            try {
                mBorderColor = Color.parseColor(json.getString("border-color"));
            } catch (IllegalArgumentException | JSONException e) {
                // ignore
            }

            try {
                // getInt also accepts a numeric string such as "8", and a fractional number is
                // truncated toward zero. Anything else leaves the radius null.
                mBorderRadius = json.getInt("border-radius");
            } catch (JSONException e) {
                // ignore
            }

            try {
                // Matching ignores case, so "Large" becomes large, while an unknown value such as
                // "huge" falls back to small.
                mSize = ElementSize.valueOf(json.getString("size").toLowerCase());
            } catch (IllegalArgumentException | JSONException e) {
                mSize = ElementSize.small;
            }
        }
    }

    private void setDefaultValues() {
        mBold = false;
        mItalic = false;
        mBackgroundColor = Color.WHITE;
        mBorderColor = null;
        mSize = ElementSize.small;
        mBorderRadius = null;
    }

    public boolean isBold() {
        return mBold;
    }

    public boolean isItalic() {
        return mItalic;
    }

    @Nullable
    public Integer getTextColor() {
        return mTextColor;
    }

    public ElementSize getSize() {
        return mSize;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Nullable
    public Integer getBorderColor() {
        return mBorderColor;
    }

    @Nullable
    public Integer getBorderRadius() {
        return mBorderRadius;
    }
}
