/*
 * Holds one process-wide set of connection settings and builds the runtime and design-time network
 * controllers from it. init stores the credentials and collaborators, then creates the controllers
 * that the given mode needs: admin mode gets both, user mode only the runtime one. The getters
 * create a missing controller on first use from the fields that init stored. Workspace id starts
 * empty and can be changed later through setWorkspaceId. The site key and host name getters need
 * init or initConnectionParameters to have run first, since they read connectionParameters without
 * a null check.
 */
package com.quatato;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quatato.interfaces.PreferenceManager;

public class NetworkController {

    private Context context;
    /**
     * Lazily created by getInstance and never reset, so every caller shares the same controllers
     * and connection settings.
     */
    private static NetworkController instance = null;
    private RuntimeNetworkController runtimeNetworkController;
    private DesignTimeNetworkController designTimeNetworkController;
    /**
     * Replaced on each init or initConnectionParameters call, which also resets the workspace id
     * to an empty string.
     */
    ConnectionParameters connectionParameters;
    /**
     * Set only after the controllers for the mode exist; NetworkStateReceiver checks it before
     * asking for the runtime controller.
     */
    private boolean isInit = false;
    private OneBase quatatoObject;
    private OneActivityInteractions activityInteractions;
    private NetworkConnection networkConnectionHelper;
    private NotificationManager notificationManager;
    private OneModes mode;
    private PreferenceManager preferenceManager;

    private NetworkController() {
    }

    /**
     * Synchronized so that two threads making the first call at the same moment still create only
     * one instance.
     */
    public synchronized static NetworkController getInstance(){
        if(instance == null){
            instance = new NetworkController();
        }
        return  instance;
    }

    @NonNull
    public RuntimeNetworkController getRuntimeNetworkController() {
        // Covers modes that did not build this controller in init; the new controller gets
        // whatever init stored, or nulls if init has not run yet.
        if (runtimeNetworkController == null) {
            instantiateRuntimeController(connectionParameters, quatatoObject, activityInteractions,
                    mode, context, notificationManager, preferenceManager, networkConnectionHelper);
        }
        return runtimeNetworkController;
    }

    @NonNull
    public DesignTimeNetworkController getDesignTimeNetworkController(){
        // Reached for example in user mode, where init builds only the runtime controller; the
        // first call here builds the design-time one.
        if(designTimeNetworkController == null){
            instantiateDesigntimeController(connectionParameters,quatatoObject,
                    activityInteractions,
                    context,
                    networkConnectionHelper);
        }
        return designTimeNetworkController;
    }

    public boolean isInit(){
        return isInit;
    }

    void init(@NonNull String siteKey, @NonNull String apiKey, @NonNull String sharedSecret,
                     @NonNull String touchpointUri, @NonNull String hostName, @NonNull OneBase quatatoObject,
                     @NonNull OneActivityInteractions activityInteractions,
                     @NonNull OneModes mode, @NonNull Context context,
                     @NonNull NotificationManager notificationManager, @NonNull PreferenceManager preferenceManager,
                     @NonNull NetworkConnection networkConnectionHelper){
        // The workspace id always starts as an empty string here, so any id set earlier is lost
        // when init runs again.
        connectionParameters = new ConnectionParameters(siteKey, apiKey, sharedSecret,touchpointUri, hostName, "");
        this.quatatoObject = quatatoObject;
        this.context = context;
        this.mode = mode;
        this.activityInteractions = activityInteractions;
        this.notificationManager = notificationManager;
        this.preferenceManager = preferenceManager;
        this.networkConnectionHelper = networkConnectionHelper;

        // each mode has different essentials
        switch(mode){
            case ADMIN_MODE: {
                instantiateRuntimeController(connectionParameters, quatatoObject, activityInteractions,
                        mode, context, notificationManager, preferenceManager, networkConnectionHelper);
                instantiateDesigntimeController(connectionParameters, quatatoObject, activityInteractions,
                        context, networkConnectionHelper);
                break;
            }case USER_MODE:{
                instantiateRuntimeController(connectionParameters, quatatoObject, activityInteractions,
                        mode, context, notificationManager, preferenceManager, networkConnectionHelper);
                break;
            }
        }
        // Marked only at the end, so isInit never reports true while controllers are still being
        // built.
        isInit = true;
    }

    /**
     * ONLY FOR TESTING
     *
     * Sets the connection parameters without instantiating any controller.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public void initConnectionParameters(String siteKey, String apiKey, String sharedSecret, String touchpointUri, String hostName) {
        this.connectionParameters = new ConnectionParameters(siteKey, apiKey, sharedSecret, touchpointUri, hostName, "");
    }

    private void instantiateRuntimeController(@NonNull ConnectionParameters connectionParameters,@NonNull OneBase quatatoObject,
                                              @NonNull OneActivityInteractions activityInteractions,
                                              @NonNull OneModes mode, @NonNull Context context,
                                              @NonNull NotificationManager notificationManager, @NonNull PreferenceManager preferenceManager, @NonNull NetworkConnection networkConnectionHelper) {
        // A new controller replaces any earlier one, so calling init again hands callers a fresh
        // runtime controller.
        runtimeNetworkController = new RuntimeNetworkController();
        runtimeNetworkController.init(connectionParameters, quatatoObject, activityInteractions, mode, context, notificationManager, preferenceManager, networkConnectionHelper);
    }

    private void instantiateDesigntimeController(@NonNull ConnectionParameters connectionParameters,@NonNull OneBase quatatoObject,
                                                 @NonNull OneActivityInteractions activityInteractions,
                                                 @NonNull Context context,
                                                 @NonNull NetworkConnection networkConnectionHelper) {
        // Same replace-then-init pattern as the runtime controller, but without mode,
        // notifications or preferences.
        designTimeNetworkController = new DesignTimeNetworkController();
        designTimeNetworkController.init(connectionParameters, quatatoObject, activityInteractions, context, networkConnectionHelper);
    }

    String getSiteKey() {
        return connectionParameters.getSiteKey();
    }

    @NonNull
    public String getWorkspaceId() {
        // Returns "" rather than throwing when nothing has been set up, unlike getSiteKey and
        // getHostName.
        return connectionParameters == null ? "" : connectionParameters.getWorkspaceId();
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public void setWorkspaceId(String workspaceId) {
        // Throws a NullPointerException if neither init nor initConnectionParameters has run yet.
        this.connectionParameters.setWorkspaceId(workspaceId);
    }

    @NonNull
    public String getHostName() {
        return connectionParameters.getHostName();
    }

    /**
     * Mutable only in workspaceId; the other values stay fixed for the life of the object and
     * change only when a new object replaces it.
     */
    static class ConnectionParameters {
        /**
         * The "" default is always overwritten, because the only constructor assigns workspaceId.
         */
        private String workspaceId = "";
        private String apiKey;
        private String sharedSecret;
        private String siteKey;
        private String touchpointUri;
        private String hostName;

        ConnectionParameters(@NonNull String siteKey, @NonNull String apiKey, @NonNull String sharedSecret,
                                    @NonNull String touchpointUri, @NonNull String hostName, @NonNull String workspaceId) {
            this.siteKey = siteKey;
            this.apiKey = apiKey;
            this.sharedSecret = sharedSecret;
            this.touchpointUri = touchpointUri;
            this.hostName = hostName;
            this.workspaceId = workspaceId;
        }

        public String getSiteKey() {
            return siteKey;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getSharedSecret() {
            return sharedSecret;
        }

        String getTouchpointUri() {
            return touchpointUri;
        }

        String getHostName() {
            return hostName;
        }

        @NonNull
        public String getWorkspaceId() {
            return workspaceId;
        }

        void setWorkspaceId(@NonNull String workspaceId) {
            this.workspaceId = workspaceId;
        }
    }
}
