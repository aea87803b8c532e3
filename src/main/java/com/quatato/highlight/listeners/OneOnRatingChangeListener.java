/*
 * Wraps a RatingBar's existing rating listener so that user-made rating changes are reported
 * through onElementClick before being passed on to the original listener. The static installer
 * either re-binds the element on a wrapper already attached or creates a new wrapper around
 * whatever listener was there. removeListener puts the wrapped listener back.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * This is listener that react on changing rating in RatingBar.
 */
public class OneOnRatingChangeListener extends OneBaseListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * The listener found on the bar when wrapping, possibly null; it receives every forwarded call
     * and is restored by removeListener.
     */
    private final RatingBar.OnRatingBarChangeListener oldChangeListener;

    /**
     * This method add OneOnRatingChangeListener to RatingBar views
     *
     * @param element ElementItem
     * @return <code>TRUE</code> if listener was setup
     */
    static boolean setOneOnRatingChangeListener(final ElementItem element){
        if (element != null && element.getElementView() != null){
            // The element's view must be a RatingBar, or this cast throws ClassCastException.
            final RatingBar.OnRatingBarChangeListener oldListener = ((RatingBar)element.getElementView()).getOnRatingBarChangeListener();
            // Re-binding instead of wrapping again avoids a chain of wrappers that would report
            // one user change several times.
            if (oldListener != null && oldListener instanceof OneOnRatingChangeListener){
                // end work because there is already OneListener attached
                ((OneOnRatingChangeListener)oldListener).setElementItem(element);
                return false;
            }else {
                final OneOnRatingChangeListener oneListener = new OneOnRatingChangeListener(oldListener, element);
                ((RatingBar)element.getElementView()).setOnRatingBarChangeListener(oneListener);

                updateViewMeta(element.getElementView(), oneListener);

                return true;
            }
        }else {
            // False means nothing new was attached: a null element or view, or an existing
            // wrapper.
            return false;
        }
    }

    private OneOnRatingChangeListener(
            final RatingBar.OnRatingBarChangeListener oldChangeListener,
            final ElementItem elementItem
    ) {
        this.elementItem = elementItem;
        this.oldChangeListener = oldChangeListener;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        // Only changes made by the user count as a click.
        if (fromUser) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + elementItem.getPath());
            onElementClick(elementItem);
        }

        // Forwarding happens for programmatic changes too, after any click has been reported.
        if (oldChangeListener != null) {
            oldChangeListener.onRatingChanged(ratingBar, rating, fromUser);
        }
    }

    @Override
    void removeListener(final View view) throws ClassCastException {
        ((RatingBar)view).setOnRatingBarChangeListener(oldChangeListener);
    }
}
