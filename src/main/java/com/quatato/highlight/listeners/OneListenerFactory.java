/*
 * Installs a tracking listener on an element, chosen by the short name of its view type, so that
 * each kind of widget reports interactions through the callback it actually fires. List-like views
 * get item click, item selection, item touch or child and group click hooks, while tabs, rating
 * bars and radio groups get their own change listeners. Menu item views are passed up to their
 * parent element, and action menu views choose between the AppCompat and framework menu hooks by
 * the view's class and the activity's type.
 */
package com.quatato.highlight.listeners;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.quatato.utils.ElementItem;

/**
 * Class for wrapping corresponding listeners or callbacks by elements type
 */

public abstract class OneListenerFactory {

    public static void setTrackedListener(ElementItem elementItem, Activity interactionActivity) {
        switch (elementItem.getViewInformation().getShortName()) {
            //<editor-fold desc="Listing ListViews">
            case "STAV":
            case "LV":
            case "ALV":
            case "GV":
                OneOnItemClickListener.setOneOnItemClickListener(elementItem);
                break;
            case "SP":
            case "ACS":
                OneOnItemSelectedListener.setOneOnItemSelectedListener(elementItem);
                break;
            case "RV":
            case "HGV":
            case "VGV":
                OneRecyclerOnItemTouchListener.setOneOnItemTouchListener(elementItem);
                break;
            case "ELV":
                // Expandable lists fire separate callbacks for child rows and group headers, so
                // both are hooked to track either kind of tap.
                OneOnChildClickListener.setOneOnChildClickListener(elementItem);
                OneOnGroupClickListener.setOneOnGroupClickListener(elementItem);
                break;
            //</editor-fold>
            //<editor-fold desc="Menus">
            case "NMV":
            case "AMIV":
                // The listener goes on the parent element through a recursive call, since that
                // element is the one that fires the callback; with no parent, nothing is
                // installed.
                if (elementItem.getParentElement() != null) {
                    setTrackedListener(elementItem.getParentElement(), interactionActivity);
                }
                break;
            case "NV":
                OneOnNavigationItemSelectedListener
                        .setOneOnNavigationItemSelectedListener(elementItem);
                break;
            case "AMV":
                // An AndroidX ActionMenuView takes the AppCompat route, which still checks that
                // the item view class can be loaded.
                if (elementItem.getElementView() instanceof ActionMenuView) {
                    AppCompatSaveOneSupportMenuClickListener.setSupportOnMenuItemClickListener(elementItem);
                } else if (elementItem.getElementView().getClass().getSimpleName().equals("ActionMenuView")) {
                    if (interactionActivity instanceof AppCompatActivity) {
                        OneOnMenuItemClickListener.setOneOnMenuItemClickListener(elementItem);
                    } else {
                        OneOnMenuItemClickCallback.setOneOnMenuItemClickCallback(elementItem, interactionActivity.getWindow());
                    }
                }
                break;
            //</editor-fold>
            //<editor-fold desc="Tabs">
            case "TH":
            case "FTH":
                OneOnTabChangeListener.setOneOnTabChangeListener(elementItem);

                break;
            case "TAL":
                OneOnTabSelectedListener.setOneOnTabSelectedListener(elementItem);
                break;
            //</editor-fold>
            //<editor-fold desc="Clickable">
            case "RB":
            case "ACRB":
                OneOnRatingChangeListener.setOneOnRatingChangeListener(elementItem);
                break;
            case "RG":
                OneOnCheckedChangeListener.setOneOnCheckedChangeListener(elementItem);
                break;
            case "STCV":
                OneScrollingTabContainerClickListener.setOneOnClickListener(elementItem);
                break;
            //</editor-fold>
            default:
                // Every short name not listed above, including unknown ones, falls back to a plain
                // click listener.
                OneOnClickListener.setOneClickListener(elementItem);
                break;
        }
    }
}
