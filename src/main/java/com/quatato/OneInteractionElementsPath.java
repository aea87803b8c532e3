/*
 * Keeps one process-wide registry that maps each interaction name to a tree of ElementItem nodes
 * built from its view hierarchy, and uses those trees to attach and detach tracking listeners.
 * addInteraction parses a root view into a tree and stores it. injectTrackers later walks that
 * tree and puts a listener on each element whose path equals or fully matches a tracker of the
 * reply, while removeSingleTrackingPointEventListeners and removeInteraction take listeners off
 * again. A child's path is its parent's path, a slash and a segment, and children of an
 * AdapterView take list-position segments so items can be swapped as they scroll. Methods that
 * take caller-owned path and view maps fill those maps rather than the registry, and methods that
 * touch the registry are synchronized on the instance.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.highlight.listeners.OneBaseListener;
import com.quatato.highlight.listeners.OneListenerFactory;
import com.quatato.highlight.listeners.OneOnClickListener;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;

/**
 * The element trees of the interactions on screen (paths as {@link ElementPathHelper} describes
 * them). Tracking points of an interaction reply are installed as listeners on the elements they
 * name.
 */
public class OneInteractionElementsPath {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private static volatile OneInteractionElementsPath instance;

    /**
     * Interaction name to root element; read and written only inside synchronized methods.
     */
    private final ArrayMap<String, ElementItem> interactionElements = new ArrayMap<>();

    /**
     * Created lazily; the null check is repeated inside the lock because two threads can both pass
     * the first check before either creates the instance.
     */
    public static OneInteractionElementsPath getInstance() {
        if (instance == null) {
            synchronized (OneInteractionElementsPath.class) {
                if (instance == null) {
                    instance = new OneInteractionElementsPath();
                }
            }
        }
        return instance;
    }

    /**
     * True for the interaction that stands for a whole activity ("/" and its class name).
     */
    public static boolean isActivityInteraction(Activity activity, String interactionPath) {
        // For example, an activity of class MainActivity matches only the path "/MainActivity"; a
        // null activity never matches.
        return activity != null && ("/" + activity.getClass().getSimpleName()).equals(interactionPath);
    }

    public static boolean isActivityInteraction(String interactionPath) {
        // Reports false when the SDK object does not exist rather than asking the provider for an
        // activity.
        return OneInternalProvider.oneExists() && isActivityInteraction(OneInternalProvider.provideOnScreenActivity(), interactionPath);
    }

    /**
     * A view counts as trackable when it is clickable or is a text field, a checkable button or a
     * list or recycler container, even if it is not clickable.
     */
    private static boolean isTrackable(View view) {
        return view.isClickable() || view instanceof EditText || view instanceof CompoundButton
                || view instanceof AdapterView || view instanceof RecyclerView;
    }

    /**
     * True when the view or a view under it can carry a tracking or capture point.
     */
    public static boolean interactionContainsTrackableElements(String interactionPath, @Nullable View view) {
        // A missing or non-visible view ends the branch, so nothing under a hidden or gone parent
        // is counted.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (isTrackable(view)) {
            return true;
        }
        // Depth-first search that stops at the first trackable descendant.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (interactionContainsTrackableElements(interactionPath, group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the trackable search, this one does not look at visibility, so a hidden list still
     * counts; a null view is not a ViewGroup and gives false.
     */
    public static boolean interactionContainsCollectionViewElements(@Nullable View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (interactionContainsCollectionViewElements(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The element under the root whose path is the given one (or matches it as a pattern).
     */
    @Nullable
    public static ElementItem findMatchingElement(String path, ElementItem root) {
        // The element paths are compared for exact equality, depth-first, and the first equal
        // element in child order is returned.
        if (path == null || root == null) {
            return null;
        }
        if (path.equals(root.getPath())) {
            return root;
        }
        for (ElementItem child : root.getChildren()) {
            ElementItem found = findMatchingElement(path, child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Segment of one view under its parent: the helper's short name and the child index in
     * brackets, such as a name N at index 2 giving "N[2]".
     */
    private static String segment(View view, int index) {
        return ElementPathHelper.getShortName(view) + "[" + index + "]";
    }

    /**
     * Builds the element of the view (and of the views under it, list items aside) under the
     * parent, indexing each by path and by view.
     */
    public ElementItem parseElements(String interactionName, @Nullable ElementItem parent, View view,
                                     @Nullable ArrayMap<String, ElementItem> byPath, @Nullable ArrayMap<View, ElementItem> byView,
                                     boolean isInteraction) {
        String path;
        if (parent == null) {
            path = interactionName;
        } else {
            // indexOfChild gives -1 when the view is not found among its parent's children, so the
            // index is clamped to 0; a root view (no parent given) takes the interaction name
            // itself as its path.
            int index = view.getParent() instanceof ViewGroup ? ((ViewGroup) view.getParent()).indexOfChild(view) : 0;
            path = parent.getPath() + "/" + segment(view, Math.max(index, 0));
        }
        return parse(view, path, interactionName, parent, byPath, byView, isInteraction);
    }

    private static ElementItem parse(View view, String path, String interactionName, @Nullable ElementItem parent,
                                     @Nullable ArrayMap<String, ElementItem> byPath, @Nullable ArrayMap<View, ElementItem> byView,
                                     boolean isInteraction) {
        // Every element gets the same interaction name, so the root and all its descendants point
        // back to the interaction they were parsed for.
        ElementItem item = parent == null ? new ElementItem(view, path, interactionName)
                : new ElementItem(view, path, interactionName, parent);
        item.setViewInformation(ElementPathHelper.getViewInformation(view));
        item.setInteraction(isInteraction);
        if (parent != null) {
            // The child is attached to its parent before its own children are parsed, so the tree
            // is linked top-down.
            parent.addChildElement(item);
        }
        if (byPath != null) {
            byPath.put(path, item);
        }
        if (byView != null) {
            byView.put(view, item);
        }
        // Only the root can be flagged as the interaction; every recursive call passes false.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = view instanceof AdapterView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Children of an AdapterView are named by adapter position, not by child index:
                // with the first visible position 10, the third child (i = 2) becomes "LI[12]", so
                // the same item keeps its path as the list scrolls.
                String segment = list ? "LI[" + (((AdapterView<?>) view).getFirstVisiblePosition() + i) + "]" : segment(child, i);
                parse(child, path + "/" + segment, interactionName, item, byPath, byView, false);
            }
        }
        return item;
    }

    /**
     * Parses the interaction's tree into the maps, putting its root under the interaction name.
     */
    public void parseInteractionElements(String interactionName, View rootView, ArrayMap<String, ElementItem> byPath,
                                         ArrayMap<View, ElementItem> byView, ArrayMap<String, ElementItem> interactions) {
        // Parses with both caller maps, unlike addInteraction, which fills neither and stores the
        // root in the registry.
        interactions.put(interactionName, parse(rootView, interactionName, interactionName, null, byPath, byView, true));
    }

    /**
     * Looks up the exact path only inside the named interaction's tree; an unknown interaction
     * gives a null root and so a null result.
     */
    @Nullable
    public synchronized ElementItem getElementByPath(String interactionName, String path) {
        return findMatchingElement(path, interactionElements.get(interactionName));
    }

    /**
     * The child of the collection element at the list position.
     */
    @Nullable
    public ElementItem findCollectionViewChildElement(ElementItem collectionElement, int position, ArrayMap<String, ElementItem> byPath) {
        // Reads only the given map, so it finds the item only if it was parsed into that same map
        // earlier.
        return byPath.get(collectionElement.getPath() + "/LI[" + position + "]");
    }

    /**
     * Adds the element of a list item that scrolled in.
     */
    public ElementItem parseNewCollectionViewItem(ElementItem collectionElement, String interactionPath, View view, int position,
                                                  ArrayMap<String, ElementItem> byPath, @Nullable ArrayMap<View, ElementItem> byView,
                                                  String childViewShortName, String childViewName) {
        // Any old child with the same list path is dropped first so a reused position never leaves
        // two elements with one path.
        String path = collectionElement.getPath() + "/LI[" + position + "]";
        collectionElement.removeChildByPath(path);
        return parse(view, path, interactionPath, collectionElement, byPath, byView, false);
    }

    /**
     * Installs the tracking points of the cached reply on a list item that scrolled in.
     */
    public void handleElementItemTrackingPointsOnAdd(ElementItem listItem) {
        // Uses the reply cached for the item's interaction; with no SDK object, no cached reply or
        // no trackers nothing is installed.
        BaseResponse response = OneInternalProvider.oneExists()
                ? OneInternalProvider.provideCachedResponseForInteraction(listItem.getInteractionName()) : null;
        if (response != null && response.getTrackers() != null) {
            inject(listItem, response.getTrackers());
        }
    }

    public void removeCollectionViewItem(ElementItem collectionElement, ElementItem listItem, String interactionPath,
                                         ArrayMap<String, ElementItem> byPath) {
        // Listeners are removed before the elements leave the index and the tree, while the item
        // still holds its views.
        ejectAll(listItem);
        removeFromIndex(listItem, byPath);
        collectionElement.removeChild(listItem);
    }

    /**
     * Removes the item and all its descendants from the path map.
     */
    private static void removeFromIndex(ElementItem item, ArrayMap<String, ElementItem> byPath) {
        byPath.remove(item.getPath());
        for (ElementItem child : item.getChildren()) {
            removeFromIndex(child, byPath);
        }
    }

    /**
     * A null root is ignored; otherwise an existing tree under the same name is replaced without
     * its listeners being removed here.
     */
    public synchronized void addInteraction(String interactionPath, View rootView) {
        if (rootView == null) {
            return;
        }
        interactionElements.put(interactionPath, parse(rootView, interactionPath, interactionPath, null, null, null, true));
    }

    public synchronized void removeInteraction(String interactionPath, View rootView) {
        // The tree is taken out of the registry and every element's view loses its tracking point.
        ElementItem root = interactionElements.remove(interactionPath);
        if (root != null) {
            ejectAll(root);
        }
    }

    /**
     * Elements without a view are skipped, but their children are still visited.
     */
    private static void ejectAll(ElementItem item) {
        if (item.getElementView() != null) {
            OneBaseListener.ejectTrackingPoint(item.getElementView());
        }
        for (ElementItem child : item.getChildren()) {
            ejectAll(child);
        }
    }

    @Nullable
    public synchronized ElementItem getInteractionElementItem(String interactionPath) {
        return interactionElements.get(interactionPath);
    }

    /**
     * A tracker applies when its path equals the element path exactly or its pattern matches the
     * whole path, since Matcher.matches needs the full string.
     */
    private static boolean matches(Trackers tracker, String elementPath) {
        return elementPath.equals(tracker.getPath()) || tracker.getPattern().matcher(elementPath).matches();
    }

    private static void inject(ElementItem item, Trackers[] trackers) {
        for (Trackers tracker : trackers) {
            // Only the first matching tracker is used for an element, so an element gets at most
            // one listener even when several trackers match it.
            if (item.getElementView() != null && matches(tracker, item.getPath())) {
                // With an activity on screen the listener factory picks the listener; without one
                // a plain click listener is set.
                Activity activity = OneInternalProvider.oneExists() ? OneInternalProvider.provideOnScreenActivity() : null;
                if (activity != null) {
                    OneListenerFactory.setTrackedListener(item, activity);
                } else {
                    OneOnClickListener.setOneClickListener(item);
                }
                break;
            }
        }
        // Children are visited whether or not the parent matched, so trackers deep in the tree are
        // found.
        for (ElementItem child : item.getChildren()) {
            inject(child, trackers);
        }
    }

    /**
     * Installs the reply's tracking points on the elements of the interaction.
     */
    public synchronized void injectTrackers(String interactionPath, BaseResponse response) {
        // Does nothing when the interaction has no tree or the reply has no trackers.
        ElementItem root = interactionElements.get(interactionPath);
        if (root == null || response.getTrackers() == null) {
            return;
        }
        inject(root, response.getTrackers());
    }

    /**
     * Mirrors inject: the first matching tracker removes the element's tracking point, and the
     * walk goes on into every child.
     */
    private static void eject(ElementItem item, Trackers[] trackers) {
        for (Trackers tracker : trackers) {
            if (item.getElementView() != null && matches(tracker, item.getPath())) {
                OneBaseListener.ejectTrackingPoint(item.getElementView());
                break;
            }
        }
        for (ElementItem child : item.getChildren()) {
            eject(child, trackers);
        }
    }

    /**
     * Only elements matching this reply's trackers lose their listeners; the tree stays in the
     * registry.
     */
    public synchronized void removeSingleTrackingPointEventListeners(String interactionPath, BaseResponse response) {
        ElementItem root = interactionElements.get(interactionPath);
        if (root == null || response.getTrackers() == null) {
            return;
        }
        eject(root, response.getTrackers());
    }
}
