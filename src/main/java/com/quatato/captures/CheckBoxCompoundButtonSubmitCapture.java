/*
 * Intercepts checked-state changes on a CompoundButton to submit "ON" or "OFF", while still
 * forwarding each change to the listener the app had installed. inject reads that listener by
 * reflection, stores it as the delegate and installs itself in its place. eject restores the
 * delegate. Each change reaches the inherited submit with the value and a boolean flag.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

public class CheckBoxCompoundButtonSubmitCapture extends RapidChangesFilterCapture<CompoundButton.OnCheckedChangeListener, CompoundButton> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Private field inside CompoundButton, read by reflection because the class exposes no getter
     * for its listener.
     */
    private static final String CHECKED_CHANGE_LISTENER_FIELD_NAME = "mOnCheckedChangeListener";

    protected CheckBoxCompoundButtonSubmitCapture(String set, String name) {
        super(set, name);
    }

    @Override
    public void inject(View view, String set, String name) {
        if (!CompoundButton.class.isAssignableFrom(view.getClass())) {
            QuatatoLogger.errorLog("View should be a CheckBox sibling");
            return;
        }
        CompoundButton target = (CompoundButton) view;
        CompoundButton.OnCheckedChangeListener listener = extractDelegate(target);
        // Skips re-wrapping when this capture is already installed, so injecting twice cannot make
        // it its own delegate and recurse.
        if (listener != this) {
            delegate = listener;
            target.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void eject(View view) throws ClassCastException {
        // Runs the superclass cleanup, then puts the stored delegate (possibly null) back as
        // listener; a view that is not a CompoundButton throws ClassCastException.
        super.eject(view);
        ((CompoundButton) view).setOnCheckedChangeListener(delegate);
    }

    @Override
    protected CompoundButton.OnCheckedChangeListener extractDelegate(CompoundButton target) {
        try {
            Class<?> clazz = target.getClass();
            // Climbs to CompoundButton itself because getDeclaredField sees only fields declared
            // on that exact class, not inherited ones.
            while (clazz != CompoundButton.class) {
                clazz = clazz.getSuperclass();
            }
            Field listenerField = clazz.getDeclaredField(CHECKED_CHANGE_LISTENER_FIELD_NAME);
            listenerField.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) listenerField.get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The app's own listener runs before the value is submitted.
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
        // Only a RadioButton becoming checked passes true as submit's second argument; unchecking,
        // or any other button type, passes false.
        if (isChecked && buttonView instanceof RadioButton) {
            submit(isChecked ? "ON" : "OFF", true);
        } else {
            submit(isChecked ? "ON" : "OFF", false);
        }
    }
}
