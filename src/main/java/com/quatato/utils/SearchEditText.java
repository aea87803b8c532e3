/*
 * Edit text that reports a keyboard open or closed state to one optional listener. Gaining focus
 * reports open, losing focus reports closed, and a released back key reports closed before the
 * input method handles the key.
 */
package com.quatato.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.quatato.android.infrastructure.ui.views.TTFAppCompatEditText;

public final class SearchEditText extends TTFAppCompatEditText{

    KeyboardListener listener;

    public interface KeyboardListener{
        void onStateChanged(SearchEditText editText, boolean open);
    }

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fires after the superclass has updated focus and passes the new focus flag as the open
     * state.
     */
    @Override
    protected final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if(listener != null){
            listener.onStateChanged(this, focused);
        }

    }

    /**
     * Only ACTION_UP reports, so one back press gives one callback. The superclass result is still
     * returned, so the back key keeps closing the keyboard.
     */
    @Override
    public final boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {

        //если нажата клавиша назад
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null){
            listener.onStateChanged(this, false);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public final void setOnKeyboardListener(KeyboardListener listener){
        this.listener = listener;
    }
}
