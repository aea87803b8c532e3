/*
 * Describes one node in a tree of on-screen elements. Each node wraps an Android View together
 * with its path, its interaction and group flags, an optional action-bar node and a highlight
 * rectangle. Parent and child links are kept separately and must each be set by the caller.
 * Children can be sorted by on-screen area, looked up by index, or removed by path or by identity.
 */
package com.quatato.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ElementItem {
    private View element;
    private String path;
    private ViewInformation viewInformation;
    private ArrayList<ElementItem> children = new ArrayList<>();
    /**
     * Null for nodes made with the three-argument constructor until setParentElement is called.
     */
    private ElementItem parentElement;
    private boolean isInInteractionContext = false;
    private boolean isInteraction = false;
    private String interactionName;
    private boolean isGroup = false;
    private boolean isGroupPoint = false;
    private boolean isCollectionViewTrackableElement = false;
    private boolean containsActionBar = false;
    /**
     * Defaults to 0 until setActionBarHeight is called.
     */
    private int actionBarHeight = 0;

    public final HighlightRectangle getHighlightRectangle() {
        return highlightRectangle;
    }

    /**
     * Created in both constructors, so getHighlightRectangle never returns null.
     */
    private HighlightRectangle highlightRectangle;

    private ElementItem actionBarElement = null;

    public ElementItem(View e, String p, String interactionName) {
        highlightRectangle = new HighlightRectangle();
        element = e;
        path = p;
        this.interactionName = interactionName;
    }

    public ElementItem(View e, String p, String interactionName, ElementItem par) {
        highlightRectangle = new HighlightRectangle();
        element = e;
        path = p;
        parentElement = par;
        this.interactionName = interactionName;
    }

    /**
     * Does not set the child's parent link; that must be done separately.
     */
    public final void addChildElement(@NonNull ElementItem e) {
        children.add(e);
    }
    @Nullable
    public final ElementItem getParentElement() {
        return parentElement;
    }
    public final void setParentElement(@NonNull ElementItem parentElement) {
        this.parentElement = parentElement;
    }

    @NonNull
    public final List<ElementItem> getChildren() {
        return children;
    }

    /**
     * Orders children by area, largest first. For example, a 100x50 view (5000) against a 20x20
     * one (400) gives 5000 - 400 > 0, so the larger view moves ahead. Each child must have a
     * non-null view.
     */
    public final void sortChildrenBySize() {
        Collections.sort(children, new Comparator<ElementItem>() {
            @Override
            public int compare(ElementItem element, ElementItem element2) {
                return element2.getElementView().getWidth() * element2.getElementView().getHeight()
                        - element.getElementView().getWidth() * element.getElementView().getHeight();
            }

        });
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0..size-1.
     */
    public final ElementItem getChildByPosition(int position) {
        return children.get(position);
    }

    public final boolean isInInteractionContext() {
        return isInInteractionContext;
    }

    public final void setInInteractionContext(boolean inInteractionContext) {
        isInInteractionContext = inInteractionContext;
    }

    /**
     * True when the flag is set or when the path equals the interaction name. The path must be
     * non-null here.
     */
    public final boolean isInteraction() {
        return (isInteraction || path.equals(interactionName));
    }

    public final void setInteraction(boolean interaction) {
        isInteraction = interaction;
    }

    public final View getElementView() {
        return element;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }


    public final ViewInformation getViewInformation() {
        return viewInformation;
    }

    public final void setViewInformation(ViewInformation viewInformation) {
        this.viewInformation = viewInformation;
    }

    public final String getInteractionName() {
        return interactionName;
    }

    public final void removeChildren() {
        this.children.clear();
    }

    /**
     * ElementItem does not override equals, so only the same instance is removed.
     */
    public final boolean removeChild(ElementItem item) {
        return this.children.remove(item);
    }

    /**
     * Removes only the first child with an equal path. Unlike containsChildWithPath, it does not
     * skip children whose path is null.
     */
    public final void removeChildByPath(String removePath) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getPath().equals(removePath)) {
                this.children.remove(i);
                return;
            }
        }
    }

    public final boolean isGroup() {
        return isGroup;
    }

    public final void setGroup(boolean group) {
        isGroup = group;
    }

    public final boolean isGroupPoint() {
        return isGroupPoint;
    }

    public final void setGroupPoint(boolean groupPoint) {
        isGroupPoint = groupPoint;
    }

    public final boolean isCollectionViewTrackableElement() {
        return isCollectionViewTrackableElement;
    }

    public final void setCollectionViewTrackableElement(boolean collectionViewTrackableElement) {
        isCollectionViewTrackableElement = collectionViewTrackableElement;
    }

    public final boolean containsActionBar() {
        return containsActionBar;
    }

    public final ElementItem getActionBarElement() {
        return actionBarElement;
    }

    /**
     * Skips children with a null path. Despite the parameter name, nothing is removed.
     */
    public final boolean containsChildWithPath(String removePath) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getPath() != null && children.get(i).getPath().equals(removePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null is ignored. Once set, containsActionBar stays true because no method resets it.
     */
    public final void setActionBarElement(ElementItem actionBarElement) {
        if (actionBarElement != null) {
            this.actionBarElement = actionBarElement;
            containsActionBar = true;
        }
    }

    public final int getActionBarHeight() {
        return actionBarHeight;
    }

    public final void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    /**
     * Screen bounds for highlighting. Index 0 of each array holds x or width and index 1 holds y
     * or height; all start at 0.
     */
    public static class HighlightRectangle {
        private int[] absolutePosition = new int[2];
        private int[] dimensions = new int[2];

        public int getXPosition() {
            return absolutePosition[0];
        }

        public int getYPosition() {
            return absolutePosition[1];
        }

        public int getWidth() {
            return dimensions[0];
        }

        public void setWidth(int width) {
            this.dimensions[0] = width;
        }

        public int getHeight() {
            return dimensions[1];
        }

        public void setHeight(int height) {
            this.dimensions[1] = height;
        }

        public void setAbsolutePositionX(int x) {
            this.absolutePosition[0] = x;
        }

        public void setAbsolutePositionY(int y) {
            this.absolutePosition[1] = y;
        }
    }

}
