package com.quatato.captures;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quatato.NetworkController;

/**
 * A capture point installed on an input: a burst of quick changes sends only the last value, once
 * the input has been still for a moment (or at once when asked).
 *
 * @param <L> the input's listener type, kept as the delegate the capture forwards to
 * @param <V> the input's view type
 */
public abstract class RapidChangesFilterCapture<L, V extends View> {

    static final long QUIET_PERIOD_MILLIS = 500L;

    protected final String set;
    protected final String name;
    protected L delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String pendingValue;

    private final Runnable send = new Runnable() {
        @Override
        public void run() {
            if (pendingValue != null && NetworkController.getInstance().isInit()) {
                NetworkController.getInstance().getRuntimeNetworkController().sendCapturePoint(set, name, pendingValue);
            }
            pendingValue = null;
        }
    };

    /**
     * @param set  the interaction the capture point belongs to
     * @param name the capture point's id
     */
    protected RapidChangesFilterCapture(String set, String name) {
        this.set = set;
        this.name = name;
    }

    public abstract void inject(View view, String set, String name);

    /**
     * Drops a value not sent yet; subclasses put the delegate back.
     */
    public void eject(View view) throws ClassCastException {
        handler.removeCallbacks(send);
        pendingValue = null;
    }

    protected abstract L extractDelegate(V target);

    protected void submit(String value, boolean immediately) {
        pendingValue = value;
        handler.removeCallbacks(send);
        if (immediately) {
            send.run();
        } else {
            handler.postDelayed(send, QUIET_PERIOD_MILLIS);
        }
    }
}
