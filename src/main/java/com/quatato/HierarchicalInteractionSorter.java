package com.quatato;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders interaction views from the outermost to the innermost (by depth in the view tree),
 * keeping the given order among views of the same depth.
 */
public class HierarchicalInteractionSorter {

    private static int depth(View view) {
        int depth = 0;
        ViewParent parent = view.getParent();
        while (parent != null) {
            depth++;
            parent = parent.getParent();
        }
        return depth;
    }

    public List<View> sortInteractionViews(List<View> views) {
        List<View> sorted = new ArrayList<>(views);
        Collections.sort(sorted, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return Integer.compare(depth(a), depth(b));
            }
        });
        return sorted;
    }
}
