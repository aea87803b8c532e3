package com.quatato.highlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.quatato.R;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ThemingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class provide basic functions to manipulate highlight views.
 */
public class HighlightDrawer {
    /**
     * Highlight types. Each type except NONE_TYPE keys a background drawable in the map below.
     */
    static final int NONE_TYPE = 0;
    static final int INTERACTION_TYPE_AREA = 1;
    static final int CONTEXT_ELEMENT_TYPE = 2;
    static final int TRACKED_ELEMENT_TYPE = 3;
    static final int UNTRACKED_ELEMENT_TYPE = 4;
    static final int TRACKED_LINK_ELEMENT_TYPE = 5;
    static final int UNTRACKED_LINK_ELEMENT_TYPE = 6;
    static final int INTERACTION_TYPE_WITH_TRACKING_ELEMENTS = 7;
    static final int PREVIEW_MODE_TOP_LEVEL_BORDER = 8;
    static final int INTERACTION_TYPE_WITHOUT_TRACKING_ELEMENTS = 9;
    static final int GROUP_ELEMENT_TYPE = 10;

    /**
     * Template views start at this alpha; getHighlightView resets it to fully opaque.
     */
    private static final Float HALF_TRANSPARENT = 0.5f;
    private static final int COORDINATE_COUNT = 2;

    /**
     * Indices into the six-element array from getPreviewHighlightDimensions. START_Y and
     * VALUE_Y_TOP both hold the top of the region.
     */
    static final Integer SIZE_X = 0;

    static final Integer SIZE_Y = 1;

    static final Integer START_X = 2;

    static final Integer START_Y = 3;

    static final Integer VALUE_Y_TOP = 4;

    static final Integer VALUE_Y_BOTTOM = 5;

    static final Integer PREVIEW_HIGHLIGHT_DIMENSIONS_SIZE = 6;

    private static final ArrayMap<Integer, Integer> highlightTypeToResourceMap;

    /**
     * Both collections track shown views. The list keeps every view added, while the map holds
     * only the last view for each id.
     */
    private ArrayList<View> highlightingViews = new ArrayList<>();

    private Map<String, View> highlightingViewsPath = new ArrayMap<>();

    /**
     * Lazily created single instance. Its collections are shared by all callers and have no
     * locking of their own.
     */
    private static HighlightDrawer highlightDrawer;

    static {

        // TRACKED_LINK_ELEMENT_TYPE shares its drawable with CONTEXT_ELEMENT_TYPE.
        highlightTypeToResourceMap = new ArrayMap<>();
        highlightTypeToResourceMap.put(INTERACTION_TYPE_AREA, R.drawable.th_highlight_area_background);
        highlightTypeToResourceMap.put(INTERACTION_TYPE_WITH_TRACKING_ELEMENTS, R.drawable.th_highlight_area_background_with_green_border);
        highlightTypeToResourceMap.put(INTERACTION_TYPE_WITHOUT_TRACKING_ELEMENTS, R.drawable.th_blue_border_for_interaction);
        highlightTypeToResourceMap.put(CONTEXT_ELEMENT_TYPE, R.drawable.th_highlight_tracked_element_background);
        highlightTypeToResourceMap.put(TRACKED_ELEMENT_TYPE, R.drawable.th_highlight_element_green_border_fill);
        highlightTypeToResourceMap.put(UNTRACKED_ELEMENT_TYPE, R.drawable.th_highlight_element_orange_border_fill);
        highlightTypeToResourceMap.put(TRACKED_LINK_ELEMENT_TYPE, R.drawable.th_highlight_tracked_element_background);
        highlightTypeToResourceMap.put(UNTRACKED_LINK_ELEMENT_TYPE, R.drawable.th_highlight_untracked_element_background);
        highlightTypeToResourceMap.put(PREVIEW_MODE_TOP_LEVEL_BORDER, R.drawable.th_highlight_preview_mode_border);
        highlightTypeToResourceMap.put(GROUP_ELEMENT_TYPE, R.drawable.th_highlight_element_green_border);
    }

    /**
     * Make it singleton and private.
     */
    private HighlightDrawer(){}

    public static synchronized HighlightDrawer getInstance() {
        if (highlightDrawer == null) {
            highlightDrawer = new HighlightDrawer();
        }

        return highlightDrawer;
    }

    /**
     * This will return the View template based on the current activity.
     * The view is clipped vertically to the range given by minAndMaxY:
     *  - a view fully inside the range keeps its height,
     *  - a view starting above the minimum is cut at the top, and at the maximum if it reaches past it,
     *  - otherwise the view is cut at the maximum.
     *
     * @param activity Activity currently active
     * @param width Width of the View
     * @param height Height of the View
     * @param leftMargin Left margin of the View
     * @param topMargin Top margin of the View
     * @param minAndMaxY Minimum and Maximum y of the View
     * @return The newly created View
     */
    @NonNull
    static View getTemplateView(@NonNull Activity activity, int width, int height, int leftMargin,
                                int topMargin, @NonNull int[] minAndMaxY) {
        LayoutInflater inflater = ThemingUtil.getOneThemedLayoutInflater(activity);
        // Inflated with no parent, so any layout params from the XML root are dropped and replaced
        // below.
        View spotlightView = inflater.inflate(R.layout.th_element_highlight, null);
        // minAndMaxY is [min, max] in the same screen coordinates as topMargin.
        final int minY = minAndMaxY[0];
        final int maxY = minAndMaxY[1];
        final FrameLayout.LayoutParams spotlightLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Clip the view vertically to the allowed range.
        if (topMargin >= minY && topMargin + height <= maxY) { // fully inside
            spotlightLayoutParams.height = height;

        } else if (topMargin < minY) { // starts above minY
            // With minY 100, topMargin 50 and height 300, the view becomes 250 high and starts at
            // 100, keeping its bottom edge at 350.
            spotlightLayoutParams.height = Math.min(topMargin + height, maxY) - minY;
            topMargin = minY;

        } else { // extends below maxY
            // With maxY 2000, topMargin 1900 and height 300, the height becomes 100, so the bottom
            // edge lands on maxY.
            spotlightLayoutParams.height = maxY - topMargin;
        }

        spotlightLayoutParams.width = width;
        spotlightLayoutParams.leftMargin = leftMargin;
        spotlightLayoutParams.topMargin = topMargin;

        spotlightView.setAlpha(HALF_TRANSPARENT);
        spotlightView.setLayoutParams(spotlightLayoutParams);

        // Adjust the margins in case the root view is not placed at the screen origin.
        return checkViewPosition(activity, spotlightView);
    }

    /**
     * This will shift the left and top margins of the view by the on-screen
     * offset of the decor view, so that the view lines up when the decor view
     * is not placed at (0, 0).
     *
     * @param activity Activity currently active
     * @param view Current View
     * @return View with adjusted left margin and top margin
     */
    private static View checkViewPosition(@NonNull Activity activity, View view) {
        // Margins are computed from screen coordinates, but the view is added to the decor
        // returned here, so they are shifted by the decor's own screen offset. With the decor at
        // (0, 80), a top margin of 300 becomes 220.
        ViewGroup decor = getDecorView(activity);
        // Without a decor view, the screen-based margins are kept unchanged.
        if (decor == null) return view;
        int[] topDecorPosition = getViewPositionOnScreen(decor);
        if (topDecorPosition[0] != 0 || topDecorPosition[1] != 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            int topMargin = layoutParams.topMargin;
            layoutParams.leftMargin -= topDecorPosition[0];
            layoutParams.topMargin = topMargin - topDecorPosition[1];
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * This will remove the view from the screen of the activity
     * @param activity Activity currently active
     * @param view View currently active
     */
    static void removeViewFromScreen(Activity activity, View view){
        // Does nothing when no decor view can be found, for example when the activity is null.
        ViewGroup decorView = getDecorView(activity);
        if (decorView != null){
            decorView.removeView(view);
        }
    }

    /**
     * This will find the decor view of the activity
     * @param activity Current activity
     * @return View of the decor view or null
     */
    @Nullable
    public static ViewGroup getDecorView(Activity activity) {
        // The result is null only when the activity is null.
        if (activity == null) {
            return null;
        }

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] topDecorPosition = getViewPositionOnScreen(decor);

        // When the window decor is not at the screen origin, climb from the content's root view to
        // the first ancestor at (0, 0), or to the topmost ViewGroup parent if none is. The result
        // may still be offset; checkViewPosition corrects for that.
        if (topDecorPosition[0] != 0 || topDecorPosition[1] != 0) {
            decor = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
            int[] topPosition = getViewPositionOnScreen(decor);
            while ((topPosition[0] != 0 || topPosition[1] != 0)
                    && decor.getParent() != null
                    && decor.getParent() instanceof ViewGroup){
                decor = (ViewGroup)decor.getParent();
                topPosition = getViewPositionOnScreen(decor);
            }
        }
        return decor;
    }

    /**
     * This will find the content view of the activity, which is the first child
     * of the android.R.id.content layout.
     *
     * @param activity Activity currently active
     * @return Current View
     */
    public static View getContentView(Activity activity) {
        // Returns null when the content frame has no child. The cast requires android.R.id.content
        // to be present.
        ViewGroup contentLayout = (ViewGroup) activity.findViewById(android.R.id.content);

        return contentLayout.getChildAt(0);
    }

    /**
     * This will return the dimensions(width, height, coordinates) on the screen
     * @param activity Activity currently active
     * @param width Width of the View
     * @param left Left margin of the View
     * @return The int array object which contains the width, height, start x, start y,
     *         top y and bottom y
     */
    static int[] getPreviewHighlightDimensions(Activity activity,  int width, int left) {
        // Both sizes are always read here, unlike calculateMinAndMaxY(Activity, List), which uses
        // the real size only when system bars are hidden.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        return getPreviewHighlightDimensions(activity,  width, left, size, realSize);
    }

    /**
     * This will return the dimensions(width, height, coordinates) on the screen
     * @param activity Activity currently active
     * @param width Width of the View
     * @param left Left margin of the View
     * @param size Size of the display
     * @param realSize Real size of the display
     * @return The int array object which contains the width, height, start x, start y,
     *         top y and bottom y
     */
    static int[] getPreviewHighlightDimensions(Activity activity,  int width, int left,
                                               Point size, Point realSize) {
        // The action bar, when found outside the content, and the content view together set the
        // border range. The top is the larger of the status bar height and their highest edge. The
        // bottom is the smaller of the display height and their lowest edge.
        View actionBar = ActionBarFinder.findActionBar(activity);
        List<View> actionBarViews = new ArrayList<>();
        if (actionBar != null) {
            actionBarViews.add(actionBar);
        }
        actionBarViews.add(HighlightDrawer.getContentView(activity));
        final int[] REGION = ActionBarFinder.calculateMinAndMaxY(size, realSize, actionBarViews, Build.VERSION.SDK_INT, ActionBarFinder.getStatusBarHeight(activity));

        final int[] dimension = new int[PREVIEW_HIGHLIGHT_DIMENSIONS_SIZE];
        dimension[SIZE_X] = width;
        // With a status bar of 63, an action bar starting at 63, content ending at 2200 and a real
        // height of 2340, the region is {63, 2200} and the height is 2137.
        dimension[SIZE_Y] = REGION[1] - REGION[0];
        dimension[START_X] = left;
        dimension[START_Y] = REGION[0];
        dimension[VALUE_Y_TOP] = REGION[0];
        dimension[VALUE_Y_BOTTOM] = REGION[1];
        return dimension;
    }

    /**
     * This will return the coordinates of the position.
     * @param view View
     * @return The calculated position
     */
    @NonNull
    public static int[] getViewPositionOnScreen(@NonNull View view) {
        // A new array on each call: [x, y] of the view's top-left corner in screen coordinates.
        final int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position;
    }

    /**
     * This will get the highlight view according to the size and position of the element.
     * @param highlightType Highlight type of the view
     * @param activity Activity currently active
     * @param elementItem Element item
     * @return High light view
     */
    static View getHighlightViewForElement(@HighlightHelper.HighlightType int highlightType,
                                                    Activity activity, ElementItem elementItem, @NonNull int[] minAndMaxY) {
        // The element's rectangle is used as given; clipping to minAndMaxY happens in
        // getTemplateView.
        return getHighlightView(highlightType, activity, elementItem.getHighlightRectangle().getWidth(),
                elementItem.getHighlightRectangle().getHeight(), elementItem.getHighlightRectangle().getXPosition(),
                elementItem.getHighlightRectangle().getYPosition(), minAndMaxY);
    }

    /**
     * This will create a new View based on highlight type and other measurements.
     * @param highlightType Highlight type of the view
     * @param activity Activity currently active
     * @param width Width of the view
     * @param height Height of the view
     * @param left Left margin of the view
     * @param top Top margin of the view
     * @return New View based on highlight type
     */
    @NonNull
    static View getHighlightView(@HighlightHelper.HighlightType int highlightType,
                                          Activity activity, int width, int height,
                                          int left, int top, @NonNull int[] minAndMaxY) {
        final View highlightView = getTemplateView(activity, width, height, left, top, minAndMaxY);

        // Overrides the half transparency set by getTemplateView.
        highlightView.setAlpha(1.0f);

        // Types with no drawable entry, such as NONE_TYPE, keep the template's own background.
        final Integer highlightTypeValue = highlightTypeToResourceMap.get(highlightType);
        if (highlightTypeValue != null) {
            highlightView.setBackgroundResource(highlightTypeValue);
        }
        return highlightView;
    }

    /**
     * This will return a mapping of the Views by the path
     * @return Mapping of the Views by the path
     */
    Map<String, View> getHighlightingViews() {
        // Returns the live map, so callers see and affect what this drawer tracks.
        return highlightingViewsPath;
    }

    /**
     * This will add the view to the activity and the map of views (highlighting views list and
     * the mapping from highlight ID to View)
     * @param activity Activity currently active
     * @param highlightViewId Unique ID for the highlighted item
     * @param view View
     */
    void showViewOnScreen(@NonNull Activity activity, String highlightViewId, View view) {
        // Views are tracked even when no decor view is found and nothing is attached. Reusing an
        // id replaces the map entry, but the earlier view stays in the list and on screen until
        // removeViews.
        highlightingViewsPath.put(highlightViewId, view);
        highlightingViews.add(view);
        ViewGroup decorView = getDecorView(activity);
        if (decorView != null){
            decorView.addView(view);
        }
    }

    /**
     * This will remove the views from the activity and the map of views (highlighting views list
     * and the mapping from highlight ID to View)
     * @param activity Activity currently active
     * @param highlightViewId Unique ID for the highlighted item
     * @param view View
     */
    void removeViewFromScreen(@NonNull Activity activity, String highlightViewId, View view) {
        // The id's map entry is removed whatever view it holds, while only the given view leaves
        // the list.
        removeViewFromScreen(activity, view);
        highlightingViewsPath.remove(highlightViewId);
        highlightingViews.remove(view);
    }

    /**
     * This will remove all the Views from the activity's screen and clear the entry set
     * @param activity Activity currently active
     */
    void removeViews(Activity activity) {

        // Uses the static two-argument overload, which leaves the list untouched, so indexes stay
        // valid during the loop.
        for (int i = 0; i < highlightingViews.size(); i++) {
            removeViewFromScreen(activity, highlightingViews.get(i));
        }

        // Cleared after the loop, so views whose decor lookup failed are still dropped from
        // tracking.
        highlightingViews.clear();
        highlightingViewsPath.clear();
    }

    /**
     * This will get the view that application is highlighting
     * @param highlightViewId Unique ID for the highlighted item
     * @return The current view that is being highlighted
     */
    View getHighlightViewByPath(String highlightViewId) {
        return highlightingViewsPath.get(highlightViewId);
    }

    /**
     * This will add a transparent view that takes up the whole screen surface.
     * @param activity Activity currently active
     */
    void addTransparentView(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // A range of {0, size.y} lets the template keep the full display height from the origin.
        View transparentView = getTemplateView(activity, size.x, size.y, 0, 0, new int[] {0, size.y});
        transparentView.setBackgroundResource(android.R.color.transparent);
        // Setting a listener makes the view clickable, so it consumes taps meant for the views
        // beneath it.
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });

        // Uses a fixed id, so a second call replaces the map entry while both views stay in the
        // list.
        showViewOnScreen(activity, "transparent_view", transparentView);
    }

    /**
     * This will show a highlighting border to show the top-level border of the app when it is
     * in preview mode.
     * @param activity Activity currently active
     */
    @SuppressLint("NewApi")
    void showPreviewHighlightBorder(Activity activity) {
        if (activity == null) {
            return;
        }
        // No border is drawn until the content frame has a child.
        View contentView = getContentView(activity);
        if (contentView == null) {
            return;
        }
        // Width and left come from the content view's current layout; both are 0 before it has
        // been laid out.
        int width = contentView.getWidth();
        int left = contentView.getLeft();
        final int[] previewHighlightDimension = getPreviewHighlightDimensions(activity, width, left);
        View previewHighlightView = getHighlightView(PREVIEW_MODE_TOP_LEVEL_BORDER, activity, previewHighlightDimension[SIZE_X],
                previewHighlightDimension[SIZE_Y], previewHighlightDimension[START_X],
                previewHighlightDimension[START_Y], new int[] {previewHighlightDimension[VALUE_Y_TOP],
                        previewHighlightDimension[VALUE_Y_BOTTOM]});
        // Let all the clicks be passed through
        previewHighlightView.setClickable(false);
        previewHighlightView.setFocusable(false);
        showViewOnScreen(activity, "preview_highlight", previewHighlightView);
    }

    /**
     * This will set the visibility of all highlight views to gone
     */
    void dismissViews() {
        // GONE hides the views but keeps them attached and tracked, so
        // makeAllHighlightViewsVisible can show them again.
        for (int i = 0; i < highlightingViews.size(); i++) {
            highlightingViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * This will set the visibility of all highlight views to visible
     */
    void makeAllHighlightViewsVisible() {
        for (int i = 0; i < highlightingViews.size(); i++) {
            highlightingViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This will set the the visibility of a single highlight view to visible
     * @param highlightViewId Unique ID for the highlighted item
     */
    void makeHighlightViewVisible(String highlightViewId) {
        // Unknown ids are ignored.
        if (highlightingViewsPath.containsKey(highlightViewId)) {
            highlightingViewsPath.get(highlightViewId).setVisibility(View.VISIBLE);
        }
    }
}
