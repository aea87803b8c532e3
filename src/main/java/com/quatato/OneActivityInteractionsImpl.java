/*
 * Tracks the interaction root views on the current screen, keyed by interaction path, and drives
 * what happens as they appear and disappear. When a new path appears, content is requested through
 * the loader in user mode or in admin-preview mode, but only if the visibility resolver lists it
 * as available; in admin mode it is instead registered with the shared elements-path holder.
 * Server responses arrive through cacheTrackInteractionResponse, are kept per path while it stays
 * on screen, and get trackers injected and captures notified. Removal, release change and mode
 * change all detach listeners for cached responses and drop them from the cache.
 */
package com.quatato;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.captures.OneCaptures;
import com.quatato.highlight.InteractionVisibilityResolver;
import com.quatato.model.PreviewModeModel;
import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OneActivityInteractionsImpl implements com.quatato.InteractionsRuntimeWebCache,
        OneActivityInteractions,
        PreviewModeModel.OnActiveReleaseChangeListener,
        PreviewModeModel.OnModeChangedListener {

    /**
     * DEBUG
     */
    private static final String DEBUG_TAG = "OneActivityInteractions";

    /**
     * Root Views of the Interactions on the Screen
     */
    private ArrayMap<String, View> interactionRootViews = new ArrayMap<>();

    /**
     * At most one response per path, and a path is only cached while it is a key of
     * interactionRootViews, so the keys here are always a subset of the on-screen paths.
     */
    private Map<String, BaseResponse> trackInteractionResponseCache = new HashMap<>();

    /**
     * Holder for Properties, Views, TrackingPoints and Captures for an interaction
     */
    private OneInteractionElementsPath interactionElementsPath = OneInteractionElementsPath.getInstance();

    /**
     * Fixed at construction; the admin or preview sub-mode is read live from the admin mode model
     * instead.
     */
    private OneModes operationMode;

    private OneCaptures oneCaptures;

    /**
     * Blocks interaction requests in addInteractionOnScreen and onNewReleaseSelected, but does not
     * stop responses from being cached or trackers injected.
     */
    private boolean isTrackingStateDisabled = false;

    /**
     * May be null; then no requests are ever sent and onNewReleaseSelected returns without
     * touching the cache.
     */
    private InteractionContextLoader interactionContextLoader;

    OneActivityInteractionsImpl(OneModes operationMode, InteractionContextLoader interactionContextLoader){
        this.operationMode = operationMode;
        this.interactionContextLoader = interactionContextLoader;
        this.oneCaptures = OneCaptures.createOneCaptures();
    }

    void setTrackingDisabledState(boolean isDisabled){
        isTrackingStateDisabled = isDisabled;
    }

    public OneCaptures getOneCaptures(){
        return oneCaptures;
    }

    @Override
    public void addInteractionOnScreen(String interactionPath, View rootView) {

        if (InteractionIdHelper.isInteractionViewIgnored(rootView)) {
            // Skip ignored interaction views
            return;
        }

        // Checked before the put so that a repeated call for the same path still swaps in the new
        // view but skips the log, the request and the admin registration.
        boolean interactionAlreadyExists = interactionRootViews.containsKey(interactionPath);

        interactionRootViews.put(interactionPath, rootView);

        // skip requesting and tracking for interactions already on screen
        if (interactionAlreadyExists) {
            return;
        }

        // log that interaction is now on screen
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Interaction " + interactionPath + " appears on screen");

        // && binds tighter than ||, so the three admin clauses form one alternative to USER_MODE;
        // the loader and the disabled flag apply to both.
        if (
            interactionContextLoader != null &&
            (
            OneModes.USER_MODE == operationMode ||
            OneModes.ADMIN_MODE == operationMode &&
            OneInternalProvider.provideAdminModeModel() != null &&
            OneInternalProvider.provideAdminModeModel().getMode() == PreviewModeModel.Mode.PREVIEW
            )
            &&
            !isTrackingStateDisabled
        ) {
            // Visibility is resolved over every stored root view, including the one just put, and
            // the request is sent only when this path is in the available set.
            Set<String> availableInteractions = InteractionVisibilityResolver.getAvailableInteractions(One.getInstance().getOnScreenActivity(), getRootViews());
            if (availableInteractions.contains(interactionPath)) {
                interactionContextLoader.sendInteractionRequest(interactionPath, null);
            }
        }

        // In the ADMIN sub-mode views are registered with the holder directly, with no request
        // made.
        if (
            OneModes.ADMIN_MODE == operationMode &&
            OneInternalProvider.provideAdminModeModel() != null &&
            OneInternalProvider.provideAdminModeModel().getMode() == PreviewModeModel.Mode.ADMIN
        ) {
            interactionElementsPath.addInteraction(interactionPath, rootView);
        }

    }

    @Override
    public void removeInteraction(String interactionPath, View rootView) {

        interactionRootViews.keySet().remove(interactionPath);
        interactionRootViews.remove(interactionPath);


        //Cleanup listeners and remove from cache
        BaseResponse response = trackInteractionResponseCache.get(interactionPath);
        if (response != null) {
            oneCaptures.onInteractionRemovedFromScreen(interactionPath, response.getCaptures(), interactionElementsPath);
            interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, response);
        }
        trackInteractionResponseCache.remove(interactionPath);

        // De-attach tracking point tracker listeners and delete elements from holder
        interactionElementsPath.removeInteraction(interactionPath, rootView);

        // Skipped when there is no notification manager.
        if (One.getInstance().getNotificationManager() != null){
            One.getInstance().getNotificationManager().onInteractionRemoved(interactionPath);
        }

    }

    @Override
    public void removeAllInteractions(){
        // iterate over a copy, removeInteraction modifies interactionRootViews
        for (Map.Entry<String, View> entry : new ArrayMap<String, View>(interactionRootViews).entrySet()) {
            removeInteraction(entry.getKey(), entry.getValue());
        }
        interactionRootViews.clear();
        trackInteractionResponseCache.clear();
    }

    @Override
    public Set<String> getInteractions() {
        // A copy, so callers cannot change the map; LinkedHashSet keeps the map's key order.
        return new LinkedHashSet<>(interactionRootViews.keySet());
    }

    @Override
    public List<View> getInteractionViews() {
        return new ArrayList<>(interactionRootViews.values());
    }

    @SuppressWarnings("SameParameterValue")
    private boolean isInteractionOnScreen(String interactionId) {
        // False for a null or empty id.
        return !TextUtils.isEmpty(interactionId) && interactionRootViews.keySet().contains(interactionId);
    }


    @Override // InteractionsRuntimeWebCache
    public void cacheTrackInteractionResponse(String interactionPath, BaseResponse response) {

        // A response for a path that has already left the screen is dropped without caching or
        // notification.
        if (!interactionRootViews.keySet().contains(interactionPath)) {
            return;
        }

        if (trackInteractionResponseCache.containsKey(interactionPath)) {
            trackInteractionResponseCache.remove(interactionPath);
        }

        trackInteractionResponseCache.put(interactionPath, response);

        // Either non-empty captures or non-empty trackers cause registration and injection; for
        // example a response with no captures and two trackers is injected, while one with neither
        // is only cached.
        if (response.getCaptures() != null && response.getCaptures().length > 0) {
            interactionElementsPath.addInteraction(interactionPath, interactionRootViews.get(interactionPath));
            interactionElementsPath.injectTrackers(interactionPath, response);
        }
        else if (response.getTrackers() != null && response.getTrackers().length > 0) {
            interactionElementsPath.addInteraction(interactionPath, interactionRootViews.get(interactionPath));
            interactionElementsPath.injectTrackers(interactionPath, response);
        }

        // Runs for every cached response, even when its captures are null or empty.
        oneCaptures.onInteractionResponseReceived(interactionPath, response.getCaptures(), interactionElementsPath);
    }

    @Override // InteractionsRuntimeWebCache
    public com.quatato.android.infrastructure.server.responses.BaseResponse getCachedTrackInteractionResponse(String interactionPath) {
        // Null when nothing is cached for the path.
        return trackInteractionResponseCache.get(interactionPath);
    }


    @Override // PreviewModeModel.OnActiveReleaseChangeListener
    public void onNewReleaseSelected() {
        if (interactionContextLoader == null){
            return;
        }
        // Since cache keys are a subset of on-screen paths, walking the on-screen keys reaches
        // every cached response.
        for (String interactionPath : interactionRootViews.keySet()) {
            BaseResponse baseResponse = trackInteractionResponseCache.get(interactionPath);
            if (baseResponse != null) {
                oneCaptures.onInteractionRemovedFromScreen(interactionPath, baseResponse.getCaptures(), interactionElementsPath);
                interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, baseResponse);
            }
        }
        trackInteractionResponseCache.clear();

        // Only the preview sub-mode re-requests, and then for every available interaction at once
        // rather than one path.
        if (
            OneInternalProvider.provideAdminModeModel().getMode() == PreviewModeModel.Mode.PREVIEW &&
            !isTrackingStateDisabled
        ){
            Set<String> availableInteractions = InteractionVisibilityResolver.getAvailableInteractions(One.getInstance().getOnScreenActivity(), getRootViews());
            for (String availableInteraction: availableInteractions ){
                interactionContextLoader.sendInteractionRequest(availableInteraction, null);
            }
        }
    }

    /**
     * Unlike onNewReleaseSelected, nothing is re-requested here. mode is not used.
     */
    @Override
    public void onModeChanged(int mode) {
        // Cached responses are torn down the same way as on a release change, and the cache is
        // emptied so new responses are injected afresh.
        for (String interactionPath : interactionRootViews.keySet()) {
            BaseResponse baseResponse = trackInteractionResponseCache.get(interactionPath);
            if (baseResponse != null) {
                oneCaptures.onInteractionRemovedFromScreen(interactionPath, baseResponse.getCaptures(), interactionElementsPath);
                interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, baseResponse);
            }
        }

        trackInteractionResponseCache.clear();

    }

    /**
     * Values in map order, as the visibility resolver expects a plain list of root views.
     */
    private ArrayList<View> getRootViews(){
        ArrayList<View> list = new ArrayList<>();
        for (Map.Entry<String, View> mapEntry: interactionRootViews.entrySet()) {
            list.add(mapEntry.getValue());
        }
        return list;
    }
}
