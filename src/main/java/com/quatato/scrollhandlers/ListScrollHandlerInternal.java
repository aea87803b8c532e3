/*
 * Installs itself as an AbsListView's scroll listener and keeps any listener already set as a
 * delegate that still receives the calls. wrap reads that listener by reflection, then either
 * reuses an existing instance of this class or installs a new one. Each onScroll compares the
 * current first and last visible positions with the previous ones and hands the shifts to
 * handleViewScroll.
 */
package com.quatato.scrollhandlers;

import android.widget.AbsListView;

import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.ToggleInjection;
import com.quatato.utils.ElementItem;
import com.quatato.utils.LoopbackDetector;
import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

public class ListScrollHandlerInternal extends AbstractCollectionViewScrollHandler
        implements AbsListView.OnScrollListener {

    /**
     * Private field declared on AbsListView that holds its current scroll listener.
     */
    private static final String LISTENER_FIELD_NAME = "mOnScrollListener";

    private AbsListView.OnScrollListener delegate;
    /**
     * Holds the visible positions seen at the last onScroll. The constructor seeds them so the
     * first event measures shifts against the state at wrap time.
     */
    private int prevFirst;
    private int prevLast;

    private LoopbackDetector loopbackDetector = new LoopbackDetector.StandAlone(ListScrollHandlerInternal.class.getName());

    private ListScrollHandlerInternal(String interactionPath,
            OneInteractionElementsPath oneInteractionElementsPath,
                                      AbsListView.OnScrollListener del,
                                      AbsListView listView,
                                      ElementItem listElement,
                                      ArrayMap<String, ElementItem> screenElementsPaths) {
        super(interactionPath, oneInteractionElementsPath, listElement, screenElementsPaths);

        delegate = del;
        prevFirst = listView.getFirstVisiblePosition();
        prevLast = listView.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(delegate != null) {
            // When the detector reports a loopback, the call is dropped and the delegate is not
            // called.
            if(loopbackDetector.checkForAccidentLoopback()) {
                return;
            }
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(loopbackDetector.checkForAccidentLoopback()) {
            return;
        }

        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // While disabled, positions are still recorded, so enabling later does not replay all the
        // scrolling done in the meantime as one burst of events.
        if (!isEnabled()) {
            prevFirst = view.getFirstVisiblePosition();
            prevLast = view.getLastVisiblePosition();
            return;
        }


        // An empty list sends nothing and leaves the previous positions unchanged.
        if (totalItemCount == 0) {
            return;
        }

        // started scrolling
        int first = view.getFirstVisiblePosition();
        int last = view.getLastVisiblePosition();

        int difWithPrevFirst = first - prevFirst;
        int difWithPrevLast = last - prevLast;

        prevFirst = first;
        prevLast = last;

        handleViewScroll(view, first, last, difWithPrevFirst, difWithPrevLast);
    }

    public static ToggleInjection wrap(AbsListView listView,
            OneInteractionElementsPath oneInteractionElementsPath, String interactionPath,
            ElementItem listElement,
            ArrayMap<String, ElementItem> screenElementsPaths) {

        AbsListView.OnScrollListener del = extractDelegate(listView);
        // An already-installed handler is reused with the new element and map, rather than
        // wrapping it again as its own delegate.
        ListScrollHandlerInternal handler = del instanceof ListScrollHandlerInternal
                ? (ListScrollHandlerInternal) del
                : null;

        if (handler != null) {
            handler.onScreenReparsed(listElement, screenElementsPaths);
            return handler;
        } else {
            // The old listener, possibly null, becomes the delegate.
            handler = new ListScrollHandlerInternal(interactionPath, oneInteractionElementsPath, del,
                    listView, listElement, screenElementsPaths);
            listView.setOnScrollListener(handler);
            return handler;
        }
    }

    @VisibleForTesting
    static AbsListView.OnScrollListener extractDelegate(AbsListView listView) {
        try {
            Class cls = listView.getClass();

            // The field is declared on AbsListView itself, and getDeclaredField does not search
            // superclasses, so the loop climbs from the runtime class up to it.
            while (cls != AbsListView.class) {
                cls = cls.getSuperclass();
            }

            Field field = cls.getDeclaredField(LISTENER_FIELD_NAME);
            field.setAccessible(true);

            Object value = field.get(listView);

            return (AbsListView.OnScrollListener) value;
        } catch (Exception e) {
            e.printStackTrace();
            QuatatoLogger.errorLog(e);
        }
        return null;
    }

}
