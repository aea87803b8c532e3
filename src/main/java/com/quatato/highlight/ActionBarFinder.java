package com.quatato.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class that contains the methods to find the ActionBar View
 * and to calculate the vertical bounds used for highlighting.
 */
public class ActionBarFinder {
    /**
     * Package name passed to Resources.getIdentifier so the lookup targets platform resources
     * rather than the app's own.
     */
    private static final String ANDROID = "android";

    /**
     * Constructor is hidden.
     */
    private ActionBarFinder() {}

    /**
     * This method finds the ActionBar View.
     * @param activity Activity currently active
     * @return ActionBar View
     */
    @Nullable
    public static View findActionBar(Activity activity) {
        // The first child of the content frame is the app's root layout. It is null when no
        // content has been set yet.
        View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return findActionBar(activity, contentView);
    }
    /**
     * This method finds the ActionBar View.
     * @param activity Activity currently active
     * @param contentView Content View
     * @return ActionBar View, or null if it is not found or lies inside the content view
     */
    @Nullable
    public static View findActionBar(Activity activity, View contentView){
        View actionBarView = null;
        // Lookups run in a fixed order and stop at the first hit: platform action_bar_container,
        // then a Toolbar inside the content frame, then abs__action_bar_container, then the app's
        // own action_bar_container.
        actionBarView = getActionBarView(activity);
        if (actionBarView == null){
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup contentLayout = decorView.findViewById(android.R.id.content);

            // Toolbar is a ViewGroup not a View
            actionBarView = findToolbar(contentLayout);
            if (actionBarView == null){
                actionBarView = getSupportActionBarView(activity);
            }
            if (actionBarView == null){
                actionBarView = getActionBarViewByPackage(activity);
            }
        }

        // A bar found inside contentView is reported as null, so callers treat it as part of the
        // content rather than as a separate bar. The walk stops at the first ancestor equal to
        // contentView, or when the next parent is not a View, which marks the top of the
        // hierarchy.
        if (actionBarView != null){
            View parent = (View) actionBarView.getParent();
            while ((parent!=null) && (!parent.equals(contentView)) &&(parent.getParent() instanceof View)){
                parent = (View)parent.getParent();
            }
            if ((parent!=null) && (parent.equals(contentView))){
                return null;
            }
        }

        return actionBarView;
    }

    /**
     * This is the helper method that looks for the ActionBar in the View that is passed in, with the resource name and package.
     * @param contentView Content View
     * @param resName Resource name
     * @param packageName Package name
     * @param resources Resources
     * @return ActionBar View
     */
    private static View getActionBarView(View contentView, String resName, String packageName, Resources resources){
        // getIdentifier returns 0 when the package has no resource by that name.
        int identifier = resources.getIdentifier(resName, "id", packageName);
        return contentView.findViewById(identifier);
    }

    /**
     * This will look for the ActionBar View with the current package name.
     * @param activity Activity currently active
     * @return ActionBar View
     */
    private static View getActionBarViewByPackage(Activity activity){
        // Same resource name as the platform lookup, but resolved in the app package for apps that
        // declare their own container id.
        return getActionBarView(activity.getWindow().getDecorView(), "action_bar_container", activity.getPackageName(), activity.getResources());
    }

    /**
     * This will look for the ActionBar View with the container name as "action_bar_container".
     * @param activity Activity currently active
     * @return ActionBar View
     */
    private static View getActionBarView(Activity activity){
        return getActionBarView(activity.getWindow().getDecorView(), "action_bar_container", ANDROID, activity.getResources());
    }

    /**
     * This will look for the ActionBar View with the container name as "abs__action_bar_container"
     * @param activity Activity currently active
     * @return ActionBar View
     */
    private static View getSupportActionBarView(Activity activity){
        return getActionBarView(activity.getWindow().getDecorView(), "abs__action_bar_container", activity.getPackageName(), activity.getResources());
    }

    /**
     * This will recursively look through the view group to find the toolbar.
     * @param viewGroup View group to search
     * @return Toolbar ViewGroup if one is found, otherwise null
     */
    @Nullable
    private static ViewGroup findToolbar(ViewGroup viewGroup) {
        // Searches depth-first in child order, and the first match wins even if a later sibling
        // also holds a Toolbar. Matching is by exact class name, so a Toolbar subclass is not
        // matched itself, but its children are still searched.
        int childCount = viewGroup.getChildCount();
        ViewGroup toolbar = null;
        for (int i=0; i< childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getClass().getName().equals("androidx.appcompat.widget.Toolbar")){
                toolbar = (ViewGroup) child;
            }
            else if (child.getClass().getName().equals("android.widget.Toolbar")){
                toolbar = (ViewGroup) child;
            }
            else if (child instanceof ViewGroup) {
                toolbar = findToolbar((ViewGroup) child);
            }
            if (toolbar!=null){
                return toolbar;
            }
        }
        return null;
    }

    /**
     * A helper function to get the status bar height
     * @param context Context
     * @return Height of the status bar, or the tool bar top padding if the status bar height is 0
     */
    public static int getStatusBarHeight(Context context) {

        // Both lookups share one try block, so a failure in either returns 0, even if the status
        // bar height was already read.
        int result = 0;
        int toolBarPadding = 0;

        try {

            int statusBarHeightResourceId = context.getResources().getIdentifier("status_bar_height", "dimen", ANDROID);

            // getIdentifier returns 0 for a missing resource, so the id must be positive before
            // the size is read.
            if (statusBarHeightResourceId > 0) {
                result = context.getResources().getDimensionPixelSize(statusBarHeightResourceId);
            }

            int toolBarPaddingResourceId = context.getResources().getIdentifier("tool_bar_top_padding", "dimen", ANDROID);

            if (toolBarPaddingResourceId > 0) {
                toolBarPadding = context.getResources().getDimensionPixelSize(toolBarPaddingResourceId);
            }
        }

        catch (Exception ex){
            QuatatoLogger.exceptionLog(ex);
            return 0;
        }

        // Falls back to the tool bar padding only when the status bar height is missing or 0.
        // Returns 0 when both are.
        return result == 0 ? toolBarPadding : result;
    }

    /**
     * This will calculate the min and max y of the list of InteractionRegions passed in.
     * @param regions A list of regions
     * @return An array which stores the minimum and maximum value of the y-coordinate of the region.
     */
    static int[] calculateMinAndMaxY(List<InteractionRegion> regions, Activity activity) {
        // Only the regions' views are used. Their order does not matter because only the min and
        // max are kept.
        List<View> regionViews = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            regionViews.add(regions.get(i).getRegionView());
        }
        return calculateMinAndMaxY(activity, regionViews);
    }

    /**
     * This will calculate the min and max y of the list of region views passed in.
     * @param regionViews A list of region views
     * @return An array which stores the minimum and maximum value of the y-coordinate of the region.
     */
    static int[] calculateMinAndMaxY(Activity activity, List<View> regionViews) {
        // realSize stays the same object as size unless one of the flags below is set, so in that
        // case the API 17+ branch of the core overload uses the plain display size.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        Point realSize = size;
        // getRealSize exists from API 17. With hidden navigation, fullscreen or immersive flags,
        // the full screen height including system bars becomes the lower bound.
        if (Build.VERSION.SDK_INT > 16) {
            int systemUIVisibility = activity.getWindow().getDecorView().getWindowSystemUiVisibility();

            if (((systemUIVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) || ((systemUIVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) || ((systemUIVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE) == View.SYSTEM_UI_FLAG_IMMERSIVE) || ((systemUIVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) {
                realSize = new Point();
                activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
            }
        }
        return calculateMinAndMaxY(size, realSize, regionViews, Build.VERSION.SDK_INT, getStatusBarHeight(activity));
    }

    /**
     * This will calculate the min and max y of the list of region views passed in.
     * @param size Display size
     * @param realSize Real display size
     * @param regionViews A list of region views
     * @return An array which stores the minimum and maximum value of the y-coordinate of the region.
     */
    static int[] calculateMinAndMaxY(Point size, Point realSize,
                                             List<View> regionViews, int androidVersion, int statusBarHeight) {

        // The result is [min top, max bottom]. The min starts at statusBarHeight and the max at
        // the display height, so views can only narrow the range, never widen it. For
        // statusBarHeight 63, real height 2340 and views spanning 200 to 2000, the result is {200,
        // 2000}. A view starting at 0 leaves the minimum at 63. With no views the result is
        // normally {display height, 0}.
        final int MIN_Y_INDEX = 0;
        final int MAX_Y_INDEX = 1;
        int[] minAndMaxY = new int[2];
        int minY = size.y;
        minAndMaxY[MAX_Y_INDEX] = size.y;
        minAndMaxY[MIN_Y_INDEX] = statusBarHeight;
        int maxY = 0;

        // On API 17+ use the real display size.
        if (androidVersion >= 17) {
            minY = realSize.y;
            minAndMaxY[MAX_Y_INDEX] = realSize.y;
        }

        for (int i = 0; i < regionViews.size(); i++) {
            int[] tmpPosition = HighlightDrawer.getViewPositionOnScreen(regionViews.get(i));
            // Positions are screen coordinates. A view's bottom is its top plus its current
            // height, which is 0 before layout.
            if (tmpPosition[1] < minY) {
                minY = tmpPosition[1];
            }
            if (tmpPosition[1] + regionViews.get(i).getHeight() > maxY) {
                maxY = tmpPosition[1] + regionViews.get(i).getHeight();
            }
        }
        if (minY > minAndMaxY[MIN_Y_INDEX]) {
            minAndMaxY[MIN_Y_INDEX] = minY;
        }
        if (maxY < minAndMaxY[MAX_Y_INDEX]) {
            minAndMaxY[MAX_Y_INDEX] = maxY;
        }

        return minAndMaxY;
    }

    /**
     * This is a helper function to get the window height of the
     * Activity which we can perform elements highlight.
     * @param activity Activity currently active
     * @return The window height of the current activity.
     */
    public static int getActivityWindowHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Uses getMetrics rather than the real size, so this can differ from the real display
        // height used in calculateMinAndMaxY.
        return displayMetrics.heightPixels;
    }
}
