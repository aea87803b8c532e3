/*
 * Keeps one AmsConnection per brand id and forwards each per-brand request (connect, disconnect,
 * foreground and background moves, service start and stop, clock difference, last-update time) to
 * that brand's connection, doing nothing or returning a default when the brand has none. Once
 * registered by initConnectionReceiver, a local broadcast receiver fans network-lost and
 * network-available broadcasts out to every brand in the map. A second map links a subscription id
 * to its brand, so calls keyed by subscription can reach the right connection. shutDown
 * unregisters the receiver, shuts down every connection, and reports to the caller once after all
 * have finished; clear empties both maps.
 */
package com.evdedex.messaging.controller;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.Clearable;
import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownAsync;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.AmsConnection;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConnectionsController implements Clearable, ShutDownAsync {

    private static final String TAG = "ConnectionsController";
    static String getTag() {
        return TAG;
    }

    /**
     * Null means no receiver is registered; initConnectionReceiver and
     * unregisterConnectionReceiver both use this null check as the registered flag.
     */
    private LocalBroadcastReceiver mConnectionReceiver = null;
    private Messaging mController;

    public static final String KEY_PREF_LAST_UPDATE_TIME = "KEY_PREF_LAST_UPDATE_TIME";

    /**
     * Keyed by brand id; within this class entries are added by addNewConnection and removed only
     * by clear.
     */
    protected Map<String, AmsConnection> connections;
    /**
     * Maps subscription id to brand id; setSubscription removes a brand's earlier entries before
     * adding a new one, so each brand has at most one key here.
     */
    private Map<String, String> mSubscriptionBrand;

    public ConnectionsController(Messaging controller) {
        mController = controller;
        connections = new HashMap<>();
        mSubscriptionBrand = new HashMap<>();
    }

    /**
     * Repeated calls register only once, because a receiver that already exists is kept as is.
     */
    public void initConnectionReceiver() {
        if (mConnectionReceiver == null) {

            LPMobileLog.d(TAG, "Registering Connection Receiver");

            mConnectionReceiver = new LocalBroadcastReceiver.Builder()
                    .addAction("CONNECTION_CONNECTED")
                    .addAction("CONNECTION_DISCONNECTED")
                    .build(new LocalBroadcastReceiver.IOnReceive() {
                        @Override
                        public void onBroadcastReceived(Context context, Intent intent) {
                            LPMobileLog.d(getTag(), "-----Broadcast----- " + intent.getAction());
                            // Actions other than the two registered ones fall through the switch
                            // with no effect.
                            switch (intent.getAction()) {
                                // Network
                                case "CONNECTION_DISCONNECTED":
                                    // Iterates brand keys and calls networkLost for each, which
                                    // looks the connection up again by brand.
                                    for (String brandId : connections.keySet()) {
                                        networkLost(brandId);
                                    }
                                    break;
                                case "CONNECTION_CONNECTED":
                                    notifyNetworkAvailableForAll();
                                    break;
                            }
                        }

                    });
        }
    }

    /**
     * Declared final, so subclasses cannot override it; the receiver calls it on
     * CONNECTION_CONNECTED.
     */
    protected final void notifyNetworkAvailableForAll() {
        for (String brandId : connections.keySet()) {
            networkAvailable(brandId);
        }
    }

    /**
     * Does nothing when no receiver is registered; resetting the field to null lets a later
     * initConnectionReceiver register a new one.
     */
    public void unregisterConnectionReceiver() {
        if (mConnectionReceiver != null) {
            LPMobileLog.d(TAG, "Unregistering Connection Receiver");
            mConnectionReceiver.unregister();
            mConnectionReceiver= null;
        }
    }

    /**
     * A second call with the same brand keeps the existing AmsConnection object and calls init on
     * it instead of building a new one.
     */
    public void addNewConnection(String brandId) //Create one connection per brand
    {
        if (getConnection(brandId)==null) {
            LPMobileLog.i(TAG, "Adding new AmsConnection: " + brandId);
            connections.put(brandId, new AmsConnection(
                    mController,
                    brandId));
        }
        else // Connection already exists, re-initialize it
        {
            getConnection(brandId).init();
        }
    }

    /**
     * This query and the next three return false when the brand has no connection; otherwise they
     * return the connection's own answer.
     */
    public boolean isSocketOpen(String brandId) {
        AmsConnection connection = getConnection(brandId);
        return connection != null && connection.isSocketOpen();
    }

    public boolean isSocketReady(String brandId) {
        AmsConnection connection = getConnection(brandId);
        return connection != null && connection.isSocketReady();
    }

    public boolean isConnecting(String brandId) {
        AmsConnection connection = getConnection(brandId);
        return connection != null && connection.isConnecting();
    }

    public boolean isUpdated(String brandId) {
        AmsConnection connection = getConnection(brandId);
        return connection != null && connection.isUpdated();
    }

    /**
     * Returns null for an unknown brand, so callers must check before using the state.
     */
    public AmsConnection.AmsSocketState registerSocket(String brandId) {
        AmsConnection connection = getConnection(brandId);
        return (connection == null) ? null : connection.registerSocket();
    }

    /**
     * Calls for an unknown brand are ignored without any log or error.
     */
    public void connect(String brandId, boolean keepAlive, boolean isPrimaryBrand) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.startConnecting(keepAlive, isPrimaryBrand);
    }

    /**
     * Same as connect(brandId, false, false).
     */
    public void connect(String brandId) {
        connect(brandId, false, false);
    }

    public void disconnect(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.startDisconnecting();
    }

    public void networkLost(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.networkLost();
    }

    public void networkAvailable(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.networkAvailable();
    }

    public void moveToForeground(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection != null) {
            connection.moveToForeground();
        }
    }

    public void moveToBackground(String brandId, long timeOut) {
        AmsConnection connection = getConnection(brandId);
        if (connection != null) {
            connection.moveToBackground(timeOut);
        }
    }

    public void serviceStarted(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection != null) {
            connection.serviceStarted();
        }
    }

    public void serviceStopped(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection != null) {
            connection.serviceStopped();
        }
    }

    /**
     * Returns 0 for an unknown brand, which callers cannot tell apart from a real zero difference.
     */
    public long getClockDiff(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return 0;
        }
        return connection.getClockDiff();
    }

    /**
     * Forwards to the connection's setClock method.
     */
    public void setClockDiff(String brandId, long clockDiff) {
        AmsConnection connection = getConnection(brandId);
        if (connection != null) {
            connection.setClock(clockDiff);
        }
    }

    /**
     * Returns null when no brand is mapped to this subscription id.
     */
    public String getBrandIDForSubscription(String subscriptionID) {
       return mSubscriptionBrand.get(subscriptionID);
    }

    /**
     * Looks up the brand from the subscription id first. An unknown subscription gives a null
     * brand, which finds no connection unless one was added under a null brand id, so the call
     * does nothing.
     */
    public void setLastUpdateTime(String subscriptionID, long lastUpdateTime) {
        String brandId = mSubscriptionBrand.get(subscriptionID);
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.setLastUpdateTime(lastUpdateTime);
    }

    /**
     * Writes 0, the same value getLastUpdateTime returns for a brand with no connection.
     */
    public void clearLastUpdateTime(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.setLastUpdateTime(0);
    }

    /**
     * Takes a subscription id, not a brand id, and resolves it to a brand the same way
     * setLastUpdateTime does.
     */
    public boolean isLastUpdateTimeExists(String subscriptionID) {
        String brandId = mSubscriptionBrand.get(subscriptionID);
        AmsConnection connection = getConnection(brandId);
        return connection != null && connection.isLastUpdateTimeExists();
    }

    /**
     * Drops any subscription already mapped to this brand before adding the new one. For example,
     * subscribing brand b1 to c1 and then to c2 leaves only c2→b1. Iterator.remove is used so that
     * entries can be removed during the loop without a ConcurrentModificationException.
     */
    public void setSubscription(String brandId, String conversationId) {

        Iterator<Map.Entry<String, String>> iter = mSubscriptionBrand.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> sub = iter.next();
            if (sub.getValue().equals(brandId)) {
                iter.remove();
            }
        }
        mSubscriptionBrand.put(conversationId, brandId);
    }

    /**
     * Reverse lookup that scans every entry and returns the first key whose value is this brand,
     * or null if there is none.
     */
    public String getSubscriptionId(String brandId) {
        for (Map.Entry<String, String> entry : mSubscriptionBrand.entrySet()) {
            if (entry.getValue().equals(brandId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns 0 for an unknown brand.
     */
    public long getLastUpdateTime(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return 0;
        }
        return connection.getLastUpdateTime();
    }

    /**
     * Returns false for an unknown brand.
     */
    public boolean isFirstNotificationAfterSubscribe(String brandId) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return false;
        }
        return connection.isFirstNotificationAfterSubscribe();
    }

    public void setFirstNotificationAfterSubscribe(String brandId, boolean value) {
        AmsConnection connection = getConnection(brandId);
        if (connection == null) {
            return;
        }
        connection.setFirstNotificationAfterSubscribe(value);
    }

    public AmsConnection getConnection(String brandId) {
        return connections.get(brandId);
    }

    @Override
    public void shutDown( final ShutDownCompletionListener listener) {
        // With the receiver unregistered first, network broadcasts that arrive during shutdown are
        // no longer forwarded to the connections.
        unregisterConnectionReceiver();
        
        final Collection<AmsConnection> collection = connections.values();
        final int numOfConnections = collection.size();
        // All connections share one counting listener, so with three connections the caller is
        // notified after the third callback. With no connections the caller is notified at once.
        if (numOfConnections > 0) {
            AmsConnectionShutDownCompletionListener subListener = new AmsConnectionShutDownCompletionListener(numOfConnections, listener);
            for (AmsConnection conn : collection) {
                conn.shutDown(subListener);
            }
        }
        else {
            listener.shutDownCompleted();
        }

    }

    /**
     * Counts down from the number of connections and notifies the outer listener once, when the
     * count reaches zero: shutDownFailed if any connection failed, otherwise shutDownCompleted.
     * For example, with two connections where one fails and one completes, the caller receives a
     * single shutDownFailed.
     */
    private static class AmsConnectionShutDownCompletionListener  implements ShutDownCompletionListener  {

        private ShutDownCompletionListener listener;
        private int numOfConnections;
        /**
         * Once set, this flag stays true, so a single failure decides the final result.
         */
        private boolean failed;

        public AmsConnectionShutDownCompletionListener(final int numOfConnections,
                                                       final ShutDownCompletionListener listener) {
            this.listener = listener;
            this.numOfConnections = numOfConnections;
        }

        @Override
        public void shutDownCompleted() {
            // A callback beyond the expected count takes the counter below zero and does not
            // notify the caller again.
            --numOfConnections;
            if (numOfConnections == 0) {
                if (failed) {
                    listener.shutDownFailed();
                } else {
                    listener.shutDownCompleted();
                }
            }
        }

        @Override
        public void shutDownFailed() {
            // A failure also counts as a completion, so the count still reaches zero.
            failed = true;
            shutDownCompleted();
        }
    }


    @Override
    public void clear() {
        // Only empties the two maps; the receiver is not unregistered and the connections are not
        // shut down here.
        mSubscriptionBrand.clear();
        connections.clear();
    }
}
