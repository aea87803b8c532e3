/*
 * Tracks, for each interaction path, the capture points that a server reply names for the
 * interaction on screen. When a reply arrives, each capture point's element is found under the
 * interaction's root element. Its value as loaded goes into a bundle keyed by capture id, and the
 * bundle is sent in one request; compound buttons also get a submit capture injected for later
 * changes. Removing an interaction drops its capture points and ejects every capture injected for
 * it. The nested handler reuses the stored capture points to capture list items as they appear.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.CompoundButton;

import androidx.collection.ArrayMap;

import com.quatato.NetworkController;
import com.quatato.OneInteractionElementsPath;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * Capture points of the interactions on screen: when a reply names capture points, the values of
 * their elements as loaded are captured and sent in one bundle, and check boxes and switches get
 * a capture that sends their later changes.
 */
public class OneCaptures {

    /**
     * Capture points for each interaction path, kept so that list items added later can be matched
     * against them.
     */
    private final ArrayMap<String, Captures[]> capturesOnScreen = new ArrayMap<>();
    /**
     * For each interaction path, the submit capture injected on each view, kept so that each one
     * can be ejected from its own view on removal.
     */
    private final ArrayMap<String, ArrayMap<View, CheckBoxCompoundButtonSubmitCapture>> injectedCaptures = new ArrayMap<>();

    public static OneCaptures createOneCaptures() {
        return new OneCaptures();
    }

    public void onInteractionResponseReceived(String interactionPath, Captures[] captures, OneInteractionElementsPath elementsPath) {
        // An empty or absent list stores nothing, so list items of this interaction are not
        // captured later.
        if (captures == null || captures.length == 0) {
            return;
        }
        // Stored before the root lookup, so list captures still work when no root element is
        // found.
        capturesOnScreen.put(interactionPath, captures);
        ElementItem root = elementsPath.getInteractionElementItem(interactionPath);
        if (root == null) {
            return;
        }
        ArrayMap<String, String> bundle = new ArrayMap<>();
        for (Captures capture : captures) {
            ElementItem element = OneInteractionElementsPath.findMatchingElement(capture.getPath(), root);
            if (element != null && element.getElementView() instanceof CompoundButton) {
                CheckBoxCompoundButtonSubmitCapture submitCapture = new CheckBoxCompoundButtonSubmitCapture(interactionPath, capture.getId());
                submitCapture.inject(element.getElementView(), interactionPath, capture.getId());
                // The inner map is created the first time an interaction gets a capture; entries
                // are keyed by view.
                if (!injectedCaptures.containsKey(interactionPath)) {
                    injectedCaptures.put(interactionPath, new ArrayMap<View, CheckBoxCompoundButtonSubmitCapture>());
                }
                injectedCaptures.get(interactionPath).put(element.getElementView(), submitCapture);
            }
            // Compound buttons fall through to here as well, so a check box sends its loaded state
            // now and its changes later.
            if (element != null && element.getElementView() != null) {
                try {
                    bundle.put(capture.getId(), CaptureElementDataRetriever.getOnLoadElementData(element.getElementView()));
                } catch (IllegalArgumentException e) {
                    QuatatoLogger.errorLog(e);
                }
            }
        }
        // Example: three capture points, one of them with no matching element, send a bundle of
        // two; if none match, nothing is sent.
        if (!bundle.isEmpty()) {
            NetworkController.getInstance().getRuntimeNetworkController().sendCapturePointsBundle(interactionPath, bundle);
        }
    }

    public void onInteractionRemovedFromScreen(String interactionPath, Captures[] captures, OneInteractionElementsPath elementsPath) {
        capturesOnScreen.remove(interactionPath);
        // Removed before ejecting, so a second removal of the same path finds nothing and ejects
        // nothing twice.
        ArrayMap<View, CheckBoxCompoundButtonSubmitCapture> injected = injectedCaptures.remove(interactionPath);
        if (injected != null) {
            for (int i = 0; i < injected.size(); i++) {
                // keyAt and valueAt share index i, so each capture is ejected from the view it was
                // injected on.
                injected.valueAt(i).eject(injected.keyAt(i));
            }
        }
    }

    /**
     * Captures of the items of a collection view of an interaction as they scroll in and out.
     */
    public static class CollectionViewScrollCapturesHandler {
        private final String interactionPath;
        private final OneCaptures oneCaptures;

        public CollectionViewScrollCapturesHandler(String interactionPath, OneCaptures oneCaptures) {
            this.interactionPath = interactionPath;
            this.oneCaptures = oneCaptures;
        }

        public void handleListElementAdded(ElementItem element, ArrayMap<String, ElementItem> elements) {
            // Reads the capture points stored by onInteractionResponseReceived; if none are stored
            // for this path, nothing is captured.
            Captures[] captures = oneCaptures.capturesOnScreen.get(interactionPath);
            if (captures == null || element == null) {
                return;
            }
            ArrayMap<String, String> bundle = new ArrayMap<>();
            for (Captures capture : captures) {
                // Matches against the added item rather than the interaction root, so only
                // elements inside this item are found.
                ElementItem match = OneInteractionElementsPath.findMatchingElement(capture.getPath(), element);
                if (match != null && match.getElementView() != null) {
                    try {
                        bundle.put(capture.getId(), CaptureElementDataRetriever.getOnLoadElementData(match.getElementView()));
                    } catch (IllegalArgumentException e) {
                        QuatatoLogger.errorLog(e);
                    }
                }
            }
            if (!bundle.isEmpty()) {
                NetworkController.getInstance().getRuntimeNetworkController().sendCapturePointsBundle(interactionPath, bundle);
            }
        }

        public void handleListItemRemoved(ElementItem element, ArrayMap<String, ElementItem> elements) {
            if (element != null) {
                // Drops the item's entry from the caller's element map by its path; nothing is
                // sent.
                elements.remove(element.getPath());
            }
        }
    }
}
