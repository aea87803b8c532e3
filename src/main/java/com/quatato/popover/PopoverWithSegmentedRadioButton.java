/*
 * Builds, entirely in code, the admin popover for one highlighted element and keeps it in step
 * with the design-time server. The content shows the element's interaction name and radio tabs:
 * Element, Region, and Group only for groups. Below them are the tracking and capture points from
 * the cached admin context whose path matches the element. Unless frozen, buttons add an on-click
 * tracking point, add a capture point or open track options. Every add or remove goes through
 * pointsCallback: success closes the popover and notifies the poker chip, failure writes the
 * message into the points header. show, rerunPopover and the dismiss hooks wrap the base
 * PopupWindows.
 */
package com.quatato.popover;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatato.DesignTimeNetworkController;
import com.quatato.NetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.adminscreens.CapturePointModel;
import com.quatato.adminscreens.TrackingPointModel;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.highlight.HighlightHelper;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.utils.ElementItem;

/**
 * The admin popover of a highlighted element: its name (tap to rename the region), tabs for the
 * element, its region and its group, the tracking and capture points already on it (each can be
 * removed), and actions to track taps on it, capture its value or open its track options.
 */
public class PopoverWithSegmentedRadioButton extends PopupWindows {

    /**
     * Owners get this callback, forwarded from the PopupWindow's own dismiss listener by
     * setOnDismissListener.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private final HighlightHelper highlightHelper;
    /**
     * When true, the popover is read only: neither the add buttons nor the per-point Remove
     * buttons are built.
     */
    private final boolean isFrozen;
    private final boolean isGroup;
    private ElementItem elementItem;
    /**
     * Lower bound, together with actionBarHeight, for the popover's vertical position in show.
     */
    private int topOffset;
    private int actionBarHeight;
    /**
     * Starts on the Element tab. buildContent reads it to check the matching radio button, so a
     * rebuilt popover keeps the last chosen tab.
     */
    private PopoverTabs currentTab = PopoverTabs.ELEMENT_TAB;
    private OnDismissListener onDismissListener;
    /**
     * Serves as the points header: it shows "No tracking or capture points", stays blank when rows
     * exist, or shows a server failure message.
     */
    private TextView pointsView;
    private LinearLayout pointsList;

    public PopoverWithSegmentedRadioButton(HighlightHelper highlightHelper, Activity activity, ElementItem elementItem,
                                           boolean isFrozen, int topOffset, boolean isGroup) {
        super(activity);
        this.highlightHelper = highlightHelper;
        this.elementItem = elementItem;
        this.isFrozen = isFrozen;
        this.topOffset = topOffset;
        this.isGroup = isGroup;
        setContentView(buildContent());
    }

    /**
     * Converts density-independent pixels to pixels for the current screen. For example, dp(12) at
     * density 2.0 gives 24; any fraction is dropped by the int cast.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * Creates fresh views on every call and reassigns pointsView and pointsList, so after
     * rerunPopover only the newest views are updated.
     */
    private View buildContent() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(dp(12), dp(12), dp(12), dp(12));

        LinearLayout nameContainer = new LinearLayout(activity);
        // Resource ids let these views be looked up by id in the content tree.
        nameContainer.setId(R.id.text_element_name_container);
        TextView name = new TextView(activity);
        name.setText(elementItem.getInteractionName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameContainer.addView(name);
        content.addView(nameContainer);

        RadioGroup tabs = new RadioGroup(activity);
        tabs.setId(R.id.segmented_control);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        addTab(tabs, "Element", PopoverTabs.ELEMENT_TAB);
        addTab(tabs, "Region", PopoverTabs.REGION_TAB);
        // The Group tab exists only for group popovers, so the group holds two or three buttons.
        if (isGroup) {
            addTab(tabs, "Group", PopoverTabs.GROUP_TAB);
        }
        content.addView(tabs);

        pointsView = new TextView(activity);
        pointsView.setPadding(0, dp(8), 0, dp(8));
        content.addView(pointsView);
        pointsList = new LinearLayout(activity);
        pointsList.setOrientation(LinearLayout.VERTICAL);
        content.addView(pointsList);
        // Must run after pointsView and pointsList are created, because showPoints writes to both.
        showPoints();

        if (!isFrozen) {
            content.addView(button("Track taps", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickTrackingPoint();
                }
            }));
            content.addView(button("Capture value", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCapturePoint();
                }
            }));
            content.addView(button("Track options", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens track options with the same ON_CLICK type that addClickTrackingPoint
                    // uses.
                    activity.startActivity(TrackOptionActivity.newIntent(activity, elementItem.getInteractionName(), elementItem.getPath(), "ON_CLICK"));
                }
            }));
        }
        return content;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    private void addTab(RadioGroup group, String label, final PopoverTabs tab) {
        RadioButton button = new RadioButton(activity);
        button.setText(label);
        // Only the tab equal to currentTab starts checked.
        button.setChecked(tab == currentTab);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before calling the helper, so getCurrentTab already returns the new tab
                // while the helper processes the change.
                currentTab = tab;
                highlightHelper.processingChangePopoverTab(elementItem, tab);
            }
        });
        group.addView(button);
    }

    private InteractionRegionResponse cachedContext() {
        // The cache is keyed by the interaction name, the same value removePoint uses as its cache
        // key.
        return OneInternalProvider.provideAdminModeWebCache().getCachedContextResponseForInteraction(elementItem.getInteractionName());
    }

    private void showPoints() {
        InteractionRegionResponse response = cachedContext();
        // Clearing first keeps repeated calls from refreshPopover from duplicating rows.
        pointsList.removeAllViews();
        if (response != null && response.getData() != null) {
            for (TrackingPointData point : response.getData().getTrackingPoints()) {
                // Only points whose path equals this element's path are listed, and null entries
                // are skipped. Points on other elements of the same region are left out.
                if (point != null && elementItem.getPath().equals(point.getPath())) {
                    addPointRow("Tracking point: " + point.getName() + " (" + point.getTrackingPointType() + ")", point.getId(), true);
                }
            }
            for (Captures capture : response.getData().getCapturePoints()) {
                if (capture != null && elementItem.getPath().equals(capture.getPath())) {
                    addPointRow("Capture point: " + capture.getName(), capture.getId(), false);
                }
            }
        }
        // For example, one matching capture point gives one row and a blank header, while no
        // matches give the placeholder text.
        pointsView.setText(pointsList.getChildCount() == 0 ? "No tracking or capture points" : "");
    }

    private void addPointRow(String label, final String id, final boolean isTrackingPoint) {
        LinearLayout row = new LinearLayout(activity);
        TextView text = new TextView(activity);
        text.setText(label);
        // Zero width with weight 1 lets the label take the leftover width, leaving the Remove
        // button at its natural size at the end of the row.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (!isFrozen) {
            row.addView(button("Remove", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removePoint(id, isTrackingPoint);
                }
            }));
        }
        pointsList.addView(row);
    }

    /** Deletes the point on the server, then drops it from the cached context and re-colours the element. */
    private void removePoint(final String id, final boolean isTrackingPoint) {
        final DesignTimeNetworkController controller = NetworkController.getInstance().getDesignTimeNetworkController();
        final String cacheKey = elementItem.getInteractionName();
        // The cached context and the highlight change only after the server confirms the delete. A
        // failed delete leaves both untouched.
        NetworkOperationUICallback callback = pointsCallback(new Runnable() {
            @Override
            public void run() {
                if (isTrackingPoint) {
                    controller.removeTrackingPointById(cacheKey, id);
                } else {
                    controller.removeCapturePointById(cacheKey, id);
                }
                // Runs after the cached point is removed, so the element is recoloured from the
                // updated cache.
                highlightHelper.updateHighlightForElementOnCPOrTPDeleted(elementItem);
            }
        });
        if (isTrackingPoint) {
            // The interaction name fills both key positions of the delete call.
            controller.deleteTrackingPoint(cacheKey, id, cacheKey, callback);
        } else {
            controller.deleteCapturePoint(cacheKey, id, cacheKey, callback);
        }
    }

    /** A capture point for the element's value, into a new data attribute named after the element. */
    private void addCapturePoint() {
        CapturePointModel model = new CapturePointModel();
        model.setNew(true);
        model.setPath(elementItem.getPath());
        model.setInteractionId(elementItem.getInteractionName());
        // Like the tracking point, the capture point is named after the element's path.
        model.setName(elementItem.getPath());
        model.setEnabled(true);
        model.setDataAdapterAttributeId("NEW_DATA_ATTRIBUTE_ID");
        model.setAttributeType("SYMBOLIC");
        // No removal step runs on success, so the callback only dismisses and notifies the poker
        // chip.
        NetworkController.getInstance().getDesignTimeNetworkController().addEditCapturePoint(model, pointsCallback(null));
    }

    private void addClickTrackingPoint() {
        TrackingPointModel model = new TrackingPointModel();
        // ON_CLICK is the same type the Track options button passes to TrackOptionActivity.
        model.setTrackingPointType("ON_CLICK");
        model.setPath(elementItem.getPath());
        model.setInteractionId(elementItem.getInteractionName());
        model.setName(elementItem.getPath());
        model.setEnabled(true);
        NetworkController.getInstance().getDesignTimeNetworkController().addTrackingPoint(model, pointsCallback(null));
    }

    /** Closes the popover once a point is added or removed ({@code removed} runs first) and updates the highlights. */
    private NetworkOperationUICallback pointsCallback(final Runnable removed) {
        return new NetworkOperationUICallback() {
            @Override
            public void onSuccess() {
                // The removal step runs before dismiss, so the cache and highlight are already
                // updated when dismiss listeners and the poker chip react.
                if (removed != null) {
                    removed.run();
                }
                dismiss();
                if (OneInternalProvider.provideOnePokerChip() != null) {
                    OneInternalProvider.provideOnePokerChip().interactionContextUpdated();
                }
            }

            @Override
            public void onSuccess(Object result) {
                onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure keeps the popover open and puts the message in the header. A null
                // message leaves the header blank.
                pointsView.setText(message);
            }
        };
    }

    public void show(View anchor, boolean isRotated, int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
        preShow(ViewGroup.LayoutParams.MATCH_PARENT);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the popover below the anchor but never above the bar area. For an anchor at y=300
        // with height 80, topOffset 50 and bar 120, it gives max(380, 170) = 380. For an anchor at
        // y=40 with height 60, it gives max(100, 170) = 170.
        int y = Math.max(location[1] + anchor.getHeight(), topOffset + this.actionBarHeight);
        // Placed at the start edge (x 0) and measured from the top of the window.
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, y);
    }

    /**
     * Re-shows the popover for a new activity: the base is re-initialised with that activity and
     * the content rebuilt, so the views belong to it before show.
     */
    public void rerunPopover(Activity activity, View anchor, int actionBarHeight, int topOffset) {
        init(activity);
        this.topOffset = topOffset;
        setContentView(buildContent());
        show(anchor, true, actionBarHeight);
    }

    public void refreshPopover() {
        // Redraws only the point rows from the current cache, without rebuilding the tabs or
        // buttons.
        if (pointsView != null) {
            showPoints();
        }
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        this.onDismissListener = listener;
        // The forwarding wrapper reads the field when dismissal happens, so a later clear() stops
        // the callback. If there is no window yet, nothing is attached here.
        if (window != null) {
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
            });
        }
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    public void setElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    public View getContainerView() {
        return rootView;
    }

    public PopoverTabs getCurrentTab() {
        return currentTab;
    }

    /**
     * The region of the element, for the rename dialog.
     */
    public RegionMetaInformation getRegionMetaInformation() {
        // Null when the element was cleared or no context is cached for its interaction name.
        InteractionRegionResponse response = elementItem == null ? null : cachedContext();
        if (response == null || response.getData() == null) {
            return null;
        }
        // Combines the cached region's id and name with the element's interaction name.
        return new RegionMetaInformation(response.getData().getId(), elementItem.getInteractionName(), response.getData().getName());
    }

    public void clear() {
        // Afterwards dismiss callbacks stop reaching the owner and getRegionMetaInformation
        // returns null.
        onDismissListener = null;
        elementItem = null;
    }

    public void onActivityDestroyed() {
        // The state-loss-tolerant dismissal is used because this runs while the activity is being
        // destroyed.
        dismissAllowingStateLoss();
    }
}
