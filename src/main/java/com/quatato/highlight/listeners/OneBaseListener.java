package com.quatato.highlight.listeners;

import android.view.View;

import androidx.collection.ArrayMap;

import com.quatato.NetworkController;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.captures.CaptureElementDataRetriever;
import com.quatato.captures.ViewMetaInformationHelper;
import com.quatato.model.PreviewModeModel;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;
import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent class for all one listeners
 */

public abstract class OneBaseListener {

    private static final String DEBUG_TAG = "OneBaseListener";

    protected ElementItem elementItem;

    protected void setElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    /**
     * Method to send capturing and tracking values to server
     *
     * @param mainElement Item of elements path tree of VIEW, that raised event
     */
    protected void onElementClick(ElementItem mainElement) {
        // When the admin mode model reports mode 1, the click is not reported at all: nothing is
        // captured and nothing is tracked.
        if (OneInternalProvider.provideAdminModeModel().getMode() == PreviewModeModel.Mode.ADMIN) {
            return;
        }
        //Retrieve local stored description of current interacting element
        BaseResponse baseResponse = OneInternalProvider
                .provideCachedResponseForInteraction(mainElement.getInteractionName());
        // With no cached description for this interaction name, there is nothing to capture or
        // track.
        if (baseResponse == null) {
            return;
        }
        //capturing process
        processCapturePoints(baseResponse, mainElement);
        //tracker process
        processTrackingPoints(baseResponse, mainElement);
    }

    /**
     * Retrieve captured values from interaction elements and send to server
     *
     * @param baseResponse Response with description of current interaction
     * @param mainElement  Item of elements tree of current interaction
     */
    private void processCapturePoints(final BaseResponse baseResponse,ElementItem mainElement) {
        Captures[] capturePoints = baseResponse.getCaptures();
        //check if capturing required
        if (capturePoints != null) {
            //Initialize storage for captured id and value pares
            ArrayMap<String, String> capturePointsBundle = new ArrayMap<>();
            ElementItem correspondingElementItem;
            //iterate through all capturing points, store
            for (int i = 0, length = capturePoints.length; i < length; i++) {
                correspondingElementItem = OneInteractionElementsPath
                        .findMatchingElement(capturePoints[i].getPath(), mainElement);
                if (correspondingElementItem != null) {
                    try {
                        String capturedValue = CaptureElementDataRetriever
                                .getOnLoadElementData(correspondingElementItem.getElementView());
                        // If two capture points share an id, the later value overwrites the
                        // earlier one.
                        capturePointsBundle.put(capturePoints[i].getId(), capturedValue);
                    } catch (Exception e) {
                        QuatatoLogger.errorLog(e);
                    }
                }
            }
            // No request is sent when no capture point produced a value.
            if (capturePointsBundle.isEmpty()) {
                return;
            }
            //send captured points
            NetworkController.getInstance().getRuntimeNetworkController()
                    .sendCapturePointsBundle(mainElement.getInteractionName(), capturePointsBundle);
        }
    }

    /**
     * Check if tracked on activity, if so send id of tracked item
     *
     * @param baseResponse Response with description of current interaction
     * @param mainElement  Item of elements tree of current interaction
     */
    private void processTrackingPoints(BaseResponse baseResponse,ElementItem mainElement) {
        Trackers[] trackingPoints = baseResponse.getTrackers();
        if (trackingPoints == null) {
            return;
        }
        List<String> tids = new ArrayList<>();
        for (int i = 0; i < trackingPoints.length; i++) {
            // A tracker matches by pattern first, then by exact path, then, if repeating, as a
            // group path covering this list item. Because of the else-if chain, each tracker id is
            // added at most once per click. Each tracker is expected to have a non-null pattern
            // and path.
            if (trackingPoints[i].getPattern().matcher(mainElement.getPath()).matches()) {
                tids.add(trackingPoints[i].getId());
            } else if (trackingPoints[i].getPath().equals(mainElement.getPath())) {
                tids.add(trackingPoints[i].getId());
            } else if (trackingPoints[i].isRepeating()
                    && ElementPathHelper.isGroupPathForListItem(trackingPoints[i].getPath(), mainElement.getPath())) {
                tids.add(trackingPoints[i].getId());
            }
        }
        if (tids.size() == 0) {
            return;
        }
        //Send tracking event
        NetworkController.getInstance().getRuntimeNetworkController()
                .sendTrackingPoints(mainElement.getInteractionName(), tids);
    }

    //<editor-fold desc="Helper methods">
    static void updateViewMeta(View elementView, OneBaseListener listener) {
        // This marks the view as tracked and stores the listener, so ejectTrackingPoint can later
        // find it and restore the original.
        ViewMetaInformationHelper.setTrackingEnabled(elementView, true, listener);
    }

    public static void ejectTrackingPoint(View viewToRemoveFrom) {
        // Views that were never marked as tracked are left as they are.
        if (ViewMetaInformationHelper.isTrackingEnabled(viewToRemoveFrom)) {
            OneBaseListener injectedListener = ViewMetaInformationHelper
                    .getInjectedListener(viewToRemoveFrom);
            if (injectedListener == null) {
                return;
            }
            // If the view is not of the type the listener expects, the failure is logged. The
            // tracking flag is still cleared below.
            try {
                injectedListener.removeListener(viewToRemoveFrom);
            } catch (ClassCastException e) {
                QuatatoLogger.errorLog("Error while ejecting tracking from view");
            }
            ViewMetaInformationHelper.setTrackingEnabled(viewToRemoveFrom, false, null);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Common Listener Operations">
    abstract void removeListener(View viewWithListener) throws ClassCastException;
    //</editor-fold>

}
