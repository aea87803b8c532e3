/*
 * Installs, at most once per recycler view, an item-touch observer that turns single taps on a
 * child into click reports for that child's element, without consuming any touch.
 * setOneOnItemTouchListener checks the view and looks for a listener it injected before. If it
 * finds one, it only swaps in the new element. Otherwise it builds a gesture detector, registers
 * the listener on the recycler and records it in the view's meta information. Every intercepted
 * event feeds the detector, whose single-tap callback finds the child under the finger and reports
 * it through onElementClick.
 */
package com.quatato.highlight.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.captures.ViewMetaInformationHelper;
import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for recycler views: a tap on an item is reported as that item; touches go on to
 * the app unchanged.
 */
public class OneRecyclerOnItemTouchListener extends OneBaseListener implements RecyclerView.OnItemTouchListener {

    /**
     * Assigned in setOneOnItemTouchListener before the listener is added to the recycler, so a
     * listener installed that way never meets a null detector in onInterceptTouchEvent.
     */
    private GestureDetector gestureDetector;

    private OneRecyclerOnItemTouchListener(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    /**
     * Returns true only when a new listener was attached. It returns false for null, for a view
     * that is not a RecyclerView, and for a recycler that already carries one, whose element is
     * then replaced.
     */
    static boolean setOneOnItemTouchListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof RecyclerView)) {
            return false;
        }
        final RecyclerView recyclerView = (RecyclerView) elementItem.getElementView();
        OneBaseListener existing = ViewMetaInformationHelper.getInjectedListener(recyclerView);
        // Reusing the injected listener keeps a second observer from stacking on the same recycler
        // and reporting each tap twice.
        if (existing instanceof OneRecyclerOnItemTouchListener) {
            existing.setElementItem(elementItem);
            return false;
        }
        final OneRecyclerOnItemTouchListener listener = new OneRecyclerOnItemTouchListener(elementItem);
        listener.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Event coordinates are relative to the recycler, which is what findChildViewUnder
                // expects. A tap on empty space gives null and is not reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    ElementItem item = OneOnClickListener.elementFor(listener.elementItem, child);
                    QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + item.getPath());
                    listener.onElementClick(item);
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(listener);
        // Recording the listener here is what lets a later call find it through
        // getInjectedListener.
        updateViewMeta(recyclerView, listener);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false keeps the recycler from taking over the gesture, so scrolling and the
        // children's own clicks behave as before.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    void removeListener(View viewWithListener) throws ClassCastException {
        ((RecyclerView) viewWithListener).removeOnItemTouchListener(this);
    }
}
