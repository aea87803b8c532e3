/*
 * Gson-mapped message carrying text, a size and a color read from hyphenated JSON keys. getText
 * runs the stored string through Html.fromHtml, so tags are dropped and entities such as &amp;
 * come back as plain characters.
 */
package com.quatato.android.infrastructure.server.entitys;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class ContentMessage {

    @SerializedName("text")
    private String text = null;

    @SerializedName("text-size")
    private int textSize = 0;

    @SerializedName("text-color")
    private String textColor = null;

    public ContentMessage(String text, int textSize, String textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public String getText() {
        // The conversion runs on every call; the raw markup is never returned.
        return Html.fromHtml(text).toString();
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }
}
