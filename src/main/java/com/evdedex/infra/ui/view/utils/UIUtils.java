package com.evdedex.infra.ui.view.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class UIUtils {

    private UIUtils() {
    }

    /**
     * Shows the drawable in the image view and spins it until the animation is cleared.
     */
    public static void startProgressBarAnimation(ImageView imageView, @DrawableRes int drawableRes) {
        imageView.setImageResource(drawableRes);
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
    }
}
