/*
 * Installs spies on a view tree so that one tracker listener hears when views are added or removed
 * and, inside ViewPagers, when pages come fully into view or leave it. decorateTree walks the tree
 * depth first. Each plain ViewGroup gets a HierarchySpyDecorator that wraps the hierarchy listener
 * it already had, which is read by reflection. Each ViewPager is instead wrapped after a delay by
 * a ViewPagerSpy, which also takes over its page change listener. ViewGroups added later are
 * decorated as they arrive, and each spy also passes every event to its base class, which holds
 * the listener it replaced.
 */
package com.quatato;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.quatato.testsupport.OneEspressoCountingIdleResource;

import java.lang.reflect.Field;

/**
 * Spies the hierarchy tree and emits lifecycle events based on the interactions inside ViewPagers.
 * <p>
 * It decorates existing hierarchy change listeners so as not to lose existing listening.
 */

class HierarchySpyDecorator extends HierarchyChangeListenerDecoratorBase {

    /**
     * Delay in milliseconds before a found ViewPager is wrapped.
     */
    private static final int VIEWPAGER_WRAP_DELAY = 200;
    /**
     * Tracker that receives every add and remove event this decorator sees, as well as the events
     * passed on to the wrapped listener.
     */
    private ViewGroup.OnHierarchyChangeListener interactionsTracker;

    /**
     * Private, so instances are created only while walking a tree in decorateTreeInternal.
     */
    private HierarchySpyDecorator(@Nullable ViewGroup.OnHierarchyChangeListener decoratedHierarchyChangeListener, @NonNull ViewGroup.OnHierarchyChangeListener interactionsTracker) {
        super(decoratedHierarchyChangeListener);
        this.interactionsTracker = interactionsTracker;
    }

    /**
     * Wraps the pager on the main looper after VIEWPAGER_WRAP_DELAY. The idling resource count is
     * raised before posting and lowered only after the wrap and the test callback have run, so it
     * stays nonzero for the whole delay. Both the callback and the resource may be null.
     */
    @VisibleForTesting
    static void postWrapViewPager(final ViewPager viewPager, final ViewGroup.OnHierarchyChangeListener interactionsTracker, @Nullable final TestCallbackWrapFinished testsWrapCallback, final OneEspressoCountingIdleResource idlingResource) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (idlingResource != null) {
            idlingResource.increment();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPagerSpy.wrapViewPager(viewPager, interactionsTracker);
                if (testsWrapCallback != null) {
                    testsWrapCallback.onWrapViewPager();
                }
                if (idlingResource != null) {
                    idlingResource.decrement();
                }
            }
        }, VIEWPAGER_WRAP_DELAY);
    }

    /**
     * Post-order walk: children are decorated before their parent. A ViewPager's own children are
     * still visited, but the pager itself gets a delayed ViewPagerSpy instead of a
     * HierarchySpyDecorator.
     */
    @VisibleForTesting
    static void decorateTreeInternal(ViewGroup root, ViewGroup.OnHierarchyChangeListener interactionsTracker, TestCallbackWrapFinished testsWrapCallback, OneEspressoCountingIdleResource espressoCountingIdleResource) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewGroup) {
                decorateTreeInternal((ViewGroup) root.getChildAt(i), interactionsTracker, testsWrapCallback, espressoCountingIdleResource);
            }
        }

        if (root instanceof ViewPager) {
            postWrapViewPager((ViewPager) root, interactionsTracker, testsWrapCallback, espressoCountingIdleResource);
        } else {
            // check if OnHierarchyChangeListener already exists in the current ViewGroup (coordinatorLayouts anyone?)
            // and if so, create a new listener and pass it to it.
            ViewGroup.OnHierarchyChangeListener mExistingOnHierarchyChangeListener = findOnHierarchyChangeListener(root);
            // Skipping groups that already hold a HierarchySpyDecorator lets the walk run again
            // over the same tree without stacking decorators inside one another.
            if (!(mExistingOnHierarchyChangeListener instanceof HierarchySpyDecorator)) {
                // if the ViewGroup isn't decorated yet, wrap its existing listener in a new decorator.
                root.setOnHierarchyChangeListener(new HierarchySpyDecorator(mExistingOnHierarchyChangeListener, interactionsTracker));
            }
        }
    }

    /**
     * Used for subtrees added at runtime, which have no idling resource to count.
     */
    private void decorateTree(ViewGroup root, ViewGroup.OnHierarchyChangeListener interactionsTracker) {
        decorateTree(root, interactionsTracker, null);
    }

    static void decorateTree(ViewGroup root, ViewGroup.OnHierarchyChangeListener interactionsTracker, OneEspressoCountingIdleResource espressoCountingIdleResource) {
        decorateTreeInternal(root, interactionsTracker, null, espressoCountingIdleResource);
    }

    /**
     * Reads the group's private hierarchy listener field by reflection and returns null if
     * anything fails. For a CoordinatorLayout the field is looked up on its runtime class. For any
     * other group the loop climbs superclasses until it reaches ViewGroup, which always ends
     * because the argument is a ViewGroup.
     */
    @Nullable
    static ViewGroup.OnHierarchyChangeListener findOnHierarchyChangeListener(ViewGroup clazz) {
        try {
            Class<?> myClass = clazz.getClass();
            if (!(clazz instanceof CoordinatorLayout)) {
                while (myClass != ViewGroup.class) {
                    myClass = myClass.getSuperclass();
                }
            }

            Field hierarchyField = myClass.getDeclaredField("mOnHierarchyChangeListener");
            hierarchyField.setAccessible(true);
            Object hierarchyChangeListener = hierarchyField.get(clazz);
            return (ViewGroup.OnHierarchyChangeListener) hierarchyChangeListener;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A newly added ViewGroup subtree is decorated before the tracker is told, so nested groups
     * and pagers inside it are spied as well.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ViewGroup) {
            decorateTree((ViewGroup) child, interactionsTracker);
        }

        interactionsTracker.onChildViewAdded(parent, child);
        super.onChildViewAdded(parent, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        interactionsTracker.onChildViewRemoved(parent, child);
        super.onChildViewRemoved(parent, child);
    }

    /**
     * Hook for tests, called on the main thread right after each delayed pager wrap and before the
     * idling count is lowered.
     */
    @VisibleForTesting
    interface TestCallbackWrapFinished {
        void onWrapViewPager();
    }

    /**
     * Acts as both the page change listener and the hierarchy listener of one ViewPager, and turns
     * scroll and child events into add and remove reports for the pages.
     */
    static class ViewPagerSpy extends HierarchyChangeListenerDecoratorBase implements ViewPager.OnPageChangeListener {

        private ViewPager pager;
        private ViewGroup.OnHierarchyChangeListener interactionsTracker;
        /**
         * Only the first onPageScrolled triggers a scan. Later scans wait for the idle scroll
         * state or for child changes.
         */
        private boolean isFirstTime = true;
        private ViewPager.OnPageChangeListener decoratedPageChangeListener;

        ViewPagerSpy(@NonNull ViewPager viewPager, @Nullable ViewPager.OnPageChangeListener existingPageChangeListener,
                     @NonNull ViewGroup.OnHierarchyChangeListener interactionsTracker,
                     @Nullable ViewGroup.OnHierarchyChangeListener existingHierarchyChangeListener) {

            super(existingHierarchyChangeListener);
            this.pager = viewPager;
            this.interactionsTracker = interactionsTracker;
            this.decoratedPageChangeListener = existingPageChangeListener;
        }

        @Nullable
        ViewPager.OnPageChangeListener getDecoratedPageChangeListener() {
            return decoratedPageChangeListener;
        }

        /**
         * Reports each child as added if its hit rect lies wholly inside the pager's drawing rect,
         * and as removed otherwise. For example, with a 1080 px wide pager scrolled to x=1080, the
         * drawing rect spans 1080..2160. A page at 1080..2160 is reported as added, and a page at
         * 0..1080 is reported as removed. The same child can be reported again on every scan.
         */
        private void searchForVisibleView() {
            if (pager.getChildCount() == 0) {
                return;
            }
            Rect viewPagerBounds = new Rect();
            pager.getDrawingRect(viewPagerBounds);

            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                Rect childRect = new Rect();
                child.getHitRect(childRect);
                if (viewPagerBounds.contains(childRect)) {
                    interactionsTracker.onChildViewAdded(pager, pager.getChildAt(i));
                } else {
                    interactionsTracker.onChildViewRemoved(pager, pager.getChildAt(i));
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (decoratedPageChangeListener != null) {
                decoratedPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            // on the first scroll event, report the currently visible children

            if (isFirstTime) {
                isFirstTime = false;
                searchForVisibleView();
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (decoratedPageChangeListener != null) {
                decoratedPageChangeListener.onPageSelected(position);
            }
        }

        /**
         * Scans only once the scroll has settled, so pages are not reported half in view. The scan
         * runs before the event reaches the wrapped listener.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                searchForVisibleView();
            }

            if (decoratedPageChangeListener != null) {
                decoratedPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            searchForVisibleView();
            super.onChildViewAdded(parent, child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // The removed child is reported directly before the rescan, whatever the scan then
            // finds.
            interactionsTracker.onChildViewRemoved(parent, child);
            searchForVisibleView();
            super.onChildViewRemoved(parent, child);
        }

        /**
         * When the pager already holds a ViewPagerSpy as both listeners, that spy is reused and
         * keeps the tracker it was built with. Otherwise any spy found is unwrapped to the
         * listener it held, so wrapping again never nests one spy inside another. An initial scan
         * reports the pages already in view before the spy is installed.
         */
        @VisibleForTesting
        static void wrapViewPager(ViewPager viewPager, ViewGroup.OnHierarchyChangeListener interactionsTracker) {
            ViewPagerSpy pageListener;
            ViewPager.OnPageChangeListener existingPageListener = getExistingPageListener(viewPager);

            ViewGroup.OnHierarchyChangeListener existingHierarchyListener = findOnHierarchyChangeListener(viewPager);
            boolean isHierarchySpy = existingHierarchyListener instanceof ViewPagerSpy;

            // if both page change and hierarchy listeners are already of spy type,
            // we'll just need to reuse the same spy
            // else we'll need to create a new spy
            if (isHierarchySpy && existingPageListener instanceof ViewPagerSpy) {
                pageListener = (ViewPagerSpy) existingPageListener;
            } else {
                ViewPager.OnPageChangeListener decoratedPageChangeListener = existingPageListener instanceof ViewPagerSpy ? ((ViewPagerSpy) existingPageListener).getDecoratedPageChangeListener() : existingPageListener;
                ViewGroup.OnHierarchyChangeListener decoratedHierarchyListener = isHierarchySpy
                        ? ((ViewPagerSpy) existingHierarchyListener).getDecoratedListener() : existingHierarchyListener;

                pageListener = new ViewPagerSpy(viewPager, decoratedPageChangeListener, interactionsTracker, decoratedHierarchyListener);
            }
            pageListener.searchForVisibleView();
            viewPager.setOnPageChangeListener(pageListener);
            viewPager.setOnHierarchyChangeListener(pageListener);
        }

        /**
         * Reads the pager's single page change listener field by reflection, climbing superclasses
         * up to ViewPager, and returns null on any failure.
         */
        @Nullable
        static ViewPager.OnPageChangeListener getExistingPageListener(ViewPager viewPager) {
            try {
                Class<?> myClass = viewPager.getClass();
                while (myClass != ViewPager.class) {
                    myClass = myClass.getSuperclass();
                }

                Field hierarchyField = myClass.getDeclaredField("mOnPageChangeListener");
                hierarchyField.setAccessible(true);
                Object hierarchyChangeListener = hierarchyField.get(viewPager);
                return (ViewPager.OnPageChangeListener) hierarchyChangeListener;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
