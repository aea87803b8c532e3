/*
 * Maps each constant to the wire string that getText returns, for example image_png to
 * "image/png".
 */
package com.evdedex.api.response.model;

/**
 * MIME types of message content.
 */
public enum ContentType {
    text_plain("text/plain"),
    text_html("text/html"),
    image_jpeg("image/jpeg"),
    image_png("image/png"),
    audio_mp4("audio/mp4");

    private final String mText;

    ContentType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
