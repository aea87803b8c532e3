/*
 * Base for an init step. Subclasses implement init(), and unless getInitCallback is overridden it
 * returns a new callback whose success and failure handlers do nothing.
 */
package com.evdedex.infra.statemachine;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

public abstract class InitProcess {
    public abstract void init();

    public InitEvdeDexCallBack getInitCallback(){
        // return a dummy callback
        return new InitEvdeDexCallBack(){
            @Override
            public void onInitSucceed() { }

            @Override
            public void onInitFailed(Exception e) { }
        };
    }

}
