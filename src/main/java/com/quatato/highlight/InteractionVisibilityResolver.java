/*
 * Decides which interaction views get a highlight. getSortedRegion drops hidden views, orders the
 * rest with the hierarchical sorter, wraps them as regions and runs two passes over their
 * highlight flags. The overlap pass hides a region that is fully covered by an opaque region lying
 * over it. The parent pass then hides container regions whose children are all interactions
 * themselves. The two entry points reuse that result, turning it either into highlight flags that
 * also require trackable elements or into the set of interaction paths that can be highlighted.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatato.HierarchicalInteractionSorter;
import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;
import com.quatato.utils.OneViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Analyze interactions and mark it as visible or invisible to highlight
 */
public class InteractionVisibilityResolver {

    /**
     * Background alpha (in percent) above which a layout lying over an interaction
     * hides that interaction from highlighting.
     */
    static int BACKGROUND_LAYOUT_ALPHA_THRESHOLD = 90;
    private InteractionVisibilityResolver() {
    }

    /**
     * Builds one Intersection per unordered pair with i < j, so n regions give n(n-1)/2 entries;
     * for example, 4 regions give 6. Lists that are empty or hold one region give none.
     */
    private static ArrayList<Intersection> findRegionsIntersections(@NonNull List<InteractionRegion> regions) {
        ArrayList<Intersection> intersections = new ArrayList<>();
        for (int i = 0; i < regions.size() - 1; i++) {
            for (int j = i + 1; j < regions.size(); j++) {
                intersections.add(Intersection.calculateRegionsIntersection(regions.get(i), regions.get(j)));
            }
        }
        return intersections;
    }

    /**
     * Mark regions as visible or invisible according to theirs intersections.
     */
    static void resolveRegionVisibility(@NonNull List<InteractionRegion> regions) {
        List<Intersection> intersections = findRegionsIntersections(regions);

        // mark interactions which are overlapped with other interactions as invisible
        // (interaction will be closed on the bottom lvl by other when it located over other)
        for (int k = 0; k < intersections.size(); k++) {
            Intersection intersection = intersections.get(k);
            if (intersection.isOverlap()) {
                InteractionRegion region1 = intersection.getRegion1();
                InteractionRegion region2 = intersection.getRegion2();

                // Partial overlaps are ignored; only a region lying wholly inside the other's area
                // is a candidate for hiding.
                if (intersection.getRegion1IntersectionAreaPercent() < 100
                        && intersection.getRegion2IntersectionAreaPercent() < 100) {
                    continue;
                }

                // Hide the fully covered interaction when the one over it is opaque enough
                boolean checkLocationFlag = OneViewUtils.forView(region2.getRegionView()).isOver(region1.getRegionView());
                if (intersection.getRegion1IntersectionAreaPercent() == 100 && checkLocationFlag) {
                    // The comparison is strictly greater: a background alpha of 95 percent hides
                    // the region below, but 90 does not.
                    if (region2.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD) {
                        region1.setDrawHighlight(false);
                    }
                } else if (intersection.getRegion2IntersectionAreaPercent() == 100 && !checkLocationFlag) {
                    if (region1.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD) {
                        region2.setDrawHighlight(false);
                    }
                }
            }
        }
    }

    private static void resolveParentInteractionVisibility(@NonNull List<InteractionRegion> regions) {
        for (int i = 0; i < regions.size(); i++) {
            InteractionRegion region = regions.get(i);
            if (!(region.getRegionView() instanceof ViewGroup)) {
                continue;
            }

            ViewGroup regionView = (ViewGroup) region.getRegionView();

            int childCount = regionView.getChildCount();
            // Regions already hidden by the overlap pass stay hidden, and an empty container keeps
            // its flag.
            if (!region.needDrawHighlight() || childCount == 0) {
                continue;
            }

            boolean needDraw = false;
            for (int j = 0; j < childCount; j++) {
                ViewGroup parent;
                View child = regionView.getChildAt(j);
                // Children that are interactions themselves do not make the parent worth drawing.
                if (InteractionIdHelper.getDefinedInteractionPath(child) != null) {
                    continue;
                }

                boolean isSingle = false;
                if (child instanceof ViewGroup) {
                    parent = (ViewGroup) child;
                    if (parent.getChildCount() == 1 && InteractionIdHelper.getDefinedInteractionPath(parent.getChildAt(0)) != null) {
                        isSingle = true;
                    }
                }

                // needDraw becomes true once any child is found that is neither an interaction nor
                // a wrapper around exactly one interaction, such as a plain text child. If every
                // child is skipped or is such a wrapper, the parent is hidden.
                if (needDraw || !isSingle) {
                    needDraw = true;
                }
            }
            region.setDrawHighlight(needDraw);
        }
    }

    /**
     * Filter interactions, mark visible and invisible ones
     */
    public static List<InteractionRegion> getSortedRegion(Activity activity, List<View> allInteractions) {
        // Removes entries from the caller's list in place, so the list passed in is changed too.
        allInteractions = TransparentInteractionsFilter.filterInteractions(activity, allInteractions);
        List<View> sortedInteractions = new HierarchicalInteractionSorter().sortInteractionViews(allInteractions);
        List<InteractionRegion> regions = InteractionRegion.createRegions(sortedInteractions);
        // The parent pass must run after the overlap pass because it skips regions the overlap
        // pass already hid.
        resolveRegionVisibility(regions);
        resolveParentInteractionVisibility(regions);

        return regions;
    }

    static List<InteractionRegion> getSortedRegionForHighlight(Activity activity, List<View> allInteractions) {
        List<InteractionRegion> regions = getSortedRegion(activity, allInteractions);

        for (int i = 0; i < regions.size(); i++) {
            String currentInteractionPath = InteractionIdHelper.getDefinedInteractionPath(regions.get(i).getRegionView());
            // A drawn region with trackable elements keeps its flag; every other region is decided
            // below.
            if (regions.get(i).needDrawHighlight()) {
                // Existing interactions check
                if (OneInteractionElementsPath.interactionContainsTrackableElements(currentInteractionPath, regions.get(i).getRegionView())) {
                    continue;
                }
            }

            if (OneInteractionElementsPath.isActivityInteraction(activity, currentInteractionPath)) {
                // An activity interaction is turned on when its action bar has trackable elements;
                // if it has none, the flag stays as the earlier passes set it. Any non-activity
                // interaction that reaches this point is turned off.
                if (OneInteractionElementsPath.interactionContainsTrackableElements("", ActionBarFinder.findActionBar(activity, regions.get(i).getRegionView()))) {
                    regions.get(i).setDrawHighlight(true);
                }
            } else {
                regions.get(i).setDrawHighlight(false);
            }
        }

        return regions;
    }

    public static Set<String> getAvailableInteractions(Activity activity, List<View> allInteractions) {
        Set<String> availableInteractions = new HashSet<>();

        List<InteractionRegion> regions = getSortedRegion(activity, allInteractions);

        for (int i = 0; i < regions.size(); ++i) {
            String currentInteractionPath = InteractionIdHelper.getDefinedInteractionPath(regions.get(i).getRegionView());
            if (regions.get(i).needDrawHighlight()) {
                // Collection views also count here, unlike in getSortedRegionForHighlight.
                if (OneInteractionElementsPath.interactionContainsTrackableElements(currentInteractionPath, regions.get(i).getRegionView()) ||
                        (OneInteractionElementsPath.interactionContainsCollectionViewElements(regions.get(i).getRegionView()))) {
                    availableInteractions.add(currentInteractionPath);
                    continue;
                }
            }

            // Activity interactions are added through their action bar even when the region itself
            // was hidden.
            if (OneInteractionElementsPath.isActivityInteraction(activity, currentInteractionPath)) {
                // Here we check actionbar
                if (OneInteractionElementsPath.interactionContainsTrackableElements("", ActionBarFinder.findActionBar(activity, regions.get(i).getRegionView()))) {
                    availableInteractions.add(currentInteractionPath);
                }
            }
        }

        return availableInteractions;
    }

    static boolean isTransparentRegionVisible(@NonNull InteractionRegion transparentRegion) {
        // Uses the same strict 90-percent threshold as the overlap pass.
        return transparentRegion.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD;
    }
}
