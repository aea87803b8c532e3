package com.quatato.highlight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.AdminModeWebCache;
import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.model.PreviewModeModel;
import com.quatato.popover.PopoverWithSegmentedRadioButton;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.ViewInformation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * This is class which must calculate coordinates, which must be highlighted.
 */
public class HighlightHelper {

    /**
     * The kinds of highlight HighlightDrawer draws (its *_TYPE constants).
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    @androidx.annotation.IntDef({HighlightDrawer.NONE_TYPE, HighlightDrawer.INTERACTION_TYPE_AREA,
            HighlightDrawer.CONTEXT_ELEMENT_TYPE, HighlightDrawer.TRACKED_ELEMENT_TYPE,
            HighlightDrawer.UNTRACKED_ELEMENT_TYPE, HighlightDrawer.TRACKED_LINK_ELEMENT_TYPE,
            HighlightDrawer.UNTRACKED_LINK_ELEMENT_TYPE, HighlightDrawer.INTERACTION_TYPE_WITH_TRACKING_ELEMENTS,
            HighlightDrawer.PREVIEW_MODE_TOP_LEVEL_BORDER})
    @interface HighlightType {
    }


    private List<View> linkedViewsForCurrentElement;
    private Activity activity = null;
    private boolean isHighlight = false;
    /**
     * Holds two screen Y values. Index 0 is the lower bound and index 1 is the upper bound of the
     * area highlights may use. The popover, getBottomScreen and the dim view read index 1.
     * showHighlightInternal replaces the whole array, so a reference taken before that call goes
     * stale.
     */
    private int[] minAndMaxY = new int[SCREEN_POINT_ARRAY_DIMENSION];
    private boolean isRotated = false;
    private ArrayList<String> interactionsArray = new ArrayList<>();
    private ArrayMap<String, ElementItem> interactionsMap = new ArrayMap<>();
    private ElementItem navigationDrawer = null;
    private ElementItem floatingActionButton = null;
    private ArrayList<String> contextElementsPathForNavigationDrawer = null;
    private LinkedList<InteractionElementsContainer> interactionElementsContainers = new LinkedList<>();

    private OneInteractionElementsPath oneInteractionElementsPath;
    private AdminModeWebCache adminModeWebCache;
    private PreviewModeModel previewModeModel;
    private HighlightDrawer highlightDrawer;
    private PopoverHelper popoverHelper;
    private DimViewHelper dimViewHelper;

    /**
     * When the user closes a popover, every highlight is torn down and rebuilt from the cache. A
     * deleted or added point then shows in the new colours.
     */
    private PopoverWithSegmentedRadioButton.OnDismissListener popoverDismissListener = new PopoverWithSegmentedRadioButton.OnDismissListener() {
        @Override
        public void onDismiss() {
            HighlightHelper.this.onPopoverDismissed();
        }
    };

    /**
     * HighlightHelper's Constructor.
     *
     * @param activity         Activity - current activity
     * @param popoverHelper    PopoverHelper - popover helper which helps to show popovers
     * @param dimViewHelper    DimViewHelper - dim view helper which could control dim view state
     */
    public HighlightHelper(@NonNull Activity activity, @NonNull PopoverHelper popoverHelper,
                           @NonNull DimViewHelper dimViewHelper) {
        this.activity = activity;
        this.adminModeWebCache = OneInternalProvider.provideAdminModeWebCache();
        this.previewModeModel = OneInternalProvider.provideAdminModeModel();
        this.oneInteractionElementsPath = OneInternalProvider.provideOneInteractionElementsPath();
        this.highlightDrawer = OneInternalProvider.provideHighlightDrawer();
        this.popoverHelper = popoverHelper;
        this.dimViewHelper = dimViewHelper;
    }

    Activity getActivity() {
        return activity;
    }

    /**
     * Returns map of views for current activity which comprises higlight views.
     * <p/>
     * The visibility of the view in the map is equals to the visibility of highlight.
     */
    public Map<String, View> getHighlightingViews() {
        return this.highlightDrawer.getHighlightingViews();
    }

    /**
     * Notifies HighlightHelper that activity was destroyed.
     */
    public void onActivityDestroyed() {
        this.popoverHelper.onActivityDestroyed();
    }

    /**
     * Method for cleanup HighlightHelper state and changing current activity in preview mode.
     *
     * @param activity - new activity.
     */
    public void changeActivity(Activity activity) {
        // highlightOff removes views from this.activity, so it must run before the field is
        // replaced. It is skipped when there is no previous activity.
        if (this.activity != null) {
            this.highlightOff();
        }
        this.activity = activity;
        // Only in mode 2 is the preview border drawn. It is posted 100 ms later on the main
        // thread, and the runnable reads this.activity when it runs. If the activity changes again
        // within those 100 ms, the border goes on the newer one.
        if (previewModeModel.getMode() == PreviewModeModel.Mode.PREVIEW) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    HighlightHelper.this.showPreviewHighlight();
                }
            }, 100);
        } else {
            // In every other mode the highlight state and the stored Y range are reset, and the
            // popover is marked closed.
            this.isHighlight = false;
            this.minAndMaxY[0] = 0;
            this.minAndMaxY[1] = 0;
            this.isRotated = false;
            this.popoverHelper.setPopoverOpen(false);
        }
        // Runs in both branches, so a popover never carries over to the new activity.
        this.popoverHelper.clearPopover();
    }

    /**
     * Method which is turn offs highlighting. This method shall be called during app preview
     * mode turning off.
     */
    public void highlightOff() {
        this.highlightDrawer.removeViews(this.activity);
        this.interactionsArray.clear();
        this.interactionsMap.clear();
        this.interactionElementsContainers.clear();
        if (this.linkedViewsForCurrentElement != null) {
            this.linkedViewsForCurrentElement.clear();
        }
        if (this.contextElementsPathForNavigationDrawer != null) {
            this.contextElementsPathForNavigationDrawer.clear();
        }
        this.isHighlight = false;
    }

    /**
     * This method shows highlight. It must be called when admin mode shall be shown. Highlight
     * calculates and shows in this method. It depends on webcaches response in elements.
     *
     * @param isRotated     - true if showHighlight was called during rotation
     *                        and after initial preview mode launching
     * @param updateContext - true if was triggered interaction context update
     */
    public void showHighlight(boolean isRotated, boolean updateContext) {
        this.isRotated = isRotated;
        // Old views are removed first, so a rebuild after rotation never stacks a second set on
        // top of the first.
        this.highlightDrawer.removeViews(this.activity);
        this.showHighlightInternal();
        // Must come after showHighlightInternal, because it reads the bottom Y that call has just
        // computed.
        this.popoverHelper.updatePopover(true, this.activity, this.dimViewHelper, this.minAndMaxY[1],
                this.popoverDismissListener);
        if (updateContext) {
            this.popoverHelper.updatePopoverFromNewInteractionContext(this.activity,
                    this.dimViewHelper, this.minAndMaxY[1]);
        }
    }

    /**
     * Method for dismissing highlighting, this method clean up all highlights from the screen
     * and closing popover.
     */
    public void dismissHighlighting() {
        this.popoverHelper.dismissAllowingStateLoss();
        this.highlightOff();
    }

    /**
     * Method for showing simple highlight in preview mode.
     */
    public void showPreviewHighlight() {
        this.highlightDrawer.showPreviewHighlightBorder(activity);
    }

    /**
     * This method is called when interaction context is updated.
     */
    public void interactionContextUpdated() {
        // The highlights are rebuilt only if some are on screen. The popover is refreshed either
        // way.
        if (isHighlight) {
            this.highlightOff();
            this.showHighlightInternal();
        }
        popoverHelper.updatePopover(true, this.activity, this.dimViewHelper, this.minAndMaxY[1],
                popoverDismissListener);
    }

    /**
     * Method for showing highlighting after initial preview mode launching and during
     * rotation.
     */
    private void showHighlightInternal() {
        // The transparent view is added before any region or element highlight.
        this.highlightDrawer.addTransparentView(activity);
        List<View> rootViews = OneInternalProvider.provideInteractionRootViews();
        View actionBarView = null;
        String interactionNameForActionBarView = "";
        int rootViewSize = rootViews.size();
        // Interaction visibility algorithm: adding ActionBar to the interactions
        for (int i = 0; i < rootViewSize; i++) {
            String interactionName = InteractionIdHelper.getDefinedInteractionPath(rootViews.get(i));
            if (OneInteractionElementsPath.isActivityInteraction(interactionName)) {
                actionBarView = ActionBarFinder.findActionBar(activity, rootViews.get(i));
                if (actionBarView != null) {
                    rootViews.add(actionBarView);
                    interactionNameForActionBarView = interactionName;
                    break;
                }
            }
        }
        List<InteractionRegion> regionList =
                InteractionVisibilityResolver.getSortedRegionForHighlight(
                        activity, rootViews);
        // Computed from every region, including the action bar. It is handed to the popover and
        // dim helpers before any highlight view is built with it.
        minAndMaxY = ActionBarFinder.calculateMinAndMaxY(regionList, activity);
        this.popoverHelper.setValueY(minAndMaxY);
        this.dimViewHelper.setValueY(minAndMaxY);
        // All three collections are rebuilt from scratch on each pass.
        interactionsArray.clear();
        interactionsMap.clear();
        interactionElementsContainers.clear();
        int regionListSize = regionList.size();
        for (int i = 0; i < regionListSize; i++) {
            // The action bar region gets no highlight of its own. It is drawn as part of its
            // owning interaction through setActionBarElement below.
            if (actionBarView != null && regionList.get(i).getRegionView().equals(actionBarView)) {
                continue;
            }
            if (regionList.get(i).needDrawHighlight()) {
                // Before this region's views are added, the element highlights collected so far
                // are drawn and the list is emptied. Elements of earlier interactions are
                // therefore added ahead of this region's highlight.
                if (InteractionVisibilityResolver.isTransparentRegionVisible(regionList.get(i))) {
                    this.highlightElementsFromContainers();
                    interactionElementsContainers.clear();
                }
                String interactionName = InteractionIdHelper.getDefinedInteractionPath(
                        regionList.get(i).getRegionView());
                // Set as soon as any region needs drawing, even if its cached response turns out
                // empty. Only a pass that draws nothing reaches highlightOff at the end.
                isHighlight = true;
                interactionsArray.add(interactionName);
                InteractionRegionResponse regionResponse = this.adminModeWebCache.
                        getCachedContextResponseForInteraction(interactionName);
                // A response with data builds the full element tree. Without one, only a bare
                // region highlight is drawn and the loop moves on to the next region.
                if (regionResponse != null && regionResponse.getData() != null) {
                    TrackingPointData[] cachedTrackingPoints = regionResponse.getData().
                            getTrackingPoints();
                    Captures[] cachedCapturePoints = regionResponse.getData().getCapturePoints();
                    ArrayMap<String, ElementItem> elementItemCollectionBasedByPath = new ArrayMap<>();
                    ArrayMap<View, ElementItem> elementItemCollectionBasedByView = new ArrayMap<>();
                    ArrayList<String> contextElementsPath = new ArrayList<>();
                    ArrayList<String> groupElementsPath = new ArrayList<>();
                    ArrayMap<String, ElementItem> interactionsList = new ArrayMap<>();
                    this.oneInteractionElementsPath.parseInteractionElements(interactionName,
                            regionList.get(i).getRegionView(), elementItemCollectionBasedByPath,
                            elementItemCollectionBasedByView, interactionsList);
                    // parseInteractionElements must put an entry under interactionName. A missing
                    // entry throws a NullPointerException on the next line.
                    ElementItem interactionElement = interactionsList.get(interactionName);
                    interactionElement.setInInteractionContext(true);
                    interactionElement.setInteraction(true);
                    interactionElement.setViewInformation(new ViewInformation(
                            interactionName, false, false, false, false));
                    // The action bar's elements are parsed into the same path and view maps. Its
                    // tracked paths can then match in the loops below.
                    if (actionBarView != null && interactionName.equals(interactionNameForActionBarView)) {
                        ElementItem actionBarElementItem = this.oneInteractionElementsPath.
                                parseElements(interactionName, interactionElement, actionBarView,
                                        elementItemCollectionBasedByPath, elementItemCollectionBasedByView,
                                        false);
                        interactionElement.setActionBarElement(actionBarElementItem);
                    }
                    interactionsMap.put(interactionElement.getPath(), interactionElement);
                    // The region highlight is drawn now. Its element highlights are drawn later,
                    // from the container.
                    this.addRegionHighlightView(activity, interactionElement, minAndMaxY);
                    // putting in context view in childs trackable view
                    int numberOfTrackingPoints = cachedTrackingPoints.length;
                    for (int j = 0; j < numberOfTrackingPoints; j++) {
                        if (elementItemCollectionBasedByPath.containsKey(cachedTrackingPoints[j].getPath())) {
                            contextElementsPath.add(cachedTrackingPoints[j].getPath());
                        } else {
                            if (cachedTrackingPoints[j].getPath() != null && cachedTrackingPoints[j].getPath().contains("*")) {
                                ElementPathHelper.setGroupTrackersAndCaptures(interactionElement, groupElementsPath,
                                        cachedTrackingPoints[j].getPath());
                            }
                        }
                    }
                    // Capture points use the same rules as tracking points. Both feed the same two
                    // lists.
                    int numberOfCapturePoints = cachedCapturePoints.length;
                    for (int j = 0; j < numberOfCapturePoints; j++) {
                        if (elementItemCollectionBasedByPath.containsKey(cachedCapturePoints[j].getPath())) {
                            contextElementsPath.add(cachedCapturePoints[j].getPath());
                        } else {
                            if (cachedCapturePoints[j].getPath() != null && cachedCapturePoints[j].getPath().contains("*")) {
                                ElementPathHelper.setGroupTrackersAndCaptures(interactionElement, groupElementsPath,
                                        cachedCapturePoints[j].getPath());
                            }
                        }
                    }

                    // The lists are stored, not drawn, so element highlights can be flushed in
                    // region order at the points above and below.
                    InteractionElementsContainer container =
                            new InteractionElementsContainer(interactionElement, contextElementsPath,
                                    groupElementsPath);
                    interactionElementsContainers.add(container);
                    isHighlight = true;
                } else {
                    ElementItem elementItem = new ElementItem(regionList.get(i).getRegionView(), interactionName,
                            InteractionIdHelper.getDefinedInteractionPath(regionList.get(i).getRegionView()));
                    elementItem.setInInteractionContext(true);
                    elementItem.setInteraction(true);
                    elementItem.setViewInformation(new ViewInformation(interactionName, false,
                            false, false, false));
                    interactionsMap.put(elementItem.getPath(), elementItem);
                    this.addRegionHighlightView(activity, elementItem, minAndMaxY);
                    QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL,
                            "Response for interaction " + interactionName + " is empty");
                    continue;
                }
            }
        }
        // Draws whatever containers remain after the last region.
        this.highlightElementsFromContainers();
        // The FAB and navigation drawer were recorded during the recursion and are drawn again
        // here, after everything else, so their views are added last. The FAB gets empty path
        // lists, so this pass sets no new context or group flags on it. Both fields are nulled so
        // the next pass starts clean.
        if (floatingActionButton != null) {
            highlightElementsRecursively(floatingActionButton, new ArrayList<String>(), new ArrayList<String>());
            floatingActionButton = null;
        }
        if (navigationDrawer != null) {
            highlightElementsRecursively(navigationDrawer, contextElementsPathForNavigationDrawer, new ArrayList<String>());
            navigationDrawer = null;
            contextElementsPathForNavigationDrawer = null;
        }
        // Nothing needed highlighting, so everything added above, including the transparent view,
        // is removed.
        if (!isHighlight) {
            this.highlightOff();
        }
    }


    /**
     * Highlight interaction internal elements
     */
    private void highlightElementsFromContainers() {
        for (int i = 0; i < interactionElementsContainers.size(); i++) {
            ElementItem elementItem = interactionElementsContainers.get(i)
                    .getInteractionElement();
            for (int j = 0; j < elementItem.getChildren().size(); j++) {
                highlightElementsRecursively(elementItem.getChildren().get(j),
                        interactionElementsContainers.get(i).
                                getContextElementsPath(),
                        interactionElementsContainers.get(i).
                                getGroupElementsPath());
            }
        }
    }

    /**
     * Recursive method for tracked elements path parsing
     *
     * @param elementItem         given element which highlighted
     * @param elementsPathForView array of saved elements path for interaction context
     * @param groupPathItems      array of saved elements path for group interaction context
     */
    private void highlightElementsRecursively(@NonNull ElementItem elementItem,
                                              @NonNull ArrayList<String> elementsPathForView, @NonNull ArrayList<String> groupPathItems) {
        // The NV, FAB and DL short names are only recorded here for drawing at the end of
        // showHighlightInternal. They still fall through to the normal highlight and recursion
        // below. A DL is looked at only while no drawer is recorded. Its element view must be a
        // DrawerLayout, and only an open drawer is recorded. The context list is copied so the
        // recorded drawer keeps the paths of the container it was found in.
        if (elementItem.getViewInformation().getShortName().equals("NV")) {
            navigationDrawer = elementItem;
            contextElementsPathForNavigationDrawer = new ArrayList<>(elementsPathForView);
        } else if (elementItem.getViewInformation().getShortName().equals("FAB")) {
            floatingActionButton = elementItem;
        } else if (elementItem.getViewInformation().getShortName().equals("DL") && this.navigationDrawer == null) {
            DrawerLayout drawerLayout = (DrawerLayout) elementItem.getElementView();
            View navView = DrawerLayoutHelper.findOpenDrawer(drawerLayout);
            if (navView != null) {
                this.navigationDrawer = ElementPathHelper.findElementByView(elementItem, navView);
                contextElementsPathForNavigationDrawer = new ArrayList<>(elementsPathForView);
            }
        }
        // These flags are only ever set to true here. Clearing them is left to the popover
        // handlers further down.
        if (elementsPathForView.contains(elementItem.getPath())) {
            elementItem.setInInteractionContext(true);
        }
        if (groupPathItems.contains(elementItem.getPath())) {
            elementItem.setGroupPoint(true);
        }
        this.addHighlightView(activity, elementItem, minAndMaxY);
        // Children are visited in size order.
        elementItem.sortChildrenBySize();
        for (int i = 0; i < elementItem.getChildren().size(); i++) {
            this.highlightElementsRecursively(elementItem.getChildren().get(i), elementsPathForView,
                    groupPathItems);
        }
    }

    /**
     * Creates and shows highlight view for an element inside an interaction.
     *
     * @param activity     current activity
     * @param elementItem  needed element item
     * @param minAndMaxArr array of diapason for highlight views
     */
    private void addHighlightView(Activity activity, ElementItem elementItem, int[] minAndMaxArr) {
        // A hidden view, or one that can never hold a point, gets no highlight. Its children are
        // still visited by the caller.
        int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        if (!elementItem.getElementView().isShown())
            return;
        if (!elementItem.getViewInformation().canHaveTrackingOrCapturePoint()) {
            return;
        }
        // Interaction context wins over a group point. A context element is 2, or 3 when it is a
        // group. A group point outside context is 10, and anything else is 0.
        int highlightState;
        if (elementItem.isInInteractionContext() && !elementItem.isGroup()) {
            highlightState = 2;
        } else if (elementItem.isInInteractionContext() && elementItem.isGroup()) {
            highlightState = 3;
        } else if (elementItem.isGroupPoint()) {
            highlightState = 10;
        } else {
            highlightState = 0;
        }
        View highlightView = HighlightDrawer.getHighlightView(highlightState, activity,
                elementItem.getElementView().getWidth(),
                elementItem.getElementView().getHeight(),
                absolutePosition[0], absolutePosition[1], minAndMaxArr);
        // An element that can be captured or tracked opens its own popover. Any other element
        // forwards the tap to its interaction's region highlight. That highlight opens the region
        // popover only when the region is in context.
        highlightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewInformation viewInformation = elementItem.getViewInformation();
                if (viewInformation.canBeCaptured() || viewInformation.canBeTrackedOnLoad()
                        || viewInformation.canBeTrackedOnTap()) {
                    popoverHelper.setDismissListener(popoverDismissListener);
                    popoverHelper.showPopover(activity, HighlightHelper.this, elementItem, false, minAndMaxArr[1]);
                } else {
                    ElementItem interactionElement = oneInteractionElementsPath.getInteractionElementItem(elementItem.getInteractionName());
                    if (interactionElement != null) {
                        View highlightView = highlightDrawer.getHighlightViewByPath(interactionElement.getPath());
                        if (highlightView != null) {
                            highlightView.performClick();
                        }
                    }
                }
            }
        });
        this.highlightDrawer.showViewOnScreen(activity, elementItem.getPath(), highlightView);
        // After a rotation the tree is rebuilt. An open popover is pointed at the new item for the
        // same path.
        if (this.popoverHelper.checkPopoverAfterRotation(elementItem.getPath())) {
            this.popoverHelper.replaceElementItem(elementItem);
        }
    }


    /**
     * Creates and shows view for highlighting for regions which specifies interaction.
     *
     * @param activity     - current activity
     * @param elementItem  - initial element item
     * @param regionHighArr - array of diapason for highlight views
     */
    private void addRegionHighlightView(Activity activity, ElementItem elementItem, int[] regionHighArr) {
        // Only interaction items get a region highlight. GONE and INVISIBLE views are skipped, but
        // the visibility of their parents is not checked here.
        if (!elementItem.isInteraction()) {
            return;
        }
        if (elementItem.getElementView().getVisibility() == View.GONE
                || elementItem.getElementView().getVisibility() == View.INVISIBLE) {
            return;
        }
        // The rectangle is updated before the views below are created from this item.
        calculateHighlightRectangle(elementItem);
        boolean isOnLoad = false;
        // The fill view (state 1) is stored under the path. The border is stored under the path
        // plus "_border". getOnClickBorderView and turnOnHighlightForElementOnFocus depend on that
        // suffix.
        View regionHighlightView = HighlightDrawer.getHighlightViewForElement
                (1, activity, elementItem, regionHighArr);
        this.highlightDrawer.showViewOnScreen(activity, elementItem.getPath(),
                regionHighlightView);
        InteractionRegionResponse regionResponse =
                this.adminModeWebCache.getCachedContextResponseForInteraction(
                        elementItem.getInteractionName());
        // If any tracking point of the interaction is ON_LOAD, the border uses state 7. Otherwise,
        // including when there are no tracking points, it uses state 9.
        if (regionResponse != null && regionResponse.getData() != null
                && regionResponse.getData().getTrackingPoints().length > 0) {
            TrackingPointData[] trackingPointDataArr = regionResponse.getData().getTrackingPoints();
            int j = 0;
            while (j < trackingPointDataArr.length) {
                if ("ON_LOAD".equals(trackingPointDataArr[j].getTrackingPointType())) {
                    isOnLoad = true;
                    break;
                }
                j++;
            }
        }
        int highlightState;
        if (isOnLoad) {
            highlightState = 7;
        } else {
            highlightState = 9;
        }
        View borderView = HighlightDrawer.getHighlightViewForElement(highlightState,
                activity, elementItem, regionHighArr);
        this.highlightDrawer.showViewOnScreen(activity, elementItem.getPath() + "_border",
                borderView);
        regionHighlightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both creation paths in showHighlightInternal mark the item as in context. After
                // a dismiss, a region that has lost that flag ignores taps.
                if (elementItem.isInInteractionContext()) {
                    HighlightHelper.this.turnOnHighlightForElementOnFocus(elementItem);
                    popoverHelper.setDismissListener(popoverDismissListener);
                    popoverHelper.showPopover(activity, HighlightHelper.this, elementItem, true, regionHighArr[1]);
                }
            }
        });
        // Unlike element highlights, the dismiss listener is set again here. A popover restored
        // after rotation still rebuilds the highlights when it closes.
        if (this.popoverHelper.checkPopoverAfterRotation(elementItem.getPath())) {
            this.popoverHelper.setDismissListener(this.popoverDismissListener);
            this.popoverHelper.replaceElementItem(elementItem);
        }
    }

    /**
     * Calculates sizes of view for region, which must be highlighted
     *
     * @param elementItem - current elementItem
     */
    private void calculateHighlightRectangle(ElementItem elementItem) {
        // The rectangle starts as the view's own bounds in screen coordinates.
        int[] xAndyArray = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        ElementItem.HighlightRectangle highlightRectangle = elementItem.getHighlightRectangle();
        highlightRectangle.setAbsolutePositionX(xAndyArray[0]);
        highlightRectangle.setAbsolutePositionY(xAndyArray[1]);
        highlightRectangle.setWidth(elementItem.getElementView().getWidth());
        highlightRectangle.setHeight(elementItem.getElementView().getHeight());
        if (elementItem.containsActionBar()) {
            calculateAndSetActionBarHeight(elementItem);
        }
    }

    /**
     * This method calculate the system action bar place and place of screen to calculate height
     * of view for region and add it to this height value
     *
     * @param elementItem - current elementItem
     */
    private void calculateAndSetActionBarHeight(ElementItem elementItem) {
        // Runs only when the item holds an action bar, and getActionBarElement must then be
        // non-null. Example: the view top is y=300, the bar top is y=200 and the height is 500.
        // The height becomes 600 and the top moves to 200, with 100 stored as the action bar
        // height. If the bar is not above the view, nothing changes.
        int[] viewAndScreenDeltaArr = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        ElementItem.HighlightRectangle highlightRectangle = elementItem.getHighlightRectangle();
        int[] actionBarViewDeltaArr = HighlightDrawer.getViewPositionOnScreen(elementItem.getActionBarElement().getElementView());
        if (actionBarViewDeltaArr[1] < viewAndScreenDeltaArr[1]) {
            int actionBarHeight = viewAndScreenDeltaArr[1] - actionBarViewDeltaArr[1];
            highlightRectangle.setHeight(highlightRectangle.getHeight() + actionBarHeight);
            highlightRectangle.setAbsolutePositionY(actionBarViewDeltaArr[1]);
            elementItem.setActionBarHeight(actionBarHeight);
        }
    }

    /**
     * Method for highlighting group tracking points for current element.
     *
     * @param elementItem - the element for which group tracking points will be highlighted.
     */
    private List<View> addGroupHighlightFor(ElementItem elementItem) {
        LinkedList<View> linkedViews = new LinkedList<>();
        addGroupHighlightFor(elementItem, linkedViews);
        return linkedViews;
    }

    /**
     * Highlights the parent, children and siblings of the element and returns the created views
     *
     * @param elementItem - current element
     */
    private LinkedList<View> highlightLinkedElementsFor(ElementItem elementItem) {
        LinkedList<View> linkedViews = new LinkedList<>();
        addHighlightForParent(elementItem, linkedViews);
        addHighlightForChildren(elementItem, linkedViews);
        addHighlightForSibling(elementItem, linkedViews);
        return linkedViews;
    }

    /**
     * Method for finding all the same group tracking points in the current container for the
     * given element like opening tab (Table and List item)
     *
     * @param elementItem - the element for which group will be found
     * @return list of ElementItems with same group as input elementItem
     */
    @NonNull
    private List<ElementItem> findAllGroupElementsFor(@NonNull ElementItem elementItem) {
        List<ElementItem> result = new ArrayList<>();
        ElementItem groupElementItem = elementItem;
        // Walks up from the element itself to the nearest LI, STI or TI item. The result is empty
        // when there is no such ancestor or it has no parent.
        while (!groupElementItem.getViewInformation().getShortName().equals("LI")
                && !groupElementItem.getViewInformation().getShortName().equals("STI")
                && !groupElementItem.getViewInformation().getShortName().equals("TI")
                && !groupElementItem.getViewInformation().getShortName().equals("STI")) {
            groupElementItem = groupElementItem.getParentElement() != null ?
                    groupElementItem.getParentElement() : null;
            if (groupElementItem == null) {
                break;
            }
        }
        if (groupElementItem == null || groupElementItem.getParentElement() == null) {
            return result;
        }
        // This is the index of the group item's last path segment. For a group item path "a/b/c"
        // it is 2. The same index is used to find the matching element inside each sibling group
        // item.
        int groupNumPosition = groupElementItem.getPath().split("/").length - 1;
        String[] elementPathParts = elementItem.getPath().split("/");
        List<ElementItem> groupElementItems = groupElementItem.getParentElement().getChildren();
        int groupElementItemsSize = groupElementItems.size();
        // Every sibling group item, including the element's own one, is searched, so the result
        // normally contains the element itself.
        for (int i = 0; i < groupElementItemsSize; i++) {
            ElementItem curGroupedItem = ElementPathHelper.
                    findGroupElementInCollectionChildElement(groupElementItems.get(i),
                            elementPathParts, groupNumPosition);
            if (curGroupedItem != null) {
                result.add(curGroupedItem);
            }
        }
        return result;
    }

    /**
     * Method for adding group highlight views for the current element.
     *
     * @param elementItem - the element like opening tab (Table and List item) for which
     *                    group will be highlighted
     */
    private void addGroupHighlightFor(ElementItem elementItem, List<View> views) {
        List<ElementItem> groupElementItems = findAllGroupElementsFor(elementItem);
        for (int i = 0; i < groupElementItems.size(); i++) {
            ElementItem curGroupItem = groupElementItems.get(i);
            if (curGroupItem != null) {
                int[] positionOnScreen = HighlightDrawer.getViewPositionOnScreen(curGroupItem.getElementView());
                // && binds tighter than ||. The view is marked 5 when the element is a group
                // point, or when it is a trackable collection item whose parent is a group point.
                // Otherwise it is 6.
                boolean isGroupHighlighted = elementItem.isGroupPoint()
                        || elementItem.isCollectionViewTrackableElement()
                        && elementItem.getParentElement() != null
                        && elementItem.getParentElement().isGroupPoint();
                View groupHighlightView = HighlightDrawer.getHighlightView
                        (isGroupHighlighted ? 5 : 6, activity,
                                curGroupItem.getElementView().getWidth(),
                                curGroupItem.getElementView().getHeight(),
                                positionOnScreen[0], positionOnScreen[1], minAndMaxY);
                // The element's own view is added to the list so it is removed on dismiss. Only
                // the other members are shown.
                views.add(groupHighlightView);
                if (!curGroupItem.getPath().equals(elementItem.getPath())) {
                    this.highlightDrawer.showViewOnScreen(activity, curGroupItem.getPath(),
                            groupHighlightView);
                }
            }
        }
    }

    /**
     * Method for adding highlight view for parent block of the current element.
     *
     * @param elementItem - the element for which parent block will be highlighted
     */
    private void addHighlightForParent(ElementItem elementItem,
                                       LinkedList<View> viewList) {
        // The parent is highlighted only if it can hold a point and can be captured or tracked. In
        // context it is 5, otherwise 6.
        ElementItem parentElementItem = elementItem.getParentElement();
        if (parentElementItem == null) {
            return;
        }
        if (parentElementItem.getViewInformation() == null) {
            return;
        }
        ViewInformation viewInformation = parentElementItem.getViewInformation();
        if (!viewInformation.couldHaveTrackingOrCapturePoint()) {
            return;
        }
        if (!viewInformation.canBeCaptured() && !viewInformation.canBeTrackedOnLoad() &&
                !viewInformation.canBeTrackedOnTap()) {
            return;
        }
        View parentView = parentElementItem.getElementView();
        if (parentView == null) {
            return;
        }
        int[] position = HighlightDrawer.getViewPositionOnScreen(parentView);
        View highlightView;
        if (parentElementItem.isInInteractionContext()) {
            highlightView = HighlightDrawer.getHighlightView(5, activity,
                    parentView.getWidth(), parentView.getHeight(), position[0],
                    position[1], minAndMaxY);
        } else {
            highlightView = HighlightDrawer.getHighlightView(6, activity,
                    parentView.getWidth(), parentView.getHeight(), position[0],
                    position[1], minAndMaxY);
        }
        viewList.add(highlightView);
        this.highlightDrawer.showViewOnScreen(activity, parentElementItem.getPath(),
                highlightView);
    }

    /**
     * Method for adding highlight view for child blocks of the current element.
     *
     * @param elementItem - the element for which child blocks will be highlighted
     */
    private void addHighlightForChildren(ElementItem elementItem, LinkedList<View> viewList) {
        int childrenSize = elementItem.getChildren().size();
        for (int i = 0; i < childrenSize; i++) {
            ElementItem child = elementItem.getChildren().get(i);
            ViewInformation childViewInformation = child.getViewInformation();
            if (!childViewInformation.couldHaveTrackingOrCapturePoint()) {
                continue;
            }
            // -1 means no highlight. A child in context or with a point is 5. A child that can be
            // tapped or captured is 6. A child that can only be tracked on load and has no point
            // is not drawn.
            int state = -1;
            if (child.isInInteractionContext() || this.hasTrackingOrCapturePoint(child)) {
                state = 5;
            } else if (childViewInformation.canBeTrackedOnTap() || childViewInformation.canBeCaptured()) {
                state = 6;
            }
            int[] relativePosition = HighlightDrawer.getViewPositionOnScreen(child.getElementView());
            if (state != -1) {
                View highlightView = HighlightDrawer.getHighlightView(state,
                        activity, child.getElementView().getWidth(),
                        child.getElementView().getHeight(), relativePosition[0],
                        relativePosition[1], minAndMaxY);
                viewList.add(highlightView);
                this.highlightDrawer.showViewOnScreen(activity, child.getPath(), highlightView);
            }
        }
    }

    /**
     * Method for adding highlight view for sibling blocks of the current element.
     *
     * @param elementItem - the element for which sibling blocks will be highlighted
     */
    private void addHighlightForSibling(ElementItem elementItem, LinkedList<View> viewList) {
        // TI and STI items get no sibling highlights. Their siblings are shown through the group
        // tab.
        int siblingsSize;
        if (elementItem.getViewInformation().getShortName().equals("TI")
                || elementItem.getViewInformation().getShortName().equals("STI")) {
            return;
        }
        ElementItem parentElementItem = elementItem.getParentElement();
        if (parentElementItem == null) {
            return;
        }
        siblingsSize = parentElementItem.getChildren().size();
        for (int i = 0; i < siblingsSize; i++) {
            int state = -1;
            ElementItem sibling = parentElementItem.getChildren().get(i);
            // The element itself is skipped by path. Unlike children, siblings are coloured by
            // their points only, not by context.
            if (elementItem.getPath().equals(sibling.getPath()) ||
                    !sibling.getViewInformation().couldHaveTrackingOrCapturePoint()) {
                continue;
            }
            int[] relativePosition = HighlightDrawer.getViewPositionOnScreen(sibling.getElementView());
            if (this.hasTrackingOrCapturePoint(sibling)) {
                state = 5;
            } else if (sibling.getViewInformation().canBeTrackedOnTap() ||
                    sibling.getViewInformation().canBeCaptured()) {
                state = 6;
            }
            if (state != -1) {
                View highlightView = HighlightDrawer.getHighlightView(state,
                        activity, sibling.getElementView().getWidth(),
                        sibling.getElementView().getHeight(), relativePosition[0],
                        relativePosition[1], minAndMaxY);
                viewList.add(highlightView);
                this.highlightDrawer.showViewOnScreen(activity, sibling.getPath(), highlightView);
            }
        }
    }

    /**
     * This method adds simple highlight to element and save it to Lists and map. Color of
     * highlight depends on element state (in interactions or no)
     *
     * @param elementItem - current elementItem
     */
    private void changeElementBackgroundOnClick(ElementItem elementItem, List<View> views,
                                                boolean isInGroup) {
        // The copy border is stored under the path plus "_copy", where getOnClickBorderView looks
        // for it. It uses state 3 when it qualifies and 4 otherwise.
        int[] onClickPosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        boolean isBlue;
        if (isInGroup) {
            isBlue = couldBeHighlightedAsGroupMember(elementItem);
        } else {
            isBlue = couldBeHighlightedAsSingleElement(elementItem);
        }
        View onClickBorder = HighlightDrawer.getHighlightView(isBlue ? 3 : 4,
                activity, elementItem.getElementView().getWidth(),
                elementItem.getElementView().getHeight(), onClickPosition[0],
                onClickPosition[1], minAndMaxY);
        views.add(onClickBorder);
        this.highlightDrawer.showViewOnScreen(activity,
                elementItem.getPath() + "_copy", onClickBorder);
    }

    /**
     * Returns true if elementItem is a group point or its parent CV is a group point
     *
     * @param elementItem - elementItem, in which we will check group point state
     * @return true if the element could be highlighted as a group member
     */
    private boolean couldBeHighlightedAsGroupMember(@NonNull ElementItem elementItem) {
        // && binds tighter than ||. A trackable collection item must have a non-null parent.
        return elementItem.isGroupPoint() || elementItem.isCollectionViewTrackableElement()
                && elementItem.getParentElement().isGroupPoint();
    }

    /**
     * Returns true if elementItem or its parent CV is inInteractionContext, or the element has
     * or delegates a tracking or capture point
     *
     * @param elementItem - elementItem, in which we will check inInteraction parameter
     * @return true if the element could be highlighted as a single element
     */
    private boolean couldBeHighlightedAsSingleElement(@NonNull ElementItem elementItem) {
        // Reads as: in context, or a trackable collection item with a parent in context, or has a
        // point, or its parent has one.
        return elementItem.isInInteractionContext() || elementItem.isCollectionViewTrackableElement()
                && elementItem.getParentElement().isInInteractionContext()
                || hasTrackingOrCapturePoint(elementItem)
                || isElementHighlightDelegate(elementItem);
    }

    /**
     * This method delete highlight on element and make transparent. It must be called on popover
     * dismiss
     *
     * @param elementItem - current elementItem
     * @param onClickView - view, which was clicked by user
     */
    private void changeElementBackgroundOnDismiss(ElementItem elementItem, View onClickView) {
        if (onClickView == null || elementItem == null) {
            return;
        }
        // Context is kept only while the element still has a point of its own. The border is
        // tinted only then and is transparent otherwise.
        if (elementItem.isInInteractionContext() && this.hasTrackingOrCapturePoint(elementItem)) {
            elementItem.setInInteractionContext(true);
        } else {
            elementItem.setInInteractionContext(false);
        }
        if (elementItem.isInInteractionContext()) {
            onClickView.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
        } else {
            onClickView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Prepares views and highlight borders for showing popover for element.
     * This method must be called every time, when popover and highlights needed show.
     */
    private void preparationForShowPopover() {
        // Hides every highlight, then shows the region views again by interaction name. The
        // element highlights stay hidden until dismissHighlightForElement shows them all.
        this.highlightDrawer.dismissViews();
        int interactionsArraySize = this.interactionsArray.size();
        for (int i = 0; i < interactionsArraySize; i++) {
            this.highlightDrawer.makeHighlightViewVisible(interactionsArray.get(i));
        }
    }

    /**
     * Method for removing GroupPoint's GroupPoint state, turning on selected element.
     *
     * @param groupPointElementItem - element item which has GroupPoint.
     */
    public void handleGroupPointDeletedFor(@NonNull ElementItem groupPointElementItem) {
        // Group flags are cleared first. If the element or its trackable parent still has a group
        // point, the colours are left as they are. Otherwise linkedViewsForCurrentElement must
        // already be set by a focus or group highlight.
        updateGroupElementsStateOnGroupPointDeleted(groupPointElementItem);
        if (isElementOrTrackableParentInGroup(groupPointElementItem)) {
            return;
        }
        for (int i = 0; i < linkedViewsForCurrentElement.size(); i++) {
            linkedViewsForCurrentElement.get(i).setBackgroundResource(R.drawable.th_highlight_element_orange_border);
        }
        View onClickBorder = getOnClickBorderView(groupPointElementItem);
        if (onClickBorder != null) {
            onClickBorder.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
        }
    }


    /**
     * Method for removing GroupPoint states for the current elementItem and related elementItems.
     *
     * @param elementItemWithDeletedGroupPoint - the elementItem which has deleted GroupPoint.
     */
    private void updateGroupElementsStateOnGroupPointDeleted(@NonNull ElementItem elementItemWithDeletedGroupPoint) {
        // Nothing is cleared while a group point remains. A trackable collection item clears its
        // parent and the parent's group before its own.
        if (isElementOrTrackableParentInGroup(elementItemWithDeletedGroupPoint)) {
            return;
        }
        if (elementItemWithDeletedGroupPoint.isCollectionViewTrackableElement()) {
            elementItemWithDeletedGroupPoint.getParentElement().setGroupPoint(false);
            removeGroupPointStateForAllElementsWithinGroup(elementItemWithDeletedGroupPoint.getParentElement());
        }
        elementItemWithDeletedGroupPoint.setGroupPoint(false);
        removeGroupPointStateForAllElementsWithinGroup(elementItemWithDeletedGroupPoint);
    }

    /**
     * Method for removing GroupPoint states for all the elementItems within group of the given
     * element.
     *
     * @param elementItemWithDeletedGroupPoint - the elementItem which has deleted GroupPoint.
     */
    private void removeGroupPointStateForAllElementsWithinGroup(@NonNull ElementItem elementItemWithDeletedGroupPoint) {
        List<ElementItem> groupElementItems = findAllGroupElementsFor(elementItemWithDeletedGroupPoint);
        for (int i = 0; i < groupElementItems.size(); i++) {
            groupElementItems.get(i).setGroupPoint(false);
        }
    }

    /**
     * Checks if a given element or its trackable collection view is in group context (has a
     * group TP or CP)
     *
     * @param elementItem - the element to be checked.
     * @return - true if elementItem or its parent is in group context
     */
    private boolean isElementOrTrackableParentInGroup(@NonNull ElementItem elementItem) {
        if (isElementInGroup(elementItem)) {
            return true;
        }
        if (elementItem.isCollectionViewTrackableElement()) {
            if (isElementInGroup(elementItem.getParentElement())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method for changing appearance of the element item on the highlight view after deleting
     * tracking or capture point on it.
     * This method sets selected element as blue if it still has cp or tp, remove highlight if
     * it don't have.
     *
     * @param elementItem - element which tp or cp should be changed.
     */
    public void updateHighlightForElementOnCPOrTPDeleted(ElementItem elementItem) {
        // A remaining own point keeps the element in context. For a trackable collection item, a
        // point on the parent keeps the parent in context and leaves the element's flag untouched.
        // Otherwise both are cleared and the border is recoloured.
        if (this.hasTrackingOrCapturePoint(elementItem)) {
            elementItem.setInInteractionContext(true);
            return;
        } else if (elementItem.isCollectionViewTrackableElement()) {
            if (this.hasTrackingOrCapturePoint(elementItem.getParentElement())) {
                elementItem.getParentElement().setInInteractionContext(true);
                return;
            } else {
                elementItem.getParentElement().setInInteractionContext(false);
            }
        }
        elementItem.setInInteractionContext(false);
        View onClickBorder = getOnClickBorderView(elementItem);
        if (onClickBorder != null) {
            // An interaction with an ON_LOAD tracking point that has no path keeps its current
            // border. Any other interaction turns blue, and other elements get the orange fill.
            if (elementItem.isInteraction()) {
                InteractionRegionResponse regionResponse =
                        this.adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getPath());
                TrackingPointData[] trackingPointDataCollection = regionResponse.getData().getTrackingPoints();
                for (int i = 0; i < trackingPointDataCollection.length; i++) {
                    if (trackingPointDataCollection[i].getPath() == null &&
                            "ON_LOAD".equals(trackingPointDataCollection[i].getTrackingPointType())) {
                        return;
                    }
                }
                onClickBorder.setBackgroundResource(R.drawable.th_blue_border_for_interaction);
                return;
            }
            onClickBorder.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
        }
    }

    /**
     * Method for processing popover tab changing
     *
     * @param elementItem - needed elementItem. This elementItem is updated.
     * @param tabs        - state of tabs in popover
     */
    public void processingChangePopoverTab(ElementItem elementItem, PopoverTabs tabs) {
        // A non-interaction item is swapped for the one held in oneInteractionElementsPath, so the
        // flags below change the stored tree. If that lookup fails, the passed item is kept.
        if (!elementItem.isInteraction()) {
            ElementItem indexedElement = this.oneInteractionElementsPath.getElementByPath(elementItem.getInteractionName(),
                    elementItem.getPath());
            if (indexedElement != null) {
                elementItem = indexedElement;
            }
        }
        // An interaction is focused whatever tab is chosen.
        if (elementItem.isInteraction()) {
            this.turnOnHighlightForElementOnFocus(elementItem);
            return;
        }
        switch (tabs) {
            case ELEMENT_TAB:
                // interactionsMap is keyed by item path but read here by interaction name. The
                // element tab hides the region and focuses the element, and the region tab does
                // the reverse.
                ElementItem curElement = interactionsMap.get(elementItem.getInteractionName());
                this.dismissHighlightForElement(curElement);
                this.turnOnHighlightForElementOnFocus(elementItem);
                break;
            case REGION_TAB:
                this.dismissHighlightForElement(elementItem);
                this.turnOnHighlightForElementOnFocus(interactionsMap.
                        get(elementItem.getInteractionName()));
                break;
            case GROUP_TAB:
                this.highlightGroupFor(elementItem);
                break;

        }
    }

    /**
     * This method shows dim view and highlight group for element
     *
     * @param elementItem - element which group need to show
     */
    private void highlightGroupFor(ElementItem elementItem) {
        // Existing highlights are hidden before the group views are created and shown.
        this.preparationForShowPopover();
        linkedViewsForCurrentElement = addGroupHighlightFor(elementItem);
        changeElementBackgroundOnClick(elementItem, linkedViewsForCurrentElement, true);
        this.dimViewHelper.showDimView(activity, elementItem);
    }

    /**
     * This method shows dim view and highlight element and linked elements
     *
     * @param elementItem - current element
     */
    public void turnOnHighlightForElementOnFocus(ElementItem elementItem) {
        this.preparationForShowPopover();
        if (elementItem.isInteraction()) {
            highlightDrawer.makeHighlightViewVisible(elementItem.getPath() + "_border");
        } else {
            linkedViewsForCurrentElement = this.highlightLinkedElementsFor(elementItem);
            changeElementBackgroundOnClick(elementItem, linkedViewsForCurrentElement, false);
        }
        this.dimViewHelper.showDimView(activity, elementItem);
    }

    /**
     * This method remove dim view and delete view which shown on screen for highlight an element
     *
     * @param curElement - element which we will be dismiss from highlight
     */
    private void dismissHighlightForElement(ElementItem curElement) {
        // The dim view is removed, the element's own border is restored, the linked views are
        // taken off screen, and all highlights are shown again.
        this.dimViewHelper.removeDimView(activity);
        if (curElement != null && !curElement.isInteraction()) {
            View onClickBorder = getOnClickBorderView(curElement);
            changeElementBackgroundOnDismiss(curElement, onClickBorder);
        }
        if (this.linkedViewsForCurrentElement != null && this.linkedViewsForCurrentElement.size() != 0) {
            for (int i = 0; i < this.linkedViewsForCurrentElement.size(); i++) {
                HighlightDrawer.removeViewFromScreen(activity, this.linkedViewsForCurrentElement.get(i));
            }
            this.linkedViewsForCurrentElement.clear();
        }
        this.highlightDrawer.makeAllHighlightViewsVisible();
    }

    /**
     * This method is called when popover is closing by user.
     */
    void onPopoverDismissed() {
        // A full rebuild, treated as neither a rotation nor a context update.
        this.highlightOff();
        this.dimViewHelper.removeDimView(activity);
        this.showHighlight(false, false);
    }

    /**
     * Return view, which was setBackground
     *
     * @param elementItem - element which will be looking for
     */
    private View getOnClickBorderView(ElementItem elementItem) {
        if (elementItem.isInteraction()) {
            return this.highlightDrawer.getHighlightViewByPath(elementItem.getPath() + "_border");
        } else {
            return this.highlightDrawer.getHighlightViewByPath(elementItem.getPath() + "_copy");
        }
    }

    /**
     * This element checks, that collection view has delegate tracking point
     *
     * @param elementItem - checked element
     * @return true - if current collectionView item could have delegate tracking point
     */
    private boolean isElementHighlightDelegate(ElementItem elementItem) {
        return elementItem.isCollectionViewTrackableElement() &&
                hasTrackingOrCapturePoint(elementItem.getParentElement());
    }

    /**
     * Method for checking if given elementItem has a tracking or capture point assigned to it
     *
     * @param elementItem - element to be checked
     * @return true, if element has either tracking or capture point assigned to it, false otherwise
     */
    private boolean hasTrackingOrCapturePoint(ElementItem elementItem) {
        // The cached response and its data must exist for the element's interaction. Tracking
        // points match any element, but capture points match only non-interaction elements.
        InteractionRegionResponse regionResponse =
                this.adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());
        TrackingPointData[] tp = regionResponse.getData().getTrackingPoints();
        Captures[] cp = regionResponse.getData().getCapturePoints();
        for (int j = 0; j < tp.length; j++) {
            if (tp[j].getPath() != null && tp[j].getPath().equals(elementItem.getPath())) {
                return true;
            }
        }
        if (!elementItem.isInteraction()) {
            for (int j = 0; j < cp.length; j++) {
                if (cp[j].getPath() != null && cp[j].getPath().equals(elementItem.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Method for checking if given elementItem has a tracking or capture point assigned to it,
     * and it is a group tp or cp.
     *
     * @param elementItem - element to be checked
     * @return true, if element has either tracking or capture point assigned to it, false otherwise
     */
    private boolean isElementInGroup(ElementItem elementItem) {
        InteractionRegionResponse regionResponse =
                this.adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());
        TrackingPointData[] tp = regionResponse.getData().getTrackingPoints();
        Captures[] cp = regionResponse.getData().getCapturePoints();
        String elementItemPath = elementItem.getPath();
        // -1 means the path has no group position, so the element cannot be in a group. Otherwise
        // each wildcard path is resolved at that position and compared with the element's path.
        int groupNumPosition = ElementPathHelper.getGroupItemPosition(elementItemPath);
        if (groupNumPosition == -1) {
            return false;
        }
        for (int i = 0; i < tp.length; i++) {
            if (tp[i].getPath() != null && tp[i].getPath().contains("*") &&
                    ElementPathHelper.getGroupPathForListItemPosition(tp[i].getPath(), groupNumPosition).equals(elementItem.getPath())) {
                return true;
            }
        }
        for (int i = 0; i < cp.length; i++) {
            if (cp[i].getPath() != null && cp[i].getPath().contains("*") &&
                    ElementPathHelper.getGroupPathForListItemPosition(cp[i].getPath(), groupNumPosition).equals(elementItem.getPath())) {
                return true;
            }
        }
        return false;
    }

    @VisibleForTesting
    public PopoverHelper getPopoverHelper() {
        return this.popoverHelper;
    }

    @VisibleForTesting
    public int getBottomScreen() {
        return this.minAndMaxY[1];
    }

    /**
     * Class for saving interaction element, context and group element path
     */
    private class InteractionElementsContainer {
        /**
         * Keeps the lists built for one region. Clearing the container list leaves these lists
         * untouched.
         */
        private ElementItem interactionElement;
        private ArrayList<String> contextElementsPath;
        private ArrayList<String> groupElementsPath;

        /**
         * InteractionElementsContainer's Constructor.
         * This class is a container for interaction element and elements path
         * for interaction context and for interaction group context
         *
         * @param interactionElement  - element item which is interaction
         * @param contextElementsPath - elements path which are context tp\cp path
         * @param groupElementsPath   - elements path which are group tp\cp path
         */
        InteractionElementsContainer(ElementItem interactionElement,
                                     ArrayList<String> contextElementsPath,
                                     ArrayList<String> groupElementsPath) {
            this.interactionElement = interactionElement;
            this.contextElementsPath = contextElementsPath;
            this.groupElementsPath = groupElementsPath;
        }

        ElementItem getInteractionElement() {
            return this.interactionElement;
        }

        ArrayList<String> getContextElementsPath() {
            return this.contextElementsPath;
        }

        ArrayList<String> getGroupElementsPath() {
            return this.groupElementsPath;
        }
    }

    /**
     * One slot for the minimum Y and one for the maximum.
     */
    private static final int SCREEN_POINT_ARRAY_DIMENSION = 2;
}
