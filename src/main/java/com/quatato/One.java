package com.quatato;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.quatato.adminscreens.ProgressAlertManager;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.captures.ViewMetaInformationHelper;
import com.quatato.interfaces.GetCallback;
import com.quatato.interfaces.InteractionCallback;
import com.quatato.messaging.CloudMessagingManager;
import com.quatato.model.PreviewModeModel;
import com.quatato.model.PreviewUIStateConsumer;
import com.quatato.pokerchip.OnePokerChip;
import com.quatato.testsupport.IdleResourceFactory;
import com.quatato.testsupport.OneEspressoCountingIdleResource;
import com.quatato.utils.ErrorAlertDialogManager;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;
import com.quatato.utils.TextUtil;
import com.quatato.utils.QuatatoDeviceInfo;
import com.quatato.utils.QuatatoError;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.Validator;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class One extends OneBase {

    private static final String ONE_TID = "one-tid";
    private static volatile One instance;
    @Nullable
    CloudMessagingManager cloudMessagingManager;
    QuatatoContext quatatoContext;
    // delay before interaction tracking runs on a resumed activity
    private int ACTIVITY_INITIAL_RENDER_DELAY_MILLIS = 300;
    private Context context;
    private String lastOpenedActivity = "";
    private OnePokerChip onePokerChip;
    private String touchpointUri;
    private HashSet<String> whitelistLinks = new HashSet<>();
    private HashSet<String> blacklistLinks = new HashSet<>();
    private boolean enablePushNotificationsRequested;

    QuatatoDeviceInfo quatatoDeviceInfo;

    PreviewModeModel previewModeModel;

    final SdkExtraParams sdkExtraParamsStore = new SdkExtraParams();
    DeepLinkCallHandler deepLinkCallHandler;

    @Override
    @SuppressLint("infer")
    @NonNull
    protected final Context getContext() {
        return context;
    }

    /**
     * Method returns Quatato SDK instance.
     *
     * @param context android.content.Context
     * @return SDK instance, or null if context is null
     */
    public static One getInstance(Context context) {
        if (context == null) {
            QuatatoLogger.errorLog("Context should not be null");
            return null;
        }

        // Double-checked locking. The volatile field ensures other threads see a fully constructed
        // instance, and the lock is only taken on first creation.
        if (instance == null) {
            synchronized (One.class) {
                if (instance == null) {
                    // The application context is stored, so the process-wide singleton never holds
                    // on to an Activity. init later casts this context to Application.
                    instance = new One(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    @Nullable
    static One getInstance() {
        return instance;
    }

    private One(Context context) {
        this.context = context;
        quatatoContext = new QuatatoContext();
        previewModeModel = new PreviewModeModel();
        // The notification manager must exist before it is registered below as a mode and
        // active-release listener on the preview model.
        notificationManager = new NotificationManager(this);
        previewModeModel.addOnModeChangeListener((NotificationManager)
                notificationManager);
        previewModeModel.addOnActiveReleaseChangeListener((NotificationManager)
                notificationManager);
        ((PreviewUIStateConsumer) notificationManager).setPreviewUIStateProvider(previewModeModel
                .getPreviewUIStateProvider());

        quatatoDeviceInfo = new QuatatoDeviceInfo(context);
        preferenceManager = new ObservableCacheBackedPreferenceManager(context);
        ViewMetaInformationHelper.setMetaTagKey(R.id.th_one_view_tag_key);

        deepLinkCallHandler = new DeepLinkCallHandler(this);

        networkConnectionHelper = OneInternalProvider.getNetworkConnection(context);
        // Register to receive intent updates
        registerNetworkStateReceiver(context);
    }

    private void registerNetworkStateReceiver(final Context context) {
        IntentFilter mNetworkIntentFilter = new IntentFilter();
        mNetworkIntentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        mNetworkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkStateReceiver(), mNetworkIntentFilter);
    }

    /**
     * Initializes the SDK.
     *
     * @param appId         Android Application ID to identify the specific application
     * @param url           touchpoint URL
     * @param accountId     account identifier
     * @param tid           Customer QuatatoID for identifying visitors, users and customers
     * @param vid           value to identify user on previous sessions
     * @param mode          application mode
     * @param sdkVersion    SDK Version information
     */
    @Override
    public final synchronized void init(@NonNull String appId, @NonNull String url, @NonNull String accountId,
                                  @NonNull String tid, @NonNull String vid, @NonNull OneModes mode, @NonNull String sdkVersion) {
        // The base class runs first. checkInitialized below depends on the state it sets.
        super.init(appId, url, accountId, tid, vid, mode, sdkVersion);

        if (checkInitialized("Quatato Android SDK initialization")) {
            // The poker chip exists only in admin mode. Every other use of it null-checks it, so
            // in user mode those calls are skipped.
            if (mode == OneModes.ADMIN_MODE) {
                onePokerChip = new OnePokerChip();
            } else {
                onePokerChip = null;
            }

            touchpointUri = Validator.getValidTouchpointUri(url);
            // An invalid touchpoint URL stops here. Lifecycle callbacks are not registered, push
            // is not enabled, and device information is not loaded.
            if (touchpointUri == null) return;
            ((Application) context).registerActivityLifecycleCallbacks(quatatoContext);

            // Replays a push request made before init (see enablePushNotifications), or a flag
            // persisted from an earlier run. Either way, enabling is always done with true here.
            if (enablePushNotificationsRequested || CloudMessagingManager.isMessagingEnabledPersistedFlag(preferenceManager)) {
                enablePushNotifications(true);
            }

            // Identity-transfer lists are reset on each successful init, so lists must be set
            // after init to take effect.
            whitelistLinks.clear();
            blacklistLinks.clear();
        }

        quatatoDeviceInfo.loadDeviceInformation();
    }

    /**
     * allows to set sites which are allowed to pass one-tid via url parameter
     * @param links list of links, "*" acts as a wildcard
     */
    public final void whitelistIdentityTransferLinks(@NonNull ArrayList<String> links) {
        if (links != null) {
            whitelistLinks.addAll(links);
        }
    }

    public final void blacklistIdentityTransferLinks(@NonNull ArrayList<String> links) {
        if (links != null) {
            blacklistLinks.addAll(links);
        }
    }

    /**
     * True in admin mode unless the preview model reports mode 2. Every tracking and sending
     * method below returns early while this holds.
     */
    private boolean isDesignTime() {
        return mode == OneModes.ADMIN_MODE && previewModeModel.getMode() != PreviewModeModel.Mode.PREVIEW;
    }

    @Override
    public final void sendInteraction(String interactionPath) {
        if (isDesignTime()) return;
        super.sendInteraction(interactionPath);
    }

    /**
     * Sends Interaction Information with properties map to Quatato.
     *
     * @param interactionPath           Interaction name
     * @param propertiesMap        properties map
     */
    @Override
    public final void sendInteraction(String interactionPath, HashMap<String, String> propertiesMap) {
        if (isDesignTime()) return;
        super.sendInteraction(interactionPath, propertiesMap);
    }

    /**
     * Process response to present it immediately to user.
     *
     * @param response BaseResponse object
     */
    public final void processResponse(BaseResponse response) {
        if (response == null) {
            QuatatoLogger.errorLog("processResponse method: Response can't be null");
            return;
        }

        String interactionName = response.getInteractionPath();
        if (Validator.getValidInteractionPath(interactionName) == null) return;

        networkController.getRuntimeNetworkController().handleUserProcessedResponse(interactionName, response);
    }

    /**
     * Method to register callback for a specific interaction
     *
     * @param interaction name of interaction to listen on
     * @param callback    {@link InteractionCallback} implemented callback
     */
    public final void registerInteractionCallback(@NonNull String interaction, @NonNull InteractionCallback callback) {
        interaction = Validator.getValidInteractionPath(interaction);
        if (interaction == null) return;

        if (callback == null) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "registerTriggeredInteractionCallback method: interaction callback is null or empty");
            return;
        }

        networkController.getRuntimeNetworkController().registerTriggeredInteractionCallback(interaction, callback);
    }

    /**
     * Method to remove callback for a specific interaction
     *
     * @param interaction name of interaction
     */
    public final void unregisterInteractionCallback(@NonNull String interaction) {
        interaction = Validator.getValidInteractionPath(interaction);
        if (interaction == null) return;

        networkController.getRuntimeNetworkController().unregisterTriggeredInteractionCallback(interaction);
    }

    /**
     * Sends interaction to the Quatato backend and returns response object in callback.
     *
     * @param interactionName
     *            parameter that specifies the name of the interaction point
     */
    public final void sendInteraction(String interactionName, GetCallback<BaseResponse> callback) {
        // In design time, or with an invalid interaction path, the method returns without ever
        // invoking the callback.
        if (isDesignTime()) return;
        
        if(Validator.getValidInteractionPath(interactionName) == null) return;
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Set interaction: " + interactionName);

        if (callback == null) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Callback object is null");
            return;
        }

        // The design-time and path checks come first. Only a caller passing those checks with a
        // non-null callback gets error code 3 when the SDK is not initialized.
        if (!checkInitialized("sendInteraction")) {
            callback.done(null, new QuatatoError(3, "Quatato SDK has not been initialized yet."));
            return;
        }

        networkController.getRuntimeNetworkController().sendInteraction(interactionName, callback);
    }

    /**
     * Sends interaction with properties to the Quatato backend and returns response object
     * in callback.
     *
     * @param interactionName
     *            parameter that specifies the name of the interaction point
     * @param propertiesMap
     *            parameter that specifics the key-value pairs as parameters for an interaction
     */
    public final void sendInteraction(String interactionName, HashMap<String, String> propertiesMap, GetCallback<BaseResponse> callback) {
        if (isDesignTime()) return;

        if(Validator.getValidInteractionPath(interactionName) == null) return;
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Set interaction: " + interactionName);

        if (callback == null) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL,"Callback object is null");
            return;
        }
        
        if (!checkInitialized("sendInteraction")) {
            callback.done(null, new QuatatoError(3, "Quatato SDK has not been initialized yet."));
            return;
        }

        // A properties map that fails validation does not fail the call. The interaction is still
        // sent, just without properties.
        if (Validator.validatePropertiesMap(propertiesMap)) {
            networkController.getRuntimeNetworkController().sendInteraction(
                    interactionName, propertiesMap, callback);
        } else {
            networkController.getRuntimeNetworkController().sendInteraction(interactionName, callback);
        }
    }

    private void addNonEmptyParameter(@NonNull Map<String, String> map, @NonNull String key, @Nullable String value){
        if( ! TextUtil.isEmptyWithTrim(value)){
            map.put(key, value);
        }
    }

    /**
     * Sends interaction for outbound link tracking with all passedUri details
     *
     * @param uri Uri
     */
    public final void sendInteractionForOutboundLink(@NonNull Uri uri){
        if (isDesignTime()) return;

        if(uri == null){
            QuatatoLogger.errorLog("SendInteractionForOutboundLink method: uri parameter can't be null");
            return;
        }
        final String scheme = uri.getScheme();
        final Map<String, String> data = new HashMap<String, String>();
        // Only http and https are accepted. Other schemes are logged and dropped.
        if( ! "http".equalsIgnoreCase(scheme) && ! "https".equalsIgnoreCase(scheme)){
            QuatatoLogger.errorLog("Only http and https schemes are supported at the moment");
            return;
        }

        // Blank or whitespace-only values are skipped. Query parameters are added after these
        // keys, so a query parameter named "one-url", "one-path" or "one-host" overwrites the
        // derived value.
        addNonEmptyParameter(data, "one-url", uri.toString());
        addNonEmptyParameter(data, "one-path", uri.getPath());
        addNonEmptyParameter(data, "one-host", uri.getHost());

        // Each distinct query name contributes only its first value.
        final Set<String> paramNames = uri.getQueryParameterNames();
        for (String name: paramNames){
            final String value = uri.getQueryParameter(name);
            addNonEmptyParameter(data, name, value);
        }

        // The cast holds because data is created above as a HashMap. This goes through the
        // overridden sendInteraction, so the design-time check applies again.
        sendInteraction("/one-click", (HashMap<String, String>) data);
    }

    /**
     * Sends interaction for outbound link tracking with all passedUri details
     *
     * @param url URL
     */
    public final void sendInteractionForOutboundLink(URL url){
        if (isDesignTime()) return;
        
        if(url == null){
            QuatatoLogger.errorLog("SendInteractionForOutboundLink method: url parameter can't be null");
            return;
        }
        // Converts via the string form, then applies the same scheme and parameter rules as the
        // Uri overload.
        sendInteractionForOutboundLink(Uri.parse(url.toString()));
    }

    /**
     * Sends Touchpoint information with Key, Value and Name to Quatato.
     *
     * @param key
     *            parameter that specifies the key for Content Group
     * @param value
     *            parameter that specifies the value for Content Item
     * @param name
     *            parameter that specifies the capture name
     */
    @Override
    public final void sendCapturePoint(String key, String value, Object name) {
        if (isDesignTime()) return;

        super.sendCapturePoint(key, value, name);
    }

    /**
     * Sends BaseTouchpoint properties with properties to the Quatato backend.
     *
     * @param propertiesMap       parameter that specifics the key-value pairs as parameters for an interaction
     */
    @Override
    public final void sendBaseTouchpointProperties(HashMap<String, String> propertiesMap) {
        if (isDesignTime()) return;
        super.sendBaseTouchpointProperties(propertiesMap);
    }

    /**
     * Sends tracking data with Category and Action information to Quatato.
     *
     * @param interactionPath
     *            parameter that specifies a broad hierarchical classification
     *            of the tracking data
     * @param trackingPointType
     *            parameter that specifies a broad hierarchical classification
     *            of the tracking events.
     */
    @Override
    public final void sendTrackingPoint(String interactionPath, String trackingPointType) {
        if (isDesignTime()) return;
        super.sendTrackingPoint(interactionPath, trackingPointType);
    }

    /**
     * Sends Touchpoint information with Key and Content Group Properties to Quatato. Content Groups allow to group names of Content Items that have a common value through key names.
     *
     * @param key           parameter that specifies the key for a Content Group
     * @param propertyMap   parameter that specifics the key-value pairs as parameters for an interaction
     */
    @Override
    public final void sendProperties(String key, HashMap<String, String> propertyMap) {
        if (isDesignTime()) return;
        super.sendProperties(key, propertyMap);
    }

    /**
     * Method used to track deeplinks
     *
     * @param deepLink any type of uri link tracked by linking service.
     */
    public final void handleURL(@NonNull String deepLink) {
        if(deepLink == null){
            QuatatoLogger.errorLog("Input url is null");
            return;
        }
       deepLinkCallHandler.handleUriDeepLink(deepLink);
    }

    /**
     * set true whether you disable identity transfer, and false otherwise
     *
     * @param disableIdentityTransfer
     */
    public final void disableIdentityTransfer(boolean disableIdentityTransfer){
        // The flag is stored on the lifecycle context even when no deep-link handler exists yet.
        quatatoContext.disableIdentityTransfer = disableIdentityTransfer;

        if (deepLinkCallHandler == null) {
            return;
        }
        deepLinkCallHandler.disableIdentityTransfer(disableIdentityTransfer);
    }

    /**
     * set true whether you disable automatic outbound-link tracking, and false otherwise
     *
     * @param disableAutomaticOutboundLinkTracking
     */
    public final void disableAutomaticOutboundLinkTracking(boolean disableAutomaticOutboundLinkTracking){
        quatatoContext.disableAutomaticOutboundLinkTracking = disableAutomaticOutboundLinkTracking;

    }

    @Override
    protected final boolean isInternetConnectionAvailable() {
        return networkConnectionHelper.hasInternet();
    }

    @Override
    protected final boolean isInternetConnectionWiFi() {
        return networkConnectionHelper.hasWifi();
    }

    /**
     * Set DeviceInfo for BaseRequest
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    final void setDeviceInfo(BaseRequest request) {
        setDeviceInfo(request, null);
    }

    @Override
    protected final void setDeviceInfo(BaseRequest request, String token) {

        // Device information is reloaded for every request, so values such as location or network
        // state are current when the request is wrapped.
        quatatoDeviceInfo.loadDeviceInformation();

        // A null token leaves any previously set push token in place rather than clearing it.
        if (token != null) {
            quatatoDeviceInfo.setPushToken(token);
        }

        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Device info: " + quatatoDeviceInfo.toString());
        quatatoDeviceInfo.wrapRequest(request);
    }

    /**
     * Adds session identifier to passed Uri if the white and black lists allow it.
     *
     * @param uri any type of uri with parameters.
     *
     */
    public final Uri getUriForIdentityTransfer(@NonNull Uri uri){
        if(canAddTidToUri(uri)){
            return getUriWithOneTid(uri);
        } else {
            return uri;
        }
    }

    /**
     * Decides whether "one-tid" may be added to a URI. When both lists are empty, every URI
     * qualifies. The blacklist is checked first and any hit wins, even if a whitelist entry would
     * also match. After that, a non-empty whitelist must match or the answer is false.
     */
    private boolean canAddTidToUri(Uri uri){
        if((whitelistLinks == null || whitelistLinks.size() == 0) && (blacklistLinks == null || blacklistLinks.size() == 0)) {
            return true;
        } else if(blacklistLinks != null && blacklistLinks.size() > 0) {
            for (String blackLink : blacklistLinks) {
                if (blackLink.contains("*")) {
                    String s = blackLink.replace("*",".*");
                    if(uri.toString().matches(s)) {
                        return false;
                    }
                } else {
                    // An entry without "*" matches by plain substring anywhere in the URI,
                    // including scheme, host, path and query.
                    if(uri.toString().contains(blackLink)) {
                        return false;
                    }
                }
            }
        }
        // An empty whitelist means every URI not caught by the blacklist qualifies.
        if(whitelistLinks == null || whitelistLinks.size() == 0) {
            return true;
        }

        for(String whiteLink : whitelistLinks) {
            if(whiteLink.contains("*")) {
                String s = whiteLink.replace("*",".*");
                if(uri.toString().matches(s)) {
                    return true;
                }
            } else {
                if(uri.toString().contains(whiteLink)) {
                    return true;
                }
            }
        }

        // The whitelist is non-empty and nothing in it matched.
        return false;
    }

    /**
     * Takes session identifiers from preferences.
     * Adds session identifier to passed Uri to perform user identity transfer to web-site
     *
     * @param uri any type of uri with parameters.
     *
     * @return if initialization is done, this method returns Uri with appended session identifier
     * in other case, returns same url you placed in parameter
     */
    public final Uri getUriWithOneTid(Uri uri) {
        // In design time the URI is returned untouched, so no visitor id leaves the app while
        // previewing in admin mode.
        if (isDesignTime()) return uri;

        // The id is added only when the SDK is initialized, the URI is non-null and non-empty, and
        // a tid is stored. After optOut(true) the tid is "", so URIs pass through unchanged.
        if (isInitialized() && uri != null
                && !uri.toString().isEmpty()
                && !preferenceManager.getTid().isEmpty()) {
            // An existing one-tid value is overwritten, not duplicated, so calling this twice on
            // the same URI still yields a single parameter.
            if (uri.getQueryParameter(ONE_TID) != null) {
                uri = replaceUriParameter(uri, ONE_TID,
                        preferenceManager.getTid());
            } else {
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter(ONE_TID, preferenceManager.getTid());
                uri = builder.build();
            }
        }
        return uri;
    }

    /**
     * Takes session identifiers from preferences.
     * Adds session identifier to passed URL to perform user identity transfer to web-site
     *
     * @param url any type of url with parameters.
     *
     * @return if initialization is done, this method returns URL with appended session identifier
     * in other case, returns same url you placed in parameter; null if the result is malformed
     */
    public final URL getURLWithOneTid(URL url) {
        if (isDesignTime()) return url;

        URL res = null;

        try {
            // Round-trips through android.net.Uri so the same rules as getUriWithOneTid apply. If
            // the rebuilt string is not a valid URL, the result is null rather than the input.
            res = new URL(getUriWithOneTid(Uri.parse(url.toString())).toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Rebuilds the query with one value per distinct name, taken from getQueryParameter, which
     * returns the first occurrence. For example, "?a=1&a=2&one-tid=x" becomes "?a=1&one-tid=new",
     * so repeated keys lose their later values. Values are re-encoded by appendQueryParameter.
     */
    private Uri replaceUriParameter(Uri uri, String key, String newValue) {
        final Set<String> params = uri.getQueryParameterNames();
        final Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            newUri.appendQueryParameter(param,
                    param.equals(key) ? newValue : uri.getQueryParameter(param));
        }

        return newUri.build();
    }

    /**
     * Sends push token to Quatato backend.
     *
     * @param token push token
     */
    public final void sendPushToken(String token) {
        if(token == null || token.isEmpty()) {
            QuatatoLogger.errorLog("SendPushToken method: push token can't be null or empty");
            return;
        }

        // The same condition as isDesignTime, but here it is logged instead of silently ignored.
        if (mode == OneModes.ADMIN_MODE && previewModeModel.getMode() != PreviewModeModel.Mode.PREVIEW) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL,"sendPushToken() can be used in User or Preview modes only");
        } else {
            NetworkController.getInstance().getRuntimeNetworkController().sendPushToken(token);
        }
    }

    /**
     * Returns the push token.
     * @return push token.
     */
    @Nullable
    public final String getPushToken(){
        return NetworkController.getInstance().getRuntimeNetworkController().getPushToken();
    }


    @Override
    protected final OneActivityInteractions getActivityInteractions() {
        return quatatoContext;
    }

    /**
     * Update user location information for future interactions
     * @param location
     */
    public final void updateLocation(Location location) {
        quatatoDeviceInfo.updateLocation(location);
    }

    /**
     * @return notification manager
     */
    final NotificationManager getNotificationManager() {
        if (notificationManager != null) {
            return (NotificationManager) notificationManager;
        }

        return null;
    }

    /**
     * @param v     View for scanning
     * @param name  Interaction Name
     *
     * Let generate explicit interaction name for provided view
     */
    public final void setInteractionView(@NonNull View v,String name) {
        // View tagging is restricted to the main thread. Calls from other threads are logged and
        // ignored.
        if (Looper.getMainLooper().getThread()!=Thread.currentThread()) {
            QuatatoLogger.errorLog("setInteractionView method can only be called from the UI thread.");
            return;
        }

        String validName = Validator.getValidInteractionPath(name);
        if(validName  == null) return;

        if (v == null) {
            QuatatoLogger.errorLog("SetInteractionView: view parameter should not be null");
            return;
        }

        InteractionIdHelper.setDefinedInteractionPath(v, name);
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL,
                "Interaction name " + validName + " has been assigned to a view explicitly");
    }

    /**
     * @param v     View for scanning
     *
     * Mark provided view as excluded, that will prevent interaction detection on this subtree
      */
    public final void excludeInteractionView( @NonNull View v) {
        if (Looper.getMainLooper().getThread()!=Thread.currentThread()) {
            QuatatoLogger.errorLog("excludeInteractionView method can only be called from the UI thread.");
            return;
        }

        if (v == null) {
            QuatatoLogger.errorLog("IgnoreInteractionView: view parameter should not be null");
            return;
        }

        InteractionIdHelper.setIgnoreInteractionTag(v);
    }

    @Override
    public final void sendResponseCode(String code, String url) {
        if (isDesignTime()) return;
        super.sendResponseCode(code, url);
    }

    /**
     * This method allows to disable automatic interaction detection on current page
     *
     * @param disable allows to disable/enabled tracker
     */
    public final void disableAutomaticInteractionDetection(boolean disable) {
        quatatoContext.onTrackingDisableStateChange(disable);
    }

    /**
     * Returns current on screen activity, This method returns null if activity is not on screen
     * @return valid Activity or null
     */
    public final Activity getOnScreenActivity(){
        return quatatoContext.getOnScreenActivity();
    }

    /**
     * use in cases when you wish to disable or enable push notifications.
     * @param enable
     */
    public final void enablePushNotifications(boolean enable) {
        // Before init the request is only remembered. init replays it once the SDK is ready.
        if (!checkInitialized("Enable Push Notifications")) {
            enablePushNotificationsRequested = enable;
            return;
        }
        // The manager is created lazily, once, and reused for later enable or disable calls.
        if (cloudMessagingManager == null) {
            cloudMessagingManager = new CloudMessagingManager(context,
                    networkController.getRuntimeNetworkController() , preferenceManager);
        }
        cloudMessagingManager.enableCloudMessaging(enable);
    }

    final void passExtraParameters(@NonNull SdkExtraParams extraParams) {
        if (extraParams == null) {
            QuatatoLogger.errorLog("Extra parameters should not be null");
            return;
        }
        sdkExtraParamsStore.compose(extraParams);
    }

    @Nullable
    final OnePokerChip getOnePokerChip() {
        return onePokerChip;
    }

    @VisibleForTesting
    final void clearOnePokerChip() {
        onePokerChip = null;
    }

    @VisibleForTesting
    final void clearBlackAndWhiteLists() {
        blacklistLinks.clear();
        whitelistLinks.clear();
    }

    public final synchronized void optOut(Boolean optOut) {
        OneInternalProvider.getOptOut().opt(optOut);
        // Opting out clears the stored tid, which stops identity transfer in getUriWithOneTid.
        if (optOut) {
            preferenceManager.setTid("");
        }
    }

    @Override
    final boolean isAndroid() {
        return true;
    }

    /**
     * Tracks activity lifecycle for the SDK and forwards interaction calls to the interactions of
     * whichever activity is currently resumed.
     */
    class QuatatoContext implements Application.ActivityLifecycleCallbacks,
            OneActivityInteractions {

        /**
         * Held weakly, so a recorded on-screen activity does not keep a finished Activity alive.
         */
        private WeakReference<Activity> onScreenActivity;
        private OneActivityInteractions onScreenInteractions;
        private ProgressAlertManager progressAlertManager = ProgressAlertManager.getInstance();
        private boolean isAutomaticInteractionTrackingDisabled = false;

        boolean disableIdentityTransfer = false;
        boolean disableAutomaticOutboundLinkTracking = false;

        ApplicationForegroundStateTracker applicationForegroundStateTracker
                = new ApplicationForegroundStateTracker();

        OneEspressoCountingIdleResource idleResource = IdleResourceFactory
                .createCountingIdleResource("INTERACTION_DETECTION");

        /**
         * Per-activity state, keyed by Activity. Entries are added on create or first resume and
         * removed in onActivityDestroyed.
         */
        private ArrayMap<Activity, OneActivityInteractions> activityInteractionsMap
                = new ArrayMap<>();
        private ArrayMap<Activity, BaseInteractionsTracker> activityInteractionsTrackersMap
                = new ArrayMap<>();

        void setOnScreenActivity(Activity activity) {
            if (activity == null) {
                onScreenActivity = null;
            } else {
                onScreenActivity = new WeakReference<>(activity);
            }
        }

        boolean isInteractionOnScreen(String interactionName) {
            return onScreenInteractions != null &&
                    onScreenInteractions.getInteractions().contains(interactionName);
        }

        Activity getOnScreenActivity() {
            return onScreenActivity != null ? onScreenActivity.get() : null;
        }

        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {

            deepLinkCallHandler.onActivityCreated(activity, savedInstanceState);

            OneActivityInteractions activityInteractions = new OneActivityInteractionsImpl(
                   mode, NetworkController.getInstance().getRuntimeNetworkController());
            activityInteractionsMap.put(activity, activityInteractions);

            previewModeModel.addOnActiveReleaseChangeListener((OneActivityInteractionsImpl) activityInteractions);
            previewModeModel.addOnModeChangeListener((OneActivityInteractionsImpl) activityInteractions);

            // clear session parameters
            Context context = OneInternalProvider.provideApplicationContext();
            // Session parameters are cleared every time any activity is created, not only at app
            // start.
            context.getSharedPreferences("one_session_params", Context.MODE_PRIVATE).edit().clear().apply();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            applicationForegroundStateTracker.onActivityStarted();
            ((NotificationManager) notificationManager).onActivityStarted(activity);
        }

        @SuppressLint("infer")
        @Override
        public void onActivityResumed(final Activity activity) {
            // Marks interaction detection as busy for Espresso until the delayed tracking run
            // below decrements it.
            if (idleResource != null) {
                idleResource.increment();
            }

            // The key is class name plus hash code, so two instances of the same activity class
            // are told apart in onActivityStopped.
            lastOpenedActivity = activity.getLocalClassName() + "_" + activity.hashCode();
            setOnScreenActivity(activity);

            onScreenInteractions = activityInteractionsMap.get(activity);
            // Applies the current tracking-disabled state, including any change made while no
            // activity was on screen.
            if (onScreenInteractions != null) {
                ((OneActivityInteractionsImpl) onScreenInteractions).setTrackingDisabledState(isAutomaticInteractionTrackingDisabled);
            }

            ((NotificationManager) notificationManager).onActivityResumed(activity);

            progressAlertManager.onActivityResumed(activity);

            // Internal SDK activities, and any activity while automatic tracking is disabled, are
            // not scanned.
            if (!ActivityTransparencyRules.isInternalActivity(activity) && !isAutomaticInteractionTrackingDisabled) {

                BaseInteractionsTracker interactionsTracker
                        = activityInteractionsTrackersMap.get(activity);
                // One tracker per activity instance is reused across repeated resumes.
                if (interactionsTracker == null) {
                    interactionsTracker
                            = new BaseInteractionsTracker(activity, onScreenInteractions);
                    activityInteractionsTrackersMap.put(activity, interactionsTracker);
                }

                final BaseInteractionsTracker finalInteractionsTracker = interactionsTracker;

                // The Handler binds to the calling thread's looper. Lifecycle callbacks run on the
                // main thread, so tracking runs there after the initial render delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // By the time this runs, the activity may already be paused. The tracker
                        // and activity are captured directly rather than read from the on-screen
                        // reference.
                        finalInteractionsTracker.runTracking(idleResource);
                        // OnePokerChip: interaction context update callback
                        if (mode == OneModes.ADMIN_MODE && !ActivityTransparencyRules.isInternalActivity(activity)) {
                            if (onePokerChip != null) {
                                onePokerChip.interactionContextUpdated();
                            }
                        }
                        if (idleResource != null) {
                            idleResource.decrement();
                        }
                    }
                }, ACTIVITY_INITIAL_RENDER_DELAY_MILLIS);
            } else {
                // Only the full-screen notification screen reports resume to the poker chip on
                // this path.
                if (onePokerChip != null) {
                    if (activity.getClass() == FullScreenNotificationScreen.class) {
                        onePokerChip.notificationOnResumed();
                    }
                }
            }

            // In admin mode the chip is injected into every non-internal activity on each resume.
            if (mode == OneModes.ADMIN_MODE && !ActivityTransparencyRules.isInternalActivity(activity)) {
                if (onePokerChip != null) {
                    onePokerChip.inject(activity);
                }
            }

            ErrorAlertDialogManager.getInstance().checkIsNeedToShowErrorDialog(activity);
        }

        void onTrackingDisableStateChange(boolean disabled) {
            // Repeating the current state does nothing. A changed state is always stored, even
            // when no live activity can take it now.
            if (isAutomaticInteractionTrackingDisabled == disabled) return;

            isAutomaticInteractionTrackingDisabled = disabled;

            // With no live, non-finishing on-screen activity, the new state is picked up on the
            // next onActivityResumed.
            if (onScreenActivity == null || onScreenActivity.get() == null) return;

            Activity activity = onScreenActivity.get();
            if (activity.isFinishing()) return;

            OneActivityInteractions interactionsForActivity
                    = activityInteractionsMap.get(activity);
            if (interactionsForActivity == null) return;

            ((OneActivityInteractionsImpl) interactionsForActivity).setTrackingDisabledState(disabled);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ((NotificationManager) notificationManager).onActivityPaused(activity);

            // The reference is cleared only when the paused activity is still the recorded one. A
            // different activity already resumed in its place is kept.
            if (getOnScreenActivity() == activity) {
                setOnScreenActivity(null);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            applicationForegroundStateTracker.onActivityStopped();
            if (mode == OneModes.ADMIN_MODE && !ActivityTransparencyRules.isInternalActivity(activity)) {
                if (onePokerChip != null) {
                    onePokerChip.onActivityStopped(activity);
                }
            } else {
                if (onePokerChip != null) {
                    if (activity.getClass() == FullScreenNotificationScreen.class) {
                        onePokerChip.notificationOnStopped();
                    }
                }
            }

            // The chip is hidden only when the stopped activity is the last one resumed. Stopping
            // an older activity behind a newer one leaves it visible.
            if (lastOpenedActivity.equals(activity.getLocalClassName() + "_" + activity.hashCode())) {
                lastOpenedActivity = "";
                if (mode == OneModes.ADMIN_MODE) {
                    if (onePokerChip != null) {
                        onePokerChip.hide(false);
                    }
                }
            }

            // Interactions are dropped on stop. They are collected again by tracking on the next
            // resume.
            OneActivityInteractions interactions = activityInteractionsMap.get(activity);
            if (interactions != null) {
                interactions.removeAllInteractions();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (mode == OneModes.ADMIN_MODE && !ActivityTransparencyRules.isInternalActivity(activity)) {
                if (onePokerChip != null) {
                    onePokerChip.onActivityDestroyed(activity);
                }
            }
            // Removing both entries here releases the Activity keys held by these maps.
            activityInteractionsMap.remove(activity);
            activityInteractionsTrackersMap.remove(activity);
        }

        @Override
        public void addInteractionOnScreen(String interaction, View container) {
            // The interaction methods below act only on the resumed activity. With none on screen
            // they do nothing, or return an empty set, an empty list or null.
            if (onScreenInteractions == null) {
                return;
            }

            onScreenInteractions.addInteractionOnScreen(interaction, container);
        }

        @Override
        public void removeInteraction(String interactionName, View container) {
            if (onScreenInteractions == null) {
                return;
            }

            onScreenInteractions.removeInteraction(interactionName, container);
        }

        @Override
        public void removeAllInteractions() {
            if (onScreenInteractions == null) {
                return;
            }

            onScreenInteractions.removeAllInteractions();
        }

        @Override
        public Set<String> getInteractions() {
            if (onScreenInteractions == null) {
                return Collections.emptySet();
            }

            return onScreenInteractions.getInteractions();
        }

        @Override
        public List<View> getInteractionViews() {
            if (onScreenInteractions == null) {
                return Collections.emptyList();
            }

            return onScreenInteractions.getInteractionViews();
        }

        @Override
        public void cacheTrackInteractionResponse(String interactionName, BaseResponse response) {
            if (onScreenInteractions == null) {
                return;
            }

            onScreenInteractions.cacheTrackInteractionResponse(interactionName, response);
        }

        @Override
        public BaseResponse getCachedTrackInteractionResponse(String interactionName) {
            if (onScreenInteractions == null) {
                return null;
            }

            return onScreenInteractions.getCachedTrackInteractionResponse(interactionName);
        }

        OneActivityInteractions getOnScreenInteractions() {
            return onScreenInteractions;
        }

        /**
         * Monitor application for background state
         *
         * @return true if application in background
         */
        boolean isAppInBackground() {
            return applicationForegroundStateTracker.isAppInBackground();
        }
    }

}
