package com.quatato.highlight;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

/**
 * Helper class - we need to work with some "private" parts that are not available from DrawerLayout
 */
final class DrawerLayoutHelper {
    /**
     * Only this bit of openState is tested; all other bits in the value are ignored.
     */
    private static final int FLAG_IS_OPENED = 1;

    private DrawerLayoutHelper() {
    }

    /**
     * Returns the first child, in child order, whose open bit is set, or null if none is. The cast
     * requires every child's layout params to be DrawerLayout.LayoutParams.
     */
    static View findOpenDrawer(DrawerLayout drawerLayout) {
        int childCount = drawerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = drawerLayout.getChildAt(i);
            DrawerLayout.LayoutParams childLP = (DrawerLayout.LayoutParams) child.getLayoutParams();

            int dirFlag = getOpenState(childLP);
            boolean isDirOpened = (dirFlag & FLAG_IS_OPENED) == FLAG_IS_OPENED;
            if (isDirOpened) {
                return child;
            }
        }

        return null;
    }

    /**
     * openState is private in DrawerLayout.LayoutParams, so it is read by reflection on every
     * call. If the class or field cannot be found or read, the error is logged and 0 is returned.
     */
    private static int getOpenState(DrawerLayout.LayoutParams childLP) {
        int result = 0;
        Field field = null;
        try {
            field = Class.forName("androidx.drawerlayout.widget.DrawerLayout$LayoutParams")
                    .getDeclaredField("openState");
            if (field != null) {
                field.setAccessible(true);
                result = (Integer) field.get(childLP);
            }
        } catch (NoSuchFieldException e) {
            QuatatoLogger.errorLog("DrawerLayoutHelper - Reflection: No Such Field. " + e.getMessage());
        } catch (IllegalAccessException e) {
            QuatatoLogger.errorLog("DrawerLayoutHelper - Reflection: Illegal Access. " + e.getMessage());
        } catch (ClassNotFoundException e) {
            QuatatoLogger.errorLog("DrawerLayoutHelper - Reflection: Class Not Found. " + e.getMessage());
        }
        return result;
    }
}
