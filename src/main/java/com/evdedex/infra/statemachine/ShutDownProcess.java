/*
 * Base for a shutdown step. Subclasses implement shutDown, which receives a completion listener.
 * Unless getShutDownCallback is overridden, it returns a new callback that ignores both success
 * and failure.
 */
package com.evdedex.infra.statemachine;

import com.evdedex.infra.callbacks.ShutDownEvdeDexCallBack;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

public abstract class ShutDownProcess {

    public abstract void shutDown(ShutDownCompletionListener completionListener);

    public ShutDownEvdeDexCallBack getShutDownCallback(){
        // return a dummy callback
        return new ShutDownEvdeDexCallBack(){
            @Override
            public void onShutDownSucceed() {}

            @Override
            public void onShutDownFailed(Exception e) { }
        };
    }
}
