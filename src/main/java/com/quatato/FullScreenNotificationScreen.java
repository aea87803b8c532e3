/*
 * Builds the full-screen notification's layout in code from FullscreenNotification.current: a
 * centered vertical column holding an optional bitmap, the message and one button per response.
 * The screen registers itself with the notification through a weak reference so the notification
 * can finish it on dismiss. Button taps and the back key are handed to the notification, which
 * decides what to send and then dismisses.
 */
package com.quatato;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The screen of a full-screen notification: image, message and a button per response; back is
 * the neutral action.
 */
public class FullScreenNotificationScreen extends Activity {

    private FullscreenNotification notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notification = FullscreenNotification.current;
        // When no notification is current there is nothing to show, so the screen finishes at
        // once.
        if (notification == null) {
            finish();
            return;
        }
        // The reference is weak, so the notification does not keep a finished activity in memory.
        notification.screen = new WeakReference<>(this);
        // 24 dp is converted to pixels for this display; at density 2.0 that gives 48 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(notification.backgroundColor);
        if (notification.bitmap != null) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(notification.bitmap);
            layout.addView(image);
        }
        TextView message = new TextView(this);
        message.setText(notification.message);
        message.setTextColor(notification.textColor);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, notification.textSize);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        for (final OptimizationResponse response : notification.responses) {
            Button button = new Button(this);
            // A response with no label shows its sentiment text instead.
            button.setText(response.getLabel() != null ? response.getLabel() : response.getSentimentText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notification.onResponseChosen(response);
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        // Back counts as the neutral action while a notification is shown; the default back
        // behavior runs only when onCreate found none.
        if (notification != null) {
            notification.onNeutralAction();
        } else {
            super.onBackPressed();
        }
    }
}
