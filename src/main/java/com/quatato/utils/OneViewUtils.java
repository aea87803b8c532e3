package com.quatato.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines utility methods related to android.view.View.
 */

public class OneViewUtils {
  private View view;

  public static OneViewUtils forView(View view) {
    return new OneViewUtils(view);
  }

  private OneViewUtils(@NonNull View view) {
    this.view = view;
  }

  /**
   * Determines if this view is an ancestor of the given view
   * @param view view to be checked
   * @return true if this view is an ancestor of the view specified on param
   */
  public boolean isParentOf(View view) {
    return isParentOf(view, this.view);
  }

  /**
   * Determines if 'possible' view has 'parent' view as an ancestor.
   * @param possible view to be wrapped by parent
   * @param parent View to be and ancestor of view
   * @return true if parent view is an ancestor of possible view
   */
  private static boolean isParentOf(View possible, View parent) {
    // Null input, a non-group parent or the same view all give false. A view is not its own
    // ancestor.
    if (possible == null || parent == null) {
      return false;
    }

    if (!(parent instanceof ViewGroup)) {
      return false;
    }

    if(parent == possible) {
      return false;
    }

    View current = possible;
    // The walk ends at the root, whose parent is not a ViewGroup.
    while (current.getParent() instanceof ViewGroup) {
      if (current.getParent() == parent) {
        return true;
      }
      current = (ViewGroup) current.getParent();
    }

    return false;
  }

  /**
   * Determines if this view is a descendant of the given view
   * @param child view to be checked as ancestor
   * @return true if this view is under the view specified as param
   */
  public boolean isChildOf(View child) {
    // True when the given view is an ancestor of this view.
    return isParentOf(this.view, child);
  }

  /**
   * Determines level in hierarchy to check which view appears on top
   * @param viewUnder view to be verified as being under this view
   * @return true if this view is drawn over the view specified as param
   */
  public boolean isOver(View viewUnder) {
    // The map is keyed by each ancestor of this view, and the value is that ancestor's child on
    // the path down to this view.
    Map<View, View> topViewMap = new HashMap<View, View>();
    if (this.view == null || viewUnder == null) {
      return false;
    }

    //Build the parent hierarchy map for current view
    View child = this.view;
    while (child.getParent() != null && child.getParent() instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) child.getParent();
      topViewMap.put(parent, child);
      child = parent;
    }

    //Check if any ancestor appears as parent of top view
    if (viewUnder instanceof ViewGroup) {
      // If viewUnder is an ancestor of this view, this view counts as drawn over it.
      if (topViewMap.get(viewUnder) != null) {
        return true;
      }
    }

    //Check in parent hierarchy for intersection with other view
    child = viewUnder;
    // The first shared ancestor decides the order: its higher-indexed child is drawn later, on
    // top. Example: siblings [A, B], this view under B (index 1) and viewUnder under A (index 0)
    // gives true.
    while (child.getParent() != null && child.getParent() instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) child.getParent();
      View possibleTopView = topViewMap.get(parent);
      if (possibleTopView != null) {
        if (parent.indexOfChild(possibleTopView) > parent.indexOfChild(child)) {
          return true;
        }
        // Only the lowest shared ancestor is compared. Higher ancestors are never checked.
        return false;
      }
      child = parent;
    }
    return false;
  }
}
