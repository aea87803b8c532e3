/*
 * Shared base of the SDK entry point: init validates the parameters, stores the site key,
 * configures the singleton network controller, sets the instance holder's base address and starts
 * a platform SSL update, and only then marks the SDK initialized. The public send methods gate on
 * that flag, some also on connectivity, and hand the work to the runtime network controller.
 * Subclasses supply the context, activity interactions, device info and platform checks, and the
 * preference manager, notification manager and connection helper, which are never assigned in this
 * class but are used by init and the send methods.
 */
package com.quatato;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.functional.Unit;
import com.quatato.android.domain.systemcodes.SystemCode;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;
import com.quatato.utils.TextUtil;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.Validator;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

abstract class OneBase {
    /**
     * Six placeholders, filled in order with site key, touch point, API key, shared secret, user
     * ID and base URL.
     */
    private static final String INIT_LOG_MESSAGE_FORMAT = "\n " +
            "The SDK is being configured with the following parameters: " +
            "siteKey:%s,\n " +
            "touchPointUri:%s,\n " +
            "apiKey:%s,\n " +
            "sharedSecret:%s,\n " +
            "userID:%s\n " +
            "and baseURL:%s";

    protected ObservableCacheBackedPreferenceManager preferenceManager;
    protected NotificationManagerBase notificationManager;
    protected NetworkConnection networkConnectionHelper;
    /**
     * Obtained through getInstance, so all instances share one network controller.
     */
    protected NetworkController networkController = NetworkController.getInstance();

    /**
     * Set to true only at the end of a successful init and never reset in this class.
     */
    private boolean isInitialized = false;

    /**
     * Stays USER_MODE until init runs.
     */
    protected OneModes mode = OneModes.USER_MODE;

    protected OneBase() {}

    /**
     * Quatato One SDK Initialization method
     * The SDK must be initialized by calling this method before using any of the SDK functionality
     *
     * @param siteKey         (required) Your Quatato site key
     * @param touchPointUri   (required) The URI of the touch point
     * @param apiKey          (required) Your Quatato API key
     * @param sharedSecret    (required) Your Quatato shared secret linked to the provided API key
     * @param userID          (required) The user identifier to be associated with this device
     * @param operationMode   The mode in which the SDK will work, see {@link OneModes} for possible modes; USER_MODE is used when null
     * @param baseURL         The url of the underlying quatato server
     */
    public synchronized void init(final String siteKey, final String touchPointUri, final String apiKey, final String sharedSecret, final String userID, OneModes operationMode, final String baseURL) {

        OneModes validOperationMode;
        if (operationMode == null){
            QuatatoLogger.errorLog("ONE SDK can't be initialized without OneMode specified. Using USER_MODE.");
            validOperationMode = OneModes.USER_MODE;
        }
        else {
            validOperationMode = operationMode;
        }

        // Assigned before parameter validation, so even an init that fails validation changes the
        // mode.
        mode = validOperationMode;

        String validatedUri = Validator.getValidTouchpointUri(touchPointUri);
        String validatedBaseUri = Validator.getValidHostname(baseURL);

        // Any invalid value returns here before preferences or the network are touched, leaving
        // isInitialized as it was.
        if (validatedUri == null || validatedBaseUri == null ||
            !Validator.validateSiteKey(siteKey) ||
                !Validator.validateApiKey(apiKey) ||
                !Validator.validateSharedSecret(sharedSecret) ||
                !Validator.validateUserID(userID)) {
            return;
        }

        // credentials are masked in the log
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, String.format(INIT_LOG_MESSAGE_FORMAT, siteKey, validatedUri, "***", "***", userID, validatedBaseUri));

        // Store the site key and initialize the network layer
        preferenceManager.setSiteKey(siteKey);
        // The API key and user ID travel as one credential joined by "!", for example "k1" and
        // "u7" become "k1!u7".
        networkController.init(siteKey, apiKey + "!" + userID, sharedSecret, validatedUri, validatedBaseUri, this, getActivityInteractions(), validOperationMode, getContext(), (NotificationManager) notificationManager, preferenceManager, networkConnectionHelper);

        // A malformed base address is only logged; init goes on and still marks the SDK
        // initialized.
        try {
            OneInternalProvider.getQuatatoInstanceHolder().setThinstance(new Thinstance(new URI(validatedBaseUri)));
        }
        catch (URISyntaxException e){
            QuatatoLogger.errorLog(e);
        }

        // The first callback receives a SystemCode when the update fails and the second runs on
        // success; both only log, and neither changes isInitialized.
        OneInternalProvider.getSecurityManager(getContext()).updateSsl(new Action<SystemCode>() {
                                                            @Override
                                                            public void apply(SystemCode systemCode) {
                                                                String message = "Unable to update platform SSL.\n" +
                                                                        "Code: " + systemCode.getNumber() + "\n" +
                                                                        "Message: " + systemCode.getMessage();
                                                                QuatatoLogger.errorLog(message);
                                                            }
                                                        },
                                                        new Unit() {
                                                            @Override
                                                            public void apply() {
                                                                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Successfully updated platform SSL.");
                                                            }
                                                        });

        isInitialized = true;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    void setNetworkConnectionHelper(NetworkConnection networkConnection){
        this.networkConnectionHelper = networkConnection;
    }

    @VisibleForTesting
    NetworkConnection getNetworkConnectionHelper(){
        return networkConnectionHelper;
    }


    /**
     * The endeavor text is used only in the error log; the flag itself is returned unchanged.
     */
    boolean checkInitialized(final String endeavor) {
        if (!isInitialized) {
            QuatatoLogger.errorLog("Failed to process " + endeavor + ". Quatato SDK has not been initialized yet.");
        }

        return isInitialized;
    }

    boolean validateInitializationAndNetworkAvailability(final String logMessage) {
        if (!checkInitialized(logMessage)) {
            return false;
        }

        // The internet check applies only when isAndroid is true, so on other platforms an
        // initialized SDK always passes.
        if (isAndroid() && !networkConnectionHelper.hasInternet()) {
            QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Failed to process " + logMessage + ". No internet connection.");
            return false;
        }
        return true;
    }


    protected abstract OneActivityInteractions getActivityInteractions();

    @NonNull
    protected abstract Context getContext();

    /**
     * Sends an interaction request for the given interaction path
     */
    public void sendInteraction(String interactionPath){

        if (!checkInitialized("sendInteraction") || Validator.getValidInteractionPath(interactionPath) == null) {
            return;
        }

        networkController.getRuntimeNetworkController().sendInteractionRequest(interactionPath, null);
    }

    /**
     * Sends an interaction request for the given interaction path with properties
     *
     * @param properties properties sent with the interaction
     */
    public void sendInteraction(String interactionPath, HashMap<String, String> properties) {

        // Also requires the properties map to pass validation.
        if (!checkInitialized("sendInteraction") || Validator.getValidInteractionPath(interactionPath) == null ||
        !Validator.validatePropertiesMap(properties)) {
            return;
        }

        networkController.getRuntimeNetworkController().sendInteractionRequest(interactionPath, properties);
    }


    /**
     * Checks initialization and connectivity but does not validate the interaction path here.
     */
    public void sendCapturePoint(String interactionPath, String capturePointType, Object capturePointPayload){
        if (!validateInitializationAndNetworkAvailability("sendCapturePoint")){
            return;
        }

        networkController.getRuntimeNetworkController().sendCapturePoint(interactionPath, capturePointType, capturePointPayload);
    }

    public void sendTrackingPoint(String interactionPath, String trackingPointType){
        if (!validateInitializationAndNetworkAvailability("sendTrackingPoint")){
            return;
        }

        networkController.getRuntimeNetworkController().sendTrackingPoint(interactionPath, trackingPointType);
    }


    /**
     * Save properties on interaction object for provided interactionPath
     * @param interactionPath Network interaction path
     * @param properties Properties to be set on interaction
     */
    public void sendProperties(String interactionPath, HashMap<String, String> properties){
        // Before init, or when validation fails while internet is available, this returns. An
        // initialized SDK with no internet goes on with isOffline set.
        boolean isOffline = false;
        // On a platform where isAndroid is false this check passes once initialized, so isOffline
        // stays false there.
        if (!validateInitializationAndNetworkAvailability("sendProperties")) {
            if (!isInitialized || networkConnectionHelper.hasInternet()){
                return;
            }
            isOffline = true;
        }

        // The path is validated only after the connectivity decision, so an invalid path is
        // rejected in both online and offline cases.
        if (Validator.getValidInteractionPath(interactionPath) == null) {
            return;
        }


        networkController.getRuntimeNetworkController().setInteractionProperties(interactionPath, properties, isOffline);
    }

    public void sendBaseTouchpointProperties(HashMap<String, String> properties){
        boolean isOffline = false;
        // Same offline rule as sendProperties, with no interaction path to validate.
        if (!validateInitializationAndNetworkAvailability("sendBaseTouchpointProperties")) {
            if (!isInitialized || networkConnectionHelper.hasInternet()){
                return;
            }
            isOffline = true;
        }

        networkController.getRuntimeNetworkController().setBaseTouchpointProperties(properties, isOffline);
    }


    public void sendResponseCode(String responseCode, String activityName){
        // Checked before initialization, so an empty code is logged even when the SDK is not yet
        // initialized.
        if (Validator.isStringEmpty(responseCode)){
            QuatatoLogger.errorLog("Response code value should not be empty");
            return;
        }
        // The activity name must pass the same validation as an interaction path.
        if (Validator.getValidInteractionPath(activityName) == null || !checkInitialized("Send Response Code")) {
            return;
        }
        networkController.getRuntimeNetworkController().sendResponseCodeForOptimizationPoint(responseCode, activityName);
    }


    public void clearUserProfile(){
        // Does nothing, with no log, before initialization.
        if (isInitialized){
            networkController.getRuntimeNetworkController().clearUserProfile();
        }
    }



    public void setLogLevel(OneLogLevel logLevel) {
        // Each OneLogLevel maps to the logger level of the same meaning; any other value leaves
        // the level unchanged.
        switch (logLevel) {
            case NONE :
                QuatatoLogger.setLogLevel(QuatatoLogger.NONE_LEVEL);
                break;
            case WEB_SERVICE:
                QuatatoLogger.setLogLevel(QuatatoLogger.WEB_SERVICE_LEVEL);
                break;
            case FRAMEWORK:
                QuatatoLogger.setLogLevel(QuatatoLogger.FRAMEWORK_LEVEL);
                break;
            case ALL:
                QuatatoLogger.setLogLevel(QuatatoLogger.ALL_LEVEL);
                break;
            default:
                break;
        }

    }

    public String getTid(){
        // Gives an empty string rather than null or an empty stored value.
        String tid = preferenceManager.getTid();
        return TextUtil.isEmpty(tid) ? "" : tid;
    }

    /**
     * Adds device information to the given request
     */
    protected abstract void setDeviceInfo(BaseRequest baseRequest, String userId);

    public boolean isInitialized(){
        return isInitialized;
    }

    /**
     * Decides whether validateInitializationAndNetworkAvailability checks the connection helper at
     * all.
     */
    abstract boolean isAndroid();
    protected abstract boolean isInternetConnectionAvailable();
    protected abstract boolean isInternetConnectionWiFi();

    public String frameworkVersion() {
        return "3.0.0";
    }
}
