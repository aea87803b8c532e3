package com.quatato.popover;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.quatato.utils.ThemingUtil;
import com.quatato.utils.QuatatoLogger;

/**
 * Base class for {@link PopupWindow}
 */
public class PopupWindows {
    protected Activity activity;
    protected PopupWindow window;
    protected View rootView;
    protected Drawable background = null;
    protected WindowManager windowManager;

    /**
     * Create a QuickAction
     *
     * @param activity the context this view that the quickaction should be associated with.
     */
    public PopupWindows(@NonNull Activity activity) {
        // Builds the PopupWindow and looks up the WindowManager; no view is set until
        // setContentView is called.
        init(activity);
    }

    /**
     * Init
     *
     * @param activity the context this view that the quickaction should be associated with.
     */
    protected void init(@NonNull Activity activity) {
        this.activity = activity;
        // When init runs again on an existing window, the old dismiss listener is detached first
        // so that dismissing the old popup does not fire it.
        if (window != null) {
            window.setOnDismissListener(null);
            dismiss();
        }

        window = new PopupWindow(ThemingUtil.getThemedContext(this.activity));

        // Dismiss the popup when the user touches outside of it
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_OUTSIDE only arrives because preShow sets outside-touchable. Returning
                // true consumes it. Every other event returns false and goes on to normal
                // handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss();
                    return true;
                } else
                    return false;
            }
        });

        windowManager = (WindowManager) this.activity
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * On dismiss
     *
     */
    protected void onDismiss() {
        // Hook for subclasses. After it runs, the window field is null until init is called again.
        clearWindow();
    }

    /**
     * onShow method
     */
    protected void onShow() {
    }

    private void clearWindow() {
        if (window != null) {
            window.setContentView(null);
            window = null;
        }
    }

    protected void preShow(int width) {
        if (rootView == null) {
            // Without a content view, the popup is left unconfigured and onShow is not called.
            QuatatoLogger.errorLog("setContentView was not called with a view to display.");
            return;
        }
        onShow();

        // The public setter does nothing here, so background is non-null only if a subclass
        // assigns the field. An empty BitmapDrawable keeps the background non-null, which
        // PopupWindow needs to react to outside touches.
        if (background == null) {
            window.setBackgroundDrawable(new BitmapDrawable());
        } else {
            window.setBackgroundDrawable(background);
        }
        window.setWidth(width);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        window.setContentView(rootView);
    }

    /**
     * Ignored by this base class.
     *
     * @param background Background drawable
     */
    public void setBackgroundDrawable(Drawable background) {
    }

    /**
     * Set content view.
     *
     * @param rootView {@link View}
     */
    public void setContentView(View rootView) {
        this.rootView = rootView;
        window.setContentView(rootView);
    }

    /**
     * Set content view.
     *
     * @param layoutResID Resource id
     */
    public void setContentView(int layoutResID) {
        // Uses the themed context so that inflated views pick up the same theme as the window.
        LayoutInflater inflater = LayoutInflater.from(ThemingUtil.getThemedContext(activity));

        // Inflated with no parent, so the popup width comes from preShow and not from the layout's
        // root parameters.
        setContentView(inflater.inflate(layoutResID, null));
    }

    /**
     * Set listener on window dismissed.
     *
     * @param listener Listener
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /**
     * Dismiss the popup window.
     */
    public void dismiss() {
        if (window != null) {
            window.dismiss();
            clearWindow();
        }
    }


    public void dismissAllowingStateLoss() {
        if (window != null) {
            // Unlike dismiss, this does nothing when the popup is not showing, and it keeps the
            // window.
            if (window.isShowing())
                try {
                    window.dismiss();
                    clearWindow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public boolean isShowing() {
        if (window != null)
            return window.isShowing();
        return false;
    }
}
