/*
 * Sends one clock request on the brand's socket and, when the reply arrives, stores an offset
 * between the server's time and the device's time with the connection controller;
 * SocketTaskRequest then reports success or failure to the task callback.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;

import org.json.JSONObject;

/**
 * Asks the server's time (".GetClock", reply body.currentTime in ms) and keeps the difference to
 * the device's clock.
 */
public class GetClockTask extends BaseAmsSocketConnectionTask {

    public static final String GET_CLOCK = ".GetClock";

    private final Messaging mController;

    public GetClockTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        final long sentAt = System.currentTimeMillis();
        SocketManager.getInstance().send(new SocketTaskRequest(mController.mAccountsController.getConnectionUrl(mBrandId),
                SocketTaskRequest.request(GET_CLOCK, new JSONObject()), SocketTaskType.CLOCK, mCallback) {
            @Override
            protected void onReply(JSONObject reply) {
                // A reply with no body, or a body with no currentTime, falls back to sentAt, so
                // the stored offset is then minus half the round trip.
                long serverTime = reply.optJSONObject("body") == null ? sentAt : reply.optJSONObject("body").optLong("currentTime", sentAt);
                long now = System.currentTimeMillis();
                // The server time is compared with the midpoint of the round trip: sent at 1000,
                // reply at 1400 and server 5000 give 5000 - (1000 + 1400) / 2 = 3800.
                mController.mConnectionController.setClockDiff(mBrandId, serverTime - (sentAt + now) / 2);
            }
        });
    }
}
