package com.evdedex.infra.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

/**
 * A thread with its own looper: runnables and messages posted to it run one at a time, in order,
 * on that thread. Messages go to the callback set with setHandleMessageCallback.
 */
public class DispatchQueue extends Thread {

    private volatile Handler mHandler = null;
    private final CountDownLatch mSyncLatch = new CountDownLatch(1);
    private volatile HandleMessageCallback mHandleMessageCallback;

    public DispatchQueue(final String threadName) {
        setName(threadName);
        start();
    }

    public void setHandleMessageCallback(HandleMessageCallback callback) {
        mHandleMessageCallback = callback;
    }

    private Handler handler() {
        try {
            mSyncLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return mHandler;
    }

    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0);
    }

    public void postRunnable(Runnable runnable, long delay) {
        if (delay <= 0) {
            handler().post(runnable);
        } else {
            handler().postDelayed(runnable, delay);
        }
    }

    public void removeRunnable(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    public void sendMessage(Message msg) {
        handler().sendMessage(msg);
    }

    public void sendMessage(Message msg, long delay) {
        handler().sendMessageDelayed(msg, delay);
    }

    public void removeMessage(int what) {
        handler().removeMessages(what);
    }

    public void cleanupQueue() {
        handler().removeCallbacksAndMessages(null);
    }

    /**
     * Drops what is pending and ends the thread once its looper quits.
     */
    public void dispose() {
        Handler handler = handler();
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                HandleMessageCallback callback = mHandleMessageCallback;
                if (callback != null) {
                    callback.onHandleMessage(msg);
                }
            }
        };
        mSyncLatch.countDown();
        Looper.loop();
    }
}
