/*
 * Builds the preview panel as two popup windows over an activity: a bottom bar of radio buttons
 * for the in-the-works, launchpad, live and exit modes, and a top bar with the TID and the
 * tracker, capture and optimisation counts. PreviewPanelModel calls createPanelView first, since
 * it inflates both layouts and stores the context the setters use; then the setters; then
 * showPanelView; and closePanelView at the end. A mode choice reaches the listener given to the
 * constructor as an int in three ways: from the radio group, from a tap on the already checked
 * button, or from the bottom popup being dismissed. isClose keeps an intended close from being
 * reported.
 */
package com.quatato.pokerchip.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.NetworkController;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.domain.features.preview.MonitorUrlBuilder;
import com.quatato.android.domain.features.preview.SnapshotType;
import com.quatato.android.domain.http.HttpURL;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;
import com.quatato.highlight.ActionBarFinder;
import com.quatato.highlight.HighlightDrawer;
import com.quatato.utils.ThemingUtil;

// Preview modes: 0 - in the works, 1 - launchpad, 2 - live, 3 - close
class PreviewPanelView {

    /**
     * Receives every mode picked in the panel; PreviewPanelModel passes itself here.
     */
    final OnPreviewModeChangeListener onPreviewModeChangeListener;

    /**
     * Set by createPanelView and cleared by closePanelView. showPanelView casts it to Activity, so
     * it must be one.
     */
    Context context;
    private View bottomPanel = null;
    private View topPanel = null;
    TTFAppCompatRadioButton radioButtonInTheWorks;
    TTFAppCompatRadioButton radioButtonLaunchpad;
    TTFAppCompatRadioButton radioButtonLive;
    private RadioGroup radioGroupModes;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set by closePanelView before it dismisses the popups, so the dismiss listener knows not to
     * report a mode.
     */
    boolean isClose = false;
    /**
     * Last mode given to setCurrentMode; the TID click reads it at click time to choose the
     * snapshot type.
     */
    int currentMode = -1;

    private PopupWindow bottomPopupWindow;
    private PopupWindow topPopupWindow;

    PreviewPanelView(OnPreviewModeChangeListener onPreviewModeChangeListener) {
        this.onPreviewModeChangeListener = onPreviewModeChangeListener;
    }

    /**
     * Set only on the current mode's button, by setCurrentMode. Tapping a radio button that is
     * already checked does not change the group, so the group listener stays silent; this listener
     * reports that tap as choosing the same mode. Clicks that leave the button unchecked are
     * ignored.
     */
    private View.OnClickListener radioButtonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TTFAppCompatRadioButton radioButton = (TTFAppCompatRadioButton) v;
            if (!radioButton.isChecked()) {
                return;
            }
            if (v.equals(radioButtonInTheWorks)) {
                onPreviewModeChangeListener.onPreviewModeChange(0);
            } else if (v.equals(radioButtonLaunchpad)) {
                onPreviewModeChangeListener.onPreviewModeChange(1);
            } else if (v.equals(radioButtonLive)) {
                onPreviewModeChangeListener.onPreviewModeChange(2);
            }

        }
    };

    void createPanelView(Context ctx) {

        // Stored first because getStyledListItemText and every setter read it.
        this.context = ctx;

        LayoutInflater inflater = ThemingUtil.getOneThemedLayoutInflater(ctx);
        bottomPanel = inflater.inflate(R.layout.th_layout_preview_panel_bottom_bar, null);
        topPanel = inflater.inflate(R.layout.th_layout_preview_panel_top_bar, null);

        radioButtonInTheWorks = (TTFAppCompatRadioButton) bottomPanel
                .findViewById(R.id.preview_panel_bottom_radiobutton_works);
        radioButtonLaunchpad = (TTFAppCompatRadioButton) bottomPanel
                .findViewById(R.id.preview_panel_bottom_radiobutton_launchpad);
        radioButtonLive = (TTFAppCompatRadioButton) bottomPanel.findViewById(R.id.preview_panel_bottom_radiobutton_live);

        // Every button starts with the same caption resource; setLaunchpadInformation,
        // setLiveInformation and setVisibleInformation later replace the launchpad and live texts.
        Spanned worksSpanned = getStyledListItemText(R.string.th_works_label, R.string.th_works_sub_text);
        Spanned liveSpanned = getStyledListItemText(R.string.th_live_label, R.string.th_works_sub_text);
        Spanned launchpadSpanned = getStyledListItemText(R.string.th_launchpad_label, R.string.th_works_sub_text);

        radioButtonInTheWorks.setText(worksSpanned);
        radioButtonLive.setText(liveSpanned);
        radioButtonLaunchpad.setText(launchpadSpanned);
        ((AppCompatRadioButton)bottomPanel.findViewById(R.id.preview_panel_bottom_radiobutton_exit)).setAllCaps(true);

        radioGroupModes = (RadioGroup) bottomPanel.findViewById(R.id.preview_panel_bottom_radiogroup_modes);
        // Maps the checked button id to a mode, and the exit button yields 3. setCurrentMode
        // detaches this listener while it checks a button, so only user changes are reported.
        onCheckedChangeListener = new
                RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        if (checkedId == R.id.preview_panel_bottom_radiobutton_exit) {
                            onPreviewModeChangeListener.onPreviewModeChange(3);

                        } else if (checkedId == R.id.preview_panel_bottom_radiobutton_launchpad) {
                            onPreviewModeChangeListener.onPreviewModeChange(1);

                        } else if (checkedId == R.id.preview_panel_bottom_radiobutton_works) {
                            onPreviewModeChangeListener.onPreviewModeChange(0);

                        } else if (checkedId == R.id.preview_panel_bottom_radiobutton_live) {
                            onPreviewModeChangeListener.onPreviewModeChange(2);
                        }

                    }
                };
        radioGroupModes.setOnCheckedChangeListener(onCheckedChangeListener);


    }

    /**
     * -1 stands for no text and becomes an empty string, which the other overload treats as having
     * no caption line.
     */
    private Spanned getStyledListItemText(@StringRes int textResIdMajor,
                                          @StringRes int textResIdMinor) {
        String textMajor = "";
        if (textResIdMajor != -1) {
            textMajor = context.getString(textResIdMajor);
        }
        String textMinor = "";
        if (textResIdMinor != -1) {
            textMinor = context.getString(textResIdMinor);
        }
        return getStyledListItemText(textMajor, textMinor);
    }

    /**
     * Joins label and caption with a newline, then styles the label with the title appearance plus
     * extra line height and the caption with the caption appearance. Example: label AB and caption
     * cd give the five characters A, B, newline, c, d, with a title span over 0 to 2 and a caption
     * span over 2 to 5, newline included. With no caption, the title span covers the whole label.
     */
    private Spanned getStyledListItemText(String label,
                                          String sublabel) {
        int insertIndex = label.length();

        boolean hasSubText = sublabel != null && sublabel.length() > 0;

        // The span widens the bottom and descent of the lines it covers by this dimension, which
        // puts space below the label before the caption.
        final int extraLineHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.th_preview_bottom_list_item_line_height_extra);
        LineHeightSpan heightSpan = new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text,
                                     int start,
                                     int end,
                                     int spanstartv,
                                     int v,
                                     Paint.FontMetricsInt fm) {
                fm.bottom += extraLineHeight;
                fm.descent += extraLineHeight;
            }
        };

        TextAppearanceSpan majorSpan = new TextAppearanceSpan(context, R.style.QuatatoPreview_ListItem_TextSpannable_Label);

        int majorSpanStart = 0;
        int majorSpanEnd = insertIndex;
        int minorSpanStart = 0;
        int minorSpanEnd = 0;
        String itemTitle = label;
        if (hasSubText) {
            itemTitle += "\n" + sublabel;
            // The first newline is taken as the split, so a label that itself contained a newline
            // would have its tail styled as caption.
            minorSpanStart = itemTitle.indexOf('\n');
            minorSpanEnd = itemTitle.length();
            majorSpanEnd = minorSpanStart;
        }
        SpannableStringBuilder b = new SpannableStringBuilder(itemTitle);
        b.setSpan(majorSpan, majorSpanStart, majorSpanEnd, 0);
        b.setSpan(heightSpan, majorSpanStart, majorSpanEnd, 0);
        if (hasSubText) {
            TextAppearanceSpan minorSpan = new TextAppearanceSpan(context, R.style.QuatatoPreview_ListItem_TextSpannable_Caption);
            b.setSpan(minorSpan, minorSpanStart, minorSpanEnd, 0);
        }

        return b;
    }

    /**
     * A mode outside 0 to 2 is stored in currentMode but returns before any button or visibility
     * change. The top panel's separator and content are shown only for mode 0 and hidden
     * otherwise.
     */
    void setCurrentMode(int mode) {
        TTFAppCompatRadioButton checkedButton = null;

        int panelInformationVisibility = View.GONE;
        currentMode = mode;

        switch (mode) {
            case 0:
                checkedButton = radioButtonInTheWorks;
                radioButtonInTheWorks.setOnClickListener(radioButtonOnClickListener);
                panelInformationVisibility = View.VISIBLE;
                break;
            case 1:
                checkedButton = radioButtonLaunchpad;
                radioButtonLaunchpad.setOnClickListener(radioButtonOnClickListener);
                break;
            case 2:
                checkedButton = radioButtonLive;
                radioButtonLive.setOnClickListener(radioButtonOnClickListener);
                break;
            default:
                return;
        }

        // Detached while checking, so the programmatic selection is not reported as a user choice,
        // which would make the model close the panel.
        radioGroupModes.setOnCheckedChangeListener(null);
        checkedButton.setChecked(true);
        radioGroupModes.setOnCheckedChangeListener(onCheckedChangeListener);

        topPanel.findViewById(R.id.preview_top_panel_separator).setVisibility(panelInformationVisibility);
        topPanel.findViewById(R.id.preview_top_panel_content).setVisibility(panelInformationVisibility);
    }

    /**
     * Runs before setVisibleInformation in showPanel, so for an unavailable launchpad this text is
     * then replaced by the empty description.
     */
    void setLaunchpadInformation(String name, String date){

        String labelText = context.getString(R.string.th_launchpad_label) + " " + name;
        String subText = context.getString(R.string.th_snapshot_taken) + ' ' + date;

        Spanned likeSpanned = getStyledListItemText(labelText, subText);

        radioButtonLaunchpad.setText(likeSpanned);
    }

    void setLiveInformation(String name, String date){
        String labelText = context.getString(R.string.th_live_label) + " " + name;
        String subText = context.getString(R.string.th_published) + ' ' + date;
        Spanned likeSpanned = getStyledListItemText(labelText, subText);
        radioButtonLive.setText(likeSpanned);
    }

    /**
     * Needs at least three entries: in the works, launchpad and live. Buttons are only disabled
     * here, never enabled. An unavailable live mode gets a single-line text with no caption
     * because -1 is passed.
     */
    void setVisibleInformation(boolean[] visible){
        boolean inTheWorks = visible[0];
        boolean launchpad = visible[1];
        boolean live = visible[2];

        if (!inTheWorks)
            radioButtonInTheWorks.setEnabled(false);

        if (!launchpad) {
            radioButtonLaunchpad.setEnabled(false);
            Spanned likeSpanned = getStyledListItemText(R.string.th_launchpad_label, R.string.th_empty_launchpad_description);
            radioButtonLaunchpad.setText(likeSpanned);
        }

        if (!live) {
            radioButtonLive.setEnabled(false);
            Spanned likeSpanned = getStyledListItemText(R.string.th_empty_live_description, -1);
            radioButtonLive.setText(likeSpanned);
        }
    }

    /**
     * Each of the three count setters writes its number as decimal text into the top panel.
     */
    void setTrackersCount(int trackersCount){
        setTopPanelText(R.id.track_count, String.valueOf(trackersCount));
    }

    void setCapturesCount(int capturesCount){
        setTopPanelText(R.id.capture_count, String.valueOf(capturesCount));
    }

    void setOptimizationsCount(int optimizationsCount){
        setTopPanelText(R.id.optimise_count, String.valueOf(optimizationsCount));
    }


    /**
     * The text is always written, and Java string concatenation turns a null tid into the word
     * null. The share click listener is attached only for a non-empty tid and is replaced on each
     * later call, which happens when the model's TID listener fires.
     */
    void setTID(String tid, final String launchId){
        setTopPanelText(R.id.preview_panel_tid_text, "TID:  "+tid);
        if (topPanel != null && tid != null && !tid.isEmpty()) {
            topPanel.findViewById(R.id.preview_panel_tid_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkController networkController = NetworkController.getInstance();
                    // LIVE is the default, so mode 2 and any value other than 0 and 1 use the live
                    // snapshot type.
                    SnapshotType snapshotType = SnapshotType.LIVE;
                    switch (currentMode) {
                        case 1:
                            snapshotType = SnapshotType.LAUNCHPAD;
                            break;
                        case 0:
                            snapshotType = SnapshotType.IN_THE_WORKS;
                            break;
                    }
                    Thinstance thinstance = OneInternalProvider.getQuatatoInstanceHolder().getThinstance();
                    // The monitor link is built from the instance URI host, launchId as the
                    // snapshot, the mode's snapshot type, the workspace id and the TID.
                    HttpURL monitorHttpUrl =
                            new MonitorUrlBuilder()
                                    .host(thinstance.getUri().getHost())
                                    .snapshot(launchId)
                                    .snapshotType(snapshotType)
                                    .workspaceId(networkController.getWorkspaceId())
                                    .tid(tid)
                                    .build();
                    // Sends the link as plain text through ACTION_SEND for another app to handle.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, monitorHttpUrl.toString());
                    shareIntent.setType("text/plain");

                    // Uses the stored context, which closePanelView sets to null, so a tap is
                    // expected only while the panel is open.
                    context.startActivity(shareIntent);
                }
            });
        }

    }

    /**
     * Does nothing once closePanelView has set topPanel to null. The id must name an
     * AppCompatTextView in the top layout, or the cast fails.
     */
    private void setTopPanelText(int id, String text) {

        if (topPanel != null) {
            AppCompatTextView textView = (AppCompatTextView) topPanel.findViewById(id);
            textView.setText(String.valueOf(text));
        }
    }



    /**
     * Measures the bottom bar with no size limit to get its natural height, then places it so its
     * bottom edge meets the window's bottom. Example: a 1920 pixel window and a 300 pixel bar put
     * the popup at y 1620. The top bar goes just below the status bar.
     */
    void showPanelView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bottomPanel.measure(widthMeasure, heightMeasure);
        layoutParams.height = bottomPanel.getMeasuredHeight();
        bottomPanel.setLayoutParams(layoutParams);

        ViewGroup container = HighlightDrawer.getDecorView((Activity) context);

        this.bottomPopupWindow = new PopupWindow(
                bottomPanel,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside or the back key can dismiss the
        // bottom bar, which fires the dismiss listener below.
        this.bottomPopupWindow.setOutsideTouchable(true);
        this.bottomPopupWindow.setFocusable(true);
        // Android 8.0 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            this.bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // A dismissal not started by closePanelView, such as a touch outside, reports the checked
        // mode, or 0 when no button is checked; the model then closes both bars.
        this.bottomPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClose) {
                    if (radioButtonInTheWorks.isChecked()) {
                        onPreviewModeChangeListener.onPreviewModeChange(0);
                    } else if (radioButtonLaunchpad.isChecked()) {
                        onPreviewModeChangeListener.onPreviewModeChange(1);
                    } else if (radioButtonLive.isChecked()) {
                        onPreviewModeChangeListener.onPreviewModeChange(2);
                    } else {
                        onPreviewModeChangeListener.onPreviewModeChange(0);
                    }
                }
            }
        });
        bottomPopupWindow.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationBottom);
        bottomPopupWindow.showAtLocation(
                container,
                Gravity.NO_GRAVITY,
                0,
                ActionBarFinder.getActivityWindowHeight((Activity) context) - layoutParams.height);

        this.topPopupWindow = new PopupWindow(
                topPanel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top bar takes no focus and does not react to outside touches, so it stays up until
        // closePanelView dismisses it.
        this.topPopupWindow.setOutsideTouchable(false);
        this.topPopupWindow.setFocusable(false);
        this.topPopupWindow.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationTop);
        this.topPopupWindow.showAtLocation(
                container,
                Gravity.NO_GRAVITY,
                0,
                ActionBarFinder.getStatusBarHeight(context));
    }

    /**
     * isClose is set first so that dismissing the bottom popup here reports nothing. All
     * references are dropped afterwards, so this object cannot be shown again; the model builds a
     * new one for each showPanel.
     */
    void closePanelView() {
        isClose = true;
        if (bottomPopupWindow != null && bottomPopupWindow.isShowing()) {
            bottomPopupWindow.dismiss();
        }
        if (topPopupWindow != null && topPopupWindow.isShowing()) {
            topPopupWindow.dismiss();
        }
        context = null;
        bottomPopupWindow = null;
        topPopupWindow = null;
        bottomPanel = null;
        topPanel = null;
    }

}
