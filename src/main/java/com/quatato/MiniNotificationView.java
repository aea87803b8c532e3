/*
 * Horizontal bar for a mini notification: an image at the start and a message that fills the
 * remaining width. The constructor only lays out the two children with 12 dp padding. The Builder
 * collects the image, message, colors and text size, then applies them in build and hides the
 * image when none was given.
 */
package com.quatato;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar of a mini notification: an optional image and the message.
 */
class MiniNotificationView extends LinearLayout {

    final TextView messageView;
    final ImageView imageView;

    /**
     * Private, so instances come only from the Builder, which fills in the content.
     */
    private MiniNotificationView(Activity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp is converted to pixels for this display, for example 36 px at density 3.0. The
        // same value is reused as the gap between the image and the message.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        imageView = new ImageView(activity);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(activity);
        messageView.setPadding(padding, 0, 0, 0);
        // Zero width with weight 1 lets the message take all the width the image leaves.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    static class Builder {
        private final Activity activity;
        private Bitmap bitmap;
        /**
         * The message defaults to empty text. Unset colors stay 0, which is fully transparent, and
         * an unset text size stays 0.
         */
        private String message = "";
        private int textColor;
        private float textSize;
        private int backgroundColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        MiniNotificationView build() {
            MiniNotificationView view = new MiniNotificationView(activity);
            if (bitmap != null) {
                view.imageView.setImageBitmap(bitmap);
            } else {
                // GONE rather than INVISIBLE, so a missing image takes no room and the message
                // starts right after the bar's padding.
                view.imageView.setVisibility(GONE);
            }
            view.messageView.setText(message);
            view.messageView.setTextColor(textColor);
            // The size is read as sp, so it follows the user's font scale.
            view.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setBackgroundColor(backgroundColor);
            return view;
        }
    }
}
