package com.quatato;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.Map;

/**
 * Generate interaction names and views on Activity screen.
 */
public class ViewInteractionTracer {

    /**
     * Generates interactions with related views on current screen.
     *
     * @param activity activity of current screen.
     * @return generated interactions names and their views.
     */
    public Map<String, View> findInteractionsOnScreenWithView(Activity activity) {
        // The cast assumes the content root is a ViewGroup.
        ViewGroup contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
        Map<String, View> interactionsWithViews = new ArrayMap<>();
        traverseHierarchyForInteractionNamesAndViews(contentRoot, interactionsWithViews);
        return interactionsWithViews;
    }

    /**
     * Generates interactions with related views inside the given view.
     *
     * @param contentRoot view to search in.
     * @return generated interactions names and their views, empty if the view is not a group.
     */
    public Map<String, View> findInteractionsInView(@NonNull View contentRoot) {
        if (contentRoot instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentRoot;
            Map<String, View> interactionsWithViews = new ArrayMap<>();
            traverseHierarchyForInteractionNamesAndViews(viewGroup, interactionsWithViews);
            return interactionsWithViews;
        }
        // Non-group views yield an immutable empty map.
        return Collections.emptyMap();
    }

    /**
     * Iterates through all views recursively and resolves interaction identifiers, then
     * generates interaction path and saves view.
     *
     * @param view                   page content root view.
     * @param interactionsWithViews  resolved interactions names related with their views.
     */
    private void traverseHierarchyForInteractionNamesAndViews(View view, Map<String, View> interactionsWithViews) {
        // A view's own path is recorded before its children. When two views share a path, the one
        // visited later replaces the earlier entry.
        String interactionPath = InteractionIdHelper.getDefinedInteractionPath(view);
        if (interactionPath != null) {
            interactionsWithViews.put(interactionPath, view);
        }
        // ViewPager must be tested before ViewGroup because it is one; otherwise every page,
        // including off-screen ones, would be traversed.
        if (view instanceof ViewPager) {
            traceViewPagerForVisibleInteractionView((ViewPager) view, interactionsWithViews);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                traverseHierarchyForInteractionNamesAndViews(viewGroup.getChildAt(i), interactionsWithViews);
            }
        }
    }

    /**
     * Iterates through the view pager children that are fully visible and resolves their interaction names.
     *
     * @param viewPager  children owner.
     * @param interactions  resolved interactions names and their views.
     */
    private void traceViewPagerForVisibleInteractionView(ViewPager viewPager, Map<String, View> interactions) {
        if (viewPager.getChildCount() == 0) {
            return;
        }
        Rect visibleRect = new Rect();
        // The drawing rect includes the pager's scroll offset, matching the hit rects of children.
        // For example, a 1080-wide pager scrolled to 1080 spans 1080..2160, so the page at 1080 is
        // kept and the page at 0 is not.
        viewPager.getDrawingRect(visibleRect);
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewPager.getChildAt(i);
            Rect hitRect = new Rect();
            childAt.getHitRect(hitRect);
            // A page only partly on screen, as during a swipe, is skipped along with all its
            // descendants.
            if (visibleRect.contains(hitRect)) {
                String interactionPath = InteractionIdHelper.getDefinedInteractionPath(childAt);
                if (interactionPath != null) {
                    interactions.put(interactionPath, childAt);
                }
                traverseHierarchyForInteractionNamesAndViews(childAt, interactions);
            }
        }
    }
}
