/*
 * Reads the current value of a view as a string for capture, dispatching on the view's runtime
 * type to a per-type helper. Toggles yield "ON" or "OFF" and text views their text. Pickers and
 * bars yield a number or a formatted date or time, and web views their URL. Unknown types, a null
 * view and a RadioGroup with nothing checked yield null.
 */
package com.quatato.captures;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quatato.utils.QuatatoLogger;

public class CaptureElementDataRetriever {

    public static String getOnLoadElementData(View view) throws IllegalArgumentException {
        if (view == null) {
            QuatatoLogger.errorLog("Attempt to capture data: view shouldn't be null");
            return null;
        }
        // Tested first because CompoundButton is a TextView subclass; checkboxes, switches and
        // radio buttons would otherwise report their label text.
        if (view instanceof CompoundButton) {
            return getCompoundViewData((CompoundButton) view);
        }
        if (view instanceof RadioGroup) {
            int checkedRadioButtonId = ((RadioGroup) view).getCheckedRadioButtonId();
            // -1 is what RadioGroup reports when nothing is checked; that case falls through to
            // the final null.
            if (checkedRadioButtonId != -1) {
                // Returns the checked button's label, not ON/OFF, unlike a single CompoundButton.
                RadioButton checkedButton = view.findViewById(checkedRadioButtonId);
                return checkedButton.getText().toString();
            }
        } else if (view instanceof CheckedTextView) {
            // This branch must stay ahead of the TextView one, since a CheckedTextView is a
            // TextView and would otherwise report its text.
            return getCheckedTextViewData((CheckedTextView) view);
        } else if (view instanceof TextView) {
            return getTextViewData((TextView) view);
        } else if (view instanceof WebView) {
            return getWebViewData((WebView) view);
        } else if (view instanceof DatePicker) {
            return getDatePickerData((DatePicker) view);
        } else if (view instanceof TimePicker) {
            return getTimePickerData((TimePicker) view);
        } else if (view instanceof SeekBar) {
            return getSeekBarData((SeekBar) view);
        } else if (view instanceof NumberPicker) {
            return getNumberPickerData((NumberPicker) view);
        } else if (view instanceof RatingBar) {
            return getRatingBarData((RatingBar) view);
        } else {
            // Unrecognized types are only logged and end in the null return below.
            QuatatoLogger.errorLog("Unknown view type " + view.getClass().getSimpleName() + ". Can't retrieve data.");
        }
        return null;
    }

    static String getCompoundViewData(CompoundButton view) {
        return view.isChecked() ? "ON" : "OFF";
    }

    static String getTextViewData(TextView view) {
        return view.getText().toString();
    }

    static String getDatePickerData(DatePicker view) {
        // DatePicker months are zero-based (January is 0) and are passed to the formatter as-is.
        return DateDataFormatter.formatDate(view.getYear(), view.getMonth(), view.getDayOfMonth());
    }

    static String getTimePickerData(TimePicker view) {
        // getHour and getMinute exist from API 23 (M); earlier versions use the deprecated
        // getters, which also give the hour on a 0–23 scale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return TimeDataFormatter.formatTime(view.getHour(), view.getMinute());
        } else {
            //noinspection deprecation
            return TimeDataFormatter.formatTime(view.getCurrentHour(), view.getCurrentMinute());
        }
    }

    static String getCheckedTextViewData(CheckedTextView view) {
        return view.isChecked() ? "ON" : "OFF";
    }

    static String getSeekBarData(SeekBar view) {
        return String.valueOf(view.getProgress());
    }

    static String getNumberPickerData(NumberPicker view) {
        return String.valueOf(view.getValue());
    }

    static String getRatingBarData(RatingBar view) {
        // getRating is a float, so whole ratings print with a decimal: 3 stars gives "3.0".
        return String.valueOf(view.getRating());
    }

    static String getWebViewData(WebView view) {
        // WebView.getUrl can be null when no page has loaded.
        return view.getUrl();
    }

}
