/*
 * Public command methods only record a value and post an event; the state machine's executor then
 * hands each event to the active state. RootState is the parent of all three states and holds the
 * handlers for shutdown, foreground, background and service events. Connecting moves forward on
 * TaskSuccessEvent names: "csds" after service discovery, the socket name when the socket is open,
 * and the session name after InitAmsSessionCommand, which enters Connected. A failure, timeout or
 * socket problem while connecting closes the socket, fails the brand's sign-in and returns to
 * Disconnected. Volatile fields share flags and clock data between callers and event handling.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownAsync;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.statemachine.BaseStateMachine;
import com.evdedex.infra.statemachine.StateMachineExecutor;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.commands.InitAmsSessionCommand;
import com.evdedex.messaging.controller.connection.BaseConnectionState;
import com.evdedex.messaging.controller.connection.connectionevents.BackgroundEvent;
import com.evdedex.messaging.controller.connection.connectionevents.BackgroundTimeOutEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ConnectEvent;
import com.evdedex.messaging.controller.connection.connectionevents.DisconnectEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ForegroundEvent;
import com.evdedex.messaging.controller.connection.connectionevents.NetworkAvailableEvent;
import com.evdedex.messaging.controller.connection.connectionevents.NetworkLostEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ServiceOffEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ServiceOnEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ShutDownEvent;
import com.evdedex.messaging.controller.connection.connectionevents.SocketProblemEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskFailedEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskSuccessEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskTimeOutEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The connection of one brand, as a state machine: Disconnected, Connecting (service discovery,
 * then the socket, then the session setup of InitAmsSessionCommand) and Connected. It reconnects
 * when the network comes back or the app returns to the foreground while it should be connected,
 * and disconnects a while after the app goes to the background (unless kept alive).
 * Entering and leaving Connected is broadcast as BROADCAST_AMS_CONNECTION_UPDATE_ACTION and
 * BROADCAST_KEY_SOCKET_READY_ACTION (extras EXTRA_CONNECTED / EXTRA_SOCKET_READY and EXTRA_BRAND_ID).
 */
public class AmsConnection extends BaseStateMachine implements ShutDownAsync {

    private static final String TAG = "AmsConnection";
    public static final String BROADCAST_AMS_CONNECTION_UPDATE_ACTION = "BROADCAST_AMS_CONNECTION_UPDATE_ACTION";
    public static final String BROADCAST_KEY_SOCKET_READY_ACTION = "BROADCAST_KEY_SOCKET_READY_ACTION";
    public static final String EXTRA_CONNECTED = "BROADCAST_AMS_CONNECTION_UPDATE_EXTRA";
    public static final String EXTRA_SOCKET_READY = "BROADCAST_KEY_SOCKET_READY_EXTRA";
    public static final String EXTRA_BRAND_ID = "BROADCAST_KEY_BRAND_ID";
    /**
     * ConnectingState's success switch matches these names; a success for TASK_SESSION is what
     * enters Connected.
     */
    public static final String TASK_SOCKET = "socket";
    public static final String TASK_SESSION = "session";
    /**
     * Service discovery, socket and session setup together must finish within 60 000 ms, or a
     * TaskTimeOutEvent turns the attempt into a failure.
     */
    public static final long CONNECTING_TIMEOUT_MS = 60 * 1000;
    /**
     * After a socket problem in Connected, the NetworkAvailableEvent that retries is posted after
     * 5 000 ms.
     */
    public static final long RECONNECT_DELAY_MS = 5 * 1000;

    /**
     * The socket state as the connection sees it.
     */
    public enum AmsSocketState {
        INIT,
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED;

        /**
         * Maps by constant name, so a SocketState name with no match here makes valueOf throw
         * IllegalArgumentException.
         */
        static AmsSocketState of(SocketState state) {
            return valueOf(state.name());
        }
    }

    private final Messaging mController;
    private final String mBrandId;

    /**
     * True from entering Connected until leaving it, or until closeSocket runs.
     */
    private volatile boolean mSocketReady = false;
    private volatile boolean mUpdated = false;
    /**
     * Records whether a connection is wanted: ConnectEvent sets it, while DisconnectEvent and
     * shutdown clear it. Reconnecting on network return, foreground or socket problem checks it.
     */
    private volatile boolean mShouldBeConnected = false;
    /**
     * Set by startConnecting before its event is posted; when true, the background timeout does
     * not disconnect.
     */
    private volatile boolean mKeepAlive = false;
    /**
     * While true, a returning network does not start Connecting from Disconnected.
     */
    private volatile boolean mInBackground = false;
    private volatile boolean mServiceRunning = false;
    private volatile long mClockDiff = 0;
    /**
     * Zero or less counts as no stored update time, as isLastUpdateTimeExists shows.
     */
    private volatile long mLastUpdateTime = 0;
    private volatile boolean mFirstNotificationAfterSubscribe = false;
    /**
     * Delay in ms for the background timeout; moveToBackground stores it before posting, so
     * RootState reads the new value when scheduling.
     */
    private volatile long mBackgroundTimeOut = 0;
    private volatile ShutDownCompletionListener mShutDownListener;
    /**
     * Handle of the pending connecting timeout, cancelled and cleared on leaving Connecting.
     */
    private Runnable mTimeoutHandle;
    /**
     * Handle of the pending background timeout, or null when none is scheduled.
     */
    private Runnable mBackgroundHandle;
    /**
     * Set by registerSocket from the brand's connection URL and null before that; closeSocket
     * skips the socket calls while it is null.
     */
    private String mSocketUrl;

    private final BaseConnectionState mDisconnected;
    private final BaseConnectionState mConnecting;
    private final BaseConnectionState mConnected;

    /**
     * Added in registerSocket and removed in closeSocket, this listener turns socket callbacks
     * into events, so all reactions run through the state machine.
     */
    private final SocketManager.SocketStateListener mSocketListener = new SocketManager.SocketStateListener() {
        @Override
        public void onStateChanged(SocketState state) {
            // Only OPEN posts an event; other socket states post nothing, and closures arrive
            // through onDisconnected.
            if (state == SocketState.OPEN) {
                postEvent(new TaskSuccessEvent(TASK_SOCKET));
            }
        }

        @Override
        public void onDisconnected(String reason, int code) {
            // Any disconnect becomes a SocketProblemEvent, whatever its reason or code.
            postEvent(new SocketProblemEvent());
        }
    };

    public AmsConnection(Messaging controller, String brandId) {
        super(TAG + "_" + brandId);
        mController = controller;
        mBrandId = brandId;
        // All three states get RootState as parent, which carries the handlers that every state
        // shares.
        BaseConnectionState root = new RootState();
        mDisconnected = new DisconnectedState(root);
        mConnecting = new ConnectingState(root);
        mConnected = new ConnectedState(root);
        // The constructor ends by starting the machine in Disconnected.
        init();
    }

    /**
     * Starts (or restarts) the machine in the disconnected state.
     */
    public void init() {
        // Setup is skipped when the machine is already initialized, so a second call leaves the
        // current state alone.
        if (!isInitializedSafe()) {
            setStateMachineExecutor(new StateMachineExecutor(getTag(), this));
            initActiveState(mDisconnected);
        }
    }

    private boolean isInitializedSafe() {
        try {
            return isInitialized();
        } catch (NullPointerException e) {
            // A NullPointerException from isInitialized counts as not initialized, so init sets up
            // a new executor instead of failing.
            return false;
        }
    }

    // ----- queries -----

    public boolean isSocketOpen() {
        return SocketManager.getInstance().getSocketState(mSocketUrl) == SocketState.OPEN;
    }

    public boolean isSocketReady() {
        return mSocketReady;
    }

    public boolean isConnecting() {
        // Compares against the Connecting state object itself, not through its isConnecting
        // override.
        return activeState() == mConnecting;
    }

    public boolean isUpdated() {
        return mUpdated;
    }

    public void setIsUpdated(boolean updated) {
        mUpdated = updated;
    }

    /**
     * Each call stores mSocketUrl and adds the listener again. It returns CLOSED without touching
     * the socket manager while discovery has produced no URL.
     */
    public AmsSocketState registerSocket() {
        mSocketUrl = mController.mAccountsController.getConnectionUrl(mBrandId);
        if (mSocketUrl == null) {
            return AmsSocketState.CLOSED;
        }
        SocketManager.getInstance().addSocketStateListener(mSocketUrl, mSocketListener);
        return AmsSocketState.of(SocketManager.getInstance().getSocketState(mSocketUrl));
    }

    public long getClockDiff() {
        return mClockDiff;
    }

    public void setClock(long clockDiff) {
        mClockDiff = clockDiff;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public boolean isLastUpdateTimeExists() {
        // Zero, the initial value, and negative values both count as no stored update time.
        return mLastUpdateTime > 0;
    }

    public boolean isFirstNotificationAfterSubscribe() {
        return mFirstNotificationAfterSubscribe;
    }

    public void setFirstNotificationAfterSubscribe(boolean value) {
        mFirstNotificationAfterSubscribe = value;
    }

    // ----- commands -----

    public void startConnecting(boolean keepAlive, boolean isPrimaryBrand) {
        // Stored before posting so a later background timeout sees the new value.
        mKeepAlive = keepAlive;
        postEvent(new ConnectEvent());
    }

    public void startDisconnecting() {
        postEvent(new DisconnectEvent());
    }

    public void networkLost() {
        postEvent(new NetworkLostEvent());
    }

    public void networkAvailable() {
        postEvent(new NetworkAvailableEvent());
    }

    public void moveToForeground() {
        postEvent(new ForegroundEvent());
    }

    public void moveToBackground(long timeOut) {
        mBackgroundTimeOut = timeOut;
        postEvent(new BackgroundEvent());
    }

    public void serviceStarted() {
        postEvent(new ServiceOnEvent());
    }

    public void serviceStopped() {
        postEvent(new ServiceOffEvent());
    }

    @Override
    public void shutDown(ShutDownCompletionListener listener) {
        // Stored first because RootState reads it while handling the ShutDownEvent.
        mShutDownListener = listener;
        postEvent(new ShutDownEvent());
    }

    private void cancelBackgroundTimer() {
        // Does nothing when no timeout is pending, so every state can call it freely.
        if (mBackgroundHandle != null) {
            cancelDelayedEvent(mBackgroundHandle);
            mBackgroundHandle = null;
        }
    }

    /**
     * Sends two local broadcasts that carry the same boolean and brand id, then tells the events
     * proxy.
     */
    private void notifyConnection(boolean connected) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putBoolean(EXTRA_CONNECTED, connected);
        extras.putString(EXTRA_BRAND_ID, mBrandId);
        LocalBroadcast.sendBroadcast(BROADCAST_AMS_CONNECTION_UPDATE_ACTION, extras);
        android.os.Bundle ready = new android.os.Bundle();
        ready.putBoolean(EXTRA_SOCKET_READY, connected);
        ready.putString(EXTRA_BRAND_ID, mBrandId);
        LocalBroadcast.sendBroadcast(BROADCAST_KEY_SOCKET_READY_ACTION, ready);
        mController.mEventsProxy.onConnectionChanged(connected);
    }

    /**
     * Resets the ready and updated flags and the event subscriptions before the socket is dropped,
     * so the next socket starts without them.
     */
    private void closeSocket() {
        mSocketReady = false;
        mUpdated = false;
        // The next socket subscribes again, from the last sequence that is stored.
        mController.getMessagingEventSubscriptionManager().clearAllSubscriptions();
        // Runs only when a URL was registered, since the listener and the socket are both keyed by
        // that URL.
        if (mSocketUrl != null) {
            SocketManager.getInstance().removeSocketStateListener(mSocketUrl, mSocketListener);
            SocketManager.getInstance().disconnect(mSocketUrl);
        }
    }

    // ----- states -----

    private class RootState extends BaseConnectionState {
        RootState() {
            super("Root", mBrandId);
        }

        /**
         * Order: clear the wish to connect, cancel the background timer, close the socket, take
         * the listener, move to Disconnected from any other state, stop the machine, then tell the
         * listener.
         */
        @Override
        public void visit(ShutDownEvent event) {
            mShouldBeConnected = false;
            cancelBackgroundTimer();
            closeSocket();
            // Read into a local before the change of state and the machine's shutdown.
            ShutDownCompletionListener listener = mShutDownListener;
            if (activeState() != mDisconnected) {
                changeState(mDisconnected);
            }
            shutDown();
            if (listener != null) {
                listener.shutDownCompleted();
            }
        }

        @Override
        public void visit(ForegroundEvent event) {
            mInBackground = false;
            // Only clears the flag and any pending timeout; reconnecting is left to the states.
            cancelBackgroundTimer();
        }

        @Override
        public void visit(BackgroundEvent event) {
            mInBackground = true;
            cancelBackgroundTimer();
            // Each background event restarts the timer: any earlier pending timeout is cancelled,
            // then a new one uses the stored delay, for example 30 000 ms.
            mBackgroundHandle = postDelayEvent(new BackgroundTimeOutEvent(), mBackgroundTimeOut);
        }

        @Override
        public void visit(ServiceOnEvent event) {
            mServiceRunning = true;
        }

        @Override
        public void visit(ServiceOffEvent event) {
            mServiceRunning = false;
        }
    }

    private class DisconnectedState extends BaseConnectionState {
        DisconnectedState(BaseConnectionState parent) {
            super(parent, "Disconnected", mBrandId);
        }

        @Override
        public void visit(ConnectEvent event) {
            // The wish to connect is recorded even without network, so a later
            // NetworkAvailableEvent or ForegroundEvent can still start Connecting.
            mShouldBeConnected = true;
            if (!InternetConnectionService.isNetworkAvailable()) {
                LPMobileLog.d(TAG, "No network; connecting when it is back");
                return;
            }
            changeState(mConnecting);
        }

        @Override
        public void visit(NetworkAvailableEvent event) {
            // Reconnects only when a connection is wanted and the app is in the foreground; while
            // in the background, the returning network is ignored.
            if (mShouldBeConnected && !mInBackground) {
                changeState(mConnecting);
            }
        }

        @Override
        public void visit(ForegroundEvent event) {
            // The inherited foreground handling runs before the reconnect check.
            super.visit(event);
            // Unlike ConnectEvent, a missing network here means staying in Disconnected without
            // logging.
            if (mShouldBeConnected && InternetConnectionService.isNetworkAvailable()) {
                changeState(mConnecting);
            }
        }

        @Override
        public void visit(DisconnectEvent event) {
            // Already disconnected, so only the wish to connect is cleared.
            mShouldBeConnected = false;
        }
    }

    private class ConnectingState extends BaseConnectionState {
        ConnectingState(BaseConnectionState parent) {
            super(parent, "Connecting", mBrandId);
        }

        @Override
        public boolean isConnecting() {
            return true;
        }

        @Override
        public void actionOnEntry() {
            // The 60 s timeout starts before any work. Discovery runs only when no services are
            // stored for the brand; otherwise the socket opens at once.
            super.actionOnEntry();
            mTimeoutHandle = postDelayEvent(new TaskTimeOutEvent(), CONNECTING_TIMEOUT_MS);
            if (mController.mAccountsController.hasServices(mBrandId)) {
                openSocket();
            } else {
                discoverServices();
            }
        }

        @Override
        public void actionOnExit() {
            super.actionOnExit();
            // Every way out of Connecting, success or failure, cancels the pending timeout so it
            // cannot fire in another state.
            if (mTimeoutHandle != null) {
                cancelDelayedEvent(mTimeoutHandle);
                mTimeoutHandle = null;
            }
        }

        private void discoverServices() {
            // Both results return as events, so they are handled by the state machine and not
            // inside the HTTP callback.
            mController.mAccountsController.discoverServices(mBrandId, mController.getCsdsDomain(), new ICallback<Void, Exception>() {
                @Override
                public void onSuccess(Void value) {
                    postEvent(new TaskSuccessEvent("csds"));
                }

                @Override
                public void onError(Exception exception) {
                    postEvent(new TaskFailedEvent("csds", TaskType.CSDS, exception));
                }
            });
        }

        private void openSocket() {
            // Registering first stores the URL and attaches the listener, so a socket that opens
            // after connect posts TASK_SOCKET.
            AmsSocketState socketState = registerSocket();
            mController.registerGeneralHandler(mSocketUrl);
            // An already open socket skips connect and posts the socket success itself.
            if (socketState == AmsSocketState.OPEN) {
                postEvent(new TaskSuccessEvent(TASK_SOCKET));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            String token = mController.mAccountsController.getToken(mBrandId);
            // Without a token, connect gets no Authorization header.
            if (token != null) {
                headers.put("Authorization", "jwt " + token);
            }
            SocketManager.getInstance().connect(mSocketUrl, headers);
        }

        @Override
        public void visit(TaskSuccessEvent event) {
            // Example: with services stored, "csds" never arrives; socket OPEN posts TASK_SOCKET,
            // session setup runs, and its success posts TASK_SESSION, which enters Connected.
            // Unknown names are ignored.
            switch (event.getTaskName()) {
                case "csds":
                    openSocket();
                    break;
                case TASK_SOCKET:
                    new InitAmsSessionCommand(mController, mBrandId, new ICallback<Void, Throwable>() {
                        @Override
                        public void onSuccess(Void value) {
                            postEvent(new TaskSuccessEvent(TASK_SESSION));
                        }

                        @Override
                        public void onError(Throwable exception) {
                            // A Throwable that is not an Exception is wrapped so TaskFailedEvent
                            // can carry it.
                            postEvent(new TaskFailedEvent(TASK_SESSION, TaskType.OPEN_SOCKET,
                                    exception instanceof Exception ? (Exception) exception : new Exception(exception)));
                        }
                    }).execute();
                    break;
                case TASK_SESSION:
                    changeState(mConnected);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void visit(TaskFailedEvent event) {
            LPMobileLog.w(TAG, "Connecting failed at " + event.getTaskName() + ": " + event.getException());
            // The socket is closed first; marking sign-in failed also fails listeners waiting in
            // AccountsController; then the state moves to Disconnected and the error is reported.
            closeSocket();
            mController.mAccountsController.setAuthenticated(mBrandId, false, event.getException());
            changeState(mDisconnected);
            // With no exception the task name is the error text, and an exception whose message is
            // null yields "null" through String.valueOf.
            mController.mEventsProxy.onError(event.getTaskType(),
                    event.getException() == null ? event.getTaskName() : String.valueOf(event.getException().getMessage()));
        }

        @Override
        public void visit(TaskTimeOutEvent event) {
            // A timeout becomes a failure named "timeout" of type CONNECTION and follows the same
            // path.
            visit(new TaskFailedEvent("timeout", TaskType.CONNECTION, new Exception("connecting timed out")));
        }

        @Override
        public void visit(SocketProblemEvent event) {
            // A socket that closes before setup finishes is likewise turned into a failure of the
            // socket step.
            visit(new TaskFailedEvent(TASK_SOCKET, TaskType.OPEN_SOCKET, new Exception("socket closed while connecting")));
        }

        @Override
        public void visit(BackgroundTimeOutEvent event) {
            // The fired timer's handle is cleared so cancelBackgroundTimer does not try to cancel
            // a spent event.
            mBackgroundHandle = null;
            // Keep-alive or a running service keeps the attempt going; otherwise it stops while
            // mShouldBeConnected stays set.
            if (!mKeepAlive && !mServiceRunning) {
                closeSocket();
                changeState(mDisconnected);
            }
        }

        @Override
        public void visit(NetworkLostEvent event) {
            // mShouldBeConnected is left as it is, so a returning network can start Connecting
            // again from Disconnected.
            closeSocket();
            changeState(mDisconnected);
        }

        @Override
        public void visit(DisconnectEvent event) {
            mShouldBeConnected = false;
            closeSocket();
            changeState(mDisconnected);
        }
    }

    private class ConnectedState extends BaseConnectionState {
        ConnectedState(BaseConnectionState parent) {
            super(parent, "Connected", mBrandId);
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override
        public void actionOnEntry() {
            // Order: mark ready, complete the brand's sign-in (which wakes waiting listeners),
            // then broadcast the connection.
            super.actionOnEntry();
            mSocketReady = true;
            mController.mAccountsController.setAuthenticated(mBrandId, true, null);
            notifyConnection(true);
        }

        @Override
        public void actionOnExit() {
            // Leaving Connected by any path undoes the entry: not ready, sign-in cleared with no
            // error, and disconnected broadcast.
            super.actionOnExit();
            mSocketReady = false;
            mController.mAccountsController.setAuthenticated(mBrandId, false, null);
            notifyConnection(false);
        }

        @Override
        public void visit(DisconnectEvent event) {
            mShouldBeConnected = false;
            closeSocket();
            changeState(mDisconnected);
        }

        @Override
        public void visit(NetworkLostEvent event) {
            closeSocket();
            changeState(mDisconnected);
        }

        @Override
        public void visit(SocketProblemEvent event) {
            closeSocket();
            changeState(mDisconnected);
            // Only a wanted connection retries: after 5 s a NetworkAvailableEvent reaches
            // Disconnected, which reconnects if the app is in the foreground.
            if (mShouldBeConnected) {
                postDelayEvent(new NetworkAvailableEvent(), RECONNECT_DELAY_MS);
            }
        }

        @Override
        public void visit(BackgroundTimeOutEvent event) {
            mBackgroundHandle = null;
            // Same rule as in Connecting. mShouldBeConnected stays true, so a later
            // ForegroundEvent with network reconnects.
            if (!mKeepAlive && !mServiceRunning) {
                closeSocket();
                changeState(mDisconnected);
            }
        }
    }
}
