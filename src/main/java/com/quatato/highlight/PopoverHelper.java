/*
 * Owns the single admin popover shown for a highlighted element and keeps the state needed to
 * show, rebuild or dismiss it across rotations and context changes. showPopover creates it only
 * while no popover is open. replaceElementItem marks a pending redraw, which updatePopover
 * consumes by rebuilding the popover or by refreshing it and the dim view; without a pending
 * redraw, the popover is dismissed. An inner dismiss listener resets the shared state and forwards
 * the event to the listener set through setDismissListener. The floating chip is hidden when a
 * popover is shown and shown again on dismiss.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.popover.EditRegionNameDialog;
import com.quatato.popover.PopoverWithSegmentedRadioButton;
import com.quatato.popover.RegionMetaInformation;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

public class PopoverHelper {

    PopoverWithSegmentedRadioButton adminPopover;
    /**
     * Guards showPopover so that a second call does not stack another popover; it is reset by the
     * dismiss listener or by setPopoverOpen.
     */
    private boolean isPopoverOpen;
    /**
     * Path of the element the popover was opened for. It is empty when none is open and is
     * compared by checkPopoverAfterRotation.
     */
    private String elementPathForPopover = "";
    /**
     * Copied in setValueY. Its first entry becomes the popover's action bar height, so it must be
     * set before showPopover.
     */
    private int[] valueY;
    /**
     * Set when a new element item arrives and cleared once the popover or dim view has been
     * rebuilt for it.
     */
    private boolean dimViewNeedsRedrawing;
    private ElementItem elementItem;
    private PopoverWithSegmentedRadioButton.OnDismissListener onDismissListener;
    HighlightHelper highlightHelper;

    public void setValueY(int[] value) {
        valueY = value.clone();
    }

    void setPopoverOpen(boolean status) {
        isPopoverOpen = status;
    }

    boolean checkPopoverAfterRotation(String elementPath) {
        return elementPathForPopover.equals(elementPath) && adminPopover != null;
    }

    private boolean isDimViewNeedsRedrawing() {
        return dimViewNeedsRedrawing;
    }

    ElementItem getElementItem() {
        return elementItem;
    }

    void replaceElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
        dimViewNeedsRedrawing = true;
    }

    /**
     * Calls made while a popover is open only update highlightHelper; the new element item is
     * ignored.
     */
    public void showPopover(Activity activity, HighlightHelper highlightHelper, final ElementItem elementItem, boolean isFrozen, int topOffset) {
        this.highlightHelper = highlightHelper;
        if (!isPopoverOpen) {
            elementPathForPopover = elementItem.getPath();

            adminPopover = new PopoverWithSegmentedRadioButton(highlightHelper, activity, elementItem, isFrozen, topOffset, elementItem.isGroup());

            PopoverDismissListener dismissListener = new PopoverDismissListener();
            dismissListener.setOnDismissListener(onDismissListener);
            adminPopover.setOnDismissListener(dismissListener);
            adminPopover.setActionBarHeight(valueY[0]);
            adminPopover.show(elementItem.getElementView(), false, elementItem.getActionBarHeight());

            setTextElementNameOnClickListener();
            isPopoverOpen = true;
            OneInternalProvider.provideOnePokerChip().hide(true);
        }
    }

    private void setTextElementNameOnClickListener() {
        // The name row opens the edit-name dialog; this listener is attached after each show and
        // after each rebuild of the popover.
        if (adminPopover.getContainerView() != null) {
            adminPopover.getContainerView().findViewById(R.id.text_element_name_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditRegionNameDialog(highlightHelper.getActivity(), adminPopover);
                }
            });
        }
    }

    private void rerunPopover(Activity activity, int topOffset) {
        adminPopover.setElementItem(this.elementItem);
        if (dimViewNeedsRedrawing) {
            // Only a pending redraw rebuilds the popover, which then needs a fresh dismiss
            // listener and a fresh click listener on the name row.
            adminPopover.rerunPopover(activity, this.elementItem.getElementView(), this.elementItem.getActionBarHeight(), topOffset);

            PopoverDismissListener dismissListener = new PopoverDismissListener();
            dismissListener.setOnDismissListener(onDismissListener);
            adminPopover.setOnDismissListener(dismissListener);

            setTextElementNameOnClickListener();

            dimViewNeedsRedrawing = false;
        }

        // An edit-name dialog still open under the same tag used in showEditRegionNameDialog is
        // given the current highlightHelper again.
        Fragment editRegionDialog = activity.getFragmentManager().findFragmentByTag("EditRegionNameDialog");
        if (editRegionDialog != null && editRegionDialog instanceof EditRegionNameDialog) {
            ((EditRegionNameDialog) editRegionDialog).setHighlightHelper(highlightHelper);
        }

        if (OneInternalProvider.provideOnePokerChip() != null) {
            OneInternalProvider.provideOnePokerChip().hide(true);
        }
    }

    void updatePopoverFromNewInteractionContext(Activity activity, DimViewHelper dimViewHelper, int topOffset) {
        // A popover that is showing keeps its window: the dim view is swapped only when a redraw
        // is pending, and then the content is refreshed. A popover that is not showing is rebuilt
        // through rerunPopover.
        if (adminPopover.isShowing()) {
            if (dimViewNeedsRedrawing) {
                dimViewHelper.removeDimView(activity);
                dimViewHelper.showDimView(activity, elementItem);
                dimViewNeedsRedrawing = false;
            }

            adminPopover.refreshPopover();
        } else {
            rerunPopover(activity, topOffset);
        }
    }

    void updatePopover(boolean isRotated, @NonNull Activity activity, @NonNull DimViewHelper dimViewHelper, int topOffset, @NonNull PopoverWithSegmentedRadioButton.OnDismissListener onDismissListener) {
        // Rotation always rebuilds the popover, while a context change may only refresh it. With
        // no new element item pending, the popover is dismissed instead.
        if (isDimViewNeedsRedrawing()) {
            setDismissListener(onDismissListener);
            if (isRotated) {
                rerunPopover(activity, topOffset);
            } else {
                updatePopoverFromNewInteractionContext(activity, dimViewHelper, topOffset);
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    void showEditRegionNameDialog(Activity activity, PopoverWithSegmentedRadioButton adminPopover) {
        RegionMetaInformation regionMetaInformation = adminPopover.getRegionMetaInformation();
        // Without region metadata the dialog cannot be filled, so the click is logged and ignored.
        if (regionMetaInformation == null) {
            QuatatoLogger.errorLog("Failed to open Edit region name dialog: insufficient data");
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        EditRegionNameDialog.getInstance(highlightHelper, regionMetaInformation).show(fm, "EditRegionNameDialog");
    }

    void dismissAllowingStateLoss() {
        if (adminPopover != null) {
            adminPopover.dismissAllowingStateLoss();
        }
        if (OneInternalProvider.provideOnePokerChip() != null) {
            OneInternalProvider.provideOnePokerChip().show(true);
        }
    }

    void setDismissListener(PopoverWithSegmentedRadioButton.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    void clearPopover() {
        this.onDismissListener = null;
        this.elementItem = null;
        if (adminPopover != null) {
            adminPopover.clear();
        }
    }

    void onActivityDestroyed() {
        if (adminPopover != null) {
            onDismissListener = null;
            adminPopover.onActivityDestroyed();
        }
    }

    /**
     * adminPopover is null after a dismiss, so call this only while a popover exists.
     */
    public View getPopoverView() {
        return adminPopover.getContainerView();
    }

    public PopoverTabs getCurrentTab() {
        return adminPopover.getCurrentTab();
    }

    @VisibleForTesting
    public PopoverWithSegmentedRadioButton getAdminPopover() {
        return adminPopover;
    }

    private class PopoverDismissListener implements PopoverWithSegmentedRadioButton.OnDismissListener {
        private PopoverWithSegmentedRadioButton.OnDismissListener onDismissListener;

        void setOnDismissListener(PopoverWithSegmentedRadioButton.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
        }

        @Override
        public void onDismiss() {
            OneInternalProvider.provideOnePokerChip().show(true);
            elementPathForPopover = "";
            isPopoverOpen = false;
            adminPopover = null;
            elementItem = null;
            if (this.onDismissListener != null) {
                onDismissListener.onDismiss();
                onDismissListener = null;
            }
        }
    }
}
