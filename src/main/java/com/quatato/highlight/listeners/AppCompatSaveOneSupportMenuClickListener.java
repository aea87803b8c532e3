package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

class AppCompatSaveOneSupportMenuClickListener {
    private static final String ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME = "androidx.appcompat.view.menu.ActionMenuItemView";

    /**
     * Set click listener to ActionMenuItemView, if you use compatible version of AppCompat library;
     *
     * @param elementItem Item of currently interacting element
     */
    static void setSupportOnMenuItemClickListener(ElementItem elementItem) {
        // The listener is only installed when the androidx menu item view class can be loaded at
        // runtime; otherwise this logs at debug level and leaves the menu untouched.
        if (checkCompatibleAppCompatUsed()) {
            OneSupportOnMenuItemClickListener.setOneSupportOnMenuItemClickListener(elementItem);
        } else {
            QuatatoLogger.log(
                    QuatatoLogger.DEBUG_LEVEL,
                    "One SKD doesn't support toolbars used with AppCompat version < 24.0.0"
            );
        }
    }

    /**
     * Check compatibility with app compat library
     *
     * @return true if a compatible app compat library is present
     */
    private static boolean checkCompatibleAppCompatUsed() {
        boolean compatibleAppCompatUsed;
        try {
            // Loading the class by name avoids a hard link to the library. A missing class throws
            // ClassNotFoundException, which is caught below and yields false.
            Class.forName(ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME);
            compatibleAppCompatUsed = true;
        } catch (Exception e) {
            compatibleAppCompatUsed = false;
        }
        return compatibleAppCompatUsed;
    }
}
