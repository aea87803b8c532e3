/*
 * Tracks sent requests until they are acknowledged: add stores a timeout task for each request id
 * and posts it on a main-thread Handler, and remove cancels that task. Every map access happens
 * under the instance lock, and the task re-checks the map under the same lock. Whichever of remove
 * and the timeout takes the entry first wins, and the other does nothing. A timeout that wins
 * marks the message ERROR through AmsMessages.
 */
package com.evdedex.messaging.network;

import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Sent messages waiting for the server's acknowledgement. A message not acknowledged (remove)
 * within the timeout is marked ERROR so the user can resend it.
 */
public class MessageTimeoutQueue {

    private static final String TAG = "MessageTimeoutQueue";
    /**
     * Each task fires 30 seconds after add.
     */
    public static final long TIMEOUT_MS = 30 * 1000;

    public enum MessageType {
        PUBLISH,
        FORM
    }

    private final AmsMessages mAmsMessages;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> mPending = new HashMap<>();

    public MessageTimeoutQueue(AmsMessages amsMessages) {
        mAmsMessages = amsMessages;
    }

    public synchronized void add(MessageType type, final int requestId, final String brandId, final String dialogId, final String eventId) {
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                synchronized (MessageTimeoutQueue.this) {
                    // If remove already took the entry, the acknowledgement won and the message is
                    // left alone.
                    if (mPending.remove(requestId) == null) {
                        return;
                    }
                }
                // The log entry and the state update run after the lock is released.
                LPMobileLog.w(TAG, "No acknowledgement for request " + requestId + " (event " + eventId + ")");
                mAmsMessages.updateMessageState(eventId, brandId, dialogId, MessagingChatMessage.MessageState.ERROR);
            }
        };
        mPending.put(requestId, timeout);
        // Tasks run on the main thread whatever thread calls add.
        mHandler.postDelayed(timeout, TIMEOUT_MS);
    }

    /**
     * The server acknowledged the request.
     */
    public synchronized void remove(int requestId) {
        Runnable timeout = mPending.remove(requestId);
        if (timeout != null) {
            mHandler.removeCallbacks(timeout);
        }
    }

    public synchronized int size() {
        return mPending.size();
    }
}
